/*
 * Drives the invited-member journey end to end against the harness's test server. A logged-in
 * driver creates a member through the customer-detail service, and the server's invitation token
 * for that e-mail is read back. After logout, a browsable VIEW link carrying the token is resolved
 * by the package manager and started. The sign-up page is filled and saved, then the member logs
 * in with the new password. Two shorter tests check that an unknown token closes the sign-up page
 * with an error toast, and that the partner button fires a VIEW intent to a fixed web address.
 */
package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.ApiCallback;

import org.junit.Test;

/** An invited member signs up from the invitation link; registration through a partner link. */
public class InvitedMemberTest extends AppHarness {

    /**
     * The invitation, the token lookup, the e-mail expected on the sign-up page and the final
     * login all use this value, so it ties the steps together.
     */
    private static final String MEMBER_EMAIL = "mia.member@example.com";

    @Test
    public void invitedMemberSignsUpFromTheLinkAndLogsIn() throws Exception {
        launchLoggedIn();
        inviteMember();
        // The token is read again when the link is built below, so the test must not go on until
        // the server holds one for this e-mail.
        waitFor(() -> server.invitationToken(MEMBER_EMAIL) != null, "the invitation mail");
        // Logging out first makes the link open for a visitor, and the login page is expected
        // after the sign-up; the next wait confirms the logout took effect.
        authentication().logout();
        waitFor(() -> !authentication().isLoggedIn(), "the driver logged out");

        // the member opens the link of the invitation mail: the system finds the app's main screen for it
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("afcondriver://open?activateInvitedUser=true&tokenid=" + server.invitationToken(MEMBER_EMAIL)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the intent through the package manager, instead of naming an activity, checks
        // that the app's intent filter accepts this scheme; the assertion then pins the match to
        // MainActivity, from which the sign-up page is expected to open.
        link.setComponent(link.resolveActivity(app.getPackageManager()));
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        startActivity(link);
        RegisterInvitedMemberPageActivity page = waitForActivity(RegisterInvitedMemberPageActivity.class);
        TextView email = page.findViewById(R.id.activity_register_invited_member_email_text);
        // The fields fill in only after the invitation's details arrive, so the e-mail text is
        // awaited before the first name is read.
        waitFor(() -> MEMBER_EMAIL.equals(email.getText().toString()), "the invitation's details");
        assertEquals("Mia", ((TextView) page.findViewById(R.id.activity_register_invited_member_first_name_text)).getText().toString());

        ((TextView) page.findViewById(R.id.activity_register_invited_member_password_text)).setText("Mia2025!xy");
        ((TextView) page.findViewById(R.id.activity_register_invited_member_retype_password_text)).setText("Mia2025!xy");
        shadowOf(page).clickMenuItem(R.id.save_menu_button);

        waitFor(page::isFinishing, "the sign-up page to close");
        // Once the sign-up page finishes, the page beneath it is resumed so its toast and login
        // page can be checked.
        resumeCurrent();
        assertTrue(toastTexts().contains(page.getString(R.string.activity_register_invited_register_success)));
        waitFor(() -> contentPage(current()) instanceof LoginPageFragment, "the login page");
        authentication().login(MEMBER_EMAIL, "Mia2025!xy", false, false);
        waitFor(() -> authentication().isLoggedIn(), "the member logged in");
        assertEquals(MEMBER_EMAIL, authentication().getLoggedInCustomer().getEmail());
    }

    @Test
    public void usedOrUnknownInvitationIsRefused() throws Exception {
        // An unknown token is put straight into the extra, skipping the link, so the page's lookup
        // fails and the page is expected to close with the find-error toast.
        launchToMain();
        RegisterInvitedMemberPageActivity page = (RegisterInvitedMemberPageActivity) startActivity(new Intent(app, RegisterInvitedMemberPageActivity.class)
                .putExtra("com.zalvadex.mobile.android.driver.token", "no-such-invitation"));

        waitFor(page::isFinishing, "the sign-up page to close");
        resumeCurrent();
        assertTrue(toastTexts().contains(page.getString(R.string.activity_register_invited_find_error)));
    }

    @Test
    public void partnerLinkOpensThePartnerRegistrationPage() throws Exception {
        // No login is needed here; the partner button should hand a VIEW intent to the system
        // instead of opening one of the app's screens.
        Activity links = startActivity(RegWithLinksActivity.class);
        links.findViewById(R.id.btn_link_nissan).performClick();

        // Robolectric's peek reads the next started intent without removing it from the queue.
        Intent opened = shadowOf(app).peekNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.partner-registration.example", opened.getDataString());
        // lets the button's tap debouncer (shared by every screen) take taps again
        settle(100);
    }

    /** The paying driver invites a member, as the members page does. */
    private void inviteMember() {
        // The service is called with an empty callback, so nothing here waits for the answer; the
        // caller's wait on the invitation token covers that.
        CustomerDetailDto member = new CustomerDetailDto();
        member.setFirstName("Mia");
        member.setLastName("Member");
        member.setEmail(MEMBER_EMAIL);
        ZalvadexApplication.getConfigModule(app).getApplicationServiceLocator().getCustomerDetailService()
                .createCustomerMember(member, new ApiCallback<Void>() { });
    }
}
