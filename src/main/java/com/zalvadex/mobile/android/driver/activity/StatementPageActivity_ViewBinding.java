/*
 * Connects a StatementPageActivity's view fields to views in its layout and later disconnects
 * them, following ButterKnife's Unbinder contract. The one-argument constructor takes the window's
 * decor view as the search root and delegates to the two-argument constructor. That constructor
 * looks up eleven views by resource id and assigns each one to a field of the activity. unbind
 * clears the same eleven fields and drops the stored target, and it may be called only once.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class StatementPageActivity_ViewBinding implements Unbinder {
  private StatementPageActivity target;

  public StatementPageActivity_ViewBinding(StatementPageActivity target) {
    // The decor view is searched, so the content view must already be set. Otherwise every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public StatementPageActivity_ViewBinding(StatementPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted string only describes the field in that error message.
    target.accountNumberText = Utils.findRequiredViewAsType(source, R.id.activity_statement_account_number, "field 'accountNumberText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_statement_name, "field 'nameText'", TextView.class);
    target.currentBalanceText = Utils.findRequiredViewAsType(source, R.id.activity_statement_current_balance, "field 'currentBalanceText'", TextView.class);
    target.openingBalanceText = Utils.findRequiredViewAsType(source, R.id.activity_statement_opening_balance, "field 'openingBalanceText'", TextView.class);
    target.depositsAndRefundsText = Utils.findRequiredViewAsType(source, R.id.activity_statement_deposits_and_refunds, "field 'depositsAndRefundsText'", TextView.class);
    target.totalTaxText = Utils.findRequiredViewAsType(source, R.id.activity_statement_total_tax, "field 'totalTaxText'", TextView.class);
    target.usageThisMonthText = Utils.findRequiredViewAsType(source, R.id.activity_statement_usage_this_month, "field 'usageThisMonthText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.activity_statement_start_date, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.activity_statement_end_date, "field 'endDateText'", TextView.class);
    target.endDateNotFinalText = Utils.findRequiredViewAsType(source, R.id.activity_statement_end_date_not_final, "field 'endDateNotFinalText'", TextView.class);
    // This is the only lookup that expects a RecyclerView rather than a TextView, so its layout
    // element must be a RecyclerView or a subclass of it.
    target.categoryProductList = Utils.findRequiredViewAsType(source, R.id.activity_statement_category_product_list, "field 'categoryProductList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatementPageActivity target = this.target;
    // The stored target doubles as the bound flag. A second unbind finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNumberText = null;
    target.nameText = null;
    target.currentBalanceText = null;
    target.openingBalanceText = null;
    target.depositsAndRefundsText = null;
    target.totalTaxText = null;
    target.usageThisMonthText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.endDateNotFinalText = null;
    target.categoryProductList = null;
  }
}
