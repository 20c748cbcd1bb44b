package com.zalvadex.mobile.android.core.app;

import androidx.lifecycle.ViewModel;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.NetworkModule;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.DPLinker;
import com.zalvadex.mobile.android.core.utils.DPLinker_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.AvailableBillingPlanSubscriptionActivity;
import com.zalvadex.mobile.android.driver.activity.DriverConsentUpdateActivity;
import com.zalvadex.mobile.android.driver.activity.ForgotPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletsPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindBillingTransactionsActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargeHistoryPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargingTransactionDetails;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindStationPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindVehiclePageActivity;
import com.zalvadex.mobile.android.driver.config.BaseModule;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideAppContextFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideLocationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.android.driver.config.ServiceModule;
import com.zalvadex.mobile.android.driver.config.VehicleModule;
import com.zalvadex.mobile.android.driver.factory.ContractPricesViewModelFactory;
import com.zalvadex.mobile.android.driver.fragment.RegisterPageFragment;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCardPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterDropInPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPlansPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPromoPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPromoPage_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationDetailsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationPeakTimePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.android.driver.service.NavigatorService;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;
import com.zalvadex.mobile.android.driver.view.StationSocketGridView;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCardDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCardDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.otp.OtpAddressDialog;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.android.slider.fragment.ImageSliderPage;
import com.zalvadex.mobile.android.slider.fragment.ImageSliderPage_MembersInjector;
import com.zalvadex.mobile.android.slider.fragment.VideoSliderPage;
import com.zalvadex.mobile.android.slider.fragment.VideoSliderPage_MembersInjector;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.IssueServiceImpl;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.zalvadex.mobile.driver.core.service.RecentServiceImpl;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.zalvadex.mobile.driver.core.service.UserRequestedEventService;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class DaggerZalvadexApplication_ApplicationComponent {
  /**
   * Holds every application-wide provider. Each Provider field stays null until initialize or
   * initializeInBoundsServices assigns it, so no injection method may run before the constructor
   * finishes.
   */
  private static final class ApplicationComponentImpl implements ZalvadexApplication.ApplicationComponent {
    private Provider<CustomerRegistrationService> customerRegistrationService;

    private Provider<CouponService> couponService;

    private Provider<StateService> stateService;

    private Provider<MembersInjector<NavigatorService>> navigatorServiceMembersInjector;

    private Provider<InitialLoadingService> initialLoadingService;

    private Provider<NavigatorService> navigatorService;

    private Provider<SplashVM> splashVM;

    private Provider<MembersInjector<AdyenGatewayService>> adyenGatewayServiceMembersInjector;

    private Provider<AboutPageVM> aboutPageVM;

    private Provider<AdyenGatewayService> adyenGatewayService;

    private Provider<LoginPageVM> loginPageVM;

    private Provider<MembersInjector<BrainTreeGatewayService>> brainTreeGatewayServiceMembersInjector;

    private Provider<UserRequestedEventService> userRequestedEventService;

    private Provider<BrainTreeGatewayService> brainTreeGatewayService;

    private Provider<NotificationsPageVM> notificationsPageVM;

    private Provider<MembersInjector<StripeGatewayService>> stripeGatewayServiceMembersInjector;

    private Provider<OldFavouriteService> oldFavouriteService;

    private Provider<StripeGatewayService> stripeGatewayService;

    private Provider<ApplicationDisplayFactory> applicationDisplayFactory;

    private Provider<MembersInjector<OldInBoundsService>> oldInBoundsServiceMembersInjector;

    private Provider<MembersInjector<OldStationService>> oldStationServiceMembersInjector;

    private Provider<AndroidSiteInBoundsService> androidSiteInBoundsService;

    private Provider<OldStationService> oldStationService;

    private Provider<HomePageVM> homePageVM;

    private Provider<AndroidSystemServiceLocator> androidSystemServiceLocator;

    private Provider<AndroidDriverApplicationServiceLocator> androidDriverApplicationServiceLocator;

    private Provider<NearestStationVM> nearestStationVM;

    private Provider<BillingTransactionVM> billingTransactionVM;

    private Provider<VehiclePageVM> vehiclePageVM;

    private Provider<MBassador<Event<?>>> eventBus;

    private Provider<ReportIssueVM> reportIssueVM;

    private Provider<ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory> stationPageActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory> chargeHistoryPageActivitySubcomponentFactoryProvider;

    private Provider<ConfigurationManager> configurationManager;

    private Provider<ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory> chargingTransactionDetailsActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory> billingTransactionPageActivitySubcomponentFactoryProvider;

    private Provider<ApiService> apiService;

    private Provider<ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory> vehiclePageActivitySubcomponentFactoryProvider;

    private Provider<FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory> favouriteStationsPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory> stationDetailsPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory> stationPeakTimePageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory> stationSocketsPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory> findSiteMapFragmentSubcomponentFactoryProvider;

    private Provider<MemberPageVM> memberPageVM;

    private Provider<FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory> findStationMapFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory> recentlyVisitedPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory> findStationListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory> findSiteListPageFragmentSubcomponentFactoryProvider;

    private final ApplicationComponentImpl applicationComponent = this;

    private final BaseModule baseModule;

    /**
     * Both locators are fetched at injection time, not lazily, so the dialog holds the instances
     * the providers return at that moment. It must not be injected before the constructor has run.
     */
    private OTPCardDialog injectOTPCardDialog(OTPCardDialog instance) {
      OTPCardDialog_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      OTPCardDialog_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    private ApplicationComponentImpl(ConfigModule configModuleParam,
        ServiceModule serviceModuleParam, BaseModule baseModuleParam,
        VehicleModule vehicleModuleParam, NetworkModule networkModuleParam) {
      // baseModule is stored before either initialize step, so anything those steps reach through
      // this.baseModule, such as locationService(), already sees the module rather than null.
      this.baseModule = baseModuleParam;
      // initialize runs before initializeInBoundsServices. Any provider assigned in the second
      // step that refers to a field set in the first needs this order. Swapping the calls would
      // capture null fields.
      initialize(configModuleParam, serviceModuleParam, baseModuleParam, vehicleModuleParam, networkModuleParam);
      initializeInBoundsServices(configModuleParam, serviceModuleParam, baseModuleParam, vehicleModuleParam, networkModuleParam);

    }

    /**
     * The linker gets only the application service locator, fetched from its provider when this
     * runs.
     */
    private DPLinker injectDPLinker(DPLinker instance) {
      DPLinker_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    private ZalvadexApplication injectZalvadexApplication(ZalvadexApplication instance) {
      // The application receives a dispatching injector built at this moment. This only works
      // after the constructor has assigned the subcomponent factory providers that the map reads.
      ZalvadexApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());

      return instance;
    }

    /**
     * Only the application service locator is injected here, fetched from its provider when this
     * runs.
     */
    private RegisterPromoPage injectRegisterPromoPage(RegisterPromoPage instance) {
      RegisterPromoPage_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    /**
     * Only the system service locator is injected here. Any other field the fragment needs must
     * come from elsewhere.
     */
    private SettingsPageFragment injectSettingsPageFragment(SettingsPageFragment instance) {
      SettingsPageFragment_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());

      return instance;
    }

    /**
     * The image page gets the application service locator, while the video page below gets the
     * system service locator. The two slider pages differ in this.
     */
    private ImageSliderPage injectImageSliderPage(ImageSliderPage instance) {
      ImageSliderPage_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    /**
     * Only the system service locator is injected here, fetched when this runs.
     */
    private VideoSliderPage injectVideoSliderPage(VideoSliderPage instance) {
      VideoSliderPage_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());

      return instance;
    }

    private IssueServiceImpl issueServiceImpl() {
      // A new IssueServiceImpl is built on every call. Two callers share state only through
      // whatever apiService.get() returns.
      return new IssueServiceImpl(apiService.get());
    }

    private LocationService locationService() {
      // Each call reaches the module method again with the app context and the event bus. This
      // method keeps no reference to the result, so two calls are not shown to share one
      // LocationService.
      BaseModule baseModule = this.baseModule;
      return BaseModule_ProvideLocationServiceFactory.provideLocationService(baseModule,
          BaseModule_ProvideAppContextFactory.provideAppContext(baseModule), eventBus.get());
    }

    // Subcomponent factories keyed by the activity or fragment class they inject.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      // The size hint of 14 matches the entries below and should be kept in step when a screen is
      // added. The raw Provider casts are needed because a Provider of a concrete subcomponent
      // factory is not, by generics, a Provider of AndroidInjector.Factory<?>. Only these activity
      // and fragment classes can be injected through the dispatching injector.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
          .put(StationPageActivity.class, (Provider) stationPageActivitySubcomponentFactoryProvider)
          .put(ChargeHistoryPageActivity.class, (Provider) chargeHistoryPageActivitySubcomponentFactoryProvider)
          .put(ChargingTransactionDetailsActivity.class, (Provider) chargingTransactionDetailsActivitySubcomponentFactoryProvider)
          .put(BillingTransactionPageActivity.class, (Provider) billingTransactionPageActivitySubcomponentFactoryProvider)
          .put(VehiclePageActivity.class, (Provider) vehiclePageActivitySubcomponentFactoryProvider)
          .put(FavouriteStationsPageFragment.class, (Provider) favouriteStationsPageFragmentSubcomponentFactoryProvider)
          .put(StationDetailsPageFragment.class, (Provider) stationDetailsPageFragmentSubcomponentFactoryProvider)
          .put(StationPeakTimePageFragment.class, (Provider) stationPeakTimePageFragmentSubcomponentFactoryProvider)
          .put(StationSocketsPageFragment.class, (Provider) stationSocketsPageFragmentSubcomponentFactoryProvider)
          .put(FindSiteMapFragment.class, (Provider) findSiteMapFragmentSubcomponentFactoryProvider)
          .put(FindStationMapFragment.class, (Provider) findStationMapFragmentSubcomponentFactoryProvider)
          .put(RecentlyVisitedPageFragment.class, (Provider) recentlyVisitedPageFragmentSubcomponentFactoryProvider)
          .put(FindStationListPageFragment.class, (Provider) findStationListPageFragmentSubcomponentFactoryProvider)
          .put(FindSiteListPageFragment.class, (Provider) findSiteListPageFragmentSubcomponentFactoryProvider)
          .build();
    }

    // View-model providers keyed by view-model class.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // The size hint of 11 matches the entries below. Each key maps to the provider used to build
      // that view-model class, and the raw casts widen each typed provider to Provider<ViewModel>.
      // The map is rebuilt on every call.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(MemberPageVM.class, (Provider) memberPageVM)
          .put(SplashVM.class, (Provider) splashVM)
          .put(AboutPageVM.class, (Provider) aboutPageVM)
          .put(LoginPageVM.class, (Provider) loginPageVM)
          .put(NotificationsPageVM.class, (Provider) notificationsPageVM)
          .put(HomePageVM.class, (Provider) homePageVM)
          .put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create())
          .put(NearestStationVM.class, (Provider) nearestStationVM)
          .put(BillingTransactionVM.class, (Provider) billingTransactionVM)
          .put(VehiclePageVM.class, (Provider) vehiclePageVM)
          .put(ReportIssueVM.class, (Provider) reportIssueVM)
          .build();
    }

    private RecentServiceImpl recentServiceImpl() {
      // A new RecentServiceImpl is built on every call, wrapping whatever apiService.get()
      // returns.
      return new RecentServiceImpl(apiService.get());
    }

    private ContractPricesViewModelFactory contractPricesViewModelFactory() {
      // A new factory is built on every call, from the application context the base module
      // provides.
      return new ContractPricesViewModelFactory(BaseModule_ProvideAppContextFactory.provideAppContext(baseModule));
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // The second, empty map is the string-keyed factory map, so lookups go only by class.
      // DispatchingAndroidInjector throws IllegalArgumentException when asked to inject an
      // instance whose class has no factory in androidInjectorFactories(). A new injector and a
      // new factory map are built on every call.
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
    }

    /**
     * The configuration manager is read from its provider at injection time, so the view holds
     * whatever instance that provider returns then.
     */
    private NearestStationView injectNearestStationView(NearestStationView instance) {
      NearestStationView_MembersInjector.injectConfigurationManager(instance, configurationManager.get());

      return instance;
    }

    /**
     * Each public inject overload passes the instance to its matching private member-injection
     * helper. The overload is chosen by the static type of the argument, so a subclass passed as
     * its parent type gets only the parent's fields.
     */
    @Override
    public void inject(RegisterPageFragment registerPageFragment) {
      injectRegisterPageFragment2(registerPageFragment);
    }

    @Override
    public void inject(FindStationOrSiteSelectionPageActivity findStationOrSiteSelectionPageActivity) {
      injectFindStationOrSiteSelectionPageActivity2(findStationOrSiteSelectionPageActivity);
    }

    @Override
    public void inject(StationSocketGridView stationSocketGridView) {
      injectStationSocketGridView2(stationSocketGridView);
    }

    @Override
    public void inject(AdyenOtpDropInService adyenOtpDropInService) {
      injectAdyenOtpDropInService2(adyenOtpDropInService);
    }

    @Override
    public void inject(RegisterDropInPageFragment registerDropInPageFragment) {
      injectRegisterDropInPageFragment2(registerDropInPageFragment);
    }

    /**
     * Injecting the application installs its dispatching injector. Activities and fragments listed
     * in androidInjectorFactories() depend on this having run first.
     */
    @Override
    public void inject(ZalvadexApplication zalvadexApplication) {
      injectZalvadexApplication(zalvadexApplication);
    }

    @Override
    public void inject(CallSupportDialog callSupportDialog) {
      injectCallSupportDialog2(callSupportDialog);
    }

    @Override
    public void inject(MemberWalletsPageActivity memberWalletsPageActivity) {
      injectMemberWalletsPageActivity2(memberWalletsPageActivity);
    }

    @Override
    public void inject(RegisterPlansPageFragment registerPlansPageFragment) {
      injectRegisterPlansPageFragment2(registerPlansPageFragment);
    }

    @Override
    public void inject(FilterPageActivity filterPageActivity) {
      injectFilterPageActivity2(filterPageActivity);
    }

    @Override
    public void inject(AboutPageActivity aboutPageActivity) {
      injectAboutPageActivity2(aboutPageActivity);
    }

    @Override
    public void inject(ExternalCouponDialog externalCouponDialog) {
      injectExternalCouponDialog2(externalCouponDialog);
    }

    @Override
    public void inject(ClearingHouseLoaderView clearingHouseLoaderView) {
      injectClearingHouseLoaderView2(clearingHouseLoaderView);
    }

    @Override
    public void inject(DriverConsentUpdateActivity driverConsentUpdateActivity) {
      injectDriverConsentUpdateActivity2(driverConsentUpdateActivity);
    }

    /**
     * The linker is injected directly here, not through the dispatching injector, because DPLinker
     * is not a key in androidInjectorFactories().
     */
    @Override
    public void inject(DPLinker linker) {
      injectDPLinker(linker);
    }

    @Override
    public void inject(SmartChargingDefaultPageFragment smartChargingDefaultPageFragment) {
      injectSmartChargingDefaultPageFragment2(smartChargingDefaultPageFragment);
    }

    @Override
    public void inject(MyChargingPageFragment myChargingPageFragment) {
      injectMyChargingPageFragment2(myChargingPageFragment);
    }

    @Override
    public void inject(HomePageFragment homePageFragment) {
      injectHomePageFragment2(homePageFragment);
    }

    @Override
    public void inject(AvailableBillingPlanSubscriptionActivity availableBillingPlanSubscriptionActivity) {
      injectAvailableBillingPlanSubscriptionActivity2(availableBillingPlanSubscriptionActivity);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity2(forgotPasswordActivity);
    }

    /**
     * The nearest-station view is injected directly here, not through the dispatching injector. It
     * receives only the configuration manager.
     */
    @Override
    public void inject(NearestStationView nearestStationView) {
      injectNearestStationView(nearestStationView);
    }

    @Override
    public void inject(OtpAddressDialog otpAddressDialog) {
      injectOtpAddressDialog2(otpAddressDialog);
    }

    @Override
    public void inject(RegisterCardPageFragment registerCardPageFragment) {
      injectRegisterCardPageFragment2(registerCardPageFragment);
    }
  }
}
