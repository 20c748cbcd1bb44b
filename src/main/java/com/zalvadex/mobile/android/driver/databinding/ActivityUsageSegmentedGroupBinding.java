/*
 * Declares the segmented group binding: four RadioButton fields and a ChargeHistoryPageVM slot.
 * Two subclasses fill the fields and implement the view model setter.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM;

public abstract class ActivityUsageSegmentedGroupBinding extends ViewDataBinding {
  /**
   * Set by the subclasses' setViewModel and read on each binding pass; it may be null.
   */
  protected ChargeHistoryPageVM mViewModel;

  protected ActivityUsageSegmentedGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton firstButton, RadioButton secondButton,
      RadioButton thirdButton, RadioButton fourthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  public final RadioButton firstButton;

  public final RadioButton secondButton;

  public final RadioButton thirdButton;

  public final RadioButton fourthButton;

}
