package com.zalvadex.mobile.android.core.app;

import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.inject.InjectedFragment;
import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.activity.MainActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MemberWalletPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MemberWalletsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MembersPageActivity;
import com.zalvadex.mobile.android.driver.activity.MembersPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MonerisPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.MonerisPaymentMethodPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MyStatementsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyStatementsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MyVehiclesPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyVehiclesPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.StatementPageActivity;
import com.zalvadex.mobile.android.driver.activity.StatementPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.WebInfoPageActivity;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.home.HomeSearchViewHandler;
import com.zalvadex.mobile.android.driver.fragment.home.HomeSearchViewHandler_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.queue.JoinQueueFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.SiteItemView;
import com.zalvadex.mobile.android.driver.view.SiteItemView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.SiteSocketItemView;
import com.zalvadex.mobile.android.driver.view.SiteSocketItemView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.StationSocketGridView;
import com.zalvadex.mobile.android.driver.view.StationSocketGridView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.map.LegendView;
import com.zalvadex.mobile.android.driver.view.map.LegendView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView_MembersInjector;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

/**
 * Dagger component holder for the application graph; the only nested type is the component
 * implementation below, whose methods fill the injectable members of screens, views and view
 * models.
 */
public final class DaggerZalvadexApplication_ApplicationComponent {
  /**
   * Each inject method takes an instance the framework has already created, writes its members
   * through the matching MembersInjector helpers, and returns that same instance. No method here
   * builds the target itself.
   */
  private static final class ApplicationComponentImpl implements ZalvadexApplication.ApplicationComponent {
    /**
     * None of these provider fields is final or set in this class body, so all of them must be
     * assigned before any inject method runs. If one is still null, its get() call throws
     * NullPointerException partway through, leaving the target with some members set and others
     * not.
     */
    private Provider<ApplicationDisplayFactory> provideApplicationDisplayFactoryProvider;

    private Provider<MBassador<Event<?>>> provideEventServiceProvider;

    private Provider<AndroidSystemServiceLocator> provideSystemServiceLocatorProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<DriverPreferencesService> providePreferenceServiceProvider;

    private Provider<AuthenticationService> authenticationServiceProvider;

    private Provider<AndroidDriverApplicationServiceLocator>
        provideApplicationServiceLocatorProvider;

    private Provider<InitialLoadingService> initialLoadingServiceProvider;

    private Provider<OldStationService> oldStationServiceProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    /**
     * Shows the pattern every activity follows: the four InjectedActivity members first, then the
     * subclass's own. Keep that order when adding a member, so subclass setters run with the base
     * members already set.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      // createDispatchingAndroidInjector() is called again on every injection rather than read
      // from a field, so each activity gets the result of its own call.
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      // Both the base and the subclass injector receive the application and system service
      // locators. Each get() is a separate call, so whether the two fields hold the same object
      // depends on how the provider is scoped, not on this method.
      ResetPasswordActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      ResetPasswordActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Fragments mirror the activity pattern: InjectedFragment's two members go first, then the
     * fragment's own. InjectedFragment receives no android injector here.
     */
    private HomePageFragment injectHomePageFragment(HomePageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, provideSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      // The display factory is written twice, once through the base injector and once through the
      // subclass injector, each with its own get() call.
      HomePageFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      // createViewModelFactory() is invoked per injection, just like the android injector for
      // activities.
      HomePageFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
      return fragment;
    }

    /**
     * A handler, not an activity or fragment, so only its own two members are set. It is the only
     * target here besides MemberPageActivity that receives the event bus.
     */
    private HomeSearchViewHandler injectHomeSearchViewHandler(HomeSearchViewHandler handler) {
      HomeSearchViewHandler_MembersInjector.injectEventService(
          handler, provideEventServiceProvider.get());
      HomeSearchViewHandler_MembersInjector.injectDisplayFactory(
          handler, provideApplicationDisplayFactoryProvider.get());
      return handler;
    }

    /**
     * Views get only their own members and no base-class step. The two locators come from separate
     * providers and are not interchangeable.
     */
    private SiteItemView injectSiteItemView(SiteItemView view) {
      SiteItemView_MembersInjector.injectSystemServiceLocator(
          view, provideSystemServiceLocatorProvider.get());
      SiteItemView_MembersInjector.injectApplicationServiceLocator(
          view, provideApplicationServiceLocatorProvider.get());
      return view;
    }

    /**
     * One of two targets, with StationSocketGridView, that takes AuthenticationService directly
     * instead of reaching it through a locator.
     */
    private SiteSocketItemView injectSiteSocketItemView(SiteSocketItemView view) {
      SiteSocketItemView_MembersInjector.injectApplicationServiceLocator(
          view, provideApplicationServiceLocatorProvider.get());
      SiteSocketItemView_MembersInjector.injectAuthenticationService(
          view, authenticationServiceProvider.get());
      return view;
    }

    /**
     * Fills only the base activity members. The same four calls open every activity method below,
     * so a change to InjectedActivity's members must be repeated in each of them.
     */
    private InjectedActivity injectInjectedActivity(InjectedActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Has the largest set of subclass members: view model factory, OldStationService, display
     * factory and ApiService, written in that order after the two base fragment members.
     */
    private SmartChargingDefaultPageFragment injectSmartChargingDefaultPageFragment(
        SmartChargingDefaultPageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, provideSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      SmartChargingDefaultPageFragment_MembersInjector.injectViewModelFactory(
          fragment, createViewModelFactory());
      SmartChargingDefaultPageFragment_MembersInjector.injectOldStationService(
          fragment, oldStationServiceProvider.get());
      // The display factory is written again here after the base step, each time with a fresh
      // get() call.
      SmartChargingDefaultPageFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      SmartChargingDefaultPageFragment_MembersInjector.injectApiService(
          fragment, provideApiServiceProvider.get());
      return fragment;
    }

    /**
     * Fills only the two base fragment members, the same pair that opens every fragment method.
     */
    private InjectedFragment injectInjectedFragment(InjectedFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, provideSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      return fragment;
    }

    /**
     * Same two locators as SiteItemView, written in the same order.
     */
    private SocketSwipeView injectSocketSwipeView(SocketSwipeView view) {
      SocketSwipeView_MembersInjector.injectSystemServiceLocator(
          view, provideSystemServiceLocatorProvider.get());
      SocketSwipeView_MembersInjector.injectApplicationServiceLocator(
          view, provideApplicationServiceLocatorProvider.get());
      return view;
    }

    /**
     * Receives only the base fragment members; no JoinQueueFragment-specific injector is called.
     */
    private JoinQueueFragment injectJoinQueueFragment(JoinQueueFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, provideSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      return fragment;
    }

    /**
     * After the base activity members, only a view model factory is added.
     */
    private SplashActivity injectSplashActivity(SplashActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      SplashActivity_MembersInjector.injectViewModelFactory(activity, createViewModelFactory());
      return activity;
    }

    /**
     * Same shape as the other views: system locator first, then the application locator.
     */
    private LeftSideMenuDrawerView injectLeftSideMenuDrawerView(LeftSideMenuDrawerView view) {
      LeftSideMenuDrawerView_MembersInjector.injectSystemServiceLocator(
          view, provideSystemServiceLocatorProvider.get());
      LeftSideMenuDrawerView_MembersInjector.injectApplicationServiceLocator(
          view, provideApplicationServiceLocatorProvider.get());
      return view;
    }

    /**
     * A view model receives its members directly. It takes the preferences and initial loading
     * services, and no locator, display factory or android injector.
     */
    private SplashVM injectSplashVM(SplashVM vm) {
      SplashVM_MembersInjector.injectPreferencesService(vm, providePreferenceServiceProvider.get());
      SplashVM_MembersInjector.injectInitialLoadingService(vm, initialLoadingServiceProvider.get());
      return vm;
    }

    /**
     * Writes the application locator before the system locator, the reverse of the other views.
     * The two writes do not depend on each other.
     */
    private LegendView injectLegendView(LegendView view) {
      LegendView_MembersInjector.injectApplicationServiceLocator(
          view, provideApplicationServiceLocatorProvider.get());
      LegendView_MembersInjector.injectSystemServiceLocator(
          view, provideSystemServiceLocatorProvider.get());
      return view;
    }

    /**
     * Base activity members, then the application locator once more for the subclass's own field.
     */
    private StatementPageActivity injectStatementPageActivity(StatementPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      StatementPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Same shape as HomePageFragment: base members, the display factory again, then a view model
     * factory.
     */
    private LoginPageFragment injectLoginPageFragment(LoginPageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, provideSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      LoginPageFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      LoginPageFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
      return fragment;
    }

    /**
     * Same two locators as the other item views.
     */
    private StationItemView injectStationItemView(StationItemView view) {
      StationItemView_MembersInjector.injectSystemServiceLocator(
          view, provideSystemServiceLocatorProvider.get());
      StationItemView_MembersInjector.injectApplicationServiceLocator(
          view, provideApplicationServiceLocatorProvider.get());
      return view;
    }

    /**
     * Base activity members, then the application locator for MainActivity's own field.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MainActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Takes AuthenticationService and ConfigurationManager only. It has no locator, so anything it
     * needs beyond these two must be added here.
     */
    private StationSocketGridView injectStationSocketGridView(StationSocketGridView view) {
      StationSocketGridView_MembersInjector.injectAuthenticationService(
          view, authenticationServiceProvider.get());
      StationSocketGridView_MembersInjector.injectConfigurationManager(
          view, configurationManagerProvider.get());
      return view;
    }

    /**
     * The one activity that receives the event bus, through injectSetEventService.
     */
    private MemberPageActivity injectMemberPageActivity(MemberPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MemberPageActivity_MembersInjector.injectViewModelFactory(activity, createViewModelFactory());
      // This call runs last, so the base members and the view model factory are already set when
      // it runs.
      MemberPageActivity_MembersInjector.injectSetEventService(
          activity, provideEventServiceProvider.get());
      return activity;
    }

    /**
     * Base activity members, then the application locator again.
     */
    private StationSocketPageActivity injectStationSocketPageActivity(
        StationSocketPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      StationSocketPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Base activity members, then the application locator again.
     */
    private MemberWalletPageActivity injectMemberWalletPageActivity(
        MemberWalletPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MemberWalletPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Base activity members, then the application locator again.
     */
    private MemberWalletsPageActivity injectMemberWalletsPageActivity(
        MemberWalletsPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MemberWalletsPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Only the base activity members are written; no WebInfoPageActivity-specific injector is
     * called.
     */
    private WebInfoPageActivity injectWebInfoPageActivity(WebInfoPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Base activity members, then the application locator again.
     */
    private MembersPageActivity injectMembersPageActivity(MembersPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MembersPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * The payment gateway view takes the same two locators as the other views.
     */
    private MonerisPaymentGatewayView injectMonerisPaymentGatewayView(
        MonerisPaymentGatewayView view) {
      MonerisPaymentGatewayView_MembersInjector.injectSystemServiceLocator(
          view, provideSystemServiceLocatorProvider.get());
      MonerisPaymentGatewayView_MembersInjector.injectApplicationServiceLocator(
          view, provideApplicationServiceLocatorProvider.get());
      return view;
    }

    /**
     * Both locators are written twice, first for the base fields and then for the subclass's own.
     */
    private MonerisPaymentMethodPageActivity injectMonerisPaymentMethodPageActivity(
        MonerisPaymentMethodPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      // Subclass writes run only after all four base writes, so the subclass fields are set last.
      MonerisPaymentMethodPageActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MonerisPaymentMethodPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Base fragment members, then a view model factory, then the application locator.
     */
    private MyChargingPageFragment injectMyChargingPageFragment(MyChargingPageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, provideSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, provideApplicationDisplayFactoryProvider.get());
      MyChargingPageFragment_MembersInjector.injectViewModelFactory(
          fragment, createViewModelFactory());
      MyChargingPageFragment_MembersInjector.injectApplicationServiceLocator(
          fragment, provideApplicationServiceLocatorProvider.get());
      return fragment;
    }

    /**
     * Base activity members, then the application locator again.
     */
    private MyStatementsPageActivity injectMyStatementsPageActivity(
        MyStatementsPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MyStatementsPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Base activity members, then the application locator again.
     */
    private MyVehiclesPageActivity injectMyVehiclesPageActivity(MyVehiclesPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      MyVehiclesPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      return activity;
    }

    /**
     * Has no locator of its own beyond the base ones, but takes ConfigurationManager, ApiService
     * and a view model factory directly.
     */
    private NotificationsPageActivity injectNotificationsPageActivity(
        NotificationsPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, provideApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, provideApplicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, provideSystemServiceLocatorProvider.get());
      // These three subclass writes run in this order after the base members. Keep new members
      // after the base step as well.
      NotificationsPageActivity_MembersInjector.injectConfigurationManager(
          activity, configurationManagerProvider.get());
      NotificationsPageActivity_MembersInjector.injectApiService(
          activity, provideApiServiceProvider.get());
      NotificationsPageActivity_MembersInjector.injectViewModelFactory(
          activity, createViewModelFactory());
      return activity;
    }
  }

}
