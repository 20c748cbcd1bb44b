/*
 * Hosts the recently visited page fragment in a container with an Up arrow. When a
 * FindStationPageEvent reaches it over the event bus, it forwards the event to MainActivity and
 * closes. onCreate adds the fragment only on a first start. The bus handler delays delivery
 * through an application-wide lifecycle callback, and the Up item behaves like back.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.driver.core.event.page.FindStationPageEvent;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Shows the recently visited places and stations on a page of their own. A place picked here is
 * shown on the main screen's station finder.
 */
public class RecentPageActivity extends ApiAwareActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class asks to abort, no layout is inflated and no fragment is added.
        if (shouldAbortCreation()) return;

        setContentView(R.layout.activity_recent_page);
        setTitle(R.string.menu_item_recent);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A recreated activity already has its page back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_recent_page_container, new RecentlyVisitedPageFragment())
                    .commit();
        }
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // Tells the base class that this page needs no logged-in user.
        return false;
    }

    /**
     * Left empty, because nothing on this page reacts to the API going online or offline.
     */
    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiOnline) {
    }

    /**
     * The main screen takes bus events only while it is in front, so the picked place is handed to
     * it once it is resumed again, and this page closes.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onFindStationPage(final FindStationPageEvent event) {
        // The bus can call the handler off the UI thread, so the callback registration and
        // finish() are posted to the UI thread.
        runOnUiThread(() -> {
            // Without an injected systemServiceLocator, the event is dropped and the page stays
            // open.
            if (systemServiceLocator == null) return;
            final Application application = getApplication();
            // The callback is registered on the Application rather than on this activity. It
            // therefore outlives this page and still sees MainActivity resume after finish().
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    if (activity instanceof MainActivity) {
                        // Unregistering before publishing means the event goes out only once, on
                        // the first MainActivity resume. It is sent through that activity's own
                        // event service.
                        application.unregisterActivityLifecycleCallbacks(this);
                        ((MainActivity) activity).systemServiceLocator.getEventService().publish(event);
                    }
                }

                @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { }
                @Override public void onActivityStarted(@NonNull Activity activity) { }
                @Override public void onActivityPaused(@NonNull Activity activity) { }
                @Override public void onActivityStopped(@NonNull Activity activity) { }
                @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
                @Override public void onActivityDestroyed(@NonNull Activity activity) { }
            });
            // finish() is called after registration, so a MainActivity that resumes as this page
            // closes is already being watched.
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the Up arrow enabled in onCreate. It acts as back, and returning true
        // marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
