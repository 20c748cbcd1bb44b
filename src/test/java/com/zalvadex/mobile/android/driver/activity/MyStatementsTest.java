/*
 * Opens a logged-in driver's statements page through a published page event and taps the billed
 * month's row. The page is expected to start an ACTION_CREATE_DOCUMENT request with a suggested
 * file name. The test answers that request with the Uri of a file in the cache directory and
 * passes once the file has received bytes starting with the PDF signature.
 */
package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.driver.core.event.page.StatementsPageEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The monthly statements, and one statement saved as a PDF. */
public class MyStatementsTest extends AppHarness {

    @Test
    public void statementsListTheBilledMonthAndOneIsSavedAsPdf() throws Exception {
        // normal permissions, granted at install
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        launchLoggedIn();
        publish(new StatementsPageEvent());
        MyStatementsPageActivity page = waitForActivity(MyStatementsPageActivity.class);
        waitFor(() -> textIn(page.listView).contains("May, 2025"), "the statement of May 2025");
        assertTrue(textIn(page.listView), textIn(page.listView).contains("May, 2025 - Monthly"));

        // tapping it (below the current month's row) fetches the statement, then asks where to save it
        tapRow(page.listView, rowShowing(page, "May, 2025"));
        // A one-slot array lets the lambda keep the found request across repeated checks, since a
        // captured local variable cannot be reassigned.
        ShadowActivity.IntentForResult[] save = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Drains Robolectric's queue of intents started for a result and keeps the first
            // create-document one; any other request is discarded as it is read.
            while (save[0] == null && (next = shadowOf(page).getNextStartedActivityForResult()) != null) {
                save[0] = Intent.ACTION_CREATE_DOCUMENT.equals(next.intent.getAction()) ? next : null;
            }
            return save[0] != null;
        }, "the save-as dialog");
        assertEquals("statement_202505.pdf", save[0].intent.getStringExtra(Intent.EXTRA_TITLE));

        // the chosen file gets the statement's PDF
        File file = new File(app.getCacheDir(), "chosen.pdf");
        // Answers RESULT_OK with the file's Uri as the data, the way a document picker returns the
        // chosen location.
        shadowOf(page).receiveResult(save[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> file.length() > 0, "the statement written to the chosen file");
        // ISO-8859-1 maps each byte to one char, so the file's first four bytes can be compared
        // with the PDF header as text.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /**
     * Unlike a lookup that returns -1, this fails at once with an AssertionError when no attached
     * row shows the text.
     */
    private static int rowShowing(MyStatementsPageActivity page, String text) {
        for (int i = 0; i < page.listView.getChildCount(); i++) {
            if (textIn(page.listView.getChildAt(i)).contains(text)) {
                return page.listView.getChildAdapterPosition(page.listView.getChildAt(i));
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
