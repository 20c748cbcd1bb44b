/*
 * Callback a fragment uses to set its host activity's toolbar title.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.fragment

interface ActivityController {

    fun setToolbarTitle(titleId: Int)

}
