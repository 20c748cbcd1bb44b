/*
 * Declares the station page binding: a TabLayout and a ViewPager2, each set once through the
 * constructor and exposed as a final field.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityStationPageBinding extends ViewDataBinding {

  /**
   * Both views arrive already located by the subclass.
   */
  protected ActivityStationPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout stationTabs, ViewPager2 stationViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationTabs = stationTabs;
    this.stationViewPager = stationViewPager;
  }

  public final TabLayout stationTabs;

  public final ViewPager2 stationViewPager;

}
