package com.zalvadex.mobile.android.core.app;

import android.content.Context;
import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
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
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity;
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindBillingTransactionsActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargeHistoryPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargingTransactionDetails;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindStationPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindVehiclePageActivity;
import com.zalvadex.mobile.android.driver.config.BaseModule;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.android.driver.config.ServiceModule;
import com.zalvadex.mobile.android.driver.config.VehicleModule;
import com.zalvadex.mobile.android.driver.fragment.ActivationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.ActivationPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsPagingService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsPagingService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsPagingService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsPagingService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.StationServiceImpl;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.android.driver.service.NavigatorService;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.android.driver.widget.otp.OTPPersonDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPPersonDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.otp.OtpAddressDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OtpAddressDialog_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.core.client.KotlinSitesApiService;
import com.zalvadex.mobile.core.client.KotlinStationsApiService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.AppInitializationStatus;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.NetworkService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.core.service.TokenService;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.BillingTransactionServiceImpl;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;
import com.zalvadex.mobile.driver.core.service.CardService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerCarService;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceOld;
import com.zalvadex.mobile.driver.core.service.CustomerDetailServiceImpl;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsServiceImpl;
import com.zalvadex.mobile.driver.core.service.IssueServiceImpl;
import com.zalvadex.mobile.driver.core.service.NearestStationService;
import com.zalvadex.mobile.driver.core.service.OldBillingTransactionService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.QueueService;
import com.zalvadex.mobile.driver.core.service.RecentServiceImpl;
import com.zalvadex.mobile.driver.core.service.RecentServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.ReservationService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.zalvadex.mobile.driver.core.service.StatementService;
import com.zalvadex.mobile.driver.core.service.StationChargeTransactionService;
import com.zalvadex.mobile.driver.core.service.UserRequestedEventService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for building the application-wide component; the only way to get one is through
 * builder().
 */
public final class DaggerZalvadexApplication_ApplicationComponent {
    /**
     * Returns a new {@link Builder} instance
     *
     * @return the builder instance
     */
    public static Builder builder() {
        // Each call returns a fresh Builder, so every component built from it owns its own set of
        // providers.
        return new Builder();
    }

    /**
     * Implements ZalvadexApplication.ApplicationComponent. The provider fields are not final because
     * they are assigned by initializer methods after the object exists. Any field read before its
     * initializer has run is still null.
     */
    private static final class ApplicationComponentImpl
            implements ZalvadexApplication.ApplicationComponent {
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

        private Provider<AndroidStationInBoundsService> androidStationInBoundsService;

        private Provider<BillingPlanService> billingPlanService;

        /**
         * Typed as OldInBoundsPagingService<StationDto>. This is a separate binding from
         * stationInBoundsPagingService, which initializeInBoundsProviders sets; renaming either
         * must keep the two apart.
         */
        private Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingService2;

        private Provider<HomePageVM> homePageVM;

        /**
         * Typed as OldInBoundsPagingService<SiteListDataDto>, distinct from
         * siteInBoundsPagingService further down. Only the field without the suffix is assigned in
         * initializeInBoundsProviders.
         */
        private Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingService2;

        private Provider<LocationService> locationService;

        private Provider<CarModelManufacturerServiceOld> carModelManufacturerServiceOld;

        private Provider<MembersInjector<WebSocketService>> webSocketServiceMembersInjector;

        private Provider<AnalyticsService> analyticsService;

        private Provider<WebSocketService> webSocketService;

        private Provider<QueueService> queueService;

        private Provider<NearestStationService> nearestStationService;

        private Provider<Picasso> picasso;

        private Provider<AndroidSystemServiceLocator> androidSystemServiceLocator;

        private Provider<OkHttpClient> okHttpClient;

        private Provider<AndroidDriverApplicationServiceLocator> androidDriverApplicationServiceLocator;

        private Provider<Retrofit> retrofit;

        private Provider<NearestStationVM> nearestStationVM;

        private Provider<KotlinStationsApiService> kotlinStationsApiService;

        private Provider<BillingTransactionServiceImpl> billingTransactionServiceImpl;

        private Provider<StationServiceImpl> stationServiceImpl;

        private Provider<BillingTransactionVM> billingTransactionVM;

        private Provider<CustomerDetailServiceImpl> customerDetailServiceImpl;

        private Provider<CustomerCarServiceImpl> customerCarServiceImpl;

        private Provider<KotlinSitesApiService> kotlinSitesApiService;

        private Provider<CustomerCarService> customerCarService;

        private Provider<SiteInBoundsService> siteInBoundsService;

        private Provider<CarModelManufacturerServiceImpl> carModelManufacturerServiceImpl;

        private Provider<StationInBoundsService> stationInBoundsService;

        private Provider<CarModelManufacturerService> carModelManufacturerService;

        private Provider<RecentServiceImpl> recentServiceImpl;

        private Provider<VehiclePageVM> vehiclePageVM;

        private Provider<StationInBoundsPagingService> stationInBoundsPagingService;

        private Provider<Context> appContext;

        private Provider<IssueServiceImpl> issueServiceImpl;

        private Provider<SiteInBoundsPagingService> siteInBoundsPagingService;

        private Provider<MBassador<Event<?>>> eventBus;

        private Provider<ReportIssueVM> reportIssueVM;

        private Provider<DataEncrypter> dataEncrypter;

        private Provider<ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory> stationPageActivitySubcomponentFactoryProvider;

        private Provider<SystemPreferencesService> preferencesService;

        private Provider<ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory> chargeHistoryPageActivitySubcomponentFactoryProvider;

        private Provider<ConfigurationManager> configurationManager;

        private Provider<ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory> chargingTransactionDetailsActivitySubcomponentFactoryProvider;

        private Provider<MembersInjector<ApiService>> apiServiceMembersInjector;

        private Provider<ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory> billingTransactionPageActivitySubcomponentFactoryProvider;

        private Provider<ApiService> apiService;

        private Provider<ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory> vehiclePageActivitySubcomponentFactoryProvider;

        private Provider<AnonymousSessionService> anonymousSessionService;

        private Provider<FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory> favouriteStationsPageFragmentSubcomponentFactoryProvider;

        private Provider<TokenService> tokenService;

        private Provider<FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory> stationDetailsPageFragmentSubcomponentFactoryProvider;

        private Provider<MembersInjector<AuthenticationService>> authenticationServiceMembersInjector;

        private Provider<FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory> stationPeakTimePageFragmentSubcomponentFactoryProvider;

        private Provider<AuthenticationService> authenticationService;

        private Provider<FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory> stationSocketsPageFragmentSubcomponentFactoryProvider;

        private Provider<OldCustomerDetailService> customerDetailService;

        private Provider<FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory> findSiteMapFragmentSubcomponentFactoryProvider;

        private Provider<MemberPageVM> memberPageVM;

        private Provider<FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory> findStationMapFragmentSubcomponentFactoryProvider;

        private Provider<DriverPreferencesService> driverPreferencesService;

        private Provider<FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory> recentlyVisitedPageFragmentSubcomponentFactoryProvider;

        private Provider<ServiceProviderManager> serviceProviderManager;

        private Provider<FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory> findStationListPageFragmentSubcomponentFactoryProvider;

        private Provider<ReservationService> reservationService;

        private Provider<FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory> findSiteListPageFragmentSubcomponentFactoryProvider;

        private Provider<PaymentGatewayService> paymentGatewayService;

        private Provider<NetworkService> networkService;

        private Provider<MembersInjector<PaymentMethodService>> paymentMethodServiceMembersInjector;

        private Provider<AppInitializationStatus> appInitializationStatus;

        private Provider<PaymentMethodService> paymentMethodService;

        private Provider<CustomerCarServiceOld> customerCarServiceOld;

        private Provider<FavouriteStationsServiceImpl> favouriteStationService;

        private Provider<MembersInjector<CardService>> cardServiceMembersInjector;

        private Provider<MembersInjector<CustomerBillingAccountService>> customerBillingAccountServiceMembersInjector;

        private Provider<CardService> cardService;

        private Provider<CustomerBillingAccountService> customerBillingAccountService;

        private Provider<StatementService> statementService;

        private Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesService;

        private Provider<StationChargeTransactionService> stationChargeTransactionService;

        private Provider<MembersInjector<CustomerRegistrationService>> customerRegistrationServiceMembersInjector;

        private Provider<OldBillingTransactionService> billingTransactionService;

        /**
         * Points to this same object, not to a copy.
         */
        private final ApplicationComponentImpl applicationComponent = this;

        private final BaseModule baseModule;

        // Wires the in-bounds, recent and paging service providers.
        private void initializeInBoundsProviders(ConfigModule configModule, ServiceModule serviceModule,
                BaseModule baseModule, VehicleModule vehicleModule, NetworkModule networkModule) {
            // Each create call reads the dependency fields as they are at this moment. A field
            // that is still null here is passed as null and is not picked up if it is assigned
            // later. So kotlinSitesApiService, kotlinStationsApiService, driverPreferencesService,
            // serviceProviderManager, configurationManager, apiService, eventBus, appContext and
            // locationService must all be set before this method runs.
            siteInBoundsService = SiteInBoundsService_Factory.create(kotlinSitesApiService, driverPreferencesService,
                    serviceProviderManager, configurationManager);
            // The argument order follows the factory's create signature and differs from the site
            // service: the API service comes last here but first above. Swapping positions of
            // same-typed providers would not be caught by the types alone.
            stationInBoundsService = StationInBoundsService_Factory.create(driverPreferencesService,
                    serviceProviderManager, configurationManager, kotlinStationsApiService);
            // None of the five services wired in this method takes another of the five as input,
            // so their order among themselves carries no dependency.
            recentServiceImpl = RecentServiceImpl_Factory.create(apiService);
            // The paging services are built straight from the API and preference providers, not
            // from the in-bounds services above, so changing one does not rewire the other.
            stationInBoundsPagingService = StationInBoundsPagingService_Factory.create(kotlinStationsApiService,
                    driverPreferencesService, serviceProviderManager, eventBus);
            // This factory needs more inputs than the station variant: it also takes
            // configurationManager, appContext and locationService, and all three must already be
            // assigned.
            siteInBoundsPagingService = SiteInBoundsPagingService_Factory.create(kotlinSitesApiService,
                    driverPreferencesService, serviceProviderManager, eventBus, configurationManager, appContext,
                    locationService);
        }

        /**
         * Sets the dialog's two locator fields on an instance someone else created, and returns
         * that same instance so the call can be chained.
         */
        private OTPPersonDialog injectOTPPersonDialog(OTPPersonDialog instance) {
            // Each get() call happens at injection time, so the dialog receives whatever the
            // provider yields when it is injected, not when the component was built.
            OTPPersonDialog_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
            OTPPersonDialog_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            return instance;
        }

        /**
         * Fields inherited from InjectedActivity are filled before AboutPageActivity's own fields,
         * following Dagger's rule that supertype members are injected first. Code in the
         * subclass's injection step can therefore rely on the base fields already being set.
         */
        private AboutPageActivity injectAboutPageActivity2(AboutPageActivity instance) {
            InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
            // A dispatching injector is obtained on each injection through
            // createDispatchingAndroidInjector(), so it is requested per activity rather than held
            // in a field here.
            InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
            InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
            // The view model factory is likewise requested through a create call on every
            // injection, not taken from a stored provider.
            AboutPageActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            AboutPageActivity_MembersInjector.injectConfigurationManager(instance, configurationManager.get());
            AboutPageActivity_MembersInjector.injectAuthenticationService(instance, authenticationService.get());
            AboutPageActivity_MembersInjector.injectBillingSPGlobalProductPricesService(instance, billingSPGlobalProductPricesService.get());
            AboutPageActivity_MembersInjector.injectServiceProviderManager(instance, serviceProviderManager.get());
            AboutPageActivity_MembersInjector.injectCustomerBillingAccountService(instance, customerBillingAccountService.get());
            // The last of seven service fields specific to this activity. Each one is read from
            // its provider on every injection, so a second instance of the activity triggers a
            // second round of get() calls.
            AboutPageActivity_MembersInjector.injectApiService(instance, apiService.get());
            return instance;
        }

        /**
         * Same two locators as OTPPersonDialog, set in the same order: system locator first, then
         * application locator.
         */
        private OneTimeDialogs injectOneTimeDialogs2(OneTimeDialogs instance) {
            OneTimeDialogs_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
            OneTimeDialogs_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            return instance;
        }

        /**
         * Base InjectedActivity fields go first, then AccountPageActivity's own.
         */
        private AccountPageActivity injectAccountPageActivity2(AccountPageActivity instance) {
            InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
            InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
            InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
            // The application service locator is requested a second time here, this time for the
            // subclass's own field. The two get() calls are separate, so whether both fields hold
            // the same object depends on how that binding is provided.
            AccountPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            return instance;
        }

        /**
         * The order is the reverse of the other dialogs: application locator before system
         * locator. Each call sets a different field, so the order has no effect on the result.
         */
        private OtpAddressDialog injectOtpAddressDialog2(OtpAddressDialog instance) {
            OtpAddressDialog_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            OtpAddressDialog_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
            return instance;
        }

        /**
         * A fragment uses InjectedFragment's injector, which, unlike the activity base class, sets
         * only the system locator and the display factory here. It does not set an application
         * locator or a dispatching injector.
         */
        private ActivationPageFragment injectActivationPageFragment2(ActivationPageFragment instance) {
            InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
            InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
            // The application service locator comes only from ActivationPageFragment's own
            // injector, after the base fragment fields are set.
            ActivationPageFragment_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            return instance;
        }

        /**
         * Sets the view's two locator fields on an existing instance and returns it unchanged
         * otherwise.
         */
        private PayAsYouGoView injectPayAsYouGoView2(PayAsYouGoView instance) {
            PayAsYouGoView_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
            PayAsYouGoView_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
            return instance;
        }
    }
}
