package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

/**
 * Finds the currency RecyclerView by id when constructed and fails with the field name if it is
 * absent or not a RecyclerView. unbind clears it together with the target, and a second unbind
 * throws.
 */
public class RegisterCurrencyPageFragment_ViewBinding implements Unbinder {
  private RegisterCurrencyPageFragment target;

  public RegisterCurrencyPageFragment_ViewBinding(RegisterCurrencyPageFragment target,
      View source) {
    this.target = target;

    target.currencyList = Utils.findRequiredViewAsType(source, R.id.fragment_register_currency_list, "field 'currencyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterCurrencyPageFragment target = this.target;
    // A null target shows unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyList = null;
  }
}
