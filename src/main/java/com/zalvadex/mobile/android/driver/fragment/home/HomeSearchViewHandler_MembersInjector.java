/*
 * Assigns a HomeSearchViewHandler's event bus and display factory from two Dagger providers. The
 * providers are kept from construction. Each injectMembers call takes one value from each provider
 * and passes it to the matching static setter, which writes the handler's non-private field.
 */
package com.zalvadex.mobile.android.driver.fragment.home;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class HomeSearchViewHandler_MembersInjector
    implements MembersInjector<HomeSearchViewHandler> {
  private final Provider<MBassador<Event<?>>> eventServiceProvider;

  private final Provider<ApplicationDisplayFactory> displayFactoryProvider;

  public HomeSearchViewHandler_MembersInjector(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApplicationDisplayFactory> displayFactoryProvider) {
    this.eventServiceProvider = eventServiceProvider;
    this.displayFactoryProvider = displayFactoryProvider;
  }

  @Override
  public void injectMembers(HomeSearchViewHandler instance) {
    // The event bus is set before the display factory. Each provider's get() runs once per call,
    // and whatever it returns, null included, is stored unchanged.
    injectEventService(instance, eventServiceProvider.get());
    injectDisplayFactory(instance, displayFactoryProvider.get());
  }

  public static MembersInjector<HomeSearchViewHandler> create(
      Provider<MBassador<Event<?>>> eventServiceProvider,
      Provider<ApplicationDisplayFactory> displayFactoryProvider) {
    return new HomeSearchViewHandler_MembersInjector(eventServiceProvider, displayFactoryProvider);
  }

  public static void injectDisplayFactory(
      HomeSearchViewHandler instance, ApplicationDisplayFactory displayFactory) {
    instance.displayFactory = displayFactory;
  }

  /**
   * The parameter type MBassador<Event<?>> must match the handler's field type exactly for this
   * assignment to compile.
   */
  public static void injectEventService(
      HomeSearchViewHandler instance, MBassador<Event<?>> eventService) {
    instance.eventService = eventService;
  }
}
