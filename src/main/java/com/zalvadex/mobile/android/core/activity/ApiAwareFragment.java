/*
 * Fragment version of the API-aware screen. While resumed it is subscribed to the event service,
 * and on resume and on each API online or offline event it passes the current API status to the
 * subclass. It shows no dialog and always subscribes, and it forwards status work to the host
 * activity's UI thread.
 */
package com.zalvadex.mobile.android.core.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalvadex.mobile.android.core.inject.InjectedFragment;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.event.service.ApiServiceEvent;
import com.zalvadex.mobile.core.model.ApiServiceEventType;
import com.zalvadex.mobile.core.service.ApiService;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public abstract class ApiAwareFragment extends InjectedFragment {

    @Handler(filters = {@Filter(value = AliveObjectFilter.class)})
    public void onApiServiceEvent(final ApiServiceEvent apiServiceEvent) {
        ApiServiceEventType eventType = apiServiceEvent.getEventType();
        if (eventType == ApiServiceEventType.API_OFFLINE || eventType == ApiServiceEventType.API_ONLINE) {
            // A fragment with no attached activity has no UI thread to post to, so the event is
            // dropped.
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    // onDestroy clears the locator, so a runnable that runs after destruction does
                    // nothing.
                    if (systemServiceLocator == null) {
                        return;
                    }
                    // The status is read when the runnable runs rather than taken from the event.
                    ApiService apiService = systemServiceLocator.getApiService();
                    updateViewWithApiServiceStatus(apiService.isApiOnline());
                }
            });
        }
    }

    protected abstract void updateViewWithApiServiceStatus(final boolean isApiOnline);

    @Override
    public void onDestroy() {
        super.onDestroy();
        systemServiceLocator = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        systemServiceLocator.getEventService().unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onPause limits delivery to the resumed period;
        // status is applied at once because events sent while paused were missed.
        systemServiceLocator.getEventService().subscribe(this);
        updateViewWithApiServiceStatus(systemServiceLocator.getApiService().isApiOnline());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
