/*
 * Looks up FilterPageActivity's filter checkboxes, radio group, containers and reset button in a
 * view tree and stores them in the activity's fields. The constructor does every lookup at once,
 * and unbind clears them again.
 */
package com.zalvadex.mobile.android.driver.activity.findStation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

public class FilterPageActivity_ViewBinding implements Unbinder {
  private FilterPageActivity target;

  public FilterPageActivity_ViewBinding(FilterPageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FilterPageActivity_ViewBinding(FilterPageActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws if the id is missing from source or the
    // view is not of the given class, and puts the quoted field text in the error.
    target.socketTypesFilter = Utils.findRequiredViewAsType(source, R.id.filter_socket_types, "field 'socketTypesFilter'", LinearLayout.class);
    target.thirdPartyFilter = Utils.findRequiredViewAsType(source, R.id.fragment_filter_station_third_party, "field 'thirdPartyFilter'", CheckBox.class);
    target.availableFilter = Utils.findRequiredViewAsType(source, R.id.fragment_filter_available, "field 'availableFilter'", CheckBox.class);
    target.showTrafficCb = Utils.findRequiredViewAsType(source, R.id.fragment_filter_show_traffic, "field 'showTrafficCb'", CheckBox.class);
    target.programmFilter = Utils.findRequiredViewAsType(source, R.id.filter_programms, "field 'programmFilter'", RadioGroup.class);
    target.programmFilterContainer = Utils.findRequiredViewAsType(source, R.id.filter_programms_container, "field 'programmFilterContainer'", ViewGroup.class);
    target.speedFilter = Utils.findRequiredViewAsType(source, R.id.filter_speed, "field 'speedFilter'", LinearLayout.class);
    target.speedContainer = Utils.findRequiredViewAsType(source, R.id.filter_speed_container, "field 'speedContainer'", ViewGroup.class);
    target.accessFilter = Utils.findRequiredViewAsType(source, R.id.filter_access, "field 'accessFilter'", LinearLayout.class);
    target.accessContainer = Utils.findRequiredViewAsType(source, R.id.filter_access_container, "field 'accessContainer'", ViewGroup.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.fragment_find_stations_reset_button, "field 'resetButton'", Button.class);
  }

  @Override
  public void unbind() {
    FilterPageActivity target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Drops every view reference so the activity no longer holds the views after unbinding.
    target.socketTypesFilter = null;
    target.thirdPartyFilter = null;
    target.availableFilter = null;
    target.showTrafficCb = null;
    target.programmFilter = null;
    target.programmFilterContainer = null;
    target.speedFilter = null;
    target.speedContainer = null;
    target.accessFilter = null;
    target.accessContainer = null;
    target.resetButton = null;
  }
}
