/*
 * Binds the register plans page's slider, pager indicator, empty-plans text, and the VIN and
 * eligibility containers, titles and inputs from an inflated layout onto fields of
 * RegisterPlansPageFragment, and later clears them. The constructor does every lookup at once
 * against the given root view. unbind nulls the same fields so the fragment no longer holds views
 * once its layout is gone, and it may be called only once per binding.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.android.slider.layout.indicator.PagerIndicator;

public class RegisterPlansPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RegisterPlansPageFragment target;

  public RegisterPlansPageFragment_ViewBinding(RegisterPlansPageFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class, so every one of these views must exist in the layout.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_slider, "field 'sliderLayout'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_pager_indicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.noPlansText = Utils.findRequiredViewAsType(source, R.id.fragment_register_no_plans_text, "field 'noPlansText'", TextView.class);
    target.vinContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_vin_container, "field 'vinContainer'", ViewGroup.class);
    target.vinTitle = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_vin_title, "field 'vinTitle'", TextView.class);
    target.vinView = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_vin, "field 'vinView'", ZalvadexEditText.class);
    target.eligibilityValueContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_eligibility_container, "field 'eligibilityValueContainer'", ViewGroup.class);
    target.eligibilityValueTitle = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_eligibility_title, "field 'eligibilityValueTitle'", TextView.class);
    target.eligibilityValueView = Utils.findRequiredViewAsType(source, R.id.fragment_register_plans_eligibility, "field 'eligibilityValueView'", ZalvadexEditText.class);
  }

  @Override
  public void unbind() {
    RegisterPlansPageFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same set the constructor filled, so no view reference survives
    // the unbind.
    target.sliderLayout = null;
    target.pagerIndicator = null;
    target.noPlansText = null;
    target.vinContainer = null;
    target.vinTitle = null;
    target.vinView = null;
    target.eligibilityValueContainer = null;
    target.eligibilityValueTitle = null;
    target.eligibilityValueView = null;
  }
}
