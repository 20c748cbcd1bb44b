/*
 * Builds HomePageVM instances for Dagger by holding fourteen javax.inject providers, one for each
 * constructor dependency, and resolving all of them every time get() is called. The constructor
 * and the static create method only store the providers, so no dependency is fetched until get()
 * runs. get() takes one value from each provider and hands them to newHomePageVM, the single place
 * where the HomePageVM constructor is called. newHomePageVM can also be called directly with
 * ready-made services, which skips the providers entirely.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.home;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.ReservationService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

/**
 * Implements dagger.internal.Factory, which extends Provider, so this object can stand wherever a
 * Provider<HomePageVM> is expected.
 */
public final class HomePageVM_Factory implements Factory<HomePageVM> {
  /**
   * Every field holds an unresolved provider rather than a service, so building this factory never
   * creates or looks up any of the services.
   */
  private final Provider<ReservationService> reservationServiceProvider;

  private final Provider<OldStationService> oldStationServiceProvider;

  /**
   * The bus is typed on Event<?>, so one bus instance carries messages of any Event
   * parameterisation.
   */
  private final Provider<MBassador<Event<?>>> eventBusProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<BillingSPGlobalProductPricesService>
      billingSPGlobalProductPricesServiceProvider;

  private final Provider<AnonymousSessionService> anonymousSessionServiceProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private final Provider<BillingPlanService> billingPlanServiceProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider is only
   * noticed when get() dereferences it and throws NullPointerException.
   */
  public HomePageVM_Factory(
      Provider<ReservationService> reservationServiceProvider,
      Provider<OldStationService> oldStationServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<BillingPlanService> billingPlanServiceProvider) {
    this.reservationServiceProvider = reservationServiceProvider;
    this.oldStationServiceProvider = oldStationServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.customerBillingAccountServiceProvider = customerBillingAccountServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.billingSPGlobalProductPricesServiceProvider = billingSPGlobalProductPricesServiceProvider;
    this.anonymousSessionServiceProvider = anonymousSessionServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
    this.billingPlanServiceProvider = billingPlanServiceProvider;
  }

  /**
   * Returns a new HomePageVM on every call, because newHomePageVM always runs the constructor.
   * Whether the fourteen services are shared between view models depends on how each provider is
   * bound, not on this class.
   */
  @Override
  public HomePageVM get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order. If
    // one throws, the providers after it are never called and no view model is built.
    return newHomePageVM(
        reservationServiceProvider.get(),
        oldStationServiceProvider.get(),
        eventBusProvider.get(),
        configurationManagerProvider.get(),
        customerBillingAccountServiceProvider.get(),
        apiServiceProvider.get(),
        serviceProviderManagerProvider.get(),
        authenticationServiceProvider.get(),
        billingSPGlobalProductPricesServiceProvider.get(),
        anonymousSessionServiceProvider.get(),
        paymentMethodServiceProvider.get(),
        driverPreferencesServiceProvider.get(),
        customerRegistrationServiceProvider.get(),
        billingPlanServiceProvider.get());
  }

  /**
   * A static equivalent of the constructor with the same parameter order, so callers can get a
   * factory through a method instead of naming the constructor.
   */
  public static HomePageVM_Factory create(
      Provider<ReservationService> reservationServiceProvider,
      Provider<OldStationService> oldStationServiceProvider,
      Provider<MBassador<Event<?>>> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<AnonymousSessionService> anonymousSessionServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<BillingPlanService> billingPlanServiceProvider) {
    return new HomePageVM_Factory(reservationServiceProvider, oldStationServiceProvider,
        eventBusProvider, configurationManagerProvider, customerBillingAccountServiceProvider,
        apiServiceProvider, serviceProviderManagerProvider, authenticationServiceProvider,
        billingSPGlobalProductPricesServiceProvider, anonymousSessionServiceProvider,
        paymentMethodServiceProvider, driverPreferencesServiceProvider,
        customerRegistrationServiceProvider, billingPlanServiceProvider);
  }

  /**
   * Builds the view model from services that are already resolved. The arguments are positional,
   * so their order here has to follow the HomePageVM constructor.
   */
  public static HomePageVM newHomePageVM(
      ReservationService reservationService,
      OldStationService oldStationService,
      MBassador<Event<?>> eventBus,
      ConfigurationManager configurationManager,
      CustomerBillingAccountService customerBillingAccountService,
      ApiService apiService,
      ServiceProviderManager serviceProviderManager,
      AuthenticationService authenticationService,
      BillingSPGlobalProductPricesService billingSPGlobalProductPricesService,
      AnonymousSessionService anonymousSessionService,
      PaymentMethodService paymentMethodService,
      DriverPreferencesService driverPreferencesService,
      CustomerRegistrationService customerRegistrationService,
      BillingPlanService billingPlanService) {
    // Nothing is cached here, so two calls with the same services still produce two distinct view
    // models.
    return new HomePageVM(reservationService, oldStationService, eventBus, configurationManager,
        customerBillingAccountService, apiService, serviceProviderManager, authenticationService,
        billingSPGlobalProductPricesService, anonymousSessionService, paymentMethodService,
        driverPreferencesService, customerRegistrationService, billingPlanService);
  }
}
