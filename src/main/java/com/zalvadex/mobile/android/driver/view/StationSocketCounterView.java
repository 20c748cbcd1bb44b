/*
 * Shows one socket's status icon, charging-mode icon, first daily tariff and a count beside them.
 * The constructors inflate the layout and fill the four child fields through onFinishInflate.
 * setItem stores the socket and count and redraws at once. The two flag setters only store values
 * that are read while drawing, so they take effect on the next setItem.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.factory.SocketViewDataFactory;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.station.BillingStationSocketDailyPricingModelDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;

import java.util.List;

public class StationSocketCounterView extends LinearLayout {

    private ImageView socketStatusImageView;

    private TextView tariffTextView;

    private ImageView socketChargingModeImageView;

    private TextView socketCounterText;

    private StationSocketDto socketDto;

    private int count;

    private StationStatus preparingAndFinishingAs;

    private boolean showStatusFor3rdPartyStations;

    public StationSocketCounterView(Context context) {
        super(context);
        init();
    }

    public StationSocketCounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public StationSocketCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.station_socket_counter, this);
        // Called here so the child fields are set right after construction. When the framework
        // also calls it for a view inflated from XML, the lookups simply run again.
        onFinishInflate();
    }

    private void renderItem() {
        // socketDto must be non-null by now, and only the first price entry is ever shown.
        List<BillingStationSocketDailyPricingModelDto> socketPrices = socketDto.getSocketPrices();
        // With a null or empty price list the tariff text is not touched, so a reused view keeps
        // its earlier text.
        if (socketPrices != null && socketPrices.size() > 0) {
            BillingStationSocketDailyPricingModelDto dailyPrice = socketPrices.get(0);
            String dailyPriceText = SocketViewDataFactory.getDailyPriceText(getContext(), dailyPrice);

            tariffTextView.setText(dailyPriceText);
        }

        SocketStatus socketStatus = socketDto.getSocketStatusId();
        SocketType socketType = socketDto.getStationModelSocketSocketTypeId();

        // If either the status or the type is missing, the status image is left as it was.
        if (socketStatus != null && socketType != null) {
            int socketIcon = AndroidDriverImageFactory.getSocketPinDrawable(
                    socketStatus,
                    socketType,
                    socketDto.getReserved(),
                    socketDto.getStationIsManaged(),
                    socketDto.getInMaintenance(),
                    showStatusFor3rdPartyStations,
                    preparingAndFinishingAs);

            socketStatusImageView.setImageResource(socketIcon);
        }

        // Unlike the status icon, the charging-mode icon is set on every render.
        int chargingModeIconRes = AndroidDriverImageFactory.getChargingModeIconRes(socketDto.getStationModelSocketChargingMode());

        socketChargingModeImageView.setImageResource(chargingModeIconRes);

        socketCounterText.setText(String.valueOf(count));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tariffTextView = (TextView) findViewById(R.id.hourly_rate_tv);
        socketStatusImageView = (ImageView) findViewById(R.id.socket_status_iv);
        socketChargingModeImageView = (ImageView) findViewById(R.id.charging_speed_iv);
        socketCounterText = (TextView) findViewById(R.id.station_socket_counter_text);
    }

    /**
     * Both arguments replace earlier ones, and the redraw uses whatever flag values are set at
     * this moment.
     */
    public void setItem(final StationSocketDto socketDto, int count) {
        this.socketDto = socketDto;
        this.count = count;
        renderItem();
    }

    /**
     * Read only in renderItem. Call it before setItem for it to apply.
     */
    public void setPreparingAndFinishingAs(StationStatus preparingAndFinishingAs) {
        this.preparingAndFinishingAs = preparingAndFinishingAs;
    }

    public void setShowStatusFor3rdPartyStations(boolean showStatusFor3rdPartyStations) {
        this.showStatusFor3rdPartyStations = showStatusFor3rdPartyStations;
    }
}
