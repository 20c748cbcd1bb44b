/*
 * Holds typed references to the views of the charging page. These are containers, an action
 * button, status, energy, cost and label texts, four validated spinners for connector, duration,
 * mode and price, and an auto-start switch. It also declares protected fields for a
 * MyChargingPageFragment and a MyChargingPageViewModel, which this class never assigns. The
 * constructor forwards the root and observed-field count to ViewDataBinding and stores each view
 * as passed.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageViewModel;
import com.rey.material.widget.Switch;

public abstract class MyChargingPageFragmentBinding
        extends ViewDataBinding {
    public final LinearLayout chargingContainer;
    public final ConstraintLayout chargingRoot;
    public final Button actionButton;
    public final TextView statusText;
    public final LinearLayout detailsContainer;
    public final TextView energyText;
    /**
     * One of four ValidatedSpinner fields, which are told apart only by field name and constructor
     * position.
     */
    public final ValidatedSpinner connectorSpinner;
    public final TextView costText;
    public final ValidatedSpinner durationSpinner;
    public final ValidatedSpinner modeSpinner;
    public final ValidatedSpinner priceSpinner;
    public final TextView labelText;
    public final Switch autoStartSwitch;
    /**
     * Stays null unless something outside this constructor assigns it.
     */
    protected MyChargingPageFragment mFragment;
    /**
     * Like mFragment, this field is not set by this class.
     */
    protected MyChargingPageViewModel mViewModel;


    /**
     * Parameters follow the field declaration order, not alphabetical order. Four are TextView,
     * four are ValidatedSpinner and two are LinearLayout, so passing two of the same type in the
     * wrong order still compiles and swaps the fields.
     */
    protected MyChargingPageFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout chargingContainer,
                                            ConstraintLayout chargingRoot, Button actionButton, TextView statusText,
                                            LinearLayout detailsContainer, TextView energyText, ValidatedSpinner connectorSpinner,
                                            TextView costText, ValidatedSpinner durationSpinner, ValidatedSpinner modeSpinner,
                                            ValidatedSpinner priceSpinner, TextView labelText, Switch autoStartSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.chargingContainer = chargingContainer;
        this.chargingRoot = chargingRoot;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.detailsContainer = detailsContainer;
        this.energyText = energyText;
        this.connectorSpinner = connectorSpinner;
        this.costText = costText;
        this.durationSpinner = durationSpinner;
        this.modeSpinner = modeSpinner;
        this.priceSpinner = priceSpinner;
        this.labelText = labelText;
        this.autoStartSwitch = autoStartSwitch;
    }

}
