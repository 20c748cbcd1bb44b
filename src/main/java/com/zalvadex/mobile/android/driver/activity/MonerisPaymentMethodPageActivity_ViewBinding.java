/*
 * Finds the required payment_view in the activity's decor view, or in a given root view, and
 * assigns it to monerisPaymentGatewayView. unbind clears that field and the stored target, and
 * throws IllegalStateException when called a second time.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView;

public class MonerisPaymentMethodPageActivity_ViewBinding implements Unbinder {
  private MonerisPaymentMethodPageActivity target;

  public MonerisPaymentMethodPageActivity_ViewBinding(MonerisPaymentMethodPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonerisPaymentMethodPageActivity_ViewBinding(MonerisPaymentMethodPageActivity target,
      View source) {
    this.target = target;

    target.monerisPaymentGatewayView = Utils.findRequiredViewAsType(source, R.id.payment_view, "field 'monerisPaymentGatewayView'", MonerisPaymentGatewayView.class);
  }

  @Override
  public void unbind() {
    MonerisPaymentMethodPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monerisPaymentGatewayView = null;
  }
}
