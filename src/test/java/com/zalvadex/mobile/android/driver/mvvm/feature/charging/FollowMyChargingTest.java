/*
 * Drives the app through its test harness to check smart charging defaults, a departure time set
 * for a running charge, and the dialog shown when a charge ends. Most tests log in first. Pages
 * are opened by publishing page events or by starting an activity with an intent. Results are read
 * back from the screen, from toasts, or from the server through the sockets API. Charges are
 * started and stopped with counting callbacks that share an AtomicInteger, and the tests wait on
 * that counter. controllerOf finds a page's ActivityController in the harness's started list so a
 * test can rebuild the page with recreate.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidFirabaseTokenService;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.databinding.FragmentSmartChargingDefaultPageBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.core.client.SocketsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.SmartChargingDefaultPageEvent;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.FacadeChargeTransactionInitiator;
import com.zalvadex.mobile.core.model.api.message.DriverBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.station.ChargeTransactionDurationAndBoostDto;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

/** Smart charging defaults, and the notice at the end of a charge. */
public class FollowMyChargingTest extends AppHarness {

    /**
     * Loads the stored defaults, switches to max power and saves through the menu, then checks on
     * a second visit that max power was stored and the departure time is unchanged.
     */
    @Test
    public void smartChargingDefaultsAreShownAndSavedOnTheServer() throws Exception {
        launchLoggedIn();
        publish(new SmartChargingDefaultPageEvent());
        SmartChargingDefaultPageActivity page = waitForActivity(SmartChargingDefaultPageActivity.class);
        // bindingOf waits for the fragment in R.id.container before it returns the binding, so the
        // binding is never read before the fragment is attached.
        FragmentSmartChargingDefaultPageBinding binding = bindingOf(page);

        // the stored defaults: the driver's only car, departure at 7:30, savings mode
        waitFor(() -> textIn(binding.vehicleSpinner).contains("Model One EV-101-D"), "the driver's car");
        // The save button's label carries the departure time, so waiting on "7:30" shows the
        // stored defaults have reached the page.
        waitFor(() -> binding.saveButton.getText().toString().contains("7:30"), "the stored departure time");
        assertEquals(R.id.mode_savings, binding.modeButtonToggle.getCheckedButtonId());

        // The mode is changed in place on the first page; only the menu's save below sends it.
        binding.maxPowerButton.performClick();
        settle(100);
        shadowOf(page).clickMenuItem(R.id.save_menu_button);
        // The page closing is the sign that the save is done, so the test waits on it before it
        // opens the page again.
        waitFor(page::isFinishing, "the page to close after saving");

        // the next visit reads the new defaults back from the server
        publish(new SmartChargingDefaultPageEvent());
        // The predicate excludes the first page, which may still be among the tracked activities,
        // so the newly opened instance is returned.
        SmartChargingDefaultPageActivity again = (SmartChargingDefaultPageActivity) waitForActivity(
                a -> a instanceof SmartChargingDefaultPageActivity && a != page, "the page opened again");
        FragmentSmartChargingDefaultPageBinding reread = bindingOf(again);
        // This is waited on rather than asserted because the defaults arrive after the new page
        // opens.
        waitFor(() -> reread.modeButtonToggle.getCheckedButtonId() == R.id.mode_max_power, "max power mode stored");
        // Only the mode was altered, so the departure time must read back as before.
        assertTrue(reread.saveButton.getText().toString().contains("7:30"));
    }

    /**
     * Starts a real charge on socket 3001 and stops it, then expects the end-of-charge dialog to
     * show a cost near 0.5 and an energy value in kWh.
     */
    @Test
    public void theEndOfAChargeIsReportedWithItsCost() throws Exception {
        // the device's push token, which the web socket connects with (no Play services here)
        app.getSharedPreferences(AndroidFirabaseTokenService.class.getName(), Context.MODE_PRIVATE)
                .edit().putString("zalvadex_token_key", "device-token-tests-b").commit();
        // The push token is written before launch so that it is already stored when the app
        // starts.
        launchLoggedIn();
        // Both callbacks share this counter. It counts successes and failures alike, so a failed
        // start also ends the wait.
        AtomicInteger answered = new AtomicInteger();
        // the driver starts and then stops a charge at socket A1
        sockets().startChargeWithInitiator(3001L, FacadeChargeTransactionInitiator.MOBILE, counting(answered));
        // The stop is sent only after the start has been answered, so it follows a charge the
        // server already knows.
        waitFor(() -> answered.get() == 1, "the charge started");
        // The stop's answer is not waited on; the dialog appearing is the signal that the stop
        // took effect.
        sockets().stopChargeWithInitiator(3001L, FacadeChargeTransactionInitiator.MOBILE, counting(answered));

        // Both the type and isShowing are checked, because the latest dialog could be an older one
        // or one already closed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChargeEndDialog && ShadowDialog.getLatestDialog().isShowing(),
                "the charge-end notice");
        Dialog notice = ShadowDialog.getLatestDialog();
        String cost = ((TextView) notice.findViewById(R.id.dialog_end_charge_cost)).getText().toString();
        // The pattern allows any text around a value such as 0.52, so the currency sign and
        // formatting do not matter; for example "EUR 0.52" matches.
        assertTrue(cost, cost.matches(".*0\\.5\\d.*"));
        assertTrue(((TextView) notice.findViewById(R.id.dialog_end_charge_energy)).getText().toString().endsWith("kWh"));
    }

    /**
     * Starts a charge, saves a 7:30 departure through the session page opened from the link, then
     * reads the charge's preferences from the server.
     */
    @Test
    public void aDepartureTimeIsScheduledForTheRunningCharge() throws Exception {
        launchLoggedIn();
        // the link of the driver's message opens the charge's page, preset to leave at 7:30
        MyChargingSessionActivity page = saveDepartureFromTheLink(7, 30, false);
        resumeCurrent();
        // The success toast confirms that the server accepted the update before the test queries
        // it.
        waitFor(() -> toastTexts().contains(page.getString(R.string.charging_session_page_success)), "the session updated");

        // the running charge now reads the departure from the server
        ChargeTransactionDurationAndBoostDto info = chargeOnTheServer();
        // The Integer is cast to int so that assertEquals compares ints; a null hour would throw
        // NullPointerException here.
        assertEquals(7, (int) info.getChargingPreferencesDto().getDepartureHour());
        assertEquals(30, (int) info.getChargingPreferencesDto().getDepartureMinute());
    }

    /**
     * Rebuilds the smart charging page after its defaults have loaded and expects the rebuilt page
     * to show them again.
     */
    @Test
    public void theSmartChargingPageOutlivesARebuild() throws Exception {
        launchLoggedIn();
        publish(new SmartChargingDefaultPageEvent());
        SmartChargingDefaultPageActivity page = waitForActivity(SmartChargingDefaultPageActivity.class);
        FragmentSmartChargingDefaultPageBinding first = bindingOf(page);
        // Waiting here makes sure the rebuild happens after the first load, not in the middle of
        // it.
        waitFor(() -> first.saveButton.getText().toString().contains("7:30"), "the departure time before the rebuild");
        // the system rebuilds the page, as after a change of the device's settings
        ActivityController<? extends Activity> controller = controllerOf(page);
        // recreate destroys the activity and makes a new one; controller.get() then returns the
        // new instance, so the old binding must not be used afterwards.
        controller.recreate();
        FragmentSmartChargingDefaultPageBinding binding = bindingOf((SmartChargingDefaultPageActivity) controller.get());
        waitFor(() -> binding.saveButton.getText().toString().contains("7:30"), "the stored departure time");
    }

    /**
     * Checks a departure at hour 0 (12:15 AM), with the page rebuilt before the save; the hour
     * must read back as 0.
     */
    @Test
    public void aRebuiltChargePageSchedulesItsMidnightDeparture() throws Exception {
        launchLoggedIn();
        // the charge's page, preset to leave at 12:15 AM, is rebuilt by the system before the save
        saveDepartureFromTheLink(0, 15, true);

        ChargeTransactionDurationAndBoostDto info = chargeOnTheServer();
        assertEquals(0, (int) info.getChargingPreferencesDto().getDepartureHour());
        assertEquals(15, (int) info.getChargingPreferencesDto().getDepartureMinute());
    }

    /** Starts a charge at socket 3001, opens its page from the message's link preset to leave at the given time (rebuilt by the system first, if asked) and saves it. */
    private MyChargingSessionActivity saveDepartureFromTheLink(int hour, int minute, boolean rebuilt) throws Exception {
        // This counter is local to the helper, so waiting for one answer concerns only this start.
        AtomicInteger answered = new AtomicInteger();
        sockets().startChargeWithInitiator(3001L, FacadeChargeTransactionInitiator.MOBILE, counting(answered));
        waitFor(() -> answered.get() == 1, "the charge started");

        // Today's date with the given hour and minute; seconds and milliseconds stay at the
        // current time. For example, hour 0 and minute 15 give today at 00:15:ss, and the extra
        // carries that instant in epoch milliseconds.
        Calendar departure = Calendar.getInstance();
        departure.set(Calendar.HOUR_OF_DAY, hour);
        departure.set(Calendar.MINUTE, minute);
        Intent link = new Intent(app, MyChargingSessionActivity.class)
                .putExtra("TOKEN_KEY", server.chargingSessionToken(DRIVER_EMAIL))
                .putExtra("DEPARTURE_TIME_KEY", departure.getTimeInMillis());
        // The started activity is looked up among the tracked controllers, because recreate needs
        // its controller.
        ActivityController<? extends Activity> controller = controllerOf(startActivity(link));
        if (rebuilt) {
            // The rebuild happens before the fragment is used, so the preset departure must
            // survive it.
            controller.recreate();
        }
        // The activity is read after any recreate, since only then does get() return the instance
        // that is on screen.
        MyChargingSessionActivity page = (MyChargingSessionActivity) controller.get();
        // The action button lives in the fragment, so the test waits until the fragment is in
        // R.id.container.
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.container) != null, "the charge's page");
        ((MyChargingPageFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).getBinding().actionButton.performClick();
        // The page finishing marks that the save has completed.
        waitFor(page::isFinishing, "the page closed once saved");
        return page;
    }

    /** The running charge at socket 3001 as the server now has it. */
    private ChargeTransactionDurationAndBoostDto chargeOnTheServer() throws Exception {
        // A one-slot array lets the anonymous callback hand back its result, since a captured
        // local variable must be effectively final.
        ChargeTransactionDurationAndBoostDto[] info = new ChargeTransactionDurationAndBoostDto[1];
        sockets().getChargeTransactionDurationAndBoostById(3001L, new ZalvadexCallback<ControllerResponse<ChargeTransactionDurationAndBoostDto>>() {
            @Override
            public void success(ControllerResponse<ChargeTransactionDurationAndBoostDto> response, Response ignored) {
                // Only success fills the slot. A failure leaves it null, and the wait below never
                // sees it filled.
                info[0] = response.getData();
            }

            @Override
            public void onFailure(Throwable error, Response<ControllerResponse<ChargeTransactionDurationAndBoostDto>> response) {
            }
        });
        waitFor(() -> info[0] != null, "the charge's preferences");
        return info[0];
    }

    /**
     * Looked up again on each call through the app's service locator.
     */
    private SocketsApi sockets() {
        return ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getApiService().getSocketsApi(true);
    }

    /**
     * Publishes stop messages directly to check which ones open a dialog, what a missing amount
     * shows, and that a second dialog opens only after the first is closed.
     */
    @Test
    public void oneNoticeAtATimeAndOnlyForAValidMessage() throws Exception {
        // No login is needed, because the messages are published straight to the bus.
        launchToMain();

        // a stop that is not after its start is no charge to report
        publish(stopMessage(new Date(), new Date(System.currentTimeMillis() - 60_000), null, null));
        // There is nothing to wait for when no dialog should appear, so a fixed settle gives the
        // app time to react before the check.
        settle(300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChargeEndDialog);

        // no amount yet: the notice says so, and shows the overtime penalty
        publish(stopMessage(new Date(System.currentTimeMillis() - 60_000), new Date(), null, new BigDecimal("2.00")));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChargeEndDialog, "the charge-end notice");
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_end_cost_currently_not_available),
                ((TextView) first.findViewById(R.id.dialog_end_charge_cost)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.dialog_end_charge_overtime_penalty_container).getVisibility());

        // a second message while it shows opens no second notice
        publish(stopMessage(new Date(System.currentTimeMillis() - 60_000), new Date(), new BigDecimal("3.10"), null));
        settle(300);
        // The first dialog is still the latest one, which shows that the second message created
        // none.
        assertEquals(first, ShadowDialog.getLatestDialog());

        // closed, the next message opens a new one
        ArrayList<View> close = new ArrayList<>();
        // The close button is found by its visible text within the dialog's window; get(0) below
        // throws if no view matches.
        first.getWindow().getDecorView().findViewsWithText(close, app.getString(R.string.dialog_end_close_button), View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        settle(100);
        publish(stopMessage(new Date(System.currentTimeMillis() - 60_000), new Date(), new BigDecimal("3.10"), null));
        // The identity check is needed because the first dialog would otherwise pass the type
        // test.
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof ChargeEndDialog, "a new notice");
        assertNotSame(first, ShadowDialog.getLatestDialog());
        // The 3.10 amount from the message must appear in the cost.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_end_charge_cost)).getText().toString().contains("3.10"));
    }

    /**
     * With rating comments turned on, the end dialog must offer an enabled comment field and one
     * send button, and closing it must notify the dismiss listener exactly once.
     */
    @Test
    public void aNoticeAskingOnlyForACommentTakesOneAndTellsItsOpenerOnceWhenClosed() throws Exception {
        // the provider asks for a comment on the station, with no stars
        server.setConfiguration("showRatingComments", "true");
        // The setting is made before launch so that it is already in place when the app starts.
        launchLoggedIn();
        publish(stopMessage(new Date(System.currentTimeMillis() - 60_000), new Date(), new BigDecimal("3.10"), null));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChargeEndDialog, "the charge-end notice");
        ChargeEndDialog notice = (ChargeEndDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.findViewById(R.id.etRateComments).isEnabled());
        ArrayList<View> send = new ArrayList<>();
        notice.getWindow().getDecorView().findViewsWithText(send, app.getString(R.string.dialog_end_send_button), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view carries the send text.
        assertEquals("the send button", 1, send.size());

        AtomicInteger told = new AtomicInteger();
        // A counting listener shows whether closing the dialog calls it once rather than more than
        // once.
        notice.onDismiss(dialog -> told.incrementAndGet());
        ArrayList<View> close = new ArrayList<>();
        notice.getWindow().getDecorView().findViewsWithText(close, app.getString(R.string.dialog_end_close_button), View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // The settle lets the dismissal run before the dialog's state and the count are checked.
        settle(300);
        assertFalse(notice.isShowing());
        assertEquals(1, told.get());
    }

    private FragmentSmartChargingDefaultPageBinding bindingOf(SmartChargingDefaultPageActivity page) throws Exception {
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.container) != null, "the smart charging page");
        return ((SmartChargingDefaultPageFragment) page.getSupportFragmentManager().findFragmentById(R.id.container)).getBinding();
    }

    /**
     * findFirst().get() throws NoSuchElementException if the activity was not started through the
     * harness's tracked controllers.
     */
    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        return started.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** A stop-charge message as the web socket service hands it to the bus. */
    private static DriverBillingStopChargeDtoMessage stopMessage(Date start, Date stop, BigDecimal amount, BigDecimal penalty) {
        // Station 2001, socket 3001, 0.250 kWh and EUR are fixed; only the times, amount and
        // penalty vary, and they are passed as given, null included.
        DriverBillingStopChargeDtoMessage message = new DriverBillingStopChargeDtoMessage();
        message.setStationId(2001L);
        message.setStationSocketId(3001L);
        message.setDuration("00:01");
        message.setStartOn(start);
        message.setStoppedOn(stop);
        message.setTotalEnergy(new BigDecimal("0.250"));
        message.setChargeAmount(amount);
        message.setOvertimePenalty(penalty);
        message.setCurrency(Currency.EUR);
        return message;
    }

    /**
     * Success and failure both increase the count, so a wait on it ends however the server
     * answers, but it does not tell which answer came.
     */
    private static ZalvadexCallback<ControllerResponse<OperationResponse>> counting(AtomicInteger answered) {
        return new ZalvadexCallback<ControllerResponse<OperationResponse>>() {
            @Override
            public void success(ControllerResponse<OperationResponse> response, Response ignored) {
                answered.incrementAndGet();
            }

            @Override
            public void onFailure(Throwable error, Response<ControllerResponse<OperationResponse>> response) {
                answered.incrementAndGet();
            }
        };
    }
}
