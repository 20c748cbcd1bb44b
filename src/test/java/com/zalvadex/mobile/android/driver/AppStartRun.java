package com.zalvadex.mobile.android.driver;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.core.service.AuthenticationService;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The start command (README): runs the app as its users start it, with Robolectric as the host and
 * the backend stand-in as its server, and writes what the screen shows to target/screens/.
 * The host's part (stand-in, API server setting, device, activities, looper) is AppHarness's; this
 * class launches the launcher activity, taps as a user would and takes the pictures.
 * Not a test (no Test suffix): run it with
 * {@code mvn -B -ntp test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun extends AppHarness {

    private File screens;
    private int shot;

    @Test
    public void startLogInAndShowTheMainScreen() throws Exception {
        screens = new File(System.getProperty("screens.dir", "target/screens"));

        // launch the launcher activity of the manifest
        Activity splash = startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(500);
        capture(splash, "splash");

        // the splash screen checks the version and the session, then opens the main screen
        Activity main = waitForActivity(a -> a != splash, "the screen after the splash");
        waitFor(() -> contentPage(main) instanceof HomePageFragment, "the home page");
        settle(1000);
        capture(main, "main-guest");

        // open the left-side menu and choose "log in", as a driver does
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        settle(300);
        capture(main, "menu-guest");
        View loginItem = waitForView(main, R.id.drawer_menu_item_login);
        loginItem.performClick();
        waitFor(() -> contentPage(main) instanceof LoginPageFragment, "the login page");
        settle(500);
        capture(main, "login");

        // type the stand-in driver's e-mail and password and tap the login button
        LoginPageFragment login = (LoginPageFragment) contentPage(main);
        login.getBinding().emailInput.setText(DRIVER_EMAIL);
        login.getBinding().passwordInput.setText(DRIVER_PASSWORD);
        settle(100);
        capture(main, "login-filled");
        login.getBinding().loginButton.performClick();

        AuthenticationService auth = authentication();
        waitFor(auth::isLoggedIn, "the driver logged in");
        waitFor(() -> contentPage(current()) instanceof HomePageFragment, "the home page after log in");
        settle(1500);
        Activity after = current();
        capture(after, "main-driver");

        DrawerLayout driverDrawer = after.findViewById(R.id.drawer_layout);
        driverDrawer.openDrawer(GravityCompat.START, false);
        settle(500);
        capture(after, "menu-driver");
        System.out.println("Screens written to " + screens.getAbsolutePath());
    }

    private void capture(Activity activity, String name) throws IOException {
        Screens.save(activity.getWindow().getDecorView(), String.format("%02d-%s", ++shot, name));
    }
}
