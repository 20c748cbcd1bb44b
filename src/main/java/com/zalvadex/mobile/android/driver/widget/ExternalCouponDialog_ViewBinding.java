/*
 * Binds the three view fields of ExternalCouponDialog by looking up their ids under a root view,
 * and clears them again on unbind. ButterKnife.bind(this, view) in the dialog reaches the
 * two-argument constructor with the inflated layout. findRequiredViewAsType throws when an id is
 * absent or the view has another type.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class ExternalCouponDialog_ViewBinding implements Unbinder {
  private ExternalCouponDialog target;

  public ExternalCouponDialog_ViewBinding(ExternalCouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExternalCouponDialog_ViewBinding(ExternalCouponDialog target, View source) {
    this.target = target;

    target.externalCouponLoader = Utils.findRequiredViewAsType(source, R.id.external_coupon_loader, "field 'externalCouponLoader'", LinearLayout.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.external_coupon_web_view_container, "field 'webViewContainer'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.external_coupon_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ExternalCouponDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.externalCouponLoader = null;
    target.webViewContainer = null;
    target.webView = null;
  }
}
