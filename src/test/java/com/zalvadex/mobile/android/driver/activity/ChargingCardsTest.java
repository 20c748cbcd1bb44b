/*
 * Drives the card pages of the logged-in app through the AppHarness helpers. The first two tests
 * open the cards list by publishing a page event, pick a row by its visible text and wait for the
 * account's members before acting on the card page. Reports, activations and suspensions close the
 * card page. The list is then brought back through its controller's restart so that it reads the
 * cards from the server again. The third test skips the pages: it calls the card service directly
 * and collects the service's events from the event bus through a listener object.
 */
package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.core.model.CardReportProblem;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.driver.core.event.page.CardsPageEvent;
import com.zalvadex.mobile.driver.core.event.service.CardServiceEvent;
import com.zalvadex.mobile.driver.core.model.CardServiceEventType;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The driver's charging cards listed, one reported lost; suspending and the filter. */
public class ChargingCardsTest extends AppHarness {

    @Test
    public void theCardsAreListedAndOneIsReportedLost() throws Exception {
        CardsPageActivity cards = openCards();
        // the card on its way shows its status but no number yet
        assertTrue(textIn(cards.listView).contains(app.getString(R.string.card_status_SENT)));
        // The card still on its way has no number; this test later activates it with ZX-000803, so
        // that number must first appear only after the activation.
        assertFalse(textIn(cards.listView).contains("ZX-000803"));

        CardPageActivity card = openCard(cards, "ZX-000801");
        View report = waitForView(card, R.id.activity_card_report_button);
        waitFor(report::isShown, "the report button");
        report.performClick();
        CardReportActivity reportPage = waitForActivity(CardReportActivity.class);
        assertEquals("ZX-000801", reportPage.reportCardNumber.getText().toString());
        // the driver opens the list of problems and picks "lost"
        reportPage.problemSpinner.performClick();
        // Clicking the spinner opens its drop-down in a window of its own, so the list is looked
        // up among the page's windows, not in its content view.
        ListView problems = dropDownList(reportPage);
        String lost = EnumUtil.getEnumLabel(app, CardReportProblem.LOST);
        waitFor(() -> textIn(problems).contains(lost), "the problems offered");
        int row = reportPage.problemAdapter.getPosition(CardReportProblem.LOST);
        // A ListView only has child views for rows on screen, so the child index is the row minus
        // the first visible position: row 2 with row 0 at the top is child 2.
        problems.performItemClick(problems.getChildAt(row - problems.getFirstVisiblePosition()), row, problems.getItemIdAtPosition(row));
        settle(100);
        assertEquals(CardReportProblem.LOST, reportPage.problemSpinner.getSelectedItem());
        reportPage.problemComment.setText("Lost at the market");
        shadowOf(reportPage).clickMenuItem(R.id.save_menu_button);

        waitFor(reportPage::isFinishing, "the report page closed");
        // The report page has finished, but its result reaches the card page only through this
        // call, and the wait below expects the card page to close after that.
        deliverResult(reportPage, card);
        waitFor(card::isFinishing, "the card page closed after the report");

        // back on the list, read again from the server: the card is lost
        resumeCurrentAfterRestart(cards);
        // The list is read again after the restart, so the lost status shows only once the
        // server's answer is in.
        waitFor(() -> textIn(cards.listView).contains(app.getString(R.string.card_status_LOST)), "the card shown as lost");

        // the card that was sent is activated with the number printed on it
        CardPageActivity sent = openCard(cards, app.getString(R.string.card_status_SENT));
        View activate = waitForView(sent, R.id.activity_card_activate_button);
        waitFor(activate::isShown, "the activate button");
        activate.performClick();
        // The activate button shows a dialog rather than a page, so it is reached as the newest
        // dialog.
        Dialog number = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.activity_card_dialog_activate_title), ((TextView) number.findViewById(R.id.dialog_title)).getText().toString());
        ((TextView) number.findViewById(R.id.dialog_input)).setText("ZX-000803");
        number.findViewById(R.id.dialog_positive).performClick();
        waitFor(sent::isFinishing, "the card page closed after the activation");
        settle(200);
        // The short settle lets the card page's closing go through before the list is brought back
        // to the front.
        resumeCurrentAfterRestart(cards);
        waitFor(() -> textIn(cards.listView).contains("ZX-000803"), "the activated card's number");
    }

    @Test
    public void aSuspendedCardIsHiddenByTheFilterAndANotWorkingReportIsRefused() throws Exception {
        CardsPageActivity cards = openCards();

        // a report without a card status is refused by the server; the report page stays
        CardPageActivity card = openCard(cards, "ZX-000801");
        waitForView(card, R.id.activity_card_report_button).performClick();
        CardReportActivity reportPage = waitForActivity(CardReportActivity.class);
        // The problem is chosen on the spinner directly here; the drop-down path is covered by the
        // first test.
        reportPage.problemSpinner.setSelection(reportPage.problemAdapter.getPosition(CardReportProblem.NOT_WORKING));
        shadowOf(reportPage).clickMenuItem(R.id.save_menu_button);
        // The refusal may show as the page's own report error or as the label of the INVALID_CARD
        // error type, and either toast is accepted.
        waitFor(() -> toastTexts().contains(app.getString(R.string.activity_card_error_report))
                || toastTexts().contains(EnumUtil.getEnumLabel(app, ErrorType.INVALID_CARD)), "the report refused");
        assertFalse(reportPage.isFinishing());
        // The card page stays open under the refused report page, so finishing the report page by
        // hand returns to it for the suspension.
        reportPage.finish();
        settle(200);

        // suspend it instead
        View suspend = waitForView(card, R.id.activity_card_suspend_button);
        waitFor(suspend::isShown, "the suspend button");
        suspend.performClick();
        confirmAlert();
        waitFor(card::isFinishing, "the card page closed after suspending");
        resumeCurrentAfterRestart(cards);
        waitFor(() -> textIn(cards.listView).contains(app.getString(R.string.card_status_SUSPENDED)), "the card shown as suspended");

        // the filter hides suspended cards
        waitForView(cards, R.id.filter_menu_button).performClick();
        CardsFilterPageActivity filter = waitForActivity(CardsFilterPageActivity.class);
        filter.hideSuspended.setChecked(true);
        shadowOf(filter).clickMenuItem(R.id.save_menu_button);
        waitFor(filter::isFinishing, "the filter saved");
        // The filter's choice reaches the list only when the result is handed over, so the
        // suspended card disappears only after this call.
        deliverResult(filter, cards);
        waitFor(() -> !textIn(cards.listView).contains("ZX-000801"), "the suspended card hidden");
        assertTrue(textIn(cards.listView).contains(app.getString(R.string.card_status_SENT)));
        // The bullet on the filter menu button shows that a filter is in force.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.menu_filter_bullet).getVisibility());
    }

    @Test
    public void aCardReportedBeforeTheMembersAreReadEnds() throws Exception {
        launchLoggedIn();
        CardEvents events = new CardEvents();
        ((MBassador) ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getEventService()).subscribe(events);
        // The report starts before any card page has read the account's members, which is the case
        // this test covers.
        ZalvadexApplication.getConfigModule(app).getApplicationServiceLocator().getCardService()
                .reportCard(501L, 801L, CardReportProblem.LOST.status, "Lost at the market");
        waitFor(() -> events.types.contains(CardServiceEventType.REPORT_END), "the report's end");
        // The collected types are the failure message, so a missing REPORT_SUCCESS shows what came
        // instead.
        assertTrue(events.types.toString(), events.types.contains(CardServiceEventType.REPORT_SUCCESS));
    }

    public static class CardEvents {
        /**
         * The bus may call the handler on another thread while the test's waits read the list,
         * hence a list that is safe to read and add to at once.
         */
        final List<CardServiceEventType> types = new CopyOnWriteArrayList<>();

        @Handler
        public void on(CardServiceEvent event) {
            types.add(event.getType());
        }
    }

    private CardsPageActivity openCards() throws Exception {
        launchLoggedIn();
        publish(new CardsPageEvent());
        CardsPageActivity cards = waitForActivity(CardsPageActivity.class);
        waitFor(() -> textIn(cards.listView).contains("ZX-000801"), "the driver's cards");
        return cards;
    }

    private CardPageActivity openCard(CardsPageActivity cards, String number) throws Exception {
        // The first row whose text contains the card number or status label is tapped.
        // findViewByPosition only finds rows that are laid out.
        for (int i = 0; i < cards.listView.getAdapter().getItemCount(); i++) {
            if (textIn(cards.listView.getLayoutManager().findViewByPosition(i)).contains(number)) {
                tapRow(cards.listView, i);
                CardPageActivity card = waitForActivity(CardPageActivity.class);
                // the page reads the account's members, whose cards a report or a suspension updates
                waitFor(() -> !ZalvadexApplication.getConfigModule(app).getApplicationServiceLocator().getCustomerDetailService()
                        .getCustomerMembers().isEmpty(), "the account's members");
                return card;
            }
        }
        throw new AssertionError("no row shows card " + number);
    }

    /** The list of a spinner's drop-down, in the newest window on the page. */
    private static ListView dropDownList(Activity page) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(page.getWindowManager())).getViews();
        // Windows are searched from newest to oldest, so the drop-down's list, added last, is
        // found before any list in the page itself.
        for (int i = windows.size() - 1; i >= 0; i--) {
            ListView list = listIn(windows.get(i));
            if (list != null) {
                return list;
            }
        }
        throw new AssertionError("no drop-down on screen");
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // For a view that is not a ViewGroup the loop ends at once. Otherwise children are
        // searched depth first and the first ListView found is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list page comes back to the front: the system restarts and resumes it. */
    private void resumeCurrentAfterRestart(Activity page) throws Exception {
        waitFor(() -> current() == page, "the cards page on top");
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : started) {
            if (controller.get() == page) {
                // Only the controller of the given page is driven through pause, stop, restart,
                // start and resume, which is the order the system uses when a covered page comes
                // back.
                controller.pause().stop().restart().start().resume();
            }
        }
    }
}
