/*
 * A base fragment for screens that react to app events. It is marked alive from onCreate until
 * onDestroy, which AliveObjectFilter reads through isAlive. It subscribes to the event service in
 * onResume and unsubscribes in onPause, so events arrive only while it is resumed. After its view
 * is created it binds annotated views. When started inside a MainActivityController, it reports
 * itself to the left drawer menu. A socket-reconnected event is reposted to the main looper and
 * ends in the subclass's onSocketReconnected.
 */
package com.zalvadex.mobile.android.core.inject;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.mvvm.feature.main.MainActivityController;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.event.lifecycle.LifecycleObject;
import com.zalvadex.mobile.core.event.service.WebSocketEvent;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.driver.core.model.WebSocketEventType;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Base fragment with injected members that listens to events while resumed.
 */

public abstract class InjectedFragment extends Fragment implements LifecycleObject {

    /**
     * Read by AliveObjectFilter through isAlive() to decide whether the handler may receive
     * events.
     */
    boolean isAlive = false;

    /**
     * Stays null when the host activity is not a MainActivityController, so onStart skips the
     * drawer update.
     */
    protected MainActivityController mainActivityController;

    @Inject
    protected ApplicationDisplayFactory applicationDisplayFactory;

    /**
     * Must be injected before onResume or onPause run, since both call it without a null check.
     */
    @Inject
    protected AndroidSystemServiceLocator systemServiceLocator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof MainActivityController) {
            mainActivityController = (MainActivityController) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the subscribe in onResume; without it a paused fragment would keep receiving
        // events.
        systemServiceLocator.getEventService().unsubscribe(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        systemServiceLocator.getEventService().subscribe(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mainActivityController != null) {
            mainActivityController.getLeftSideDrawerMenu().onNewSelectedFragment(this);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Ignores every event type except SOCKET_RECONNECTED. Posting to the main looper runs
     * onSocketReconnected on the UI thread, whatever thread delivered the event.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onWebSocketEvent(WebSocketEvent event) {
        if (event.getEventType() == WebSocketEventType.SOCKET_RECONNECTED) {
            new android.os.Handler(Looper.getMainLooper()).post(this::onSocketReconnected);
        }
    }

    public abstract void onSocketReconnected();

    @Override
    public boolean isAlive() {
        return isAlive;
    }
}
