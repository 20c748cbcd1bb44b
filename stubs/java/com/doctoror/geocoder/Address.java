// Stand-in for doctoror Geocoder's Address (com.doctoror.geocoder, served by no registry): a geocoded
// place with its point and the viewport that shows it.
package com.doctoror.geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class Address {
    private final String formattedAddress;
    private final LatLng coordinates;
    private final LatLngBounds viewport;

    public Address(String formattedAddress, LatLng coordinates, LatLngBounds viewport) {
        this.formattedAddress = formattedAddress;
        this.coordinates = coordinates;
        this.viewport = viewport;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public LatLng getCoordinates() {
        return coordinates;
    }

    public LatLngBounds getViewport() {
        return viewport;
    }
}
