/*
 * Default no-op lifecycle hooks that BindingFragment calls on its view model. Subclasses can
 * override only the open ones.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalvadex.mobile.android.driver.mvvm.base.AbstractVM

abstract class FragmentVM : AbstractVM() {
    /**
     * onStart, onSaveInstanceState, onViewStateRestored, onActivityResult, onDestroyView and
     * onDetach are final, so a subclass cannot override them.
     */
    fun onStart() {}
    open fun onResume() {}

    open fun onPause() {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onViewStateRestored(savedInstanceState: Bundle?) {}

    open fun onDestroy() {}

    open fun onViewCreated(savedInstanceState: Bundle?, applicationContext: Context) {}

    open fun onActivityCreated(savedInstanceState: Bundle?) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onCreate(savedInstanceState: Bundle?, args: Bundle?) {}

    open fun onCreateView(savedInstanceState: Bundle?) {}

    fun onDestroyView() {}

    fun onDetach() {}
}
