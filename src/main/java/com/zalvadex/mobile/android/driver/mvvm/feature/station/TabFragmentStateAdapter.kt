/*
 * Serves ViewPager2 pages straight from the public fragments list, so the page count follows its
 * size and callers must fill the list before the pager requests items.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalvadex.mobile.android.driver.fragment.IconPageFragment

class TabFragmentStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    val fragments: MutableList<IconPageFragment> = mutableListOf()
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position] as Fragment
    }

}
