/*
 * Looks up every view the account page needs by resource id under a given root view and assigns
 * each one to a field of the activity, checking that the id exists and that the view has the
 * expected type. unbind then nulls those fields and detaches the binding from the activity, after
 * which the binding can't be used again.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;
import com.zalvadex.mobile.android.driver.widget.currencyedittext.CurrencyEditText;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.android.slider.layout.indicator.PagerIndicator;

/**
 * Binds the account page's balance, limit, top-up and plan views to the activity's fields, and
 * clears them on unbind.
 */
public class AccountPageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the binding as active.
   */
  private AccountPageActivity target;

  public AccountPageActivity_ViewBinding(AccountPageActivity target) {
    // Searches the window's decor view, so it works only after the activity has set its content
    // view; otherwise the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same fields can be bound from a view other than the window's decor
   * view.
   */
  public AccountPageActivity_ViewBinding(AccountPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view isn't of the given class,
    // and the quoted field name appears in that error, so binding stops at the first bad view.
    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.activity_account_root_scroll, "field 'rootScroll'", ScrollView.class);
    // Fields are assigned in this order, so the fields above a failing lookup are already set on
    // the activity when it throws.
    target.topUpNote = Utils.findRequiredViewAsType(source, R.id.activity_account_top_up_note, "field 'topUpNote'", TextView.class);
    // Number, balance and credit each bind a container and its text view; the balance container
    // must be a LinearLayout, while the other two may be any ViewGroup.
    target.accountNumberContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_account_number_container, "field 'accountNumberContainer'", ViewGroup.class);
    target.accountNumberText = Utils.findRequiredViewAsType(source, R.id.activity_account_account_number_text, "field 'accountNumberText'", TextView.class);
    target.accountBalanceContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_account_balance_container, "field 'accountBalanceContainer'", LinearLayout.class);
    target.accountBalanceText = Utils.findRequiredViewAsType(source, R.id.activity_account_account_balance_text, "field 'accountBalanceText'", TextView.class);
    target.accountCreditContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_account_credit_container, "field 'accountCreditContainer'", ViewGroup.class);
    target.accountCreditText = Utils.findRequiredViewAsType(source, R.id.activity_account_account_credit_text, "field 'accountCreditText'", TextView.class);
    target.monthlyCreditUsedLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_monthly_credit_used_layout, "field 'monthlyCreditUsedLayout'", ViewGroup.class);
    target.monthlyCreditUsedText = Utils.findRequiredViewAsType(source, R.id.activity_account_monthly_credit_used_text, "field 'monthlyCreditUsedText'", TextView.class);
    target.anniversaryDayContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_anniversary_day_container, "field 'anniversaryDayContainer'", ViewGroup.class);
    target.anniversaryDayText = Utils.findRequiredViewAsType(source, R.id.activity_account_anniversary_day_text, "field 'anniversaryDayText'", TextView.class);
    target.newAnniversaryDayText = Utils.findRequiredViewAsType(source, R.id.activity_account_new_anniversary_day_text, "field 'newAnniversaryDayText'", TextView.class);
    // The usage limit, auto charge value and threshold are CurrencyEditText fields, so the layout
    // must use that widget class at these ids.
    target.monthlyUsageLimitText = Utils.findRequiredViewAsType(source, R.id.activity_account_monthly_usage_limit_text, "field 'monthlyUsageLimitText'", CurrencyEditText.class);
    target.autoChargeContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_auto_charge_container, "field 'autoChargeContainer'", LinearLayout.class);
    target.autoChargeValueContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_auto_charge_value_container, "field 'autoChargeValueContainer'", LinearLayout.class);
    // Switch and Button here are the material widget library's classes, not the platform's, so a
    // platform Switch or Button at these ids fails the type check.
    target.autoChargeSwitch = Utils.findRequiredViewAsType(source, R.id.activity_account_auto_charge_switch, "field 'autoChargeSwitch'", Switch.class);
    target.autoChargeValue = Utils.findRequiredViewAsType(source, R.id.activity_account_auto_charge_value, "field 'autoChargeValue'", CurrencyEditText.class);
    target.autoChargeThreshold = Utils.findRequiredViewAsType(source, R.id.activity_account_auto_charge_threshold, "field 'autoChargeThreshold'", CurrencyEditText.class);
    target.plansProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_account_plans_progress_bar, "field 'plansProgressBar'", ProgressBar.class);
    target.topUpButton = Utils.findRequiredViewAsType(source, R.id.activity_account_top_up_button, "field 'topUpButton'", Button.class);
    target.swapButton = Utils.findRequiredViewAsType(source, R.id.activity_account_swap_button, "field 'swapButton'", Button.class);
    target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.activity_account_subscribe_button, "field 'subscribeButton'", Button.class);
    target.removePlanButton = Utils.findRequiredViewAsType(source, R.id.activity_account_remove_plan_button, "field 'removePlanButton'", Button.class);
    target.accountPlansTitle = Utils.findRequiredViewAsType(source, R.id.activity_account_account_plans_title, "field 'accountPlansTitle'", TextView.class);
    target.noPlansText = Utils.findRequiredViewAsType(source, R.id.activity_account_no_plans_text, "field 'noPlansText'", TextView.class);
    // Only View is required here, so any widget can carry this id.
    target.balanceTypeLabel = Utils.findRequiredViewAsType(source, R.id.activity_account_balance_type_label, "field 'balanceTypeLabel'", View.class);
    // The slider layout and the pager indicator must be the slider package's own types.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_slider_layout, "field 'sliderLayout'", SliderLayout.class);
    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_slider_container, "field 'sliderContainer'", ViewGroup.class);
    target.sliderPagerIndicator = Utils.findRequiredViewAsType(source, R.id.activity_account_slider_pager_indicator, "field 'sliderPagerIndicator'", PagerIndicator.class);
    target.monthlyUsageLimitLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_monthly_usage_limit_layout, "field 'monthlyUsageLimitLayout'", ViewGroup.class);
    target.monthlyUsageLimitHintLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_monthly_usage_limit_hint_layout, "field 'monthlyUsageLimitHintLayout'", ViewGroup.class);
    target.limitsSettingsContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_limits_settings_container, "field 'limitsSettingsContainer'", LinearLayout.class);
    // This is the last of thirty-four lookups, and the constructor returns with every field set
    // only if all of them succeed.
    target.limitsSettingsTitle = Utils.findRequiredViewAsType(source, R.id.activity_account_limits_settings_title, "field 'limitsSettingsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the views are.
    AccountPageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so this binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    // Nulls the same thirty-four fields the constructor set, dropping the activity's references to
    // the bound views; the activity must not use these fields after unbind.
    target.rootScroll = null;
    target.topUpNote = null;
    target.accountNumberContainer = null;
    target.accountNumberText = null;
    target.accountBalanceContainer = null;
    target.accountBalanceText = null;
    target.accountCreditContainer = null;
    target.accountCreditText = null;
    target.monthlyCreditUsedLayout = null;
    target.monthlyCreditUsedText = null;
    target.anniversaryDayContainer = null;
    target.anniversaryDayText = null;
    target.newAnniversaryDayText = null;
    target.monthlyUsageLimitText = null;
    target.autoChargeContainer = null;
    target.autoChargeValueContainer = null;
    target.autoChargeSwitch = null;
    target.autoChargeValue = null;
    target.autoChargeThreshold = null;
    target.plansProgressBar = null;
    target.topUpButton = null;
    target.swapButton = null;
    target.subscribeButton = null;
    target.removePlanButton = null;
    target.accountPlansTitle = null;
    target.noPlansText = null;
    target.balanceTypeLabel = null;
    target.sliderLayout = null;
    target.sliderContainer = null;
    target.sliderPagerIndicator = null;
    target.monthlyUsageLimitLayout = null;
    target.monthlyUsageLimitHintLayout = null;
    target.limitsSettingsContainer = null;
    target.limitsSettingsTitle = null;
  }
}
