/*
 * Binds the loader view of ExternalPaymentMethodPageActivity with ButterKnife and clears it again
 * on unbind.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;

public class ExternalPaymentMethodPageActivity_ViewBinding implements Unbinder {
  private ExternalPaymentMethodPageActivity target;

  public ExternalPaymentMethodPageActivity_ViewBinding(ExternalPaymentMethodPageActivity target) {
    // Looks the view up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ExternalPaymentMethodPageActivity_ViewBinding(ExternalPaymentMethodPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a
    // ClearingHouseLoaderView.
    target.clearingHouseLoaderView = Utils.findRequiredViewAsType(source, R.id.clearing_house_loader_view, "field 'clearingHouseLoaderView'", ClearingHouseLoaderView.class);
  }

  @Override
  public void unbind() {
    ExternalPaymentMethodPageActivity target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearingHouseLoaderView = null;
  }
}
