package com.solretix.internal;

/**
 * Gets each location fix that LocationUpdateListener hears of.
 */
interface LocationReceiver {
    void onLocationReceived(LocationData locationData);
}
