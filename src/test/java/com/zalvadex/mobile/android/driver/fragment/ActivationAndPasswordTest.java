/*
 * Drives the driver app through account activation and password reset against the test server,
 * checking both the accepted and the refused paths. Each test starts from the main screen through
 * the harness, acts on real views by setting their text and clicking them, and then waits on
 * conditions read from the server stub, the toasts shown or the authentication state. The
 * activation test first registers a new account through the app's registration service, so the
 * server holds an activation code the test can read back. The reset test reads the token the
 * server issued and feeds it to the app as a link. The private helpers open the login page from
 * the drawer and submit its form.
 */
package com.zalvadex.mobile.android.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.ForgotPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;

import org.junit.Test;

/** Activate a new account with the mailed code; forgotten password reset through the mailed link. */
public class ActivationAndPasswordTest extends AppHarness {

    /**
     * The account that registerWithoutPayment creates; the activation test logs in with this same
     * pair and checks the logged-in email against NEW_EMAIL.
     */
    private static final String NEW_EMAIL = "omar.open@example.com";
    private static final String NEW_PASSWORD = "Omar2025!x";

    @Test
    public void newAccountIsActivatedWithTheMailedCode() throws Exception {
        Activity main = launchToMain();
        registerWithoutPayment();
        // A code on the server for this email shows that the registration arrived; later steps
        // read the same code back to type it in.
        waitFor(() -> server.activationCode(NEW_EMAIL) != null, "the registration at the server");

        // logging in before activation leads to the activation page
        LoginPageFragment login = openLoginPage(main);
        // The account exists but is not active yet, so this login is expected to end on the
        // activation page with the not-active toast, not in a login.
        submitLogin(login, NEW_EMAIL, NEW_PASSWORD);
        waitFor(() -> contentPage(main) instanceof ActivationPageFragment, "the activation page");
        assertTrue(toastTexts().contains(main.getString(R.string.login_page_status_user_not_active)));

        TextView code = main.findViewById(R.id.fragment_activation_activation_code_text);
        // Types a code that always differs from the mailed one: if the server holds 000000 the
        // test enters 111111, otherwise it enters 000000, so the first attempt is a wrong code.
        code.setText("000000".equals(server.activationCode(NEW_EMAIL)) ? "111111" : "000000");
        main.findViewById(R.id.fragment_activation_activate_button).performClick();
        // A refused code should show the label the app gives ErrorType.INVALID_REQUEST_DATA, so
        // the expected text comes from the app's resources and not from a literal.
        String refused = EnumUtil.getEnumLabel(main, ErrorType.INVALID_REQUEST_DATA);
        waitFor(() -> toastTexts().contains(refused), "the wrong-code message");
        assertFalse(authentication().isLoggedIn());

        // The same field and button are used again, this time with the code the server actually
        // issued; success logs the new account in and shows the activation-success toast.
        code.setText(server.activationCode(NEW_EMAIL));
        main.findViewById(R.id.fragment_activation_activate_button).performClick();
        waitFor(() -> authentication().isLoggedIn(), "the activated driver logged in");
        assertEquals(NEW_EMAIL, authentication().getLoggedInCustomer().getEmail());
        assertTrue(toastTexts().contains(main.getString(R.string.fragment_activation_success)));
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailedLink() throws Exception {
        Activity main = launchToMain();
        LoginPageFragment login = openLoginPage(main);
        // The login page's subtitle text is the way into the forgot-password screen.
        login.getBinding().subtitleText.performClick();
        ForgotPasswordActivity forgot = waitForActivity(ForgotPasswordActivity.class);

        ((TextView) forgot.findViewById(R.id.forgot_password_email)).setText(DRIVER_EMAIL);
        forgot.findViewById(R.id.forgot_password_confirm).performClick();
        // The server issuing a token for the driver's email marks the reset request as received;
        // the token is used again below to build the link.
        waitFor(() -> server.passwordResetToken(DRIVER_EMAIL) != null, "the reset mail");
        // the mail-sent message (the loading dialog shown while sending is no alert)
        confirmAlert();
        waitFor(forgot::isFinishing, "the forgot-password page to close");

        // the link in the mail opens the app's reset page
        Activity link = startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("afcondriver://open?resetPassword=true&token=" + server.passwordResetToken(DRIVER_EMAIL)), app, MainActivity.class));
        ResetPasswordActivity reset = waitForActivity(ResetPasswordActivity.class);
        ((TextView) reset.findViewById(R.id.activity_reset_password_password)).setText("NewPass2025!");
        ((TextView) reset.findViewById(R.id.activity_reset_password_password_confirm)).setText("NewPass2025!");
        reset.findViewById(R.id.activity_reset_password_btn_reset).performClick();
        waitFor(reset::isFinishing, "the reset page to close");
        assertTrue(toastTexts().contains(main.getString(R.string.activity_reset_password_success_message)));
        // as the system does, the finished page's result goes back to the screen that asked for it
        deliverResult(reset, link);
        // Resumes the activity now in front, so the screen opened by the link can act on the
        // result it was just given.
        resumeCurrent();

        // the old password no longer works, the new one does
        waitFor(() -> contentPage(link) instanceof LoginPageFragment, "the login page after the reset");
        // From here on, the screen opened by the link holds the login page, not the first main
        // activity, and both login attempts use that page.
        LoginPageFragment again = (LoginPageFragment) contentPage(link);
        submitLogin(again, DRIVER_EMAIL, DRIVER_PASSWORD);
        // The old password must be refused with the bad-credentials toast before the new one is
        // tried on the same page.
        waitFor(() -> toastTexts().contains(main.getString(R.string.login_page_status_bad_creds)), "the old password refused");
        submitLogin(again, DRIVER_EMAIL, "NewPass2025!");
        waitFor(() -> authentication().isLoggedIn(), "the driver logged in with the new password");
    }

    @Test
    public void unknownEmailAndStaleResetLinkAreRefused() throws Exception {
        launchToMain();
        // The forgot-password page is started directly here, with an email the server does not
        // know.
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) startActivity(ForgotPasswordActivity.class);
        ((TextView) forgot.findViewById(R.id.forgot_password_email)).setText("nobody@example.com");
        forgot.findViewById(R.id.forgot_password_confirm).performClick();
        String unknown = EnumUtil.getEnumLabel(forgot, ErrorType.USER_IS_NOT_REGISTERED);
        waitFor(() -> toastTexts().contains(unknown), "the unknown-user message");
        // A refused email keeps the page open, unlike the success path, where the page finishes.
        assertFalse(forgot.isFinishing());

        // A token the server never issued plays the part of a stale link; the page is started from
        // its own intent helper, without going through MainActivity.
        ResetPasswordActivity reset = (ResetPasswordActivity) startActivity(ResetPasswordActivity.makeIntent(app, "no-such-token"));
        ((TextView) reset.findViewById(R.id.activity_reset_password_password)).setText("NewPass2025!");
        ((TextView) reset.findViewById(R.id.activity_reset_password_password_confirm)).setText("NewPass2025!");
        reset.findViewById(R.id.activity_reset_password_btn_reset).performClick();
        String invalid = EnumUtil.getEnumLabel(reset, ErrorType.INVALID_REQUEST_DATA);
        waitFor(() -> toastTexts().contains(invalid), "the stale-link message");
        // The refused reset leaves the page open.
        assertFalse(reset.isFinishing());
    }

    /** The driver filled the sign-up form earlier and chose to add a payment method later. */
    private void registerWithoutPayment() {
        // Fills in the registration form object held by the app's own registration service, then
        // submits it through the not-now path, which leaves the payment method out.
        CustomerRegistrationService registration = ZalvadexApplication.getConfigModule(app).getApplicationServiceLocator().getCustomerRegistrationService();
        CustomerDetailDto details = registration.getCustomerRegistrationFormDto().getCustomerDetailDto();
        details.setFirstName("Omar");
        details.setLastName("Open");
        details.setEmail(NEW_EMAIL);
        details.setMobilePhone("+31612345670");
        details.setUserPassword(NEW_PASSWORD);
        details.setUserAcceptedTermsAndConditions(true);
        registration.registerCustomerNotNow();
    }

    /**
     * Opens the login page from the drawer menu and returns its fragment once that fragment is the
     * content page; callers need the fragment for its view binding.
     */
    private LoginPageFragment openLoginPage(Activity main) throws Exception {
        tapMenuItem(main, R.id.drawer_menu_item_login);
        waitFor(() -> contentPage(main) instanceof LoginPageFragment, "the login page");
        LoginPageFragment login = (LoginPageFragment) contentPage(main);
        assertNotNull(login);
        return login;
    }

    /**
     * Fills both inputs through the fragment's binding and lets the harness settle briefly before
     * tapping login. It does not wait for the outcome, so callers wait for the toast, the page or
     * the login state themselves.
     */
    private void submitLogin(LoginPageFragment login, String email, String password) throws Exception {
        login.getBinding().emailInput.setText(email);
        login.getBinding().passwordInput.setText(password);
        settle(100);
        login.getBinding().loginButton.performClick();
    }
}
