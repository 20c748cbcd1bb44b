/*
 * Receives Firebase Cloud Messaging callbacks. It turns incoming notifications into station
 * actions or bus events, and hands refreshed push tokens to TokenService and to a local broadcast.
 * The service locators are injected in onCreate, before either message callback runs.
 */
package com.zalvadex.mobile.core.service;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.event.PushNotificationEvent;
import com.zalvadex.mobile.core.event.SmartChargingDefaultPageEvent;
import com.zalvadex.mobile.core.model.api.enums.EventType;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

public class ZalvadexFirebaseMessagingService extends FirebaseMessagingService {
    private static String TAG = "DFMS";

    /**
     * Intent action of the local token broadcast; receivers register a filter for this action and
     * read the token from the "token" extra.
     */
    public static String BROADCAST_INTENT_ID = "tokenReceiver";

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Override
    public void onCreate() {
        super.onCreate();
        ZalvadexApplication app = (ZalvadexApplication) getApplication();
        // Injection happens here because the system creates this service itself, so nothing can
        // pass dependencies to a constructor.
        ZalvadexApplication.getAppComponent().injectZalvadexFirebaseMessagingService(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Messages without a notification part, that is data-only messages, are ignored.
        if (message.getNotification() != null && message.getData() != null) {
            Log.d(TAG, "Message Notification Body: " + message.getNotification().getBody());

            String action = message.getNotification().getClickAction();
            if (action != null) {
                // A click action that does not exactly match an EventType constant name is
                // handled as a plain notification.
                EventType eventType;
                // valueOf matches only an exact constant name, so a click action that does not
                // match leaves eventType null and falls through to the plain notification event.
                try {
                    eventType = EventType.valueOf(action);
                } catch (IllegalArgumentException e) {
                    eventType = null;
                }
                String stationId = message.getData().get("stationId");

                // The station is opened only when stationId is present and parses as a long. A
                // station message without stationId is shown as a plain notification.
                if (eventType == EventType.SEND_STATION_TO_DEVICE && stationId != null) {
                    Long sid = Long.valueOf(stationId);
                    applicationServiceLocator.getStationService().openStationSocketById(sid);
                }
                else if (eventType == EventType.SMART_CHARGING_ACTIVATION_PROMPT) {
                    // The socketId value is parsed as a long and sent on the bus as the id of the
                    // page event.
                    String socketId = message.getData().get("socketId");
                    systemServiceLocator.getEventService().publish(new SmartChargingDefaultPageEvent(Long.parseLong(socketId)));
                }
                else {
                    systemServiceLocator.getEventService().publish(new PushNotificationEvent(message.getNotification().getBody()));
                }
            }
            else {
                systemServiceLocator.getEventService().publish(new PushNotificationEvent(message.getNotification().getBody()));
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // When the locator has not been injected, only TokenService is skipped; the broadcast
        // below is still sent.
        if (systemServiceLocator != null) {
            systemServiceLocator.getTokenService().onNewToken(token);
        }

        Intent intent = new Intent(BROADCAST_INTENT_ID);

        // LocalBroadcastManager delivers the intent only inside this app's process, to receivers
        // registered for BROADCAST_INTENT_ID.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        intent.putExtra("token", token);
        manager.sendBroadcast(intent);
    }
}
