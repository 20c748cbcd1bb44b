/*
 * Drives the issue report form as a logged-in driver and as a guest, then checks what reached the
 * test server; a last test picks a photo on the profile page and checks the size of the upload.
 * Each report test opens the page through the menu or a published event, fills the form through
 * its binding, taps the report menu button and waits for the page to finish before reading
 * server.issues(). The helper choose picks a spinner row by its visible label, and photo writes a
 * one-colour JPEG into the cache and returns its file Uri for the picker result.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.reportissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity;
import com.zalvadex.mobile.android.driver.databinding.ActivityReportIssuePageBinding;
import com.zalvadex.mobile.driver.core.event.page.ReportIssuePageEvent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** An issue reported to the service provider, and a photo taken into the app. */
public class ReportIssueTest extends AppHarness {

    @Test
    public void aDriverReportsAnIssue() throws Exception {
        Activity main = launchLoggedIn();
        tapMenuItem(main, R.id.drawer_menu_item_reportIssue);
        ReportIssuePageActivity page = waitForActivity(ReportIssuePageActivity.class);
        ActivityReportIssuePageBinding form = page.getBinding();
        // a driver's e-mail and phone are known
        assertEquals(View.GONE, form.secondEditText.getVisibility());
        assertEquals(View.GONE, form.fourthEditText.getVisibility());

        // The type is chosen before the text is typed; choose waits for the spinner's entries to
        // load and fails if no row carries this label.
        choose(form.validatedSpinner, page.getString(R.string.issue_type_GENERAL));
        form.firstEditText.setText("The cable holder at A1 is broken");
        // Each round of typing is followed by settle before the report tap, giving the page time
        // to take in the new values.
        settle(100);
        shadowOf(page).clickMenuItem(R.id.report_menu_button);
        // The page finishing is the sign that the report was accepted; a rejected form stays open,
        // as the guest test below relies on.
        waitFor(page::isFinishing, "the page closing after the report");
        resumeCurrent();
        // The confirmation toast is looked for only after resumeCurrent, once the report page has
        // finished.
        waitFor(() -> toastTexts().contains(page.getString(R.string.activity_report_issue_page_report_submited)), "the report confirmed");

        // server.issues() gives the received reports as text, and the checks below are plain
        // substring matches on its JSON, so key names, quotes and spacing must match exactly.
        String issues = server.issues();
        assertTrue(issues, issues.contains("The cable holder at A1 is broken"));
        // The type goes out as its enum name, and a driver's report carries a customerDetailId,
        // which a guest's report must lack.
        assertTrue(issues, issues.contains("\"issueType\":\"GENERAL\"") && issues.contains("\"customerDetailId\":501"));
        // The driver's e-mail is sent even though its field is hidden on the form.
        assertTrue(issues, issues.contains(DRIVER_EMAIL));
    }

    @Test
    public void aStationsIssueKeepsItsStationWhenThePageIsBuiltAgain() throws Exception {
        launchLoggedIn();
        // Publishing the event opens the page without the menu; the id 2001 set here is what must
        // later appear in the report as stationId.
        ReportIssuePageEvent event = new ReportIssuePageEvent();
        event.setIssueId(2001L);
        publish(event);
        ReportIssuePageActivity first = waitForActivity(ReportIssuePageActivity.class);
        // the phone is turned: the page is built again from its saved state
        ActivityController<? extends Activity> controller = started.stream().filter(c -> c.get() == first).findFirst().get();
        controller.recreate();
        // recreate builds a new activity instance, so the page and its binding are fetched again;
        // the old references no longer point at what is on screen.
        ReportIssuePageActivity page = (ReportIssuePageActivity) controller.get();
        ActivityReportIssuePageBinding form = page.getBinding();

        choose(form.validatedSpinner, page.getString(R.string.issue_type_STATION));
        form.firstEditText.setText("The cable at A1 is frayed");
        settle(100);
        shadowOf(page).clickMenuItem(R.id.report_menu_button);
        waitFor(page::isFinishing, "the page closing after the report");
        String issues = server.issues();
        // 2001 was given only to the event before recreation, so finding it here shows the id
        // survived the saved state.
        assertTrue(issues, issues.contains("\"stationId\":2001"));
    }

    @Test
    public void aGuestMustDescribeTheIssueAndLeavesContactDetails() throws Exception {
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_reportIssue);
        ReportIssuePageActivity page = waitForActivity(ReportIssuePageActivity.class);
        ActivityReportIssuePageBinding form = page.getBinding();
        // A guest is shown the name field, which a logged-in driver does not get.
        assertEquals(View.VISIBLE, form.thirdEditText.getVisibility());

        choose(form.validatedSpinner, page.getString(R.string.issue_type_GENERAL));
        form.thirdEditText.setText("Gus Guest");
        form.secondEditText.setText("gus@example.com");
        settle(100);
        shadowOf(page).clickMenuItem(R.id.report_menu_button);
        // A longer settle than elsewhere, because this step checks that nothing happens: the page
        // must stay open and no issue may be posted.
        settle(1000);
        assertFalse("an issue without a description is not sent", page.isFinishing());
        // "[]" is an empty list, so the first tap sent nothing.
        assertEquals("[]", server.issues());

        // Only the description is added; the name and e-mail typed earlier stay in place for the
        // second try.
        form.firstEditText.setText("Socket B1 smells of smoke");
        settle(100);
        shadowOf(page).clickMenuItem(R.id.report_menu_button);
        waitFor(page::isFinishing, "the page closing after the report");
        String issues = server.issues();
        assertTrue(issues, issues.contains("Gus Guest") && issues.contains("gus@example.com") && issues.contains("Socket B1 smells of smoke"));
        // Without a session the report has no customerDetailId key at all.
        assertFalse(issues, issues.contains("customerDetailId"));
    }

    @Test
    public void aPhotoIsShrunkAndUploaded() throws Exception {
        Activity main = launchLoggedIn();
        tapMenuItem(main, R.id.drawer_menu_item_profile);
        ProfilePageActivity profile = waitForActivity(ProfilePageActivity.class);

        // the driver picks a 1000 x 500 photo from the gallery
        profile.floatingButton.performClick();
        // The floating button starts an activity for a result; the intent is taken from the shadow
        // instead of running a real picker.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull("the image picker opened", picker);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The result is fed back as if the user had chosen the generated 1000 × 500 photo in the
        // chooser.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo(1000, 500)));

        // The wait ends once the server holds a picture for the driver's e-mail, and those bytes
        // are then decoded with ImageIO.
        waitFor(() -> server.profilePicture(DRIVER_EMAIL) != null, "the photo on the server");
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(server.profilePicture(DRIVER_EMAIL)));
        // The 1000 × 500 picture must come back as 250 × 125: each side divided by four, so its
        // 2:1 shape is kept.
        assertEquals(250, uploaded.getWidth());
        assertEquals(125, uploaded.getHeight());
    }

    private Uri photo(int width, int height) throws Exception {
        // Only the width and height of this bitmap are checked later, so a single fill colour is
        // enough.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(20, 120, 200));
        // The same file name is used on each call, so a second call overwrites the first photo.
        File file = new File(app.getCacheDir(), "gallery-photo.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the try block closes the stream before the Uri is handed out.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private void choose(ValidatedSpinner spinner, String label) throws Exception {
        // The search starts only once the adapter has more than one entry, so a spinner still
        // loading its types is not scanned.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1, "the issue types");
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Each row's view is built through getView with no recycled view and matched on its
            // text, since only the label is known.
            if (textIn(spinner.getAdapter().getView(i, null, spinner)).contains(label)) {
                spinner.setSelection(i);
                settle(200);
                return;
            }
        }
        // No row carried the label.
        throw new AssertionError("no issue type " + label);
    }
}
