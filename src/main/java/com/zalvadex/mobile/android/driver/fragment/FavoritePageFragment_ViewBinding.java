/*
 * Uses ButterKnife to bind FavoritePageFragment's pager and tab bar from an inflated view, and
 * clears both again in unbind. The constructor fails at once if either view is missing or has the
 * wrong type.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.gustavofao.materialtabs.SlidingTabLayout;

public class FavoritePageFragment_ViewBinding implements Unbinder {
  private FavoritePageFragment target;

  public FavoritePageFragment_ViewBinding(FavoritePageFragment target, View source) {
    this.target = target;

    // This lookup throws when the id is absent or the view is not a ViewPager. The quoted field
    // name goes into that error message.
    target.viewPager = Utils.findRequiredViewAsType(
        source, R.id.fragment_favorite_pager, "field 'viewPager'", ViewPager.class);
    target.tabBar = Utils.findRequiredViewAsType(
        source, R.id.fragment_favorite_tabs, "field 'tabBar'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    FavoritePageFragment target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabBar = null;
  }
}
