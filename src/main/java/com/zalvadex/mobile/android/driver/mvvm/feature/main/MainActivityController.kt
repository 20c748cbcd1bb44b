package com.zalvadex.mobile.android.driver.mvvm.feature.main

import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView

/**
 * Implemented by the activity that holds the left-side menu; its page fragments look it up by type
 * check to mark their menu entry.
 */
interface MainActivityController {

    fun getLeftSideDrawerMenu(): LeftSideMenuDrawerView
}
