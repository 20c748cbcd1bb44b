/*
 * Checks the home page's nearest-station card, its place search and its links against the test
 * server's stations. The first test moves the simulated location while another page is open and
 * expects the card to follow once home is shown again, then picks a suggestion from the search box
 * and reads the search result handed to the find-station page. The other tests check a member's
 * running charge shown after log in, and that tapping the card opens the station's page. rowOf
 * finds a suggestion's row in the search adapter.
 */
package com.zalvadex.mobile.android.driver.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.DisplayAutoCompleteTextView;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView;
import com.zalvadex.mobile.core.model.SearchResult;
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto;

import org.junit.Test;

/** The home page shows the station nearest to the driver and searches for a place. */
public class HomeTest extends AppHarness {

    @Test
    public void homeShowsTheNearestStationAndFindsAPlace() throws Exception {
        Activity main = launchToMain();
        View nearest = waitForView(main, R.id.view_nearest_station_station_item);
        TextView caption = nearest.findViewById(R.id.station_item_station_caption);
        // The caption is polled because the nearest station fills in after the page shows.
        waitFor(() -> "Harbour Square B".equals(caption.getText().toString()), "the nearest station");
        assertTrue(textIn(nearest).contains("Harbour Square 1, Amsterdam"));

        // the driver drives to the ring road while another page is open; back home, the nearest station follows
        tapMenuItem(main, R.id.drawer_menu_item_login);
        // Leaving the home page first means the new location arrives while home is not showing.
        waitFor(() -> !(contentPage(main) instanceof HomePageFragment), "the login page");
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(52.3305);
        moved.setLongitude(4.9405);
        moved.setAccuracy(10f);
        // The fix is stamped one second ahead of the clock and carries the current elapsed
        // realtime.
        moved.setTime(System.currentTimeMillis() + 1000);
        moved.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        // The Robolectric shadow of the location manager hands the fix to the app's location
        // listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        tapMenuItem(main, R.id.drawer_menu_item_home);
        // Both the page switch and the new station's text must hold in the same poll.
        waitFor(() -> contentPage(main) instanceof HomePageFragment
                && textIn(main.findViewById(R.id.view_nearest_station_station_item)).contains("Ring Road Fast 1"), "the station nearest to the ring road");

        DisplayAutoCompleteTextView search = main.findViewById(R.id.home_search_view);
        search.requestFocus();
        search.setText("Central");
        // A one-element array lets the lambda record the row, since a lambda may only use
        // effectively final locals.
        int[] row = {-1};
        waitFor(() -> (row[0] = rowOf(search.getAdapter(), "Central Station")) >= 0, "the place suggestion");
        // The drop-down is shown before a row is selected, and performCompletion takes the
        // selected row.
        search.showDropDown();
        search.setListSelection(row[0]);
        search.performCompletion();

        waitFor(() -> contentPage(main) instanceof FindStationPageFragment, "the find-station page");
        // The result travels as a serializable argument of the find-station page under this key.
        SearchResult result = (SearchResult) contentPage(main).getArguments().getSerializable("com.zalvadex.mobile.android.driver.searchResult");
        assertEquals("Central Station", result.getAddress());
        // The coordinates are doubles, compared within 1e-6.
        assertEquals(52.3791, result.getLocation().getLatitude(), 1e-6);
        assertEquals(4.9003, result.getLocation().getLongitude(), 1e-6);
    }

    @Test
    public void aMembersRunningChargeShowsOnTheHomePage() throws Exception {
        launchToMain();
        authentication().login("max.member@example.com", "Member123!", false, false);
        waitFor(authentication()::isLoggedIn, "the member logged in");
        // current() is read again on each poll instead of being kept from before the log in.
        waitFor(() -> contentPage(current()) instanceof HomePageFragment, "the home page after log in");
        // Max's charge at Market Hall 1 runs since an hour and a half
        TextView address = (TextView) waitForView(current(), R.id.socket_charge_station_address_text);
        waitFor(() -> "Market Street 20, Amsterdam".equals(address.getText().toString()), "the charging station's address");
    }

    @Test
    public void tappingTheNearestStationOpensItsPage() throws Exception {
        Activity main = launchToMain();
        View nearest = waitForView(main, R.id.view_nearest_station_station_item);
        TextView caption = nearest.findViewById(R.id.station_item_station_caption);
        waitFor(() -> "Harbour Square B".equals(caption.getText().toString()), "the nearest station");

        View view = nearest;
        // Climbs from the caption's item to the enclosing NearestStationView; if none encloses it,
        // the climb fails at the top of the tree with a cast or null error.
        while (!(view instanceof NearestStationView)) {
            view = (View) view.getParent();
        }
        view.performClick();

        StationPageActivity page = waitForActivity(StationPageActivity.class);
        // The -1 default makes a missing extra fail the comparison with 2002 instead of throwing.
        assertEquals(2002L, page.getIntent().getLongExtra("stationId", -1));
    }

    private static int rowOf(ListAdapter adapter, String text) {
        // A null adapter ends the loop at once and the method returns -1.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Only place rows can match, compared by description; the first match is returned.
            if (adapter.getItem(i) instanceof AbstractPlaceDto && text.equals(((AbstractPlaceDto) adapter.getItem(i)).getDescription())) {
                return i;
            }
        }
        return -1;
    }
}
