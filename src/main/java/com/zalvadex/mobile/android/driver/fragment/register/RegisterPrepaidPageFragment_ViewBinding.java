/*
 * Looks up the pay-as-you-go view by id in the fragment's layout and assigns it to payAsYouGo.
 * unbind nulls that field and may be called only once; a second call throws because target is
 * already cleared.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView;

public class RegisterPrepaidPageFragment_ViewBinding implements Unbinder {
  private RegisterPrepaidPageFragment target;

  public RegisterPrepaidPageFragment_ViewBinding(RegisterPrepaidPageFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PayAsYouGoView.
    target.payAsYouGo = Utils.findRequiredViewAsType(source, R.id.fragment_prepaid_pay_as_you_go, "field 'payAsYouGo'", PayAsYouGoView.class);
  }

  @Override
  public void unbind() {
    RegisterPrepaidPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAsYouGo = null;
  }
}
