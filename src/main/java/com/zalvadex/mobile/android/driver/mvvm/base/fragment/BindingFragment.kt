/*
 * Base fragment that inflates a data-bound layout, binds its FragmentVM, and passes each Android
 * lifecycle callback to the matching view-model hook. In onViewCreated it observes the view
 * model's LiveData streams for loading, progress, messages, errors, toasts and finish, and turns
 * each emission into a call on applicationDisplayFactory or the host activity. Subclasses supply
 * layoutId, viewModel and viewModelFactory. The view model is first read in onCreate, so it must
 * be usable from then on.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.mvvm.base.ErrorUtil

abstract class BindingFragment<Bind : ViewDataBinding, VM : FragmentVM> : ApiAwareFragment() {

    /**
     * Holds the bundle from the latest onCreateView. It is null on a first creation with no saved
     * state.
     */
    var savedInstanceState: Bundle? = null

    /**
     * Use instead of using activity! cause it could be empty
     */
    val activityController by lazy {
        // Evaluated once on first access and then cached. requireActivity throws if the fragment
        // is not attached at that moment, and the result is null when the host does not implement
        // ActivityController.
        requireActivity().let { if (it is ActivityController) it as ActivityController else null }
    }

    lateinit var binding: Bind

    protected abstract val layoutId: Int
    abstract val viewModel: VM
    abstract var viewModelFactory: ViewModelFactory

    /**
     * False when the fragment is detached or the activity is finishing or destroyed. The null
     * check short-circuits before the !! reads.
     */
    fun isActivityExists() = activity != null && !activity!!.isFinishing && !activity!!.isDestroyed

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate(savedInstanceState, arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.savedInstanceState = savedInstanceState
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.apply {
            lifecycleOwner = this@BindingFragment
            // data binding variable id for the view model
            setVariable(4, viewModel)
            executePendingBindings()
        }
        // Called after the binding is inflated and bound, so the view model's hook runs with its
        // binding variable already set.
        viewModel.onCreateView(this.savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both view-model teardown hooks run after the framework's onDestroy, with detach called
        // first.
        viewModel.onDetach()
        viewModel.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onStart() {
        // The view model is notified before super here, as in onPause and onDestroyView.
        viewModel.onStart()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they are removed with the view and registered again
        // when it is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            if (it) {
                applicationDisplayFactory.showProgress(requireContext())
            } else {
                applicationDisplayFactory.dismissProgress()
            }
        })

        viewModel.progress.observe(viewLifecycleOwner, Observer {
            if (it.showLoader) {
                applicationDisplayFactory.showInfo(
                    requireContext(),
                    it.titleId?.let { getString(it) },
                    it.messageId?.let { getString(it) })
            } else {
                // This stream and loadingState both call dismissProgress when they turn off.
                applicationDisplayFactory.dismissProgress()
            }
        })

        viewModel.messageId.observe(viewLifecycleOwner, Observer {
            applicationDisplayFactory.showErrorRes(it)
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            applicationDisplayFactory.showError(ErrorUtil.resolveMessage(requireContext(), it, null))
        })

        viewModel.toastResId.observe(viewLifecycleOwner, Observer {
            applicationDisplayFactory.showToast(getString(it))
        })
        viewModel.finish.observe(viewLifecycleOwner, Observer {
            // The emitted value is ignored, and activity?. skips the call when the fragment is
            // detached.
            activity?.finish()
        })
        // Runs after all observers are attached and receives the application context.
        viewModel.onViewCreated(savedInstanceState, requireContext().applicationContext)
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.onViewStateRestored(savedInstanceState)
    }

    override fun updateViewWithApiServiceStatus(isAvailable: Boolean) {}
}
