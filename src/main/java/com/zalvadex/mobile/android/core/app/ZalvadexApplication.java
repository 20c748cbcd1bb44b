/*
 * Sets up the process-wide application. Before creation it applies the saved language to the base
 * context. In onCreate it builds the dependency graph, injects itself and two service locators,
 * starts the web socket service and installs a crash handler that drops one known Play services
 * failure. As its own activity lifecycle listener it counts started activities; going from zero to
 * one and back to zero marks entering the foreground and the background, which toggles the
 * navigator and web socket and publishes application events. Static helpers reach the component
 * and the ConfigModule through any Context whose application context is this class.
 */
package com.zalvadex.mobile.android.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.core.inject.InjectedFragment;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.DPLinker;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.core.utils.validation.ZalvadexConfirmEmail;
import com.zalvadex.mobile.android.core.utils.validation.ZalvadexEmail;
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity;
import com.zalvadex.mobile.android.driver.activity.AdyenPaymentPageActivity;
import com.zalvadex.mobile.android.driver.activity.AgreementPageActivity;
import com.zalvadex.mobile.android.driver.activity.AvailableBillingPlanSubscriptionActivity;
import com.zalvadex.mobile.android.driver.activity.CardPageActivity;
import com.zalvadex.mobile.android.driver.activity.CardReportActivity;
import com.zalvadex.mobile.android.driver.activity.CardsPageActivity;
import com.zalvadex.mobile.android.driver.activity.DriverConsentUpdateActivity;
import com.zalvadex.mobile.android.driver.activity.ExternalPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.ForgotPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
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
import com.zalvadex.mobile.android.driver.activity.QRCodeScanPageActivity;
import com.zalvadex.mobile.android.driver.activity.QueueActivity;
import com.zalvadex.mobile.android.driver.activity.RegisterInvitedMemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.RegisterPageActivity;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.StatementPageActivity;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.android.driver.activity.WebInfoPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity;
import com.zalvadex.mobile.android.driver.config.BaseModule;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.android.driver.fragment.ActivationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.RegisterPageFragment;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomeSearchViewHandler;
import com.zalvadex.mobile.android.driver.fragment.queue.JoinQueueFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterAddressPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCardPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCurrencyPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCustomerPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterDropInPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterExternalPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterHostPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterMonerisPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPlansPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPrepaidPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPromoPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterVehiclePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;
import com.zalvadex.mobile.android.driver.view.CustomerContractSliderView;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView;
import com.zalvadex.mobile.android.driver.view.ReservationItem;
import com.zalvadex.mobile.android.driver.view.SiteItemView;
import com.zalvadex.mobile.android.driver.view.SiteSocketItemView;
import com.zalvadex.mobile.android.driver.view.StationSocketGridView;
import com.zalvadex.mobile.android.driver.view.map.LegendView;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCardDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPPersonDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs;
import com.zalvadex.mobile.android.driver.widget.otp.OtpAddressDialog;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenRegisterDropInService;
import com.zalvadex.mobile.android.slider.fragment.ImageSliderPage;
import com.zalvadex.mobile.android.slider.fragment.VideoSliderPage;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService;
import com.google.firebase.FirebaseApp;
import com.mobsandgeeks.saripaar.Validator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.engio.mbassy.bus.MBassador;

public class ZalvadexApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, HasAndroidInjector {

	/**
	 * Assigned once in onCreate and also handed to ApplicationComponentHolder; both static getters
	 * read the holder, not this field.
	 */
	private static ApplicationComponent applicationComponent;

	/**
	 * Null until the first isEspressoRunning call, then holds the cached lookup result for the
	 * rest of the process.
	 */
	private static AtomicBoolean espressoDetected = null;

	/**
	 * Filled by injectZalvadexApplication in onCreate. It is package-visible because the members
	 * injector in this package assigns it directly.
	 */
	@Inject
	DispatchingAndroidInjector<Object> injector;

	/**
	 * Taken from configModule in onCreate, so it is null until then; activity start callbacks only
	 * arrive after onCreate, so onEnterForeground sees it set.
	 */
	MBassador<ApplicationEvent> eventBus;
	ConfigModule configModule;
	/**
	 * False until the first background transition; after that it makes the next foreground
	 * transition publish APPLICATION_RESUME instead of APPLICATION_START.
	 */
	boolean wasInBackground = false;

	/**
	 * Replaced on every start and resume, but not cleared on stop or destroy, so it can refer to
	 * an activity that is finishing; isAppInForeground checks isFinishing for that reason.
	 */
	private Activity currentActivity = null;

	/**
	 * Only checks that the context belongs to this application, then reads the component from the
	 * holder; any other application context throws IllegalArgumentException.
	 */
	public static ApplicationComponent getApplicationComponent(Context context) {
		if (context.getApplicationContext() instanceof ZalvadexApplication) {
			return ApplicationComponentHolder.INSTANCE.getApplicationComponent();
		}
		throw new IllegalArgumentException("Wrong context");
	}

	/**
	 * Reads the instance field directly, so a caller that runs before onCreate gets null rather
	 * than an exception.
	 */
	public static ConfigModule getConfigModule(Context context) {
		Context appContext = context.getApplicationContext();

		if (appContext instanceof ZalvadexApplication) {
			return ((ZalvadexApplication)appContext).configModule;
		}

		throw new IllegalArgumentException("Wrong context");
	}

	/**
	 * Captures the handler that was default at install time so every uncaught exception except the
	 * known one is still passed on to it.
	 */
	private void installCrashHandler() {
		final Thread.UncaughtExceptionHandler originalExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			handleUncaughtException(originalExceptionHandler, thread, e);
		});
	}

	// Matches the "Results have already been set" crash thrown by Google Play services off the main thread
	private boolean isKnownGmsCrash(Thread thread, Throwable e) {
		// Every condition must hold and only the top stack frame is checked. For example, the same
		// message thrown from a frame outside the gms package, or thrown on the thread whose id is
		// 1, is not matched. Each null and length check guards the call that follows it.
		return null != e
				&& thread.getId() != 1
				&& null != e.getStackTrace()
				&& e.getStackTrace().length > 0
				&& e.getStackTrace()[0].toString().contains("com.google.android.gms")
				&& null != e.getMessage()
				&& e.getMessage().contains("Results have already been set");
	}

	/**
	 * Synchronized so two threads cannot both see null and run the lookup at once. Class.forName
	 * succeeds only if the named class is on the classpath; after that the answer is cached and
	 * never looked up again.
	 */
	public synchronized static boolean isEspressoRunning() {
		if (null == espressoDetected) {
			boolean espressoClsExists;

			try {
				Class.forName("android.support.test.espresso.Espresso");
				espressoClsExists = true;
			} catch (ClassNotFoundException e) {
				espressoClsExists = false;
			}

			espressoDetected = new AtomicBoolean(espressoClsExists);
		}

		return espressoDetected.get();
	}
	/**
	 * Reports true by default when the application is not this class. Otherwise all three
	 * conditions are needed. For example, after the last activity stops, activityCount is 0 and
	 * the result is false even though currentActivity is still set.
	 */
	public static boolean isAppInForeground(Context context) {
		if (!(context.getApplicationContext() instanceof ZalvadexApplication)) {
			return true;
		}

		ZalvadexApplication app = (ZalvadexApplication)context.getApplicationContext();

		return app.activityCount > 0 && app.currentActivity != null && !app.currentActivity.isFinishing();
	}

	/**
	 * A matched crash is swallowed: the original handler is not called and nothing else is done
	 * with the exception. Every other exception goes unchanged to the handler captured at install
	 * time.
	 */
	private void handleUncaughtException(Thread.UncaughtExceptionHandler originalExceptionHandler, Thread thread, Throwable e) {
		if (!isKnownGmsCrash(thread, e)) {
			originalExceptionHandler.uncaughtException(thread, e);
		}
	}

	/**
	 * The platform runs this before onCreate, so the language must be resolved here for the
	 * application's own resources to use it.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		// LanguageUtil is given the raw base context first so that load can read the stored
		// selection; it is replaced below with the localized context.
		LanguageUtil.setContext(base);

		LanguageUtil.getInstance().load();

		String lang = LanguageUtil.getInstance().getSelectedLanguage();

		// With no saved selection, the default language is applied instead; either way the
		// returned context, not base, is what the application attaches.
		Context context = (lang != null) ?
				LanguageUtil.getInstance().applyLanguage(base, lang) : LanguageUtil.getInstance().applyDefaultLanguage(base);

		LanguageUtil.setContext(context);

		super.attachBaseContext(context);
	}

	/**
	 * Number of activities started and not yet stopped. Starting a second activity before the
	 * first stops keeps it above zero, so switching screens triggers no transition.
	 */
	int activityCount;

	/**
	 * Enables the navigator and web socket before publishing, so subscribers handle the event with
	 * both already on. MBassador's publish delivers synchronously, so they run before
	 * wasInBackground is cleared.
	 */
	public void onEnterForeground() {
		configModule.enableNavigator();
		configModule.setWbSocketEnabled(true);

		AnalyticsUtil.get().log(DrAnalyticEvent.app_enter_foreground);

		eventBus.publish(new ApplicationEvent(wasInBackground ?
				ApplicationEventType.APPLICATION_RESUME : ApplicationEventType.APPLICATION_START));

		wasInBackground = false;
	}

	/**
	 * Publishes APPLICATION_DESTROY while the navigator and web socket are still enabled, then
	 * turns both off, so subscribers run before the shutdown. The flag set last makes the next
	 * foreground event a resume.
	 */
	public void onEnterBackground() {
		AnalyticsUtil.get().log(DrAnalyticEvent.app_enter_background);

		eventBus.publish(new ApplicationEvent(ApplicationEventType.APPLICATION_DESTROY));

		configModule.disableNavigator();
		configModule.setWbSocketEnabled(false);

		wasInBackground = true;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		// Set before the count check so that foreground handlers already see the new activity as
		// current.
		currentActivity = activity;

		// Only the 0 to 1 step enters the foreground. For example, A starts (0 to 1, foreground),
		// B starts (1 to 2), A stops (2 to 1): no further transition happens.
		if (activityCount == 0) {
			onEnterForeground();
		}
		activityCount++;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Any stop that takes the count to zero fires onEnterBackground, including one that first
		// went to -1. For example, a stray stop at 0 gives -1, which is clamped to 0 and triggers
		// the background step again.
		--activityCount;

		// The clamp keeps the count from going negative, so the next start still sees 0 and enters
		// the foreground.
		if (activityCount < 0) {
			activityCount = 0;
		}

		if (activityCount == 0) {
			onEnterBackground();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	/**
	 * The return value of applyLanguage is dropped here, unlike in attachBaseContext; only what
	 * the call itself changes on this context remains.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		String lang = LanguageUtil.getInstance().getSelectedLanguage();

		if (lang != null) {
			LanguageUtil.getInstance().applyLanguage(this, lang);
		} else {
			LanguageUtil.getInstance().applyDefaultLanguage(this);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Replaces the localized context set in attachBaseContext with the application context.
		LanguageUtil.setContext(getApplicationContext());

		FirebaseApp.initializeApp(this);
		AnalyticsUtil.init(this);
		// Registered before any activity can start, so the first onActivityStarted is counted and
		// triggers onEnterForeground.
		registerActivityLifecycleCallbacks(this);

		activityCount = 0;
		// Created before the component because the builder takes this instance. The same object is
		// also served by getConfigModule.
		configModule = new ConfigModule(this);
		applicationComponent =
				DaggerZalvadexApplication_ApplicationComponent.builder()
						.configModule(configModule)
						.baseModule(new BaseModule(this))
						.build();
		// Must come before the getAppComponent calls below, which read the holder rather than the
		// local field.
		ApplicationComponentHolder.INSTANCE.setApplicationComponent(applicationComponent);

		// Self-injection fills injector. The two locators are injected before the event service
		// subscribes the application locator, the web socket service is initialized and postInit
		// runs, since those steps use what the injection supplies.
		getAppComponent().injectZalvadexApplication(this);
		getAppComponent().injectAndroidSystemServiceLocator(configModule.getSystemServiceLocator());
		getAppComponent().injectAndroidDriverApplicationServiceLocator(configModule.getApplicationServiceLocator());

		configModule.getSystemServiceLocator().getEventService().subscribe(configModule.getApplicationServiceLocator());
		configModule.getSystemServiceLocator().initWebSocketService();
		configModule.getApplicationServiceLocator().postInit(this);

		// Assigned after the locators are set up; it must be set before any activity starts,
		// because the foreground and background handlers publish on it.
		eventBus = configModule.getEventService();
		installCrashHandler();

		// Loads the language selection again, this time to set the JVM default Locale, which
		// locale-sensitive formatting uses when no locale is passed. An unknown language, where
		// getLocale returns null, leaves the default unchanged.
		LanguageUtil.getInstance().load();

		String lang = LanguageUtil.getInstance().getSelectedLanguage();

		if (lang != null) {
			Locale locale = LanguageUtil.getInstance().getLocale(lang);

			if (locale != null) {
				Locale.setDefault(locale);
			}
		}


		//the config of validator
		Validator.registerAnnotation(ZalvadexEmail.class);
		// Saripaar only recognizes custom rule annotations after they are registered, so this must
		// run before any validator checks fields that use them.
		Validator.registerAnnotation(ZalvadexConfirmEmail.class);
	}

	/**
	 * Unlike getApplicationComponent it needs no Context and does no check, so it can run before
	 * or outside any Context.
	 */
	public static ApplicationComponent getAppComponent() {
		return ApplicationComponentHolder.INSTANCE.getApplicationComponent();
	}

	/**
	 * Each method injects the members of the target instance it is given, so a type without a
	 * method here cannot be injected through this component. The builder used in onCreate supplies
	 * ConfigModule and BaseModule to it.
	 */
	@Singleton
	public interface ApplicationComponent {
		void injectZalvadexApplication(ZalvadexApplication target);
		void injectAndroidSystemServiceLocator(AndroidSystemServiceLocator target);
		void injectAndroidDriverApplicationServiceLocator(AndroidDriverApplicationServiceLocator target);
		void injectMainActivity(MainActivity target);
		void injectAvailableBillingPlanSubscriptionActivity(AvailableBillingPlanSubscriptionActivity target);
		void injectAdyenPaymentPageActivity(AdyenPaymentPageActivity target);
		void injectAboutPageActivity(AboutPageActivity target);
		void injectAccountPageActivity(AccountPageActivity target);
		void injectAgreementPageActivity(AgreementPageActivity target);
		void injectCallSupportDialog(CallSupportDialog target);
		void injectCardPageActivity(CardPageActivity target);
		void injectCardsPageActivity(CardsPageActivity target);
		void injectCardReportActivity(CardReportActivity target);
		void injectChargeEndDialog(ChargeEndDialog target);
		void injectExternalCouponDialog(ExternalCouponDialog target);
		void injectExternalPaymentMethodPageActivity(ExternalPaymentMethodPageActivity target);
		void injectForgotPasswordActivity(ForgotPasswordActivity target);
		void injectFindStationOrSiteSelectionPageActivity(FindStationOrSiteSelectionPageActivity target);
		void injectFilterPageActivity(FilterPageActivity target);
		void injectInjectedActivity(InjectedActivity target);
		void injectInjectedFragment(InjectedFragment target);
		void injectMemberPageActivity(MemberPageActivity target);
		void injectMembersPageActivity(MembersPageActivity target);
		void injectRegisterInvitedMemberPageActivity(RegisterInvitedMemberPageActivity target);
		void injectMemberWalletsPageActivity(MemberWalletsPageActivity target);
		void injectMemberWalletPageActivity(MemberWalletPageActivity target);
		void injectMonerisPaymentMethodPageActivity(MonerisPaymentMethodPageActivity target);
		void injectMyStatementsPageActivity(MyStatementsPageActivity target);
		void injectMyVehiclesPageActivity(MyVehiclesPageActivity target);
		void injectPaymentMethodsPageActivity(PaymentMethodsPageActivity target);
		void injectPaymentMethodPageActivity(PaymentMethodPageActivity target);
		void injectProfilePageActivity(ProfilePageActivity target);
		void injectQueueActivity(QueueActivity target);
		void injectQRCodeScanPageActivity(QRCodeScanPageActivity target);
		void injectRegisterPageActivity(RegisterPageActivity target);
		void injectDriverConsentUpdateActivity(DriverConsentUpdateActivity target);
		void injectResetPasswordActivity(ResetPasswordActivity target);
		void injectSplashActivity(SplashActivity target);
		void injectStatementPageActivity(StatementPageActivity target);
		void injectStationSocketPageActivity(StationSocketPageActivity target);
		void injectWebInfoPageActivity(WebInfoPageActivity target);
		void injectNotificationsPageActivity(NotificationsPageActivity target);
		void injectReportIssuePageActivity(ReportIssuePageActivity target);

		void injectDPLinker(DPLinker target);
		void injectFindStationPageFragment(FindStationPageFragment target);
		void injectLoginPageFragment(LoginPageFragment target);
		void injectMyChargingPageFragment(MyChargingPageFragment target);
		void injectHomePageFragment(HomePageFragment target);
		void injectFavoritePageFragment(FavoritePageFragment target);
		void injectActivationPageFragment(ActivationPageFragment target);
		void injectJoinQueueFragment(JoinQueueFragment target);
		void injectReservationListFragment(ReservationListFragment target);
		void injectSettingsPageFragment(SettingsPageFragment target);
		void injectRegisterPageFragment(RegisterPageFragment target);
		void injectRegisterPlansPageFragment(RegisterPlansPageFragment target);
		void injectRegisterPaymentPageFragment(RegisterPaymentPageFragment target);
		void injectRegisterMonerisPaymentPageFragment(RegisterMonerisPaymentPageFragment target);
		void injectRegisterExternalPaymentPageFragment(RegisterExternalPaymentPageFragment target);
		void injectRegisterCardPageFragment(RegisterCardPageFragment target);
		void injectRegisterDropInPageFragment(RegisterDropInPageFragment target);
		void injectRegisterCurrencyPageFragment(RegisterCurrencyPageFragment target);
		void injectRegisterCustomerPageFragment(RegisterCustomerPageFragment target);
		void injectRegisterAddressPageFragment(RegisterAddressPageFragment target);
		void injectRegisterVehiclePageFragment(RegisterVehiclePageFragment target);
		void injectRegisterPrepaidPageFragment(RegisterPrepaidPageFragment target);
		void injectSmartChargingDefaultPageFragment(SmartChargingDefaultPageFragment target);

		void injectClearingHouseLoaderView(ClearingHouseLoaderView target);
		void injectCustomerContractSliderView(CustomerContractSliderView target);
		void injectLeftSideMenuDrawerView(LeftSideMenuDrawerView target);
		void injectMonerisPaymentGatewayView(MonerisPaymentGatewayView target);
		void injectNearestStationView(NearestStationView target);
		void injectPayAsYouGoView(PayAsYouGoView target);
		void injectReservationItem(ReservationItem target);
		void injectStationItemView(StationItemView target);
		void injectSiteItemView(SiteItemView target);
		void injectQueueStationItemView(QueueStationItemView target);
		void injectSiteSocketItemView(SiteSocketItemView target);
		void injectLegendView(LegendView target);
		void injectStationSocketGridView(StationSocketGridView target);
		void injectSocketSwipeView(SocketSwipeView target);
		void injectHomeSearchViewHandler(HomeSearchViewHandler target);

		void injectOneTimeDialogs(OneTimeDialogs target);
		void injectOTPCardDialog(OTPCardDialog target);
		void injectOTPPersonDialog(OTPPersonDialog target);
		void injectOtpAddressDialog(OtpAddressDialog target);

		void injectAdyenDropInService(AdyenDropInService target);
		void injectAdyenOtpDropInService(AdyenOtpDropInService target);
		void injectAdyenRegisterDropInService(AdyenRegisterDropInService target);

		void injectImageSliderPage(ImageSliderPage target);
		void injectVideoSliderPage(VideoSliderPage target);
		void injectRegisterHostPage(RegisterHostPage target);
		void injectRegisterPromoPage(RegisterPromoPage target);


		void injectSplashVM(SplashVM target);
		void injectZalvadexFirebaseMessagingService(ZalvadexFirebaseMessagingService target);
	}

	/**
	 * Returns the injector filled by injectZalvadexApplication in onCreate.
	 */
	@Override
	public AndroidInjector<Object> androidInjector() {
		return injector;
	}

	/**
	 * The most recently started or resumed activity. It is null before the first start and may
	 * still point to a stopped or finishing one.
	 */
	public Activity getCurrentActivity() {
		return currentActivity;
	}
}
