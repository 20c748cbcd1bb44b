/*
 * Sets the dependency fields of an already constructed AndroidDriverApplicationServiceLocator from
 * thirty-five javax.inject Providers that one injector instance holds. The providers arrive
 * through the constructor or the static create method in one fixed positional order and are kept
 * in final fields, untouched until injectMembers runs. On each injectMembers call, every
 * provider's get() is called once and its result is handed to a static setter: thirteen of these
 * setters belong to AbstractDriverApplicationServiceLocator_MembersInjector, and the other
 * twenty-two are this class's own, each writing a single locator field directly. The provider
 * references are the only state the injector keeps, so injecting the same or another locator asks
 * every provider again.
 */
package com.zalvadex.mobile.android.driver.service;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;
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
import com.zalvadex.mobile.driver.core.service.FavouriteStationsService;
import com.zalvadex.mobile.driver.core.service.IssueService;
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AndroidDriverApplicationServiceLocator built elsewhere: the
 * fields of AbstractDriverApplicationServiceLocator first, then the locator's own.
 */
public final class AndroidDriverApplicationServiceLocator_MembersInjector implements MembersInjector<AndroidDriverApplicationServiceLocator> {
  /**
   * The thirteen providers from here through favouriteStationServiceProvider feed fields declared
   * on AbstractDriverApplicationServiceLocator. Their names drop the Old marker that some of their
   * types carry: this one yields an OldStationService.
   */
  private final Provider<OldStationService> stationServiceProvider;

  /**
   * Yields an OldFavouriteService. It differs from favouriteStationServiceProvider below, which
   * yields a FavouriteStationsService and goes through a different setter,
   * injectFavouriteStationService instead of injectFavoriteService.
   */
  private final Provider<OldFavouriteService> favoriteServiceProvider;

  private final Provider<OldCustomerDetailService> customerDetailServiceProvider;

  private final Provider<IssueService> issueServiceProvider;

  /**
   * Yields a CustomerCarServiceOld, although the name has no Old in it.
   */
  private final Provider<CustomerCarServiceOld> customerCarServiceProvider;

  private final Provider<CardService> cardServiceProvider;

  private final Provider<StatementService> statementServiceProvider;

  private final Provider<StationChargeTransactionService> stationChargeTransactionServiceProvider;

  private final Provider<BillingPlanService> billingPlanServiceProvider;

  /**
   * Yields an OldBillingTransactionService.
   */
  private final Provider<OldBillingTransactionService> billingTransactionServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ReservationService> reservationServiceProvider;

  private final Provider<FavouriteStationsService> favouriteStationServiceProvider;

  /**
   * The twenty-two providers from here to picassoProvider feed fields declared on
   * AndroidDriverApplicationServiceLocator itself, and this class's own static setters write them.
   */
  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  /**
   * NavigatorService and InitialLoadingService are not imported, so both resolve to types in this
   * same package.
   */
  private final Provider<NavigatorService> navigatorServiceProvider;

  private final Provider<InitialLoadingService> initialLoadingServiceProvider;

  /**
   * Four payment providers follow in a row: the general PaymentGatewayService, then one each for
   * Adyen, Braintree and Stripe. injectMembers obtains and stores all four on every call, and
   * nothing in this class chooses between them.
   */
  private final Provider<PaymentGatewayService> paymentGatewayServiceProvider;

  private final Provider<AdyenGatewayService> adyenGatewayServiceProvider;

  private final Provider<BrainTreeGatewayService> brainTreeGatewayServiceProvider;

  private final Provider<StripeGatewayService> stripeGatewayServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<AndroidSiteInBoundsService> siteInBoundsServiceProvider;

  private final Provider<AndroidStationInBoundsService> stationInBoundsServiceProvider;

  /**
   * The two paging providers share the raw type OldInBoundsPagingService and differ only in the
   * type argument, StationDto here and SiteListDataDto on the next field. Generics are erased at
   * run time, so only the compiler keeps the two apart in the constructor, create and the setters.
   */
  private final Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingServiceProvider;

  private final Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider;

  /**
   * Yields a CarModelManufacturerServiceOld, although the name has no Old in it.
   */
  private final Provider<CarModelManufacturerServiceOld> carModelManufacturerServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private final Provider<AnonymousSessionService> anonymousSessionServiceProvider;

  private final Provider<CouponService> couponServiceProvider;

  private final Provider<QueueService> queueServiceProvider;

  /**
   * The Picasso image loader comes last in every list and is the last value injectMembers sets.
   */
  private final Provider<Picasso> picassoProvider;

  /**
   * Stores the providers as given. None is checked for null or called here, so a null provider or
   * one that fails only shows up when injectMembers reaches it. Callers must pass the thirty-five
   * arguments in exactly this order, the same order that create forwards.
   */
  public AndroidDriverApplicationServiceLocator_MembersInjector(
      Provider<OldStationService> stationServiceProvider,
      Provider<OldFavouriteService> favoriteServiceProvider,
      Provider<OldCustomerDetailService> customerDetailServiceProvider,
      Provider<IssueService> issueServiceProvider,
      Provider<CustomerCarServiceOld> customerCarServiceProvider,
      Provider<CardService> cardServiceProvider,
      Provider<StatementService> statementServiceProvider,
      Provider<StationChargeTransactionService> stationChargeTransactionServiceProvider,
      Provider<BillingPlanService> billingPlanServiceProvider,
      Provider<OldBillingTransactionService> billingTransactionServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ReservationService> reservationServiceProvider,
      Provider<FavouriteStationsService> favouriteStationServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<NavigatorService> navigatorServiceProvider,
      Provider<InitialLoadingService> initialLoadingServiceProvider,
      Provider<PaymentGatewayService> paymentGatewayServiceProvider,
      Provider<AdyenGatewayService> adyenGatewayServiceProvider,
      Provider<BrainTreeGatewayService> brainTreeGatewayServiceProvider,
      Provider<StripeGatewayService> stripeGatewayServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<AndroidSiteInBoundsService> siteInBoundsServiceProvider,
      Provider<AndroidStationInBoundsService> stationInBoundsServiceProvider,
      Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingServiceProvider,
      Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<CarModelManufacturerServiceOld> carModelManufacturerServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<Picasso> picassoProvider) {
    // The assignment order mirrors the parameter list. It has no effect on behaviour, because
    // nothing is resolved until injectMembers runs.
    this.stationServiceProvider = stationServiceProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.customerDetailServiceProvider = customerDetailServiceProvider;
    this.issueServiceProvider = issueServiceProvider;
    this.customerCarServiceProvider = customerCarServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.statementServiceProvider = statementServiceProvider;
    this.stationChargeTransactionServiceProvider = stationChargeTransactionServiceProvider;
    this.billingPlanServiceProvider = billingPlanServiceProvider;
    this.billingTransactionServiceProvider = billingTransactionServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.reservationServiceProvider = reservationServiceProvider;
    this.favouriteStationServiceProvider = favouriteStationServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.navigatorServiceProvider = navigatorServiceProvider;
    this.initialLoadingServiceProvider = initialLoadingServiceProvider;
    this.paymentGatewayServiceProvider = paymentGatewayServiceProvider;
    this.adyenGatewayServiceProvider = adyenGatewayServiceProvider;
    this.brainTreeGatewayServiceProvider = brainTreeGatewayServiceProvider;
    this.stripeGatewayServiceProvider = stripeGatewayServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.siteInBoundsServiceProvider = siteInBoundsServiceProvider;
    this.stationInBoundsServiceProvider = stationInBoundsServiceProvider;
    this.stationInBoundsPagingServiceProvider = stationInBoundsPagingServiceProvider;
    this.siteInBoundsPagingServiceProvider = siteInBoundsPagingServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.billingSPGlobalProductPricesServiceProvider = billingSPGlobalProductPricesServiceProvider;
    this.carModelManufacturerServiceProvider = carModelManufacturerServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.customerBillingAccountServiceProvider = customerBillingAccountServiceProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
    this.anonymousSessionServiceProvider = anonymousSessionServiceProvider;
    this.couponServiceProvider = couponServiceProvider;
    this.queueServiceProvider = queueServiceProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static entry point that does the same as the constructor. Callers see the result only as a
   * MembersInjector of the locator, so they reach the stored providers only through injectMembers.
   */
  public static MembersInjector<AndroidDriverApplicationServiceLocator> create(
      Provider<OldStationService> stationServiceProvider,
      Provider<OldFavouriteService> favoriteServiceProvider,
      Provider<OldCustomerDetailService> customerDetailServiceProvider,
      Provider<IssueService> issueServiceProvider,
      Provider<CustomerCarServiceOld> customerCarServiceProvider,
      Provider<CardService> cardServiceProvider,
      Provider<StatementService> statementServiceProvider,
      Provider<StationChargeTransactionService> stationChargeTransactionServiceProvider,
      Provider<BillingPlanService> billingPlanServiceProvider,
      Provider<OldBillingTransactionService> billingTransactionServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ReservationService> reservationServiceProvider,
      Provider<FavouriteStationsService> favouriteStationServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<NavigatorService> navigatorServiceProvider,
      Provider<InitialLoadingService> initialLoadingServiceProvider,
      Provider<PaymentGatewayService> paymentGatewayServiceProvider,
      Provider<AdyenGatewayService> adyenGatewayServiceProvider,
      Provider<BrainTreeGatewayService> brainTreeGatewayServiceProvider,
      Provider<StripeGatewayService> stripeGatewayServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<AndroidSiteInBoundsService> siteInBoundsServiceProvider,
      Provider<AndroidStationInBoundsService> stationInBoundsServiceProvider,
      Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingServiceProvider,
      Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<CarModelManufacturerServiceOld> carModelManufacturerServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<QueueService> queueServiceProvider,
      Provider<Picasso> picassoProvider) {
    // Forwards all thirty-five providers by position. A new dependency must take the same slot in
    // the fields, in both parameter lists, in this call and in injectMembers, or the wrong
    // provider feeds a field whenever the types happen to allow it.
    return new AndroidDriverApplicationServiceLocator_MembersInjector(stationServiceProvider, favoriteServiceProvider, customerDetailServiceProvider, issueServiceProvider, customerCarServiceProvider, cardServiceProvider, statementServiceProvider, stationChargeTransactionServiceProvider, billingPlanServiceProvider, billingTransactionServiceProvider, configurationManagerProvider, reservationServiceProvider, favouriteStationServiceProvider, paymentMethodServiceProvider, navigatorServiceProvider, initialLoadingServiceProvider, paymentGatewayServiceProvider, adyenGatewayServiceProvider, brainTreeGatewayServiceProvider, stripeGatewayServiceProvider, driverPreferencesServiceProvider, siteInBoundsServiceProvider, stationInBoundsServiceProvider, stationInBoundsPagingServiceProvider, siteInBoundsPagingServiceProvider, stateServiceProvider, billingSPGlobalProductPricesServiceProvider, carModelManufacturerServiceProvider, analyticsServiceProvider, customerBillingAccountServiceProvider, customerRegistrationServiceProvider, anonymousSessionServiceProvider, couponServiceProvider, queueServiceProvider, picassoProvider);
  }

  /**
   * Runs each get() in sequence inside this one call. A provider that builds a new object on every
   * call gives each injected locator a fresh one, while a scoped provider hands back its shared
   * instance; this method caches nothing itself. If any get() or setter throws, the exception
   * leaves the method and the fields after that point keep their earlier values, which leaves the
   * locator partly filled. A null instance fails with NullPointerException in
   * injectPaymentMethodService at the latest.
   */
  @Override
  public void injectMembers(AndroidDriverApplicationServiceLocator instance) {
    // The parent locator class lives in another package, com.zalvadex.mobile.driver.core.service.
    // Its fields are therefore set through the static setters of that package's own injector
    // rather than written here. Each provider's get() is evaluated before the setter that receives
    // its value runs.
    AbstractDriverApplicationServiceLocator_MembersInjector.injectStationService(instance, stationServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectFavoriteService(instance, favoriteServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectCustomerDetailService(instance, customerDetailServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectIssueService(instance, issueServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectCustomerCarService(instance, customerCarServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectCardService(instance, cardServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectStatementService(instance, statementServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectStationChargeTransactionService(instance, stationChargeTransactionServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectBillingPlanService(instance, billingPlanServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectBillingTransactionService(instance, billingTransactionServiceProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    AbstractDriverApplicationServiceLocator_MembersInjector.injectReservationService(instance, reservationServiceProvider.get());
    // This is the last superclass dependency. Every line before it depends on the parent
    // injector's setters keeping their current names and parameter types.
    AbstractDriverApplicationServiceLocator_MembersInjector.injectFavouriteStationService(instance, favouriteStationServiceProvider.get());
    // From here on, this class's own setters write the locator's fields directly. The Java access
    // rules allow this because the locator is in this same package and those fields are not
    // private.
    injectPaymentMethodService(instance, paymentMethodServiceProvider.get());
    injectNavigatorService(instance, navigatorServiceProvider.get());
    injectInitialLoadingService(instance, initialLoadingServiceProvider.get());
    // The four payment gateway values are fetched and stored one after another. A failure in the
    // Adyen, Braintree or Stripe provider leaves the earlier gateways set and the later ones
    // unset.
    injectPaymentGatewayService(instance, paymentGatewayServiceProvider.get());
    injectAdyenGatewayService(instance, adyenGatewayServiceProvider.get());
    injectBrainTreeGatewayService(instance, brainTreeGatewayServiceProvider.get());
    injectStripeGatewayService(instance, stripeGatewayServiceProvider.get());
    injectDriverPreferencesService(instance, driverPreferencesServiceProvider.get());
    injectSiteInBoundsService(instance, siteInBoundsServiceProvider.get());
    injectStationInBoundsService(instance, stationInBoundsServiceProvider.get());
    // The StationDto paging service is set before the SiteListDataDto one, in the same order as
    // the fields and the constructor parameters.
    injectStationInBoundsPagingService(instance, stationInBoundsPagingServiceProvider.get());
    injectSiteInBoundsPagingService(instance, siteInBoundsPagingServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectBillingSPGlobalProductPricesService(instance, billingSPGlobalProductPricesServiceProvider.get());
    injectCarModelManufacturerService(instance, carModelManufacturerServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectCustomerBillingAccountService(instance, customerBillingAccountServiceProvider.get());
    injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
    injectAnonymousSessionService(instance, anonymousSessionServiceProvider.get());
    injectCouponService(instance, couponServiceProvider.get());
    injectQueueService(instance, queueServiceProvider.get());
    // Once this line has run, each of the twenty-two own fields has been written exactly once with
    // whatever its provider returned. A null result is stored as it is, because nothing here
    // checks the values.
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Each static setter is a plain field store with no null check and no return value. It can
   * therefore be called on its own, outside injectMembers, to replace one dependency without
   * touching the others. Passing a null instance throws NullPointerException.
   */
  public static void injectPaymentMethodService(AndroidDriverApplicationServiceLocator instance,
      PaymentMethodService paymentMethodService) {
    instance.paymentMethodService = paymentMethodService;
  }

  /**
   * Writes the same-package NavigatorService into the locator and overwrites any value the field
   * already held.
   */
  public static void injectNavigatorService(AndroidDriverApplicationServiceLocator instance,
      NavigatorService navigatorService) {
    instance.navigatorService = navigatorService;
  }

  /**
   * Stores the InitialLoadingService exactly as the provider or caller supplied it. Whether the
   * locator gets a shared or a new instance depends entirely on that provider.
   */
  public static void injectInitialLoadingService(AndroidDriverApplicationServiceLocator instance,
      InitialLoadingService initialLoadingService) {
    instance.initialLoadingService = initialLoadingService;
  }

  /**
   * Sets the general payment gateway. The three gateway-specific setters that follow write
   * separate fields, so setting one of them leaves the others alone.
   */
  public static void injectPaymentGatewayService(AndroidDriverApplicationServiceLocator instance,
      PaymentGatewayService paymentGatewayService) {
    instance.paymentGatewayService = paymentGatewayService;
  }

  public static void injectAdyenGatewayService(AndroidDriverApplicationServiceLocator instance,
      AdyenGatewayService adyenGatewayService) {
    instance.adyenGatewayService = adyenGatewayService;
  }

  public static void injectBrainTreeGatewayService(AndroidDriverApplicationServiceLocator instance,
      BrainTreeGatewayService brainTreeGatewayService) {
    instance.brainTreeGatewayService = brainTreeGatewayService;
  }

  public static void injectStripeGatewayService(AndroidDriverApplicationServiceLocator instance,
      StripeGatewayService stripeGatewayService) {
    instance.stripeGatewayService = stripeGatewayService;
  }

  public static void injectDriverPreferencesService(AndroidDriverApplicationServiceLocator instance,
      DriverPreferencesService driverPreferencesService) {
    instance.driverPreferencesService = driverPreferencesService;
  }

  public static void injectSiteInBoundsService(AndroidDriverApplicationServiceLocator instance,
      AndroidSiteInBoundsService siteInBoundsService) {
    instance.siteInBoundsService = siteInBoundsService;
  }

  public static void injectStationInBoundsService(AndroidDriverApplicationServiceLocator instance,
      AndroidStationInBoundsService stationInBoundsService) {
    instance.stationInBoundsService = stationInBoundsService;
  }

  /**
   * The parameter carries the StationDto type argument, so the compiler rejects a paging service
   * typed for SiteListDataDto here.
   */
  public static void injectStationInBoundsPagingService(AndroidDriverApplicationServiceLocator instance,
      OldInBoundsPagingService<StationDto> stationInBoundsPagingService) {
    instance.stationInBoundsPagingService = stationInBoundsPagingService;
  }

  /**
   * Mirror of the setter above for SiteListDataDto. The compiler rejects a StationDto paging
   * service here.
   */
  public static void injectSiteInBoundsPagingService(AndroidDriverApplicationServiceLocator instance,
      OldInBoundsPagingService<SiteListDataDto> siteInBoundsPagingService) {
    instance.siteInBoundsPagingService = siteInBoundsPagingService;
  }

  public static void injectStateService(AndroidDriverApplicationServiceLocator instance,
      StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectBillingSPGlobalProductPricesService(AndroidDriverApplicationServiceLocator instance,
      BillingSPGlobalProductPricesService billingSPGlobalProductPricesService) {
    instance.billingSPGlobalProductPricesService = billingSPGlobalProductPricesService;
  }

  public static void injectCarModelManufacturerService(AndroidDriverApplicationServiceLocator instance,
      CarModelManufacturerServiceOld carModelManufacturerService) {
    instance.carModelManufacturerService = carModelManufacturerService;
  }

  /**
   * AnalyticsService comes from com.zalvadex.mobile.core.service, not from the driver core package
   * that most of the other services are imported from.
   */
  public static void injectAnalyticsService(AndroidDriverApplicationServiceLocator instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectCustomerBillingAccountService(AndroidDriverApplicationServiceLocator instance,
      CustomerBillingAccountService customerBillingAccountService) {
    instance.customerBillingAccountService = customerBillingAccountService;
  }

  public static void injectCustomerRegistrationService(AndroidDriverApplicationServiceLocator instance,
      CustomerRegistrationService customerRegistrationService) {
    instance.customerRegistrationService = customerRegistrationService;
  }

  public static void injectAnonymousSessionService(AndroidDriverApplicationServiceLocator instance,
      AnonymousSessionService anonymousSessionService) {
    instance.anonymousSessionService = anonymousSessionService;
  }

  public static void injectCouponService(AndroidDriverApplicationServiceLocator instance,
      CouponService couponService) {
    instance.couponService = couponService;
  }

  /**
   * Writes the QueueService. Like every setter here, it does nothing else, such as starting or
   * stopping the service.
   */
  public static void injectQueueService(AndroidDriverApplicationServiceLocator instance,
      QueueService queueService) {
    instance.queueService = queueService;
  }

  /**
   * Overwrites any Picasso instance the locator already held. The previous instance is neither
   * shut down nor otherwise touched here.
   */
  public static void injectPicasso(AndroidDriverApplicationServiceLocator instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }
}
