/*
 * Shows one station socket in a horizontal row. The row holds a type label, an optional Tesla
 * marker, status and charging-mode icons, an optional daily price and an optional maximum power.
 * init injects the two services through the application component, then inflates the layout and
 * binds the views, so every field is ready after construction. setItem stores the socket and runs
 * bind, which draws the icons first and then the text fields. The three flag setters are read only
 * during bind, so they must be called before setItem to take effect.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.factory.SocketViewDataFactory;
import com.zalvadex.mobile.core.model.api.enums.ChargingMode;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class StationSocketGridView extends LinearLayout {
    @Inject
    AuthenticationService authenticationService;

    @Inject
    ConfigurationManager configurationManager;

    /**
     * The socket being shown. It must be set through setItem before bind or bindStatus runs.
     */
    StationSocketDto item;

    @BindView(R.id.site_socket_item_name)
    TextView socketName;

    @BindView(R.id.site_socket_item_tesla)
    TextView teslaMarker;

    @BindView(R.id.site_socket_item_status)
    ImageView statusImage;

    @BindView(R.id.charging_speed_iv)
    ImageView chargingImage;

    @BindView(R.id.site_socket_item_price)
    TextView price;

    @BindView(R.id.max_power_tv)
    TextView maxPower;

    private boolean showPricesForUpperLevel;

    private StationStatus preparingAndFinishingAs;

    private boolean showStatusFor3rdPartyStations;

    public StationSocketGridView(Context context) {
        super(context);
        init();
    }

    public StationSocketGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StationSocketGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void bind() {
        bindStatus();

        socketName.setText(EnumUtil.getEnumLabel(getContext(), item.getStationModelSocketSocketTypeId()));

        // The marker is visible only when ObjUtil.isTrue accepts the adapter flag. Otherwise it is
        // GONE and takes no space.
        teslaMarker.setVisibility(ObjUtil.isTrue(item.getHasTeslaAdapter()) ? VISIBLE : GONE);

        // The price shows only when this flag is on, a first price entry exists and that entry has
        // no display description text. Every other case clears and hides it.
        boolean shouldBeVisible = showPricesForUpperLevel;

        if (shouldBeVisible) {
            if (item.getSocketPrices() != null && !item.getSocketPrices().isEmpty() && !ObjUtil.hasText(item.getSocketPrices().get(0).getDisplayDescription())) {
                price.setText(SocketViewDataFactory.getDailyPriceText(getContext(), item.getSocketPrices().get(0) ));
                price.setVisibility(VISIBLE);
            } else {
                price.setText("");
                price.setVisibility(GONE);
            }
        } else {
            price.setText("");
            price.setVisibility(GONE);
        }

        Float maximumPower = item.getMaximumPower();

        if (maximumPower != null) {
            // The "#.#" pattern is widened to two decimals, so 22.0 gives "22", 7.4 gives "7.4"
            // and 3.68 gives "3.68", followed by a space and the common_kw string.
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            decimalFormat.setMaximumFractionDigits(2);
            maxPower.setText(String.format("%s %s", decimalFormat.format(maximumPower), getContext().getString(R.string.common_kw)));
            maxPower.setVisibility(VISIBLE);
        } else {
            // A null power hides the field but keeps its old text.
            maxPower.setVisibility(GONE);
        }
    }

    void bindStatus() {
        final SocketStatus socketStatusId = item.getSocketStatusId();
        // A missing status is drawn as UNKNOWN, so unlike StationSocketCounterView the icon is
        // still set when only the status is null.
        final SocketStatus socketStatus = socketStatusId == null ? SocketStatus.UNKNOWN : socketStatusId;
        final SocketType socketType = item.getStationModelSocketSocketTypeId();

        // With no socket type the previous status image stays.
        if (socketType != null) {
            int socketIcon = AndroidDriverImageFactory.getSocketPinDrawable(
                    socketStatus,
                    socketType,
                    item.getReserved(),
                    item.getStationIsManaged(),
                    item.getInMaintenance(),
                    showStatusFor3rdPartyStations,
                    preparingAndFinishingAs);

            statusImage.setImageResource(socketIcon);
        }

        ChargingMode chargingMode = item.getStationModelSocketChargingMode();

        // A null charging mode hides the charging icon instead of drawing one.
        if (chargingMode != null) {
            int chargingModeIconRes = AndroidDriverImageFactory.getChargingModeIconRes(chargingMode);
            chargingImage.setImageResource(chargingModeIconRes);
            chargingImage.setVisibility(VISIBLE);
        }
        else
        {
            chargingImage.setVisibility(GONE);
        }
    }

    void init() {
        // Fills authenticationService and configurationManager through the component held by
        // ApplicationComponentHolder, before any layout work.
        ApplicationComponentHolder.INSTANCE.getApplicationComponent().injectStationSocketGridView(this);
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.station_socket_grid_item, this);
        ButterKnife.bind(this);
    }

    public void setItem(StationSocketDto item) {
        this.item = item;
        bind();
    }

    public void setPreparingAndFinishingAs(StationStatus preparingAndFinishingAs) {
        this.preparingAndFinishingAs = preparingAndFinishingAs;
    }

    /**
     * Read only in bind. Call it before setItem.
     */
    public void setShowPricesForUpperLevel(boolean showPricesForUpperLevel) {
        this.showPricesForUpperLevel = showPricesForUpperLevel;
    }

    public void setShowStatusFor3rdPartyStations(boolean showStatusFor3rdPartyStations) {
        this.showStatusFor3rdPartyStations = showStatusFor3rdPartyStations;
    }
}
