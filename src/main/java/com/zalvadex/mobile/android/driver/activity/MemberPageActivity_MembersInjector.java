/*
 * Dagger members injector that fills a MemberPageActivity from six providers. injectMembers
 * resolves each provider once, in a fixed order. It first sets the four fields declared on the
 * shared injected-activity base through InjectedActivity_MembersInjector, then the activity's own
 * viewModelFactory field. Last, it passes the event bus to setEventService, so any logic in that
 * setter runs after every other field is already populated. The constructor and create only store
 * the providers; nothing is resolved until injectMembers is called.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class MemberPageActivity_MembersInjector implements MembersInjector<MemberPageActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  /**
   * Feeds MemberPageActivity's own viewModelFactory field, assigned directly.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The event bus is delivered through a setter rather than a field assignment.
   */
  private final Provider<MBassador<Event<?>>> eventBusProvider;

  public MemberPageActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<MBassador<Event<?>>> eventBusProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Order matters for the last step: setEventService runs after the base fields and
   * viewModelFactory are set, so it can rely on them.
   */
  @Override
  public void injectMembers(MemberPageActivity instance) {
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSetEventService(instance, eventBusProvider.get());
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<MemberPageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MBassador<Event<?>>> eventBusProvider) {
    return new MemberPageActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, viewModelFactoryProvider, eventBusProvider);
  }

  /**
   * Calls the activity's setter method, so whatever setEventService does with the bus happens
   * here.
   */
  public static void injectSetEventService(MemberPageActivity instance,
      MBassador<Event<?>> eventBus) {
    instance.setEventService(eventBus);
  }

  public static void injectViewModelFactory(MemberPageActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write, which requires the field to be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
