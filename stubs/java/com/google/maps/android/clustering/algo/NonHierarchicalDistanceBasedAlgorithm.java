// Stand-in for maps-utils' NonHierarchicalDistanceBasedAlgorithm (android-maps-utils): groups the items
// that lie within the set distance (in dp on the screen at the given zoom) of an earlier item; the
// cluster sits at that earlier item.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private final Set<T> items = new LinkedHashSet<>();
    private int maxDistance = 100;

    public void setMaxDistanceBetweenClusteredItems(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public int getMaxDistanceBetweenClusteredItems() {
        return maxDistance;
    }

    @Override
    public synchronized boolean addItem(T item) {
        return items.add(item);
    }

    @Override
    public synchronized boolean addItems(Collection<T> newItems) {
        return items.addAll(newItems);
    }

    @Override
    public synchronized boolean removeItem(T item) {
        return items.remove(item);
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
    }

    @Override
    public synchronized Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(float zoom) {
        // World coordinates of 256 units at zoom 0; the distance shrinks by half with each zoom level.
        double span = maxDistance / Math.pow(2, zoom) / 256.0;
        // The zoom is used as given here; maps-utils truncates it first, so 12.7 counts as 12
        // there.
        List<T> left = new ArrayList<>(items);
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        while (!left.isEmpty()) {
            T first = left.remove(0);
            StaticCluster<T> cluster = new StaticCluster<>(first.getPosition());
            cluster.add(first);
            double x = x(first), y = y(first);
            for (int i = 0; i < left.size(); ) {
                T other = left.get(i);
                // An item stays in the first cluster that reaches it; maps-utils moves it to the
                // nearest of the cluster centres reaching it.
                if (Math.abs(x(other) - x) <= span / 2 && Math.abs(y(other) - y) <= span / 2) {
                    cluster.add(other);
                    left.remove(i);
                } else {
                    i++;
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static double x(ClusterItem item) {
        return item.getPosition().longitude / 360.0 + 0.5;
    }

    private static double y(ClusterItem item) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(item.getPosition().latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
