/*
 * Looks up the vehicle list and its empty-state container in a MyVehiclesPageActivity layout and
 * stores them in the activity's listView and listEmptyTextContainer fields. unbind nulls them
 * again. Each lookup fails if its view is missing or has another type, so binding must follow
 * setContentView.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class MyVehiclesPageActivity_ViewBinding implements Unbinder {
  private MyVehiclesPageActivity target;

  public MyVehiclesPageActivity_ViewBinding(MyVehiclesPageActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MyVehiclesPageActivity_ViewBinding(MyVehiclesPageActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_my_vehicles_list, "field 'listView'", RecyclerView.class);
    target.listEmptyTextContainer = Utils.findRequiredViewAsType(source, R.id.activity_my_vehicles_list_empty, "field 'listEmptyTextContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyVehiclesPageActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.listEmptyTextContainer = null;
  }
}
