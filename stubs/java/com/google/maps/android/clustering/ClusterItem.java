// Stand-in for maps-utils' ClusterItem (android-maps-utils): an item that the ClusterManager stand-in
// groups on the stand-in map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
