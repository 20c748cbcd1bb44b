/*
 * Binds the web view field of MonerisPaymentGatewayView to its layout child and clears it again.
 * Binding looks the view up by id in the source view and fails if it is absent or not a WebView.
 * unbind nulls the field and can run only once.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class MonerisPaymentGatewayView_ViewBinding implements Unbinder {
  private MonerisPaymentGatewayView target;

  public MonerisPaymentGatewayView_ViewBinding(MonerisPaymentGatewayView target) {
    // The view itself is the search root, so the web view must already be inflated into it.
    this(target, target);
  }

  public MonerisPaymentGatewayView_ViewBinding(MonerisPaymentGatewayView target, View source) {
    this.target = target;

    target.monerisPaymentGatewayWebview = Utils.findRequiredViewAsType(source, R.id.moneris_payment_gateway_web_view, "field 'monerisPaymentGatewayWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    MonerisPaymentGatewayView target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monerisPaymentGatewayWebview = null;
  }
}
