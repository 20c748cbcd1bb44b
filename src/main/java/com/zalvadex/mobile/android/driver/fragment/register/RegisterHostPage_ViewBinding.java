/*
 * ButterKnife binding for the host code field: it finds the required edit text by id on bind and
 * nulls it on unbind.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class RegisterHostPage_ViewBinding implements Unbinder {
  private RegisterHostPage target;

  public RegisterHostPage_ViewBinding(RegisterHostPage target, View source) {
    this.target = target;

    // Throws if the layout has no ZalvadexEditText with this id.
    target.code = Utils.findRequiredViewAsType(source, R.id.fragment_register_host_code, "field 'code'", ZalvadexEditText.class);
  }

  @Override
  public void unbind() {
    RegisterHostPage target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
  }
}
