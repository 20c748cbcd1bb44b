/*
 * Holds typed references to every view of the smart charging page, plus two settable variables,
 * the fragment and the view model, that a subclass stores and reads when it binds. All view fields
 * are final and set once in the constructor, so the set of views cannot change after inflation. A
 * subclass must pass views in the constructor's parameter order, which differs from the order the
 * fields are declared in. Many parameters share a type, so two of them swapped would still compile
 * but would wire the wrong widgets to fields.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSmartChargingDefaultPageBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setFragment stores it; the subclass's binding pass never reads it.
     */
    protected SmartChargingDefaultPageFragment fragment;
    public final AppCompatImageView batteryLevelIcon;
    public final MaterialTextView currentBatteryLevelTitle;
    public final MaterialTextView currentBatteryPercent;
    public final ConstraintLayout currentBatteryContainer;
    public final MaterialTextView departureTimeTitle;
    public final AppCompatImageView departureTimeIcon;
    public final ConstraintLayout departureTimeContainer;
    public final TextInputLayout departureTimeInput;
    public final MaterialButtonToggleGroup modeButtonToggle;
    public final AppCompatImageView modeIcon;
    public final MaterialButton maxPowerButton;
    public final MaterialButton savingsButton;
    public final MaterialTextView modeTitle;
    /**
     * The subclass sets its text resource from the view model's boost info.
     */
    public final MaterialTextView savingsText;
    /**
     * Typed as a MaterialTextView, so callers get text-view methods only; the subclass toggles its
     * enabled state with the boost flag.
     */
    public final MaterialTextView saveButton;
    public final ConstraintLayout rootContainer;
    public final MaterialTextView smartChargingInfo;
    public final MaterialTextView smartChargingSubtitle;
    public final AppCompatImageView vehicleIcon;
    public final ConstraintLayout vehicleContainer;
    /**
     * Null until setViewModel stores it; every LiveData the page shows is read through it, and
     * while it is null no observed slot has anything to watch.
     */
    protected SmartChargingDefaultPageViewModel viewModel;
    public final TextInputLayout vehicleSpinner;
    public final ConstraintLayout timeContainer;

    /**
     * The local field count passed to the parent sets how many observable slots a subclass may
     * register; the subclass in this package passes 3.
     */
    protected FragmentSmartChargingDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      ConstraintLayout rootContainer, ConstraintLayout currentBatteryContainer,
                                                      TextInputLayout departureTimeInput, ConstraintLayout departureTimeContainer,
                                                      MaterialTextView currentBatteryLevelTitle, MaterialTextView currentBatteryPercent, MaterialTextView saveButton, ConstraintLayout timeContainer, MaterialTextView departureTimeTitle, AppCompatImageView batteryLevelIcon, AppCompatImageView modeIcon, AppCompatImageView departureTimeIcon, AppCompatImageView vehicleIcon, MaterialButtonToggleGroup modeButtonToggle, MaterialTextView savingsText, MaterialButton maxPowerButton, MaterialButton savingsButton, MaterialTextView modeTitle, MaterialTextView smartChargingInfo, MaterialTextView smartChargingSubtitle, ConstraintLayout vehicleContainer, TextInputLayout vehicleSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;

        this.currentBatteryContainer = currentBatteryContainer;
        this.departureTimeInput = departureTimeInput;

        this.departureTimeContainer = departureTimeContainer;

        this.currentBatteryLevelTitle = currentBatteryLevelTitle;

        this.currentBatteryPercent = currentBatteryPercent;

        this.saveButton = saveButton;

        this.timeContainer = timeContainer;

        this.departureTimeTitle = departureTimeTitle;

        this.batteryLevelIcon = batteryLevelIcon;

        this.modeIcon = modeIcon;

        this.departureTimeIcon = departureTimeIcon;

        this.vehicleIcon = vehicleIcon;

        this.modeButtonToggle = modeButtonToggle;

        this.savingsText = savingsText;


        this.maxPowerButton = maxPowerButton;
        this.savingsButton = savingsButton;

        this.modeTitle = modeTitle;

        this.smartChargingInfo = smartChargingInfo;

        this.smartChargingSubtitle = smartChargingSubtitle;

        this.vehicleContainer = vehicleContainer;

        this.vehicleSpinner = vehicleSpinner;

    }
}
