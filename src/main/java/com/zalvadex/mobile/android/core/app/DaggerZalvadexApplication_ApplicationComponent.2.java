package com.zalvadex.mobile.android.core.app;
import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.activity.AdyenPaymentPageActivity;
import com.zalvadex.mobile.android.driver.activity.AgreementPageActivity;
import com.zalvadex.mobile.android.driver.activity.AgreementPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodsPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.QRCodeScanPageActivity;
import com.zalvadex.mobile.android.driver.activity.QRCodeScanPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.QueueActivity;
import com.zalvadex.mobile.android.driver.activity.QueueActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterAddressPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterAddressPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator_MembersInjector;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.android.driver.service.NavigatorService;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView;
import com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenDropInService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenRegisterDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenRegisterDropInService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.AppInitializationStatus;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AbstractSystemServiceLocator_MembersInjector;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.NetworkService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.core.service.TokenService;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.zalvadex.mobile.driver.core.service.AbstractDriverApplicationServiceLocator_MembersInjector;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;
import com.zalvadex.mobile.driver.core.service.CardService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceOld;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsServiceImpl;
import com.zalvadex.mobile.driver.core.service.OldBillingTransactionService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.QueueService;
import com.zalvadex.mobile.driver.core.service.ReservationService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.zalvadex.mobile.driver.core.service.StatementService;
import com.zalvadex.mobile.driver.core.service.StationChargeTransactionService;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

/**
 * The outer class only holds the component implementation below.
 */
public final class DaggerZalvadexApplication_ApplicationComponent {

  /**
   * Holds one Provider per binding, and every inject method reads these fields. Each field must be
   * assigned before the first inject call, or get() on a null field throws NullPointerException.
   * Whether get() returns a shared or fresh object is decided by the provider placed in the field,
   * not by this class.
   */
  private static final class ApplicationComponentImpl implements ZalvadexApplication.ApplicationComponent {
    private Provider<SystemPreferencesService> preferencesService;

    private Provider<ConfigurationManager> configurationManager;

    private Provider<ApiService> apiService;

    private Provider<AnonymousSessionService> anonymousSessionService;

    private Provider<TokenService> tokenService;

    private Provider<AuthenticationService> authenticationService;

    private Provider<OldCustomerDetailService> customerDetailService;

    private Provider<DriverPreferencesService> driverPreferencesService;

    private Provider<ServiceProviderManager> serviceProviderManager;

    private Provider<OldFavouriteService> oldFavouriteService;

    private Provider<ReservationService> reservationService;

    private Provider<PaymentGatewayService> paymentGatewayService;

    private Provider<NetworkService> networkService;

    private Provider<AppInitializationStatus> appInitializationStatus;

    private Provider<ApplicationDisplayFactory> applicationDisplayFactory;

    private Provider<PaymentMethodService> paymentMethodService;

    private Provider<CustomerCarServiceOld> customerCarService2;

    private Provider<FavouriteStationsServiceImpl> favouriteStationService;

    private Provider<CardService> cardService;

    private Provider<CustomerBillingAccountService> customerBillingAccountService;

    private Provider<StatementService> statementService;

    private Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesService;

    private Provider<StationChargeTransactionService> stationChargeTransactionService;

    private Provider<OldBillingTransactionService> billingTransactionService;

    private Provider<BillingPlanService> billingPlanService;

    private Provider<AndroidSystemServiceLocator> androidSystemServiceLocator;

    private Provider<NavigatorService> navigatorService;

    private Provider<InitialLoadingService> initialLoadingService;

    private Provider<AdyenGatewayService> adyenGatewayService;

    private Provider<BrainTreeGatewayService> brainTreeGatewayService;

    private Provider<StripeGatewayService> stripeGatewayService;

    private Provider<AndroidSiteInBoundsService> androidSiteInBoundsService;

    private Provider<AndroidStationInBoundsService> androidStationInBoundsService;

    /**
     * The station and site paging services share a raw type and differ only in the type argument.
     * They are kept as two fields so that each type argument is wired on its own.
     */
    private Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingService;

    private Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingService;

    private Provider<StateService> stateService;

    private Provider<CarModelManufacturerServiceOld> carModelManufacturerService;

    private Provider<AnalyticsService> analyticsService;

    private Provider<CustomerRegistrationService> customerRegistrationService;

    /**
     * The bus is typed on Event<?>, so any Event subtype can be posted on it.
     */
    private Provider<MBassador<Event<?>>> eventBus;

    private Provider<CouponService> couponService;

    private Provider<WebSocketService> webSocketService;

    private Provider<OldStationService> oldStationService;

    private Provider<QueueService> queueService;

    private Provider<Picasso> picasso;

    private Provider<AndroidDriverApplicationServiceLocator> androidDriverApplicationServiceLocator;

    /**
     * Sets only the two service locators. The drop-in service gets everything else through them.
     */
    private AdyenDropInService injectAdyenDropInService2(AdyenDropInService instance) {
      AdyenDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Sets the InjectedActivity base fields first, then this page's own locator. It returns the
     * same instance it was given.
     */
    private PaymentMethodPageActivity injectPaymentMethodPageActivity2(
        PaymentMethodPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      // A new Android injector is requested by a call for each activity injected. No injector
      // object is held in a field of this component.
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      // The application locator is set twice, once through the InjectedActivity base and once
      // through this page's own injector. Each line calls get() separately, so both fields hold
      // the same object only if the provider returns a shared instance.
      PaymentMethodPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    private AdyenOtpDropInService injectAdyenOtpDropInService2(AdyenOtpDropInService instance) {
      // AdyenOtpDropInService is accepted by the AdyenDropInService injector, so it is a subtype
      // of it. The base fields are set first, then this class's own fields of the same names, each
      // with its own get() call.
      AdyenDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      AdyenOtpDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenOtpDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * This follows the same order as the single payment method page: base fields first, then this
     * page's own application locator.
     */
    private PaymentMethodsPageActivity injectPaymentMethodsPageActivity2(
        PaymentMethodsPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      PaymentMethodsPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Only the InjectedActivity base fields are set. This activity receives no fields of its own
     * here.
     */
    private AdyenPaymentPageActivity injectAdyenPaymentPageActivity2(
        AdyenPaymentPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * The base fields are set first, then this page's own services. Most of these services are
     * also reachable through the locators, but here they are set directly as fields.
     */
    private ProfilePageActivity injectProfilePageActivity2(ProfilePageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      // The display factory reaches this activity twice, once through the InjectedActivity base
      // and once through its own field, with a separate get() for each.
      ProfilePageActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      // The activity's event service is filled from the eventBus provider. That is the same
      // provider the system locator uses for its event bus.
      ProfilePageActivity_MembersInjector.injectEventService(instance, eventBus.get());
      ProfilePageActivity_MembersInjector.injectConfigurationManager(instance, configurationManager.get());
      ProfilePageActivity_MembersInjector.injectServiceProviderManager(instance, serviceProviderManager.get());
      ProfilePageActivity_MembersInjector.injectCustomerDetailService(instance, customerDetailService.get());
      ProfilePageActivity_MembersInjector.injectAuthenticationService(instance, authenticationService.get());
      ProfilePageActivity_MembersInjector.injectApiService(instance, apiService.get());
      ProfilePageActivity_MembersInjector.injectStateService(instance, stateService.get());
      ProfilePageActivity_MembersInjector.injectBillingSPGlobalProductPricesService(instance, billingSPGlobalProductPricesService.get());
      ProfilePageActivity_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationService.get());
      ProfilePageActivity_MembersInjector.injectPicasso(instance, picasso.get());
      return instance;
    }

    private AdyenRegisterDropInService injectAdyenRegisterDropInService2(
        AdyenRegisterDropInService instance) {
      // The same pattern as the OTP drop-in applies: the AdyenDropInService base fields are set
      // first, then this subclass's own locator fields.
      AdyenDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      AdyenRegisterDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenRegisterDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Sets every service the application locator hands out. Activities and services injected here
     * reach most services through this locator, so a service left out here is not available to
     * them.
     */
    private AndroidDriverApplicationServiceLocator injectAndroidDriverApplicationServiceLocator2(
        AndroidDriverApplicationServiceLocator instance) {
      // The abstract base class's members are set before the Android-specific ones, following the
      // javax.inject rule that supertype members are injected before subtype members. A new field
      // of the base class belongs in this first block.
      AbstractDriverApplicationServiceLocator_MembersInjector.injectStationService(instance, oldStationService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectFavoriteService(instance, oldFavouriteService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectCustomerDetailService(instance, customerDetailService.get());
      // The issue service comes from a direct call, not a held provider, so every injection of
      // this locator calls createIssueService() again.
      AbstractDriverApplicationServiceLocator_MembersInjector.injectIssueService(instance, createIssueService());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectCustomerCarService(instance, customerCarService2.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectCardService(instance, cardService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectStatementService(instance, statementService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectStationChargeTransactionService(instance, stationChargeTransactionService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectBillingPlanService(instance, billingPlanService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectBillingTransactionService(instance, billingTransactionService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectConfigurationManager(instance, configurationManager.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectReservationService(instance, reservationService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectFavouriteStationService(instance, favouriteStationService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectPaymentMethodService(instance, paymentMethodService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectNavigatorService(instance, navigatorService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectInitialLoadingService(instance, initialLoadingService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectPaymentGatewayService(instance, paymentGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectAdyenGatewayService(instance, adyenGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectBrainTreeGatewayService(instance, brainTreeGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStripeGatewayService(instance, stripeGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectDriverPreferencesService(instance, driverPreferencesService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectSiteInBoundsService(instance, androidSiteInBoundsService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStationInBoundsService(instance, androidStationInBoundsService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStationInBoundsPagingService(instance, stationInBoundsPagingService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectSiteInBoundsPagingService(instance, siteInBoundsPagingService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStateService(instance, stateService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectBillingSPGlobalProductPricesService(instance, billingSPGlobalProductPricesService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCarModelManufacturerService(instance, carModelManufacturerService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCustomerBillingAccountService(instance, customerBillingAccountService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectAnonymousSessionService(instance, anonymousSessionService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCouponService(instance, couponService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectQueueService(instance, queueService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectPicasso(instance, picasso.get());
      return instance;
    }

    /**
     * Base fields are set first, then the queue service, which is held directly in addition to
     * being reachable through the locator.
     */
    private QueueActivity injectQueueActivity2(QueueActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QueueActivity_MembersInjector.injectQueueService(instance, queueService.get());
      return instance;
    }

    /**
     * Only this view's own injector is used, and no InjectedActivity fields are set.
     */
    private QueueStationItemView injectQueueStationItemView2(QueueStationItemView instance) {
      QueueStationItemView_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QueueStationItemView_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * After the base fields, both locators are set again through this class's own injector, each
     * with a separate get() call.
     */
    private QRCodeScanPageActivity injectQRCodeScanPageActivity2(QRCodeScanPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QRCodeScanPageActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QRCodeScanPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Fills the system-wide services. Activities, views and drop-in services injected here receive
     * this locator, so a service missing from it is missing for all of them.
     */
    private AndroidSystemServiceLocator injectAndroidSystemServiceLocator2(
        AndroidSystemServiceLocator instance) {
      AbstractSystemServiceLocator_MembersInjector.injectEventBus(instance, eventBus.get());
      AbstractSystemServiceLocator_MembersInjector.injectWebSocketService(instance, webSocketService.get());
      AbstractSystemServiceLocator_MembersInjector.injectNetworkService(instance, networkService.get());
      AbstractSystemServiceLocator_MembersInjector.injectPreferencesService(instance, preferencesService.get());
      AbstractSystemServiceLocator_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      AbstractSystemServiceLocator_MembersInjector.injectServiceProviderManager(instance, serviceProviderManager.get());
      AbstractSystemServiceLocator_MembersInjector.injectAppInitializationStatus(instance, appInitializationStatus.get());
      AbstractSystemServiceLocator_MembersInjector.injectAnonymousSessionService(instance, anonymousSessionService.get());
      AbstractSystemServiceLocator_MembersInjector.injectTokenService(instance, tokenService.get());
      AbstractSystemServiceLocator_MembersInjector.injectAuthenticationService(instance, authenticationService.get());
      AbstractSystemServiceLocator_MembersInjector.injectApiService(instance, apiService.get());
      // The location service also comes from a direct call rather than a provider field, so it is
      // obtained anew on each injection of the system locator.
      AbstractSystemServiceLocator_MembersInjector.injectLocationService(instance, provideLocationService());
      return instance;
    }

    /**
     * After the base fields, both locators are set again through this class's own injector.
     */
    private AgreementPageActivity injectAgreementPageActivity2(AgreementPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AgreementPageActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AgreementPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Here the application locator is set before the system locator, the reverse of the order used
     * by the other injectors in this class.
     */
    private RegisterAddressPageFragment injectRegisterAddressPageFragment2(
        RegisterAddressPageFragment instance) {
      RegisterAddressPageFragment_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      RegisterAddressPageFragment_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      return instance;
    }

  }
}
