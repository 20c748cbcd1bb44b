/*
 * Builds map and legend pin images through AndroidMapPinFactory and keeps each one once it is
 * built, as a process-wide singleton. init must run before get returns anything but null, and
 * later calls to init are ignored. A map pin is chosen first by the maintenance flag, then from
 * one of eight caches picked by the taxi, managed and two-outlet flags, then by status and by the
 * available-outlet count drawn as its text. Legend bitmaps follow a fixed order of flags and
 * otherwise fall back to one bitmap per status. Nothing here empties the caches.
 */
package com.zalvadex.mobile.android.driver.view.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.factory.AndroidMapPinFactory;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.driver.core.service.DriverApplicationServiceLocator;
import com.google.android.gms.maps.model.BitmapDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides the different pins for the app, with caching so they won't be initialized again and again.
 */
public class MapPinProvider {
	private static MapPinProvider instance;
	/**
	 * See {@link StationStatus}
	 */
	Map<StationStatus, SparseArray<BitmapDescriptor>> pinsCache = new HashMap<>();
	/**
	 * Together with pinsCache these make eight caches, one for each mix of the taxi, managed and
	 * two-outlet flags; each maps a status to pins keyed by available-outlet count.
	 */
	Map<StationStatus, SparseArray<BitmapDescriptor>> thirdPartyPins = new HashMap<>();
	Map<StationStatus, SparseArray<BitmapDescriptor>> l2Pins = new HashMap<>();
	Map<StationStatus, SparseArray<BitmapDescriptor>> thirdPartyL2Pins = new HashMap<>();
	Map<StationStatus, SparseArray<BitmapDescriptor>> taxiPins = new HashMap<>();
	Map<StationStatus, SparseArray<BitmapDescriptor>> taxiL2Pins = new HashMap<>();
	Map<StationStatus, SparseArray<BitmapDescriptor>> taxi3rdPartyPins = new HashMap<>();
	Map<StationStatus, SparseArray<BitmapDescriptor>> taxiL23rdPartyPins = new HashMap<>();
	/**
	 * Single pins built on first use: replacement pins per managed flag, and maintenance pins per
	 * managed and two-outlet flag.
	 */
	BitmapDescriptor markedForReplacementPin = null;
	BitmapDescriptor markedForReplacementPinNotManaged = null;
	BitmapDescriptor maintenancePin = null;
	BitmapDescriptor maintenancePinL2 = null;
	BitmapDescriptor maintenancePinNotManaged = null;
	BitmapDescriptor maintenancePinL2NotManaged = null;

	AndroidMapPinFactory androidMapPinFactory;

    /**
     * The bitmaps of the pins shown in the legend
     */
	Map<StationStatus, Bitmap> legendPinsCache = new HashMap<>();
	Bitmap legendInMaintenance;
	Bitmap legendReplacement;
	Bitmap legendNotManaged;
	Bitmap legendL2;
	Bitmap legendTaxi;

	private MapPinProvider(Context context, DriverApplicationServiceLocator applicationServiceLocator) {
		// The factory is created once here and used for every pin and bitmap this provider
		// returns.
		androidMapPinFactory = new AndroidMapPinFactory(context, applicationServiceLocator);
	}

	/**
	 * One pin is built for each mix of twoOutlets and managed and then reused on later calls.
	 */
	private BitmapDescriptor getInMaintenancePin(boolean managed, boolean twoOutlets) {
		// All four share one drawable and UNKNOWN status, so a station's real status never changes
		// its maintenance pin.
		if (!managed) {
			if (twoOutlets) {
				if (maintenancePinL2NotManaged == null) {
					maintenancePinL2NotManaged = androidMapPinFactory.createIconMarker(R.drawable.ic_build_black_24dp, StationStatus.UNKNOWN, twoOutlets, managed, false);
				}
				return maintenancePinL2NotManaged;
			}
			if (maintenancePinNotManaged == null) {
				maintenancePinNotManaged = androidMapPinFactory.createIconMarker(R.drawable.ic_build_black_24dp, StationStatus.UNKNOWN, twoOutlets, managed, false);
			}
			return maintenancePinNotManaged;
		}
		if (twoOutlets) {
			if (maintenancePinL2 == null) {
				maintenancePinL2 = androidMapPinFactory.createIconMarker(R.drawable.ic_build_black_24dp, StationStatus.UNKNOWN, twoOutlets, managed, false);
			}
			return maintenancePinL2;
		} else {
			if (maintenancePin == null) {
				maintenancePin = androidMapPinFactory.createIconMarker(R.drawable.ic_build_black_24dp, StationStatus.UNKNOWN, twoOutlets, managed, false);
			}
			return maintenancePin;
		}
	}

	private Bitmap getLegendInMaintenancePin() {
		if (legendInMaintenance == null) {
			legendInMaintenance = androidMapPinFactory.createIconBitmap(R.drawable.ic_build_black_24dp, StationStatus.UNKNOWN, true);
		}
		return legendInMaintenance;
	}

	private Bitmap getLegendL2Pin() {
		if (legendL2 == null) {
			legendL2 = androidMapPinFactory.createTaxiBitmap(StationStatus.UNKNOWN, true, true, false);
		}
		return legendL2;
	}

	private Bitmap getLegendNotManagedPin() {
		if (legendNotManaged == null) {
			legendNotManaged = androidMapPinFactory.createTaxiBitmap(StationStatus.UNKNOWN, false, false, false);
		}
		return legendNotManaged;
	}

	private Bitmap getLegendTaxiPin() {
		if (legendTaxi == null) {
			legendTaxi = androidMapPinFactory.createTaxiBitmap(StationStatus.AVAILABLE, false, true, true);
		}
		return legendTaxi;
	}

	public static void init(Context context, DriverApplicationServiceLocator applicationServiceLocator) {
		// Only the first call builds the provider; later calls with another context or locator
		// keep the existing instance.
		if (instance == null) {
			instance = new MapPinProvider(context, applicationServiceLocator);
		}
	}

	/**
	 * Pin for the Legend View.
	 */
	public Bitmap getLegendPin(StationStatus status, boolean twoOutlets, boolean managed, boolean inMaintenance, boolean isReplacementWorkflow, boolean isTaxi) {
		// Flags are checked in this order, so when twoOutlets and inMaintenance are both true the
		// legend shows the L2 bitmap, not the maintenance one.
		if (twoOutlets) {
			return getLegendL2Pin();
		} else if (inMaintenance) {
			return getLegendInMaintenancePin();
		} else if (isReplacementWorkflow) {
			return getReplacementLegendPin();
		} else if (!managed) {
			return getLegendNotManagedPin();
		} else if (isTaxi) {
			return getLegendTaxiPin();
		} else {
			// Reached only when managed is true, so status alone is the key; for example AVAILABLE
			// builds createTaxiBitmap(AVAILABLE, false, true, false) once and then reuses it.
			Bitmap pin = legendPinsCache.get(status);
			if (pin == null) {
				pin = androidMapPinFactory.createTaxiBitmap(status, false, managed, false);
				legendPinsCache.put(status, pin);
			}
			return pin;
		}
	}

	public BitmapDescriptor getPin(int outletsAvailable, StationStatus status, boolean isManaged, boolean inMaintenance, boolean isTaxi, boolean twoOutlets) {
		// Maintenance returns before status and count are looked at, so outletsAvailable has no
		// effect on those pins.
		if (inMaintenance) {
			return getInMaintenancePin(isManaged, twoOutlets);
		}
		BitmapDescriptor pin;
		Map<StationStatus, SparseArray<BitmapDescriptor>> cacheToUse;
		// Example: getPin(3, AVAILABLE, true, false, false, false) picks pinsCache, then its
		// AVAILABLE array, then slot 3; on a miss the factory draws "3" as the marker text and the
		// pin is stored in that slot.
		if (isTaxi) {
			if (isManaged) {
				cacheToUse = twoOutlets ? taxiL2Pins : taxiPins;
			} else {
				cacheToUse = twoOutlets ? taxiL23rdPartyPins : taxi3rdPartyPins;
			}
		} else if (isManaged) {
			cacheToUse = twoOutlets ? l2Pins : pinsCache;
		} else {
			cacheToUse = twoOutlets ? thirdPartyL2Pins : thirdPartyPins;
		}
		SparseArray<BitmapDescriptor> pins = cacheToUse.get(status);
		if (pins == null) {
			pins = new SparseArray<>();
			cacheToUse.put(status, pins);
		}
		pin = pins.get(outletsAvailable);
		if (pin == null) {
			pin = androidMapPinFactory.createTextMarker(String.valueOf(outletsAvailable), status, twoOutlets, isManaged, isTaxi);
			pins.put(outletsAvailable, pin);
		}
		return pin;
	}

	public Bitmap getReplacementLegendPin() {
		if (legendReplacement == null) {
			// Uses the same " ! " text as getReplacementPin and is built once with UNKNOWN status.
			legendReplacement = androidMapPinFactory.createTextBitmap(" ! ", StationStatus.UNKNOWN, false, true);
		}
		return legendReplacement;
	}

	public BitmapDescriptor getReplacementPin(StationStatus stationStatus, boolean managed) {
		// One cached pin for each managed flag, always drawn without the two-outlet or taxi
		// variants.
		if (!managed) {
			if (markedForReplacementPinNotManaged == null) {
				markedForReplacementPinNotManaged = androidMapPinFactory.createTextMarker(" ! ", stationStatus, false, managed, false);
			}
			return markedForReplacementPinNotManaged;
		}
		if (markedForReplacementPin == null) {
			markedForReplacementPin = androidMapPinFactory.createTextMarker(" ! ", stationStatus, false, managed, false);
		}
		return markedForReplacementPin;
	}

	public static MapPinProvider get() {
		// Returns null until init has run.
		return instance;
	}
}
