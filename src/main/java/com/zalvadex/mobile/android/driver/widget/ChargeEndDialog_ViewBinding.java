/*
 * Wires ChargeEndDialog's @BindView fields to views in the dialog layout for ButterKnife.
 * ButterKnife.bind(this) in init() ends up in the one-argument constructor, which searches the
 * window's decor view, so setContentView must run first. The two-argument constructor assigns
 * every field and fails at once if a view is missing or has the wrong type. unbind() clears those
 * same fields and can run only once per binding.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChargeEndDialog_ViewBinding implements Unbinder {
  private ChargeEndDialog target;

  public ChargeEndDialog_ViewBinding(ChargeEndDialog target) {
    // getWindow() must be non-null here. The decor view holds whatever setContentView installed,
    // so binding earlier would find no views.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeEndDialog_ViewBinding(ChargeEndDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view cannot be cast to the given class. A layout missing any of these ids
    // therefore fails at bind time instead of leaving a null field.
    target.durationText = Utils.findRequiredViewAsType(source, R.id.dialog_end_charge_duration, "field 'durationText'", TextView.class);
    target.energyText = Utils.findRequiredViewAsType(source, R.id.dialog_end_charge_energy, "field 'energyText'", TextView.class);
    target.costText = Utils.findRequiredViewAsType(source, R.id.dialog_end_charge_cost, "field 'costText'", TextView.class);
    target.overtimePenaltyContainer = Utils.findRequiredViewAsType(source, R.id.dialog_end_charge_overtime_penalty_container, "field 'overtimePenaltyContainer'", Group.class);
    target.overtimePenaltyText = Utils.findRequiredViewAsType(source, R.id.dialog_end_charge_overtime_penalty, "field 'overtimePenaltyText'", TextView.class);
    target.ratingBarCharger = Utils.findRequiredViewAsType(source, R.id.ratingBarCharger, "field 'ratingBarCharger'", MaterialRatingBar.class);
    target.ratingBarChargerContainer = Utils.findRequiredViewAsType(source, R.id.ratingBarChargerContainer, "field 'ratingBarChargerContainer'", ViewGroup.class);
    target.ratingBarSafe = Utils.findRequiredViewAsType(source, R.id.ratingBarSafe, "field 'ratingBarSafe'", MaterialRatingBar.class);
    target.ratingBarSafeContainer = Utils.findRequiredViewAsType(source, R.id.ratingBarSafeContainer, "field 'ratingBarSafeContainer'", ViewGroup.class);
    target.etRateComments = Utils.findRequiredViewAsType(source, R.id.etRateComments, "field 'etRateComments'", ZalvadexEditText.class);
    target.rateCommentsContainer = Utils.findRequiredViewAsType(source, R.id.rateCommentsContainer, "field 'rateCommentsContainer'", ViewGroup.class);
    target.ratingFields = Utils.findRequiredViewAsType(source, R.id.ratingFields, "field 'ratingFields'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.totalSavedText = Utils.findRequiredViewAsType(source, R.id.totalSavedText, "field 'totalSavedText'", TextView.class);
    // These three are declared as plain View, so only their presence is checked, not their type.
    target.savingsContainer = Utils.findRequiredView(source, R.id.savingsContainer, "field 'savingsContainer'");
    target.progressCalculatingSavings = Utils.findRequiredView(source, R.id.progressCalculatingSavings, "field 'progressCalculatingSavings'");
    target.progressText = Utils.findRequiredView(source, R.id.progressText, "field 'progressText'");
  }

  @Override
  public void unbind() {
    ChargeEndDialog target = this.target;
    // target is cleared before the fields, so a second unbind() hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the dialog must not touch its views
    // after unbind().
    target.durationText = null;
    target.energyText = null;
    target.costText = null;
    target.overtimePenaltyContainer = null;
    target.overtimePenaltyText = null;
    target.ratingBarCharger = null;
    target.ratingBarChargerContainer = null;
    target.ratingBarSafe = null;
    target.ratingBarSafeContainer = null;
    target.etRateComments = null;
    target.rateCommentsContainer = null;
    target.ratingFields = null;
    target.scroll = null;
    target.totalSavedText = null;
    target.savingsContainer = null;
    target.progressCalculatingSavings = null;
    target.progressText = null;
  }
}
