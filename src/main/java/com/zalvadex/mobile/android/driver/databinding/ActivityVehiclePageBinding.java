/*
 * Declares the vehicle page binding: three section layouts, four ValidatedSpinner inputs, a plate
 * text field, a Switch and a save Button, all fixed at construction, plus a VehiclePageVM slot.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;

public abstract class ActivityVehiclePageBinding extends ViewDataBinding {
  /**
   * View model slot for subclasses; this class declares no setter for it.
   */
  protected VehiclePageVM mViewModel;

  /**
   * Arguments arrive in a fixed positional order that must match the field assignments below.
   * Swapping two spinners of the same type would still compile but would bind the wrong view.
   */
  protected ActivityVehiclePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstSection, LinearLayout secondSection,
      LinearLayout thirdSection, ValidatedSpinner makeSpinner,
      Button saveButton, Switch enabledSwitch,
      ZalvadexEditText plateEditText, ValidatedSpinner yearSpinner,
      ValidatedSpinner typeSpinner, ValidatedSpinner modelSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.makeSpinner = makeSpinner;
    this.saveButton = saveButton;
    this.enabledSwitch = enabledSwitch;
    this.plateEditText = plateEditText;
    this.yearSpinner = yearSpinner;
    this.typeSpinner = typeSpinner;
    this.modelSpinner = modelSpinner;
  }

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  public final ValidatedSpinner makeSpinner;

  /**
   * Button and Switch here come from the rey material widget library, not from the platform
   * widgets.
   */
  public final Button saveButton;

  public final Switch enabledSwitch;

  public final ZalvadexEditText plateEditText;

  public final ValidatedSpinner yearSpinner;

  public final ValidatedSpinner typeSpinner;

  public final ValidatedSpinner modelSpinner;

}
