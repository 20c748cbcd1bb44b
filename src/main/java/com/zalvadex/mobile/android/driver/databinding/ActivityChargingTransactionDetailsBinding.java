/*
 * Abstract binding that holds typed references to the charging-transaction details views, plus the
 * view model. The views are an EnergyConsBarChart, a LineChart, four ConstraintLayouts and
 * thirteen AppCompatTextViews. A subclass locates the views and passes them to the constructor,
 * which stores each one in a public final field.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionVM;

/**
 * Exposes views only; observing the view model and updating the views is left to a subclass's
 * executeBindings.
 */
abstract public class ActivityChargingTransactionDetailsBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.zalvadex.mobile.android.driver.view.EnergyConsBarChart energyBarChart;
    public final androidx.constraintlayout.widget.ConstraintLayout energyContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout costContainer;
    /**
     * Line chart view from the MPAndroidChart library; its data and styling are set outside this
     * class.
     */
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    public final androidx.appcompat.widget.AppCompatTextView valueText1;
    public final androidx.appcompat.widget.AppCompatTextView valueText2;
    public final androidx.appcompat.widget.AppCompatTextView energySubtitle;
    public final androidx.appcompat.widget.AppCompatTextView valueText4;
    public final androidx.appcompat.widget.AppCompatTextView transactionEnergy;
    public final androidx.appcompat.widget.AppCompatTextView transactionStopDate;
    public final androidx.appcompat.widget.AppCompatTextView valueText7;
    public final androidx.appcompat.widget.AppCompatTextView transactionSavings;
    public final androidx.appcompat.widget.AppCompatTextView transactionCost;
    public final androidx.appcompat.widget.AppCompatTextView transactionDuration;
    public final androidx.appcompat.widget.AppCompatTextView valueText11;
    public final androidx.appcompat.widget.AppCompatTextView transactionStartDate;
    public final androidx.appcompat.widget.AppCompatTextView valueText13;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Protected, so a subclass can assign it and read it when binding; null until assigned.
     */
    protected ChargingTransactionVM mViewModel;

    /**
     * Arguments are positional, so a subclass must pass each view in this exact order. Swapping
     * two views of the same type, such as any two text views, still compiles but stores the wrong
     * view in each field.
     */
    protected ActivityChargingTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.zalvadex.mobile.android.driver.view.EnergyConsBarChart energyBarChart
            , androidx.constraintlayout.widget.ConstraintLayout energyContainer
            , androidx.constraintlayout.widget.ConstraintLayout costContainer
            , com.github.mikephil.charting.charts.LineChart lineChart
            , androidx.appcompat.widget.AppCompatTextView valueText1
            , androidx.appcompat.widget.AppCompatTextView valueText2
            , androidx.appcompat.widget.AppCompatTextView energySubtitle
            , androidx.appcompat.widget.AppCompatTextView valueText4
            , androidx.appcompat.widget.AppCompatTextView transactionEnergy
            , androidx.appcompat.widget.AppCompatTextView transactionStopDate
            , androidx.appcompat.widget.AppCompatTextView valueText7
            , androidx.appcompat.widget.AppCompatTextView transactionSavings
            , androidx.appcompat.widget.AppCompatTextView transactionCost
            , androidx.appcompat.widget.AppCompatTextView transactionDuration
            , androidx.appcompat.widget.AppCompatTextView valueText11
            , androidx.appcompat.widget.AppCompatTextView transactionStartDate
            , androidx.appcompat.widget.AppCompatTextView valueText13
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        // _localFieldCount sets how many observable sources a subclass may register with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.energyBarChart = energyBarChart;
        this.energyContainer = energyContainer;
        this.costContainer = costContainer;
        this.lineChart = lineChart;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.energySubtitle = energySubtitle;
        this.valueText4 = valueText4;
        this.transactionEnergy = transactionEnergy;
        this.transactionStopDate = transactionStopDate;
        this.valueText7 = valueText7;
        this.transactionSavings = transactionSavings;
        this.transactionCost = transactionCost;
        this.transactionDuration = transactionDuration;
        this.valueText11 = valueText11;
        this.transactionStartDate = transactionStartDate;
        this.valueText13 = valueText13;
        this.footerLayout = footerLayout;
    }
}
