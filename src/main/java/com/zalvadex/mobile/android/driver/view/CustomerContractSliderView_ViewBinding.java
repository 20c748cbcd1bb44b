/*
 * Connects CustomerContractSliderView's view fields to children of an inflated layout and later
 * clears them. The constructor finds each child by resource id under the source view using
 * ButterKnife's required lookups, which throw when a view is missing. The quoted field description
 * names the field in that error. unbind drops the target reference and then nulls every field. A
 * second unbind call throws IllegalStateException because the target is already cleared.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class CustomerContractSliderView_ViewBinding implements Unbinder {
  private CustomerContractSliderView target;

  /**
   * Assigns 19 fields. The cells are cast to TitledTextCellView, the pricing block to PricingView,
   * and the dividers stay plain View.
   */
  public CustomerContractSliderView_ViewBinding(CustomerContractSliderView target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.contract_slider_number, "field 'number'", TitledTextCellView.class);
    target.plan = Utils.findRequiredViewAsType(source, R.id.contract_slider_plan, "field 'plan'", TitledTextCellView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.contract_slider_status, "field 'status'", TitledTextCellView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.contract_slider_start, "field 'start'", TitledTextCellView.class);
    target.subscriptionFee = Utils.findRequiredViewAsType(source, R.id.contract_slider_subscription_fee, "field 'subscriptionFee'", TitledTextCellView.class);
    target.subscriptionFeeDivider = Utils.findRequiredView(source, R.id.contract_slider_subscription_fee_divider, "field 'subscriptionFeeDivider'");
    target.setupFee = Utils.findRequiredViewAsType(source, R.id.contract_slider_setup_fee, "field 'setupFee'", TitledTextCellView.class);
    target.setupFeeDivider = Utils.findRequiredView(source, R.id.contract_slider_setup_fee_divider, "field 'setupFeeDivider'");
    target.end = Utils.findRequiredViewAsType(source, R.id.contract_slider_end, "field 'end'", TitledTextCellView.class);
    target.endDivider = Utils.findRequiredView(source, R.id.contract_slider_end_divider, "field 'endDivider'");
    target.minimumTerm = Utils.findRequiredViewAsType(source, R.id.contract_slider_minimum_term, "field 'minimumTerm'", TitledTextCellView.class);
    target.minimumTermDivider = Utils.findRequiredView(source, R.id.contract_slider_minimum_term_divider, "field 'minimumTermDivider'");
    target.earlyTerminationFee = Utils.findRequiredViewAsType(source, R.id.contract_slider_early_termination, "field 'earlyTerminationFee'", TitledTextCellView.class);
    target.earlyTerminationFeeDivider = Utils.findRequiredView(source, R.id.contract_slider_early_termination_divider, "field 'earlyTerminationFeeDivider'");
    target.vin = Utils.findRequiredViewAsType(source, R.id.contract_slider_vin, "field 'vin'", TitledTextCellView.class);
    target.vinDivider = Utils.findRequiredView(source, R.id.contract_slider_vin_divider, "field 'vinDivider'");
    target.access = Utils.findRequiredViewAsType(source, R.id.contract_slider_access, "field 'access'", TitledTextCellView.class);
    target.pricing = Utils.findRequiredViewAsType(source, R.id.contract_slider_pricing, "field 'pricing'", PricingView.class);
    target.pricingDivider = Utils.findRequiredView(source, R.id.contract_slider_pricing_divider, "field 'pricingDivider'");
  }

  /**
   * After unbind, the view's fields are null, so calling bind on that instance again would fail
   * until getView rebinds them.
   */
  public void unbind() {
    CustomerContractSliderView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields makes any later call hit the guard above.
    this.target = null;

    target.number = null;
    target.plan = null;
    target.status = null;
    target.start = null;
    target.subscriptionFee = null;
    target.subscriptionFeeDivider = null;
    target.setupFee = null;
    target.setupFeeDivider = null;
    target.end = null;
    target.endDivider = null;
    target.minimumTerm = null;
    target.minimumTermDivider = null;
    target.earlyTerminationFee = null;
    target.earlyTerminationFeeDivider = null;
    target.vin = null;
    target.vinDivider = null;
    target.access = null;
    target.pricing = null;
    target.pricingDivider = null;
  }
}
