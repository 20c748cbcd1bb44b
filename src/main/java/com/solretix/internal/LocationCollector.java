package com.solretix.internal;

/**
 * Keeps the newest location fix, for the device data sent with a challenge.
 */
final class LocationCollector implements LocationReceiver {
    private LocationData latest;

    @Override
    public void onLocationReceived(LocationData locationData) {
        latest = locationData;
    }
}
