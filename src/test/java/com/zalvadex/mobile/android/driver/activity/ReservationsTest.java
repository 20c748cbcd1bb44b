/*
 * Covers reservations of socket 3001 at station 2001, reached through the app's own page events.
 * openCalendar takes the socket page to CalendarActivity and picks the "later" option when the
 * choice dialog offers it. The tests then set the day and start time straight on the calendar's
 * fields and wait for the reserve button's state. The first test goes through the fee dialog to
 * the reservations list and cancels the reservation there. The second checks the socket's terms
 * list, then checks that a start time already passed is refused and one an hour ahead is accepted.
 */
package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.driver.core.event.page.ReservationsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * A reservation made from a socket's page for a day and time the driver picks, then listed
 * and cancelled from the reservations page.
 */
public class ReservationsTest extends AppHarness {

    private static View laterOption() {
        return reserveOption(R.id.option_reserve_later);
    }

    /**
     * Scans every dialog Robolectric recorded as shown, skips those no longer showing, and returns
     * the first view with this id, or null; callers poll it, so null means the option is not shown
     * yet or not offered.
     */
    private static View reserveOption(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void aReservationIsMadeForAPickedTimeListedAndCancelled() throws Exception {
        Activity main = launchLoggedIn();
        CalendarActivity calendar = openCalendar();

        // tomorrow at 10:00 for an hour
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.getInstance uses local time, and adding a day rolls over month ends, for
        // example 31 January to 1 February.
        tomorrow.add(Calendar.DATE, 1);
        // timeValidator is set once the socket's reservations of the day have loaded, so the day
        // and time are picked only after that.
        waitFor(() -> calendar.timeValidator != null, "the socket's reservations of the day");
        calendar.setSelectedDay(tomorrow.getTime());
        // Leaves time for the new day's reservations to arrive before the time is set.
        settle(500);
        // Ten o'clock tomorrow is always in the future, so the button must become enabled.
        calendar.timeFrom.setCurrentHour(10);
        calendar.timeFrom.setCurrentMinute(0);
        waitFor(() -> calendar.reserveButton.isEnabled(), "the reserve button enabled");
        calendar.reserveButton.performClick();

        // the fees are shown first; the driver accepts them
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).isShown(), "the fees");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The calendar closes only after the fees are accepted; resumeCurrent brings the socket
        // page back so the success toast can be checked.
        waitFor(calendar::isFinishing, "the calendar closed after reserving");
        resumeCurrent();
        assertTrue(toastTexts().contains(app.getString(R.string.fragment_reservation_reserved_success)));

        // the reservations page lists it
        publish(new ReservationsPageEvent());
        waitFor(() -> contentPage(main) instanceof ReservationListFragment, "the reservations page");
        RecyclerView list = (RecyclerView) waitForView(main, R.id.fragment_reservations_recycler);
        // Exactly one item is expected, so the driver must have had no reservation before this
        // test.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, "one reservation");
        waitFor(() -> textIn(list).contains("Harbour Square"), "the reserved station");
        // the fees of the terms the driver accepted for an hour: those of the 30-minute terms, the nearest
        String shown = textIn(list);
        // The "|" after "€1", as textIn's output has it, keeps longer amounts such as "€1.50" from
        // passing as the one-hour fee.
        assertTrue(shown, shown.contains("fee €1|") && shown.contains("No-show fee: €3") && shown.contains("Cancellation fee: €0.50"));

        // cancel it
        waitForView(main, R.id.item_reservation_delete_btn).performClick();
        confirmAlert();
        // The list shrinking to zero shows the item was removed, and the empty view then has to be
        // visible.
        waitFor(() -> list.getAdapter().getItemCount() == 0, "the reservation cancelled");
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_reservation_empty).getVisibility());
        // the server took the cancellation
        waitFor(() -> toastTexts().contains(app.getString(R.string.fragment_reservation_cancel_success)), "the cancellation confirmed");
    }

    @Test
    public void aStartTimeAlreadyPassedCannotBeReserved() throws Exception {
        launchLoggedIn();
        // reserving right now offers the socket's terms, each with its length and fees
        publish(new StationSocketPageEvent(2001L, 3001L));
        StationSocketPageActivity socketPage = waitForActivity(StationSocketPageActivity.class);
        View reserve = waitForView(socketPage, R.id.reserve_now_button);
        waitFor(reserve::isShown, "the reserve button");
        reserve.performClick();
        waitFor(() -> reserveOption(R.id.option_reserve_now) != null, "the reservation choice");
        reserveOption(R.id.option_reserve_now).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_reserv_terms_list) != null, "the reservation terms");
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        ListView options = terms.findViewById(R.id.dialog_reserv_terms_list);
        // Two rows means both of the socket's terms are listed, one of them containing "30".
        waitFor(() -> options.getChildCount() == 2, "both terms");
        assertTrue(textIn(options), textIn(options).contains("30"));
        // Cancel closes the terms without reserving; the short settle lets the dialog go before
        // openCalendar publishes the socket page again.
        terms.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(200);

        CalendarActivity calendar = openCalendar();
        waitFor(() -> calendar.timeValidator != null, "the socket's reservations of the day");

        // today at midnight has passed: the page says so and offers no reservation
        calendar.timeFrom.setCurrentHour(0);
        calendar.timeFrom.setCurrentMinute(0);
        settle(100);
        assertEquals(View.VISIBLE, calendar.errorText.getVisibility());
        assertFalse(calendar.reserveButton.isEnabled());
        assertEquals(app.getString(R.string.station_socket_reservation_not_available), calendar.reserveButton.getText().toString());

        // an hour from now is fine
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 1);
        // An hour ahead can fall on the next day, for example 23:30 becoming 00:30, so the day is
        // switched first; otherwise today stays selected.
        if (later.get(Calendar.DATE) != Calendar.getInstance().get(Calendar.DATE)) {
            calendar.setSelectedDay(later.getTime());
            settle(500);
        }
        calendar.timeFrom.setCurrentHour(later.get(Calendar.HOUR_OF_DAY));
        calendar.timeFrom.setCurrentMinute(later.get(Calendar.MINUTE));
        waitFor(() -> calendar.reserveButton.isEnabled(), "the reserve button enabled");
        // INVISIBLE rather than GONE is the hidden state the page uses for its error text.
        assertEquals(View.INVISIBLE, calendar.errorText.getVisibility());
    }

    /** Opens socket A1's page as the app does and chooses to reserve it for later. */
    private CalendarActivity openCalendar() throws Exception {
        publish(new StationSocketPageEvent(2001L, 3001L));
        StationSocketPageActivity socketPage = waitForActivity(StationSocketPageActivity.class);
        View reserve = waitForView(socketPage, R.id.reserve_now_button);
        waitFor(reserve::isShown, "the reserve button");
        reserve.performClick();
        // when both kinds are offered, the driver chooses to reserve for later
        waitFor(() -> laterOption() != null || started.stream().anyMatch(c -> c.get() instanceof CalendarActivity), "the reservation choice");
        // "Later" is clicked only when the choice is offered; otherwise the calendar was already
        // opened directly.
        if (laterOption() != null) {
            laterOption().performClick();
        }
        return waitForActivity(CalendarActivity.class);
    }
}
