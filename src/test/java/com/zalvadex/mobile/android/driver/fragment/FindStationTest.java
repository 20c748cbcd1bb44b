/*
 * Exercises the find-station page of the main activity: its map and legend, its list of stations,
 * opening a station, the filter page and how long a filter lasts, and the site mode turned on
 * through server configuration. Each screen test launches the app, opens the page from the drawer,
 * switches tabs with tapTab and reads the list through captions or textIn. These tests wait on
 * conditions and use fixed pauses only in a few places. Configuration values are put on the server
 * before launch. The last test needs no screen: it fills an InboundPagingService in memory and
 * calls its paging source directly through load, checking the rows that a refresh and a following
 * prepend return.
 */
package com.zalvadex.mobile.android.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.rey.material.widget.CheckBox;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundPagingService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundsPagingSource;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;
import com.zalvadex.mobile.android.driver.view.HasTeslaAdapterCheckBox;
import com.zalvadex.mobile.android.driver.widget.adapter.ItemCellAdapter;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;
import com.zalvadex.mobile.core.model.api.station.StationDto;

import androidx.paging.PagingSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stations on the map and in the list of the find-station page, picking one, and the filter.
 */
public class FindStationTest extends AppHarness {

    @Test
    public void stationsAreOnTheMapAndInTheListAndOneIsPicked() throws Exception {
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_findStations);
        waitFor(() -> contentPage(main) instanceof FindStationPageFragment, "the find-station page");

        // the map tab shows markers around the driver
        GoogleMap[] map = new GoogleMap[1];
        // Searches the map container depth-first for the MapView inside it.
        MapView mapView = findMapView(waitForView(main, R.id.map_container));
        mapView.getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty(), "markers on the map");
        // the legend explains the pins' colours
        waitForView(main, R.id.map_legend_button).performClick();
        // The legend button opens a dialog, and the shadow returns the most recently shown one.
        Dialog legend = ShadowDialog.getLatestDialog();
        waitFor(() -> textIn(legend.getWindow().getDecorView()).contains(main.getString(R.string.map_legend_in_maintenance)), "the map legend");
        // a shown list refreshed with fewer entries lays out just those
        RecyclerView entries = legend.findViewById(R.id.legend_items_list);
        ItemCellAdapter adapter = (ItemCellAdapter) entries.getAdapter();
        // Refreshes the legend's adapter with only its first two items; exactly two laid-out rows
        // must follow, with none left over from the longer list.
        adapter.refresh(Arrays.asList(adapter.getItemByPosition(0), adapter.getItemByPosition(1)));
        settle(500);
        assertEquals(2, entries.getChildCount());
        legend.dismiss();

        // the list tab holds the stations in view, nearest first
        tapTab(main, "List");
        RecyclerView list = (RecyclerView) waitForView(main, R.id.stations_rv);
        waitFor(() -> captions(list).containsAll(Arrays.asList("Harbour Square A", "Harbour Square B", "Market Hall 1")), "the station list");
        // the fast charger on the ring road is outside the map's view
        assertFalse(captions(list).contains("Ring Road Fast 1"));
        // a station with more sockets than the row has room for shows one socket and how many
        TextView counter = list.getChildAt(captions(list).indexOf("Market Hall 1")).findViewById(R.id.station_socket_counter_text);
        assertEquals("5", counter.getText().toString());

        tapRow(list, captions(list).indexOf("Harbour Square A"));
        StationPageActivity page = waitForActivity(StationPageActivity.class);
        // The picked row's station id travels as the stationId extra; the default of -1 makes a
        // missing extra fail the comparison with 2001.
        assertEquals(2001L, page.getIntent().getLongExtra("stationId", -1));
    }

    @Test
    public void onlyAvailableFilterLeavesOutStationsWithNoFreeSocket() throws Exception {
        // Set on the server before the app is launched, so the value is already there when the app
        // starts.
        server.setConfiguration("showHasTeslaAdapterFilter", "true");
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_findStations);
        waitFor(() -> contentPage(main) instanceof FindStationPageFragment, "the find-station page");
        tapTab(main, "List");
        RecyclerView list = (RecyclerView) waitForView(main, R.id.stations_rv);
        waitFor(() -> captions(list).contains("Harbour Square B"), "the station list");

        waitForView(main, R.id.menu_autocomplete_filter).performClick();
        FilterPageActivity filter = waitForActivity(FilterPageActivity.class);
        // every connector of the provider is offered, CHAdeMO too, and the Tesla adapter box after them
        assertTrue(filter.getWindow().getDecorView().findViewWithTag(SocketType.TYPE_4_CHADEMO) != null);
        assertTrue(filter.getWindow().getDecorView().findViewWithTag(HasTeslaAdapterCheckBox.TAG) != null);
        // Turns on the only-available option and saves it through the menu item; the next wait
        // expects this to close the filter page.
        filter.findViewById(R.id.fragment_filter_available).performClick();
        shadowOf(filter).clickMenuItem(R.id.save_menu_button);
        waitFor(filter::isFinishing, "the filter page to close");
        // The harness hands the filter's result to main and resumes it, so the list reloads with
        // the filter applied.
        deliverResult(filter, main);
        resumeCurrent();

        // Waits for a list that is not empty and lacks Harbour Square B; a plain absence check
        // would already pass while the list is still empty.
        waitFor(() -> !captions(list).isEmpty() && !captions(list).contains("Harbour Square B"), "the filtered list");
        List<String> shown = captions(list);
        assertTrue(shown.toString(), shown.contains("Harbour Square A"));
        // the charger whose only socket is faulted and the one whose sockets are all taken are left out
        assertFalse(shown.toString(), shown.contains("Market Hall 1"));
    }

    @Test
    public void anAccessFilterDoesNotOutliveTheSession() throws Exception {
        server.setConfiguration("showAccessLevelFilter", "true");
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_findStations);
        waitFor(() -> contentPage(main) instanceof FindStationPageFragment, "the find-station page");
        waitForView(main, R.id.menu_autocomplete_filter).performClick();
        FilterPageActivity filter = waitForActivity(FilterPageActivity.class);
        ((CheckBox) filter.getWindow().getDecorView().findViewWithTag(StationAccessLevel.PRIVATE)).setChecked(true);
        shadowOf(filter).clickMenuItem(R.id.save_menu_button);
        waitFor(filter::isFinishing, "the filter page to close");
        deliverResult(filter, main);
        resumeCurrent();

        // the driver logs in: the new session starts with no filter
        authentication().login(DRIVER_EMAIL, DRIVER_PASSWORD, false, false);
        waitFor(authentication()::isLoggedIn, "the driver logged in");
        waitForAnswers("the new session's data");
        // From here on the test uses whatever activity is in front after the login, not the
        // earlier main.
        Activity after = current();
        tapMenuItem(after, R.id.drawer_menu_item_findStations);
        waitFor(() -> contentPage(after) instanceof FindStationPageFragment, "the find-station page again");
        waitForView(after, R.id.menu_autocomplete_filter).performClick();
        // The predicate skips the first filter page, so the check below reads a newly created one.
        Activity again = waitForActivity(a -> a instanceof FilterPageActivity && a != filter, "the filter page again");
        // An unchecked PRIVATE box on the new page shows that the filter did not carry over into
        // the new session.
        assertFalse(((CheckBox) again.getWindow().getDecorView().findViewWithTag(StationAccessLevel.PRIVATE)).isChecked());
    }

    @Test
    public void inSiteModeHomeAndListShowSitesWithTheirConnectors() throws Exception {
        server.setConfiguration("mapDisplaySiteMode", "true");
        Activity main = launchToMain();
        // home: the nearest site and its connector types
        View nearest = waitForView(main, R.id.view_nearest_station_site_item);
        TextView caption = nearest.findViewById(R.id.site_item_station_caption);
        // In site mode the home card names the site, Harbour Square, and not one of its stations.
        waitFor(() -> "Harbour Square".equals(caption.getText().toString()), "the nearest site");
        waitFor(() -> nearest.findViewById(R.id.site_socket_item_name) != null, "the site's connectors");

        tapMenuItem(main, R.id.drawer_menu_item_findStations);
        waitFor(() -> contentPage(main) instanceof FindStationPageFragment, "the find-station page");
        tapTab(main, "List");
        RecyclerView list = (RecyclerView) waitForView(main, R.id.stations_rv);
        waitFor(() -> textIn(list).contains("Market Hall Garage"), "the site list");
        // The list holds the site caption Harbour Square and no station caption such as Harbour
        // Square A.
        assertTrue(textIn(list).contains("Harbour Square|"));
        assertFalse(textIn(list).contains("Harbour Square A"));
    }

    @Test
    public void aListReloadedPartWayDownGetsTheRowsAboveOnceAndInOrder() throws Exception {
        // A minimal service whose query and fetch methods return null; its items come only from
        // what the loop below puts into its id list and its map.
        InboundPagingService<StationDto, List<Long>> service = new InboundPagingService<StationDto, List<Long>>() {
            public Object findIdsToQueryInBounds(LatLngBounds bounds, Continuation continuation) { return null; }
            public Object fetchPage(List query, Continuation continuation) { return null; }
            public List<Long> buildQuery(List<Long> idsToQuery) { return idsToQuery; }
            public void dispose() { }
        };
        // 25 stations in the bounds, all already loaded, the later ones first
        for (long id = 25; id >= 1; id--) {
            StationDto station = new StationDto();
            station.setId(id);
            service.getItemsById().put(id, station);
            service.getItemIds().add(0, id);
        }
        InboundsPagingSource<StationDto, List<Long>> source = service.createPagingSource();
        // the list is reloaded around its sixth row, then the rows above it are loaded
        PagingSource.LoadResult.Page<Integer, StationDto> page = load(source, new PagingSource.LoadParams.Refresh<>(5, 10, false));
        // Prepending from the refresh's previous key with size 10 can only reach the five rows
        // before index 5, ids 1 to 5.
        PagingSource.LoadResult.Page<Integer, StationDto> above = load(source, new PagingSource.LoadParams.Prepend<>(page.getPrevKey(), 10, false));

        List<Long> shown = new ArrayList<>();
        above.getData().forEach(station -> shown.add(station.getId()));
        page.getData().forEach(station -> shown.add(station.getId()));
        // The rows above followed by the page must read 1 to 15, each once; a prepend that
        // repeated or reordered rows would break this list.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L, 13L, 14L, 15L), shown);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static PagingSource.LoadResult.Page<Integer, StationDto> load(InboundsPagingSource<StationDto, List<Long>> source,
                                                                          PagingSource.LoadParams<Integer> params) throws InterruptedException {
        // Runs the suspending load to completion on the calling thread; the cast assumes the
        // result is a Page and fails for any other LoadResult.
        return (PagingSource.LoadResult.Page<Integer, StationDto>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(params, (Continuation) continuation));
    }

    /**
     * A depth-first search that returns the first MapView it finds, or null when the tree holds
     * none.
     */
    private static MapView findMapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tapTab(Activity main, String title) throws Exception {
        ViewGroup tabs = (ViewGroup) waitForView(main, R.id.fragment_find_stations_tabs);
        ArrayList<View> found = new ArrayList<>();
        // Collects every view under the tab strip whose text contains the title and taps the first
        // one; with no match, get(0) throws.
        tabs.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle(500);
    }

    /** The station names the list shows, top to bottom. */
    private static List<String> captions(RecyclerView list) {
        // Reads only the rows currently laid out and skips any row without a caption view.
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView caption = list.getChildAt(i).findViewById(R.id.station_item_station_caption);
            if (caption != null) {
                captions.add(caption.getText().toString());
            }
        }
        return captions;
    }
}
