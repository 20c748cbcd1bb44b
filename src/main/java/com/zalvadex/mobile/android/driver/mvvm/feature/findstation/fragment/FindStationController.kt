package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment

/**
 * Implemented by the find-station page that holds the map and list pages; they report their
 * fetches and a shown search result to it.
 */
interface FindStationController {

    /**
     * Saves the last searched place to the recents when a save is pending.
     */
    fun addToRecentsIfNeeded()

    fun fetchBegin()

    fun fetchEnded()
}
