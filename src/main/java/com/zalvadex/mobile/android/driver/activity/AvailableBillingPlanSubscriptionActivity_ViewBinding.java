/*
 * Binds the views of an AvailableBillingPlanSubscriptionActivity: a slider with its pager
 * indicator, a coupon check box, and a container, an edit field and a title for each of vin,
 * eligibility and rfid. The constructor looks up all twelve views in order and assigns them to the
 * activity's fields. Unbind nulls the same twelve fields and detaches the binding from its
 * activity.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.CouponCheckBox;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.android.slider.layout.indicator.PagerIndicator;

public class AvailableBillingPlanSubscriptionActivity_ViewBinding implements Unbinder {
  private AvailableBillingPlanSubscriptionActivity target;

  public AvailableBillingPlanSubscriptionActivity_ViewBinding(
      AvailableBillingPlanSubscriptionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AvailableBillingPlanSubscriptionActivity_ViewBinding(
      AvailableBillingPlanSubscriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class; the quoted
    // field name goes into that error message, and views bound before the failure stay assigned.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.activity_billing_plans_slider, "field 'sliderLayout'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.activity_billing_plans_pager_indicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.vinContainer = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_vin_container, "field 'vinContainer'", ViewGroup.class);
    target.vinView = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_vin, "field 'vinView'", ZalvadexEditText.class);
    target.vinTitle = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_vin_title, "field 'vinTitle'", TextView.class);
    target.eligibilityValueContainer = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_eligibility_id_container, "field 'eligibilityValueContainer'", ViewGroup.class);
    target.eligibilityValueView = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_eligibility_id, "field 'eligibilityValueView'", ZalvadexEditText.class);
    target.eligibilityValueTitle = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_eligibility_title, "field 'eligibilityValueTitle'", TextView.class);
    target.rfidContainer = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_rfid_container, "field 'rfidContainer'", ViewGroup.class);
    target.rfidView = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_rfid, "field 'rfidView'", ZalvadexEditText.class);
    target.rfidTitle = Utils.findRequiredViewAsType(source, R.id.available_billing_plan_rfid_title, "field 'rfidTitle'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.activity_billing_plans_coupon, "field 'coupon'", CouponCheckBox.class);
  }

  @Override
  public void unbind() {
    AvailableBillingPlanSubscriptionActivity target = this.target;
    // Guards against a second unbind, which throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first means any later unbind call hits the guard above.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind; code that reads them
    // afterwards sees null.
    target.sliderLayout = null;
    target.pagerIndicator = null;
    target.vinContainer = null;
    target.vinView = null;
    target.vinTitle = null;
    target.eligibilityValueContainer = null;
    target.eligibilityValueView = null;
    target.eligibilityValueTitle = null;
    target.rfidContainer = null;
    target.rfidView = null;
    target.rfidTitle = null;
    target.coupon = null;
  }
}
