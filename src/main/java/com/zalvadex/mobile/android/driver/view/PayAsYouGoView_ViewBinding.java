/*
 * Looks up each child view of a PayAsYouGoView by id and assigns it to the matching field, then
 * clears those fields again on unbind. The constructor runs after the layout has been inflated
 * into the view. unbind may run only once; after that, the binding holds no target.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.widget.currencyedittext.CurrencyEditText;
import com.rey.material.widget.Switch;

public class PayAsYouGoView_ViewBinding implements Unbinder {
  private PayAsYouGoView target;

  public PayAsYouGoView_ViewBinding(PayAsYouGoView target) {
    // The view itself is the search root, because the layout is inflated directly into it.
    this(target, target);
  }

  public PayAsYouGoView_ViewBinding(PayAsYouGoView target, View source) {
    this.target = target;

    // If an id is missing or points to a view of another type, findRequiredViewAsType fails with
    // the quoted field name, so a layout mismatch shows up at bind time.
    target.changeText = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_change_text, "field 'changeText'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_amount, "field 'amount'", CurrencyEditText.class);
    target.fixedAmount = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_fixed_amount, "field 'fixedAmount'", TextView.class);
    target.autoContainer = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_auto_container, "field 'autoContainer'", ViewGroup.class);
    target.autoSwitch = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_auto_switch, "field 'autoSwitch'", Switch.class);
    target.autoAmount = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_auto_amount, "field 'autoAmount'", CurrencyEditText.class);
    target.autoWhen = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_auto_when, "field 'autoWhen'", CurrencyEditText.class);
    target.rangeHintContainer = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_range_hint_container, "field 'rangeHintContainer'", ViewGroup.class);
    target.rangeHint = Utils.findRequiredViewAsType(source, R.id.view_pay_as_go_range_hint, "field 'rangeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PayAsYouGoView target = this.target;
    // A second unbind throws rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the guard above catches any later call.
    this.target = null;

    // Nulling the fields lets the child views be released even while the outer view is still
    // referenced.
    target.changeText = null;
    target.amount = null;
    target.fixedAmount = null;
    target.autoContainer = null;
    target.autoSwitch = null;
    target.autoAmount = null;
    target.autoWhen = null;
    target.rangeHintContainer = null;
    target.rangeHint = null;
  }
}
