/*
 * Gives typed references to the views of the charge history header. These are a totals block with
 * energy, duration and cost containers and their texts, a title, a center view and a usage history
 * graph. inflate passes the default component to inflateWithComponent, which inflates
 * item_charge_transaction_history_header via ViewDataBinding.inflateInternal and casts the result.
 * The subclass resolves the ten views and hands them to the protected constructor.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.usagegraph.UsageHistoryGraph;

public abstract class ItemChargeTransactionHistoryHeaderBinding
        extends ViewDataBinding {
    /**
     * Typed only as View, so just the base View API is available on it without a cast.
     */
    public final View centerLayout;
    public final LinearLayout totalContainer;
    public final LinearLayout totalCostContainer;
    public final TextView totalCostText;
    public final LinearLayout totalDurationContainer;
    public final TextView totalDurationText;
    public final LinearLayout totalEnergyContainer;
    public final TextView totalEnergyText;
    /**
     * Typed as the com.rey.material TextView, unlike the other three texts, which use
     * android.widget.TextView.
     */
    public final com.rey.material.widget.TextView totalTitleText;
    /**
     * A UsageHistoryGraph taken straight from the layout; this binding sets no data on it.
     */
    public final UsageHistoryGraph usageHistoryGraph;

    /**
     * Arguments are stored exactly as given, in field order.
     */
    protected ItemChargeTransactionHistoryHeaderBinding(Object bindingComponent, View root, int localFieldCount, View centerLayout, LinearLayout totalContainer, LinearLayout totalCostContainer, TextView totalCostText, LinearLayout totalDurationContainer, TextView totalDurationText, LinearLayout totalEnergyContainer, TextView totalEnergyText, com.rey.material.widget.TextView totalTitleText, UsageHistoryGraph usageHistoryGraph) {
        super(bindingComponent, root, localFieldCount);

        this.centerLayout = centerLayout;
        this.totalContainer = totalContainer;
        this.totalCostContainer = totalCostContainer;
        this.totalCostText = totalCostText;
        this.totalDurationContainer = totalDurationContainer;
        this.totalDurationText = totalDurationText;
        this.totalEnergyContainer = totalEnergyContainer;
        this.totalEnergyText = totalEnergyText;
        this.totalTitleText = totalTitleText;
        this.usageHistoryGraph = usageHistoryGraph;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component.
     */
    public static ItemChargeTransactionHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the library's default component; attachToParent controls whether the root
        // joins parent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of inflate. The component is passed through untouched.
     */
    @Deprecated
    public static ItemChargeTransactionHistoryHeaderBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Throws ClassCastException if the layout yields a binding of another type.
        return (ItemChargeTransactionHistoryHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_transaction_history_header, parent, attachToParent, component);
    }
}
