/*
 * Sets three fields on a RecentlyVisitedPageFragment, each from its own provider: the event bus,
 * the view model factory and a RecentCustomerLandmarksRecyclerAdapter. injectMembers assigns all
 * three from the providers. The three static methods each assign one field from a value the caller
 * supplies.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.recent;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.core.event.Event;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

public final class RecentlyVisitedPageFragment_MembersInjector implements MembersInjector<RecentlyVisitedPageFragment> {
  private final Provider<MBassador<Event<?>>> eventBusProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecentCustomerLandmarksRecyclerAdapter>
      recentCustomerLandmarksRecyclerAdapterProvider;

  public RecentlyVisitedPageFragment_MembersInjector(
      Provider<MBassador<Event<?>>> eventBusProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RecentCustomerLandmarksRecyclerAdapter>
          recentCustomerLandmarksRecyclerAdapterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.recentCustomerLandmarksRecyclerAdapterProvider =
        recentCustomerLandmarksRecyclerAdapterProvider;
  }

  @Override
  public void injectMembers(RecentlyVisitedPageFragment instance) {
    // The event bus goes into the fragment field named eventService. Renaming that field on the
    // fragment side means changing both this line and injectEventBus.
    instance.eventService = eventBusProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // The adapter is pulled from its provider on every injection. Whether two fragments end up
    // sharing one adapter instance is decided by how that provider is bound.
    instance.recentCustomerLandmarksRecyclerAdapter =
        recentCustomerLandmarksRecyclerAdapterProvider.get();
  }

  public static void injectEventBus(
      RecentlyVisitedPageFragment instance, MBassador<Event<?>> eventBus) {
    instance.eventService = eventBus;
  }

  public static void injectViewModelFactory(
      RecentlyVisitedPageFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the same field that injectMembers fills from
   * recentCustomerLandmarksRecyclerAdapterProvider.
   */
  public static void injectAdapter(
      RecentlyVisitedPageFragment instance,
      RecentCustomerLandmarksRecyclerAdapter recentCustomerLandmarksRecyclerAdapter) {
    instance.recentCustomerLandmarksRecyclerAdapter = recentCustomerLandmarksRecyclerAdapter;
  }
}
