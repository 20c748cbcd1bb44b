package com.zalvadex.mobile.android.core.service;

import static org.junit.Assert.assertEquals;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;

import org.junit.After;
import org.junit.Test;

/** A charger's new socket state, pushed over the web socket, reaches the open socket page. */
public class LiveUpdatesTest extends AppHarness {

    /** Lets the socket page's requests started by the last report answer before the page is closed. */
    @After
    public void answersArrived() throws Exception {
        settle(1500);
    }

    @Test
    public void aSocketThatFailsAndRecoversShowsItOnItsPage() throws Exception {
        StationSocketPageActivity page = openSocket(3001L);

        pushUntilShown(page, 3001L, "FAULTED", R.string.socketPageView_SocketStatus_UNAVAILABLE);
        pushUntilShown(page, 3001L, "AVAILABLE", R.string.socketPageView_SocketStatus_AVAILABLE);
    }

    @Test
    public void anotherSocketsStateLeavesThePageAsItIs() throws Exception {
        StationSocketPageActivity page = openSocket(3001L);
        pushUntilShown(page, 3001L, "CHARGING", R.string.socketPageView_SocketStatus_CHARGING);

        // the web socket is up; the socket of the next station becoming free changes nothing here
        server.setSocketStatus(3003L, "AVAILABLE");
        settle(2000);
        assertEquals(page.getString(R.string.socketPageView_SocketStatus_CHARGING), page.socketStatusText.getText().toString());
    }

    private StationSocketPageActivity openSocket(long socketId) throws Exception {
        launchLoggedIn();
        publish(new StationSocketPageEvent(2001L, socketId));
        StationSocketPageActivity page = waitForActivity(StationSocketPageActivity.class);
        String available = page.getString(R.string.socketPageView_SocketStatus_AVAILABLE);
        waitFor(() -> page.socketStatusText != null && available.contentEquals(page.socketStatusText.getText()), "the socket shown as available");
        return page;
    }

    /**
     * The charger reports the state; it is reported again each second until the page shows it,
     * as the app's web socket may still be connecting when the first report goes out.
     */
    private void pushUntilShown(StationSocketPageActivity page, long socketId, String state, int shownAs) throws Exception {
        String expected = page.getString(shownAs);
        long[] next = {0};
        waitFor(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                server.setSocketStatus(socketId, state);
                next[0] = System.currentTimeMillis() + 1000;
            }
            return expected.contentEquals(page.socketStatusText.getText());
        }, "the socket shown as " + expected);
    }
}
