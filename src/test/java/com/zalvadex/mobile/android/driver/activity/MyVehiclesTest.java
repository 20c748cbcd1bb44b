/*
 * Covers a logged-in driver's vehicles list. The tests add a car through the vehicle form, refuse
 * a too-short plate and then save a valid one, and delete the car after a confirmation until the
 * list shows its empty view. A further test checks that the form's loading dialog is closed once
 * the spinner data arrive. Each flow picks spinner rows by visible label or by position, saves
 * through the menu, and waits for the form to finish before resuming the list. The spinner helpers
 * read a row's label by having the adapter build that row's view.
 */
package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The driver's vehicles listed, a new one added, one edited and removed. */
public class MyVehiclesTest extends AppHarness {

    @Test
    public void aNewVehicleIsAddedToTheList() throws Exception {
        MyVehiclesPageActivity list = openMyVehicles();
        // The driver's existing car must be listed first, so the later check that both cars are
        // present is meaningful.
        waitFor(() -> textIn(list.listView).contains("EV-101-D"), "the driver's car in the list");
        assertTrue(textIn(list.listView).contains("Voltara Model One"));

        shadowOf(list).clickMenuItem(R.id.add_menu_button);
        VehiclePageActivity page = waitForActivity(VehiclePageActivity.class);
        // The create title shows the form opened for a new vehicle rather than an existing one.
        assertEquals(page.getString(R.string.vehicle_create_title), page.getTitle().toString());
        choose(page.getBinding().yearSpinner, "Ampera Motors");
        choose(page.getBinding().typeSpinner, "Tourer");
        // Position 1 is the second row of each list, whichever labels those rows show.
        choose(page.getBinding().makeSpinner, 1);
        choose(page.getBinding().modelSpinner, 1);
        page.getBinding().plateEditText.setText("EV-202-X");
        settle(100);
        shadowOf(page).clickMenuItem(R.id.save_menu_button);

        waitFor(page::isFinishing, "the vehicle page closing after the save");
        resumeCurrent();
        // the list comes from the server again and holds both cars
        waitFor(() -> textIn(list.listView).contains("EV-202-X"), "the new car in the list");
        assertTrue(textIn(list.listView).contains("EV-101-D"));
        assertTrue(toastTexts().toString(), toastTexts().contains(page.getString(R.string.vehicle_created)));
    }

    @Test
    public void anEditNeedsAValidPlateAndARemovalEmptiesTheList() throws Exception {
        MyVehiclesPageActivity list = openMyVehicles();
        // Exactly one car must be listed, so row 0 is the driver's car.
        waitFor(() -> list.listView.getAdapter().getItemCount() == 1, "the driver's car");
        tapRow(list.listView, 0);
        VehiclePageActivity page = waitForActivity(VehiclePageActivity.class);
        assertEquals(page.getString(R.string.vehicle_update_title), page.getTitle().toString());
        // The form loads the car's saved choices after it opens, so one spinner is awaited before
        // the others and the plate are read.
        waitFor(() -> "Model One".equals(selected(page.getBinding().typeSpinner)), "the car's model shown");
        assertEquals("Voltara", selected(page.getBinding().yearSpinner));
        assertEquals("EV-101-D", page.getBinding().plateEditText.getText().toString());

        // a plate under five characters is refused before anything is sent
        page.getBinding().plateEditText.setText("EV1");
        settle(100);
        shadowOf(page).clickMenuItem(R.id.save_menu_button);
        // A full second gives any save time to finish; the page still being open shows the short
        // plate was refused.
        settle(1000);
        assertFalse("an invalid plate keeps the page open", page.isFinishing());

        page.getBinding().plateEditText.setText("EV-303-Z");
        settle(100);
        shadowOf(page).clickMenuItem(R.id.save_menu_button);
        waitFor(page::isFinishing, "the vehicle page closing after the update");
        resumeCurrent();
        waitFor(() -> textIn(list.listView).contains("EV-303-Z"), "the edited plate in the list");
        // The update replaces the plate rather than adding a second car.
        assertFalse(textIn(list.listView).contains("EV-101-D"));

        // the page's delete button removes the car after a confirmation
        tapRow(list.listView, 0);
        // Excludes the earlier page object, so the wait cannot return the finished form.
        VehiclePageActivity again = (VehiclePageActivity) waitForActivity(a -> a instanceof VehiclePageActivity && a != page, "the vehicle page again");
        waitFor(() -> "Model One".equals(selected(again.getBinding().typeSpinner)), "the car's model shown");
        // On an existing car the save button is labelled as delete, so clicking it starts the
        // removal.
        assertEquals(again.getString(R.string.vehicle_delete_button), again.getBinding().saveButton.getText().toString());
        again.getBinding().saveButton.performClick();
        confirmAlert();
        waitFor(again::isFinishing, "the vehicle page closing after the removal");
        resumeCurrent();
        // With the only car gone, the empty-text container is shown and the list itself is hidden.
        waitFor(() -> list.listEmptyTextContainer.getVisibility() == View.VISIBLE, "the empty list");
        assertEquals(View.GONE, list.listView.getVisibility());
    }

    @Test
    public void theLoaderClosesOnceTheMakesAreIn() throws Exception {
        MyVehiclesPageActivity list = openMyVehicles();
        shadowOf(list).clickMenuItem(R.id.add_menu_button);
        VehiclePageActivity page = waitForActivity(VehiclePageActivity.class);
        waitFor(() -> positionOf(page.getBinding().yearSpinner, "Ampera Motors") >= 0, "the makes");
        settle(200);
        // Checks the latest dialog Robolectric recorded, which must be closed shortly after the
        // makes arrive.
        assertFalse("the loader closed", ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the list from the drawer and returns once the list view is visible, so callers start
     * from a loaded list.
     */
    private MyVehiclesPageActivity openMyVehicles() throws Exception {
        Activity main = launchLoggedIn();
        tapMenuItem(main, R.id.drawer_menu_item_vehicles);
        MyVehiclesPageActivity list = waitForActivity(MyVehiclesPageActivity.class);
        waitFor(() -> list.listView.getVisibility() == View.VISIBLE, "the list of vehicles");
        return list;
    }

    /** Picks the spinner row that shows the given text, as a finger does in its drop-down. */
    private void choose(ValidatedSpinner spinner, String text) throws Exception {
        // The position is looked up again after the wait, because it is known only once the
        // adapter holds the row.
        waitFor(() -> positionOf(spinner, text) >= 0, "'" + text + "' in the spinner");
        choose(spinner, positionOf(spinner, text));
    }

    private void choose(ValidatedSpinner spinner, int position) throws Exception {
        // Waits until the adapter exists and has more rows than the position, so the index is
        // valid; the settle then lets selection listeners run.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position, "row " + position);
        spinner.setSelection(position);
        settle(200);
    }

    /**
     * Returns the first position whose label equals the text exactly, or -1 when the adapter is
     * null or has no such row.
     */
    private static int positionOf(ValidatedSpinner spinner, String text) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (text.equals(label(spinner, i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null when nothing is selected; otherwise the label of the selected row.
     */
    private static String selected(ValidatedSpinner spinner) {
        return spinner.getSelectedItemPosition() < 0 ? null : label(spinner, spinner.getSelectedItemPosition());
    }

    /**
     * Builds a fresh row view without a recycled one. A plain TextView gives its text directly,
     * while for a composite row every '|' is removed from the text textIn returns.
     */
    private static String label(ValidatedSpinner spinner, int position) {
        View row = spinner.getAdapter().getView(position, null, spinner);
        return row instanceof TextView ? ((TextView) row).getText().toString() : textIn(row).replace("|", "");
    }
}
