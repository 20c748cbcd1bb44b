/*
 * Exercises the settings page's API server choice and the language that comes with the driver's
 * account. openSettings publishes the page event and waits until the main screen shows the
 * settings page with its app_url summary filled, and useCustomServer sets the three server
 * preferences before an apply click. Applying a reachable server ends the process, so one test
 * swaps in a SecurityManager that turns System.exit into an exception and puts the previous
 * manager back afterwards. The other test checks the two refusal messages, then logs in and out to
 * see the selected language follow the account.
 */
package com.zalvadex.mobile.android.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceManager;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.event.page.SettingsPageEvent;
import com.zalvadex.stubs.server.BackendStandIn;

import org.junit.After;
import org.junit.Test;

/** The API server setting, the driver's language and the stored preferences. */
public class SettingsTest extends AppHarness {

    /** The settings page stores its fields asynchronously: they land before the next test's start. */
    @After
    public void storedSettingsWritten() {
        // commit() blocks until its write is done, unlike apply(), so the preferences are written
        // before the next test starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().commit();
    }

    @Test
    public void anotherApiServerIsCheckedThenTakenForTheRestart() throws Exception {
        Activity main = launchToMain();
        SettingsPageFragment settings = openSettings(main);
        assertEquals("http://" + server.address(), settings.findPreference("app_url").getSummary().toString());

        // try-with-resources closes the second server when the block ends, on failure as well.
        try (BackendStandIn other = BackendStandIn.start()) {
            useCustomServer(settings, other.address());
            // the app ends its process to start again on the new server: the host keeps it alive
            SecurityManager before = System.getSecurityManager();
            // Only exit is blocked: NoExit lets every other permission check pass.
            System.setSecurityManager(new NoExit());
            try {
                settings.findPreference("api_server_url_apply").performClick();
                // The condition is always false, so the apply click can end this wait only through
                // the ExitRequested thrown at the exit.
                waitFor(() -> false, "the app to restart");
            } catch (ExitRequested expected) {
                // the restart
            } finally {
                // The previous manager is put back even when the wait fails, so later tests keep
                // the normal exit behaviour.
                System.setSecurityManager(before);
            }
            ApiService api = ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getApiService();
            // The new server was stored before the exit, so the API service already names it.
            assertEquals("http://" + other.address(), api.getApiServerUrl());
            Intent restart = shadowOf(app).getNextStartedActivity();
            // The restart is expected to open SplashActivity.
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(toastTexts().contains(main.getString(R.string.api_server_url_success)));
        }
    }

    @Test
    public void aWrongOrSilentServerIsRefusedAndTheDriversLanguageIsKeptUntilLogout() throws Exception {
        Activity main = launchToMain();
        SettingsPageFragment settings = openSettings(main);
        useCustomServer(settings, "charging | net");
        settings.findPreference("api_server_url_apply").performClick();
        String invalid = main.getString(R.string.api_server_url_error_invalid, "http://charging|net");
        waitFor(() -> toastTexts().contains(invalid), "the address refused");

        // A well-formed address is refused when the server at it does not answer.
        useCustomServer(settings, "127.0.0.1:1");
        settings.findPreference("api_server_url_apply").performClick();
        String unreachable = main.getString(R.string.api_server_url_error_unreachable, "http://127.0.0.1:1");
        waitFor(() -> toastTexts().contains(unreachable), "the silent server refused");

        // the app still talks to its server: the driver logs in, and the driver's language comes
        // with the log in and goes with the log out
        assertNull(LanguageUtil.getInstance().getSelectedLanguage());
        // Both refusals left the original server in use, so the login goes to it; the selected
        // language goes from null to en.
        authentication().login(DRIVER_EMAIL, DRIVER_PASSWORD, false, false);
        waitFor(() -> "en".equals(LanguageUtil.getInstance().getSelectedLanguage()), "the driver's language");
        authentication().logout();
        // Logging out clears the selected language again.
        waitFor(() -> LanguageUtil.getInstance().getSelectedLanguage() == null, "the language forgotten");
    }

    private SettingsPageFragment openSettings(Activity main) throws Exception {
        publish(new SettingsPageEvent());
        waitFor(() -> contentPage(main) instanceof SettingsPageFragment, "the settings page");
        SettingsPageFragment settings = (SettingsPageFragment) contentPage(main);
        // Both the app_url preference and its summary must be present before the page is used.
        waitFor(() -> settings.findPreference("app_url") != null && settings.findPreference("app_url").getSummary() != null, "the settings");
        return settings;
    }

    /** Ticks "use custom server", types the address and leaves SSL off, as the driver does in the settings. */
    private void useCustomServer(SettingsPageFragment settings, String address) throws Exception {
        ((CheckBoxPreference) settings.findPreference("api_server_use_custom_url_pref")).setChecked(true);
        ((EditTextPreference) settings.findPreference("api_server_custom_url_pref")).setText(address);
        ((CheckBoxPreference) settings.findPreference("api_server_ssl")).setChecked(false);
        // The settle lets the preference changes be handled before the caller clicks apply.
        settle(100);
    }

    private static final class ExitRequested extends SecurityException {
    }

    /** Turns the app's System.exit into an exception the test catches. */
    private static final class NoExit extends SecurityManager {
        /**
         * An empty checkPermission allows every other check the app and the test runner make.
         */
        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            // Runtime.exit calls checkExit before ending the process, so throwing here stops the
            // exit; ExitRequested is a SecurityException, the type the check may throw.
            throw new ExitRequested();
        }
    }
}
