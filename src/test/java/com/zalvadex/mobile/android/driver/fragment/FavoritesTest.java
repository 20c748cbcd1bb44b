/*
 * Checks the favourites page of a logged-in driver: favourite stations on its first tab and recent
 * places on its second, each shown and then removed through its row's delete control and a
 * confirming alert. The recent-places test stores three searches through a RecentServiceImpl built
 * on the app's API service. It then uses the home search box to reach the recent-places page
 * before it checks the tab. The private helpers find the RecyclerView around a row's view and
 * count that list's adapter items, so assertions can tell an empty or hidden list from one with
 * rows.
 */
package com.zalvadex.mobile.android.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.view.DisplayAutoCompleteTextView;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.RecentPageActivity;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.SearchResult;
import com.zalvadex.mobile.core.model.api.geo.RecentSearchPlaceDto;
import com.zalvadex.mobile.driver.core.event.page.FavoritePageEvent;
import com.zalvadex.mobile.driver.core.service.RecentServiceImpl;

import org.junit.Test;

/** Favourite stations and recently visited places, each listed and removed; a recent place suggested by the search. */
public class FavoritesTest extends AppHarness {

    @Test
    public void aFavouriteStationIsListedAndRemoved() throws Exception {
        Activity main = launchLoggedIn();
        // Publishing the page event opens the favourites page; the same event is published again
        // below to visit the page anew.
        publish(new FavoritePageEvent());
        waitFor(() -> contentPage(main) instanceof FavoritePageFragment, "the favourites page");
        // Kept for the click below; it is the delete control of the first row that findViewById
        // reaches.
        View delete = waitForView(main, R.id.favorite_station_item_delete_container);
        waitFor(() -> textIn(list(main, R.id.favorite_station_item_delete_container)).contains("Harbour Square A"), "the favourite station");

        delete.performClick();
        confirmAlert();
        // list returns null once no row's delete control is shown, and that is how an emptied list
        // is detected.
        waitFor(() -> list(main, R.id.favorite_station_item_delete_container) == null, "the favourite removed");

        // the server forgot it too: a new visit of the page lists nothing
        publish(new FavoritePageEvent());
        // A fixed wait instead of waitFor, because the condition below is already true before the
        // page reloads and a wait on it would pass at once.
        settle(2000);
        assertEquals(null, list(main, R.id.favorite_station_item_delete_container));
    }

    @Test
    public void recentPlacesAreListedOncePerAddressAndRemoved() throws Exception {
        Activity main = launchLoggedIn();
        // the driver searched for the same street twice and for another one
        RecentServiceImpl recents = new RecentServiceImpl(ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getApiService());
        // Stores the searches through the API, not through the screens; the first address is added
        // twice on purpose.
        recents.addRecentSearch(search("Canal Street 5, Amsterdam", 52.3731, 4.8922));
        recents.addRecentSearch(search("Canal Street 5, Amsterdam", 52.3731, 4.8922));
        recents.addRecentSearch(search("Market Street 20, Amsterdam", 52.3600, 4.8850));
        // Lets the stored searches be answered before the search box asks for suggestions.
        waitForAnswers("the searches stored");

        // the home search suggests a recent place; picking it opens the page of recent places
        DisplayAutoCompleteTextView search = main.findViewById(R.id.home_search_view);
        search.requestFocus();
        search.setText("Canal");
        // The first suggestion must be a recent place, not some other kind of result, before it is
        // picked.
        waitFor(() -> search.getAdapter() != null && search.getAdapter().getCount() > 0
                && search.getAdapter().getItem(0) instanceof RecentSearchPlaceDto, "the recent suggestion");
        // Shows the drop-down, selects its first entry and completes with it, as tapping the
        // suggestion would.
        search.showDropDown();
        search.setListSelection(0);
        search.performCompletion();
        RecentPageActivity recentPage = waitForActivity(RecentPageActivity.class);
        waitFor(() -> textIn(recentPage.getWindow().getDecorView()).contains("Market Street 20"), "the recent places");
        // Closing the recent page and resuming brings main back before the favourites page is
        // opened on it.
        recentPage.finish();
        step();
        resumeCurrent();

        publish(new FavoritePageEvent());
        waitFor(() -> contentPage(main) instanceof FavoritePageFragment, "the favourites page");
        FavoritePageFragment page = (FavoritePageFragment) contentPage(main);
        // Index 1 is the recent-places tab of the favourites pager.
        page.viewPager.setCurrentItem(1);
        // Three searches but only two addresses: a count of two means the repeated Canal Street
        // search is listed once.
        waitFor(() -> rows(main, R.id.customer_landmark_item_delete_container) == 2, "two recent places");
        String shown = textIn(list(main, R.id.customer_landmark_item_delete_container));
        assertTrue(shown, shown.contains("Canal Street 5") && shown.contains("Market Street 20"));

        // removing Market Street leaves Canal Street
        RecyclerView recent = list(main, R.id.customer_landmark_item_delete_container);
        // Only rows laid out on screen are visited; each row showing Market Street 20 has its own
        // delete control clicked.
        for (int i = 0; i < recent.getChildCount(); i++) {
            if (textIn(recent.getChildAt(i)).contains("Market Street 20")) {
                recent.getChildAt(i).findViewById(R.id.customer_landmark_item_delete_container).performClick();
            }
        }
        // One confirmation is answered, which matches the single row expected to be clicked.
        confirmAlert();
        waitFor(() -> rows(main, R.id.customer_landmark_item_delete_container) == 1, "one recent place left");
        assertFalse(textIn(list(main, R.id.customer_landmark_item_delete_container)).contains("Market Street 20"));
    }

    private static SearchResult search(String address, double latitude, double longitude) {
        SearchResult result = new SearchResult(new LocationDto(latitude, longitude));
        result.setAddress(address);
        return result;
    }

    /** The list on screen whose rows hold the given view, or null when no row shows. */
    private static RecyclerView list(Activity activity, int rowViewId) {
        // findViewById returns the first view with this id, and that view sits inside some row.
        View inRow = activity.findViewById(rowViewId);
        if (inRow == null || !inRow.isShown()) {
            return null;
        }
        ViewGroup parent = (ViewGroup) inRow.getParent();
        // Walks up from the row to the RecyclerView that encloses it; the row view must sit inside
        // one.
        while (!(parent instanceof RecyclerView)) {
            parent = (ViewGroup) parent.getParent();
        }
        return (RecyclerView) parent;
    }

    /**
     * Counts the adapter's items, not the laid-out children, and gives 0 when list finds no shown
     * row.
     */
    private static int rows(Activity activity, int rowViewId) {
        RecyclerView list = list(activity, rowViewId);
        return list == null ? 0 : list.getAdapter().getItemCount();
    }
}
