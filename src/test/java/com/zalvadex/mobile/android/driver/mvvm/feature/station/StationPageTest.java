/*
 * Opens station screens against the test server and checks what they show: a station's sockets,
 * details, status and peak-time chart, a socket's price, a plan's price rows, the street view's
 * no-imagery path, and the opening-hours text. Screens are reached through NavigatorUtils, a
 * published event or a start intent, and every check waits on a condition. One test reserves a
 * socket through the API and changes another socket on the server before the station page opens,
 * so the page loads that state. The last test calls OpeningHoursHelper directly on a hand-built
 * StationDto whose day ranges come from openOn.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity;
import com.zalvadex.mobile.android.driver.activity.PricingDetailsActivity;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.android.driver.activity.StreetViewActivity;
import com.zalvadex.mobile.android.driver.service.NavigatorUtils;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.DayOfWeek;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationTimeRangeDto;
import com.zalvadex.mobile.driver.core.event.page.AccountPageEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

/** A station's page with its sockets, details and peak times; pricing details; street view. */
public class StationPageTest extends AppHarness {

    @Test
    public void stationPageShowsSocketsDetailsAndPeakTimes() throws Exception {
        Activity main = launchToMain();
        // The page is opened by id alone, so it must load the station itself and set its name as
        // the title, which is what the wait checks.
        NavigatorUtils.INSTANCE.openStationByIdPage(2001L, main);
        StationPageActivity page = waitForActivity(StationPageActivity.class);
        waitFor(() -> "Harbour Square A".equals(String.valueOf(page.getTitle())), "the station's name");

        // The list may not exist yet when the page opens, so it is waited for before its rows are
        // counted.
        RecyclerView sockets = (RecyclerView) waitForView(page, R.id.sockets_rv);
        waitFor(() -> sockets.getChildCount() == 2, "the two sockets");
        // Rows must keep the server's order, A1 first and then A2, with each socket's status after
        // a |.
        assertTrue(textIn(sockets.getChildAt(0)).contains("A1|Available"));
        assertTrue(textIn(sockets.getChildAt(1)).contains("A2|Charging"));

        TabLayout tabs = page.findViewById(R.id.station_tabs);
        // Tabs are switched by clicking their tab views; index 1 holds the address and access type
        // checked next.
        tabs.getTabAt(1).view.performClick();
        waitFor(() -> textIn(page.findViewById(R.id.station_view_pager)).contains("Harbour Square 1, Amsterdam, Netherlands"), "the details");
        assertTrue(textIn(page.findViewById(R.id.station_view_pager)).contains("Public"));

        // the station has had charging sessions, so its peak times are drawn rather than the empty note
        tabs.getTabAt(3).view.performClick();
        View chart = waitForView(page, R.id.chart_container);
        waitFor(chart::isShown, "the peak-time chart");
        assertEquals(View.GONE, page.findViewById(R.id.chart_empty_tv).getVisibility());

        // a socket of the list opens its own page
        tabs.getTabAt(0).view.performClick();
        // Back on tab 0 the pager is given a moment before the list's rows are tapped.
        settle(300);
        tapRow(sockets, 0);
        StationSocketPageActivity socket = waitForActivity(StationSocketPageActivity.class);
        // -1 is returned when the extra is missing, so a page opened without the socket id fails
        // the check instead of matching.
        assertEquals(3001L, socket.getIntent().getLongExtra("socketId", -1));
        // its price: the session fee and the price per kWh
        waitFor(() -> socket.tariffText.getText().toString().equals("€0.50 + €0.35 kWh"), "the socket's price");
    }

    @Test
    public void aStationWithOneSocketReservedAndAnotherFreeIsShownAvailable() throws Exception {
        Activity main = launchLoggedIn();
        // the driver reserves socket A1 for now, and the charge at A2 ends
        AtomicBoolean reserved = new AtomicBoolean();
        // The reservation is made directly through the API before the station page is opened, so
        // the page finds it on its first load.
        ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getApiService().getReservationApi()
                .reserveSocketNow(3001L, 1L, new ZalvadexCallback<ControllerResponse<StationReservationDto>>() {
                    @Override
                    public void success(ControllerResponse<StationReservationDto> response, Response ignored) {
                        // Only a successful answer sets the flag; onFailure is empty, so a failed
                        // call leaves it false and the wait below is never met.
                        reserved.set(response.isSuccess());
                    }

                    @Override
                    public void onFailure(Throwable error, Response<ControllerResponse<StationReservationDto>> response) {
                    }
                });
        waitFor(reserved::get, "socket A1 reserved");
        // Socket 3002 (A2) is set to AVAILABLE on the server, leaving one socket reserved and one
        // free.
        server.setSocketStatus(3002L, "AVAILABLE");

        NavigatorUtils.INSTANCE.openStationByIdPage(2001L, main);
        StationPageActivity page = waitForActivity(StationPageActivity.class);
        ((TabLayout) page.findViewById(R.id.station_tabs)).getTabAt(1).view.performClick();
        View status = waitForView(page, R.id.station_status_itv);
        // Either word ends the wait, so a Reserved status is caught by the assert below, with the
        // status text as its message, instead of the test only timing out.
        waitFor(() -> textIn(status).matches(".*(Available|Reserved).*"), "the station's status");
        assertTrue(textIn(status), textIn(status).contains("Available"));
    }

    @Test
    public void pricingDetailsListThePriceOfEachChargingSpeed() throws Exception {
        // the provider shows the prices of a plan on a page of their own
        server.setConfiguration("showFullPriceDetailsButton", "true");
        launchLoggedIn();
        publish(new AccountPageEvent());
        AccountPageActivity account = waitForActivity(AccountPageActivity.class);
        View details = waitForView(account, R.id.pricing_view_btn_details);
        waitFor(details::isShown, "the plan's price details button");
        details.performClick();
        Activity pricing = waitForActivity(PricingDetailsActivity.class);

        // the driver's PAYG plan: one row per charging speed, in the order of their names
        ViewGroup rows = (ViewGroup) ((View) pricing.findViewById(R.id.price_title).getParent()).getParent();
        assertEquals(textIn(rows), 4, rows.getChildCount());
        // The patterns expect the texts joined by | with a trailing |; " +" lets one or more
        // spaces come before the plus, and the fast row carries a per-minute fee that the
        // semi-fast row lacks.
        assertTrue(textIn(rows), textIn(rows.getChildAt(0)).matches("Fast\\|€0.50 +\\+ €0.05/min \\+ €0.59/kWh\\|"));
        assertTrue(textIn(rows), textIn(rows.getChildAt(1)).matches("Semi-fast\\|€0.50 +\\+ €0.35/kWh\\|"));
    }

    @Test
    public void streetViewWithoutImageryOffersTheWayBack() throws Exception {
        launchToMain();
        // The station's coordinates go into the intent, and the panorama must ask for exactly this
        // position.
        LatLng station = new LatLng(52.3741, 4.8895);
        Activity street = startActivity(StreetViewActivity.getIntent(app, station));

        StreetViewPanoramaFragment fragment = (StreetViewPanoramaFragment) street.getFragmentManager().findFragmentById(R.id.activity_street_view_panorama);
        // A one-slot array lets the async callback hand the panorama out of the lambda.
        StreetViewPanorama[] panorama = new StreetViewPanorama[1];
        fragment.getStreetViewPanoramaAsync(p -> panorama[0] = p);
        // Receiving the panorama is not enough, because its requested position may still be null,
        // so the wait needs both.
        waitFor(() -> panorama[0] != null && panorama[0].getRequestedPosition() != null, "the panorama asked for the station");
        assertEquals(station, panorama[0].getRequestedPosition());

        // Without imagery for the place the activity shows a dialog, found here as the latest
        // dialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the no-imagery message");
        assertTrue(textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(street.getString(R.string.activity_street_view_null_title)));
        // button1 is the dialog's positive button, and tapping it must close the street view.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(street::isFinishing, "the street view to close");
    }

    @Test
    public void openingHoursOnMondayAndSundayAloneAreNotShownAsTheWholeWeek() throws Exception {
        StationDto station = new StationDto();
        // Only the two ends of a week that starts on Monday are open, the case that could be
        // mistaken for a run over the whole week.
        station.setOpeningTimes(Arrays.asList(openOn(DayOfWeek.MONDAY), openOn(DayOfWeek.SUNDAY)));
        // the week starts on Monday
        List<String> lines = OpeningHoursHelper.INSTANCE.formatOpeningHours(station, app, 0);
        // There must be two lines, one per day, each starting with the day's short name; a single
        // line for the whole week would fail the size check.
        assertEquals(lines.toString(), 2, lines.size());
        assertTrue(lines.toString(), lines.get(0).startsWith("Mon ") && lines.get(1).startsWith("Sun "));
    }

    private static StationTimeRangeDto openOn(DayOfWeek day) {
        StationTimeRangeDto time = new StationTimeRangeDto();
        time.setDayOfWeekId(day);
        // Times are offsets from the epoch: 8 × 3,600,000 = 28,800,000 ms and 18 × 3,600,000 =
        // 64,800,000 ms.
        time.setStartHour(new Date(8 * 3600_000L));
        time.setEndHour(new Date(18 * 3600_000L));
        return time;
    }
}
