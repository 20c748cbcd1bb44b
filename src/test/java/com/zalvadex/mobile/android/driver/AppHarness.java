package com.zalvadex.mobile.android.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.stubs.server.BackendStandIn;

import net.engio.mbassy.bus.MBassador;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The host's part for the jobs' tests: the backend stand-in on 127.0.0.1, the app's API server
 * setting pointed at it before the Application starts, a device with network and location, and
 * the activities the app asks for started as the system would, with the main looper running.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public abstract class AppHarness {

    protected static final String DRIVER_EMAIL = "driver@example.com";
    protected static final String DRIVER_PASSWORD = "Driver123!";
    private static final long STEP_TIMEOUT_MS = 60_000;

    protected final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    protected BackendStandIn server;
    protected Application app;

    @Before
    public void startServerAndApp() throws IOException {
        server = BackendStandIn.start();
        storeApiServerSetting(server.address());
        app = RuntimeEnvironment.getApplication();
        String setting = PreferenceManager.getDefaultSharedPreferences(app).getString("api_server_url_pref", null);
        if (!server.address().equals(setting)) {
            throw new AssertionError("The app started without the API server setting " + server.address() + " (read " + setting + ")");
        }
        prepareDevice(app);
    }

    @After
    public void stopAppAndServer() throws InterruptedException {
        // the app's calls still on their way end, and their answers run, while its screens are
        // there: otherwise they would reach the next test's main looper
        endCallsInFlight();
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        if (server != null) {
            server.close();
        }
        endCallsInFlight();
    }

    private void endCallsInFlight() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // an answer's callback may start the next call: wait until none is left after the callbacks ran
        do {
            while (callsInFlight() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (callsInFlight() > 0 && System.currentTimeMillis() < end);
    }

    /** The app's calls to the server that are queued or not yet answered. */
    private int callsInFlight() {
        okhttp3.OkHttpClient client = ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getApiService().getClient();
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    /**
     * Writes the app's default shared preferences file into the data folder the app is about to
     * get, so the app reads the stand-in's address at its start: plain http on 127.0.0.1. Needs
     * {@code @LazyApplication(ON)} and must run before the Application is first asked for.
     */
    public static void storeApiServerSetting(String address) throws IOException {
        String packageName = "com.zalvadex.mobile.android.afcon.driver";
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"api_server_url_pref\">" + address + "</string>\n"
                + "    <boolean name=\"api_server_use_custom_url_pref\" value=\"false\" />\n"
                + "    <boolean name=\"api_server_ssl\" value=\"false\" />\n"
                + "</map>\n";
        for (String dir : new String[]{packageName + "-dataDir", "userDataDir", "deviceDataDir"}) {
            Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(dir).resolve("shared_prefs");
            Files.createDirectories(prefs);
            Files.write(prefs.resolve(packageName + "_preferences.xml"), xml.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A phone on Wi-Fi with location on at the service provider's city, permissions granted. */
    protected static void prepareDevice(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.3702);
        here.setLongitude(4.8952);
        here.setAccuracy(10f);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);
    }

    // ------------------------------------------------------------------ the app's start

    /** Launches the manifest's launcher activity and waits for the screen after the splash. */
    protected Activity launchToMain() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = startActivity(launch);
        Activity main = waitForActivity(a -> a != splash, "the screen after the splash");
        waitFor(() -> contentPage(main) instanceof HomePageFragment, "the home page");
        return main;
    }

    /** Starts the app and logs the stand-in's driver in through the app's AuthenticationService. */
    protected Activity launchLoggedIn() throws Exception {
        launchToMain();
        AuthenticationService auth = authentication();
        auth.login(DRIVER_EMAIL, DRIVER_PASSWORD, false, false);
        waitFor(auth::isLoggedIn, "the driver logged in");
        waitFor(() -> contentPage(current()) instanceof HomePageFragment, "the home page after log in");
        // the provider's prices, which the screens of a logged-in driver need, have come
        waitFor(() -> ZalvadexApplication.getConfigModule(app).getApplicationServiceLocator().getBillingSPGlobalProductPricesService()
                .getBillingSPGlobalProductPricesDtoList() != null, "the provider's prices");
        return current();
    }

    protected AuthenticationService authentication() {
        return ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getAuthenticationService();
    }

    // ------------------------------------------------------------------ activities

    protected Activity startActivity(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // as the system does, an activity that finished in onCreate is not started nor resumed
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        }
        started.add(controller);
        return controller.get();
    }

    protected Activity startActivity(Class<? extends Activity> type) throws ClassNotFoundException {
        return startActivity(new Intent(app, type));
    }

    /** Starts what the app asked for and ends what it finished, as the system does. */
    protected void pumpActivities() throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                next.setComponent(next.resolveActivity(app.getPackageManager()));
            }
            if (next.getComponent() != null) {
                startActivity(next);
            }
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
                started.remove(controller);
            }
        }
    }

    protected Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isFinishing()) {
                return started.get(i).get();
            }
        }
        throw new IllegalStateException("no activity on screen");
    }

    protected Activity waitForActivity(Predicate<Activity> test, String what) throws Exception {
        Activity[] found = new Activity[1];
        waitFor(() -> {
            for (ActivityController<? extends Activity> controller : started) {
                if (!controller.get().isFinishing() && test.test(controller.get())) {
                    found[0] = controller.get();
                    return true;
                }
            }
            return false;
        }, what);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T waitForActivity(Class<T> type) throws Exception {
        return (T) waitForActivity(type::isInstance, type.getSimpleName());
    }

    protected static Fragment contentPage(Activity activity) {
        return activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame) : null;
    }

    protected View waitForView(Activity activity, int id) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = activity.findViewById(id)) != null, "view " + activity.getResources().getResourceEntryName(id));
        return found[0];
    }

    /** Opens the left-side menu of the main screen and taps the row of the given menu item id. */
    protected void tapMenuItem(Activity main, int itemId) throws Exception {
        ((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawer_layout))
                .openDrawer(androidx.core.view.GravityCompat.START, false);
        androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.drawer_options);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, "the menu rows");
        for (int i = 0; i < rows.getAdapter().getItemCount() && main.findViewById(itemId) == null; i++) {
            rows.scrollToPosition(i);
            step();
        }
        waitForView(main, itemId).performClick();
        step();
    }

    // ------------------------------------------------------------------ time

    /**
     * Runs the main looper, lets the clock move and the network threads answer, and starts the
     * activities the app asks for, until the condition holds.
     */
    protected void waitFor(BooleanSupplier condition, String what) throws Exception {
        long end = System.currentTimeMillis() + STEP_TIMEOUT_MS;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
        }
    }

    /** Waits until every call the app has sent to the server has been answered, and the answers handled. */
    protected void waitForAnswers(String what) throws Exception {
        waitFor(() -> {
            if (callsInFlight() > 0) {
                return false;
            }
            // a call counts as ended once its answer is posted to the main looper, whose handler may send the next
            shadowOf(Looper.getMainLooper()).idle();
            return callsInFlight() == 0;
        }, what);
    }

    protected void settle(long appMillis) throws Exception {
        for (long t = 0; t < appMillis; t += 50) {
            step();
        }
    }

    protected void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        pumpActivities();
        Thread.sleep(10);
    }

    // ------------------------------------------------------------------ bus, toasts, screen text

    /** Publishes a page event or a server message on the app's bus, as a menu item or the web socket does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void publish(Object message) {
        ((MBassador) ZalvadexApplication.getConfigModule(app).getSystemServiceLocator().getEventService()).publish(message);
    }

    private final Set<Toast> endedToasts = new HashSet<>();

    /**
     * The texts of the toasts the app has shown, oldest first. Each toast's view is attached to
     * the screen and removed again, as the system does when a toast ends, so that the toasts the
     * app queued behind it are shown too.
     */
    protected List<String> toastTexts() {
        boolean more = true;
        while (more) {
            more = false;
            for (Toast toast : new ArrayList<>(shadowOf(app).getShownToasts())) {
                View view = toast.getView();
                if (endedToasts.add(toast) && view != null && view.getParent() == null) {
                    ViewGroup decor = (ViewGroup) current().getWindow().getDecorView();
                    decor.addView(view);
                    decor.removeView(view);
                    more = true;
                }
            }
        }
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
            texts.add(text != null ? text.getText().toString() : toast.getView() == null ? "" : textIn(toast.getView()));
        }
        return texts;
    }

    /** Taps a list row as a finger does: down and up at its middle. */
    protected void tapRow(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null, "row " + position);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Resumes the activity now on top, as the system does once the one above it has finished. */
    protected void resumeCurrent() {
        Activity top = current();
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == top) {
                controller.pause().resume();
            }
        }
    }

    /** Hands a finished activity's result to the activity that started it for one, as the system does. */
    protected void deliverResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Answers yes (or OK) in the alert the app shows. */
    protected void confirmAlert() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), "a confirmation");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** All the text a view shows, its children's joined by '|'. */
    protected static String textIn(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
