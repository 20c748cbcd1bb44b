/*
 * Builds InitialLoadingService objects from fourteen providers: token, authentication and API
 * services, a service provider manager, an MBassador event bus, driver preferences and several
 * reservation, payment, favourite, billing, configuration, registration and state services. The
 * constructor and create only store the providers. get() resolves all of them in field order and
 * passes the results by position to newInstance, which calls the InitialLoadingService
 * constructor. newInstance can also be called directly with instances already in hand, bypassing
 * the providers.
 */
package com.zalvadex.mobile.android.driver.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.TokenService;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.ReservationService;
import com.zalvadex.mobile.driver.core.service.StateService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

/**
 * Dagger factory for InitialLoadingService; every get() builds a new instance from the current
 * provider values. The component wraps it in DoubleCheck, so the app holds one.
 */
public final class InitialLoadingService_Factory implements Factory<InitialLoadingService> {
  /**
   * tokenServiceProvider heads the fields and every parameter list, matching its first place among
   * the InitialLoadingService constructor arguments.
   */
  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  /**
   * The event bus is an MBassador that carries Event<?> messages. Java generics are invariant, so
   * this provider's type argument must match the InitialLoadingService constructor parameter
   * exactly.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<ReservationService> reservationServiceProvider;

  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  /**
   * Despite its name, this yields a FavouriteStationsService, not the OldFavouriteService that the
   * locator injector's provider of the same name yields.
   */
  private final Provider<FavouriteStationsService> favoriteServiceProvider;

  private final Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider;

  private final Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  /**
   * Stores the fourteen providers without checking or calling them. A null provider only fails
   * when get() reaches it.
   */
  public InitialLoadingService_Factory(Provider<TokenService> tokenServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<ReservationService> reservationServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<FavouriteStationsService> favoriteServiceProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<StateService> stateServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.reservationServiceProvider = reservationServiceProvider;
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.customerBillingAccountServiceProvider = customerBillingAccountServiceProvider;
    this.billingSPGlobalProductPricesServiceProvider = billingSPGlobalProductPricesServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
  }

  /**
   * Calls each provider's get() from left to right before anything is constructed. If any provider
   * fails, no InitialLoadingService is created, although the providers before it may already have
   * built their own instances.
   */
  @Override
  public InitialLoadingService get() {
    return newInstance(tokenServiceProvider.get(), driverPreferencesServiceProvider.get(), eventServiceProvider.get(), apiServiceProvider.get(), authenticationServiceProvider.get(), serviceProviderManagerProvider.get(), reservationServiceProvider.get(), paymentMethodServiceProvider.get(), favoriteServiceProvider.get(), customerBillingAccountServiceProvider.get(), billingSPGlobalProductPricesServiceProvider.get(), configurationManagerProvider.get(), customerRegistrationServiceProvider.get(), stateServiceProvider.get());
  }

  /**
   * Does the same as the constructor. The fourteen parameters are matched by position, so their
   * order here, in the constructor, in get() and in newInstance must stay aligned.
   */
  public static InitialLoadingService_Factory create(Provider<TokenService> tokenServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<ReservationService> reservationServiceProvider,
      Provider<PaymentMethodService> paymentMethodServiceProvider,
      Provider<FavouriteStationsService> favoriteServiceProvider,
      Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<StateService> stateServiceProvider) {
    return new InitialLoadingService_Factory(tokenServiceProvider, driverPreferencesServiceProvider, eventServiceProvider, apiServiceProvider, authenticationServiceProvider, serviceProviderManagerProvider, reservationServiceProvider, paymentMethodServiceProvider, favoriteServiceProvider, customerBillingAccountServiceProvider, billingSPGlobalProductPricesServiceProvider, configurationManagerProvider, customerRegistrationServiceProvider, stateServiceProvider);
  }

  /**
   * Bypasses the providers. A caller that already holds all fourteen services gets a new
   * InitialLoadingService from them, with no scoping and no null checks applied here.
   */
  public static InitialLoadingService newInstance(TokenService tokenService,
      DriverPreferencesService driverPreferencesService,
      MBassador<Event<?>> eventService,
      ApiService apiService,
      AuthenticationService authenticationService,
      ServiceProviderManager serviceProviderManager,
      ReservationService reservationService,
      PaymentMethodService paymentMethodService,
      FavouriteStationsService favoriteService,
      CustomerBillingAccountService customerBillingAccountService,
      BillingSPGlobalProductPricesService billingSPGlobalProductPricesService,
      ConfigurationManager configurationManager,
      CustomerRegistrationService customerRegistrationService,
      StateService stateService) {
    // Passes the arguments straight through in the order the InitialLoadingService constructor
    // declares them. This class adds no other behaviour, so whatever that constructor does with
    // nulls or with the event bus applies unchanged.
    return new InitialLoadingService(tokenService, driverPreferencesService, eventService, apiService, authenticationService, serviceProviderManager, reservationService, paymentMethodService, favoriteService, customerBillingAccountService, billingSPGlobalProductPricesService, configurationManager, customerRegistrationService, stateService);
  }
}
