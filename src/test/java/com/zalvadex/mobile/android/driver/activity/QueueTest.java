package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity;
import com.zalvadex.mobile.android.driver.fragment.queue.ErrorQueueFragment;
import com.zalvadex.mobile.android.driver.fragment.queue.JoinQueueFragment;
import com.zalvadex.mobile.android.driver.fragment.queue.StatusQueueFragment;
import com.zalvadex.mobile.android.driver.fragment.queue.SuccessQueueFragment;
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto;
import com.zalvadex.mobile.driver.core.event.page.QueuePageEvent;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The queue of a site, opened from the site's station list as a tap on the map opens it:
 * join for a connector, see the status, leave; a freed socket offered and accepted; and the error
 * screen for a site without queues.
 */
public class QueueTest extends AppHarness {

    @Test
    public void theDriverJoinsTheQueueOfASiteSeesTheStatusAndLeaves() throws Exception {
        Activity main = launchLoggedIn();
        // Max, the driver's member, is already waiting there: the driver joins as the second
        memberJoinsTheQueueOfMarketHall();
        QueueActivity queue = openQueue(main, "Market Hall Garage", 2L);
        StatusQueueFragment status = joinForTheConnector(queue);
        waitFor(() -> status.getView() != null, "the queue status");
        assertTrue(textIn(status.getView()), textIn(status.getView()).contains(app.getString(R.string.queue_status_description_1, "2")));
        // the count stands in the status's description line, apart from the control that leaves the queue
        TextView drivers = status.getView().findViewById(R.id.queue_status_description_3);
        assertEquals(app.getString(R.string.queue_status_description_1, "2"), drivers.getText().toString());

        // leaving closes the queue; the site offers joining again
        status.getBinding().timeView.performClick();
        waitFor(queue::isFinishing, "the queue screen closed after leaving");
        QueueActivity again = openQueue(main, "Market Hall Garage", 2L);
        waitForFragment(again, JoinQueueFragment.class);
    }

    @Test
    public void aFreedSocketIsOfferedToTheDriverWaitingAndAccepted() throws Exception {
        Activity main = launchLoggedIn();
        QueueActivity queue = openQueue(main, "Market Hall Garage", 2L);
        joinForTheConnector(queue);

        // a car leaves Market Hall 1: its socket is offered, and the queue page (as the menu's queue item opens it) shows the offer
        server.setSocketStatus(3004, "AVAILABLE");
        SiteChargingQueueStatusDto mine = new SiteChargingQueueStatusDto();
        mine.setSiteId(2L);
        mine.setSiteName("Market Hall Garage");
        publish(new QueuePageEvent(mine));
        QueueActivity offer = (QueueActivity) waitForActivity(a -> a instanceof QueueActivity && a != queue, "the queue screen");
        SuccessQueueFragment success = waitForFragment(offer, SuccessQueueFragment.class);
        waitFor(() -> success.getView() != null && textIn(success.getView()).contains("Market Hall 1"), "the offered charger");

        success.getView().findViewById(R.id.accept_btn).performClick();
        StationSocketPageActivity socket = waitForActivity(StationSocketPageActivity.class);
        assertEquals(3004L, socket.getIntent().getLongExtra("socketId", -1));
    }

    @Test
    public void aSiteWithoutQueuesShowsTheErrorScreen() throws Exception {
        Activity main = launchLoggedIn();
        QueueActivity queue = openQueue(main, "Harbour Square", 1L);
        ErrorQueueFragment error = waitForFragment(queue, ErrorQueueFragment.class);
        waitFor(() -> error.getView() != null, "the error screen");
        assertTrue(textIn(error.getView()).contains(app.getString(R.string.queue_error_no_chargers)));
        assertEquals(0, queue.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JoinQueueFragment).count());
    }

    @Test
    public void theStatusScreenReplacesTheJoinScreen() throws Exception {
        QueueActivity queue = openQueue(launchLoggedIn(), "Market Hall Garage", 2L);
        joinForTheConnector(queue);
        assertEquals(0, queue.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JoinQueueFragment).count());
    }

    /** Max logs in on his own phone and joins the queue of Market Hall Garage for its connector. */
    private void memberJoinsTheQueueOfMarketHall() throws Exception {
        // a client of its own: the app's cookies stay the driver's
        HttpClient phone = HttpClient.newHttpClient();
        String api = "http://" + server.address() + "/apiServer/";
        HttpResponse<String> login = phone.send(HttpRequest.newBuilder(URI.create(api + "j_spring_security_check_driver"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("j_username=max.member%40example.com&j_password=Member123%21")).build(),
                HttpResponse.BodyHandlers.ofString());
        String session = login.headers().firstValue("Set-Cookie").orElseThrow().split(";")[0];
        HttpResponse<String> join = phone.send(HttpRequest.newBuilder(URI.create(api + "secured/joinQueue/site/2/connector-type/TYPE_2_MENNEKES"))
                .header("Cookie", session).POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        assertTrue(join.body(), join.body().contains("\"positionInQueue\":1"));
    }

    /** Opens the site's station list as the map does, then its queue menu item. */
    private QueueActivity openQueue(Activity from, String siteName, long siteId) throws Exception {
        List<Activity> before = new ArrayList<>();
        started.forEach(controller -> before.add(controller.get()));
        FindStationOrSiteSelectionPageActivity.openSite(from, siteName, siteId, false, true);
        FindStationOrSiteSelectionPageActivity site = (FindStationOrSiteSelectionPageActivity) waitForActivity(
                a -> a instanceof FindStationOrSiteSelectionPageActivity && !before.contains(a), "the site's stations");
        settle(500);
        shadowOf(site).clickMenuItem(R.id.activity_menu_site_queue);
        return (QueueActivity) waitForActivity(a -> a instanceof QueueActivity && !before.contains(a), "the queue screen");
    }

    /** Joins the queue of Market Hall Garage for the connector it offers. */
    private StatusQueueFragment joinForTheConnector(QueueActivity queue) throws Exception {
        JoinQueueFragment join = waitForFragment(queue, JoinQueueFragment.class);
        waitFor(() -> join.getView() != null && join.getView().findViewById(R.id.queue_socket_btn) != null, "a connector to queue for");
        assertTrue(textIn(join.getView()).contains("Market Hall Garage"));
        join.getView().findViewById(R.id.queue_socket_btn).performClick();
        return waitForFragment(queue, StatusQueueFragment.class);
    }

    private <T extends Fragment> T waitForFragment(QueueActivity queue, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment fragment : queue.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        }, type.getSimpleName());
        return type.cast(found[0]);
    }
}
