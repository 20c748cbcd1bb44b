/*
 * ButterKnife binding that finds the name, used-credit and monthly-limit views of a
 * MemberWalletPageActivity by id and stores them in its fields. Construction fails if a required
 * view is missing or has the wrong type. unbind nulls the same three fields and may run only once.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.widget.currencyedittext.CurrencyEditText;

public class MemberWalletPageActivity_ViewBinding implements Unbinder {
  private MemberWalletPageActivity target;

  public MemberWalletPageActivity_ViewBinding(MemberWalletPageActivity target) {
    // With no explicit root, lookups use the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberWalletPageActivity_ViewBinding(MemberWalletPageActivity target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_member_wallet_page_name, "field 'nameText'", TextView.class);
    target.creditUsedText = Utils.findRequiredViewAsType(source, R.id.activity_member_wallet_page_credit_used, "field 'creditUsedText'", TextView.class);
    target.monthlyUsageLimitText = Utils.findRequiredViewAsType(source, R.id.activity_member_wallet_page_monthly_usage_limit, "field 'monthlyUsageLimitText'", CurrencyEditText.class);
  }

  @Override
  public void unbind() {
    MemberWalletPageActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.creditUsedText = null;
    target.monthlyUsageLimitText = null;
  }
}
