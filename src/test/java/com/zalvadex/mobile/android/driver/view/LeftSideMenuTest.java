/*
 * Exercises the main screen's drawer menu: which items a guest or a driver sees, where each tap
 * leads, the call-support dialog, how the menu follows queue updates pushed over the web socket,
 * and how it acts offline and at logout. Taps go through tapMenuItem, and results are awaited with
 * waitFor, waitForView and waitForActivity. Some items swap the page inside the main screen,
 * checked with contentPage, while others start an activity of their own. The queue test hooks an
 * observer onto the drawer's RecyclerView adapter to count redraws and record the thread each one
 * runs on.
 */
package com.zalvadex.mobile.android.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.activity.MemberWalletsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyVehiclesPageActivity;
import com.zalvadex.mobile.android.driver.activity.QueueActivity;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;

import com.zalvadex.mobile.core.model.api.JoinQueueResponse;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.driver.core.service.QueueService;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The left-side menu and the navigation it starts. */
public class LeftSideMenuTest extends AppHarness {

    @Test
    public void menuOpensPagesInTheMainScreenAndScreensOfTheirOwn() throws Exception {
        // The device reports telephony before the main screen starts, and the call-support step
        // below relies on it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Activity main = launchToMain();
        // a guest sees log in and sign up, and no account items
        assertNotNull(waitForView(main, R.id.drawer_menu_item_login));
        // findViewById returns null for an item that is not in the menu, which is how its absence
        // is checked.
        assertNull(main.findViewById(R.id.drawer_menu_item_vehicles));

        // on a phone, support is a call away: the dialog offers the provider's number
        tapMenuItem(main, R.id.drawer_menu_item_callSupport);
        // The tap must show its dialog at once, since the dialog is read without any wait.
        Dialog support = ShadowDialog.getLatestDialog();
        assertEquals("+31 20 555 0100", ((TextView) support.findViewById(R.id.dialog_call_support_phone1)).getText().toString());
        support.dismiss();

        tapMenuItem(main, R.id.drawer_menu_item_findStations);
        waitFor(() -> contentPage(main) instanceof FindStationPageFragment, "the find stations page");

        // Login goes through the authentication service rather than the menu, so the menu has to
        // update on its own.
        authentication().login(DRIVER_EMAIL, DRIVER_PASSWORD, false, false);
        waitFor(() -> authentication().isLoggedIn(), "the driver logged in");
        // The login item disappearing marks the switch to a driver's menu.
        waitFor(() -> main.findViewById(R.id.drawer_menu_item_login) == null, "the menu of a driver");
        assertEquals("Dana Driver", ((TextView) main.findViewById(R.id.drawer_header_user_name)).getText().toString());

        tapMenuItem(main, R.id.drawer_menu_item_favorite);
        waitFor(() -> contentPage(main) instanceof FavoritePageFragment, "the favourites page");
        // The main screen takes the chosen item's label as its title.
        assertEquals(main.getString(R.string.menu_item_favorite), main.getTitle().toString());

        tapMenuItem(main, R.id.drawer_menu_item_settings);
        waitFor(() -> contentPage(main) instanceof SettingsPageFragment, "the settings page");
        tapMenuItem(main, R.id.drawer_menu_item_memberWallets);
        // Member wallets and vehicles open activities of their own instead of replacing the page
        // inside the main screen.
        waitForActivity(MemberWalletsPageActivity.class);

        tapMenuItem(main, R.id.drawer_menu_item_vehicles);
        waitForActivity(MyVehiclesPageActivity.class);
    }

    @Test
    public void theQueueItemShowsWhenTheQueueUpdateComesOverTheWebSocket() throws Exception {
        Activity main = launchLoggedIn();
        QueueService queues = ZalvadexApplication.getConfigModule(app).getApplicationServiceLocator().getQueueService();
        RecyclerView rows = main.findViewById(R.id.drawer_options);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Android draws views on the main thread only: the menu is drawn there
        boolean[] drawnElsewhere = {false};
        // renders counts onChanged calls, so a later update can be detected when the count rises.
        int[] renders = {0};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // |= keeps the flag true once any call has come off the main thread.
                drawnElsewhere[0] |= !Looper.getMainLooper().isCurrentThread();
                renders[0]++;
            }
        });

        // the driver joins the queue of Market Hall Garage and the server pushes the update; the web
        // socket may still be connecting after log in, so the driver leaves and joins again until it comes
        long[] next = {0};
        // next starts at 0, so the first poll sends at once; after that, a new leave-and-join goes
        // out at most every 2000 ms while the wait runs.
        waitFor(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                // The join is sent from the leave's complete callback, so the two requests go in
                // order; errors from the leave go to an empty handler.
                queues.leaveSiteChargingQueue(new SimpleApiCallback<>(main).noProgress().error((type, message) -> { })
                        .complete(() -> queues.joinSiteChargingQueue(2L, SocketType.TYPE_2_MENNEKES, new SimpleApiCallback<JoinQueueResponse>(main).noProgress())));
                next[0] = System.currentTimeMillis() + 2000;
            }
            // RecyclerView binds views only for rows near the screen, so the list is scrolled to
            // its end to give rows there a view that findViewById can find.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return main.findViewById(R.id.drawer_menu_item_queue) != null;
        }, "the queue item in the menu");
        assertFalse("the menu was drawn off the main thread", drawnElsewhere[0]);
        // a further update (the driver leaves and joins again) leaves one queue row
        int shown = rows.getAdapter().getItemCount(), rendered = renders[0];
        queues.leaveSiteChargingQueue(new SimpleApiCallback<>(main).noProgress()
                .complete(() -> queues.joinSiteChargingQueue(2L, SocketType.TYPE_2_MENNEKES, new SimpleApiCallback<JoinQueueResponse>(main).noProgress())));
        // A rise in renders shows the update reached the adapter.
        waitFor(() -> renders[0] > rendered, "the next queue update in the menu");
        // The same count as before means the update replaced the queue row instead of adding a
        // second one.
        assertEquals("rows of the menu", shown, rows.getAdapter().getItemCount());

        tapMenuItem(main, R.id.drawer_menu_item_queue);
        waitForActivity(QueueActivity.class);
    }

    @Test
    public void offlineTapsStayPutAndLogoutAsksFirst() throws Exception {
        Activity main = launchLoggedIn();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline step.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With null as the active network info, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapMenuItem(main, R.id.drawer_menu_item_favorite);
        settle(500);
        // Still being on the home page after the wait means the tap was ignored.
        assertTrue("offline, the menu does not navigate", contentPage(main) instanceof HomePageFragment);
        // Restored so the logout steps that follow run online.
        shadowOf(connectivity).setActiveNetworkInfo(online);

        tapMenuItem(main, R.id.drawer_menu_item_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("log out is confirmed first", confirm);
        // The tap alone does not log out; the driver stays logged in until the positive button is
        // pressed.
        assertTrue(authentication().isLoggedIn());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !authentication().isLoggedIn(), "the driver logged out");
        waitForView(main, R.id.drawer_menu_item_login);
        // After logout the header's user part is hidden and the login item is back.
        assertFalse(main.findViewById(R.id.drawer_header_user_container).isShown());
    }
}
