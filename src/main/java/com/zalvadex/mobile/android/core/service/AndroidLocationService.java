/*
 * Tracks the device position through Google Play services, using the platform LocationManager's
 * GPS cache as a fallback, and passes each accepted fix to registered listeners, the ready
 * callback and the event bus. getLocation or requestLocation stores the caller's activity and
 * reads a cached fix. startLocationWatch connects the GoogleApiClient, and its onConnected builds
 * the LocationRequest, checks system settings and registers this object for fused updates
 * delivered to onLocationResult. Every candidate fix is compared by isBetterLocation against the
 * shared location field before it replaces it. Permission prompts, settings dialogs and Play
 * services errors are raised on the stored activity, which is held only through a weak reference.
 */
package com.zalvadex.mobile.android.core.service;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.zalvadex.mobile.android.core.utils.AndroidReflectionToStringBuilder;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.LocationChangeEvent;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.service.LocationService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.bus.MBassador;

/**
 * This class concerns getting the geographical location of this Android facility, and implements an {@link LocationService}
 */
public class AndroidLocationService extends LocationCallback implements LocationService, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	
	/**
	 * Starts with a null referent so every get() is safe to call before an activity has been
	 * supplied; getLocation and requestLocation replace it on each call.
	 */
	private WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(null);
	private LocationRequest locationRequest;
	private static final String TAG = AndroidLocationService.class.getSimpleName();
	/**
	 * Sixty seconds in milliseconds; isBetterLocation treats a time gap beyond this as decisive
	 * regardless of accuracy.
	 */
	static final long MIN_TIME_INTERVAL = 60000;
	public static final int PERMISSIONS_REQUEST_ACCESS_LOCATION = 0;
	public static final int REQUEST_CHECK_SETTINGS = 1000;
	LocationPreparationCallback locationReadyCallback;
	public static final int REQUEST_GOOGLE_PLAY_SERVICES = 1972;
	protected final MBassador<Event<?>> eventBus;
	protected LocationManager locationManager;
	protected Context context;
	private List<ZalvadexLocationListener> locationListenerList = new ArrayList<>();
	/**
	 * Set after the first runtime permission request and never cleared here, so later calls
	 * neither prompt again nor run their callback until permission is granted.
	 */
	private boolean requestLocationPermissionLock = false;
	private GoogleApiClient googleApiClient;
	/**
	 * Lets checkLocationSettings show the resolution dialog only once unless a caller forces it
	 * with promptForResolution.
	 */
	public boolean wasLocationPromptShown = false;
	/**
	 * Best fix accepted so far, shared by onLocationResult, requestLocation and both getLocation
	 * variants; it stays null until the first accepted fix.
	 */
	LocationDto location;

	public AndroidLocationService(Context context, MBassador<Event<?>> eventBus) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.context = context;
		this.eventBus = eventBus;
		// The client is only built here; connecting, and therefore any fused updates, starts in
		// startLocationWatch.
		googleApiClient = new GoogleApiClient.Builder(context)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

	}

	/**
	 * Request the user's permission to access the device's GPS and Network location.
	 * @param activity
	 * @param callback
	 * @return will return a boolean according to permission's status (true for 'have permission' and false otherwise
	 */
	private boolean checkLocationPermissions(Activity activity, Handler.Callback callback) {
		// Runs the callback synchronously when permission is effectively held, and returns true
		// only in that case; otherwise at most one system request is issued.
		boolean callCallback = false;

		boolean fineLocationPermitted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		boolean coarseLocationPermitted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		// Both fine and coarse permissions must be granted; if either is missing, the request path
		// below is taken.
		if (fineLocationPermitted && coarseLocationPermitted) {
			callCallback = true;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			    if(!requestLocationPermissionLock){
                    activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_LOCATION);
                    requestLocationPermissionLock = true;
                }
			}
		} else {
			// Below Android M, permissions are granted at install time, so the callback can run
			// directly.
			callCallback = true;
		}
		if (callCallback) {
			// Callers ignore the Message argument, so null is passed.
			callback.handleMessage(null);
			return true;
		}
		return false;
	}

	/**
	 * Constructs a {@link LocationDto} from an {@link Location} object.
	 * @param location
	 * @return
	 */
	private LocationDto convertLocationToLocationDto(Location location) {
		LocationDto ret = new LocationDto();
		ret.setLatitude(location.getLatitude());
		ret.setLongitude(location.getLongitude());
		ret.setAccuracy(location.getAccuracy());
		ret.setProvider(location.getProvider());
		ret.setTime(location.getTime());
		return ret;
	}

	/**
	 * Determines whether a locaiton object is a better choice. We may not want any results that are too old, or may want to balance accuracy and location provider.
	 * @param candidate the new potential {@link Location}
	 * @param current the current {@link LocationDto} stored
	 * @return true if candidate is better then nothing or current.
	 */
	private boolean isBetterLocation(Location candidate, LocationDto current) {
		// With no stored fix, any candidate is accepted.
		if (current == null) {
			return true;
		}

		// Check whether the new location fix is newer or older
		long timeDelta = candidate.getTime() - current.getTime();
        final boolean isSignificantlyNewer =
                timeDelta > MIN_TIME_INTERVAL;
        final boolean isSignificantlyOlder =
                timeDelta < -MIN_TIME_INTERVAL;
        final boolean isNewer = timeDelta > 0;

		if (isSignificantlyNewer) {
			return true;
		} else if (isSignificantlyOlder) {
			return false;
		}

		// check the accuracy difference
		int accuracyDelta = (int) (candidate.getAccuracy() - current.getAccuracy());
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;
		boolean isFromSameProvider = candidate.getProvider().equals(current.getProvider());

		if (isMoreAccurate) {
			return true;
		} else if (isNewer && !isLessAccurate) {
			return true;
		}

		// Last chance for a newer fix that is at most 200 m worse: it must come from the same
		// provider.
		return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkLocationSettings(boolean promptForResolution) {
		// Uses the LocationRequest that is only assigned in onConnected, so this check relies on
		// the client having connected first.
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
		SettingsClient client = LocationServices.getSettingsClient(context);
		Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

		task.addOnCompleteListener(task1 -> {
			try {
				// A successful check falls through silently; only the failure codes below lead to
				// any action.
				task1.getResult(ApiException.class);
			} catch (ApiException exception) {
				switch (exception.getStatusCode()) {
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						try {
							if (activityWeakReference.get() == null) {
								return;
							}
							// The system dialog reports its result to the activity's
							// onActivityResult under REQUEST_CHECK_SETTINGS.
							if (!wasLocationPromptShown || promptForResolution) {
								ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
								resolvableApiException.startResolutionForResult(activityWeakReference.get(), REQUEST_CHECK_SETTINGS);
								wasLocationPromptShown = true;
							}

						} catch (IntentSender.SendIntentException e) {
							// If the dialog cannot be started, the ready callback still fires so
							// waiting callers are not left pending.
							notifyLocationCallback();
						} catch (ClassCastException ex) {
						}
						break;

					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						// Settings cannot be fixed from the app, so callers are told to continue
						// with whatever fix exists.
						notifyLocationCallback();
						break;
				}
			}
		});
	}

	@Override
	public LocationDto getLastKnownLocation(Context context){
		// Either permission is enough here, but only the GPS provider's cache is read; null means
		// no permission or no cached fix.
		if( ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			Location lastKnownLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if(lastKnownLocation != null){
				return this.convertLocationToLocationDto(lastKnownLocation);
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public LocationDto getLocation(Activity activity) {
		return this.getLocation(activity, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isGPSEnabled() {
		int locationMode = 0;

		try {
			// If the setting is missing, locationMode keeps 0, which equals LOCATION_MODE_OFF, so
			// the result is false. Any other mode, including network-only ones, counts as enabled.
			locationMode = Settings.Secure.getInt(context.getContentResolver(),
					"location_mode");
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}

		return locationMode != Settings.Secure.LOCATION_MODE_OFF;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNetworkEnabled() {
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Triggered upon connecting the Google GMS feature to this location feature, verifies locaiton settings (using {@link #checkLocationSettings(boolean)} and requests location updates.
	 * {@inheritDoc}
	 */
	@Override
	public void onConnected(Bundle bundle) {
		Log.d(TAG, "onConnected");
		// Asks for high-accuracy updates every 10 s, accepts them as often as every 1 s, allows
		// batching for up to 10 s, and applies no minimum distance.
		locationRequest =  new LocationRequest.Builder(10 * 1000).setPriority(com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY).setMinUpdateDistanceMeters(0).setMaxUpdateDelayMillis( 10 * 1000).setMinUpdateIntervalMillis(1000).setWaitForAccurateLocation(false).build();

		checkLocationSettings(false);
		if (activityWeakReference.get() != null) {
			// Updates are registered only when an activity is known and permission is already
			// held; a null looper makes the fused client use the calling thread's looper.
			checkLocationPermissions(activityWeakReference.get(), message -> {
				try {
					LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, this, null);
				} catch (SecurityException e) {
					e.printStackTrace();
				}
				return false;
			});
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d("onConnectionFailed", AndroidReflectionToStringBuilder.buildString(connectionResult));

		// Error dialogs need a live activity, so nothing is shown after it has been collected or
		// while it is finishing.
		if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
			GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
			// first bring up the system prompt for installing/updating/removing Google Play services
			int result = googleApiAvailability.isGooglePlayServicesAvailable(activityWeakReference.get());
			if (result != ConnectionResult.SUCCESS) {
				if (googleApiAvailability.isUserResolvableError(result)) {
					Dialog errorDialog = googleApiAvailability.getErrorDialog(activityWeakReference.get(), result, REQUEST_GOOGLE_PLAY_SERVICES);
					if (errorDialog != null) {
						// Dismissing the Play services dialog finishes the activity, so the screen
						// cannot continue without a usable location service.
						errorDialog.setOnDismissListener(dialog -> {
							if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
								activityWeakReference.get().finish();
							}
						});
						errorDialog.show();
					}
				}
			}
		}
	}

	@Override
	public void onLocationResult(LocationResult locationResult) {
		if (locationResult == null){
			return;
		}
		LocationDto locationRet = null;

		// Each fix in the batch is tested against the current best, so the last improving fix in
		// the batch wins.
		for (Location loc: locationResult.getLocations()) {
			if ((loc != null) && (isBetterLocation(loc, this.location))) {
				locationRet = this.convertLocationToLocationDto(loc);
				this.location = locationRet;
			}
		}
		// The ready callback fires whenever any fix is stored, even if this batch brought nothing
		// better.
		if (this.location != null) {
			notifyLocationCallback();
		}

		for (ZalvadexLocationListener listener : locationListenerList) {
			// locationRet is null when no fix in this batch improved on the stored one, so
			// listeners can receive null while the event below carries the stored fix.
			listener.locationChanged(locationRet);
		}

		this.eventBus.publish(new LocationChangeEvent(this.location));
	}

	/**
	 * Will determine the last known location. Will first use the fused location API and fall back to using Android's {@link LocationManager#GPS_PROVIDER} and emit the location.
	 * @param activity
	 * @return will return true if the location permissions are granted, false otherwise.
	 */
	@Override
	public boolean requestLocation(Activity activity) {
		// Stored before the permission check so that later settings and error dialogs can use this
		// activity.
		activityWeakReference = new WeakReference<>(activity);
		return checkLocationPermissions(activity, message -> {
			try {
				// The fused cache is only queried while the client is connected; otherwise the GPS
				// cache is tried.
				Location location = googleApiClient.isConnected() ? LocationServices.FusedLocationApi.getLastLocation(googleApiClient) : null;
				if (location == null) {
					location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				}
				if (location == null && this.location == null) {
					// With no cached fix anywhere, continuous updates are started so a fix arrives
					// later through onLocationResult.
					startLocationWatch();
				}

				if ((location != null) && (isBetterLocation(location, this.location))) {
					this.location = convertLocationToLocationDto(location);
				}

				if (this.location != null) {
					notifyLocationCallback();
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			return false;
		});
	}

	/**
	 * Start the {@link GoogleApiClient} to connect and poll Location Information
	 */
	@Override
	public void startLocationWatch() {
		// While a connection is in progress nothing is done, because onConnected will follow; an
		// already connected client runs onConnected directly to repeat the settings check and the
		// update registration.
		if (!googleApiClient.isConnecting()) {
			if (!googleApiClient.isConnected()) {
				googleApiClient.connect();
			} else {
				onConnected(null);
			}
		}
	}

	/**
	 * Stops the {@link GoogleApiClient} service, for Location Watching
	 */
	@Override
	public void stopLocationWatch() {
		if(googleApiClient != null && googleApiClient.isConnected()) {
			// Updates are removed before disconnecting, so this object stops receiving
			// onLocationResult.
			LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
			googleApiClient.disconnect();
		}
	}

	@Override
	public LocationDto getLocation(Activity activity, boolean isForCharging) {
		activityWeakReference = new WeakReference<>(activity);

		// The callback body runs synchronously when permitted, but the fused lookup completes
		// later. The value returned below may therefore be only the GPS cache or an earlier fix;
		// a better fix from the lookup goes to the listeners, as one from the updates does.
		checkLocationPermissions(activity, message -> {
			try {
				if (location == null) {
					// This GPS cache read runs synchronously, so it is the only new source that
					// can affect this call's return value.
					Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (location != null) {
						this.location = convertLocationToLocationDto(location);
					}
				}

				LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(location -> {
					if (location == null) {
						location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					}
					// As in requestLocation, having no fix from any source starts continuous
					// updates.
					if (location == null && this.location == null) {
						startLocationWatch();
					}

					if ((location != null) && (isBetterLocation(location, this.location))) {
						this.location = convertLocationToLocationDto(location);
						notifyLocationCallback();
						for (ZalvadexLocationListener listener : locationListenerList) {
							listener.locationChanged(this.location);
						}
					}
				});
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			return false;
		});

		if (this.location != null) {
			// A fix older than 30 minutes is withheld unless the caller asks for charging, which
			// accepts any stored fix.
			if (isLocationVeryOld(this.location) && !isForCharging) {
				return null;
			}
		}
		return this.location;
	}

	/**
	 * The ready callback is optional; with none set, notifications are dropped.
	 */
	private void notifyLocationCallback() {
		if (locationReadyCallback != null) {
			locationReadyCallback.onLocationReady();
		}
	}

	@Override
	public void addLocationListener(ZalvadexLocationListener listener) {
		locationListenerList.add(listener);
	}

	@Override
	public boolean canGetLocation() {
		return isGPSEnabled() || isNetworkEnabled();
	}

	public boolean isLocationVeryOld(LocationDto location) {
		// The absolute difference also treats fixes stamped more than 30 minutes in the future as
		// very old; 30 minutes is 1,800,000 ms.
		return Math.abs(System.currentTimeMillis() - location.getTime()) > TimeUnit.MINUTES.toMillis(30);
	}

	@Override
	public void onConnectionSuspended(int i) {
		Log.d("onConnectionSuspended", String.valueOf(i));
	}

	@Override
	public void removeLocationListener(ZalvadexLocationListener listener) {
		locationListenerList.remove(listener);
	}

	@Override
	public void setLocationReadyCallback(LocationPreparationCallback locationReadyCallback) {
		this.locationReadyCallback = locationReadyCallback;
	}
}
