/*
 * Produces a RecentlyVisitedVM from one RecentService provider. get() resolves the provider and
 * passes the service to newRecentlyVisitedVM, which calls the view model constructor.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.recent;

import com.zalvadex.mobile.driver.core.service.RecentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyVisitedVM_Factory implements Factory<RecentlyVisitedVM> {
  private final Provider<RecentService> recentServiceProvider;

  public RecentlyVisitedVM_Factory(Provider<RecentService> recentServiceProvider) {
    this.recentServiceProvider = recentServiceProvider;
  }

  @Override
  public RecentlyVisitedVM get() {
    // Each call builds a new view model; the provider is not asked before this point.
    return newRecentlyVisitedVM(recentServiceProvider.get());
  }

  public static RecentlyVisitedVM_Factory create(Provider<RecentService> recentServiceProvider) {
    return new RecentlyVisitedVM_Factory(recentServiceProvider);
  }

  public static RecentlyVisitedVM newRecentlyVisitedVM(RecentService recentService) {
    return new RecentlyVisitedVM(recentService);
  }
}
