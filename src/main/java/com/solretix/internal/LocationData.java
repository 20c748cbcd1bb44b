/*
 * Copies latitude, longitude and fix time out of a Location, so later changes to that Location do
 * not affect it.
 */
package com.solretix.internal;

import android.location.Location;

/**
 * One location fix: where and when.
 */
final class LocationData {
    final double latitude;
    final double longitude;
    final long time;

    LocationData(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        time = location.getTime();
    }
}
