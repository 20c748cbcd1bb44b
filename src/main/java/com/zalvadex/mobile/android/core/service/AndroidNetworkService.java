/*
 * Watches connectivity broadcasts and reports which kind of network is active. The constructor
 * registers a receiver on the application context. On each broadcast, that receiver calls
 * getConnectionType and publishes the result on the event bus. getConnectionType reads the active
 * NetworkInfo from the ConnectivityManager and maps its type onto NetworkConnectionType; for
 * mobile it also maps the subtype through mobileType. isConnected reads the same info but gives
 * only a yes or no.
 */
package com.zalvadex.mobile.android.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.NetworkConnectionChangeEvent;
import com.zalvadex.mobile.core.model.NetworkConnectionType;
import com.zalvadex.mobile.core.service.NetworkService;

import net.engio.mbassy.bus.MBassador;

/**
 * The app's NetworkService on Android. Each connectivity broadcast, the first one right after
 * registering included, is published as a NetworkConnectionChangeEvent with the connection type.
 */
public class AndroidNetworkService implements NetworkService {

    private final ConnectivityManager connectivityManager;
    private final MBassador<Event<?>> eventBus;

    public AndroidNetworkService(Context context, MBassador<Event<?>> eventBus) {
        this.eventBus = eventBus;
        // Both the receiver and the system service use the application context, so neither is tied
        // to the lifetime of the passed context, such as an Activity.
        Context appContext = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The type is read from the ConnectivityManager at the moment the broadcast is
                // handled, not taken from the intent's extras.
                AndroidNetworkService.this.eventBus.publish(new NetworkConnectionChangeEvent(getConnectionType()));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and that reads as not
        // connected.
        return info != null && info.isConnected();
    }

    NetworkConnectionType getConnectionType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is not connected, for example one still connecting, gives
        // TYPE_NONE, the same as no network at all.
        if (info == null || !info.isConnected()) {
            return NetworkConnectionType.TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkConnectionType.TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkConnectionType.TYPE_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // Only mobile is split by radio technology. Any other transport, such as Bluetooth
                // or VPN, falls to TYPE_UNKNOWN.
                return mobileType(info.getSubtype());
            default:
                return NetworkConnectionType.TYPE_UNKNOWN;
        }
    }

    /**
     * Groups telephony subtypes into generations. For example, NETWORK_TYPE_EDGE gives TYPE_2G,
     * NETWORK_TYPE_HSPAP gives TYPE_3G, and NETWORK_TYPE_NR gives TYPE_4G just as LTE does. A
     * subtype not listed here, such as NETWORK_TYPE_UNKNOWN, gives TYPE_UNKNOWN.
     */
    private static NetworkConnectionType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkConnectionType.TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NetworkConnectionType.TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkConnectionType.TYPE_4G;
            default:
                return NetworkConnectionType.TYPE_UNKNOWN;
        }
    }
}
