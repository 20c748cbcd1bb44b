/*
 * Hosts the app's main screen: a toolbar, a left drawer menu and one content frame that holds the
 * current page fragment. Page events arriving on the event bus either swap that fragment through
 * switchToPageFragment or just close the drawer. onCreate injects services, binds views,
 * subscribes to the bus and then routes a deep link or an intent action. onResume subscribes again
 * and, on the first resume, publishes the home page event; onPause unsubscribes. Login, logout,
 * car, customer and initialization events refresh the drawer header. A login success sets a flag
 * so that the user's language is checked on the next successful initialization fetch.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.DPLinker;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.fragment.ActivationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.PageFragment;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.main.MainActivityController;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.NotificationPermission;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.NavigatorUtils;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView;
import com.zalvadex.mobile.android.tutorial.TutorialActivity;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.InitializationEvent;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.event.SmartChargingDefaultPageEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.SearchResult;
import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import com.zalvadex.mobile.core.model.api.enums.EventType;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.SimpleUserDto;
import com.zalvadex.mobile.driver.core.event.page.AboutPageEvent;
import com.zalvadex.mobile.driver.core.event.page.AccountPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ActivationPageEvent;
import com.zalvadex.mobile.driver.core.event.page.BillingTransactionPageEvent;
import com.zalvadex.mobile.driver.core.event.page.FavoritePageEvent;
import com.zalvadex.mobile.driver.core.event.page.FilterPageEvent;
import com.zalvadex.mobile.driver.core.event.page.FindStationPageEvent;
import com.zalvadex.mobile.driver.core.event.page.HomePageEvent;
import com.zalvadex.mobile.driver.core.event.page.LoginPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MemberWalletsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MembersPageEvent;
import com.zalvadex.mobile.driver.core.event.page.NotificationsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ProfilePageEvent;
import com.zalvadex.mobile.driver.core.event.page.QRCodeScanPageEvent;
import com.zalvadex.mobile.driver.core.event.page.RegisterPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ReportIssuePageEvent;
import com.zalvadex.mobile.driver.core.event.page.ReservationsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.SettingsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StatementPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StatementsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.TutorialPageEvent;
import com.zalvadex.mobile.driver.core.event.page.UsageHistoryPageEvent;
import com.zalvadex.mobile.driver.core.event.page.VehiclesPageEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerCarServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerDetailServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerCarServiceEventType;
import com.zalvadex.mobile.driver.core.model.CustomerDetailServiceEventType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;

public class MainActivity extends ApiAwareActionBarActivity implements MainActivityController {

    /**
     * Tag of the single page fragment in content_frame; switchToPageFragment looks it up to
     * compare classes, and onActivityResult looks it up to forward results.
     */
    private static final String FRAGMENT_TAG = "CURRENT_FRAGMENT";
    /**
     * Bundle key under which onSaveInstanceState stores currentTitleId.
     */
    private static final String CURRENT_TITLE_KEY = "CURRENT_TITLE";

    /**
     * Request code passed to requestPermissions for the camera; onRequestPermissionsResult matches
     * on it.
     */
    public static final int PERMISSIONS_REQUEST_ACCESS_CAMERA = 1;

    /**
     * Request code for the filter activity; onActivityResult has no case for it, so its result
     * only reaches the fragment forwarded to at the end of that method.
     */
    public static final int REQUEST_FILTER = 8;
    /**
     * Request code for the reset-password activity started from a deep link; RESULT_OK opens the
     * login page.
     */
    public static final int REQUEST_RESET_PASSWORD = 16;

    /**
     * Set on the first resume that has no activation intent, so the home page event is published
     * once per activity instance.
     */
    private boolean appInitialized = false;
    /**
     * True while a camera permission request is outstanding, so repeated QR scan events don't ask
     * again; onRequestPermissionsResult clears it.
     */
    private boolean requestPermissionLock = false;
    /**
     * Set on login success and cleared on the next FETCH_SUCCESS initialization event, which is
     * when the user's locale is compared with the app's.
     */
    private boolean pendingLoginLanguageCheck = false;

    /**
     * Bound by injectViews, which onCreate calls after setContentView; it is null until then.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    /**
     * Made the support action bar in setupNavigationDrawer; the drawer toggle also uses it for its
     * home icon.
     */
    @BindView(com.stripe.android.link.R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The drawer view that isDrawerOpen and openDrawer are checked against in the back, menu-key
     * and page handlers.
     */
    @BindView(R.id.left_side_menu_drawer)
    public LeftSideMenuDrawerView leftSideMenuDrawerView;

    /**
     * Created in onCreate after views are bound; onPostCreate and onConfigurationChanged keep its
     * icon in step with the drawer.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Cached and retained, so every HomePageEvent reuses one instance instead of building a new
     * home page.
     */
    private HomePageFragment homePageFragment;
    /**
     * Filled by component().injectMainActivity in onCreate; it is null before that call.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    /**
     * Title resource of the current page, kept by setTitle(int) and saved by onSaveInstanceState.
     */
    private int currentTitleId;
    private MenuItem filterMenuItem;
    boolean isForcedLogin = false;
    /**
     * Created in onCreate; linkToDp uses it.
     */
    DPLinker dpLinker;

    /**
     * Created in the constructor and registered with the activity in onCreate after the layout is
     * set.
     */
    private NotificationPermission notificationPermission;

    public MainActivity() {
        this.notificationPermission = new NotificationPermission();
    }

    /**
     * MainActivityController access to the drawer view; it returns null until injectViews has run.
     */
    @Override
    public LeftSideMenuDrawerView getLeftSideDrawerMenu() {
        return leftSideMenuDrawerView;
    }

    /**
     * Returns false, so a logged-out user can still open this activity.
     */
    @Override
    protected boolean requiresLoggedInAuthentication() {
        return false;
    }

    /**
     * Runs cmd at once when the camera permission is granted. On M and later, when it is not
     * granted, it asks once (guarded by requestPermissionLock) and returns without running cmd.
     * onRequestPermissionsResult then opens the scanner itself if the user allows it.
     */
    private void checkCameraPermissions(Activity activity, Handler.Callback cmd) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With the lock set, a second QR scan event during a pending request does nothing
                // at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !requestPermissionLock) {
                    activity.requestPermissions(
                            new String[]{
                                    Manifest.permission.CAMERA
                            },
                            PERMISSIONS_REQUEST_ACCESS_CAMERA);
                    requestPermissionLock = true;
                }
                // Returns in both cases, so cmd never runs while permission is missing on M and
                // later.
                return;
            }
        }

        // cmd is given a null Message; the callback in onQRCodeScanPage ignores its argument.
        cmd.handleMessage(null);

    }

    /**
     * Needs drawerToggle to exist already, because it registers it as the drawer listener.
     * setSupportActionBar must come before the getSupportActionBar calls below, or no action bar
     * would be installed for them.
     */
    private void setupNavigationDrawer() {
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.LEFT);
        drawerLayout.setStatusBarBackground(R.color.primary_dark);
        drawerLayout.setDrawerListener(drawerToggle);

        // display a toolbar for navigation drawer to slide over
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    /**
     * Fills the drawer header with the logged-in customer's name, email, profile picture and own
     * car picture, or hides the header when there is no customer. It is called after every event
     * that may change these, so it always starts by resetting the car picture.
     */
    private void updateUserProfileSummary() {

        LinearLayout drawerHeaderContainer = (LinearLayout) findViewById(R.id.drawer_header_user_container);

        // The header may be missing from the current view tree; then nothing is updated.
        if (drawerHeaderContainer == null)
            return;

        CircleImageView profileImage =
                (CircleImageView) findViewById(R.id.drawer_header_user_profile_image);

        ImageView carPicture =
                (ImageView) findViewById(R.id.drawer_header_user_car_image);

        TextView nameTextView = (TextView) findViewById(R.id.drawer_header_user_name);
        TextView emailTextView = (TextView) findViewById(R.id.drawer_header_user_email);

        // Hidden first, so a car picture left from an earlier user or car list doesn't stay when
        // no own car is found below.
        carPicture.setVisibility(View.GONE);

        boolean loggedIn = systemServiceLocator.getAuthenticationService().isLoggedIn();
        SimpleUserDto user = systemServiceLocator.getAuthenticationService().getLoggedInUser();

        // Short-circuit: when logged out, user is never dereferenced.
        if (!loggedIn || (user.getBusinessModelDto() == null)) {
            drawerHeaderContainer.setVisibility(View.GONE);
            return;
        }

        CustomerDetailDto customerDetailDto = user.getBusinessModelDto();

        drawerHeaderContainer.setVisibility(View.VISIBLE);

        // For example, first name Ann and last name Lee show as "Ann Lee".
        nameTextView.setText(String.format("%s %s", customerDetailDto.getFirstName(), customerDetailDto.getLastName()));
        emailTextView.setText(customerDetailDto.getEmail());

        String profilePicture = customerDetailDto.getProfilePicture();
        // A null or empty picture name shows the bundled contact icon instead of loading from the
        // server.
        if ((profilePicture == null) || (profilePicture.length() <= 0))
           profileImage.setImageResource(R.drawable.ic_contact_picture);
        else {

            // For example, with member id 7, customer id 42 and picture p.jpg this gives
            // <apiServerUrl>/apiServer/secured/customer/profile-picture/image/7/42/p.jpg.
            String profilePictureUrl =
                    String.format("%s/apiServer/secured/customer/profile-picture/image/%d/%d/%s",
                            systemServiceLocator.getApiService().getApiServerUrl(),
                            customerDetailDto.getMemberId(),
                            customerDetailDto.getId(),
                            customerDetailDto.getProfilePicture());

            // Picasso shows the contact icon until the download finishes.
            applicationServiceLocator.getPicasso()
                    .load(profilePictureUrl)
                    .placeholder(R.drawable.ic_contact_picture)
                    .into(profileImage);
        }

        // No cars: the car picture stays hidden from the reset above.
        if ((customerDetailDto.getCustomerCars() == null) || (customerDetailDto.getCustomerCars().size() <= 0))
            return;

        // show the picture of the first car owned by the user
        for (CustomerCarDto car : customerDetailDto.getCustomerCars()) {
            // Only the first car marked as the user's own is shown; break stops the search there.
            if (car.isMine()) {
                String modelPicUri = car.getCarModelPicUri();
                carPicture.setVisibility(View.VISIBLE);

                // A car without a model picture URI gets the default car drawable.
                if ((modelPicUri == null) || modelPicUri.isEmpty()) {
                    carPicture.setImageResource(R.drawable.default_car);
                } else {
                    AndroidDriverImageFactory.loadCarModelImage(this, systemServiceLocator, applicationServiceLocator, modelPicUri, carPicture);
                }
                break;
            }

        }

    }

    /**
     * Sets activation_needed to false on the current intent, so hasAcivationIntent reports false
     * on later resumes; onLogin calls it after a successful login.
     */
    void clearActivationIntent() {
        if (getIntent() != null)
            getIntent().putExtra("activation_needed", false);
    }

    /**
     * Hides the soft keyboard via the given view's window token.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the activation page; as with every page, nothing is replaced if an
     * ActivationPageFragment is already current.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onActivationPage(ActivationPageEvent activationPageEvent) {
        ActivationPageFragment activationPageFragment = new ActivationPageFragment();
        switchToPageFragment(activationPageFragment);
    }

    /**
     * Handles three request codes itself, then always passes the result to the tagged page
     * fragment, so a fragment also sees codes handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A cancelled result for request code 1000 stops location watching.
            case 1000:
                if (resultCode == RESULT_CANCELED) {
                    systemServiceLocator.getLocationService().stopLocationWatch();
                }
                break;

            case 8889:
                if (resultCode == RESULT_OK) {

                    // Posted to the main looper so that clearing the stack and the title update
                    // run after this callback has returned.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the
                        // first page, which switchToPageFragment adds without a back stack entry.
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        updateTitle();
                    });

                }
                break;

            case REQUEST_RESET_PASSWORD:
                if (resultCode == RESULT_OK) {
                    // After a successful password reset the login page opens, posted so it runs
                    // after this callback.
                    new Handler(Looper.getMainLooper()).post(() -> onLoginPage(new LoginPageEvent()));
                }

        }

        // Fragments that started activities for their own request codes, such as the filter page,
        // get their results here.
        Fragment currFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (currFragment != null) {
            currFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * An open drawer is only closed. Otherwise one back stack entry is popped and the title
     * follows the page that comes back. With an empty stack the default back handling runs and the
     * activity leaves the event bus.
     */
    @Override
    public void onBackPressed() {

        // main activity contains the left side drawer menu
        if (drawerLayout.isDrawerOpen(leftSideMenuDrawerView))
            drawerLayout.closeDrawers();

        else {

            // return to previous view
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                try {
                    // popBackStack can throw IllegalStateException once state is saved; the
                    // exception is swallowed and the press has no visible effect.
                    fm.popBackStack();
                } catch (IllegalStateException ex) {
                    // can't do that
                }
                // The pop is queued, not immediate, so the title is refreshed from a one-shot back
                // stack listener rather than here.
                observeBackStackChangesAndUpdateTitle();
            } else {

                // nothing to do rely on parent to handle it
                super.onBackPressed();

                // Leaves the event bus so that page events no longer reach this activity as it
                // goes away.
                systemServiceLocator.getEventService().unsubscribe(this);
            }

        }

    }

    /**
     * Passes the new configuration to the drawer toggle so its icon state is updated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * The order matters: injection fills applicationServiceLocator, views are bound only after
     * setContentView, the toggle needs the bound drawer and toolbar, and setupNavigationDrawer
     * needs the toggle. After setup, an afcondriver deep link is routed by its query parameters;
     * anything else falls back to parseAction.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On an early return, views and drawerToggle stay null; onPostCreate checks drawerToggle
        // for this case.
        if (shouldAbortCreation()) {
            return;
        }
        dpLinker = new DPLinker();

        component().injectMainActivity(this);
        setContentView(R.layout.activity_main);

        notificationPermission.register(this);

        injectViews();

        drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        systemServiceLocator.getEventService().subscribe(this);
        setHandleEventService(false);

        setupNavigationDrawer();
        updateUserProfileSummary();

        // check if this intent is from a deeplink
        Uri uri = this.getIntent().getData();
        if (uri == null) {
            parseAction();
            return;
        }

        String scheme = uri.getScheme();
        if (scheme == null || !scheme.equals("afcondriver")) {
            parseAction();
            return;
        }

        // now, we are sure that it's our scheme
        String invitedUser = uri.getQueryParameter("activateInvitedUser");
        String token = uri.getQueryParameter("tokenid");

        if (invitedUser != null && token != null) {
            Intent intent = new Intent(this, RegisterInvitedMemberPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("com.zalvadex.mobile.android.driver.token", token);
            intent.putExtras(bundle);
            this.startActivity(intent);
        }

        // Both resetPassword and token must be present; the activity is started for
        // REQUEST_RESET_PASSWORD and its OK result opens the login page.
        String resetPassword = uri.getQueryParameter("resetPassword");
        String resettoken = uri.getQueryParameter("token");
        if (resetPassword != null && resettoken != null) {
            Intent intent = ResetPasswordActivity.makeIntent(this, resettoken);
            startActivityForResult(intent, REQUEST_RESET_PASSWORD);
            return;

        }

        String showLogin = uri.getQueryParameter("showLogin");

        // Only the exact value "true" opens the login page; it is posted, so it runs after
        // onCreate returns.
        if (showLogin != null && showLogin.equals("true")) {
            new Handler(Looper.getMainLooper()).post(() -> onLoginPage(new LoginPageEvent()));
            return;
        }

        // A station link needs chargerIdentityKey; connectorIdentityKey is optional.
        if (applicationServiceLocator != null && systemServiceLocator != null) {

            String chargerIdentityKey = uri.getQueryParameter("chargerIdentityKey");
            String connectorIdentityKey = uri.getQueryParameter("connectorIdentityKey");

            if (chargerIdentityKey != null) {
                OldStationService stationService = applicationServiceLocator.getStationService();
                // Workplace mode needs a logged-out user and workplace configuration. The last
                // argument below is true only if a connector key is also given: logged out,
                // workplace config and both keys gives true; logged in gives false.
                boolean isWorkplaceMode = !systemServiceLocator.getAuthenticationService().isLoggedIn() && applicationServiceLocator.getConfigurationManager().isAppWorkplaceMode();
                new Handler(Looper.getMainLooper()).post(() -> stationService.fetchOpenStation(chargerIdentityKey, connectorIdentityKey, connectorIdentityKey != null && isWorkplaceMode));
                return;
            }
        }

        // A link with our scheme but none of the known parameters is treated like a plain intent.
        parseAction();

    }

    /**
     * Any successful car lookup, create, delete or update refreshes the header, since the shown
     * car picture may change; other event types are ignored.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCustomerCarServiceEvent(CustomerCarServiceEvent event) {

        CustomerCarServiceEventType type = event.getType();
        switch (type) {

            case FIND_SUCCESS:
            case CREATE_SUCCESS:
            case DELETE_SUCCESS:
            case UPDATE_SUCCESS:
                updateUserProfileSummary();
                break;

        }

    }

    /**
     * Only a successful customer update refreshes the header.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCustomerDetailServiceEvent(CustomerDetailServiceEvent event) {

        CustomerDetailServiceEventType type = event.getType();
        switch (type) {
            case UPDATE_SUCCESS:
                updateUserProfileSummary();
                break;
        }

    }

    /**
     * Shows the favorites page.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onFavoritePage(FavoritePageEvent favoritePageEvent) {
        FavoritePageFragment favoritePageFragment = new FavoritePageFragment();
        switchToPageFragment(favoritePageFragment);
    }

    /**
     * Logs the event for analytics and opens the filter screen for REQUEST_FILTER.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onFilterPage(FilterPageEvent filterPageEvent) {

        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(filterPageEvent));
        Intent filterPage = new Intent(this, FilterPageActivity.class);
        startActivityForResult(filterPage, REQUEST_FILTER);

    }

    /**
     * When the event has a search result, it and the search-active flag go in as fragment
     * arguments; without one the station page gets no arguments.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onFindStationPage(FindStationPageEvent findStationPageEvent) {
        FindStationPageFragment findStationPageFragment = new FindStationPageFragment();

        SearchResult searchResult = findStationPageEvent.getSearchResult();
        if (searchResult != null) {
            Bundle searchBundle = new Bundle();
            searchBundle.putSerializable("com.zalvadex.mobile.android.driver.searchResult", searchResult);
            searchBundle.putBoolean("zalvadex.no_filter", findStationPageEvent.getSearchActive());
            findStationPageFragment.setArguments(searchBundle);
        }
        switchToPageFragment(findStationPageFragment);
    }

    /**
     * Creates the home fragment on first use and keeps it retained; later home events reuse it.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onHomePage(HomePageEvent homePageEvent) {

        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment();
            homePageFragment.setRetainInstance(true);
        }

        switchToPageFragment(homePageFragment);

    }

    /**
     * FETCH_SUCCESS refreshes the header, runs the deferred login language check, then, while
     * resumed, clears the whole back stack. FETCH_BEGIN shows a loading message and FETCH_END
     * dismisses it.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onInitializationEvent(InitializationEvent initializationEvent) {

        if (initializationEvent.getEventType() == InitializationEvent.EventType.FETCH_SUCCESS) {

            updateUserProfileSummary();

            // Runs only after a login and only if the language selector is not hidden. A different
            // customer locale asks to restart with it; the same locale is just set.
            if (pendingLoginLanguageCheck && systemServiceLocator.getAuthenticationService().isLoggedIn() && !applicationServiceLocator.getConfigurationManager().isHideLangSelectorFromCustomer()) {
                String loggedInCustomerLang = systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getUserLocale();
                if (LanguageUtil.getInstance().isLanguageDifferent(loggedInCustomerLang)) {
                    LanguageUtil.getInstance().showRestartDialog(this, loggedInCustomerLang);
                } else {
                    LanguageUtil.getInstance().setLanguage(loggedInCustomerLang);
                }
            }

            // Cleared even when the check was skipped, so only the first fetch after a login
            // triggers it.
            pendingLoginLanguageCheck = false;

            // Fragment work is skipped while paused or finishing, to stay clear of transactions on
            // a stopped activity.
            if (!isFinishing() && isActivityIsResumed()) {

                try {

                    // clear the whole back stack
                    FragmentManager fm = getSupportFragmentManager();
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    // A loaded initialization leads to the login page through the bus. Otherwise
                    // only the title is refreshed for whatever page remains, once the pop above
                    // has taken effect.
                    if (initializationEvent.isLoaded()) {
                        systemServiceLocator.getEventService().publish(new LoginPageEvent());
                    } else {
                        observeBackStackChangesAndUpdateTitle();
                    }

                } catch (IllegalStateException ex) {
                    // can't do that
                }
            }

        } else if (initializationEvent.getEventType() == InitializationEvent.EventType.FETCH_BEGIN) {
            // Shows the common loading text with an empty second text.
            systemServiceLocator.getApplicationDisplayFactory().showInfo(this, getResources().getString(R.string.common_loading), "");
        } else if (initializationEvent.getEventType() == InitializationEvent.EventType.FETCH_END) {
            systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
        }


    }

    /**
     * The hardware menu key toggles the drawer and consumes the event; other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_MENU) {

            if (drawerLayout.isDrawerOpen(leftSideMenuDrawerView))
                drawerLayout.closeDrawers();
            else
                drawerLayout.openDrawer(leftSideMenuDrawerView);
            return true;

        }

        return super.onKeyUp(keyCode, event);

    }

    /**
     * On login success: greets the user by first name, clears the activation intent, tags crash
     * reports with the customer id, posts a notification if a card is waiting for activation, and
     * defers the language check. On logout: dismisses progress, closes the drawer, resets the base
     * language and removes notifications. Any status then refreshes the header.
     */
    @Override
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    @SuppressLint("StringFormatInvalid")
    public void onLogin(LoginEvent loginEvent) {

        LoginStatus status = loginEvent.getStatus();
        if (status == LoginStatus.LOGIN_SUCCESS) {

            SimpleUserDto simpleUserDto = loginEvent.getUser();
            String userName = simpleUserDto.getBusinessModelDto().getFirstName();
            // login_page_success takes the first name as its format argument.
            systemServiceLocator.getApplicationDisplayFactory().showToast(getString(R.string.login_page_success, userName));

            // activation intent should be cleared now
            clearActivationIntent();

            CustomerDetailDto customerDetailDto = simpleUserDto.getBusinessModelDto();

            // Set user identifier in Crashlytics
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(customerDetailDto.getId()));

            // Verify cards
            CardDto sentCard = null;
            // Only the first card with SENT status is offered for activation.
            for (CardDto cardDto : customerDetailDto.getCards()) {
                if (cardDto.getCardStatus() == CardStatus.SENT) {
                    sentCard = cardDto;
                    break;
                }
            }

            // if we have SEND card display a notification
            if (null != sentCard) {

                // Creates an explicit intent for an Activity in your app
                Intent resultIntent = new Intent(this, CardPageActivity.class);

                // adds card information to the intent
                resultIntent.putExtra("com.zalvadex.mobile.android.driver.cardDto", sentCard);
                resultIntent.putExtra("com.zalvadex.mobile.android.driver.activateCard", true);

                // The request code is the current time cast to int, so logins at different moments
                // get distinct PendingIntents. FLAG_CANCEL_CURRENT replaces an identical one, and
                // FLAG_IMMUTABLE keeps the extras fixed.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), resultIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                Notification.Builder notificationBuilder;

                // The tap and the action button both open the card page with the card and
                // activateCard set to true.
                notificationBuilder = new Notification.Builder(this)
                        .setSmallIcon(R.drawable.ic_stat_logo)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setContentTitle(getString(R.string.activity_main_notif_pending_activation_title))
                        .setContentText(getString(R.string.activity_main_notif_pending_activation_text))
                        .addAction(R.drawable.ic_done_white_24dp,
                                getString(R.string.activity_main_notif_pending_activation_action),
                                resultPendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


                // Before Android N there is no areNotificationsEnabled, so notifications are
                // assumed enabled.
                boolean enabled = true;

                // Checks if notifications are even enabled
                if (notificationManager != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    enabled = notificationManager.areNotificationsEnabled();
                }

                if (enabled && (notificationManager != null)) {

                    // cancel any existing notification
                    notificationManager.cancelAll();

                    // In Android O+ the notification must be shown on a channel
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // The channel id is the provider name plus "_notification"; a provider
                        // named X uses channel X_notification.
                        String channelName =
                                systemServiceLocator.getServiceProviderManager()
                                        .getServiceProvider().getName();

                        String channelId = channelName + "_notification";
                        NotificationChannel channel =
                                new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                        notificationManager.createNotificationChannel(channel);
                        notificationBuilder.setChannelId(channelId);
                    }

                    // A fixed id, so a later notify with id 0 replaces this notification.
                    int NOTIFICATION_ID = 0;
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

                }
            }

            // will check language on next initializationevent fired on login
            pendingLoginLanguageCheck = true;

        }

        if (status == LoginStatus.LOGOUT_SUCCESS) {

            systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
            drawerLayout.closeDrawers();

            // reset the base language
            LanguageUtil.getInstance().setBaseLanguage(null);

            // cancel any existing notification
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }

        }

        // Runs for every login status, so the header also reflects failures and logouts.
        updateUserProfileSummary();

    }

    /**
     * Logs the event for analytics and shows the login page.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onLoginPage(LoginPageEvent loginPageEvent) {
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(loginPageEvent));
        LoginPageFragment loginPageFragment = new LoginPageFragment();
        switchToPageFragment(loginPageFragment);
    }

    /**
     * Hides the keyboard before the drawer toggle can open the drawer over a focused field; the
     * toggle consumes the home icon.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        KeyboardUtils.hideKeyboard(this, leftSideMenuDrawerView);
        if (drawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }

    /**
     * Publishes the pause event while still subscribed, then leaves the bus; onResume subscribes
     * again, so the bus doesn't deliver events to this activity while it is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        systemServiceLocator.getEventService().publish(new ApplicationEvent(ApplicationEventType.APPLICATION_PAUSE));
        if (systemServiceLocator != null) {
            systemServiceLocator.getEventService().unsubscribe(this);
        }

    }

    /**
     * Syncs the toggle icon with the restored drawer state; drawerToggle is null when onCreate
     * returned early.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    /**
     * This handler and onReportIssuePage only close an open drawer; the content frame is left as
     * it is.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onRegisterPage(RegisterPageEvent registerPageEvent) {

        if (drawerLayout.isDrawerOpen(leftSideMenuDrawerView))
            drawerLayout.closeDrawers();

    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onReportIssuePage(ReportIssuePageEvent reportIssuePageEvent) {

        if (drawerLayout.isDrawerOpen(leftSideMenuDrawerView))
            drawerLayout.closeDrawers();

    }

    /**
     * Checks the permission again instead of reading grantResults. If granted, the scanner opens;
     * if not, a dialog offers the app's system settings. The lock is released in both cases.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        boolean cameraPermissionAllowed = true;

        switch (requestCode) {

            case PERMISSIONS_REQUEST_ACCESS_CAMERA:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionAllowed = false;
                }

                if (cameraPermissionAllowed) {
                    Intent qrCodeScanPage = new Intent(this, QRCodeScanPageActivity.class);
                    startActivity(qrCodeScanPage);
                    drawerLayout.closeDrawers();
                } else {

                    new MaterialDialog.Builder(this)
                            .content(getString(R.string.activity_main_no_camera_permission))
                            .titleColorRes(R.color.primary)
                            .positiveColorRes(R.color.dialog_positive)
                            .negativeColorRes(R.color.dialog_negative)
                            .negativeText(R.string.common_cancel)
                            .positiveText(R.string.activity_main_no_camera_permission_action)
                            .onPositive((dialog, which) -> {
                                // Opens this app's details screen in system settings, addressed as
                                // package:<package name>.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                // The settings screen runs in its own task, keeps no history and
                                // stays out of recents.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            })
                            .show();

                }

                requestPermissionLock = false;
                break;

        }

        // The base class still receives every permission result, including request codes not
        // handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Logs the event for analytics and shows the reservation list.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onReservationPage(ReservationsPageEvent reservationsPageEvent) {
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(reservationsPageEvent));
        switchToPageFragment(new ReservationListFragment());
    }

    /**
     * Subscribes to the bus again on every resume. The home page is published only once, on the
     * first resume without an activation intent. With an activation intent and no login, home goes
     * in first and activation next, so back returns to home.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (systemServiceLocator != null) {
            systemServiceLocator.getEventService().subscribe(this);
        }

        if (!appInitialized && !hasAcivationIntent()) {
            appInitialized = true;
            HomePageEvent homePageEvent = new HomePageEvent();
            systemServiceLocator.getEventService().publish(homePageEvent);
        } else if (hasAcivationIntent() && !systemServiceLocator.getAuthenticationService().isLoggedIn()) {

            // we want home page below the activation page, we tell the system to go back to homepage from activation page patge
            onHomePage(new HomePageEvent());

            // display the activation page fragment on the next loop
            new Handler(Looper.getMainLooper()).post(() -> onActivationPage(new ActivationPageEvent()));
        }

        // Every resume refreshes the header, catching changes made while paused.
        updateUserProfileSummary();

    }

    /**
     * Saves the current title resource under CURRENT_TITLE_KEY.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_TITLE_KEY, currentTitleId);
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onSettingsPage(SettingsPageEvent settingsPageEvent) {
        SettingsPageFragment settingsPageFragment = new SettingsPageFragment();
        switchToPageFragment(settingsPageFragment);
    }

    /**
     * Logs the event for analytics and starts the tutorial with the application context.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onTutorialPage(TutorialPageEvent tutorialPageEvent) {
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(tutorialPageEvent));
        startActivity(new Intent(this.getApplicationContext(), TutorialActivity.class));
    }

    /**
     * The intent action must equal an EventType constant name; a missing or unknown action is
     * ignored. SEND_STATION_TO_DEVICE opens a station by the stationId extra.
     * SMART_CHARGING_ACTIVATION_PROMPT opens the smart charging page with the socketId extra as
     * SOCKET_ID.
     */
    protected void parseAction() {

        // do we have an action in intent ?
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action == null)
            return;
        EventType actionType;

        try {
            actionType = EventType.valueOf(action);
        } catch (IllegalArgumentException notFound) {
            return;
        }

        if (actionType == EventType.SEND_STATION_TO_DEVICE) {
            try {
                // A missing or non-numeric stationId throws NumberFormatException, which is
                // printed and the action dropped.
                Long stationId = Long.valueOf(intent.getStringExtra("stationId"));
                NavigatorUtils.INSTANCE.openStationByIdPage(stationId, this);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (actionType == EventType.SMART_CHARGING_ACTIVATION_PROMPT) {
            String socketId = intent.getStringExtra("socketId");
            Bundle bundle = new Bundle();
            // The socket id string is parsed to a long for the smart charging page.
            bundle.putLong("SOCKET_ID", Long.parseLong(socketId));

            Intent receivedIntent = new Intent(this, SmartChargingDefaultPageActivity.class);
            receivedIntent.putExtras(bundle);
            startActivity(receivedIntent);
        }

    }

    /**
     * Server reachability changes don't alter this screen.
     */
    @Override
    protected void updateViewWithApiServiceStatus(boolean serverReachable) {
        // nothing to do here
    }

    /**
     * Records the resource id so it can be saved with the instance state.
     */
    @Override
    public void setTitle(int resId) {
        currentTitleId = resId;
        super.setTitle(resId);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a soft request, not a forced one.
     */
    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Swaps in the page only if its class differs from the current tagged fragment's; the same
     * class leaves the current instance in place. The first page is added without a back stack
     * entry; later ones record the previous page's class name. So from Home, a switch to Favorites
     * pushes an entry and back returns to Home. The drawer closes in every case.
     */
    public void switchToPageFragment(PageFragment pageFragment) {

        boolean shouldSetFragment = true;
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);

        if (fragment != null) {
            shouldSetFragment = !fragment.getClass().equals(pageFragment.getClass());
        }

        if (shouldSetFragment) {

            Fragment frag = (Fragment) pageFragment;
            // The new page may bring a different options menu.
            invalidateOptionsMenu();

            // A title resource of -1 means the page has no title, so the title is cleared and
            // hidden.
            if (pageFragment.getTitleResId() != -1) {
                setTitle(pageFragment.getTitleResId());
                getSupportActionBar().setDisplayShowTitleEnabled(true);
            } else {
                setTitle("");
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            // The title is updated even when the transaction is skipped because the activity isn't
            // resumed.
            if (!isFinishing() && isActivityIsResumed()) {
                if (fragment != null) {
                    fm.beginTransaction().replace(R.id.content_frame, frag, FRAGMENT_TAG)
                            .addToBackStack(fragment.getClass().getName())
                            .commitAllowingStateLoss();
                } else {
                    fm.beginTransaction().replace(R.id.content_frame, frag, FRAGMENT_TAG)
                            .disallowAddToBackStack()
                            .commitAllowingStateLoss();
                }
            }

        }

        drawerLayout.closeDrawers();

    }

    /**
     * Sets the title from the fragment now in content_frame, using the same -1 rule as
     * switchToPageFragment, and rebuilds the options menu.
     */
    void updateTitle() {

        PageFragment activeFragment = (PageFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (activeFragment.getTitleResId() != -1) {
            setTitle(activeFragment.getTitleResId());
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        } else {
            setTitle("");
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }


        supportInvalidateOptionsMenu();
    }

    /**
     * Opens the given redirect URL through dpLinker, which exists only once onCreate has run.
     */
    private void linkToDp(String redirectUrl) {
        dpLinker.openPortalPage(this, redirectUrl);
    }

    /**
     * Adds a listener that updates the title on the next back stack change and then removes
     * itself, so each call yields one update.
     */
    private void observeBackStackChangesAndUpdateTitle() {

        FragmentManager fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateTitle();
                MainActivity.this.getSupportFragmentManager().removeOnBackStackChangedListener(this);
            }
        });

    }

    /**
     * True only if the intent has activation_needed set to true; a missing intent or extra counts
     * as false.
     */
    boolean hasAcivationIntent() {
        Intent intent = getIntent();
        return (intent != null) && (intent.getBooleanExtra("activation_needed", false));
    }

    /**
     * Public entry point for callers that pass a page; it behaves exactly like
     * switchToPageFragment.
     */
    public void navigateToPageFragment(PageFragment fragment) {
        switchToPageFragment(fragment);
    }

    /**
     * This and the following page handlers, except onQRCodeScanPage, only close the drawer here.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onAboutPage(AboutPageEvent aboutPageEvent) {
        drawerLayout.closeDrawers();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onAccountPage(AccountPageEvent accountPageEvent) {
        drawerLayout.closeDrawers();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onBillingTransactionPage(BillingTransactionPageEvent billingTransactionPageEvent) {
        drawerLayout.closeDrawers();

    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onMemberWalletsPage(MemberWalletsPageEvent memberWalletsPageEvent) {
        drawerLayout.closeDrawers();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onMembersPage(MembersPageEvent membersPageEvent) {
        drawerLayout.closeDrawers();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onNotificationsPage(NotificationsPageEvent notificationsPageEvent) {
        drawerLayout.closeDrawers();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onPaymentMethodsPage(PaymentMethodsPageEvent paymentMethodsPageEvent) {
        drawerLayout.closeDrawers();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onProfilePage(ProfilePageEvent profilePageEvent) {
        drawerLayout.closeDrawers();
    }

    /**
     * The scanner opens at once only if the camera permission is already held; otherwise it opens
     * from onRequestPermissionsResult after the user allows it.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onQRCodeScanPage(QRCodeScanPageEvent qrCodeScanPageEvent) {

        checkCameraPermissions(this, msg -> {
            Intent qrCodeScanPage = new Intent(MainActivity.this, QRCodeScanPageActivity.class);
            startActivity(qrCodeScanPage);
            drawerLayout.closeDrawers();

            // The callback returns false.
            return false;
        });

    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onSmartChargingDefaultPage(SmartChargingDefaultPageEvent smartChargingDefaultPageEvent) {
        drawerLayout.closeDrawers();
    }

    /**
     * Only calls the base onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onStatementPage(StatementPageEvent statementPageEvent) {
        drawerLayout.closeDrawers();

    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onStatementsPage(StatementsPageEvent statementsPageEvent) {
        drawerLayout.closeDrawers();

    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onUsageHistoryPage(UsageHistoryPageEvent usageHistoryPageEvent) {
        drawerLayout.closeDrawers();
    }

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onVehiclesPage(VehiclesPageEvent vehiclesPageEvent) {
        drawerLayout.closeDrawers();
    }

}
