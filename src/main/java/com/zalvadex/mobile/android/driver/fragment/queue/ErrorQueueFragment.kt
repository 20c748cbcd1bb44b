/*
 * Shows an error message passed in the fragment arguments under KEY_ERROR_TEXT, and lets the
 * driver leave with a close button that hands off to the host activity's back handling. The view
 * binding is created in onCreateView and cleared in both onDestroyView and onDestroy, so it exists
 * only while the view does. The API-status and socket-reconnect hooks do nothing here.
 */
package com.zalvadex.mobile.android.driver.fragment.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueErrorBinding

class ErrorQueueFragment : ApiAwareFragment() {

    var binding: FragmentQueueErrorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZalvadexApplication.getApplicationComponent(context).injectInjectedFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentQueueErrorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments

        binding?.run {
            // With no arguments or no KEY_ERROR_TEXT entry, getString yields null and the text
            // view shows nothing.
            textView.text = arguments?.getString(KEY_ERROR_TEXT)
            closeButton.setOnClickListener {
                // While the fragment is detached, activity is null and the tap does nothing.
                activity?.onBackPressed()
            }
        }
    }

    override fun updateViewWithApiServiceStatus(enabled: Boolean) {

    }

    override fun onSocketReconnected() {

    }

    companion object {
        const val KEY_ERROR_TEXT = "error_text"
    }

}
