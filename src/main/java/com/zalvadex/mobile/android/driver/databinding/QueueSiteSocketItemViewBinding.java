/*
 * Abstract holder for the queue site socket item layout. The static inflate helpers inflate
 * R.layout.queue_site_socket_item_view and return the concrete binding the library creates for it.
 * The final fields give typed access to its nine views and are set once by the constructor.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public abstract class QueueSiteSocketItemViewBinding extends ViewDataBinding {
    // region init
    public static QueueSiteSocketItemViewBinding inflate(LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QueueSiteSocketItemViewBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.queue_site_socket_item_view,
                null,false, bindingComponent);
    }
    // endregion

    // region properties
    public final android.widget.TextView chargerAddress;
    public final android.widget.TextView chargerDistance;
    public final android.widget.TextView chargerDistanceUnit;
    public final android.widget.TextView chargerName;
    public final android.widget.TextView siteSocketMaxPower;
    public final android.widget.TextView siteSocketName;
    public final android.widget.TextView siteSocketPrice;
    public final android.widget.ImageView siteSocketStatus;
    public final android.widget.TextView siteSocketTesla;
    // endregion

    protected QueueSiteSocketItemViewBinding(Object bindingComponent, View root, int localFieldCount
            ,android.widget.TextView chargerAddress
            ,android.widget.TextView chargerDistance
            ,android.widget.TextView chargerDistanceUnit
            ,android.widget.TextView chargerName
            ,android.widget.TextView siteSocketMaxPower
            ,android.widget.TextView siteSocketName
            ,android.widget.TextView siteSocketPrice
            ,android.widget.ImageView siteSocketStatus
            ,android.widget.TextView siteSocketTesla
    ) {
        // localFieldCount tells the base class how many observable slots to reserve; the concrete
        // subclass below passes 0.
        super(bindingComponent, root, localFieldCount);
        this.chargerAddress = chargerAddress;
        this.chargerDistance = chargerDistance;
        this.chargerDistanceUnit = chargerDistanceUnit;
        this.chargerName = chargerName;
        this.siteSocketMaxPower = siteSocketMaxPower;
        this.siteSocketName = siteSocketName;
        this.siteSocketPrice = siteSocketPrice;
        this.siteSocketStatus = siteSocketStatus;
        this.siteSocketTesla = siteSocketTesla;
    }

}
