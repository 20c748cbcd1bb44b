package com.zalvadex.mobile.core.service;

import android.app.Activity;
import android.content.Context;

import com.zalvadex.mobile.core.model.LocationDto;

/**
 * The device's location. New fixes go to the registered listeners and, as LocationChangeEvent, to
 * the event bus.
 */
public interface LocationService {

    /**
     * Checks the device's location settings; with promptForResolution the driver is asked to fix
     * them.
     */
    void checkLocationSettings(boolean promptForResolution);

    LocationDto getLastKnownLocation(Context context);

    /**
     * The best known location, or null; asks for permission through activity when needed.
     */
    LocationDto getLocation(Activity activity);

    LocationDto getLocation(Activity activity, boolean isForCharging);

    boolean isGPSEnabled();

    boolean isNetworkEnabled();

    /**
     * Asks for the location permission; true when it was already granted.
     */
    boolean requestLocation(Activity activity);

    void startLocationWatch();

    void stopLocationWatch();

    boolean canGetLocation();

    void addLocationListener(ZalvadexLocationListener listener);

    void removeLocationListener(ZalvadexLocationListener listener);

    /**
     * Called once a location is ready; null removes the callback.
     */
    void setLocationReadyCallback(LocationPreparationCallback locationReadyCallback);

    interface ZalvadexLocationListener {
        void locationChanged(LocationDto location);
    }

    interface LocationPreparationCallback {
        void onLocationReady();
    }
}
