/*
 * Looks up the fragment's two card fields and skip button by id when constructed, failing with the
 * quoted field name if a view is absent or of the wrong type. unbind clears those three fields and
 * the stored target. A second call to unbind therefore throws.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class RegisterCardPageFragment_ViewBinding implements Unbinder {
  private RegisterCardPageFragment target;

  public RegisterCardPageFragment_ViewBinding(RegisterCardPageFragment target, View source) {
    this.target = target;

    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.reg_card_number, "field 'etCardNumber'", ZalvadexEditText.class);
    target.etConfirmCardNumber = Utils.findRequiredViewAsType(source, R.id.reg_card_number_confirm, "field 'etConfirmCardNumber'", ZalvadexEditText.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.reg_card_btn_skip, "field 'skipBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterCardPageFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etConfirmCardNumber = null;
    target.skipBtn = null;
  }
}
