// Stand-in for Play services' FusedLocationProviderApi (play-services-location): the last fix through a
// GoogleApiClient, from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);
}
