/*
 * Routes events published on an MBassador bus to screens, dialogs and snackbars of whichever
 * Activity is currently registered. Each @Handler method takes one event type and either builds an
 * Intent, often with Bundle extras copied from the event, or shows a dialog, loading alert or
 * error through displayFactory. All navigation goes through activityWeakReference, which callers
 * keep current with setCurrentActivity and removeActivityAsCurrent. Most handlers drop the request
 * when no Activity is registered, but onStationSocketPage parks its Intent in waitingIntent, and
 * setCurrentActivity starts it later. The two stop-charge handlers share chargeEndViewModel, so a
 * second charge-end dialog is not opened while one is pending or showing.
 */
package com.zalvadex.mobile.android.driver.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.DPLinker;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity;
import com.zalvadex.mobile.android.driver.activity.CardPageActivity;
import com.zalvadex.mobile.android.driver.activity.CardsPageActivity;
import com.zalvadex.mobile.android.driver.activity.DriverConsentUpdateActivity;
import com.zalvadex.mobile.android.driver.activity.ExternalPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MembersPageActivity;
import com.zalvadex.mobile.android.driver.activity.MonerisPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyStatementsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyVehiclesPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodsPageActivity;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity;
import com.zalvadex.mobile.android.driver.activity.QueueActivity;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.view.AdHocCouponDialog;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.android.driver.widget.ZalvadexSnackBar;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.InitializationEvent;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.event.PushNotificationEvent;
import com.zalvadex.mobile.core.event.SmartChargingDefaultPageEvent;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.ChargeEndViewModel;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.message.DriverBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.message.OtpBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.event.page.AboutPageEvent;
import com.zalvadex.mobile.driver.core.event.page.AccountPageEvent;
import com.zalvadex.mobile.driver.core.event.page.AdHocCouponEvent;
import com.zalvadex.mobile.driver.core.event.page.BillingTransactionPageEvent;
import com.zalvadex.mobile.driver.core.event.page.CardPageEvent;
import com.zalvadex.mobile.driver.core.event.page.CardsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ForgotPasswordPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MemberPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MemberWalletPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MemberWalletsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MembersPageEvent;
import com.zalvadex.mobile.driver.core.event.page.NotificationsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodPageEvent;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ProfilePageEvent;
import com.zalvadex.mobile.driver.core.event.page.QueuePageEvent;
import com.zalvadex.mobile.driver.core.event.page.RegisterPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ReportIssuePageEvent;
import com.zalvadex.mobile.driver.core.event.page.ResetPasswordPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StatementPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StatementsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StationPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;
import com.zalvadex.mobile.driver.core.event.page.UsageHistoryPageEvent;
import com.zalvadex.mobile.driver.core.event.page.VehiclePageEvent;
import com.zalvadex.mobile.driver.core.event.page.VehiclesPageEvent;
import com.zalvadex.mobile.driver.core.event.service.IssueServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.StationServiceEvent;
import com.zalvadex.mobile.driver.core.model.StationServiceEventType;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the foreground Activity only through a weak reference and builds intents from the
 * application context, so this long-lived object does not itself keep a closed screen reachable.
 */
@SuppressWarnings("ConstantConditions")
@Deprecated
public class NavigatorService {

    /**
     * Intent that could not be started because no Activity was registered. Only
     * onStationSocketPage sets it, and setCurrentActivity starts and clears it. At most one is
     * kept, so a later deferred intent replaces an earlier one.
     */
    Intent waitingIntent;
    @Inject
    ApplicationDisplayFactory displayFactory;
    @Inject
    ConfigurationManager configurationManager;
    @Inject
    BillingSPGlobalProductPricesService pricesService;
    @Inject
    CustomerBillingAccountService billingAccountService;
    @Inject
    PaymentMethodService paymentMethodService;
    @Inject
    AuthenticationService authenticationService;
    @Inject
    CouponService couponService;
    /**
     * Starts empty so get() returns null until setCurrentActivity runs. Code reads it through
     * get() at each use because the referent can be cleared or replaced between calls.
     */
    private WeakReference<Activity> activityWeakReference = new WeakReference<>(null);
    private DPLinker dpLinker;

    /**
     * Application context, used for intents, strings and resources so they do not depend on any
     * one Activity's lifecycle.
     */
    Context context;
    /**
     * Non-null from the moment onChargeEnd accepts a model until its dialog is dismissed or cannot
     * be shown. Both stop-charge handlers test it to ignore further messages during that time.
     */
    private ChargeEndViewModel chargeEndViewModel;
    /**
     * Snackbar currently on screen, or null. Each new notification replaces it, and its own
     * dismiss listener resets it to null.
     */
    private ZalvadexSnackBar showedSnackBar;
    MBassador<Event<?>> eventService;

    @Inject
    public NavigatorService(Context context, MBassador<Event<?>> eventService) {
        // Storing getApplicationContext() rather than the injected context means an Activity
        // passed here is not retained by this object.
        this.context = context.getApplicationContext();
        this.eventService = eventService;
        dpLinker = new DPLinker();
    }

    /**
     * Opens the named portal page through DPLinker using the registered Activity, and does nothing
     * when none is registered.
     */
    private void linkToDp(String pageName) {
        if (activityWeakReference.get() != null) {
            dpLinker.openPortalPage(activityWeakReference.get(), pageName);
        }
    }

    /**
     * Builds the intent for the primary payment method from the logged-in customer and the billing
     * account's currency. When isMoneris() holds, only the currency, the billing country ISO2 code
     * and the station owner id are passed on. Otherwise the whole customer detail goes to
     * ExternalPaymentMethodPageActivity with the currency.
     */
    private Intent makeExternalPaymentIntent() {
        CustomerDetailDto customerDetail = authenticationService.getLoggedInCustomer();
        Currency currency = billingAccountService.getCurrency();
        if (paymentMethodService.isMoneris()) {
            return MonerisPaymentMethodPageActivity.getIntent(
                    activityWeakReference.get(),
                    currency,
                    customerDetail.getBillingAddressCountryIso2Code(),
                    customerDetail.getStationOwnerId()
            );
        } else {
            return ExternalPaymentMethodPageActivity.getIntent(
                    activityWeakReference.get(),
                    customerDetail,
                    currency
            );
        }
    }

    /**
     * Runs under the same lock as the stop-charge handlers, and stores the model before posting to
     * the UI thread. That way a message arriving before the dialog appears already sees
     * chargeEndViewModel set and is ignored. Invalid models are logged and dropped without
     * touching the field, so the next message can still be tried.
     */
    private synchronized void onChargeEnd(ChargeEndViewModel chargeEndViewModel) {
        if (activityWeakReference.get() == null) {
            return;
        }
        if (!chargeEndViewModel.isValid()) {
            Log.e("ChargeEnd", "model is invalid");
            return;
        }
        this.chargeEndViewModel = chargeEndViewModel;
        activityWeakReference.get().runOnUiThread(() -> {
            // The Activity may have been removed or started finishing between posting and running.
            // In that case the model is cleared, because no dialog will exist whose dismissal
            // could clear it, and otherwise every later message would be ignored.
            if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                this.chargeEndViewModel = null;
                return;
            }
            // The dismiss listener is what re-enables the stop-charge handlers by clearing
            // chargeEndViewModel.
            new ChargeEndDialog(activityWeakReference.get())
                    .bind(chargeEndViewModel)
                    .onDismiss(dialogInterface -> this.chargeEndViewModel = null)
                    .show();
        });
    }

    /**
     * Handles an OTP stop-charge message only when no charge-end dialog is active. A message
     * without a currency is first given pricesService's default currency, which changes the
     * incoming message object before it is wrapped in a ChargeEndViewModel.
     */
    @Handler
    public synchronized void handleMessage(OtpBillingStopChargeDtoMessage message) {
        if (chargeEndViewModel == null) {
            if (message.getCurrency() == null) {
                message.setCurrency(pricesService.getDefaultCurrency());
            }
            onChargeEnd(new ChargeEndViewModel(message));
        }
    }

    /**
     * Same gate as the OTP handler, but the message's currency is used as received, with no
     * default filled in.
     */
    @Handler
    public synchronized void handleMessage(DriverBillingStopChargeDtoMessage message) {
        if (chargeEndViewModel == null) {
            onChargeEnd(new ChargeEndViewModel(message));
        }
    }

    /**
     * Logs the analytics event only when an Activity is registered, whereas
     * onBillingTransactionPage logs before startActivity checks for one.
     */
    @Handler
    public void onAboutPage(AboutPageEvent event) {
        Intent intent = new Intent(context, AboutPageActivity.class);
        if (activityWeakReference.get() != null) {
            AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onAccountPage(AccountPageEvent event) {
        startActivity(AccountPageActivity.class);
    }

    @Handler
    public void onAdHocCouponEvent(AdHocCouponEvent event) {
        if (activityWeakReference.get() == null) return;
        // The dialog receives the weak reference itself rather than the Activity it currently
        // points to.
        new AdHocCouponDialog(couponService, displayFactory).show(activityWeakReference);
    }

    @Handler
    public void onBillingTransactionPage(BillingTransactionPageEvent event) {
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
        startActivity(BillingTransactionPageActivity.class);
    }

    /**
     * Copies the card DTO and the card id into the extras. putLong unboxes the id, so
     * event.getCardId() must not be null here.
     */
    @Handler
    public void onCardPage(CardPageEvent event) {
        CardDto card = event.getCard();
        Long id = event.getCardId();

        Intent intent = new Intent(context, CardPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.zalvadex.mobile.android.driver.cardDto", card);
        bundle.putLong("com.zalvadex.mobile.android.driver.customerDetailId", id);
        intent.putExtras(bundle);
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onCardsPage(CardsPageEvent event) {
        Long id = event.getCardId();
        // Comparing the Long with -1 unboxes it, so a null id cannot reach this check safely. The
        // request is dropped only for -1 with nobody logged in. Any other id, or -1 with a
        // logged-in customer, goes to CardsPageActivity.getIntent.
        if (id == -1 && authenticationService.getLoggedInCustomer() == null) {
            return;
        }

        Intent intent = CardsPageActivity.getIntent(context, id);
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onForgotPassword(ForgotPasswordPageEvent event) {
        if (activityWeakReference.get() != null) {
            NavigatorUtils.INSTANCE.startForgotPasswordIntent(activityWeakReference.get());
        }
    }

    /**
     * FETCH_BEGIN shows a loading alert and FETCH_END dismisses progress. Any other event type
     * does nothing, and so does every event while no Activity is registered.
     */
    @Handler
    public void onInitializationEvent(InitializationEvent event) {
        if (activityWeakReference.get() == null) {
            return;
        }
        switch (event.getEventType()) {
            case FETCH_BEGIN:
                displayFactory.showAlert(activityWeakReference.get(), null, context.getString(R.string.common_loading));
                break;
            case FETCH_END:
                displayFactory.dismissProgress();
                break;
        }
    }

    @Handler
    public void onIssueServiceEvent(IssueServiceEvent event) {
        // Always fails with a NullPointerException.
        throw null;
    }

    /**
     * Acts only on the DRIVER_MUST_APPROVE_CONSENTS status. The user's locale is compared with the
     * app language only when the language selector is not hidden, and a different language ends
     * handling here. With the selector hidden, isDifferentLang stays false, so a paying entity
     * always gets the consent update screen and anyone else gets the localized error label.
     */
    @Handler
    public void onLogin(LoginEvent event) {
        if (event.getStatus().equals(LoginStatus.DRIVER_MUST_APPROVE_CONSENTS)) {
            boolean isDifferentLang = false;
            if (!configurationManager.isHideLangSelectorFromCustomer()) {
                String userLang = authenticationService.getLoggedInUser().getBusinessModelDto().getUserLocale();
                isDifferentLang = LanguageUtil.getInstance().isLanguageDifferent(userLang);
            }
            if (!isDifferentLang) {
                if (authenticationService.isLoggedInPayingEntity()) {
                    DriverConsentUpdateActivity.startEmpty(activityWeakReference.get());
                } else {
                    String errorString = EnumUtil.getEnumLabel(context, ErrorType.DRIVER_MUST_APPROVE_CONSENTS);
                    displayFactory.showError(errorString);
                }
            }
        }
    }

    /**
     * The member id is unboxed into the extras, so event.getMemberId() must not be null.
     */
    @Handler
    public void onMemberPage(MemberPageEvent event) {
        Long id = event.getMemberId();

        Intent intent = new Intent(context, MemberPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("com.zalvadex.mobile.android.driver.customerDetailId", id);
        intent.putExtras(bundle);
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onMembersPage(MembersPageEvent event) {
        startActivity(MembersPageActivity.class);
    }

    /**
     * The wallet id is unboxed into the walletId extra, so event.getWalletId() must not be null.
     */
    @Handler
    public void onMemberWalletPage(MemberWalletPageEvent event) {
        Long id = event.getWalletId();

        Intent intent = new Intent(context, MemberWalletPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("com.zalvadex.mobile.android.driver.walletId", id);
        intent.putExtras(bundle);

        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onMemberWalletsPage(MemberWalletsPageEvent event) {
        startActivity(MemberWalletsPageActivity.class);
    }

    @Handler
    public void onNotificationsPage(NotificationsPageEvent event) {
        startActivity(NotificationsPageActivity.class);
    }

    /**
     * The primary flag decides the target. For the primary method the event's id is ignored and
     * makeExternalPaymentIntent builds the intent from the customer and billing data. For any
     * other method the id is passed to PaymentMethodPageActivity.
     */
    @Handler
    public void onPaymentMethodPage(PaymentMethodPageEvent event) {
        Long id = event.getPaymentMethodId();

        Intent intent;
        if (event.getPrimary()) {
            intent = makeExternalPaymentIntent();
        } else {
            intent = PaymentMethodPageActivity.getIntent(context, id);
        }
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onPaymentMethodsPage(PaymentMethodsPageEvent event) {
        startActivity(PaymentMethodsPageActivity.class);
    }

    @Handler
    public void onProfilePage(ProfilePageEvent event) {
        startActivity(ProfilePageActivity.class);
    }

    /**
     * Ignores a null event or one without a queue status. Otherwise it opens QueueActivity in
     * SCREEN_STATUS mode for the queue's site id and name.
     */
    @Handler
    public void onQueuePage(@Nullable QueuePageEvent event) {
        if (event == null || event.getQueueStatus() == null)
            return;

        Intent intent = QueueActivity.Companion.getIntent(
                context,
                event.getQueueStatus().getSiteId(),
                event.getQueueStatus().getSiteName(),
                QueueActivity.SCREEN_STATUS
        );
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    /**
     * Hands the work to the UI thread because showNotificationSnackbar creates and attaches views.
     * The Activity is checked again there, since it may start finishing before the posted action
     * runs.
     */
    @Handler
    public void onRecievedPushNotification(final PushNotificationEvent event) {
        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
            return;
        }
        activityWeakReference.get().runOnUiThread(() -> showNotificationSnackbar(event.getMessage()));
    }

    @Handler
    public void onRegisterPage(RegisterPageEvent event) {
        if (activityWeakReference.get() != null) {
            NavigatorUtils.INSTANCE.startRegisterIntent(activityWeakReference.get());
        }
    }

    /**
     * The issue id, when present, is stored under the stationId key. Without one the report screen
     * opens with no extras.
     */
    @Handler
    public void onReportIssuePage(ReportIssuePageEvent event) {
        Intent intent = new Intent(context, ReportIssuePageActivity.class);
        if (event.getIssueId() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("stationId", event.getIssueId());
            intent.putExtras(bundle);
        }
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onResetPasswordPage(ResetPasswordPageEvent event) {
        AnalyticsUtil.get().log(CommonExtKt.toAnalyticEvent(event));
        Intent intent = ResetPasswordActivity.makeIntent(context, event.getEmail());
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    /**
     * Always attaches a Bundle. It holds SOCKET_ID only when the event and its value are non-null,
     * otherwise the Bundle is empty.
     */
    @Handler
    public void onSmartChargingDefaultPage(SmartChargingDefaultPageEvent event) {
        Intent intent;
        Bundle bundle = new Bundle();
        if (event != null && event.getValue() != null) {
            bundle.putLong("SOCKET_ID", event.getValue());
        }
        intent = new Intent(context, SmartChargingDefaultPageActivity.class);
        intent.putExtras(bundle);
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    /**
     * The four type checks are separate ifs, each matching one distinct type. Only the begin and
     * error branches need a registered Activity, and the success branch needs one only when it has
     * to open a station page directly.
     */
    @Handler
    public void onStationServiceEvent(StationServiceEvent event) {

        StationServiceEventType type = event.getType();
        PersistentEntityDto entity = event.getEntity();

        if (type == StationServiceEventType.FETCH_OPEN_BEGIN) {
            if (activityWeakReference.get() != null) {
                Resources res = context.getResources();
                String msg = res.getString(R.string.activity_main_loading_charger);
                displayFactory.showAlert(activityWeakReference.get(), msg, "");
            }
        }

        if (type == StationServiceEventType.FETCH_OPEN_END) {
            // Progress is dismissed even when no Activity is registered, so a loading alert shown
            // earlier does not stay up.
            displayFactory.dismissProgress();
        }

        // With a station socket, this republishes a StationSocketPageEvent carrying the connected
        // flag on the same bus, and onStationSocketPage in this class handles that event type.
        // Without a socket but with an entity, it opens the station page for the entity's id
        // instead.
        if (type == StationServiceEventType.FETCH_OPEN_SUCCESS) {
            StationSocketDto stationSocket = event.getStationSocket();
            if (stationSocket != null) {
                StationSocketPageEvent ss = new StationSocketPageEvent(
                        stationSocket.getStationId(),
                        stationSocket.getId()
                );
                ss.setConnected(event.getConnected());
                eventService.publish(ss);
            } else {
                if (entity != null) {
                    Activity activity = activityWeakReference.get();
                    if (activity != null) {
                        NavigatorUtils.INSTANCE.openStationByIdPage(entity.getId(), activity);
                    }
                }
            }
        }

        if (type == StationServiceEventType.FETCH_OPEN_ERROR) {
            if (activityWeakReference.get() != null) {
                // The error message is shown through runOnUiThread because this handler may run
                // off the main thread.
                activityWeakReference.get().runOnUiThread(() -> displayFactory.showError(context.getString(R.string.station_peak_time_page_charger_not_available_anymore)));
            }
        }
    }

    /**
     * Unlike the other handlers, this one keeps the intent when no Activity is registered.
     * setCurrentActivity then starts it as soon as a screen registers.
     */
    @Handler
    public void onStationSocketPage(StationSocketPageEvent event) {
        Long id = event.getStationId();
        Long socketId = event.getSocketId();

        Intent intent = StationSocketPageActivity.makeIntent(context, id, socketId, event.getConnected());
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        } else {
            waitingIntent = intent;
        }
    }

    @Handler
    public void onStatementPage(StatementPageEvent event) {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Handler
    public void onStatementsPage(StatementsPageEvent event) {
        startActivity(MyStatementsPageActivity.class);
    }

    @Handler
    public void onStationPage(StationPageEvent event) {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Handler
    public void onUsageHistoryPage(UsageHistoryPageEvent event) {
        startActivity(ChargeHistoryPageActivity.class);
    }

    @Handler
    public void onVehiclePage(VehiclePageEvent event) {
        // The event's car, when present, is passed as a serializable extra under the name
        // CustomerCarDto supplies. Without a car the vehicle screen opens with no extras.
        CustomerCarDto card = event.getCar();

        Intent intent = new Intent(context, VehiclePageActivity.class);
        if (card != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomerCarDto.Companion.getSerializableExtraName(), card);
            intent.putExtras(bundle);
        }
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }

    @Handler
    public void onVehiclesPage(VehiclesPageEvent event) {
        startActivity(MyVehiclesPageActivity.class);
    }

    /**
     * Clears the reference only when the given Activity is the registered one. A screen that
     * unregisters after a newer one has registered therefore leaves the newer one in place.
     */
    public void removeActivityAsCurrent(Activity activity) {
        if (activityWeakReference.get() != null && activityWeakReference.get().equals(activity)) {
            activityWeakReference = new WeakReference<>(null);
        }
    }

    /**
     * Replaces the registered Activity, then starts any intent deferred by onStationSocketPage
     * exactly once and clears it.
     */
    public void setCurrentActivity(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        if (waitingIntent != null) {
            activityWeakReference.get().startActivity(waitingIntent);
            waitingIntent = null;
        }
    }

    /**
     * Before a replacement is created, the previous snackbar loses its dismiss listener and is
     * dismissed. Without removing the listener, the old snackbar's dismissal could set
     * showedSnackBar to null after it already points at the new one.
     */
    protected void showNotificationSnackbar(String data) {
        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing())
            return;
        if (showedSnackBar != null) {
            showedSnackBar.setOnDismissListener(null);
            showedSnackBar.dismiss();
        }
        showedSnackBar = new ZalvadexSnackBar(context);
        showedSnackBar.updateStatusHeight(activityWeakReference.get());
        showedSnackBar.text(data);
        showedSnackBar.setOnDismissListener(() -> showedSnackBar = null);

        // The snackbar is attached to the Activity's activity_layout_wrapper view, found by id at
        // show time.
        FrameLayout activityRootView = activityWeakReference.get().findViewById(R.id.activity_layout_wrapper);
        showedSnackBar.show(activityRootView);
        showedSnackBar.expand();
    }

    /**
     * Opens the given Activity class with no extras, using the application context to build the
     * intent and the registered Activity to start it. Nothing happens when no Activity is
     * registered.
     */
    public void startActivity(Class actClass) {
        Intent intent = new Intent(context, actClass);
        if (activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(intent);
        }
    }
}
