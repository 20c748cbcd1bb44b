/*
 * Finds each child view of a PricingView by id and stores it in the matching field, then clears
 * those fields on unbind, which may run only once.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class PricingView_ViewBinding implements Unbinder {
  private PricingView target;

  public PricingView_ViewBinding(PricingView target) {
    // The view is its own source because the layout is inflated into it.
    this(target, target);
  }

  public PricingView_ViewBinding(PricingView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.pricing_view_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pricing_view_title, "field 'tvTitle'", TextView.class);
    target.tvVariable = Utils.findRequiredViewAsType(source, R.id.pricing_view_variable, "field 'tvVariable'", TextView.class);
    target.valuesLayout = Utils.findRequiredViewAsType(source, R.id.pricing_view_values_layout, "field 'valuesLayout'", LinearLayout.class);
    target.btnDetails = Utils.findRequiredViewAsType(source, R.id.pricing_view_btn_details, "field 'btnDetails'", LinearLayout.class);
    target.btnDetailsText = Utils.findRequiredViewAsType(source, R.id.pricing_view_btn_details_text, "field 'btnDetailsText'", TextView.class);
  }

  @Override
  public void unbind() {
    PricingView target = this.target;
    // Guards against a second unbind; the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references lets the child views be collected while the PricingView is still
    // held.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvVariable = null;
    target.valuesLayout = null;
    target.btnDetails = null;
    target.btnDetailsText = null;
  }
}
