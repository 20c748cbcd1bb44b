// Stand-in for Google Maps' StreetViewPanorama (play-services-maps). Street View imagery comes only from
// Google's servers through Play services, so the stand-in finds no panorama at any place: each position
// set is answered with a null location, as the library answers a place without imagery.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {
    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnStreetViewPanoramaChangeListener changeListener;
    private LatLng requested;

    StreetViewPanorama() {
    }

    public void setPosition(LatLng position) {
        requested = position;
        handler.post(() -> {
            if (changeListener != null) {
                changeListener.onStreetViewPanoramaChange(getLocation());
            }
        });
    }

    public StreetViewPanoramaLocation getLocation() {
        return null;
    }

    /** The place last asked for. */
    public LatLng getRequestedPosition() {
        return requested;
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }
}
