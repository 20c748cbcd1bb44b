/*
 * Supplies FavouriteStationsVM objects to Dagger from three providers: a FavouriteStationsService,
 * an AuthenticationService and an MBassador event bus carrying Event values. get resolves all
 * three on each call and hands them, in that order, to newInstance, which always constructs a new
 * view model. create only wraps the providers.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.favourite;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class FavouriteStationsVM_Factory implements Factory<FavouriteStationsVM> {
  private final Provider<FavouriteStationsService> favouriteStationsService;

  private final Provider<AuthenticationService> authenticationService;

  /**
   * Provider of the MBassador bus. Its full generic type, including Event<?>, must match the type
   * under which the bus is bound.
   */
  private final Provider<MBassador<Event<?>>> eventBus;

  public FavouriteStationsVM_Factory(
      Provider<FavouriteStationsService> favouriteStationsService,
      Provider<AuthenticationService> authenticationService,
      Provider<MBassador<Event<?>>> eventBus) {
    this.favouriteStationsService = favouriteStationsService;
    this.authenticationService = authenticationService;
    this.eventBus = eventBus;
  }

  @Override
  public FavouriteStationsVM get() {
    // Each argument is resolved before newInstance runs. If any provider throws, no view model is
    // built and the exception passes to the caller.
    return newInstance(favouriteStationsService.get(), authenticationService.get(), eventBus.get());
  }

  public static FavouriteStationsVM_Factory create(
      Provider<FavouriteStationsService> favouriteStationsService,
      Provider<AuthenticationService> authenticationService,
      Provider<MBassador<Event<?>>> eventBus) {
    return new FavouriteStationsVM_Factory(favouriteStationsService, authenticationService, eventBus);
  }

  /**
   * Parameter order matches the FavouriteStationsVM constructor. The three arguments have distinct
   * types, so swapping two of them would not compile.
   */
  public static FavouriteStationsVM newInstance(
      FavouriteStationsService favouriteStationsService,
      AuthenticationService authenticationService, MBassador<Event<?>> eventBus) {
    return new FavouriteStationsVM(favouriteStationsService, authenticationService, eventBus);
  }
}
