/*
 * ButterKnife binding that finds the loader view in the fragment's layout and assigns it to
 * clearingHouseLoaderView; unbind clears both that field and its own target.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;

public class RegisterExternalPaymentPageFragment_ViewBinding implements Unbinder {
  private RegisterExternalPaymentPageFragment target;

  public RegisterExternalPaymentPageFragment_ViewBinding(RegisterExternalPaymentPageFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a ClearingHouseLoaderView.
    target.clearingHouseLoaderView = Utils.findRequiredViewAsType(source, R.id.clearing_house_loader_view, "field 'clearingHouseLoaderView'", ClearingHouseLoaderView.class);
  }

  @Override
  public void unbind() {
    RegisterExternalPaymentPageFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearingHouseLoaderView = null;
  }
}
