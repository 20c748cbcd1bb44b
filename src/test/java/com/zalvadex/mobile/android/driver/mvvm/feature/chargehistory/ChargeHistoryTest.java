package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.model.GraphGroupMode;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity;
import com.zalvadex.mobile.driver.core.event.page.BillingTransactionPageEvent;
import com.zalvadex.mobile.driver.core.event.page.UsageHistoryPageEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The driver's charge history and one charge's details; billing transactions and their
 * line items. The stand-in's history is from May 2025, so the driver picks an earlier start date.
 */
public class ChargeHistoryTest extends AppHarness {

    @Test
    public void chargeHistoryListsThePastChargeAndOpensItsDetails() throws Exception {
        launchLoggedIn();
        publish(new UsageHistoryPageEvent());
        ChargeHistoryPageActivity history = waitForActivity(ChargeHistoryPageActivity.class);
        // the page gets the driver's members, then shows the month: a date picked before is set back
        waitFor(() -> !history.getBinding().fromDateText.getText().toString().startsWith("0000"), "the month's range");

        pickDate(history.getBinding().fromDateContainer, 2025, 4, 1);
        RecyclerView list = history.getBinding().recyclerView;
        waitFor(() -> textIn(list).contains("1201"), "charge 1201 in the list");
        assertTrue(textIn(list).contains("Harbour Square (2001)"));
        assertTrue(textIn(list).contains("6.98"));
        // the charge's 18.5 kWh, in the list and in the total above it
        assertTrue(textIn(list), textIn(list).contains("(18.500 kWh)") && textIn(list).contains("|18.500 kWh|"));

        waitForView(history, R.id.item_transaction_details).performClick();
        ChargingTransactionDetailsActivity details = waitForActivity(ChargingTransactionDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        // the cost, and the energy graph the server sent in 7-minute steps
        waitFor(() -> textIn(screen).contains("6.98") && textIn(screen).contains("7 mins"), "the charge's cost and energy graph");
        assertTrue(textIn(screen).contains("18.500 kWh"));
    }

    @Test
    public void billingTransactionsListTheBillAndItsLineItems() throws Exception {
        launchLoggedIn();
        publish(new BillingTransactionPageEvent());
        BillingTransactionPageActivity page = waitForActivity(BillingTransactionPageActivity.class);
        // the month's list, empty, has come: its late answer would empty the picked range's
        waitFor(() -> page.getBinding().detailsLayout.getVisibility() == View.VISIBLE, "the month's empty list");

        pickDate(page.getBinding().emptyLayout, 2025, 4, 1);
        RecyclerView list = page.getBinding().transactionList;
        waitFor(() -> textIn(list).contains("1301"), "bill 1301 in the list");
        assertTrue(textIn(list).contains("Harbour Parking Ltd"));
        assertTrue(textIn(list).contains("INV-2025-0001"));

        waitForView(page, R.id.payment_details_button).performClick();
        View details = page.getBinding().detailsView;
        waitFor(() -> textIn(details).contains("6.48") && textIn(details).contains("0.50"), "the bill's energy and transaction fee lines");
    }

    @Test
    public void aRangeLongerThanAYearIsCutToOneYearFromTheStart() throws Exception {
        launchLoggedIn();
        publish(new UsageHistoryPageEvent());
        ChargeHistoryPageActivity history = waitForActivity(ChargeHistoryPageActivity.class);
        waitFor(() -> !history.getBinding().fromDateText.getText().toString().startsWith("0000"), "the month's range");

        // from January 2023 the range ends in January 2024, before the charge of May 2025
        pickDate(history.getBinding().fromDateContainer, 2023, 0, 1);
        settle(1000);
        String to = history.getBinding().toDateText.getText().toString();
        assertTrue(to, to.contains("2024") || to.contains("/24"));
        waitFor(() -> history.getBinding().recyclerView.getAdapter().getItemCount() == 0, "an empty history");
        // the empty view shows in place of the list
        assertEquals(View.VISIBLE, history.getBinding().containerLayout.getVisibility());
        assertEquals(View.GONE, history.getBinding().recyclerView.getVisibility());
    }

    @Test
    public void aChosenRangeIsGraphedInWholeWeeksInAnyTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            for (String id : new String[] {"UTC", "Europe/Amsterdam"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                // two whole weeks are two bars; in thirteen days the short second week joins the first
                assertEquals(id, 2, bars(14));
                assertEquals(id, 1, bars(13));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The bars of the graph for a range of whole days from 1 May 2025, as the page chooses them. */
    private int bars(int days) {
        Calendar from = new GregorianCalendar(2025, 4, 1);
        Calendar to = new GregorianCalendar(2025, 4, days, 23, 59, 59);
        return new ChargeHistoryGraphDataFactory(app, true, from.getTime(), to.getTime(), GraphGroupMode.CUSTOM)
                .buildUsageGraph(new ArrayList<>()).getGroupsCount();
    }

    /** Taps a date field and chooses the date in the picker the app opens (month from 0). */
    private void pickDate(View dateField, int year, int month, int day) throws Exception {
        dateField.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing(), "the date picker");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
    }
}
