/*
 * Abstract holder for the station socket item cell layout. inflate builds
 * R.layout.station_socket_item_cell and returns the library's concrete binding. Nine final fields,
 * set once by the constructor, give typed access to its icons, texts and hourly rate container.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public abstract class StationSocketItemCellBinding extends ViewDataBinding {
    // region init
    public static StationSocketItemCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StationSocketItemCellBinding inflateWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.station_socket_item_cell,
                root, attachToRoot, bindingComponent);
    }
    // endregion

    // region properties
    public final android.widget.ImageView chargingSpeedIcon;
    public final android.widget.TextView hasTeslaAdapterTv;
    public final android.widget.LinearLayout hourlyRateContainer;
    public final android.widget.TextView hourlyRateText;
    public final android.widget.TextView maxPowerText;
    public final android.widget.TextView sessionText;
    public final android.widget.TextView socketNameText;
    public final android.widget.ImageView socketStatusIcon;
    public final android.widget.TextView statusText;
    // endregion

    protected StationSocketItemCellBinding(Object bindingComponent, View root, int localFieldCount
            ,android.widget.ImageView chargingSpeedIcon
            ,android.widget.TextView hasTeslaAdapterTv
            ,android.widget.LinearLayout hourlyRateContainer
            ,android.widget.TextView hourlyRateText
            ,android.widget.TextView maxPowerText
            ,android.widget.TextView sessionText
            ,android.widget.TextView socketNameText
            ,android.widget.ImageView socketStatusIcon
            ,android.widget.TextView statusText
    ) {
        // localFieldCount reserves observable slots in the base class; the concrete binding passes
        // 0 because the cell observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.chargingSpeedIcon = chargingSpeedIcon;
        this.hasTeslaAdapterTv = hasTeslaAdapterTv;
        this.hourlyRateContainer = hourlyRateContainer;
        this.hourlyRateText = hourlyRateText;
        this.maxPowerText = maxPowerText;
        this.sessionText = sessionText;
        this.socketNameText = socketNameText;
        this.socketStatusIcon = socketStatusIcon;
        this.statusText = statusText;
    }

}
