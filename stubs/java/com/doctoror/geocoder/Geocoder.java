// Stand-in for doctoror Geocoder (com.doctoror.geocoder, served by no registry), which asks Google's
// geocoding web service. The stand-in asks Android's Geocoder (android.location) instead; its
// viewport is a box of about 10 km around the place (Android gives no bounds). No Android geocoder
// or an I/O failure gives a GeocoderException.
package com.doctoror.geocoder;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Geocoder {
    private static final double HALF_SPAN_DEGREES = 0.05;

    private final android.location.Geocoder geocoder;

    public Geocoder(Context context, Locale locale) {
        geocoder = new android.location.Geocoder(context, locale);
    }

    public List<Address> getFromLocationName(String locationName, int maxResults, boolean parseAddressComponents)
            throws GeocoderException {
        if (!android.location.Geocoder.isPresent()) {
            throw new GeocoderException("no geocoder on this device");
        }
        List<android.location.Address> found;
        try {
            found = geocoder.getFromLocationName(locationName, maxResults);
        } catch (IOException e) {
            throw new GeocoderException(e);
        }
        List<Address> result = new ArrayList<>();
        if (found != null) {
            for (android.location.Address a : found) {
                LatLng point = new LatLng(a.getLatitude(), a.getLongitude());
                LatLngBounds viewport = new LatLngBounds(
                        new LatLng(a.getLatitude() - HALF_SPAN_DEGREES, a.getLongitude() - HALF_SPAN_DEGREES),
                        new LatLng(a.getLatitude() + HALF_SPAN_DEGREES, a.getLongitude() + HALF_SPAN_DEGREES));
                result.add(new Address(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : locationName, point, viewport));
            }
        }
        return result;
    }
}
