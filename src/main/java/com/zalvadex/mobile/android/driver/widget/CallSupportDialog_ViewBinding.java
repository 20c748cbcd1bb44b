/*
 * A ButterKnife Unbinder for CallSupportDialog. The constructor finds the six views by id in the
 * dialog's window, stores them in the dialog's fields, and routes taps on the two row containers
 * to the dialog's click handlers. unbind undoes this by clearing the fields and the two click
 * listeners.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class CallSupportDialog_ViewBinding implements Unbinder {
  private CallSupportDialog target;

  private View supportContainer1View;

  private View supportContainer2View;

  public CallSupportDialog_ViewBinding(CallSupportDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CallSupportDialog_ViewBinding(final CallSupportDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.dialog_call_support_container1, "field 'supportContainer1' and method 'onCallSupportPhone1Click'");
    target.supportContainer1 = Utils.castView(view, R.id.dialog_call_support_container1, "field 'supportContainer1'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener.
    supportContainer1View = view;
    // A debounced listener, so rapid repeated taps do not start several calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallSupportPhone1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_call_support_container2, "field 'supportContainer2' and method 'onCallSupportPhone2Click'");
    target.supportContainer2 = Utils.castView(view, R.id.dialog_call_support_container2, "field 'supportContainer2'", LinearLayout.class);
    supportContainer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallSupportPhone2Click();
      }
    });
    target.supportCountry1 = Utils.findRequiredViewAsType(source, R.id.dialog_call_support_country1, "field 'supportCountry1'", TextView.class);
    target.supportCountry2 = Utils.findRequiredViewAsType(source, R.id.dialog_call_support_country2, "field 'supportCountry2'", TextView.class);
    target.supportPhone1 = Utils.findRequiredViewAsType(source, R.id.dialog_call_support_phone1, "field 'supportPhone1'", TextView.class);
    target.supportPhone2 = Utils.findRequiredViewAsType(source, R.id.dialog_call_support_phone2, "field 'supportPhone2'", TextView.class);
  }

  @Override
  public void unbind() {
    CallSupportDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportContainer1 = null;
    target.supportContainer2 = null;
    target.supportCountry1 = null;
    target.supportCountry2 = null;
    target.supportPhone1 = null;
    target.supportPhone2 = null;

    // Removing the listeners drops their references to the dialog.
    supportContainer1View.setOnClickListener(null);
    supportContainer1View = null;
    supportContainer2View.setOnClickListener(null);
    supportContainer2View = null;
  }
}
