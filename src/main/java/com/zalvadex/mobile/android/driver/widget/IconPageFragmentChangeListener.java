/*
 * On every page selection, tells each page fragment of a ViewPager whether it is now the selected
 * one.
 */
package com.zalvadex.mobile.android.driver.widget;

import androidx.viewpager.widget.ViewPager;

import com.zalvadex.mobile.android.driver.fragment.IconPageFragment;

import java.util.List;

public class IconPageFragmentChangeListener implements ViewPager.OnPageChangeListener {

	List<IconPageFragment> fragments;

	public IconPageFragmentChangeListener(List<IconPageFragment> fragments) {
		this.fragments = fragments;
	}

	@Override
	public void onPageSelected(int position) {
		if (position > fragments.size()) {
			return;
		}
		for (IconPageFragment iconPageFragment : fragments) {
			// Selection is matched by list index through indexOf, so a fragment listed twice is
			// matched only at its first index.
			iconPageFragment.onPageSelection(position == fragments.indexOf(iconPageFragment));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		//Do nothing
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//Do nothing
	}
}
