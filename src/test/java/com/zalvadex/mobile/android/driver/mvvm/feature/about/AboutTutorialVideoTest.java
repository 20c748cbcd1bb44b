/*
 * Covers three pages reached from the main screen: the about page with the tutorial after it, a
 * station's video slide played full screen, and a socket's price details page. The tests open
 * pages through menu taps, published page events or a push intent handed to the app's messaging
 * service, and wait for each activity before reading its views. The video test adds an
 * instructions video for station 2001 to the server before launch, and the price test sets a
 * configuration flag before launch. find searches a view tree depth first for the first shown view
 * of a type.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.FullscreenVideoActivity;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.android.driver.activity.WebInfoPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;
import com.zalvadex.mobile.android.tutorial.TutorialActivity;
import com.zalvadex.mobile.core.model.api.enums.EventType;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;
import com.zalvadex.mobile.driver.core.event.page.TutorialPageEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The about page, the tutorial's pages and a station's video slide played full screen. */
public class AboutTutorialVideoTest extends AppHarness {

    @Test
    public void aboutNamesTheServiceProviderAndTheTutorialLeadsToTheMainScreen() throws Exception {
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_about);
        AboutPageActivity about = waitForActivity(AboutPageActivity.class);
        // The about page's text is polled until the service provider's name shows.
        waitFor(() -> textIn(about.getBinding().getRoot()).contains("Stand-in Charging Network"), "the service provider's name");
        assertTrue(textIn(about.getBinding().getRoot()).contains("Version "));
        about.onBackPressed();
        waitFor(about::isFinishing, "the about page closed");
        resumeCurrent();

        // tips and tricks: the first page offers to skip, the last one to start
        publish(new TutorialPageEvent());
        TutorialActivity tutorial = waitForActivity(TutorialActivity.class);
        ViewPager2 pages = tutorial.findViewById(R.id.image_slider);
        TextView action = tutorial.findViewById(R.id.tutor_action);
        // More than one page is needed for the first, second and last page to be distinct.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1, "the tutorial's pages");
        settle(200);
        // On the first page the action reads as skip.
        assertEquals(tutorial.getString(R.string.tutorial_page_button_action_skip), action.getText().toString());
        // the second page shows its picture and still offers to skip
        pages.setCurrentItem(1, false);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, which gives access to
        // the second page's view holder.
        RecyclerView slides = (RecyclerView) pages.getChildAt(0);
        waitFor(() -> slides.findViewHolderForAdapterPosition(1) != null
                && ((ViewGroup) slides.findViewHolderForAdapterPosition(1).itemView).getChildAt(0) instanceof ImageView, "the second picture");
        // On a middle page the action still reads as skip.
        assertEquals(tutorial.getString(R.string.tutorial_page_button_action_skip), action.getText().toString());
        // The last page's index is the item count minus one; false jumps there without a smooth
        // scroll.
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        // contentEquals compares the string with the CharSequence the text view returns.
        waitFor(() -> tutorial.getString(R.string.tutorial_page_button_action_start).contentEquals(action.getText()), "the last page");
        action.performClick();
        // The tutorial is expected to start a new MainActivity, so the first one is excluded.
        waitForActivity(a -> a instanceof MainActivity && a != main, "the main screen after the tutorial");
    }

    @Test
    public void aStationVideoPlaysFullScreenAndHandsBackItsPlace() throws Exception {
        server.addInstructionsVideo(2001, "harbourSquareA");
        launchLoggedIn();
        // the driver sends the station to the phone from the web portal
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("gcm.notification.click_action", EventType.SEND_STATION_TO_DEVICE.name());
        push.putExtra("gcm.notification.body", "Harbour Square A");
        push.putExtra("stationId", "2001");
        // startCommand(0, 1) passes no flags and start id 1, handing the intent straight to the
        // service.
        Robolectric.buildService(ZalvadexFirebaseMessagingService.class, push).create().startCommand(0, 1);
        StationPageActivity station = waitForActivity(StationPageActivity.class);

        // the details tab holds one slide, the video, which goes full screen on a tap
        waitFor(() -> station.getBinding().stationViewPager.getAdapter() != null
                && station.getBinding().stationViewPager.getAdapter().getItemCount() > 1, "the station's tabs");
        // Tab 1 is the details tab; it exists only once the adapter has more than one item.
        station.getBinding().stationTabs.getTabAt(1).select();
        YouTubePlayerView[] player = new YouTubePlayerView[1];
        // The player is searched from the window's decor view, and the array lets the lambda keep
        // the view it found.
        waitFor(() -> (player[0] = find(station.getWindow().getDecorView(), YouTubePlayerView.class)) != null, "the video slide");
        player[0].performClick();
        FullscreenVideoActivity video = waitForActivity(FullscreenVideoActivity.class);
        // The full screen page gets the video id added to the server as its URL extra.
        assertEquals("harbourSquareA", video.getIntent().getStringExtra(FullscreenVideoActivity.KEY_URL));
        // The player is the first child of the content view.
        YouTubePlayerView fullScreen = (YouTubePlayerView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        // Two waits follow in order: the full screen state first, then the video id in the
        // player's text.
        waitFor(fullScreen::isFullScreen, "the video full screen");
        waitFor(() -> textIn(fullScreen).contains("harbourSquareA"), "the video loaded");

        // leaving full screen ends the page with the video and its second
        fullScreen.performClick();
        // The click finishes the page synchronously, so the check needs no wait.
        assertTrue(video.isFinishing());
        // The result intent carries RESULT_OK and the same video id under KEY_URL.
        Intent result = shadowOf(video).getResultIntent();
        assertNotNull(result);
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertEquals("harbourSquareA", result.getStringExtra(FullscreenVideoActivity.KEY_URL));
    }

    @Test
    public void aSocketsPriceDetailsOpenAsAWebPage() throws Exception {
        server.setConfiguration("showFullPriceDetailsButton", "true");
        launchLoggedIn();
        // The event carries station 2001 and socket 3001 and opens the socket page directly.
        publish(new StationSocketPageEvent(2001L, 3001L));
        StationSocketPageActivity socket = waitForActivity(StationSocketPageActivity.class);
        View details = waitForView(socket, R.id.pricing_view_btn_details);
        // the button shows with the socket, and takes taps once the socket's prices have come
        waitFor(() -> details.isShown() && details.hasOnClickListeners(), "the price details button");
        details.performClick();

        // the plan's tariff, as the server words it, on a web page of its own
        WebInfoPageActivity page = waitForActivity(WebInfoPageActivity.class);
        // The page title comes from the app's resources.
        assertEquals(page.getString(R.string.pricing_details_page_title), page.getTitle().toString());
        WebView web = page.findViewById(R.id.activity_info_web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, "the tariff");
        // The loaded data doubles as the failure message; energy fee is wording expected in the
        // server's tariff text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data, shadowOf(web).getLastLoadDataWithBaseURL().data.contains("energy fee"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A matching view that is hidden is not returned, and its children are still searched.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        // Children are searched in index order, depth first, and the first match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown view of the type lies in the tree.
        return null;
    }
}
