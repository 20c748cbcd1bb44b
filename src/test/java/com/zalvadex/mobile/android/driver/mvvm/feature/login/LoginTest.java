/*
 * Checks login and logout through the navigation drawer and the login page, a remembered login
 * across a simulated restart, and the dropping of a guest's one-time session. Each test starts at
 * the main screen. It opens pages through menu taps or published page events and waits on the
 * authentication state, the fragment shown as content, or toast texts. startAgain imitates a new
 * process: it destroys every tracked screen, clears the started list and runs the Application's
 * onCreate again, then returns to the main screen.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.service.AndroidAnonymousSessionService;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.driver.core.event.page.SettingsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Log in and out through the left menu and the login page; the guest's one-time session. */
public class LoginTest extends AppHarness {

    /**
     * Logs in, checks the drawer header, the greeting toast and the home title, then logs out and
     * checks that the login page is back and the header's user part is hidden.
     */
    @Test
    public void driverLogsInAndOut() throws Exception {
        Activity main = launchToMain();
        LoginPageFragment login = openLoginPage(main);

        submit(login, DRIVER_EMAIL, DRIVER_PASSWORD);
        waitFor(() -> authentication().isLoggedIn() && contentPage(main) instanceof HomePageFragment, "the driver logged in");
        assertEquals("Dana Driver", ((TextView) main.findViewById(R.id.drawer_header_user_name)).getText().toString());
        // The greeting is the login success string formatted with the first name, "Dana".
        assertTrue(toastTexts().contains(main.getString(R.string.login_page_success, "Dana")));
        // the home page shown after log in has its own title, not the login page's
        waitFor(() -> main.getString(R.string.menu_item_home).contentEquals(main.getTitle()), "the home page's title");

        logOut(main);

        waitFor(() -> !authentication().isLoggedIn() && contentPage(main) instanceof LoginPageFragment, "the login page after log out");
        // Once logged out, the drawer header's user container is gone.
        assertEquals(View.GONE, main.findViewById(R.id.drawer_header_user_container).getVisibility());
    }

    @Test
    public void missingOrWrongCredentialsAreRefused() throws Exception {
        Activity main = launchToMain();
        LoginPageFragment login = openLoginPage(main);

        // Empty fields get their own message, separate from the wrong-credentials message below.
        submit(login, "", "");
        waitFor(() -> toastTexts().contains(main.getString(R.string.login_page_username_pass_empty)), "the empty-fields message");

        submit(login, DRIVER_EMAIL, "Wrong-pass1");
        waitFor(() -> toastTexts().contains(main.getString(R.string.login_page_status_bad_creds)), "the wrong-password message");
        assertFalse(authentication().isLoggedIn());
        // A refused login keeps the login page on screen.
        assertTrue(contentPage(main) instanceof LoginPageFragment);
        // the typed e-mail stays for another try
        assertEquals(DRIVER_EMAIL, login.getBinding().emailInput.getText().toString());
    }

    /** Logged in with "Remember me", the driver is logged in at the app's next start; after a log out it starts as a guest. */
    @Test
    public void rememberedDriverIsLoggedInAtTheNextStart() throws Exception {
        LoginPageFragment login = openLoginPage(launchToMain());
        // "Remember me" is switched on before submitting, so it takes part in this login.
        login.getBinding().rememberSwitch.setChecked(true);
        submit(login, DRIVER_EMAIL, DRIVER_PASSWORD);
        waitFor(() -> authentication().isLoggedIn(), "the driver logged in");

        Activity main = startAgain();
        assertTrue(authentication().isLoggedIn());
        publish(new SettingsPageEvent());
        waitFor(() -> contentPage(main) instanceof SettingsPageFragment, "the settings page");
        // The settings page shows the session id as a preference summary; a value starting with
        // JSESSIONID= shows that a session was restored after the restart.
        CharSequence session = ((SettingsPageFragment) contentPage(main)).findPreference("app_jsessionid").getSummary();
        assertTrue(String.valueOf(session), session != null && session.toString().startsWith("JSESSIONID="));

        logOut(main);
        waitFor(() -> contentPage(main) instanceof LoginPageFragment, "the login page after log out");
        // After the logout, a fresh start must come up without a login.
        startAgain();
        assertFalse(authentication().isLoggedIn());
    }

    /** A guest's one-time-payment session on a socket that is free again is dropped when the socket is shown. */
    @Test
    public void guestSessionOfAFreedSocketIsDropped() throws Exception {
        launchToMain();
        AnonymousSessionService sessions = ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getAnonymousSessionService();
        // Starting the session stores a "uuid" key, which the test checks before and after.
        sessions.startAnonymousSession("guest-uuid-1", 3001L, 2001L);
        assertTrue(app.getSharedPreferences(AndroidAnonymousSessionService.class.getName(), 0).contains("uuid"));

        // Showing socket 3001 of station 2001 is what leads to the session being dropped.
        publish(new StationSocketPageEvent(2001L, 3001L));
        waitFor(() -> !sessions.hasAnonymousSession(), "the session of the free socket dropped");

        assertFalse(authentication().isLoggedIn());
        assertFalse(app.getSharedPreferences(AndroidAnonymousSessionService.class.getName(), 0).contains("uuid"));
    }

    /** Starts the app again as a new process does: its screens closed and its Application's start run anew, nothing kept in memory. */
    private Activity startAgain() throws Exception {
        // Pending calls are allowed to finish before the screens they would answer are destroyed.
        waitForAnswers("the calls before the app closes");
        for (ActivityController<? extends Activity> screen : started) {
            if (!screen.get().isDestroyed()) {
                // Each live screen goes through pause, stop and destroy in the order Android runs
                // them; screens already destroyed are skipped.
                screen.pause().stop().destroy();
            }
        }
        started.clear();
        // The Application is itself a lifecycle callback. It is unregistered before onCreate runs
        // again, so it is not listed twice if onCreate registers it.
        app.unregisterActivityLifecycleCallbacks((ZalvadexApplication) app);
        app.onCreate();
        return launchToMain();
    }

    /** Logs out through the menu, answering yes to its question. */
    private void logOut(Activity main) throws Exception {
        tapMenuItem(main, R.id.drawer_menu_item_logout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the log-out question");
        // android.R.id.button1 is the dialog's positive button, which answers yes.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    private LoginPageFragment openLoginPage(Activity main) throws Exception {
        tapMenuItem(main, R.id.drawer_menu_item_login);
        waitFor(() -> contentPage(main) instanceof LoginPageFragment, "the login page");
        return (LoginPageFragment) contentPage(main);
    }

    private void submit(LoginPageFragment login, String email, String password) throws Exception {
        login.getBinding().emailInput.setText(email);
        login.getBinding().passwordInput.setText(password);
        // The settle lets the typed text reach the fields' listeners before the click reads them.
        settle(100);
        login.getBinding().loginButton.performClick();
    }
}
