/*
 * Fills the dependency fields of a ProfilePageActivity from fifteen javax.inject providers, as a
 * Dagger MembersInjector. The constructor or the static create factory only stores the providers.
 * Each injectMembers call then asks every provider for one value and passes it to a setter. The
 * first four values go through InjectedActivity_MembersInjector's setters and the other eleven
 * through the static setters here, which assign straight into the activity's fields. Those static
 * setters can also be called on their own to set a single field without any provider.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

/**
 * Holds no activity between calls and never changes its providers after construction, so one
 * instance can inject any number of ProfilePageActivity objects.
 */
public final class ProfilePageActivity_MembersInjector implements MembersInjector<ProfilePageActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  /**
   * Feeds InjectedActivity_MembersInjector.injectApplicationDisplayFactory. A second provider of
   * the same type, applicationDisplayFactoryProvider2, feeds this class's own
   * injectApplicationDisplayFactory.
   */
  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  /**
   * Kept separate from applicationDisplayFactoryProvider even though the type is the same. Its
   * value is written through ProfilePageActivity's setter below, after the supertype's setter has
   * run.
   */
  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider2;

  /**
   * Supplies the MBassador bus typed to Event<?> that injectEventService stores in the activity's
   * eventService field.
   */
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  /**
   * Typed as OldCustomerDetailService. The value lands in the activity field
   * customerDetailService.
   */
  private final Provider<OldCustomerDetailService> customerDetailServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<BillingSPGlobalProductPricesService>
      billingSPGlobalProductPricesServiceProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  /**
   * Supplies the Picasso instance that injectPicasso stores in the activity's picasso field.
   */
  private final Provider<Picasso> picassoProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs. The parameter order must match create's. Both ApplicationDisplayFactory providers have
   * the same type, so swapping them would still compile but would send each value to the other
   * setter.
   */
  public ProfilePageActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider2,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<OldCustomerDetailService> customerDetailServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<Picasso> picassoProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationDisplayFactoryProvider2 = applicationDisplayFactoryProvider2;
    this.eventServiceProvider = eventServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.customerDetailServiceProvider = customerDetailServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.billingSPGlobalProductPricesServiceProvider = billingSPGlobalProductPricesServiceProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Calls get() on every provider exactly once per call. Whether the activity receives a fresh
   * object or a shared one is decided by each provider, not here.
   */
  @Override
  public void injectMembers(ProfilePageActivity instance) {
    // Supertype fields are filled first, then this class's own. If both ApplicationDisplayFactory
    // setters write a field the activity sees under the same name, the later value from
    // applicationDisplayFactoryProvider2 is the one that stays.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(
        instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
        instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(
        instance, systemServiceLocatorProvider.get());
    // Uses this class's static setter, not InjectedActivity_MembersInjector's, so the assignment
    // goes to the field as seen from ProfilePageActivity.
    injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider2.get());
    injectEventService(instance, eventServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectServiceProviderManager(instance, serviceProviderManagerProvider.get());
    injectCustomerDetailService(instance, customerDetailServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectBillingSPGlobalProductPricesService(
        instance, billingSPGlobalProductPricesServiceProvider.get());
    injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the interface type,
   * so callers depend only on MembersInjector<ProfilePageActivity>.
   */
  public static MembersInjector<ProfilePageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider2,
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<OldCustomerDetailService> customerDetailServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<Picasso> picassoProvider) {
    return new ProfilePageActivity_MembersInjector(
        applicationServiceLocatorProvider,
        applicationDisplayFactoryProvider,
        androidInjectorProvider,
        systemServiceLocatorProvider,
        applicationDisplayFactoryProvider2,
        eventServiceProvider,
        configurationManagerProvider,
        serviceProviderManagerProvider,
        customerDetailServiceProvider,
        authenticationServiceProvider,
        apiServiceProvider,
        stateServiceProvider,
        billingSPGlobalProductPricesServiceProvider,
        customerRegistrationServiceProvider,
        picassoProvider);
  }

  /**
   * Each static setter is a plain field write with no null check, so passing null clears that
   * field. The target field must stay visible from this package or the assignment stops compiling.
   */
  public static void injectApiService(ProfilePageActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The setter fed from applicationDisplayFactoryProvider2. Calling it on its own replaces
   * whatever value the activity held.
   */
  public static void injectApplicationDisplayFactory(
      ProfilePageActivity instance, ApplicationDisplayFactory applicationDisplayFactory) {
    instance.applicationDisplayFactory = applicationDisplayFactory;
  }

  public static void injectAuthenticationService(
      ProfilePageActivity instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectBillingSPGlobalProductPricesService(
      ProfilePageActivity instance,
      BillingSPGlobalProductPricesService billingSPGlobalProductPricesService) {
    instance.billingSPGlobalProductPricesService = billingSPGlobalProductPricesService;
  }

  public static void injectConfigurationManager(
      ProfilePageActivity instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Takes an OldCustomerDetailService, so the activity's customerDetailService field must accept
   * that type.
   */
  public static void injectCustomerDetailService(
      ProfilePageActivity instance, OldCustomerDetailService customerDetailService) {
    instance.customerDetailService = customerDetailService;
  }

  public static void injectCustomerRegistrationService(
      ProfilePageActivity instance, CustomerRegistrationService customerRegistrationService) {
    instance.customerRegistrationService = customerRegistrationService;
  }

  /**
   * The activity's eventService field must accept MBassador<Event<?>> exactly as declared here,
   * generics included, for this assignment to compile.
   */
  public static void injectEventService(
      ProfilePageActivity instance, MBassador<Event<?>> eventService) {
    instance.eventService = eventService;
  }

  /**
   * Stores the given Picasso reference as is. Nothing here builds or configures it.
   */
  public static void injectPicasso(ProfilePageActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectServiceProviderManager(
      ProfilePageActivity instance, ServiceProviderManager serviceProviderManager) {
    instance.serviceProviderManager = serviceProviderManager;
  }

  public static void injectStateService(ProfilePageActivity instance, StateService stateService) {
    instance.stateService = stateService;
  }
}
