/*
 * Runs the driver app's profile, account and consent screens against the harness's server, with
 * each test starting from a logged-in main screen. Pages open through the drawer menu or the
 * launcher intent. The tests act on the activities' view fields directly, then wait for toasts or
 * view state, because the server's answers arrive later. The consent test changes the server's
 * state between two app starts, so the second start has to pass through
 * DriverConsentUpdateActivity before MainActivity shows.
 */
package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.core.model.api.error.ErrorType;

import org.junit.Test;

/** The profile and the account pages, and terms the driver has to approve again. */
public class ProfileAndConsentTest extends AppHarness {

    @Test
    public void aProfileChangeIsSavedAndTheAccountShowsTheWallet() throws Exception {
        Activity main = launchLoggedIn();
        tapMenuItem(main, R.id.drawer_menu_item_profile);
        ProfilePageActivity profile = waitForActivity(ProfilePageActivity.class);
        // Waits until the server's profile has filled the form, so the e-mail check and the edit
        // below act on loaded data.
        waitFor(() -> "Dana".equals(profile.firstNameText.getText().toString()), "the driver's first name");
        assertEquals("driver@example.com", profile.emailText.getText().toString());

        profile.firstNameText.setText("Dora");
        shadowOf(profile).clickMenuItem(R.id.save_menu_button);
        waitFor(() -> toastTexts().contains(profile.getString(R.string.profile_updated)), "the profile saved");
        // Back closes the profile page, and resumeCurrent returns the main screen to the
        // foreground, where its drawer header is read.
        profile.onBackPressed();
        waitFor(profile::isFinishing, "the profile page closed");
        resumeCurrent();
        // the menu's header shows the name the server now keeps
        waitFor(() -> "Dora Driver".equals(((TextView) main.findViewById(R.id.drawer_header_user_name)).getText().toString()),
                "the new name in the menu");

        tapMenuItem(main, R.id.drawer_menu_item_account);
        AccountPageActivity account = waitForActivity(AccountPageActivity.class);
        waitFor(() -> "100501".equals(account.accountNumberText.getText().toString()), "the wallet's account number");
        // Only "25" is required in the balance text, so its currency and decimal format may vary.
        assertTrue(account.accountBalanceText.getText().toString(), account.accountBalanceText.getText().toString().contains("25"));
        // the note names the service provider's top-up range from its configuration
        assertTrue(account.topUpNote.getText().toString(), account.topUpNote.getText().toString().matches(".*\\D10 .*\\D500\\D*"));
    }

    @Test
    public void aNewPasswordNeedsTheRightCurrentOne() throws Exception {
        Activity main = launchLoggedIn();
        tapMenuItem(main, R.id.drawer_menu_item_profile);
        ProfilePageActivity profile = waitForActivity(ProfilePageActivity.class);
        waitFor(() -> "Dana".equals(profile.firstNameText.getText().toString()), "the driver's first name");

        // Only the new password and its confirmation are filled, so the first save is expected to
        // ask for the current password instead of saving.
        profile.passwordText.setText("Changed123!");
        profile.confirmPasswordText.setText("Changed123!");
        shadowOf(profile).clickMenuItem(R.id.save_menu_button);
        waitFor(() -> toastTexts().contains(profile.getString(R.string.profile_required_current_password)), "the current password asked for");

        profile.currentPasswordText.setText("NotMyPassword1!");
        shadowOf(profile).clickMenuItem(R.id.save_menu_button);
        // The expected text is the label EnumUtil gives INCORRECT_PASSWORD in the profile's
        // context, so it follows the app's own wording.
        String refused = EnumUtil.getEnumLabel(profile, ErrorType.INCORRECT_PASSWORD);
        waitFor(() -> toastTexts().contains(refused), "the server refusing the wrong current password");
        // toastTexts covers the toasts shown so far, so this proves no save succeeded after either
        // refusal.
        assertFalse(toastTexts().contains(profile.getString(R.string.profile_updated)));
    }

    @Test
    public void changedTermsAreApprovedBeforeTheMainScreen() throws Exception {
        launchLoggedIn();
        // The consent is required only after the first login has passed, so it takes effect on the
        // next start of the app.
        server.requireConsent(DRIVER_EMAIL, "PROFILING");

        // the next start of the app asks for the terms and the profiling consent again
        startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        DriverConsentUpdateActivity consent = waitForActivity(DriverConsentUpdateActivity.class);
        assertEquals(View.VISIBLE, consent.profilingContainer.getVisibility());

        shadowOf(consent).clickMenuItem(R.id.save_menu_button);
        // Saving with nothing ticked gives the agree-required message, formatted with the service
        // provider's name, and the page stays open.
        waitFor(() -> toastTexts().contains(consent.getString(R.string.validation_agree_required, "Stand-in Charging Network")), "the terms required");
        assertFalse(consent.isFinishing());

        consent.termsCheckBox.setChecked(true);
        consent.profilingCheckBox.setChecked(true);
        shadowOf(consent).clickMenuItem(R.id.save_menu_button);
        waitFor(consent::isFinishing, "the consent page closing after the approval");
        // Matches a MainActivity other than the consent page itself, started once the approval was
        // saved.
        Activity main = waitForActivity(a -> a instanceof MainActivity && a != consent, "the main screen after the approval");

        // the server kept the approval: the next start goes straight to the main screen
        startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // A MainActivity different from the earlier one shows that a fresh start reached the main
        // screen.
        waitForActivity(a -> a instanceof MainActivity && a != main, "the main screen on the next start");
        // Gives the new start time to settle before the started activities are checked.
        settle(500);
        assertTrue("no consent page on the next start", started.stream().noneMatch(c -> c.get() instanceof DriverConsentUpdateActivity));
    }
}
