/*
 * Inflates the layout named by layoutId through data binding, binds viewModel into it with the
 * fragment as lifecycle owner, and returns the binding root as the fragment's view. The
 * socket-reconnect and API-status hooks from ApiAwareFragment are left empty, and no lifecycle
 * callbacks are passed on to the view model.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM

abstract class ActivityVMBindingFragment<Bind : ViewDataBinding, VM : ActivityVM> : ApiAwareFragment() {

    private var savedInstanceState: Bundle? = null

    private val activityController by lazy {
        requireActivity().let { if (it is ActivityController) it as ActivityController else null }
    }

    lateinit var binding: Bind

    protected abstract val layoutId: Int
    abstract val viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.apply {
            lifecycleOwner = this@ActivityVMBindingFragment
            // data binding variable id for the view model
            setVariable(4, viewModel)
            executePendingBindings()
        }
        return binding.root
    }

    override fun onSocketReconnected() {}

    override fun updateViewWithApiServiceStatus(isAvailable: Boolean) {}
}
