/*
 * Base activity that keeps its screen in step with API connectivity through an event bus. While
 * resumed it is subscribed to the event service, unless that is turned off. On each resume and
 * each API online or offline event, it re-reads the current status and calls onApiStateChanged,
 * which shows or hides the offline confirmation and passes the status on to the subclass. Status
 * work runs through runOnUiThread, and the reconnect hook through a main-looper Handler. A
 * successful logout closes every subclass except MainActivity.
 */
package com.zalvadex.mobile.android.core.activity;

import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.event.service.ApiServiceEvent;
import com.zalvadex.mobile.core.event.service.WebSocketEvent;
import com.zalvadex.mobile.core.model.ApiServiceEventType;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.driver.core.model.WebSocketEventType;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public abstract class ApiAwareActionBarActivity extends InjectedActivity {

    /**
     * When false, onPause and onResume skip unsubscribing and subscribing this activity with the
     * event service.
     */
    private boolean handleEventService = true;
    /**
     * Set when onApiStateChanged requests the offline confirmation; cleared on pause and when the
     * API is online again.
     */
    boolean wasOfflineDialogShown = false;
    public boolean wasOfflineDialogShown() {
        return wasOfflineDialogShown;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener gets a null view and sees touches only while resumed and when creation was
        // not aborted; every event still goes to normal dispatch.
        if (onTouchListener != null && !shouldAbortCreation()  && isActivityIsResumed() ) {
            onTouchListener.onTouch(null, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    protected abstract void updateViewWithApiServiceStatus(boolean isApiOnline);

    @Handler(filters = {@Filter(value = AliveObjectFilter.class)})
    public void onApiServiceEvent(ApiServiceEvent apiServiceEvent) {
        ApiServiceEventType eventType = apiServiceEvent.getEventType();
        // Other event types are ignored, and the event carries no status used here: the runnable
        // reads the API service when it runs, so the latest state is applied.
        if (eventType == ApiServiceEventType.API_OFFLINE || eventType == ApiServiceEventType.API_ONLINE) {
            runOnUiThread(() -> {
               // The activity may have died between posting and running, so a stale runnable is
               // dropped.
               if(!isAlive()) return;
                onApiStateChanged(systemServiceLocator.getApiService().isApiOnline());

            });
        }
    }

    /**
     * Runs on every resume and every status event, so while offline the confirmation can be
     * requested more than once.
     */
    protected void onApiStateChanged(boolean online) {
        if (!online) {
            systemServiceLocator.getApplicationDisplayFactory().showConfirmation(this, null);
            wasOfflineDialogShown = true;

        } else {
            wasOfflineDialogShown = false;
            systemServiceLocator.getApplicationDisplayFactory().hideLoading();

        }
        updateViewWithApiServiceStatus(online);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        systemServiceLocator = null;
        finish();
    }

    @Handler(filters = {@Filter(value = AliveObjectFilter.class)})
    public void onLogin(LoginEvent loginEvent) {
        // Only a successful logout matters; MainActivity stays open and any other subclass
        // finishes.
        if(loginEvent.getStatus() == LoginStatus.LOGOUT_SUCCESS) {
            if(!(this instanceof MainActivity)) {
                finish();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Reset so the next onResume starts with no dialog recorded; the unsubscribe pairs with
        // the subscribe in onResume.
        wasOfflineDialogShown = false;
        if (handleEventService)
            systemServiceLocator.getEventService().unsubscribe(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handleEventService)
            systemServiceLocator.getEventService().subscribe(this);
        // Events sent while paused were not received, so the current status is read and applied on
        // every resume.
        onApiStateChanged(systemServiceLocator.getApiService().isApiOnline());
    }

    @Handler(filters = {@Filter(value = AliveObjectFilter.class)})
    public void onWebSocketEvent(WebSocketEvent event) {
        if (event.getEventType() == WebSocketEventType.SOCKET_RECONNECTED) {
            // Posted to the main looper so overrides of onSocketReconnected run on the UI thread.
            new android.os.Handler(Looper.getMainLooper()).post(this::onSocketReconnected);
        }
    }

    private View.OnTouchListener onTouchListener;
    public void setHandleEventService(boolean handleEventService) {
        this.handleEventService = handleEventService;
    }
    /**
     * Ignored when creation is being aborted, which leaves any earlier listener in place.
     */
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        if (!shouldAbortCreation()) {
            this.onTouchListener = onTouchListener;
        }
    }


    /**
     * Empty hook for subclasses, called on the main thread after a socket reconnect.
     */
    public void onSocketReconnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
