/*
 * Uses ButterKnife to bind FindStationPageFragment's view pager and tab bar from an inflated view,
 * and clears them in unbind. It differs from the favorite page binding only in its view ids and in
 * requiring a NonSwipeableViewPager.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.widget.NonSwipeableViewPager;
import com.gustavofao.materialtabs.SlidingTabLayout;

public class FindStationPageFragment_ViewBinding implements Unbinder {
  private FindStationPageFragment target;

  public FindStationPageFragment_ViewBinding(FindStationPageFragment target, View source) {
    this.target = target;

    // The lookup throws if the view with this id is not a NonSwipeableViewPager, even when it is
    // some other kind of view.
    target.viewPager = Utils.findRequiredViewAsType(
        source, R.id.fragment_find_stations_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tabBar = Utils.findRequiredViewAsType(
        source, R.id.fragment_find_stations_tabs, "field 'tabBar'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    FindStationPageFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabBar = null;
  }
}
