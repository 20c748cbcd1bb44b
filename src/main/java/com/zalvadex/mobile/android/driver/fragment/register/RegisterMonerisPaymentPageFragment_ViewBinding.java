/*
 * ButterKnife binding that finds the view with id payment_view in the fragment's layout, assigns
 * it to monerisPaymentGatewayView, and nulls that field again on unbind.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView;

public final class RegisterMonerisPaymentPageFragment_ViewBinding implements Unbinder {
  private RegisterMonerisPaymentPageFragment target;

  public RegisterMonerisPaymentPageFragment_ViewBinding(RegisterMonerisPaymentPageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no MonerisPaymentGatewayView with this id.
    target.monerisPaymentGatewayView = Utils.findRequiredViewAsType(source, R.id.payment_view, "field 'monerisPaymentGatewayView'", MonerisPaymentGatewayView.class);
  }

  @Override
  public void unbind() {
    RegisterMonerisPaymentPageFragment target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monerisPaymentGatewayView = null;
  }
}
