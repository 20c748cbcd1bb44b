/*
 * Fills one station row from a StationDto. setItem writes the name and address, then hands off to
 * renderDistance and renderSocket, which fill the distance and the first socket's details through
 * the same binding. init must run first, since it creates the binding and injects the two service
 * locators those render methods read. Injection is skipped in the layout editor.
 */
package com.zalvadex.mobile.android.driver.view.stationitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.databinding.QueueSiteSocketItemViewBinding;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.station.BillingStationSocketDailyPricingModelDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.util.AddressFormatter;
import com.zalvadex.mobile.core.util.LocationUtil;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * The station a queue matched the driver with: name, address and distance of the charger, and
 * type, power, price and status of its first socket.
 */
public class QueueStationItemView extends LinearLayout {

    /**
     * Set by the injection call in init; renderSocket reads two configuration settings from it for
     * the status icon.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    /**
     * Set by the injection call in init; renderDistance gets the device location from its location
     * service.
     */
    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;

    /**
     * Created once in init; every render method writes its views through it.
     */
    QueueSiteSocketItemViewBinding binding;

    public QueueStationItemView(Context context) {
        super(context);
        init();
    }

    public QueueStationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QueueStationItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // Inflated without a parent, then added with full width and wrapped height, so the row
        // spans this layout.
        binding = QueueSiteSocketItemViewBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // In the layout editor no injection happens, so both locators stay null there.
        if (!isInEditMode()) {
            ApplicationComponentHolder.INSTANCE.getApplicationComponent().injectQueueStationItemView(this);
        }
    }

    /**
     * A null station leaves the row as it is.
     */
    public void setItem(StationDto station) {
        // A null station returns before any view is touched, so the row keeps what an earlier call
        // wrote.
        if (station == null) {
            return;
        }
        // With site name "Depot" and caption "A1" the title reads "Depot (A1)"; without a site
        // name it is only the caption.
        binding.chargerName.setText(ObjUtil.hasText(station.getSiteDisplayName())
                ? station.getSiteDisplayName() + String.format(" (%s)", station.getCaption()) : station.getCaption());
        binding.chargerAddress.setText(AddressFormatter.formatStationAddress(station));
        renderDistance(station);

        List<StationSocketDto> sockets = station.getStationSockets();
        // Only the first socket is shown; a null or empty list leaves the socket views as they
        // were.
        StationSocketDto socket = sockets != null && !sockets.isEmpty() ? sockets.get(0) : null;
        if (socket != null) {
            renderSocket(socket);
        }
    }

    void renderDistance(StationDto station) {
        // The location is looked up for the application's current activity, and only when the
        // application context is a ZalvadexApplication; otherwise it stays null.
        LocationDto location = getContext().getApplicationContext() instanceof ZalvadexApplication
                ? systemServiceLocator.getLocationService().getLocation(((ZalvadexApplication) getContext().getApplicationContext()).getCurrentActivity())
                : null;
        // Distance and unit are both hidden unless the device location and both station
        // coordinates exist.
        boolean show = location != null && station.getLatitude() != null && station.getLongitude() != null;
        binding.chargerDistance.setVisibility(show ? VISIBLE : GONE);
        binding.chargerDistanceUnit.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            double distance = LocationUtil.distanceBetween(location, new LocationDto(station.getLatitude(), station.getLongitude()));
            DecimalFormat format = new DecimalFormat();
            format.setMaximumFractionDigits(1);
            // Under a kilometre the distance is shown in metres.
            if (distance > 999) {
                // For 1234.5 m the test passes and 1.2345 is formatted with at most one fraction
                // digit, giving "1.2" km.
                binding.chargerDistance.setText(format.format(distance / 1000));
                binding.chargerDistanceUnit.setText(R.string.km);
            } else {
                // The cast drops the fraction, so 850.7 m shows as "850".
                binding.chargerDistance.setText(String.valueOf((int) distance));
                binding.chargerDistanceUnit.setText(R.string.m);
            }
        }
    }

    void renderSocket(StationSocketDto socket) {
        // Without a socket name, the label of the socket type id is shown instead.
        binding.siteSocketName.setText(ObjUtil.hasText(socket.getName()) ? socket.getName()
                : EnumUtil.getEnumLabel(getContext(), socket.getStationModelSocketSocketTypeId()));
        binding.siteSocketTesla.setVisibility(ObjUtil.isTrue(socket.getHasTeslaAdapter()) ? VISIBLE : GONE);

        Float maximumPower = socket.getMaximumPower();
        if (maximumPower != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            // This raises the "#.#" pattern to two fraction digits, with half-even rounding: 22.0
            // gives "22" and 3.125 gives "3.12", followed by the kW string.
            decimalFormat.setMaximumFractionDigits(2);
            binding.siteSocketMaxPower.setText(String.format("%s %s", decimalFormat.format(maximumPower), getContext().getString(R.string.common_kw)));
            binding.siteSocketMaxPower.setVisibility(VISIBLE);
        } else {
            binding.siteSocketMaxPower.setVisibility(GONE);
        }

        List<BillingStationSocketDailyPricingModelDto> socketPrices = socket.getSocketPrices();
        // Only the first pricing model's description is used; a null or blank text hides the price
        // view.
        String priceText = socketPrices != null && !socketPrices.isEmpty() ? socketPrices.get(0).getDisplayDescription() : null;
        binding.siteSocketPrice.setVisibility(ObjUtil.hasText(priceText) ? VISIBLE : GONE);
        binding.siteSocketPrice.setText(priceText);

        // The icon changes only when both the status and the socket type id are set; otherwise the
        // previous image stays.
        if (socket.getSocketStatusId() != null && socket.getStationModelSocketSocketTypeId() != null) {
            binding.siteSocketStatus.setImageResource(AndroidDriverImageFactory.getSocketPinDrawable(
                    socket.getSocketStatusId(),
                    socket.getStationModelSocketSocketTypeId(),
                    socket.getReserved(),
                    socket.getStationIsManaged(),
                    socket.getInMaintenance(),
                    applicationServiceLocator.getConfigurationManager().getShowStatusFor3rdPartyStations(),
                    applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs()));
        }
    }
}
