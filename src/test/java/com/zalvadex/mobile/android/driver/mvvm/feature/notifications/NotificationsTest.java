/*
 * Checks the driver's notification preferences page and push messages that arrive while the app is
 * open. Preferences are read from the list adapter's items and looked up by event type. They are
 * changed by tapping a row's icons and saved from the menu, and a second visit reloads them from
 * the server. Pushes are delivered by building the messaging service with a messaging-event intent
 * and running its start command.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;
import com.zalvadex.mobile.core.model.api.enums.EventType;
import com.zalvadex.mobile.core.model.api.user.UserRequestedEventDto;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Which notices the driver wants, and push messages arriving while the app is open. */
public class NotificationsTest extends AppHarness {

    /**
     * Turns off the phone notice for stations sent to the device, saves, and checks on a fresh
     * visit that it stayed off while the other notice stayed on.
     */
    @Test
    public void aNoticeTurnedOffStaysOff() throws Exception {
        Activity main = launchLoggedIn();
        NotificationsPageActivity page = openNotifications(main);
        assertTrue(page.getString(R.string.menu_item_notifications).contentEquals(page.getTitle()));
        UserRequestedEventDto sendStation = event(page, EventType.SEND_STATION_TO_DEVICE);
        assertTrue(sendStation.isCellApp());

        // the row's phone icon turns the notice off; the save sends it
        waitFor(() -> page.getBinding().notificationsRv.getChildCount() == 2, "two rows");
        // The item's index is also its child index, which holds because both rows are laid out
        // once the child count is 2.
        int row = items(page).indexOf(sendStation);
        // the provider sends notices by e-mail and to the phone: both switches show, SMS's not
        View cells = page.getBinding().notificationsRv.getChildAt(row);
        assertEquals(View.VISIBLE, cells.findViewById(R.id.user_requested_event_item_cell_email).getVisibility());
        assertEquals(View.GONE, cells.findViewById(R.id.user_requested_event_item_cell_sms).getVisibility());
        View phone = cells.findViewById(R.id.user_requested_event_item_cell_cell);
        // A non-zero size shows the icon is laid out and not only visible, so the click lands on a
        // real view.
        assertTrue("the phone icon shows", phone.getVisibility() == View.VISIBLE && phone.getWidth() > 0 && phone.getHeight() > 0);
        phone.performClick();
        // The click changes the DTO in place before any save.
        assertFalse(sendStation.isCellApp());
        shadowOf(page).clickMenuItem(R.id.save_menu_button);
        waitFor(() -> toastTexts().contains(page.getString(R.string.activity_notifications_save_success)), "the notices saved");

        // a new visit loads them from the server again
        page.onBackPressed();
        waitFor(page::isFinishing, "the page closed");
        // Back on the main screen, it is resumed so that its menu can be tapped again.
        resumeCurrent();
        NotificationsPageActivity again = openNotifications(main);
        // These are new DTOs from the server's answer, not the ones edited above.
        assertFalse(event(again, EventType.SEND_STATION_TO_DEVICE).isCellApp());
        assertTrue(event(again, EventType.SMART_CHARGING_ACTIVATION_PROMPT).isCellApp());
    }

    @Test
    public void aStationSentToThePhoneOpensAndAPlainMessageIsShown() throws Exception {
        Activity main = launchLoggedIn();

        // A push carrying only a notification body is expected to appear as text on the current
        // screen.
        Intent plain = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        plain.putExtra("gcm.notification.body", "Your session at Harbour Square A ended");
        receivePush(plain);
        waitFor(() -> textIn(main.getWindow().getDecorView()).contains("Your session at Harbour Square A ended"), "the message on screen");

        Intent station = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        station.putExtra("gcm.notification.body", "Harbour Square A");
        // The click action is the event type's name, and the station id is sent as a string; the
        // page reads it back as a long.
        station.putExtra("gcm.notification.click_action", EventType.SEND_STATION_TO_DEVICE.name());
        station.putExtra("stationId", "2001");
        receivePush(station);
        StationPageActivity page = waitForActivity(StationPageActivity.class);
        // The default of -1 makes the check fail if the extra is missing.
        assertEquals(2001L, page.getIntent().getLongExtra("stationId", -1));
    }

    private void receivePush(Intent message) {
        // create() followed by startCommand(flags 0, start id 1) passes the intent in through the
        // service's normal start path.
        Robolectric.buildService(ZalvadexFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private NotificationsPageActivity openNotifications(Activity main) throws Exception {
        tapMenuItem(main, R.id.drawer_menu_item_notifications);
        NotificationsPageActivity page = (NotificationsPageActivity) waitForActivity(
                a -> a instanceof NotificationsPageActivity && !a.isFinishing(), "the notifications page");
        // The test waits for both notices because they load after the page opens.
        waitFor(() -> items(page).size() == 2, "the driver's two notices");
        return page;
    }

    private static List<UserRequestedEventDto> items(NotificationsPageActivity page) {
        return ((UserRequestedEventItemCellAdapter) page.getBinding().notificationsRv.getAdapter()).getItems();
    }

    private static UserRequestedEventDto event(NotificationsPageActivity page, EventType type) {
        // orElseThrow throws NoSuchElementException if no item has that event type.
        return items(page).stream().filter(e -> e.getStationEventType() == type).findFirst().orElseThrow();
    }
}
