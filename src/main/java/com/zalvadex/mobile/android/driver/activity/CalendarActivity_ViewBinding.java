/*
 * Looks up seven views of a CalendarActivity layout by resource id, stores each in the matching
 * activity field, and clears those fields again in unbind. The one-argument constructor searches
 * the window's decor view, and the other searches any root view it is given.
 * Utils.findRequiredViewAsType throws if an id is missing or the view is not of the requested
 * class, so the layout must hold all seven ids with those types.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.widget.calendar.ZalvadexNumberPicker;
import com.zalvadex.mobile.android.driver.widget.calendar.ZalvadexTimePicker;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // The decor view holds the layout's views only after the content view is set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.timeFrom = Utils.findRequiredViewAsType(source, R.id.time_picker_from, "field 'timeFrom'", ZalvadexTimePicker.class);
    target.timePickerHourContainer = Utils.findRequiredViewAsType(source, R.id.time_picker_hour_container, "field 'timePickerHourContainer'", ViewGroup.class);
    target.timePickerHour = Utils.findRequiredViewAsType(source, R.id.time_picker_hour, "field 'timePickerHour'", ZalvadexNumberPicker.class);
    target.timePickerMinute = Utils.findRequiredViewAsType(source, R.id.time_picker_minute, "field 'timePickerMinute'", ZalvadexNumberPicker.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.time_picker_error, "field 'errorText'", TextView.class);
    target.reserveButton = Utils.findRequiredViewAsType(source, R.id.button_reserve, "field 'reserveButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.timeFrom = null;
    target.timePickerHourContainer = null;
    target.timePickerHour = null;
    target.timePickerMinute = null;
    target.errorText = null;
    target.reserveButton = null;
  }
}
