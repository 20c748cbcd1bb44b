/*
 * Holds the shared state of one map marker for the clustering library: its position, its prebuilt
 * icon and a backing data object of type T, plus flags for a server-side cluster or for several
 * stations at one place. Subclasses fill in dataDto, position and icon and supply the
 * data-dependent getters. The renderer reads the flags and counts to choose between a count bubble
 * and the item's own icon, and getMarkerClickType turns the same flags into a click category.
 */
package com.zalvadex.mobile.android.driver.view.map;

import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.List;

public abstract class MapClusterItem<T> implements ClusterItem {
	/**
	 * Package-visible so that subclass constructors in this package can set it straight from their
	 * data.
	 */
	boolean isServerCluster = false;

	/**
	 * When {@link #isServerCluster} is true, then this holds the value of cluster size.
	 */
	int serverCLusterQuantity = 0;
	protected boolean samePlaceStationsMarker;

	/**
	 * When {@link #samePlaceStationsMarker} is true, then this list holds the ids of stations.
	 */
	protected List<Long> samePlaceStationIds;
	/**
	 * Subclasses check this before they build an icon; when it is true they skip the build and
	 * icon stays null.
	 */
	private boolean ignoreIconInTest = false;
	protected BitmapDescriptor icon;
	protected LatLng position;
	protected T dataDto;

	public abstract String getCaption();

	public T getDataDto() {
		return dataDto;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public abstract Long getItemId();

	public MarkerClickType getMarkerClickType() {
		MarkerClickType type;
		// The checks run in priority order: a server cluster wins even when it also has same-place
		// ids, and UNKNOWN is reached only when there is no data object.
		if (isServerCluster) {
			type = MarkerClickType.SERVER_CLUSTER;
		} else if (samePlaceStationsMarker) {
			type = MarkerClickType.MANY_STATIONS;
		} else if (hasData()) {
			type = MarkerClickType.SINGLE_STATION;
		} else {
			type = MarkerClickType.UNKNOWN;
		}
		return type;
	}

	@Override
	public LatLng getPosition() {
		return position;
	}

	public List<Long> getSamePlaceStationIds() {
		return samePlaceStationIds;
	}

	public int getServerClusterQuantity() {
		return serverCLusterQuantity;
	}

	public abstract String getSnippet();

	public abstract StationStatus getStatus();

	public abstract String getTitle();

	public abstract Class getType();

	public abstract boolean hasData();

	public abstract boolean isHasGate();

	public boolean isIgnoreIconInTest() {
		return ignoreIconInTest;
	}

	public abstract boolean isManaged();

	public abstract boolean isReserved();

	public boolean isSamePlaceStationsMarker() {
		return samePlaceStationsMarker;
	}

	public boolean isServerCluster() {
		return isServerCluster;
	}

	public void setIgnoreIconInTest(boolean ignoreIconInTest) {
		this.ignoreIconInTest = ignoreIconInTest;
	}

	/**
	 * Setting the position of this physical object
	 */
	public void setPosition(LatLng position) {
		this.position = position;
	}

	public void setServerCLusterQuantity(int serverCLusterQuantity) {
		this.serverCLusterQuantity = serverCLusterQuantity;
	}

	public void setServerCluster(boolean serverCluster) {
		isServerCluster = serverCluster;
	}

	public abstract void setStatus(StationStatus status);

	public void setSamePlaceStationIds(List<Long> samePlaceStationIds) {
		this.samePlaceStationIds = samePlaceStationIds;
		// Setting a list always switches the marker to same-place mode, and nothing in this class
		// turns it back off.
		this.samePlaceStationsMarker = true;
	}

	public abstract void updateData(Object newData);
}
