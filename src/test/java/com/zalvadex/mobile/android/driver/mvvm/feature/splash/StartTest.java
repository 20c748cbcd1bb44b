package com.zalvadex.mobile.android.driver.mvvm.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start checks the app version and the session, then opens the main screen. */
public class StartTest extends AppHarness {

    /** A guest starts the app: version and data check pass, the home page opens, notifications are asked for. */
    @Test
    public void guestStartOpensTheHomePageAndAsksForNotifications() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);

        Activity main = launchToMain();

        assertTrue(main instanceof MainActivity);
        assertFalse(authentication().isLoggedIn());
        // the start stored what the server sent
        assertEquals("Stand-in Charging Network", ZalvadexApplication.getConfigModule(app).getSystemServiceLocator()
                .getServiceProviderManager().getServiceProvider().getName());
        assertTrue(ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getAppInitializationStatus().isAppReady());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Without the server the splash says the data can't be fetched, and its button leaves the app. */
    @Test
    public void unreachableServerShowsAnErrorAndExits() throws Exception {
        server.close();
        Activity splash = startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the error dialog");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button1).performClick();
        waitFor(splash::isFinishing, "the splash to close");

        assertFalse(started.stream().anyMatch(c -> c.get() instanceof MainActivity));
    }

    /** A link that needs a logged-in driver opens the main screen for a guest, not its target. */
    @Test
    public void targetNeedingLoginOpensMainForAGuest() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtra("overriding_intent", new Intent(app, ProfilePageActivity.class));
        launch.putExtra("overriding_intent_requires_auth", true);
        Activity splash = startActivity(launch);

        Activity next = waitForActivity(a -> a != splash, "the screen after the splash");
        waitFor(() -> contentPage(next) instanceof HomePageFragment, "the home page");

        assertTrue(next instanceof MainActivity);
        assertFalse(started.stream().anyMatch(c -> c.get() instanceof ProfilePageActivity));
        assertNotNull(contentPage(next));
    }
}
