/*
 * Passes device location fixes to a LocationCollector, wrapping each Location in a new
 * LocationData. On construction it gives the collector one starting fix, taken from the cached
 * last-known fixes of the gps and network providers. After that, onLocationChanged delivers each
 * new fix. The provider-status callbacks ignore their arguments and update the same static
 * counters that onLocationChanged writes.
 */
package com.solretix.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class LocationUpdateListener implements LocationListener {
    private static int stateCounterA = 1;
    private static int stateCounterB = 0;
    /**
     * This receives every fix and is set from the collector passed to the constructor.
     */
    private final LocationReceiver callback;
    private final LocationManager locationManager;

    public LocationUpdateListener(LocationCollector collector, Context context) {
        this.callback = collector;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation can return null when a provider has no cached fix, and a missing
        // fix counts as time 0 in the comparison below.
        Location lastKnownLocation = this.locationManager.getLastKnownLocation("gps");
        Location lastKnownLocation2 = this.locationManager.getLastKnownLocation("network");
        // The GPS fix is only used when it is strictly newer than the network fix.
        if (0L < (lastKnownLocation == null ? 0L : lastKnownLocation.getTime()) - (lastKnownLocation2 == null ? 0L : lastKnownLocation2.getTime())
                && lastKnownLocation != null) {
            // For example, gps at 2000 ms and network at 1500 ms gives 500 > 0, so the gps fix is
            // sent. With equal times or no gps fix, control falls through to the network fix.
            collector.onLocationReceived(new LocationData(lastKnownLocation));
            return;
        }
        // If neither provider has a cached fix, the collector gets nothing until onLocationChanged
        // is called.
        if (lastKnownLocation2 != null) {
            collector.onLocationReceived(new LocationData(lastKnownLocation2));
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.callback.onLocationReceived(new LocationData(location));
        int i = stateCounterB + 75 - 1 + 0 - 1;
        stateCounterA = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void onProviderDisabled(String str) {
        int i = (stateCounterA & 109) + (stateCounterA | 109);
        stateCounterB = i % 128;
        if ((i % 2 != 0 ? 10 : 14) == 10) {
            throw null;
        }
    }

    @Override
    public final void onProviderEnabled(String str) {
        int i = stateCounterB;
        int i2 = (i & 83) + (i | 83);
        stateCounterA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 64 / 0;
        }
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        int i2 = (stateCounterB & 97) + (stateCounterB | 97);
        stateCounterA = i2 % 128;
        int i3 = i2 % 2;
    }
}
