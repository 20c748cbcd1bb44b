/*
 * Supplies the app's service graph to Dagger. Each method declares its collaborators as
 * parameters, so Dagger builds them first, and @Singleton keeps one instance per component. The
 * MBassador event bus and ApiService feed almost every service, and several services also take
 * AuthenticationService, which is built on the same ApiService. Two general bindings call their
 * station counterparts directly, and the module's two cache fields, checked under the module's
 * monitor, make each pair hand out one object. ApiService also runs postInject once its members
 * are filled.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.android.core.service.AndroidSystemPreferencesService;
import com.zalvadex.mobile.android.core.service.AndroidWebSocketService;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.service.AndroidAnonymousSessionService;
import com.zalvadex.mobile.android.driver.service.AndroidBillingSPGlobalProductPricesService;
import com.zalvadex.mobile.android.driver.service.AndroidCarModelManufacturerService;
import com.zalvadex.mobile.android.driver.service.AndroidCustomerBillingAccountService;
import com.zalvadex.mobile.android.driver.service.AndroidCustomerRegistrationService;
import com.zalvadex.mobile.android.driver.service.AndroidDriverPreferencesService;
import com.zalvadex.mobile.android.driver.service.AndroidPaymentMethodService;
import com.zalvadex.mobile.android.driver.service.AndroidStateService;
import com.zalvadex.mobile.android.driver.service.NavigatorService;
import com.zalvadex.mobile.android.driver.service.analitics.AndroidAnalyticsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsPagingService;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsPagingService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.core.service.WebSocketService;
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
import com.zalvadex.mobile.driver.core.service.NearestStationService;
import com.zalvadex.mobile.driver.core.service.NearestStationServiceImpl;
import com.zalvadex.mobile.driver.core.service.OldBillingTransactionService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.QueueService;
import com.zalvadex.mobile.driver.core.service.ReservationService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.zalvadex.mobile.driver.core.service.StatementService;
import com.zalvadex.mobile.driver.core.service.StationChargeTransactionService;
import com.zalvadex.mobile.driver.core.service.UserRequestedEventService;

import dagger.MembersInjector;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.engio.mbassy.bus.MBassador;

/**
 * Builds the application's services on their Android implementations. A service that has
 * injectable fields of its own is handed to its members injector before it is returned, so every
 * binding leaves here fully wired.
 */
@Module
public class ServiceModule {

  /**
   * Holds the single AndroidStationInBoundsService shared by the concrete binding and the
   * OldInBoundsService binding. provideInBoundsService calls the station method as plain Java,
   * which bypasses Dagger's per-binding singleton holder. Without this field, the two bindings
   * would each build their own service. The field belongs to the module instance, so a component
   * built with a new ServiceModule gets its own cache.
   */
  private AndroidStationInBoundsService cachedStationInBoundsService;

  /**
   * Plays the same role for the station paging service shared by the StationDto binding and the
   * wildcard binding. It is read and written only inside synchronized(this).
   */
  private OldInBoundsPagingService<StationDto> cachedStationInBoundsPagingService;

  @Singleton
  @Provides
  SystemPreferencesService provideSystemPreferencesService(Context context,
      MBassador<Event<?>> eventService, DataEncrypter dataEncrypter) {
    return new AndroidSystemPreferencesService(context, eventService, dataEncrypter);
  }

  @Singleton
  @Provides
  DriverPreferencesService provideDriverPreferencesService(Context context,
      MBassador<Event<?>> eventService, DataEncrypter dataEncrypter) {
    // Built like the system preferences service, but as a separate object and binding. The station
    // and site paging services below take this one.
    return new AndroidDriverPreferencesService(context, eventService, dataEncrypter);
  }

  @Singleton
  @Provides
  ConfigurationManager provideConfigurationManager(MBassador<Event<?>> eventService) {
    // ConfigurationManager and ServiceProviderManager need only the bus, so they can be built
    // before ApiService. The gateway, state and paging services depend on them.
    return new ConfigurationManager(eventService);
  }

  @Singleton
  @Provides
  ServiceProviderManager provideServiceProviderManager(MBassador<Event<?>> eventService) {
    return new ServiceProviderManager(eventService);
  }

  @Singleton
  @Provides
  ApiService provideApiService(Context context, MBassador<Event<?>> eventService,
      MembersInjector<ApiService> membersInjector) {
    // ApiService needs only Context and the bus to be constructed, which puts it at the root of
    // most other bindings.
    ApiService apiService = new ApiService(context, eventService);
    membersInjector.injectMembers(apiService);
    // postInject runs after injectMembers, so it sees the injected fields. Calling it before
    // injection would find them unset.
    apiService.postInject();
    return apiService;
  }

  @Singleton
  @Provides
  AnonymousSessionService provideAnonymousSessionService(Context context) {
    // Needs only Context. NearestStationService takes this instance below.
    return new AndroidAnonymousSessionService(context);
  }

  @Singleton
  @Provides
  AuthenticationService provideAuthenticationService(ApiService apiService,
      MBassador<Event<?>> eventService, MembersInjector<AuthenticationService> injector) {
    // Built on the singleton ApiService before its own @Inject members are filled. The customer
    // detail, reservation, car and charge transaction services all receive this same instance.
    AuthenticationService authenticationService = new AuthenticationService(apiService, eventService);
    injector.injectMembers(authenticationService);
    return authenticationService;
  }

  @Singleton
  @Provides
  OldCustomerDetailService provideCustomerDetailService(MBassador<Event<?>> eventService,
      ApiService apiService, AuthenticationService authenticationService) {
    return new OldCustomerDetailService(eventService, apiService, authenticationService);
  }

  @Singleton
  @Provides
  ReservationService provideReservationService(ApiService apiService,
      AuthenticationService authenticationService, MBassador<Event<?>> eventService) {
    return new ReservationService(apiService, authenticationService, eventService);
  }

  @Singleton
  @Provides
  PaymentGatewayService providePaymentGatewayService(Context context,
      ConfigurationManager configurationManager) {
    // Depends on ConfigurationManager rather than ApiService. The three gateway services below are
    // separate bindings and are not passed in here.
    return new PaymentGatewayService(context, configurationManager);
  }

  @Singleton
  @Provides
  PaymentMethodService providePaymentMethodService(Context context, ApiService apiService,
      MBassador<Event<?>> eventService, MembersInjector<PaymentMethodService> membersInjector) {
    // The injector is typed for PaymentMethodService, so Dagger fills only the @Inject members
    // declared on that type and its supertypes, not any added in AndroidPaymentMethodService. The
    // same holds for the billing account, registration, site and station in-bounds, and web socket
    // bindings, whose injectors name the general type.
    PaymentMethodService paymentMethodService = new AndroidPaymentMethodService(context, apiService, eventService);
    membersInjector.injectMembers(paymentMethodService);
    return paymentMethodService;
  }

  @Singleton
  @Provides
  CustomerBillingAccountService provideCustomerBillingAccountService(Context context,
      MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<CustomerBillingAccountService> membersInjector) {
    CustomerBillingAccountService customerBillingAccountService = new AndroidCustomerBillingAccountService(context, eventService, apiService);
    membersInjector.injectMembers(customerBillingAccountService);
    return customerBillingAccountService;
  }

  @Singleton
  @Provides
  BillingSPGlobalProductPricesService provideBillingSPGlobalProductPricesService(
      MBassador<Event<?>> eventService) {
    return new AndroidBillingSPGlobalProductPricesService(eventService);
  }

  @Singleton
  @Provides
  CustomerRegistrationService provideCustomerRegistrationService(Context context,
      MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<CustomerRegistrationService> membersInjector) {
    CustomerRegistrationService customerRegistrationService = new AndroidCustomerRegistrationService(context, eventService, apiService);
    membersInjector.injectMembers(customerRegistrationService);
    return customerRegistrationService;
  }

  @Singleton
  @Provides
  StateService provideStateService(MBassador<Event<?>> eventService, ApiService apiService,
      ServiceProviderManager serviceProviderManager) {
    // StateService also takes ServiceProviderManager, in addition to the bus and ApiService.
    return new AndroidStateService(eventService, apiService, serviceProviderManager);
  }

  @Singleton
  @Provides
  CustomerCarServiceOld provideOldCustomerCarService(MBassador<Event<?>> eventService,
      ApiService apiService, AuthenticationService authenticationService) {
    return new CustomerCarServiceOld(eventService, apiService, authenticationService);
  }

  @Singleton
  @Provides
  CardService provideCardService(MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<CardService> membersInjector) {
    // The injector's type is CardService itself, so all of its @Inject members, including those of
    // supertypes, are filled.
    CardService cardService = new CardService(eventService, apiService);
    membersInjector.injectMembers(cardService);
    return cardService;
  }

  @Singleton
  @Provides
  StatementService provideStatementService(MBassador<Event<?>> eventService, ApiService apiService) {
    return new StatementService(eventService, apiService);
  }

  @Singleton
  @Provides
  StationChargeTransactionService provideStationChargeTransactionService(
      MBassador<Event<?>> eventService, ApiService apiService,
      AuthenticationService authenticationService) {
    return new StationChargeTransactionService(eventService, apiService, authenticationService);
  }

  @Singleton
  @Provides
  OldBillingTransactionService provideBillingTransactionService(MBassador<Event<?>> eventService,
      ApiService apiService) {
    return new OldBillingTransactionService(eventService, apiService);
  }

  @Singleton
  @Provides
  BillingPlanService provideBillingPlanService(MBassador<Event<?>> eventService,
      ApiService apiService, CustomerBillingAccountService customerBillingAccountService) {
    // Depends on the CustomerBillingAccountService binding, so that service is built and has its
    // members injected before this one.
    return new BillingPlanService(eventService, apiService, customerBillingAccountService);
  }

  @Singleton
  @Provides
  CouponService provideCouponService(ApiService apiService) {
    // CouponService takes ApiService alone, without the bus.
    return new CouponService(apiService);
  }

  @Singleton
  @Provides
  NavigatorService provideNavigatorService(Context context, MBassador<Event<?>> eventService,
      MembersInjector<NavigatorService> membersInjector) {
    NavigatorService navigatorService = new NavigatorService(context, eventService);
    // NavigatorService is both the constructed type and the injector's type, so none of its
    // @Inject members are skipped.
    membersInjector.injectMembers(navigatorService);
    return navigatorService;
  }

  @Singleton
  @Provides
  AdyenGatewayService providePaymentAdyenGatewayService(Context context, ApiService apiService,
      MembersInjector<AdyenGatewayService> membersInjector) {
    // Each payment gateway gets its own members injector and is a separate singleton. Nothing here
    // chooses between them.
    AdyenGatewayService adyenGatewayService = new AdyenGatewayService(context, apiService);
    membersInjector.injectMembers(adyenGatewayService);
    return adyenGatewayService;
  }

  @Singleton
  @Provides
  BrainTreeGatewayService provideBrainTreeGatewayService(Context context, ApiService apiService,
      MembersInjector<BrainTreeGatewayService> membersInjector) {
    BrainTreeGatewayService brainTreeGatewayService = new BrainTreeGatewayService(context, apiService);
    membersInjector.injectMembers(brainTreeGatewayService);
    return brainTreeGatewayService;
  }

  @Singleton
  @Provides
  StripeGatewayService provideStripeGatewayService(Context context, ApiService apiService,
      MembersInjector<StripeGatewayService> membersInjector) {
    StripeGatewayService stripeGatewayService = new StripeGatewayService(context, apiService);
    membersInjector.injectMembers(stripeGatewayService);
    return stripeGatewayService;
  }

  @Singleton
  @Provides
  OldStationService provideStationService(MBassador<Event<?>> eventService, ApiService apiService,
      MembersInjector<OldStationService> membersInjector) {
    OldStationService stationService = new OldStationService(eventService, apiService);
    membersInjector.injectMembers(stationService);
    return stationService;
  }

  @Singleton
  @Provides
  AndroidSiteInBoundsService provideSiteInBoundsService(MBassador<Event<?>> eventService,
      ApiService apiService, MembersInjector<OldInBoundsService> membersInjector) {
    // Filled through the OldInBoundsService injector. It is not cached by the module because no
    // other binding calls this method, so @Singleton alone keeps it single.
    AndroidSiteInBoundsService siteInBoundsService = new AndroidSiteInBoundsService(eventService, apiService);
    membersInjector.injectMembers(siteInBoundsService);
    return siteInBoundsService;
  }

  @Singleton
  @Provides
  AndroidStationInBoundsService provideStationInBoundsService(MBassador<Event<?>> eventService,
      ApiService apiService, MembersInjector<OldInBoundsService> membersInjector) {
    // The monitor guards the check-then-create step. Two different bindings can request the
    // service on different threads, and Dagger's per-binding locking would not stop both from
    // building one.
    synchronized (this) {
      if (cachedStationInBoundsService == null) {
        AndroidStationInBoundsService stationInBoundsService = new AndroidStationInBoundsService(eventService, apiService);
        // Members are injected before the field is set, so a caller that finds the cache filled
        // always gets a fully wired service.
        membersInjector.injectMembers(stationInBoundsService);
        cachedStationInBoundsService = stationInBoundsService;
      }
      return cachedStationInBoundsService;
    }
  }

  /**
   * The general in-bounds binding is the station one.
   */
  @Singleton
  @Provides
  OldInBoundsService provideInBoundsService(MBassador<Event<?>> eventService,
      ApiService apiService, ConfigurationManager configurationManager,
      MembersInjector<OldInBoundsService> membersInjector) {
    // This is a direct Java call, not a Dagger lookup. It reaches the cached instance above, so
    // both bindings return the same object.
    return provideStationInBoundsService(eventService, apiService, membersInjector);
  }

  @Singleton
  @Provides
  OldInBoundsPagingService<StationDto> provideStationInBoundsPagingService(Context context,
      MBassador<Event<?>> eventService, ApiService apiService,
      DriverPreferencesService driverPreferencesService, LocationService locationService,
      ConfigurationManager configurationManager, ServiceProviderManager serviceProviderManager) {
    synchronized (this) {
      // Unlike the station in-bounds service, no members injector is applied here. The paging
      // service gets everything through its constructor.
      if (cachedStationInBoundsPagingService == null) {
        cachedStationInBoundsPagingService = new AndroidStationInBoundsPagingService(context, eventService, apiService, driverPreferencesService, locationService, configurationManager, serviceProviderManager);
      }
      return cachedStationInBoundsPagingService;
    }
  }

  @Singleton
  @Provides
  OldInBoundsPagingService<SiteListDataDto> provideSiteInBoundsPagingService(Context context,
      MBassador<Event<?>> eventService, ApiService apiService,
      DriverPreferencesService driverPreferencesService, LocationService locationService,
      ConfigurationManager configurationManager, ServiceProviderManager serviceProviderManager) {
    // Built new on every call. Only @Singleton keeps it to one instance, because no other binding
    // calls this method.
    return new AndroidSiteInBoundsPagingService(context, eventService, apiService, driverPreferencesService, locationService, configurationManager, serviceProviderManager);
  }

  /**
   * The general paging binding is the station one.
   */
  @Singleton
  @Provides
  OldInBoundsPagingService<? extends PersistentEntityDto> provideInBoundsPagingService(
      ConfigurationManager configurationManager, Context context,
      MBassador<Event<?>> eventService, ApiService apiService,
      DriverPreferencesService driverPreferencesService, LocationService locationService,
      ServiceProviderManager serviceProviderManager) {
    // Once the cache is filled, the arguments of later calls are ignored. This binding therefore
    // returns the same object as the StationDto binding, whichever of the two is requested first.
    return provideStationInBoundsPagingService(context, eventService, apiService, driverPreferencesService, locationService, configurationManager, serviceProviderManager);
  }

  @Singleton
  @Provides
  CarModelManufacturerServiceOld provideOldCarModelManufacturerService(
      MBassador<Event<?>> eventService, ApiService apiService) {
    return new AndroidCarModelManufacturerService(eventService, apiService);
  }

  @Singleton
  @Provides
  AnalyticsService provideAnalyticsService(MBassador<Event<?>> eventService) {
    return new AndroidAnalyticsService(eventService);
  }

  @Singleton
  @Provides
  QueueService provideQueueService(ApiService apiService) {
    // QueueService receives only the queue API object that ApiService returns when this binding is
    // first built.
    return new QueueService(apiService.getQueueApi());
  }

  @Singleton
  @Provides
  WebSocketService provideWebSocketService(Context context, MBassador<Event<?>> eventService,
      MembersInjector<WebSocketService> membersInjector) {
    WebSocketService webSocketService = new AndroidWebSocketService(context, eventService);
    membersInjector.injectMembers(webSocketService);
    // Returned fully wired, so NearestStationService below gets it ready to use.
    return webSocketService;
  }

  @Singleton
  @Provides
  NearestStationService provideNearestStationService(ApiService apiService,
      WebSocketService webSocketService, AnonymousSessionService anonymousSessionService) {
    // Receives the same singleton API, web socket and anonymous session instances that the rest of
    // the graph uses.
    return new NearestStationServiceImpl(apiService, webSocketService, anonymousSessionService);
  }

  /**
   * Not scoped: every request gets a new service.
   */
  @Provides
  UserRequestedEventService provideUserRequestedEventService(ApiService apiService) {
    return new UserRequestedEventService(apiService);
  }
}
