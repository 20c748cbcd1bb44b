/*
 * Shows one charging socket of a station and lets the driver start or stop a charge by swiping,
 * reserve the socket, enroll an RFID card or auto-charge, and follow live cost and energy
 * estimates. The socket and station DTOs are read from the station service cache using the ids
 * taken from the intent or saved state. When they are not cached yet, a station fetch is started
 * and the FETCH_SUCCESS branch of the station event handler completes setup. A SocketChargingState
 * is created in onResume or on fetch success and destroyed in onStop; it runs the charging
 * operations and reports back through bus events received while subscribed between onResume and
 * onStop. Those handlers feed onSocketChangeSocketStatus, which picks a DisplayMode, and
 * setDisplayMode, which restyles the page. Anonymous one-time payments run through OneTimeDialogs,
 * and their card and coupon are held in pending fields until a charging state exists.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.task.ExternalCouponCheckTask;
import com.zalvadex.mobile.android.core.utils.AppUtilKt;
import com.zalvadex.mobile.android.core.utils.ButtonUtils;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.core.utils.NavigationUtils;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverColorFactory;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.factory.ReservationCaptionFactory;
import com.zalvadex.mobile.android.driver.factory.SocketViewDataFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.view.ZalvadexButton;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.zalvadex.mobile.android.driver.widget.AutoChargeDialogs;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog;
import com.zalvadex.mobile.android.driver.widget.ReservationTermsDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCouponErrorDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.SmartChargingDefaultPageEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.BillingChargingEstimation;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingPending3dsDataDto;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.CouponType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationOperation;
import com.zalvadex.mobile.core.model.api.enums.StationServerOperation;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.message.AsyncOperationErrorMessage;
import com.zalvadex.mobile.core.model.api.message.AutoChargeEnrollmentStatusRejectMessage;
import com.zalvadex.mobile.core.model.api.message.BillingChargingEstimationMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage;
import com.zalvadex.mobile.core.model.api.station.BillingStationSocketDailyPricingModelDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDtoKt;
import com.zalvadex.mobile.core.service.OperationCallback;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StationUtilKt;
import com.zalvadex.mobile.core.util.StringUtil;
import com.zalvadex.mobile.driver.core.event.page.ReportIssuePageEvent;
import com.zalvadex.mobile.driver.core.event.service.ReservationServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.StationServiceEvent;
import com.zalvadex.mobile.driver.core.event.state.SocketChargingStateEvent;
import com.zalvadex.mobile.driver.core.model.SocketChargingStateEventType;
import com.zalvadex.mobile.driver.core.model.StationServiceEventType;
import com.zalvadex.mobile.driver.core.state.SocketChargingState;
import com.google.gson.Gson;
import com.rey.material.widget.ProgressView;
import com.squareup.picasso.Callback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;

import retrofit2.Response;

/**
 * Activity for a single station socket; most state changes arrive on the event bus rather than
 * from direct calls, so handlers re-check for cleared fields before touching views.
 */
public class StationSocketPageActivity extends ApiAwareActionBarActivity {

    /**
     * Injected in onCreate through component() and set to null in onDestroy, so asynchronous
     * callbacks that may run after destruction test it or systemServiceLocator before use.
     */
    @Inject public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * Display modes in which the swipe control keeps its action enabled; setDisplayMode applies
     * this list as its last step. CHARGING, AFTER_CHARGE and the three pending modes are absent,
     * so those modes end with setAction(false).
     */
    private static final List<DisplayMode> ACTION_ENABLED_MODES = Arrays.asList(DisplayMode.AVAILABLE, DisplayMode.RESERVED_BY_ME, DisplayMode.RESERVED, DisplayMode.UNAVAILABLE, DisplayMode.STATION_OFFLINE, DisplayMode.APPLICATION_OFFLINE, DisplayMode.IN_MAINTENANCE, DisplayMode.VALIDATION_ERROR, DisplayMode.NOT_LOGGED_IN, DisplayMode.STATION_NOT_MANAGED);

    /**
     * Page states. Each is chosen by onSocketChangeSocketStatus,
     * onSocketChangeApproveStartChargePending, onStopChargeSuccess or
     * updateViewWithApiServiceStatus, styled by a branch of setDisplayMode, and labelled through
     * EnumUtil lookups keyed by the mode.
     */
    enum DisplayMode { AVAILABLE, UNAVAILABLE, VALIDATION_ERROR, CHARGING, AFTER_CHARGE, PENDING, PENDING_CARD_ENROLLMENT, PENDING_AUTOCHARGE, RESERVED, RESERVED_BY_ME, NOT_LOGGED_IN, APPLICATION_OFFLINE, STATION_OFFLINE, IN_MAINTENANCE, STATION_NOT_MANAGED }

    @BindView(R.id.station_socket_name_text) TextView socketNameView;
    @BindView(R.id.station_socket_item_status_text) public TextView socketStatusText;
    @BindView(R.id.socket_action_instruction_text) public TextView actionInstructionText;
    @BindView(R.id.socket_explain_instruction_text) public TextView explainInstructionText;
    @BindView(R.id.station_socket_item_max_power) public TextView maxPowerText;
    @BindView(R.id.station_socket_item_hourly_rate) public TextView tariffText;
    @BindView(R.id.socket_start_charge_now_button) public Button startChargeNowButton;
    /**
     * Swipe control that starts or stops a charge; its callback runs onCarSwipeAction, and
     * resetCarPosition and setEnableSocketAction drive it from the status logic.
     */
    @BindView(R.id.swipe_view) SocketSwipeView socketSwipeView;
    @BindView(R.id.station_socket_item_socket_status) public ImageView socketStatusImageView;
    @BindView(R.id.socket_status_instruction_text) public TextView statusInstructionText;
    @BindView(R.id.station_socket_charge_session_text) TextView chargeSessionText;
    @BindView(R.id.socket_estimated_energy_text) public TextView estimatedEnergyText;
    @BindView(R.id.cancel_reservation_button) public Button cancelReservationButton;
    @BindView(R.id.enroll_card) ZalvadexButton enrollCard;
    @BindView(R.id.has_tesla_adapter_container) LinearLayout hasTeslaAdapterContainer;
    /**
     * Elapsed-charge counter in HH:MM:SS form, written by updateChargingCounter and reset to
     * 00:00:00 when the CHARGING mode is applied.
     */
    @BindView(R.id.socket_charge_counter_text) public TextSwitcher chargeCounterText;
    @BindView(R.id.socket_charge_container) public LinearLayout chargeContainer;
    @BindView(R.id.socket_estimation_container) public LinearLayout estimationContainer;
    @BindView(R.id.socket_estimated_cost_text) public TextView estimatedCostText;
    @BindView(R.id.socket_estimated_current_text) public TextView estimatedCurrentText;
    /**
     * Smart charging entry; configSmartChargingButton controls its visibility and enabled state,
     * and the click listener set in onCreate only acts while a charge is in progress.
     */
    @BindView(R.id.smart_charging_container) public ConstraintLayout smartChargingButton;
    @BindView(R.id.smart_charging_mode_text) public AppCompatTextView smartChargingModeText;
    @BindView(R.id.ic_smart_charging_mode) public AppCompatImageView smartChargingIcon;
    @BindView(R.id.station_socket_item_charging_speed) public ImageView socketChargingModeImageView;
    @BindView(R.id.smart_charging_departure_time) public AppCompatTextView smartChargingDepatureTime;
    /**
     * Holds the card-enrollment and auto-charge buttons; setDisplayMode hides it first and shows
     * it again only for AVAILABLE with an AVAILABLE socket status, or for PENDING_CARD_ENROLLMENT
     * when logged in.
     */
    @BindView(R.id.auto_buttons_container) ViewGroup autoButtonsContainer;
    @BindView(R.id.show_reservations_button) Button showReservationsButton;
    @BindView(R.id.reserve_now_button) public Button reserveNowButton;
    @BindView(R.id.auto_charge_button) public Button autoChargeButton;
    @BindView(R.id.station_socket_item_operator_icon) public ImageView operatorIcon;
    @BindView(R.id.station_socket_item_operator_icon_divider) View operatorIconDivider;
    @BindView(R.id.socket_status_loader) public ProgressView statusLoader;
    @BindView(R.id.pricing_view_btn_details) public LinearLayout priceMoreDetailsBtn;
    @BindView(R.id.pricing_view_btn_text) public TextView priceMoreDetailsBtnText;
    /**
     * Captured in onCreateOptionsMenu; updateMenu does nothing while either item is still null.
     */
    private MenuItem reportMenuItem;
    private MenuItem navigateMenuItem;

    /**
     * Request code for CouponActivity; onActivityResult uses it to read the entered coupon and
     * retry a deferred one-time-payment charge.
     */
    public static final int COUPON_VALIDATION_REQUEST_CODE = 9;

    /**
     * Read in onCreate from the intent extras or the saved state and written back in
     * onSaveInstanceState under the same keys, so a recreated activity looks up the same socket.
     */
    long socketId;
    long stationId;
    /**
     * Both DTOs are reloaded from the station service cache in onResume and on FETCH_SUCCESS; they
     * stay null while the station is not cached, and most rendering methods return early in that
     * case.
     */
    private StationDto stationDto;
    private StationSocketDto stationSocketDto;

    /**
     * Card and coupon from a successful one-time payment flow that finished while no charging
     * state existed. retryOneTimePaymentStartCharge consumes both once a state is present; the
     * coupon code is also set from the coupon page result.
     */
    BillingCardDto pendingAnonymousCard = null;
    private String pendingCouponCode = null;

    private OneTimeDialogs oneTimeDialogs;
    private AutoChargeDialogs autoChargeDialogs;
    private ExternalCouponDialog externalCouponDialog;

    /**
     * Created in onResume or on FETCH_SUCCESS and destroyed and nulled in onStop, so anything
     * running between onStop and the next onResume sees null.
     */
    private SocketChargingState socketChargingState;

    /**
     * Adyen payment continuation saved by onActivityResult when no charging state exists yet;
     * executePendingAction runs it once a state exists and then clears it.
     */
    private Runnable pendingAction = null;
    /**
     * Copies of the most recent allowed socket and server operations, replaced wholesale by the
     * two onSocketChangeAllowed methods. The socket set is read by the CHARGING branch of
     * setDisplayMode and by refreshEstimations; the server set decides the reserve-by-date checks.
     */
    private Set<StationOperation> lastKnownAllowedOperations = new HashSet<>();
    private Set<StationServerOperation> lastKnownAllowedServerOperations = new HashSet<>();
    /**
     * True from the end of onResume until onPause; updateViewWithApiServiceStatus only refetches
     * the socket while this is true.
     */
    private boolean activityResumed = false;
    private boolean isStripe;

    /**
     * Builds the launch intent; the keys must match those read in onCreate and
     * onSaveInstanceState. Both ids must be non-null because putLong unboxes them. autoStart is
     * read on the first ALLOWED_SOCKET_OPERATION_UPDATE and then removed from the intent.
     */
    public static Intent makeIntent(Context context, Long stationId, Long socketId, boolean autoStart) {
        Bundle bundle = new Bundle();
        bundle.putLong("socketId", socketId);
        bundle.putLong("stationId", stationId);
        bundle.putBoolean("autoStart", autoStart);
        Intent intent = new Intent(context, StationSocketPageActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The page opens without a login; anonymous drivers can charge through the one-time payment
     * dialogs when the configuration allows it.
     */
    @Override protected boolean requiresLoggedInAuthentication() { return false; }

    /**
     * Refetches the station once the web socket connection returns, so the page is rebuilt from
     * current server data through the FETCH events.
     */
    @Override public void onSocketReconnected() {
        refreshSocket();
    }

    @OnClick(R.id.btn_call_support)
    public void onSupportCallClick() {
        new CallSupportDialog(this).show();
    }

    /**
     * Setup order matters: injection must precede any use of applicationServiceLocator,
     * setContentView must precede view binding, and oneTimeDialogs must exist before postInit
     * configures its callbacks. A cached socket gets postInit at once; otherwise a fetch is
     * started and FETCH_SUCCESS calls postInit.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base class reports that creation should stop, nothing below runs, so no views
        // are bound and no listeners are set.
        if (shouldAbortCreation()) return;

        setHandleEventService(false);

        component().injectStationSocketPageActivity(this);

        setContentView(R.layout.activity_station_socket_page);

        injectViews();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        oneTimeDialogs = new OneTimeDialogs(this);

        // The Adyen drop-in service receives the dialogs through a static setter; onStop sets it
        // back to null so the service no longer holds this activity's dialogs.
        if (applicationServiceLocator.getPaymentMethodService().isAdyen())
            AdyenOtpDropInService.setOneTimeDialogs(oneTimeDialogs);

        socketId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, "socketId");
        stationId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, "stationId");

        // May return null when the station has not been fetched in this session; the else branch
        // then requests it with the same flag refreshSocket uses.
        stationSocketDto = applicationServiceLocator.getStationService().findStationSocket(stationId, socketId);

        if (stationSocketDto != null) {
            postInit();
        } else applicationServiceLocator.getStationService().fetchStationWithFlag(stationId, true);

        // Runs a single time after the swipe view is laid out, since the listener removes itself
        // first. It applies empty operation sets, which hide the reserve and cancel buttons and
        // clear the last-known operations until the charging state reports the real ones, then
        // shows the cached status.
        socketSwipeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                socketSwipeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                onSocketChangeAllowedSocketOperations(new HashSet<>());
                onSocketChangeAllowedStationServerSocketOperations(new HashSet<>());
                if (stationSocketDto != null) {
                    onSocketChangeSocketStatus(stationSocketDto.getSocketStatusId());
                }
            }
        });

        // Taps do nothing without a charging state or when no charge is running; otherwise a
        // SmartChargingDefaultPageEvent carrying the socket id is published for other listeners to
        // handle.
        smartChargingButton.setOnClickListener(v -> {
            if (socketChargingState == null || !socketChargingState.isCharging()) return;
            systemServiceLocator.getEventService().publish(new SmartChargingDefaultPageEvent(stationSocketDto.getId()));
        });

        // The button is disabled before the request so repeated taps do not send it again;
        // onSocketChangeAllowedSocketOperations enables it again only while START_CHARGE_NOW is
        // allowed.
        startChargeNowButton.setOnClickListener(v -> {
            if (socketChargingState != null && socketChargingState.isCharging()) {
                startChargeNowButton.setEnabled(false);
                socketChargingState.startChargeNow();
            }
        });

        ButtonUtils.tintCompoundDrawables(reserveNowButton, R.color.button_positive_text);
        ButtonUtils.tintCompoundDrawables(showReservationsButton, R.color.button_positive_text);
        ButtonUtils.tintCompoundDrawables(cancelReservationButton, R.color.button_positive_text);

        // After confirmation this calls cancelSocketReservation(false). When the server answers
        // REQUIRES_PAYMENT, the CANCEL_RESERVATION_ERROR branch shows the fee and repeats the call
        // with true once the driver accepts.
        cancelReservationButton.setOnClickListener(v -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.socket_reserve_cancel_button_click);
            if (socketChargingState != null) {
                Resources resources = getResources();
                systemServiceLocator.getApplicationDisplayFactory().createDialog(this,
                        resources.getString(R.string.fragment_reservation_cancel_title),
                        resources.getString(R.string.fragment_reservation_cancel_confirmation),
                        () -> socketChargingState.cancelSocketReservation(false));
            }
        });

        // The start-charge swipe is logged only when starting is allowed; onCarSwipeAction then
        // decides between start, stop and an error message.
        socketSwipeView.setCallback(new SocketSwipeView.Callback() {
            @Override public void onSwiped() {
                if (socketChargingState != null && socketChargingState.allowStartCharge()) AnalyticsUtil.get().log(DrAnalyticEvent.connector_start_charge_swipe);
                onCarSwipeAction();
            }
            @Override public void onStartDrag() { }
        });

        showReservationsButton.setOnClickListener(view -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.socket_reserve_manage_button_click);
            startActivity(ReservationListActivity.makeIntent(this, socketId));
        });

        setupAutoCharge();
    }

    /**
     * Wires the auto-charge flow. The dialogs' enroll action calls enrollAutoCharge on the current
     * charging state and routes API errors to showError. The button asks the cards API whether
     * active auto-charge cards exist and starts the dialogs with that answer; anonymous users only
     * get the analytics event, and failed requests are dropped without a message.
     */
    void setupAutoCharge() {
        autoChargeDialogs = new AutoChargeDialogs(this, systemServiceLocator, () -> {
            socketChargingState.enrollAutoCharge(new SimpleApiCallback<Boolean>(this)
                    .error((type, message) -> autoChargeDialogs.showError(type))); });
        // The enrollment time shown by the dialogs comes from station server configuration.
        autoChargeDialogs.setEnrollTime(applicationServiceLocator.getConfigurationManager().getStationServerStationAutoChargeEnrollment());

        autoChargeButton.setOnClickListener(button -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.socket_autocharge_button_click);
            if (systemServiceLocator.getAuthenticationService().isLoggedIn()) {
                systemServiceLocator.getApiService().getCardsApi().hasActiveAutoChargeCards(new ZalvadexCallback<ControllerResponse<Boolean>>() {
                        @Override public void success(ControllerResponse<Boolean> jsonResponse, Response httpResponse) {
                            if (jsonResponse != null && jsonResponse.isSuccess()) autoChargeDialogs.start(ObjUtil.isTrue(jsonResponse.getData()));
                        }
                        @Override public void onFailure(Throwable throwable, Response<ControllerResponse<Boolean>> response) {}
                    });
            }
        });

    }

    /**
     * The preference is set before the promo is shown, so the check in
     * onSocketChangeAllowedSocketOperations does not offer it again while that preference stays
     * set.
     */
    void showAutoChargePromotion() {
        systemServiceLocator.getPreferencesService().setAutochargePromoShown(true);
        autoChargeDialogs.showPromo();
    }


    /**
     * The menu is cleared before inflating so repeated calls do not duplicate items. Items are
     * promoted only when both DTOs are known; postInit calls updateMenu again for data that
     * arrives later.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.activity_charging_menu, menu);

        reportMenuItem = menu.findItem(R.id.activity_station_menu_report);
        navigateMenuItem = menu.findItem(R.id.activity_station_menu_navigate);
        if (stationSocketDto != null && stationDto != null) {
            updateMenu();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Report publishes a ReportIssuePageEvent with the station id as the issue id. Navigate opens
     * turn-by-turn navigation to the station coordinates and caption. Without a station, report
     * still consumes the click while navigate falls through to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            return true;

        case R.id.activity_station_menu_report:
            AnalyticsUtil.get().log(DrAnalyticEvent.socket_report_button_click);
            if (stationDto != null) {
                ReportIssuePageEvent reportIssuePageEvent = new ReportIssuePageEvent();
                reportIssuePageEvent.setIssueId(stationDto.getId());
                systemServiceLocator.getEventService().publish(reportIssuePageEvent);
            }
            return  true;

        case R.id.activity_station_menu_navigate:
            AnalyticsUtil.get().log(DrAnalyticEvent.socket_navigate_button_click);
            if (stationDto != null) {
                NavigationUtils.openNavigation(this, stationDto.getLatitude(), stationDto.getLongitude(), stationDto.getCaption());
                return  true;
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Detaches the listeners and swipe callback, which capture this activity, and nulls the
     * locator, several views and the socket DTO. The null checks in asynchronous callbacks
     * elsewhere are what keep late events from touching these cleared fields.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        if (smartChargingButton !=null) smartChargingButton.setOnClickListener(null);
        if (startChargeNowButton !=null) startChargeNowButton.setOnClickListener(null);
        if (cancelReservationButton !=null) cancelReservationButton.setOnClickListener(null);
        if (socketSwipeView !=null) socketSwipeView.setCallback(null);
        if (showReservationsButton !=null) showReservationsButton.setOnClickListener(null);
        if (reserveNowButton !=null) reserveNowButton.setOnClickListener(null);

        applicationServiceLocator = null;

        maxPowerText = null;
        socketStatusText = null;
        tariffText = null;
        socketStatusImageView = null;
        socketChargingModeImageView = null;
        statusInstructionText = null;
        actionInstructionText = null;
        explainInstructionText = null;
        chargeCounterText = null;
        chargeContainer = null;
        statusLoader = null;
        stationSocketDto = null;

        // The one-time dialogs' callbacks capture this activity, so they are cleared before the
        // reference is dropped.
        if (oneTimeDialogs != null) {
            oneTimeDialogs.setFlowSuccessCallback(null);
            oneTimeDialogs.setCancelCallback(null);
            oneTimeDialogs = null;
        }

        autoChargeDialogs = null;
    }

    /**
     * Confirmation step before RFID card enrollment; only the positive button continues to
     * startEnrollCard.
     */
    void onEnrollClick() {
        new AlertDialog.Builder(this, R.style.ZalvadexAlertDialog)
                .setTitle(R.string.charger_rfid_card_enrollment_dialog_title)
                .setMessage(R.string.charger_rfid_card_enrollment_dialog_description)
                .setPositiveButton(R.string.common_ok, (di,i) -> startEnrollCard())
                .setNegativeButton(R.string.common_cancel, null)
                .create().show();
    }

    /**
     * Needs a live charging state. The callback shows a loading indicator while the request runs
     * and re-renders the socket info on success, so the enrollment state shown on the page is
     * refreshed.
     */
    void startEnrollCard() {
        socketChargingState.enrollCard(new OperationCallback<Void>(this).progress(R.string.common_loading)
                .success(result -> renderSocketInfo()));
    }

    /**
     * Subscribes first so events from the fetches started here reach the handlers. The charging
     * state is created only when missing and lives until onStop. After rendering or refetching it
     * retries a deferred one-time payment, reports the viewed station to the web socket service,
     * loads reservations when reserve-by-date applies, runs any deferred Adyen step, and marks the
     * page resumed last.
     */
    @Override protected void onResume() {
        super.onResume();

        AnalyticsUtil.get().log(DrAnalyticEvent.connector_page_show);
        systemServiceLocator.getEventService().subscribe(this);

        stationSocketDto = applicationServiceLocator.getStationService().findStationSocket(stationId, socketId);
        stationDto = applicationServiceLocator.getStationService().getCachedStation(stationId);

        if (stationSocketDto != null) {
            // Creating the state only when absent keeps one instance across repeated resumes;
            // onStop is the only place that clears it.
            if (socketChargingState == null)
                socketChargingState = new SocketChargingState(systemServiceLocator, applicationServiceLocator, stationSocketDto);

            onSocketChangeSocketStatus(stationSocketDto.getSocketStatusId());
            renderSocketInfo();
        } else  refreshSocket();

        if (stationSocketDto != null) {
            postInit();
        }

        retryOneTimePaymentStartCharge();

        systemServiceLocator.getWebSocketService().sendViewedStationId(stationId);

        // Uses the server operations known from earlier updates; on a first resume the set is
        // still empty, so reservations are fetched later by the reservation flows.
        if (systemServiceLocator.getAuthenticationService().isLoggedIn() && isReserveByDateEnabled())
            applicationServiceLocator.getReservationService().fetchCustomerReservations();

        executePendingAction();

        activityResumed = true;
    }

    @Override protected void onPause() {
        super.onPause();
        activityResumed = false;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("socketId", socketId);
        outState.putLong("stationId", stationId);
    }

    /**
     * Reverses onResume: clears the static Adyen reference, destroys and drops the charging state,
     * and unsubscribes from the bus when the locator still exists.
     */
    @Override protected void onStop() {
        super.onStop();

        AdyenOtpDropInService.setOneTimeDialogs(null);

        if (socketChargingState != null) {
            socketChargingState.destroy();
            socketChargingState = null;
        }

        if(systemServiceLocator != null) {
            systemServiceLocator.getEventService().unsubscribe(this);
        }
    }


    // === Event Handlers ==========================================================================

    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onStationServiceEvent(final StationServiceEvent event) {
        // Ignores events once the locator is cleared or the activity is finishing; the loading
        // alert and dismissal are posted to the UI thread because bus events can be delivered on
        // other threads.
        if (systemServiceLocator == null || isFinishing()) return;

        final StationServiceEventType type = event.getType();
        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        switch (type) {
        case FETCH_BEGIN:
        {
            runOnUiThread(() -> applicationDisplayFactory.showAlert(this, null, getString(R.string.common_loading)));
        }
        break;
        case FETCH_END:
            runOnUiThread(applicationDisplayFactory::dismissProgress);
            break;
        // A consent error leaves the page open because its message is being presented; any other
        // fetch error closes the page through onBackPressed.
        case FETCH_ERROR:
        {
            ErrorMessage errorMessage = event.getError();
            if (errorMessage != null && errorMessage.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                //a message is in the process of being presented so don't call onBackPressed
                String errorString = EnumUtil.getEnumLabel(this, errorMessage.getErrorType());
                if (errorString != null) applicationDisplayFactory.showError(errorString);
            } else {
                onBackPressed();
            }
        }
        break;
        // Completes setup after a fetch: rereads both DTOs, leaves the page when either is missing
        // unless the error is a consent error, and otherwise runs postInit, creates or updates the
        // charging state, renders, applies the status, clears allowed operations until the state
        // reports new ones, and replays deferred payment actions.
        case FETCH_SUCCESS:
        {
            stationSocketDto = applicationServiceLocator.getStationService().findStationSocket(stationId, socketId);
            stationDto = applicationServiceLocator.getStationService().getCachedStation(stationId);

            if (stationDto == null || stationSocketDto == null) {
                if(event.getError() == null || event.getError().getErrorType() != ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                    onBackPressed();
                }
            } else {
                postInit();

                if (socketChargingState == null) socketChargingState = new SocketChargingState(systemServiceLocator, applicationServiceLocator, stationSocketDto);
                else socketChargingState.updateSocket(stationSocketDto);

                renderSocketInfo();

                onSocketChangeSocketStatus(stationSocketDto.getSocketStatusId());
                onSocketChangeAllowedSocketOperations(new HashSet<>());
                retryOneTimePaymentStartCharge();
                executePendingAction();
            }
        }
        break;
        case SOCKET_STATUS_UPDATE:
        {
            if (stationSocketDto == null) break;
            StationSocketDto stationSocket = event.getStationSocket();

            // Only updates for this socket id are handled. The status is captured before posting,
            // and the posted block re-checks for a cleared locator or DTO because the activity can
            // finish in between. The external coupon check runs 500 ms after the render.
            if (stationSocket.getId().equals(stationSocketDto.getId())){
                final SocketStatus socketStatusId = stationSocket.getSocketStatusId();

                runOnUiThread(() -> {
                    if(systemServiceLocator == null || stationSocketDto == null || isFinishing()) return;
                    onSocketChangeSocketStatus(socketStatusId);
                    onSocketChangeApproveStartChargePending();
                    renderSocketInfo();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        if(systemServiceLocator == null) return;
                        checkExternalCoupon(socketStatusId);
                    }, 500);
                });
            }
        }
        break;
        case SOCKET_RESERVATION_UPDATE:
        {
            if (stationSocketDto == null) break;
            StationSocketDto stationSocket = event.getStationSocket();

            // Reservation changes rerun the status logic for this socket and, when reserve-by-date
            // is allowed, refresh the visibility of the show-reservations button.
            if (stationSocket.getId().equals(stationSocketDto.getId())){
                runOnUiThread(() -> {
                    if(systemServiceLocator == null || stationSocketDto == null || isFinishing()) return;
                    onSocketChangeSocketStatus(stationSocket.getSocketStatusId());
                    onSocketChangeApproveStartChargePending();
                    renderSocketInfo();

                    if (showReservationButtonEnabled()) updateShowReservationButton();
                });
            }
        }
        break;
        case ESTIMATION_UPDATE:
        {
            runOnUiThread(() -> updateChargingEstimation(event.getEstimation()));
        }
        break;
        } // switch
    }

    /**
     * The whole handler body runs on the UI thread and stops once the locator or socket DTO is
     * cleared. BEGIN events show a loading alert unless a dialog is already showing; END events
     * dismiss the progress.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    @SuppressLint("StringFormatInvalid")
    public void onSocketChargingStateEvent(final SocketChargingStateEvent event) {
        runOnUiThread(() -> {
            if(systemServiceLocator == null || stationSocketDto == null) return;

            SocketChargingStateEventType type = event.getType();
            final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
            switch (type) {
            case START_CHARGE_BEGIN:
            case STOP_CHARGE_BEGIN:
            case BOOST_BEGIN:
            case START_CHARGE_NOW_BEGIN:
            case RESERVE_NOW_BEGIN:
            case CANCEL_RESERVATION_BEGIN:
            {
                runOnUiThread(() -> {
                    if(!systemServiceLocator.getApplicationDisplayFactory().isDialogShowing()) systemServiceLocator.getApplicationDisplayFactory().showAlert(this, getString(R.string.common_loading), ""); });
            }
            break;
            case START_CHARGE_END:
            case STOP_CHARGE_END:
            case BOOST_END:
            case START_CHARGE_NOW_END:
            case RESERVE_NOW_END:
            case CANCEL_RESERVATION_END:
            {
                runOnUiThread(() -> systemServiceLocator.getApplicationDisplayFactory().dismissProgress());
            }
            break;
            case START_CHARGE_ERROR:
            case STOP_CHARGE_ERROR:
            case RESERVE_NOW_ERROR:
            {
                // Failed start, stop or reserve first returns the swipe control to rest. The
                // message is chosen by error type: some types format the numeric message key into
                // the text, coupon errors open the coupon dialog and return, and the rest use the
                // socket toast text with the enum label as fallback.
                resetCarPosition();
                if(event.getError() != null && event.getError().getErrorType() != null) {
                    ErrorType errorType = event.getError().getErrorType();
                    String message;
                    switch (errorType) {
                    // These three types need a numeric message key; Integer.parseInt throws on any
                    // other text.
                    case EXCEEDED_MAX_RESERVE_NOW_PER_DRIVER : message = getString(R.string.error_type_EXCEEDED_MAX_RESERVE_NOW_PER_DRIVER, Integer.parseInt(event.getError().getMessageKey()));
                        break;
                    case NOT_MIN_INTERVAL_BETWEEN_RESERVATION_EXPIRATION_AND_NEW : message = getString(R.string.error_type_NOT_MIN_INTERVAL_BETWEEN_RESERVATION_EXPIRATION_AND_NEW, Integer.parseInt(event.getError().getMessageKey()));
                        break;
                    case INSUFFICIENT_LEAD_TIME_BEFORE_RESERVE : message = getString(R.string.error_type_TOO_MUCH_LEAD_TIME_BEFORE_RESERVE, Integer.parseInt(event.getError().getMessageKey()));
                        break;
                    case STATION_RESERVED_TO_OTHER_CUSTOMER : message = getString(R.string.error_type_STATION_RESERVED_TO_OTHER_CUSTOMER);
                        break;
                    case DRIVER_MUST_APPROVE_CONSENTS: message = EnumUtil.getEnumLabel(this, event.getError().getErrorType());
                        break;
                    case COUPON_NOT_FOUND:
                    case CAN_NOT_DELETE_COUPON_THAT_HAS_BEEN_USED_BY_DRIVER:
                    case COUPON_ALREADY_EXIST:
                    case COUPON_EXPIRED:
                    case COUPON_EXCEED_MAX_USAGE:
                        showCouponErrorDialog(errorType);
                        return;
                    default : message = EnumUtil.getSocketToastError(this, errorType);
                    }
                    if (message == null) message = EnumUtil.getEnumLabel(this, errorType);
                    // For INVALID_REQUEST_DATA the text after the first "Message:" marker replaces
                    // the message when not empty; for example "code=4 Message:Cable not plugged"
                    // yields "Cable not plugged".
                    if (event.getError().getErrorType() != null && event.getError().getErrorType() == ErrorType.INVALID_REQUEST_DATA && event.getError().getMessageKey() != null) {
                        String[] errorStringList = event.getError().getMessageKey().split("Message:");
                        if (errorStringList.length > 1 && !errorStringList[1].isEmpty()) message = errorStringList[1];
                    }
                    if (message != null) {
                        applicationDisplayFactory.showError(message);
                    } else {
                        applicationDisplayFactory.showError(getString(R.string.socketPageView_network_error));
                    }
                } else if(event.getOperationResponse() != null) {
                    applicationDisplayFactory.showError(event.getOperationResponse().getReason());
                } else {
                    applicationDisplayFactory.showError(getString(R.string.socketPageView_network_error));
                }
            }
            break;
            case CANCEL_RESERVATION_ERROR:
            {
                // Checks run in order: consent error, the custom RESERVATION_CANCELED error, then
                // typed errors where REQUIRES_PAYMENT offers a paid cancellation and any other
                // type shows its label.
                if(event.getError() != null && event.getError().getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getError().getErrorType()));

                } else if (SocketChargingStateEvent.CustomError.RESERVATION_CANCELED == event.getCustomError()) {
                    systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.charger_reservation_cancel_failed));
                } else if(event.getError() != null && event.getError().getErrorType() != null) {
                    ErrorType errorType = event.getError().getErrorType();
                    if (errorType == ErrorType.REQUIRES_PAYMENT) {
                        // the message key holds "<fee>:<currency iso code>"
                        Resources resources = getResources();
                        String messageKey = event.getError().getMessageKey();
                        // The key needs both parts; "2.50:EUR" gives fee 2.50 and the currency for
                        // "EUR", and the confirmed dialog repeats the cancellation with true when
                        // a charging state still exists.
                        String[] messageKeyArray = messageKey.split(":");
                        BigDecimal fee = new BigDecimal(messageKeyArray[0]);
                        Currency currency = Currency.getByIsoCode(messageKeyArray[1]);
                        systemServiceLocator.getApplicationDisplayFactory().createDialog(this, resources.getString(R.string.fragment_reservation_cancel_title),
                                resources.getString(R.string.fragment_reservation_cancel_confirmation_with_fee, CurrencyUtils.formatPlainPrice(StationSocketPageActivity.this, fee, currency)),
                                () -> {
                                    if (socketChargingState != null)
                                        socketChargingState.cancelSocketReservation(true);
                                });
                    } else {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, errorType));
                    }
                } else {
                    applicationDisplayFactory.showError(getString(R.string.socketPageView_network_error));
                }
            }
            break;
            // A timed-out start approval only returns the swipe control; the displayed mode
            // changes with the next status update.
            case APPROVE_START_CHARGE_TIMEOUT:
                resetCarPosition();
                break;
            case START_CHARGE_REJECTED:
                applicationDisplayFactory.showError(getString(R.string.socketPageView_rejected_START_CHARGE_REJECTED));
                resetCarPosition();
                break;
            // Logged-in paying entities with a consent error are sent to the consent update page,
            // others only see the message; NO_MATCHING_PLAN hides the price details button. The
            // status is then re-applied so the VALIDATION_ERROR mode can take effect.
            case SOCKET_VALIDATION_ERROR:
            {

                if(event.getError() != null && event.getError().getErrorType() != null) {
                    switch (event.getError().getErrorType()) {
                    case DRIVER_MUST_APPROVE_CONSENTS:
                        if (systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity()) {
                            DriverConsentUpdateActivity.startEmpty(StationSocketPageActivity.this);
                        } else {
                            applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getError().getErrorType()));
                        }
                        break;
                    case NO_MATCHING_PLAN: updatePriceMoreDetailsBtn(event.getError().getErrorType());
                        break;
                    default:
                        break;
                    }
                }

                onSocketChangeSocketStatus(stationSocketDto.getSocketStatusId());
            }
            break;
            // A successful start request only shows the pending state; the CHARGING mode follows
            // from a later socket status update.
            case START_CHARGE_SUCCESS:
                onSocketChangeApproveStartChargePending();
                break;
            case STOP_CHARGE_SUCCESS:
                onStopChargeSuccess();
                break;
            case BOOST_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.charging_session_boost_success));
                break;
            case BOOST_ERROR:
                applicationDisplayFactory.showError(getString(R.string.charging_session_boost_failed));
                break;
            // Applies the new socket and server operations and the status. The autoStart extra
            // from makeIntent triggers one swipe action when starting from the server is allowed
            // and no charge runs; the extra is removed after the first update either way, so later
            // updates never auto-start.
            case ALLOWED_SOCKET_OPERATION_UPDATE:
            {
                if (socketChargingState == null) break;
                runOnUiThread(() -> {
                    onSocketChangeAllowedSocketOperations(socketChargingState.getAllowedSocketOperations());
                    onSocketChangeAllowedStationServerSocketOperations(socketChargingState.getAllowedStationServerSocketOperations());
                    onSocketChangeSocketStatus(stationSocketDto.getSocketStatusId());
                    boolean autoStart = socketChargingState.getAllowedSocketOperations()!= null && socketChargingState.getAllowedSocketOperations().contains(StationOperation.START_CHARGE_FROM_SERVER);
                    if (autoStart && !socketChargingState.isCharging() && getIntent().getBooleanExtra("autoStart", false)  ) {
                        onCarSwipeAction();
                    }
                    getIntent().removeExtra("autoStart");
                    if (showReservationButtonEnabled()) {
                        updateShowReservationButton();
                        // A pending validation error is shown as a message only in this
                        // reserve-by-date branch.
                        ErrorType socketValidationError = socketChargingState.getSocketValidationError();
                        if (socketValidationError != null) applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, socketValidationError));
                    }
                });
            }
            break;
            // The success snackbar shows the reservation end time, and customer reservations are
            // reloaded when reserve-by-date is enabled.
            case RESERVE_NOW_SUCCESS:
                if (isReserveByDateEnabled()) applicationServiceLocator.getReservationService().fetchCustomerReservations();
                if (event.getReservation() != null) {
                    applicationDisplayFactory.showSnackbar(getString(R.string.reserve_now_success, DateUtil.formatDateFull(this, event.getReservation().getEndOn())));
                }
                break;
            case CANCEL_RESERVATION_SUCCESS:
                applicationDisplayFactory.showMessageRes(R.string.fragment_reservation_cancel_success);
                if (isReserveByDateEnabled()) applicationServiceLocator.getReservationService().fetchCustomerReservations();
                break;
            // Ticks only refresh the counter; a fetched counter also re-renders the socket info.
            case CHARGING_COUNTER_TICK:
                updateChargingCounter();
                break;
            case CHARGING_COUNTER_FETCHED:
                updateChargingCounter();
                renderSocketInfo();
                break;
            default:
                break;
            } // switch
        });
    }

    /**
     * Messages without an error type are ignored; the label is shown on the UI thread after
     * re-checking that the page is still usable.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void handleMessage(AsyncOperationErrorMessage message) {
        if (systemServiceLocator == null || isFinishing() || message == null || message.getErrorType() == null) return;
        runOnUiThread(() -> {
            if (systemServiceLocator == null || isFinishing()) return;
            systemServiceLocator.getApplicationDisplayFactory().showError(EnumUtil.getEnumLabel(StationSocketPageActivity.this, message.getErrorType())); });
    }

    /**
     * Drives the reserve-now terms flow: a terms list opens ReservationTermsDialog, the chosen
     * term gets a confirmation whose caption is built from its fees and the cancellation settings,
     * and confirming calls reserveSocketNow with the term id. An empty or missing list reports
     * that reservation is not possible.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void onReservationEvent(ReservationServiceEvent event) {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        switch (event.getType()) {
        case FETCH_TERMS_BEGIN:
            applicationDisplayFactory.showAlert(this, getString(R.string.common_loading), null);
            break;
        case FETCH_TERMS_END:
            applicationDisplayFactory.dismissProgress();
            break;
        case FETCH_TERMS_SUCCESS:
        {
            if (event.getReservationDataList() == null || event.getReservationDataList().isEmpty()) {
                applicationDisplayFactory.showError(getString(R.string.reservation_not_possible));
            } else {
                final Integer maxTime = applicationServiceLocator.getConfigurationManager().getReservationCancellationAllowedMinutes();
                final boolean dontAllowCancellationAfterGracePeriod = applicationServiceLocator.getConfigurationManager().getReserveNowDontAllowCancellationAfterGracePeriod();
                new ReservationTermsDialog(StationSocketPageActivity.this, applicationServiceLocator.getConfigurationManager().showAllottedTimeTextInReserveNow(), event.getReservationDataList())
                        .withListener(item -> {
                            final String message = ReservationCaptionFactory.buildTimeDialogCaption(this, item.getCurrency(), item.getReservationLength(), item.getReservationFee(), item.getNoShowFee(), item.getCancellationFee(), maxTime, dontAllowCancellationAfterGracePeriod);
                            new MaterialDialog.Builder(this)
                                    .title(getString(R.string.reservation_time_dialog_confirm_title))
                                    .content(CommonExtKt.parseHtml(message))
                                    .titleColorRes(R.color.primary)
                                    .positiveColorRes(R.color.dialog_positive)
                                    .negativeColorRes(R.color.dialog_negative)
                                    .negativeText(R.string.common_cancel)
                                    .positiveText(R.string.reservation_time_dialog_confirm_button)
                                    .onPositive((dialog, which) -> socketChargingState.reserveSocketNow(item.getBillingReservationTermsId()))
                                    .show();
                        }).show();
            }
        }
        break;
        case FETCH_TERMS_FAILURE:
            applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getErrorType()));
            break;
        case FETCH_SUCCESS:
            if (showReservationButtonEnabled()) updateShowReservationButton();
            break;
        default:
            break;
        } // switch
    }

    /**
     * When the API is offline the swipe is disabled and APPLICATION_OFFLINE is shown; when it
     * comes back the socket is refetched only if it is known and the page is resumed.
     */
    @Override protected void updateViewWithApiServiceStatus(boolean isApiOS) {
        if (!isApiOS) {
            setEnableSocketAction(false);
            setDisplayMode(DisplayMode.APPLICATION_OFFLINE);
        } else if (stationSocketDto != null && activityResumed) {
            refreshSocket();
        }
    }


    // === UI manipulations ========================================================================

    private synchronized void updateMenu() {
        // Needs the station, the locator and both menu items; it only promotes the two items to
        // always-visible actions.
        if (stationDto != null && systemServiceLocator != null && reportMenuItem != null && navigateMenuItem != null) {
            reportMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            navigateMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /**
     * Sets the title and socket name, then configures the one-time payment dialogs from the
     * current socket. In site display mode the station must be cached, and the name reads like
     * "North Lot (Charger 3)", site name first and station caption in brackets.
     */
    void postInit() {
        setTitle(stationSocketDto.getName());
        if(applicationServiceLocator.getConfigurationManager().isMapDisplaySiteMode()) {
            StationDto station = applicationServiceLocator.getStationService().getCachedStation(stationId);
            socketNameView.setText(String.format("%s (%s)", stationSocketDto.getSiteDisplayName(), station.getCaption()));
        } else {
            socketNameView.setText(stationSocketDto.getStationCaption());
        }

        // A finished one-time flow starts the charge at once when a charging state exists;
        // otherwise a loading alert is shown and the card and coupon wait for
        // retryOneTimePaymentStartCharge.
        oneTimeDialogs.setFlowSuccessCallback(((anonymousPendingCard, pendingCoupon) -> {
            if (socketChargingState != null) {
                socketChargingState.oneTimePaymentStartCharge(anonymousPendingCard, pendingCoupon);
            } else {
                systemServiceLocator.getApplicationDisplayFactory().showAlert(this, getString(R.string.common_loading), "");
                this.pendingAnonymousCard = anonymousPendingCard;
                this.pendingCouponCode = pendingCoupon;
            }
        }));

        oneTimeDialogs.setCancelCallback(this::resetCarPosition);

        // Stores the Stripe flag and tests it in one step; only Stripe setups get the listener
        // that confirms the card setup with the gateway service.
        if (isStripe = applicationServiceLocator.getPaymentMethodService().isStripe())
            oneTimeDialogs.setOtpStripCardReadyListener(card -> {
                applicationServiceLocator.getStripeGatewayService().confirmCardSetup(this, card); });

        List<BillingStationSocketDailyPricingModelDto> prices = stationSocketDto.getSocketPrices();
        Boolean stationIsManaged = stationSocketDto.getStationIsManaged() != null && stationSocketDto.getStationIsManaged();
        // Only a managed station with at least one price passes currency and free status from the
        // first price entry; every other case marks the flow as free.
        if (prices != null && prices.size() > 0 && stationIsManaged) {
            BillingStationSocketDailyPricingModelDto pricing = prices.get(0);
            oneTimeDialogs.setCurrency(pricing.getCurrency());
            oneTimeDialogs.setCurrencyId(pricing.getBillingSpCurrencyId());
            oneTimeDialogs.setFree(SocketViewDataFactory.isFree(pricing));
        } else oneTimeDialogs.setFree(true);

        updateMenu();
    }

    /**
     * Only the socket DTO is refilled from the cache here, so the method returns until the station
     * DTO has been set by onResume or FETCH_SUCCESS and the station is still cached.
     */
    private void renderSocketInfo() {
        if ((stationSocketDto == null || stationDto == null) && applicationServiceLocator != null) {
            stationSocketDto = applicationServiceLocator.getStationService().findStationSocket(stationId, socketId);
        }
        if (stationSocketDto == null || stationDto == null || applicationServiceLocator.getStationService().getCachedStation(stationId) == null) return;

        List<BillingStationSocketDailyPricingModelDto> prices = stationSocketDto.getSocketPrices();
        final boolean stationIsManaged = stationSocketDto.getStationIsManaged() != null && stationSocketDto.getStationIsManaged();
        final boolean showThirdPartyPriceExtraData = applicationServiceLocator.getConfigurationManager().showThirdPartyPriceExtraData();

        // Prices are shown only when a price exists and canShowPrices allows it; a configured
        // display description is shown in normal weight, otherwise the computed daily price is
        // shown in bold.
        if (prices != null && prices.size() > 0 && SocketViewDataFactory.canShowPrices(getApplicationContext(), Boolean.TRUE.equals(stationDto.isManaged()), systemServiceLocator.getAuthenticationService(), applicationServiceLocator.getConfigurationManager())) {
            BillingStationSocketDailyPricingModelDto pricing = prices.get(0);
            if (showThirdPartyPriceExtraData && pricing.getDisplayDescription() != null && !pricing.getDisplayDescription().isEmpty()) {
                tariffText.setTypeface(tariffText.getTypeface(), Typeface.NORMAL);
                tariffText.setText(pricing.getDisplayDescription());
            } else {
                tariffText.setTypeface(tariffText.getTypeface(), Typeface.BOLD);
                tariffText.setText(SocketViewDataFactory.getDailyPriceText(this, pricing));
            }
            initPriceMoreDetailsBtn(pricing, socketId);
        } else {
            tariffText.setVisibility(View.GONE);
            priceMoreDetailsBtn.setVisibility(View.GONE);
        }

        final boolean showStatusFor3rdPartyStations = applicationServiceLocator.getConfigurationManager().getShowStatusFor3rdPartyStations();
        final StationStatus stationStatusDriverSide = applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs();
        String statusText = getString(R.string.socketPageView_SocketStatus_AVAILABLE);
        SocketStatus socketStatus = stationSocketDto.getSocketStatusId();
        // Status text precedence: maintenance first, then an unmanaged station when status display
        // for third-party stations is off, then the unavailable sub-cases; a reserved flag
        // overrides any of those sub-cases.
        if (ObjUtil.isTrue(stationSocketDto.getInMaintenance())) {
            statusText = getString(R.string.socketPageView_SocketStatus_IN_MAINTENANCE);
        } else if (!stationIsManaged && !showStatusFor3rdPartyStations) {
            statusText = getString(R.string.socketPageView_SocketStatus_NOT_MANAGED);
        } else {
            if (!StationUtilKt.isSocketAvailableAtStation(socketStatus, stationStatusDriverSide)) {
                if (socketStatus == SocketStatus.UNKNOWN) statusText = getString(R.string.socketPageView_SocketStatus_OFFLINE);
                else if (StationUtilKt.isSocketCharging(socketStatus, stationStatusDriverSide)) statusText = getString(R.string.socketPageView_SocketStatus_CHARGING);
                else if (socketStatus == SocketStatus.RESERVED) statusText = getString(R.string.socketPageView_SocketStatus_RESERVED);
                else statusText = getString(R.string.socketPageView_SocketStatus_UNAVAILABLE);
            }
            if (stationSocketDto.getReserved() != null && stationSocketDto.getReserved()) {
                statusText = getString(R.string.socketPageView_SocketStatus_RESERVED);
            }
        }
        socketStatusText.setText(statusText);

        Float maximumPower = stationSocketDto.getMaximumPower();
        if (maximumPower != null) {
            // The pattern allows one fraction digit but the setter raises it to two, so 22.0 shows
            // as "22" and 7.36 as "7.36", followed by the kW label.
            DecimalFormat powerFormat = new DecimalFormat("#.#");
            powerFormat.setMaximumFractionDigits(2);
            maxPowerText.setText(String.format("%s %s", powerFormat.format(maximumPower), getString(R.string.common_kw)));
            maxPowerText.setVisibility(View.VISIBLE);
        } else {
            maxPowerText.setVisibility(View.GONE);
        }

        SocketType socketType = stationSocketDto.getStationModelSocketSocketTypeId();
        if (socketStatus != null && socketType != null) {
            socketStatusImageView.setImageResource(AndroidDriverImageFactory.getSocketPinDrawable(socketStatus, socketType,
                    stationSocketDto.getReserved(), stationIsManaged, ObjUtil.isTrue(stationSocketDto.getInMaintenance()),
                    showStatusFor3rdPartyStations, stationStatusDriverSide));
        }
        socketChargingModeImageView.setImageResource(AndroidDriverImageFactory.getChargingModeIconRes(stationSocketDto.getStationModelSocketChargingMode()));

        // The session start time appears only when configured, when a start time exists, and while
        // the socket counts as charging.
        if (applicationServiceLocator.getConfigurationManager().isShowSessionStartTimeToDrivers()
                && stationSocketDto.getChargeTransactionStartTime() != null
                && StationUtilKt.isSocketCharging(stationSocketDto.getSocketStatusId(), stationStatusDriverSide)) {
            String sessionStartTime = DateUtil.formatDateFull(this, stationSocketDto.getChargeTransactionStartTime());
            chargeSessionText.setText(String.format("%s: %s", getString(R.string.charger_session_started), sessionStartTime));
            chargeSessionText.setVisibility(View.VISIBLE);
        } else {
            chargeSessionText.setVisibility(View.GONE);
        }

        hasTeslaAdapterContainer.setVisibility(stationSocketDto.getHasTeslaAdapter() != null && stationSocketDto.getHasTeslaAdapter() ? View.VISIBLE : View.GONE);

        // The operator logo is loaded asynchronously; the icon and its divider become visible only
        // after a successful load and are hidden on error.
        String operatorLogoUrl = StationUtilKt.getChargerHostLogoUrl(stationDto, systemServiceLocator);
        if (applicationServiceLocator.getConfigurationManager().showOperatorLogoWithChargers() && operatorLogoUrl != null && !operatorLogoUrl.isEmpty()
                && applicationServiceLocator != null) {
            applicationServiceLocator.getPicasso().load(operatorLogoUrl).into(operatorIcon, new Callback() {
                @Override
                public void onError(Exception e) {
                    operatorIcon.setVisibility(View.GONE);
                    operatorIconDivider.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    operatorIcon.setVisibility(View.VISIBLE);
                    operatorIconDivider.setVisibility(View.VISIBLE);
                }
            });
        }

        // The enroll listener is attached only for logged-in users; for anonymous users the button
        // has no click action.
        if (systemServiceLocator.getAuthenticationService().isLoggedIn()) {
            enrollCard.setOnClickListener(view -> {
                AnalyticsUtil.get().log(DrAnalyticEvent.socket_rfid_charge_button_click);
                onEnrollClick();
            });
        }
    }

    /**
     * Starts from the mode's action label and explanation; the explanation is cleared for modes
     * where hideSecondInstruction holds. In AVAILABLE, RESERVED_BY_ME and IN_MAINTENANCE,
     * non-empty socket model instructions replace both texts.
     */
    void processInstructions(DisplayMode displayMode) {
        if (stationSocketDto == null) return;
        StringBuilder actionInstructionTextBuilder = new StringBuilder(EnumUtil.getSocketActionLabel(this, displayMode));

        String explainInstructionTextString = EnumUtil.getSocketActionExplanation(this, displayMode);
        if (hideSecondInstruction(displayMode)) {
            explainInstructionTextString = "";
        }
        if ((displayMode == DisplayMode.AVAILABLE || displayMode == DisplayMode.RESERVED_BY_ME || displayMode == DisplayMode.IN_MAINTENANCE) && stationSocketDto.getStationModelSocketChargingInstructions() != null && !stationSocketDto.getStationModelSocketChargingInstructions().isEmpty()) {
            // socket model instructions replace the explanation
            explainInstructionTextString = "";

            String stationSocketChargingInstructions = stationSocketDto.getStationModelSocketChargingInstructions();
            if(stationSocketChargingInstructions.contains("--lang=")) {
                //get socket model instructions
                String[] socketModelInstructionsArray = stationSocketChargingInstructions.split("--lang=");
                // Sections are split on "--lang="; a section is chosen when its first two
                // characters match the default language, else section 1, because section 0 is the
                // text before the first marker.
                String requiredInstructions = null;
                String defaultLang = LanguageUtil.getInstance().getDefaultLanguage();
                //get instructions based on default lang
                for(String lang : socketModelInstructionsArray) {
                    if(lang.length() >= 2 && lang.substring(0, 2).equalsIgnoreCase(defaultLang)) {
                        requiredInstructions = lang;
                        break;
                    }
                }
                //or get 1st instructions if defaultLang instructions are not available
                if(requiredInstructions == null && socketModelInstructionsArray.length > 1) requiredInstructions = socketModelInstructionsArray[1];

                if(requiredInstructions != null && !requiredInstructions.isEmpty()) {
                    String[] instructionRowArray = requiredInstructions.split("\n");
                    for (int i = 1; i < instructionRowArray.length; i++) {
                        String instruction = instructionRowArray[i];
                        if (instruction.contains("##")) {
                            String overrideSwiperCaption = instruction.split("##")[1];
                            processSwiperInstruction(overrideSwiperCaption);
                        } else if (instruction.contains(";")) {
                            String[] instructionArray = instruction.split(";");
                            StringBuilder socketModelIsntructions = new StringBuilder();
                            for (String sInstruction : instructionArray) {
                                socketModelIsntructions.append(formatSocketModelInstructions(sInstruction)).append("<br />");
                            }
                            actionInstructionTextBuilder = new StringBuilder(socketModelIsntructions.toString());
                        } else actionInstructionTextBuilder = new StringBuilder(formatSocketModelInstructions(instruction));
                    }
                }

            } else {
                // Without language markers the whole text is used: ";" separates rows joined with
                // line breaks, otherwise it is one formatted instruction.
                if (stationSocketChargingInstructions.contains(";")) {
                    String[] socketModelInstructionsArray = stationSocketChargingInstructions.split(";");
                    actionInstructionTextBuilder = new StringBuilder();
                    for (String instruction : socketModelInstructionsArray) {
                        actionInstructionTextBuilder.append(formatSocketModelInstructions(instruction)).append("<br />");
                    }
                } else
                    //single formatting
                    actionInstructionTextBuilder = new StringBuilder(formatSocketModelInstructions(stationSocketChargingInstructions));
            }
        }
        actionInstructionText.setText((CommonExtKt.parseHtml(actionInstructionTextBuilder.toString())));
        this.explainInstructionText.setText((CommonExtKt.parseHtml(explainInstructionTextString)));
    }

    /**
     * Only text with ";" is used; "Go;Release" sets both captions, while "Go;" splits to one
     * element and is padded so the second caption is empty.
     */
    void processSwiperInstruction(String instruction) {
        if(instruction.contains(";")) {
            String[] availableOverriden = instruction.split(";");
            if (availableOverriden.length == 1) availableOverriden = new String[]{availableOverriden[0], ""};
            socketSwipeView.setOverridenAvailableMessages(availableOverriden[0], availableOverriden[1]);
        }
    }

    private String formatSocketModelInstructions(String unformattedInstructions) {
        // The color resource is masked to its RGB bits and written as "#RRGGBB" for the HTML font
        // tag.
        String instructionHighlightTextColor = String.format("#%06X", (0xFFFFFF & getResources().getColor(R.color.swipe_step_format_color)));
        try {
            if (unformattedInstructions.contains("|")) {
                //get instructions array, index 0 has highlighted text and index 1 has instructions
                String[] unformattedInstructionsArray = unformattedInstructions.split("\\|");
                // "Step 1|Plug in" becomes a highlighted "Step 1" followed by " Plug in".
                return String.format("<font color=\"" + instructionHighlightTextColor + "\">%s</font> %s", unformattedInstructionsArray[0], unformattedInstructionsArray[1]);
            } else {
                // try to find a numbered step (<number>.)
                Pattern pattern = Pattern.compile("([0-9]+.)");
                // The pattern matches a digit run followed by any one character; the text is then
                // split on ". ", so "2. Swipe the car" yields a highlighted "2." and "Swipe the
                // car".
                Matcher matcher = pattern.matcher(unformattedInstructions);
                if (matcher.find()) {
                    //get instructions array, index 0 has highlighted text and index 1 has instructions
                    String[] unformattedInstructionsArray = unformattedInstructions.split("\\. ");
                    return String.format("<font color=\"" + instructionHighlightTextColor + "\">%s.</font> %s", unformattedInstructionsArray[0], unformattedInstructionsArray[1]);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Input without the expected second part throws here and is returned unchanged by the
            // line below.
            e.printStackTrace();
        }
        return unformattedInstructions;
    }

    /**
     * Only a charge that belongs to this driver is shown. A missing cost or currency hides the
     * estimation block; the currency is converted between enum types by name; the cost row appears
     * only for a positive cost with a currency.
     */
    private synchronized void updateChargingEstimation(BillingChargingEstimation updatedEstimation) {
        if (socketChargingState == null || !socketChargingState.isChargeBelongsToDriver()) return;
        runOnUiThread(() -> {
            if (updatedEstimation.getCost() == null || updatedEstimation.getCurrency() == null) {
                estimationContainer.setVisibility(View.GONE);
                return;
            }
            Currency currency = updatedEstimation.getCurrency() != null ? Currency.valueOf(updatedEstimation.getCurrency().name()) : null;
            if (socketChargingState == null || !socketChargingState.isCharging()) return;
            if (updatedEstimation.getCost() == null) {
                estimationContainer.setVisibility(View.GONE);
                return;
            }
            estimationContainer.setVisibility(View.VISIBLE);
            if (ObjUtil.isPositiveNumber(updatedEstimation.getCost().floatValue()) && currency != null) {
                String estimationCostText = CurrencyUtils.formatPrice(this, updatedEstimation.getCost(), currency, false);
                estimatedCostText.setText(String.format("%s: %s", getString(R.string.charger_estimated_cost), estimationCostText));
                estimatedCostText.setVisibility(View.VISIBLE);
            } else {
                estimatedCostText.setVisibility(View.GONE);
            }
            // Energy uses exactly three fraction digits, so 12.5 shows as "12.500"; non-positive
            // values clear the row.
            DecimalFormat energyFormat = new DecimalFormat();
            energyFormat.setMinimumFractionDigits(3);
            energyFormat.setMaximumFractionDigits(3);
            if (ObjUtil.isPositiveFloat(updatedEstimation.getTotalKw())) {
                estimatedEnergyText.setText(String.format("%s: %s", getString(R.string.charger_estimated_energy), energyFormat.format(updatedEstimation.getTotalKw())));
            } else {
                estimatedEnergyText.setText("");
            }
            if (ObjUtil.isPositiveFloat(updatedEstimation.getRateEstimation())) {
                // The rate uses zero to three fraction digits, so 7.0 shows as "7" and 7.25 as
                // "7.25", followed by the kW label.
                DecimalFormat rateFormat = new DecimalFormat();
                rateFormat.setMinimumFractionDigits(0);
                rateFormat.setMaximumFractionDigits(3);
                estimatedCurrentText.setText(String.format("%s: %s %s", getString(R.string.charger_estimated_current),
                        rateFormat.format(updatedEstimation.getRateEstimation()), getString(R.string.common_kw)));
            } else {
                estimatedCurrentText.setText("");
            }
        });
    }

    /**
     * Offers reserve-now and reserve-later. Reserve-now requests the terms, whose result arrives
     * in onReservationEvent; reserve-later opens the calendar, passing true for fast charging when
     * the socket speed ranks above SEMI_FAST.
     */
    protected void showReservationSelectionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ZalvadexAlertDialog);
        builder.setTitle(R.string.reserve);

        View view = getLayoutInflater().inflate(R.layout.dialog_reservation_selection, null);
        builder.setView(view);
        builder.setNegativeButton(R.string.common_cancel, null);
        final Dialog dialog = builder.create();
        view.findViewById(R.id.option_reserve_now).setOnClickListener(view1 -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.socket_reserve_now_button_click);
            if (socketChargingState != null && !socketChargingState.isCharging()) {
                applicationServiceLocator.getReservationService().findReserveNowTermsDtos(socketId);
            }
            dialog.dismiss();
        });
        view.findViewById(R.id.option_reserve_later).setOnClickListener(view1 -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.socket_reserve_date_button_click);
            final boolean isFastCharging = ObjUtil.isOrdinalGreater(stationSocketDto.getChargingSpeedId(), ChargingSpeed.SEMI_FAST);
            startActivity(CalendarActivity.makeIntent(this.getApplicationContext(), socketId, isFastCharging));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Visibility follows whether the reservation service holds reservations for this socket.
     */
    public void updateShowReservationButton() {
        if (applicationServiceLocator.getReservationService().hasReservationsForSocket(socketId)) showReservationsButton.setVisibility(View.VISIBLE);
        else showReservationsButton.setVisibility(View.GONE);
    }

    /**
     * Formats the elapsed time on the UI thread: 3725 s gives seconds 5, total minutes 62, minutes
     * 2 and hours 1, so "01:02:05". Hours are not wrapped, so 100 hours show as "100".
     */
    private synchronized void updateChargingCounter() {
        runOnUiThread(() -> {
            if (socketChargingState == null || !socketChargingState.isCharging()) return;
            long elapsedChargingSeconds = socketChargingState.getElapsedChargingSeconds();
            NumberFormat twoDigitsFormat = new DecimalFormat("00");
            int seconds = (int) Math.floor(elapsedChargingSeconds) % 60;
            long elapsedMinutes = elapsedChargingSeconds / 60L;
            int minutes = (int) Math.floor(elapsedMinutes) % 60;
            String counterText = String.format("%s:%s:%s", twoDigitsFormat.format((int) Math.floor(elapsedMinutes / 60L)),
                    twoDigitsFormat.format(minutes), twoDigitsFormat.format(seconds));
            chargeCounterText.setText(counterText);
        });
    }

    /**
     * The three pending modes; optPendingState relies on this grouping.
     */
    boolean isModePending(DisplayMode mode) { return mode == DisplayMode.PENDING || mode == DisplayMode.PENDING_AUTOCHARGE || mode == DisplayMode.PENDING_CARD_ENROLLMENT; }

    /**
     * Common resets run before the per-mode switch, and the instruction texts are written first so
     * the CHARGING and VALIDATION_ERROR branches can overwrite them. Any mode other than CHARGING
     * clears the estimation rows.
     */
    private void setDisplayMode(DisplayMode displayMode) {
        Log.d("DISPLAY_MODE", "mode " + displayMode.name());
        setStatusInstructionText(displayMode);
        processInstructions(displayMode);
        socketSwipeView.setChargerBusy(false);
        socketSwipeView.setNoMessageMode(false);
        if (displayMode != DisplayMode.CHARGING) {
            estimationContainer.setVisibility(View.GONE);
            estimatedCostText.setText("");
            estimatedEnergyText.setText("");
            estimatedCurrentText.setText("");
        }
        autoButtonsContainer.setVisibility(View.GONE);
        enrollCard.setText(R.string.charger_rfid_card_enrollment_button_title);

        switch (displayMode) {
        case AVAILABLE:
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(getResources().getColor(R.color.socket_available_color));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
            if (stationSocketDto.getSocketStatusId() == SocketStatus.AVAILABLE) {
                autoButtonsContainer.setVisibility(View.VISIBLE);
                enrollCard.setPending(false);
                enrollCard.setEnabled(true);
            }
            break;
        case UNAVAILABLE:
            reserveNowButton.setVisibility(View.GONE);
            cancelReservationButton.setVisibility(View.GONE);
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#d22b05"));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
            break;
        // The swipe is marked busy unless stopping is allowed from the server or for the anonymous
        // driver; the owner of the charge sees the counter and the CHARGING2 label.
        case CHARGING:
        {
            boolean anonymousCanStopCharge = socketChargingState != null && socketChargingState.isAnonymousCanStopCharge();
            boolean canStopCharge = lastKnownAllowedOperations.contains(StationOperation.STOP_CHARGE_FROM_SERVER) || anonymousCanStopCharge;
            socketSwipeView.setChargerBusy(!canStopCharge);
            boolean chargeBelongsToDriver = socketChargingState != null && socketChargingState.isChargeBelongsToDriver();
            actionInstructionText.setText(chargeBelongsToDriver ? R.string.socketPageView_SocketAction_CHARGING2 : R.string.socketPageView_SocketAction_CHARGING);
            explainInstructionText.setVisibility(View.GONE);
            chargeCounterText.setVisibility(chargeBelongsToDriver ? View.VISIBLE : View.GONE);
            chargeCounterText.setText("00:00:00");
            chargeContainer.setBackgroundColor(Color.parseColor("#2276E2"));
            statusLoader.setVisibility(View.VISIBLE);
            statusLoader.start();
        }
        break;
        case RESERVED:
        case RESERVED_BY_ME:
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#22C3E2"));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
            break;
        case IN_MAINTENANCE:
        case APPLICATION_OFFLINE:
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#AAAAAA"));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
            break;
        case PENDING_CARD_ENROLLMENT:
            // Only logged-in drivers get the enrollment waiting texts and disabled enroll button;
            // anonymous drivers receive just the common pending styling below.
            if (systemServiceLocator.getAuthenticationService().isLoggedIn()) {
                statusInstructionText.setText(R.string.charger_rfid_card_enrollment_waiting_button_title);
                enrollCard.setText(R.string.charger_rfid_card_enrollment_waiting_button_title);
                enrollCard.setPending(true);
                enrollCard.setEnabled(false);
                autoChargeButton.setVisibility(View.GONE);
                autoButtonsContainer.setVisibility(View.VISIBLE);
            }
            // falls through to the common pending state
        case PENDING:
        case PENDING_AUTOCHARGE:
            socketSwipeView.setChargerBusy(true);
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#22C3E2"));
            statusLoader.setVisibility(View.VISIBLE);
            statusLoader.start();
            reserveNowButton.setVisibility(View.GONE);
            cancelReservationButton.setVisibility(View.GONE);
            break;
        // The background color comes from the color factory using socket status, reservation,
        // management and the two display settings.
        case NOT_LOGGED_IN:
        {
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            boolean showStatusFor3rdPartyStations = applicationServiceLocator.getConfigurationManager().getShowStatusFor3rdPartyStations();
            StationStatus stationStatusDriverSide = applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs();
            chargeContainer.setBackgroundColor(AndroidDriverColorFactory.getSocketStatusColor(stationSocketDto.getSocketStatusId(),
                    stationSocketDto.getReserved(), stationSocketDto.getStationIsManaged(), showStatusFor3rdPartyStations, stationStatusDriverSide));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
        }
        break;
        case STATION_OFFLINE:
            cancelReservationButton.setVisibility(View.GONE);
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#AAAAAA"));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
            break;
        case STATION_NOT_MANAGED:
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#924ACE"));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
            break;
        // Returns the swipe control and hides its messages while the stop completes.
        case AFTER_CHARGE:
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#2276E2"));
            statusLoader.setVisibility(View.VISIBLE);
            statusLoader.start();
            socketSwipeView.resetSwipe();
            socketSwipeView.setAction(true);
            socketSwipeView.setNoMessageMode(true);
            break;
        // Needs a non-null charging state; the validation texts overwrite what processInstructions
        // wrote.
        case VALIDATION_ERROR:
        {
            reserveNowButton.setVisibility(View.GONE);
            cancelReservationButton.setVisibility(View.GONE);
            ErrorType socketValidationError = socketChargingState.getSocketValidationError();
            actionInstructionText.setText(EnumUtil.getValidationErrorAction(this, socketValidationError));
            explainInstructionText.setText(EnumUtil.getValidationErrorExplanation(this, socketValidationError));
            explainInstructionText.setVisibility(View.VISIBLE);
            chargeCounterText.setVisibility(View.GONE);
            chargeContainer.setBackgroundColor(Color.parseColor("#AAAAAA"));
            statusLoader.stop();
            statusLoader.setVisibility(View.GONE);
        }
        break;
        default:
            break;
        }

        // Modes whose explanation was cleared, for example UNAVAILABLE through
        // hideSecondInstruction, end with the explanation hidden.
        if (explainInstructionText.getText().toString().isEmpty()) {
            explainInstructionText.setVisibility(View.GONE);
        }
        socketSwipeView.setAction(ACTION_ENABLED_MODES.contains(displayMode));
    }

    /**
     * A status instruction appears only for modes allowed by isShowStatusInstruction, and
     * preparing-for-user replaces it except in AFTER_CHARGE. In AVAILABLE, when both external
     * policy texts are configured, clickable terms HTML replaces it, falling back to the plain
     * text when no HTML is built.
     */
    private void setStatusInstructionText(DisplayMode displayMode) {
        String statusInstruction;
        if (isShowStatusInstruction(displayMode)) {
            statusInstruction = EnumUtil.getStatusInstruction(this, displayMode);
            if (socketChargingState != null && socketChargingState.isPreparingForUser() && displayMode != DisplayMode.AFTER_CHARGE) {
                statusInstruction = getString(R.string.charger_preparing_for_user);
            }
        } else {
            statusInstruction = "";
        }
        String chargingPageExternalTnC = applicationServiceLocator.getConfigurationManager().getChargingPageExternalTnC();
        String chargingPageExternalCancelation = applicationServiceLocator.getConfigurationManager().getChargingPageExternalCancelation();
        if (displayMode == DisplayMode.AVAILABLE && ObjUtil.isNotEmpty(chargingPageExternalTnC) && ObjUtil.isNotEmpty(chargingPageExternalCancelation)) {
            String termsHtml = StringUtil.getCancellationPoliciesHtml(getApplicationContext(), chargingPageExternalTnC, chargingPageExternalCancelation);
            statusInstructionText.setText(termsHtml != null ? Html.fromHtml(termsHtml) : statusInstruction);
            statusInstructionText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            statusInstructionText.setText(statusInstruction);
        }
    }

    /**
     * Anonymous drivers see CHARGING instead of any pending mode; for example PENDING_AUTOCHARGE
     * while logged out becomes CHARGING.
     */
    DisplayMode optPendingState(DisplayMode mode) { return isModePending(mode) && !systemServiceLocator.getAuthenticationService().isLoggedIn() ? DisplayMode.CHARGING : mode; }

    /**
     * Needs the socket DTO and a charging state. It returns without changes when the station is
     * not cached, then checks in order: login, station usability, pending start or auto-charge,
     * card enrollment, pending stop, validation, reservation, and finally the raw status.
     */
    private void onSocketChangeSocketStatus(SocketStatus status) {
        boolean enableSelfServiceAnonymousCustomerCharging = applicationServiceLocator.getConfigurationManager().getEnableSelfServiceAnonymousCustomerCharging();
        boolean loggedIn = systemServiceLocator.getAuthenticationService().isLoggedIn();
        StationDto station = applicationServiceLocator.getStationService().getCachedStation(stationSocketDto.getStationId());
        if (station == null) return;

        // preparing and finishing may be configured to be shown as another status
        boolean preparingOrFinishing = status == SocketStatus.PREPARING || status == SocketStatus.FINISHING;
        StationStatus stationStatusDriverSide = applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs();
        // PREPARING and FINISHING may be configured to appear as AVAILABLE or CHARGING; with
        // AVAILABLE, a FINISHING socket continues below as AVAILABLE.
        if (stationStatusDriverSide != null && preparingOrFinishing) {
            if (stationStatusDriverSide == StationStatus.AVAILABLE) status = SocketStatus.AVAILABLE;
            else if (stationStatusDriverSide == StationStatus.CHARGING) status = SocketStatus.CHARGING;
        }

        // The pending auto-charge dialog is closed as soon as the state no longer reports a
        // pending auto-charge.
        if (!socketChargingState.isPendingAutoCharge()) {
            autoChargeDialogs.dismissPendingDialog();
        }

        // Logged-out drivers with anonymous charging disabled get NOT_LOGGED_IN and a disabled
        // swipe, and nothing else is evaluated.
        if (!loggedIn && !enableSelfServiceAnonymousCustomerCharging) {
            resetCarPosition();
            setEnableSocketAction(false);
            setDisplayMode(DisplayMode.NOT_LOGGED_IN);
            return;
        }

        boolean showStatusFor3rdPartyStations = applicationServiceLocator.getConfigurationManager().getShowStatusFor3rdPartyStations();
        // Once this block is entered, an unmanaged station shows STATION_NOT_MANAGED, a managed
        // one in maintenance shows IN_MAINTENANCE, and the rest STATION_OFFLINE.
        if (ObjUtil.isTrue(station.getStationDoesNotCommunicate()) || station.getStationStatusId() == StationStatus.UNKNOWN
                || (!ObjUtil.isTrue(station.isManaged()) && !showStatusFor3rdPartyStations)
                || ObjUtil.isTrue(stationSocketDto.getInMaintenance())) {
            if (!ObjUtil.isTrue(station.isManaged())) setDisplayMode(DisplayMode.STATION_NOT_MANAGED);
            else if (ObjUtil.isTrue(stationSocketDto.getInMaintenance())) setDisplayMode(DisplayMode.IN_MAINTENANCE);
            else setDisplayMode(DisplayMode.STATION_OFFLINE);
            setEnableSocketAction(false);
            resetCarPosition();
            return;
        }

        // Pending start takes priority over pending auto-charge, and either disables the swipe
        // until the status moves on.
        if (socketChargingState != null && (socketChargingState.isPendingStartCharge() || socketChargingState.isPendingAutoCharge())) {
            setDisplayMode(optPendingState(socketChargingState.isPendingStartCharge() ? DisplayMode.PENDING : DisplayMode.PENDING_AUTOCHARGE));
            setEnableSocketAction(false);
            resetCarPosition();
        } else if (socketChargingState.isPendingStartCardEnrollment()) {
            // RFID enrollment pending for the current user shows the enrollment mode, otherwise
            // the generic pending mode.
            if (StationUtilKt.isRfidPendingForCurrentUser(stationSocketDto, systemServiceLocator.getAuthenticationService())) {
                setDisplayMode(optPendingState(DisplayMode.PENDING_CARD_ENROLLMENT));
            } else {
                setDisplayMode(optPendingState(DisplayMode.PENDING));
            }
            setEnableSocketAction(false);
            resetCarPosition();
        } else if (socketChargingState != null && socketChargingState.isPendingStopCharge()) {
            // A pending stop shows AFTER_CHARGE and keeps the swipe disabled until the status
            // changes.
            setDisplayMode(DisplayMode.AFTER_CHARGE);
            setEnableSocketAction(false);
        } else if (socketChargingState != null && !socketChargingState.isSocketValidForCharging()
                && status != SocketStatus.CHARGING && status != SocketStatus.DISCHARGING
                && status != SocketStatus.PAUSED && !ObjUtil.isTrue(stationSocketDto.getReserved())) {
            // A validation error is shown only when the socket is not charging, discharging,
            // paused or reserved; those states keep their own displays.
            resetCarPosition();
            setDisplayMode(DisplayMode.VALIDATION_ERROR);
            setEnableSocketAction(false);
        } else if (ObjUtil.isTrue(stationSocketDto.getReserved())) {
            if (socketChargingState != null && socketChargingState.allowStartCharge()) {
                setDisplayMode(DisplayMode.RESERVED_BY_ME);
                resetCarPosition();
            } else {
                setDisplayMode(DisplayMode.RESERVED);
                setEnableSocketAction(false);
                resetCarPosition();
            }
        } else {
            switch (status) {
            case AVAILABLE:
                setDisplayMode(DisplayMode.AVAILABLE);
                resetCarPosition();
                break;
            // All charging-like statuses show CHARGING, request fresh estimations, and reapply the
            // allowed operations so the swipe enabled state matches a running charge.
            case CHARGING:
            case DISCHARGING:
            case PREPARING:
            case FINISHING:
            case PAUSED:
                setDisplayMode(DisplayMode.CHARGING);
                putCarInDropZone();
                refreshEstimations();
                if (socketChargingState != null) {
                    onSocketChangeAllowedSocketOperations(socketChargingState.getAllowedSocketOperations());
                }
                break;
            // RESERVED_BY_ME requires both cancel and start rights; otherwise the reservation
            // belongs to someone else.
            case RESERVED:
                if (socketChargingState != null && socketChargingState.allowCancelSocketReservation() && socketChargingState.allowStartCharge()) {
                    setDisplayMode(DisplayMode.RESERVED_BY_ME);
                    resetCarPosition();
                    break;
                }
                setDisplayMode(DisplayMode.RESERVED);
                setEnableSocketAction(false);
                resetCarPosition();
                break;
            // UNKNOWN means offline; any status not listed falls to UNAVAILABLE with a disabled
            // swipe.
            case UNKNOWN:
                setDisplayMode(DisplayMode.STATION_OFFLINE);
                setEnableSocketAction(false);
                resetCarPosition();
                break;
            default:
                setDisplayMode(DisplayMode.UNAVAILABLE);
                setEnableSocketAction(false);
                resetCarPosition();
                break;
            }
        }
    }

    /**
     * Called after status and reservation updates and after a successful start request. A pending
     * start shows PENDING; an available socket without a pending start returns the swipe control.
     */
    private void onSocketChangeApproveStartChargePending() {
        if (socketChargingState == null || stationSocketDto == null) {
            Log.e("DEBUG", "LOST SOCKET");
            return;
        }
        boolean pendingStartCharge = socketChargingState.isPendingStartCharge();
        SocketStatus socketStatus = stationSocketDto.getSocketStatusId();
        if (pendingStartCharge) {
            setDisplayMode(optPendingState(DisplayMode.PENDING));
            putCarInDropZone();
            setEnableSocketAction(false);
        }
        if (StationUtilKt.isSocketAvailableAtStation(socketStatus, applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs())
                && !pendingStartCharge) {
            resetCarPosition();
        }
    }

    /**
     * A null set counts as empty. The swipe is enabled when starting is allowed and no charge
     * runs, or when stopping is allowed, a charge runs, and the configuration does not forbid
     * drivers from stopping; evaluating that needs a non-null charging state.
     */
    private void onSocketChangeAllowedSocketOperations(Set<StationOperation> allowedOperations) {
        if (allowedOperations == null) allowedOperations = new HashSet<>();

        boolean allowStartCharge = allowedOperations.contains(StationOperation.START_CHARGE_FROM_SERVER);
        boolean allowStopCharge = allowedOperations.contains(StationOperation.STOP_CHARGE_FROM_SERVER)
                || (socketChargingState != null && socketChargingState.isAnonymousCanStopCharge());
        boolean allowStartChargeNow = allowedOperations.contains(StationOperation.START_CHARGE_NOW);
        configSmartChargingButton();

        SocketStatus socketStatusDriverSide = null;
        boolean doNotAllowDriverStopTransaction = false;
        if (applicationServiceLocator != null) {
            socketStatusDriverSide = applicationServiceLocator.getConfigurationManager().getSocketStatusDriverSideShowsPreparingAndFinishingAs();
            doNotAllowDriverStopTransaction = applicationServiceLocator.getConfigurationManager().getDoNotAllowDriverStopTransaction();
        }
        boolean socketCharging = StationUtilKt.isSocketCharging(stationSocketDto, socketStatusDriverSide);
        boolean allowCardEnrollment = allowCardEnrollment(allowedOperations, socketCharging, socketStatusDriverSide);
        boolean allowAutoChargeEnrollment = allowedOperations.contains(StationOperation.AUTO_CHARGE_ENROLLMENT);
        boolean showAutoCharge = allowAutoChargeEnrollment && !socketCharging;

        // Replaced in place so later readers see exactly the newest set.
        lastKnownAllowedOperations.clear();
        lastKnownAllowedOperations.addAll(allowedOperations);

        if (!allowStartCharge && !allowStopCharge) {
            setEnableSocketAction(false);
        } else {
            setEnableSocketAction((allowStartCharge && !socketChargingState.isCharging())
                    || (allowStopCharge && socketChargingState.isCharging() && !doNotAllowDriverStopTransaction));
        }

        // Card enrollment needs the enrollment operation, an available socket, a login and no
        // charge; auto-charge needs its operation and no charge.
        enrollCard.setVisibility(allowCardEnrollment ? View.VISIBLE : View.GONE);
        setAutoChargeButtonVisibility(showAutoCharge);
        startChargeNowButton.setEnabled(allowStartChargeNow);
        startChargeNowButton.setVisibility(allowStartChargeNow ? View.VISIBLE : View.GONE);

        // The auto-charge promo is considered only once per preference state, for logged-in
        // drivers at an AVAILABLE socket, and only shown when the cards API confirms no active
        // auto-charge cards.
        if (!systemServiceLocator.getPreferencesService().wasAutochargePromoShown()
                && systemServiceLocator.getAuthenticationService().isLoggedIn() && allowAutoChargeEnrollment
                && stationSocketDto != null && stationSocketDto.getSocketStatusId() == SocketStatus.AVAILABLE) {
            systemServiceLocator.getApiService().getCardsApi().hasActiveAutoChargeCards(new ZalvadexCallback<ControllerResponse<Boolean>>() {
                @Override public void success(ControllerResponse<Boolean> jsonResponse, Response httpResponse) {
                    if (jsonResponse != null && jsonResponse.isSuccess() && !ObjUtil.isTrue(jsonResponse.getData())) showAutoChargePromotion();
                }
                @Override public void onFailure(Throwable throwable, Response<ControllerResponse<Boolean>> response) {}
            });
        }
        renderSocketInfo();
    }

    /**
     * Stores the server operations and sets the reserve buttons. Reserve-now needs the operation
     * and a socket not in maintenance; the reserve button also appears for reserve-by-date.
     */
    private void onSocketChangeAllowedStationServerSocketOperations(Set<StationServerOperation> allowedOperations) {
        boolean loggedIn = systemServiceLocator.getAuthenticationService().isLoggedIn();
        lastKnownAllowedServerOperations.clear();
        lastKnownAllowedServerOperations.addAll(allowedOperations);

        boolean reserveNowEnabled = allowedOperations.contains(StationServerOperation.RESERVE_SOCKET_NOW) && !stationSocketDto.getInMaintenance();
        boolean cancelReservationEnabled = allowedOperations.contains(StationServerOperation.CANCEL_SOCKET_RESERVATION);
        boolean reserveByDateEnabled = isReserveByDateEnabled();
        reserveNowButton.setVisibility(reserveNowEnabled || reserveByDateEnabled ? View.VISIBLE : View.GONE);
        cancelReservationButton.setVisibility(cancelReservationEnabled ? View.VISIBLE : View.GONE);

        // Text and listener depend on the combination: both options open the selection dialog,
        // date only opens the calendar, now only requests terms. For anonymous users visibility
        // still follows the operations but no listener is assigned here.
        if (loggedIn) {
            if (reserveByDateEnabled && reserveNowEnabled) {
                reserveNowButton.setText(R.string.reserve);
                reserveNowButton.setOnClickListener(view -> showReservationSelectionDialog());
            } else if (reserveByDateEnabled) {
                reserveNowButton.setText(R.string.station_socket_reserve_later);
                reserveNowButton.setOnClickListener(view -> {
                    AnalyticsUtil.get().log(DrAnalyticEvent.socket_reserve_date_button_click);
                    startActivity(CalendarActivity.makeIntent(getApplicationContext(), socketId,
                            stationSocketDto != null && ObjUtil.isOrdinalGreater(stationSocketDto.getChargingSpeedId(), ChargingSpeed.SEMI_FAST)));
                });
            } else if (reserveNowEnabled) {
                reserveNowButton.setText(R.string.station_socket_reserve_now);
                reserveNowButton.setOnClickListener(view -> {
                    AnalyticsUtil.get().log(DrAnalyticEvent.socket_reserve_now_button_click);
                    if (socketChargingState != null && !socketChargingState.isCharging()) {
                        applicationServiceLocator.getReservationService().findReserveNowTermsDtos(socketId);
                    }
                });
            }
        }
    }

    /**
     * Used for NO_MATCHING_PLAN, which always leads to the hidden branch.
     */
    private void updatePriceMoreDetailsBtn(ErrorType errorType) {
        if (showPriceMoreDetailsBtn() && errorType != ErrorType.NO_MATCHING_PLAN) {
            priceMoreDetailsBtn.setVisibility(View.VISIBLE);
        } else {
            priceMoreDetailsBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Needs one of the two details-button settings and non-empty socket prices, plus a managed
     * station or a hidden tariff text; the last check depends on the tariff visibility set just
     * before by initPriceMoreDetailsBtn.
     */
    private boolean showPriceMoreDetailsBtn() {
        boolean showFullPriceDetailsButton = applicationServiceLocator.getConfigurationManager().showFullPriceDetailsButton();
        boolean showOnlyPriceDetailsButton = applicationServiceLocator.getConfigurationManager().showOnlyPriceDetailsButton();
        boolean notEmptySocketPrices = StationSocketDtoKt.isNotEmptySocketPrices(stationSocketDto);
        boolean stationIsManaged = stationSocketDto.getStationIsManaged();
        return (showFullPriceDetailsButton || showOnlyPriceDetailsButton) && notEmptySocketPrices
                && (stationIsManaged || tariffText.getVisibility() != View.VISIBLE);
    }

    private void initPriceMoreDetailsBtn(BillingStationSocketDailyPricingModelDto billingStationSocketDailyPricingModelDto, long socketId) {
        final boolean showOnlyPriceDetailsButton = applicationServiceLocator.getConfigurationManager().showOnlyPriceDetailsButton();

        // The tariff text is hidden only for a managed station configured to show only the details
        // button, and this must happen before showPriceMoreDetailsBtn reads its visibility.
        this.tariffText.setVisibility((stationSocketDto.getStationIsManaged() && showOnlyPriceDetailsButton) ? View.GONE : View.VISIBLE );
        if (showPriceMoreDetailsBtn()) {
            this.priceMoreDetailsBtn.setVisibility(View.VISIBLE);
            priceMoreDetailsBtnText.setText(showOnlyPriceDetailsButton ? R.string.pricing_details_page_button_price_title : R.string.pricing_details_page_button_title);

            this.priceMoreDetailsBtn.setOnClickListener(v -> {
                AnalyticsUtil.get().log(DrAnalyticEvent.socket_more_button_click);
                if (systemServiceLocator != null) {
                    systemServiceLocator.getApplicationDisplayFactory().showAlert(this, getString(R.string.common_loading), "");
                    // Loads the tariff message for the price's billing plan and this socket and
                    // opens it in the web info page; the progress is dismissed on completion
                    // whatever the result.
                    applicationServiceLocator.getCustomerBillingAccountService().getBillingDisplayTariffMessage(billingStationSocketDailyPricingModelDto.getBillingPlanId(), socketId, new SimpleApiCallback<String>(this).success(message -> {
                        startActivity(WebInfoPageActivity.getPriceMoreDetailsIntent(this, message));
                    }).complete(() -> {
                        if (systemServiceLocator != null)
                            systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                    }));
                }
            });
        } else {
            this.priceMoreDetailsBtn.setVisibility(View.GONE);
        }
    }

    /**
     * When the enroll button is visible the auto-charge button copies its width; before layout
     * that width is still 0.
     */
    private void setAutoChargeButtonVisibility(boolean visible) {
        autoChargeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (enrollCard.getVisibility() == View.VISIBLE) {
            autoChargeButton.setWidth(enrollCard.getWidth());
        }
    }

    private void setEnableSocketAction(boolean enabled) {
        socketSwipeView.setEnabled(enabled);
    }

    private void resetCarPosition() {
        socketSwipeView.resetSwipe();
    }

    private void putCarInDropZone() {
        socketSwipeView.resetSwipe();
    }

    /**
     * Switches to AFTER_CHARGE only if the state still reports charging; the next status update
     * replaces it.
     */
    private void onStopChargeSuccess() {
        if (socketChargingState.isCharging()) {
            setEnableSocketAction(false);
            setDisplayMode(DisplayMode.AFTER_CHARGE);
        }
    }


    // === Actions =================================================================================

    private void onCarSwipeAction() {
        // Starting is checked before stopping. Logged-in drivers start directly, anonymous drivers
        // enter the one-time payment flow whose success callback is set in postInit, and otherwise
        // an error is shown and the swipe returns.
        if (socketChargingState != null && socketChargingState.allowStartCharge()) {
            if (systemServiceLocator.getAuthenticationService().isLoggedIn()) {
                socketChargingState.startCharge();
            } else {
                oneTimeDialogs.startAnonymousCharge(stationDto, stationSocketDto);
            }
        } else if (socketChargingState != null && socketChargingState.allowStopCharge()) {
            socketChargingState.stopCharge();
        } else {
            String message = socketChargingState != null && socketChargingState.getSocketValidationError() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS
                    ? EnumUtil.getEnumLabel(this, socketChargingState.getSocketValidationError())
                    : getString(R.string.socketPageView_cannot_use_feature);
            systemServiceLocator.getApplicationDisplayFactory().showError(message);
            resetCarPosition();
        }
    }

    /**
     * The parameter shadows the field and receives the set being applied; the socket must be
     * available, the enrollment operation present, the user logged in and no charge running.
     */
    private boolean allowCardEnrollment(Set<StationOperation> lastKnownAllowedOperations, boolean charging, SocketStatus socketStatus) {
        boolean containsEnrollment = lastKnownAllowedOperations.contains(StationOperation.CARD_ENROLLMENT);
        return StationUtilKt.isSocketAvailable(stationSocketDto, socketStatus) && containsEnrollment && systemServiceLocator.getAuthenticationService().isLoggedIn() && !charging;
    }

    private void configSmartChargingButton() {
        if (socketChargingState == null) return;
        // The button appears only with a charge transaction time, boost charging enabled in
        // configuration, and boost enabled for this charge.
        boolean allowed = socketChargingState.hasChargeTransactionTime() && applicationServiceLocator.getConfigurationManager().enableBoostCharging() && socketChargingState.isBoostEnabled();
        smartChargingButton.setEnabled(allowed);
        smartChargingButton.setVisibility(allowed ? View.VISIBLE : View.GONE);
        boolean boostChargingIsEnabled = socketChargingState.chargingPreferences.getBoostCharging();
        smartChargingIcon.setImageResource(boostChargingIsEnabled ? R.drawable.ic_smart_charging_max_power_mode : R.drawable.ic_smart_charging);
        smartChargingModeText.setText(boostChargingIsEnabled ? R.string.smart_charging_mode_max_power : R.string.smart_charging_mode_savings);
        String departureTime = DateUtil.formatHourMinute(this, socketChargingState.chargingPreferences.getDepartureHour(), socketChargingState.chargingPreferences.getDepartureMinute());
        smartChargingDepatureTime.setText(getString(R.string.smart_charging_planned_departure, departureTime));
        // INVISIBLE keeps the space of the departure time while boost mode hides it.
        smartChargingDepatureTime.setVisibility(boostChargingIsEnabled ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * UNAVAILABLE and STATION_OFFLINE drop the explanation, and so does IN_MAINTENANCE when
     * isHungarianMol holds.
     */
    private boolean hideSecondInstruction(DisplayMode displayMode) { return displayMode == DisplayMode.UNAVAILABLE || displayMode == DisplayMode.STATION_OFFLINE || isHungarianMol(displayMode); }

    /**
     * True only for IN_MAINTENANCE on a Hungarian build with the Hungarian language selected.
     */
    private boolean isHungarianMol(DisplayMode displayMode) { return displayMode == DisplayMode.IN_MAINTENANCE && AppUtilKt.isHungarianBuild() && LanguageUtil.getInstance().isHungarian(); }

    /**
     * Modes where the status instruction stays empty.
     */
    private boolean isShowStatusInstruction(DisplayMode displayMode) {
        return displayMode != DisplayMode.AVAILABLE && displayMode != DisplayMode.RESERVED && displayMode != DisplayMode.RESERVED_BY_ME
                && displayMode != DisplayMode.IN_MAINTENANCE && displayMode != DisplayMode.STATION_OFFLINE
                && displayMode != DisplayMode.UNAVAILABLE;
    }

    /**
     * An anonymous driver with a session for this socket fetches the estimate by session uuid;
     * otherwise it is fetched only while stopping from the server is allowed.
     */
    public void refreshEstimations() {
        if (!systemServiceLocator.getAuthenticationService().isLoggedIn() && systemServiceLocator.getAnonymousSessionService().hasSessionForId(socketId))
            applicationServiceLocator.getStationService().fetchAnonymousChargeEstimation(systemServiceLocator.getAnonymousSessionService().getAnonymousSession().uuid);

        else if (lastKnownAllowedOperations.contains(StationOperation.STOP_CHARGE_FROM_SERVER)) applicationServiceLocator.getStationService().fetchChargeEstimation(socketId);
    }

    /**
     * Starts the same flagged station fetch as onCreate; the page is updated when the station
     * service reports the fetch through its events.
     */
    public void refreshSocket() {
        if (applicationServiceLocator != null) applicationServiceLocator.getStationService().fetchStationWithFlag(stationId, true);
    }

    private boolean isReserveByDateEnabled() {
        // A socket that is not loaded yet counts as not in maintenance.
        return lastKnownAllowedServerOperations.contains(StationServerOperation.RESERVE_SOCKET_BY_DATE) && (stationSocketDto == null || !stationSocketDto.getInMaintenance());
    }

    /**
     * Same operation check without the maintenance condition.
     */
    private boolean showReservationButtonEnabled() { return lastKnownAllowedServerOperations.contains(StationServerOperation.RESERVE_SOCKET_BY_DATE); }

    /**
     * Refreshes the show-reservations button only for reservations of this socket, re-checking on
     * the UI thread that the page is still usable.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void handleMessage(final SocketReservationDtoMessage message) {
        if (systemServiceLocator == null || stationSocketDto == null || isFinishing()) return;
        final Long reservationSocketId = message.getStationReservationDto().getStationSocketId();
        if (stationSocketDto != null && stationSocketDto.getId().equals(reservationSocketId) && showReservationButtonEnabled()) {
            runOnUiThread(() -> {
                if (systemServiceLocator == null || stationSocketDto == null || isFinishing()) return;
                updateShowReservationButton(); });
        }
    }

    /**
     * Passes the estimate on; updateChargingEstimation applies its own ownership and charging
     * checks.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void handleMessage(final BillingChargingEstimationMessage message) {
        if (systemServiceLocator == null) return;
        updateChargingEstimation(message);
    }

    /**
     * Auto-charge enrollment rejections are shown by the auto-charge dialogs on the UI thread.
     */
    @net.engio.mbassy.listener.Handler(filters = @Filter(AliveObjectFilter.class))
    public void handleMessage(AutoChargeEnrollmentStatusRejectMessage message) {
        if (systemServiceLocator == null || autoChargeDialogs == null) return;
        runOnUiThread(() -> autoChargeDialogs.showError(message.getErrorType()));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon page result sets the pending coupon; the retry only proceeds when an
        // anonymous card is also pending.
        if (requestCode == COUPON_VALIDATION_REQUEST_CODE) {
            pendingCouponCode = CouponActivity.getCoupon(data);
            retryOneTimePaymentStartCharge();

        } else if (requestCode == AdyenPaymentPageActivity.REQUEST_CODE) {
            if ((resultCode == RESULT_OK) && (data != null)) {
                String result = data.getStringExtra("adyen_result");
                // The Adyen result extra is JSON parsed into the 3DS pending data; without a
                // payment identification nothing continues.
                BillingPending3dsDataDto billingDto = new Gson().fromJson(result, BillingPending3dsDataDto.class);

                if (billingDto != null && billingDto.getPaymentIdentification() != null && !billingDto.getPaymentIdentification().isEmpty()) {
                    // With no charging state, the continuation is stored and replayed by
                    // executePendingAction from onResume or FETCH_SUCCESS.
                    if (socketChargingState != null)
                        socketChargingState.proceedAdyenOtp(billingDto.getPaymentIdentification(), billingDto.getBillingCardDto());
                    else
                        pendingAction = () -> {
                            if (socketChargingState != null)
                                socketChargingState.proceedAdyenOtp(billingDto.getPaymentIdentification(), billingDto.getBillingCardDto());
                        };
                }
            }
        } else if (oneTimeDialogs != null) oneTimeDialogs.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Consumes the deferred card and coupon once and clears both, so repeated calls from onResume
     * and FETCH_SUCCESS start the charge a single time.
     */
    private void retryOneTimePaymentStartCharge() {
        if (socketChargingState != null && pendingAnonymousCard != null) {
            socketChargingState.oneTimePaymentStartCharge(pendingAnonymousCard, pendingCouponCode);
            pendingAnonymousCard = null;
            pendingCouponCode = null;
        }
    }

    /**
     * Waits for a charging state, then runs the saved action once and clears it.
     */
    void executePendingAction() {
        if (socketChargingState == null) return;
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    void checkExternalCoupon(SocketStatus socketStatus) {
        if (systemServiceLocator == null || stationSocketDto == null) return;

        String externalCouponCheckURL = applicationServiceLocator.getConfigurationManager().getExternalCouponCheckURL();
        String externalCouponDataURL = applicationServiceLocator.getConfigurationManager().getExternalCouponDataURL();
        // The external coupon check requires both URLs, no coupon shown yet, coupons enabled for
        // the socket, a station property id, and a running charge.
        if (ObjUtil.hasText(externalCouponCheckURL) && ObjUtil.hasText(externalCouponDataURL)
                && !applicationServiceLocator.getDriverPreferencesService().wasCouponShown()
                && ObjUtil.isTrue(stationSocketDto.getShowExternalCoupons()) && stationDto.getPropertyId() != null
                && socketChargingState != null && socketChargingState.isCharging()) {
            // The check runs only for a charge by the logged-in customer or for an anonymous
            // session on this socket.
            boolean chargedByLoggedInCustomer = systemServiceLocator.getAuthenticationService().isLoggedIn()
                    && socketChargingState.isChargedBy(systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getId());
            boolean hasAnonymousSession = systemServiceLocator.getAnonymousSessionService().hasAnonymousSession()
                    && systemServiceLocator.getAnonymousSessionService().hasSessionForId(socketId);
            if (chargedByLoggedInCustomer || hasAnonymousSession) {
                new ExternalCouponCheckTask(this, stationDto.getAddressCountryIso2Code(), stationDto.getPropertyId(), externalCouponCheckURL,
                        couponCount -> runOnUiThread(() -> {
                            if (systemServiceLocator == null || stationSocketDto == null || isFinishing() || couponCount == null
                                    || couponCount <= 0 || stationDto == null) return;
                            // The shown flag is set before the dialog is created, so later status
                            // updates during the same charge do not open another one.
                            if (externalCouponDialog == null || !externalCouponDialog.isShowing()) {
                                applicationServiceLocator.getDriverPreferencesService().setWasCouponShown(true);
                                externalCouponDialog = new ExternalCouponDialog(this, stationDto.getAddressCountryIso2Code(), stationDto.getPropertyId());
                            }
                        })).execute();
            }
        }
        // An available socket resets the flag so the next charge can offer coupons again.
        if (socketStatus == SocketStatus.AVAILABLE) {
            applicationServiceLocator.getDriverPreferencesService().setWasCouponShown(false);
        }
    }

    /**
     * The first price supplies the currency id; a socket without prices opens nothing.
     */
    private void openCouponValidationPage() {
        List<BillingStationSocketDailyPricingModelDto> socketPrices = stationSocketDto.getSocketPrices();
        if (socketPrices != null && socketPrices.size() > 0) {
            BillingStationSocketDailyPricingModelDto pricing = socketPrices.get(0);
            startActivityForResult(CouponActivity.getIntent(this, CouponType.CHARGING, pricing.getBillingSpCurrencyId()), COUPON_VALIDATION_REQUEST_CODE);
        }
    }

    /**
     * Continuing without a coupon restarts the one-time charge with the pending card and no
     * coupon; trying a new coupon opens the coupon page, whose result returns through
     * onActivityResult.
     */
    private void showCouponErrorDialog(ErrorType errorType) {
        new OTPCouponErrorDialog(this).withText(errorType).withCallback(new OTPCouponErrorDialog.Callback() {
            @Override
            public void continueWithoutCoupon() {
                socketChargingState.oneTimePaymentStartCharge(pendingAnonymousCard, null);
            }

            @Override
            public void tryNewCoupon() {
                openCouponValidationPage();
            }
        });
    }
}
