// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h, d) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, w, h, d) -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h, d) -> new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, w, h, d) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((current, w, h, d) -> new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    /**
     * If the view has no size yet, this fits into the display's size from MapView.mapWidth and
     * mapHeight. The real library throws IllegalStateException when this update is used before the
     * map's layout.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, d) -> fit(bounds, w, h, padding, d));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h, d) -> fit(bounds, width, height, padding, d));
    }

    /** The largest zoom at which the bounds fit inside the view less its padding, centred on them. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double unit = Projection.worldSize(0f, density);
        double west = Projection.x(bounds.southwest.longitude, unit);
        double east = Projection.x(bounds.northeast.longitude, unit);
        if (east < west) {
            east += unit;
        }
        double north = Projection.y(bounds.northeast.latitude, unit);
        double south = Projection.y(bounds.southwest.latitude, unit);
        double spanX = Math.max(east - west, 1e-9);
        double spanY = Math.max(south - north, 1e-9);
        double room = Math.min(Math.max(width - 2.0 * padding, 1.0) / spanX, Math.max(height - 2.0 * padding, 1.0) / spanY);
        float zoom = (float) (Math.log(room) / Math.log(2.0));
        LatLng center = Projection.latLng((west + east) / 2.0, (north + south) / 2.0, unit);
        return new CameraPosition(center, zoom, 0f, 0f);
    }
}
