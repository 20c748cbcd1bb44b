/*
 * ButterKnife binding that looks up the drawer view, drawer layout and toolbar of a MainActivity
 * by id and stores them in its fields. Lookups fail at construction if a required view is missing
 * or of the wrong type. unbind nulls the same fields and may run only once.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.leftSideMenuDrawerView = Utils.findRequiredViewAsType(source, R.id.left_side_menu_drawer, "field 'leftSideMenuDrawerView'", LeftSideMenuDrawerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.stripe.android.link.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftSideMenuDrawerView = null;
    target.drawerLayout = null;
    target.toolbar = null;
  }
}
