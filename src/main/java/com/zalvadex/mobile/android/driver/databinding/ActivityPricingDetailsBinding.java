/*
 * Abstract binding for the pricing details layout. It exposes two containers and provides static
 * inflate helpers that build the binding through ViewDataBinding.inflateInternal from
 * activity_pricing_details.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public abstract class ActivityPricingDetailsBinding extends ViewDataBinding {

    public final LinearLayoutCompat detailsContainer;
    public final LinearLayout priceDetailsContainer;

    protected ActivityPricingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat detailsContainer, LinearLayout priceDetailsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsContainer = detailsContainer;
        this.priceDetailsContainer = priceDetailsContainer;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one has been set.
     */
    public static ActivityPricingDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and without attaching, so the caller must add the returned
     * binding's root view itself.
     */
    @Deprecated
    public static ActivityPricingDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPricingDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pricing_details, null, false, bindingComponent);
    }
}
