package com.zalvadex.mobile.android.core.service;

import android.content.Context;
import android.os.Looper;

import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.HttpResponseEvent;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.model.HttpResponseEventType;
import com.zalvadex.mobile.core.service.AbstractSystemServiceLocator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.engio.mbassy.listener.Handler;

/**
 * Overrides {@link AbstractSystemServiceLocator} functionality to serve tasks specific to Android.
 */
@Singleton
public class AndroidSystemServiceLocator extends AbstractSystemServiceLocator {

    /**
     * Enables the WebSocket service and announces that the system services are initialized.
     */
    public void initWebSocketService(){
        // Enabled before the event is published, so handlers of SYSTEM_SERVICES_INITIALIZED see
        // the WebSocket service already on.
        webSocketService.setEnabled(true);

        getEventService().publish(new ApplicationEvent(ApplicationEventType.SYSTEM_SERVICES_INITIALIZED));
    }

    @Inject
    public AndroidSystemServiceLocator(Context context) {}

    /**
     * When our HTTP Response is of type {@link HttpResponseEventType#EXCEEDED_MULTIPLE_SESSIONS_LIMIT_RESPONSE} and the user is logged in, logs out on the main thread
     */
    @Handler
    public void onHttpResponseEvent(HttpResponseEvent event) {
        if(event.getType() == HttpResponseEventType.EXCEEDED_MULTIPLE_SESSIONS_LIMIT_RESPONSE) {
            // Only a logged-in user is logged out. Other response types are ignored.
            if (getAuthenticationService().isLoggedIn()) {
                // The logout is posted to the main looper, so it runs on the main thread whichever
                // thread delivered the event. The login check above runs on the delivering thread.
                android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                handler.post(() -> {
                    getAuthenticationService().logout(true);
                });
            }
        }
    }
}
