package com.zalvadex.mobile.android.core.app;

import android.content.Context;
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
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideHttpClientFactory;
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideRetrofitClientFactory;
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideSitesApiFactory;
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideStationApiFactory;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindBillingTransactionsActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargeHistoryPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargingTransactionDetails;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindStationPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindVehiclePageActivity;
import com.zalvadex.mobile.android.driver.config.BaseModule;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideAppContextFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideDataEncrypterFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideDisplayFactoryFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideEventServiceFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideLocationServiceFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideNetworkServiceFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvidePicassoFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvidePreparationStatusFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideTokenServiceFactory;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.android.driver.config.ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory;
import com.zalvadex.mobile.android.driver.config.ConfigModule_ProvideAndroidSystemServiceLocatorFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideAnalyticsServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideAnonymousSessionServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideApiServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideAuthenticationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBillingPlanServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBillingTransactionServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBrainTreeGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCardServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideConfigurationManagerFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCouponServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCustomerBillingAccountServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCustomerDetailServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCustomerRegistrationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideDriverPreferencesServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideNavigatorServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideNearestStationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideOldCarModelManufacturerServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideOldCustomerCarServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvidePaymentAdyenGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvidePaymentGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvidePaymentMethodServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideQueueServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideReservationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideServiceProviderManagerFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideSiteInBoundsPagingServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideSiteInBoundsServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStateServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStatementServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationChargeTransactionServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationInBoundsPagingServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationInBoundsServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStripeGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideSystemPreferencesServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideUserRequestedEventServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideWebSocketServiceFactory;
import com.zalvadex.mobile.android.driver.config.VehicleModule;
import com.zalvadex.mobile.android.driver.config.VehicleModule_ProvideCarModelManufacturerServiceFactory;
import com.zalvadex.mobile.android.driver.config.VehicleModule_ProvideCustomerCarServiceFactory;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.StationServiceImpl;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.StationServiceImpl_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM_Factory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService_Factory;
import com.zalvadex.mobile.android.driver.service.NavigatorService;
import com.zalvadex.mobile.android.driver.service.NavigatorService_MembersInjector;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM_Factory;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService_MembersInjector;
import com.zalvadex.mobile.core.client.KotlinSitesApiService;
import com.zalvadex.mobile.core.client.KotlinStationsApiService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.ApiService_MembersInjector;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.AuthenticationService_MembersInjector;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.core.service.TokenService;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.zalvadex.mobile.core.service.WebSocketService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.BillingTransactionServiceImpl;
import com.zalvadex.mobile.driver.core.service.BillingTransactionServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;
import com.zalvadex.mobile.driver.core.service.CardService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.CustomerCarService;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CustomerDetailServiceImpl;
import com.zalvadex.mobile.driver.core.service.CustomerDetailServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.IssueServiceImpl;
import com.zalvadex.mobile.driver.core.service.IssueServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.NearestStationService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService_Factory;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.QueueService;
import com.zalvadex.mobile.driver.core.service.ReservationService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.zalvadex.mobile.driver.core.service.UserRequestedEventService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds ApplicationComponentImpl, the only type declared here, which implements
 * ZalvadexApplication.ApplicationComponent.
 */
public final class DaggerZalvadexApplication_ApplicationComponent {
  /**
   * Keeps one Provider per binding. A field wrapped in DoubleCheck.provider creates its object on
   * the first get() and returns that same instance for the life of this component. A field holding
   * a bare factory builds a new object on every get().
   */
  private static final class ApplicationComponentImpl implements ZalvadexApplication.ApplicationComponent {
    private Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

    private Provider<CouponService> couponServiceProvider;

    private Provider<StateService> stateServiceProvider;

    /**
     * Members-injector fields are filled through InstanceFactory, so every get() returns the same
     * injector object. That injector is passed to the matching ServiceModule provide method
     * together with the constructor arguments.
     */
    private Provider<MembersInjector<NavigatorService>> navigatorServiceMembersInjector;

    private Provider<InitialLoadingService> initialLoadingServiceProvider;

    /**
     * Cached through DoubleCheck, unlike the view-model providers, so every consumer shares one
     * NavigatorService.
     */
    private Provider<NavigatorService> navigatorService;

    private Provider<SplashVM> splashVMProvider;

    private Provider<MembersInjector<AdyenGatewayService>> adyenGatewayServiceMembersInjector;

    private Provider<AboutPageVM> aboutPageVMProvider;

    private Provider<AdyenGatewayService> adyenGatewayServiceProvider;

    private Provider<LoginPageVM> loginPageVMProvider;

    private Provider<MembersInjector<BrainTreeGatewayService>> brainTreeGatewayServiceMembersInjector;

    private Provider<UserRequestedEventService> userRequestedEventServiceProvider;

    private Provider<BrainTreeGatewayService> brainTreeGatewayServiceProvider;

    private Provider<NotificationsPageVM> notificationsPageVMProvider;

    private Provider<MembersInjector<StripeGatewayService>> stripeGatewayServiceMembersInjector;

    private Provider<OldFavouriteService> oldFavouriteServiceProvider;

    private Provider<StripeGatewayService> stripeGatewayServiceProvider;

    private Provider<ApplicationDisplayFactory> displayFactoryProvider;

    private Provider<MembersInjector<OldInBoundsService>> oldInBoundsServiceMembersInjector;

    private Provider<MembersInjector<OldStationService>> oldStationServiceMembersInjector;

    private Provider<AndroidSiteInBoundsService> siteInBoundsServiceProvider;

    private Provider<OldStationService> oldStationServiceProvider;

    private Provider<AndroidStationInBoundsService> stationInBoundsServiceProvider;

    private Provider<BillingPlanService> billingPlanServiceProvider;

    /**
     * Station and site paging services (this field and siteInBoundsPagingServiceProvider) use the
     * same dependency list but are separate cached instances, one typed by StationDto and one by
     * SiteListDataDto.
     */
    private Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingServiceProvider;

    private Provider<HomePageVM> homePageVMProvider;

    private Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingServiceProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() goes back to BaseModule rather than to a cached
     * instance held here.
     */
    private Provider<LocationService> locationServiceProvider;

    private Provider<CarModelManufacturerServiceOld> oldCarModelManufacturerServiceProvider;

    private Provider<MembersInjector<WebSocketService>> webSocketServiceMembersInjector;

    private Provider<AnalyticsService> analyticsServiceProvider;

    private Provider<WebSocketService> webSocketServiceProvider;

    private Provider<QueueService> queueServiceProvider;

    private Provider<NearestStationService> nearestStationServiceProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<AndroidSystemServiceLocator> androidSystemServiceLocatorProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<AndroidDriverApplicationServiceLocator> androidDriverApplicationServiceLocatorProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<NearestStationVM> nearestStationVMProvider;

    private Provider<KotlinStationsApiService> kotlinStationsApiServiceProvider;

    private Provider<BillingTransactionServiceImpl> billingTransactionServiceImplProvider;

    private Provider<StationServiceImpl> stationServiceImplProvider;

    private Provider<BillingTransactionVM> billingTransactionVMProvider;

    private Provider<CustomerDetailServiceImpl> customerDetailServiceImplProvider;

    private Provider<CustomerCarServiceImpl> customerCarServiceImplProvider;

    private Provider<KotlinSitesApiService> kotlinSitesApiServiceProvider;

    private Provider<CustomerCarService> customerCarServiceProvider;

    private Provider<CarModelManufacturerServiceImpl> carModelManufacturerServiceImplProvider;

    private Provider<CarModelManufacturerService> carModelManufacturerServiceProvider;

    private Provider<VehiclePageVM> vehiclePageVMProvider;

    /**
     * Not cached here, so each get() asks BaseModule for the context again. Nearly every
     * module-backed service below takes this provider.
     */
    private Provider<Context> appContext;

    private Provider<IssueServiceImpl> issueServiceImplProvider;

    /**
     * The event bus shared by almost every service and view model. It is DoubleCheck-wrapped, so
     * all of them publish and subscribe on one MBassador instance.
     */
    private Provider<MBassador<Event<?>>> MBassadorProvider;

    private Provider<ReportIssueVM> reportIssueVMProvider;

    private Provider<DataEncrypter> dataEncrypterProvider;

    private Provider<ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory> StationPageActivitySubcomponentFactoryProvider;

    /**
     * Holds the SystemPreferencesService binding despite its field name. The API, web-socket, HTTP
     * client, Retrofit and image loader bindings all read it.
     */
    private Provider<SystemPreferencesService> dataServiceProvider;

    private Provider<ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory> ChargeHistoryPageActivitySubcomponentFactoryProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory> ChargingTransactionDetailsActivitySubcomponentFactoryProvider;

    private Provider<MembersInjector<ApiService>> apiServiceMembersInjector;

    private Provider<ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory> BillingTransactionPageActivitySubcomponentFactoryProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory> VehiclePageActivitySubcomponentFactoryProvider;

    private Provider<AnonymousSessionService> anonymousSessionServiceProvider;

    private Provider<FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory> FavouriteStationsPageFragmentSubcomponentFactoryProvider;

    private Provider<TokenService> tokenServiceProvider;

    private Provider<FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory> StationDetailsPageFragmentSubcomponentFactoryProvider;

    private Provider<MembersInjector<AuthenticationService>> authenticationServiceMembersInjector;

    private Provider<FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory> StationPeakTimePageFragmentSubcomponentFactoryProvider;

    private Provider<AuthenticationService> authenticationServiceProvider;

    private Provider<FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory> StationSocketsPageFragmentSubcomponentFactoryProvider;

    private Provider<OldCustomerDetailService> oldCustomerDetailServiceProvider;

    private Provider<FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory> FindSiteMapFragmentSubcomponentFactoryProvider;

    private Provider<MemberPageVM> memberPageVMProvider;

    private Provider<FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory> FindStationMapFragmentSubcomponentFactoryProvider;

    private Provider<DriverPreferencesService> driverPreferencesServiceProvider;

    private Provider<ServiceProviderManager> serviceProviderManagerProvider;

    private Provider<ReservationService> reservationServiceProvider;

    private final BaseModule baseModule;

    // Wires the component's services, view models, members injectors and subcomponent factories.
    private void initialize(final ConfigModule configModuleParam,
        final ServiceModule serviceModuleParam, final BaseModule baseModuleParam,
        final VehicleModule vehicleModuleParam, final NetworkModule networkModuleParam) {
      // Factory create() methods receive the Provider objects themselves. A field therefore has to
      // be assigned before any later line passes it on; passing it earlier would hand that factory
      // null. This is why the assignments follow dependency order.
      this.appContext = BaseModule_ProvideAppContextFactory.create(baseModuleParam);
      // Assigned near the top because most bindings below take the bus as a dependency.
      this.MBassadorProvider = DoubleCheck.provider(BaseModule_ProvideEventServiceFactory.create(baseModuleParam));
      this.dataEncrypterProvider = DoubleCheck.provider(BaseModule_ProvideDataEncrypterFactory.create(baseModuleParam));
      // Needs appContext, the bus and the encrypter, which is why those three are assigned on the
      // lines just above.
      this.dataServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSystemPreferencesServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, dataEncrypterProvider));
      this.configurationManagerProvider = DoubleCheck.provider(ServiceModule_ProvideConfigurationManagerFactory.create(serviceModuleParam, MBassadorProvider));
      // ApiService gets preferences, configuration and the encrypter through member injection. All
      // three providers must already be assigned when this injector is built.
      this.apiServiceMembersInjector = InstanceFactory.create(ApiService_MembersInjector.create(dataServiceProvider, configurationManagerProvider, dataEncrypterProvider));
      // One ApiService for the component. Almost every later binding depends on it, so it must
      // stay this early.
      this.apiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideApiServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, apiServiceMembersInjector));
      this.anonymousSessionServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAnonymousSessionServiceFactory.create(serviceModuleParam, appContext));
      this.tokenServiceProvider = DoubleCheck.provider(BaseModule_ProvideTokenServiceFactory.create(baseModuleParam, appContext));
      // The authentication injector needs the anonymous session, preferences and token services,
      // all assigned above.
      this.authenticationServiceMembersInjector = InstanceFactory.create(AuthenticationService_MembersInjector.create(anonymousSessionServiceProvider, dataServiceProvider, tokenServiceProvider));
      // Authentication is a dependency of most account-related services below, so it stays ahead
      // of them.
      this.authenticationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAuthenticationServiceFactory.create(serviceModuleParam, apiServiceProvider, MBassadorProvider, authenticationServiceMembersInjector));
      this.oldCustomerDetailServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCustomerDetailServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, authenticationServiceProvider));
      // View-model factories are not cached: each get() builds a new MemberPageVM, while the
      // services it receives are the shared cached instances.
      this.memberPageVMProvider = MemberPageVM_Factory.create(authenticationServiceProvider, oldCustomerDetailServiceProvider, configurationManagerProvider);
      this.driverPreferencesServiceProvider = DoubleCheck.provider(ServiceModule_ProvideDriverPreferencesServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, dataEncrypterProvider));
      this.serviceProviderManagerProvider = DoubleCheck.provider(ServiceModule_ProvideServiceProviderManagerFactory.create(serviceModuleParam, MBassadorProvider));
      this.reservationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideReservationServiceFactory.create(serviceModuleParam, apiServiceProvider, authenticationServiceProvider, MBassadorProvider));
      // The payment gateway service comes before the payment-method injector and the
      // customer-registration injector, which both take it.
      this.paymentGatewayServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePaymentGatewayServiceFactory.create(serviceModuleParam, appContext, configurationManagerProvider));
      this.paymentMethodServiceMembersInjector = InstanceFactory.create(PaymentMethodService_MembersInjector.create(authenticationServiceProvider, configurationManagerProvider, paymentGatewayServiceProvider));
      this.paymentMethodServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePaymentMethodServiceFactory.create(serviceModuleParam, appContext, apiServiceProvider, MBassadorProvider, paymentMethodServiceMembersInjector));
      // FavouriteStationsServiceImpl is cached here and handed on to InitialLoadingService below.
      this.favouriteStationServiceProvider = DoubleCheck.provider(FavouriteStationsServiceImpl_Factory.create(apiServiceProvider, MBassadorProvider, driverPreferencesServiceProvider, authenticationServiceProvider));
      this.customerBillingAccountServiceMembersInjector = InstanceFactory.create(CustomerBillingAccountService_MembersInjector.create(configurationManagerProvider, authenticationServiceProvider));
      this.customerBillingAccountServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCustomerBillingAccountServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, apiServiceProvider, customerBillingAccountServiceMembersInjector));
      this.billingSPGlobalProductPricesServiceProvider = DoubleCheck.provider(ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory.create(serviceModuleParam, MBassadorProvider));
      // This injector depends on seven providers, including the payment and pricing services
      // assigned on the lines above. Moving it up would pass unassigned fields.
      this.customerRegistrationServiceMembersInjector = InstanceFactory.create(CustomerRegistrationService_MembersInjector.create(authenticationServiceProvider, tokenServiceProvider, billingSPGlobalProductPricesServiceProvider, paymentMethodServiceProvider, paymentGatewayServiceProvider, driverPreferencesServiceProvider, configurationManagerProvider));
      this.customerRegistrationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCustomerRegistrationServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, apiServiceProvider, customerRegistrationServiceMembersInjector));
      this.stateServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStateServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, serviceProviderManagerProvider));
      // InitialLoadingService takes fourteen providers covering most startup services, so it can
      // only be assigned after all of them exist.
      this.initialLoadingServiceProvider = DoubleCheck.provider(InitialLoadingService_Factory.create(tokenServiceProvider, driverPreferencesServiceProvider, MBassadorProvider, apiServiceProvider, authenticationServiceProvider, serviceProviderManagerProvider, reservationServiceProvider, paymentMethodServiceProvider, (Provider) favouriteStationServiceProvider, customerBillingAccountServiceProvider, billingSPGlobalProductPricesServiceProvider, configurationManagerProvider, customerRegistrationServiceProvider, stateServiceProvider));
      // SplashVM needs initialLoadingServiceProvider, which fixes its place right after it.
      this.splashVMProvider = SplashVM_Factory.create(authenticationServiceProvider, driverPreferencesServiceProvider, initialLoadingServiceProvider);
      this.aboutPageVMProvider = AboutPageVM_Factory.create(configurationManagerProvider, serviceProviderManagerProvider);
      this.loginPageVMProvider = LoginPageVM_Factory.create(configurationManagerProvider, authenticationServiceProvider, MBassadorProvider, dataServiceProvider);
      // Not cached: each get() asks ServiceModule again. As a result, each NotificationsPageVM
      // built below receives whatever that call returns.
      this.userRequestedEventServiceProvider = ServiceModule_ProvideUserRequestedEventServiceFactory.create(serviceModuleParam, apiServiceProvider);
      this.notificationsPageVMProvider = NotificationsPageVM_Factory.create(userRequestedEventServiceProvider);
      this.oldFavouriteServiceProvider = DoubleCheck.provider(OldFavouriteService_Factory.create(MBassadorProvider, apiServiceProvider, authenticationServiceProvider, driverPreferencesServiceProvider));
      this.displayFactoryProvider = DoubleCheck.provider(BaseModule_ProvideDisplayFactoryFactory.create(baseModuleParam, appContext));
      // The OldStationService injector uses the old favourites service and the display factory
      // assigned on the two lines above.
      this.oldStationServiceMembersInjector = InstanceFactory.create(OldStationService_MembersInjector.create(driverPreferencesServiceProvider, configurationManagerProvider, oldFavouriteServiceProvider, displayFactoryProvider));
      this.oldStationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStationServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, oldStationServiceMembersInjector));
      this.billingPlanServiceProvider = DoubleCheck.provider(ServiceModule_ProvideBillingPlanServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, customerBillingAccountServiceProvider));
      // HomePageVM takes fourteen providers. billingPlanServiceProvider, assigned on the previous
      // line, is the last of them to become available.
      this.homePageVMProvider = HomePageVM_Factory.create(reservationServiceProvider, oldStationServiceProvider, MBassadorProvider, configurationManagerProvider, customerBillingAccountServiceProvider, apiServiceProvider, serviceProviderManagerProvider, authenticationServiceProvider, billingSPGlobalProductPricesServiceProvider, anonymousSessionServiceProvider, paymentMethodServiceProvider, driverPreferencesServiceProvider, customerRegistrationServiceProvider, billingPlanServiceProvider);
      // Not wrapped in DoubleCheck. Every get() by a consumer calls BaseModule again, and that
      // includes the paging services and NearestStationVM.
      this.locationServiceProvider = BaseModule_ProvideLocationServiceFactory.create(baseModuleParam, appContext, MBassadorProvider);
      this.webSocketServiceMembersInjector = InstanceFactory.create(WebSocketService_MembersInjector.create(dataServiceProvider, apiServiceProvider, tokenServiceProvider, configurationManagerProvider));
      this.webSocketServiceProvider = DoubleCheck.provider(ServiceModule_ProvideWebSocketServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, webSocketServiceMembersInjector));
      // Depends on the web-socket service, so that service and its injector are assigned first.
      this.nearestStationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideNearestStationServiceFactory.create(serviceModuleParam, apiServiceProvider, webSocketServiceProvider, anonymousSessionServiceProvider));
      this.androidSystemServiceLocatorProvider = DoubleCheck.provider(ConfigModule_ProvideAndroidSystemServiceLocatorFactory.create(configModuleParam));
      this.androidDriverApplicationServiceLocatorProvider = DoubleCheck.provider(ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory.create(configModuleParam));
      // NearestStationVM takes twelve providers, including both service locators assigned on the
      // two lines above.
      this.nearestStationVMProvider = NearestStationVM_Factory.create(MBassadorProvider, authenticationServiceProvider, anonymousSessionServiceProvider, driverPreferencesServiceProvider, configurationManagerProvider, apiServiceProvider, locationServiceProvider, nearestStationServiceProvider, displayFactoryProvider, serviceProviderManagerProvider, androidSystemServiceLocatorProvider, androidDriverApplicationServiceLocatorProvider);
      // Unscoped: each get() constructs a new BillingTransactionServiceImpl, so every
      // BillingTransactionVM gets its own instance on top of the shared ApiService.
      this.billingTransactionServiceImplProvider = BillingTransactionServiceImpl_Factory.create(apiServiceProvider);
      this.billingTransactionVMProvider = BillingTransactionVM_Factory.create(configurationManagerProvider, (Provider) billingTransactionServiceImplProvider);
      this.customerCarServiceImplProvider = CustomerCarServiceImpl_Factory.create(MBassadorProvider, apiServiceProvider, authenticationServiceProvider);
      // customerCarServiceImplProvider is read only here, and this wrapper is cached. As a result,
      // at most one CustomerCarServiceImpl is built through this binding, even though the impl
      // factory itself is unscoped.
      this.customerCarServiceProvider = DoubleCheck.provider(VehicleModule_ProvideCustomerCarServiceFactory.create(vehicleModuleParam, customerCarServiceImplProvider));
      this.carModelManufacturerServiceImplProvider = CarModelManufacturerServiceImpl_Factory.create(apiServiceProvider);
      // Same arrangement as the customer car service: the unscoped impl factory sits behind one
      // cached VehicleModule binding.
      this.carModelManufacturerServiceProvider = DoubleCheck.provider(VehicleModule_ProvideCarModelManufacturerServiceFactory.create(vehicleModuleParam, carModelManufacturerServiceImplProvider));
      // VehiclePageVM uses the two VehicleModule-backed services above, not the older
      // ServiceModule car bindings assigned further down.
      this.vehiclePageVMProvider = VehiclePageVM_Factory.create(configurationManagerProvider, authenticationServiceProvider, customerCarServiceProvider, carModelManufacturerServiceProvider);
      // Unscoped: each ReportIssueVM built below gets a new IssueServiceImpl.
      this.issueServiceImplProvider = IssueServiceImpl_Factory.create(apiServiceProvider);
      this.reportIssueVMProvider = ReportIssueVM_Factory.create(configurationManagerProvider, authenticationServiceProvider, billingSPGlobalProductPricesServiceProvider, serviceProviderManagerProvider, (Provider) issueServiceImplProvider);
      // Each subcomponent factory provider returns a new factory bound to applicationComponentImpl
      // on every get(). Subcomponents built from it resolve shared bindings from this component.
      // These providers only read component state when get() is called, which happens after
      // initialize() has run.
      this.StationPageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory get() {
          return new StationPageActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.ChargeHistoryPageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory get() {
          return new ChargeHistoryPageActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.ChargingTransactionDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory get() {
          return new ChargingTransactionDetailsActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.BillingTransactionPageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory get() {
          return new BillingTransactionPageActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.VehiclePageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory get() {
          return new VehiclePageActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      // Fragment subcomponent factories follow the same pattern as the activity ones: a new
      // factory per get(), all tied to applicationComponentImpl.
      this.FavouriteStationsPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory get(
            ) {
          return new FavouriteStationsPageFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.StationDetailsPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory get(
            ) {
          return new StationDetailsPageFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.StationPeakTimePageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory get(
            ) {
          return new StationPeakTimePageFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.StationSocketsPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory get(
            ) {
          return new StationSocketsPageFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.FindSiteMapFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory get() {
          return new FindSiteMapFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.FindStationMapFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory get() {
          return new FindStationMapFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.RecentlyVisitedPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory get(
            ) {
          return new RecentlyVisitedPageFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.FindStationListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory get(
            ) {
          return new FindStationListPageFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.FindSiteListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory get(
            ) {
          return new FindSiteListPageFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      // None of the lines above reads the providers assigned from here on, so they can sit after
      // the subcomponent factories. Within this tail, dependency order still applies: the coupon
      // service before the navigator injector, and the HTTP client before Retrofit before the API
      // services.
      this.networkServiceProvider = DoubleCheck.provider(BaseModule_ProvideNetworkServiceFactory.create(baseModuleParam, appContext, MBassadorProvider));
      this.appInitializationStatusProvider = DoubleCheck.provider(BaseModule_ProvidePreparationStatusFactory.create(baseModuleParam));
      // The older ServiceModule customer car binding is cached on its own. It is a separate
      // instance from customerCarServiceProvider, which comes from VehicleModule.
      this.customerCarService2 = DoubleCheck.provider(ServiceModule_ProvideOldCustomerCarServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, authenticationServiceProvider));
      // The card injector reads oldCustomerDetailServiceProvider, assigned near the top of this
      // method.
      this.cardServiceMembersInjector = InstanceFactory.create(CardService_MembersInjector.create(driverPreferencesServiceProvider, oldCustomerDetailServiceProvider, authenticationServiceProvider));
      this.cardService = DoubleCheck.provider(ServiceModule_ProvideCardServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, cardServiceMembersInjector));
      this.statementService = DoubleCheck.provider(ServiceModule_ProvideStatementServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider));
      this.stationChargeTransactionService = DoubleCheck.provider(ServiceModule_ProvideStationChargeTransactionServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, authenticationServiceProvider));
      this.billingTransactionService = DoubleCheck.provider(ServiceModule_ProvideBillingTransactionServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider));
      // Must come before navigatorServiceMembersInjector, which takes it.
      this.couponServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCouponServiceFactory.create(serviceModuleParam, apiServiceProvider));
      // The navigator injector depends on the display, coupon, authentication, billing-account,
      // payment-method, pricing and configuration providers. All of them are assigned above.
      this.navigatorServiceMembersInjector = InstanceFactory.create(NavigatorService_MembersInjector.create(displayFactoryProvider, couponServiceProvider, authenticationServiceProvider, customerBillingAccountServiceProvider, paymentMethodServiceProvider, billingSPGlobalProductPricesServiceProvider, configurationManagerProvider));
      this.navigatorService = DoubleCheck.provider(ServiceModule_ProvideNavigatorServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, navigatorServiceMembersInjector));
      this.adyenGatewayServiceMembersInjector = InstanceFactory.create(AdyenGatewayService_MembersInjector.create(configurationManagerProvider, displayFactoryProvider));
      this.adyenGatewayServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePaymentAdyenGatewayServiceFactory.create(serviceModuleParam, appContext, apiServiceProvider, adyenGatewayServiceMembersInjector));
      // The Braintree injector needs customerRegistrationServiceProvider, assigned earlier in this
      // method.
      this.brainTreeGatewayServiceMembersInjector = InstanceFactory.create(BrainTreeGatewayService_MembersInjector.create(authenticationServiceProvider, configurationManagerProvider, customerRegistrationServiceProvider));
      this.brainTreeGatewayServiceProvider = DoubleCheck.provider(ServiceModule_ProvideBrainTreeGatewayServiceFactory.create(serviceModuleParam, appContext, apiServiceProvider, brainTreeGatewayServiceMembersInjector));
      // The Stripe injector takes six providers, including customer registration and billing
      // account, all assigned earlier.
      this.stripeGatewayServiceMembersInjector = InstanceFactory.create(StripeGatewayService_MembersInjector.create(serviceProviderManagerProvider, authenticationServiceProvider, displayFactoryProvider, customerBillingAccountServiceProvider, customerRegistrationServiceProvider, configurationManagerProvider));
      this.stripeGatewayServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStripeGatewayServiceFactory.create(serviceModuleParam, appContext, apiServiceProvider, stripeGatewayServiceMembersInjector));
      // One injector instance is shared by both the site and the station in-bounds services below.
      this.oldInBoundsServiceMembersInjector = InstanceFactory.create(OldInBoundsService_MembersInjector.create(serviceProviderManagerProvider, driverPreferencesServiceProvider, configurationManagerProvider));
      this.siteInBoundsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSiteInBoundsServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, oldInBoundsServiceMembersInjector));
      this.stationInBoundsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStationInBoundsServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider, oldInBoundsServiceMembersInjector));
      // This paging service reads locationServiceProvider, so each get() on it inside the paging
      // service goes through BaseModule rather than a cached object.
      this.stationInBoundsPagingServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStationInBoundsPagingServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, apiServiceProvider, driverPreferencesServiceProvider, locationServiceProvider, configurationManagerProvider, serviceProviderManagerProvider));
      this.siteInBoundsPagingServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSiteInBoundsPagingServiceFactory.create(serviceModuleParam, appContext, MBassadorProvider, apiServiceProvider, driverPreferencesServiceProvider, locationServiceProvider, configurationManagerProvider, serviceProviderManagerProvider));
      this.oldCarModelManufacturerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideOldCarModelManufacturerServiceFactory.create(serviceModuleParam, MBassadorProvider, apiServiceProvider));
      this.analyticsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAnalyticsServiceFactory.create(serviceModuleParam, MBassadorProvider));
      this.queueServiceProvider = DoubleCheck.provider(ServiceModule_ProvideQueueServiceFactory.create(serviceModuleParam, apiServiceProvider));
      // The image loader is cached and depends on ApiService and preferences, both assigned near
      // the top.
      this.picassoProvider = DoubleCheck.provider(BaseModule_ProvidePicassoFactory.create(baseModuleParam, appContext, MBassadorProvider, apiServiceProvider, dataServiceProvider));
      // One OkHttpClient per component, built from preferences, the bus and ApiService.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, dataServiceProvider, MBassadorProvider, apiServiceProvider));
      // Retrofit wraps the cached OkHttpClient. Both Kotlin API services below are created from
      // this single Retrofit instance.
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitClientFactory.create(networkModuleParam, dataServiceProvider, okHttpClientProvider));
      // Cached, so every StationServiceImpl shares one station API service.
      this.kotlinStationsApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideStationApiFactory.create(networkModuleParam, retrofitProvider));
      // Unscoped: each get() makes a new StationServiceImpl over the shared station API service
      // and preferences.
      this.stationServiceImplProvider = StationServiceImpl_Factory.create(kotlinStationsApiServiceProvider, driverPreferencesServiceProvider);
      // Unscoped: each get() builds a new CustomerDetailServiceImpl. It is separate from the
      // cached oldCustomerDetailServiceProvider binding.
      this.customerDetailServiceImplProvider = CustomerDetailServiceImpl_Factory.create(authenticationServiceProvider, apiServiceProvider);
      // Built from the same Retrofit as the station API, so both API services share one HTTP
      // client.
      this.kotlinSitesApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideSitesApiFactory.create(networkModuleParam, retrofitProvider));
    }
  }
}
