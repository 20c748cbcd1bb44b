/*
 * Builds FindSiteListVM view models from two providers: one for an InboundPagingService typed over
 * SiteListDataDto items and SiteMapDataQueryInfo queries, and one for driver preferences. get()
 * resolves both, paging service first, and passes them to newInstance for a new view model on each
 * call.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel;

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundPagingService;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindSiteListVM_Factory implements Factory<FindSiteListVM> {
  /**
   * The full generic type must match a binding in the graph exactly; a paging service bound with
   * other type arguments will not satisfy this provider.
   */
  private final Provider<InboundPagingService<SiteListDataDto, SiteMapDataQueryInfo>> inboundPagingServiceProvider;

  private final Provider<DriverPreferencesService> driverPreferencesServiceProvider;

  public FindSiteListVM_Factory(
      Provider<InboundPagingService<SiteListDataDto, SiteMapDataQueryInfo>> inboundPagingServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    this.inboundPagingServiceProvider = inboundPagingServiceProvider;
    this.driverPreferencesServiceProvider = driverPreferencesServiceProvider;
  }

  @Override
  public FindSiteListVM get() {
    // Returns a new view model on every call; whether the paging service is shared between them
    // depends on that provider's binding.
    return newInstance(inboundPagingServiceProvider.get(), driverPreferencesServiceProvider.get());
  }

  public static FindSiteListVM_Factory create(
      Provider<InboundPagingService<SiteListDataDto, SiteMapDataQueryInfo>> inboundPagingServiceProvider,
      Provider<DriverPreferencesService> driverPreferencesServiceProvider) {
    return new FindSiteListVM_Factory(inboundPagingServiceProvider, driverPreferencesServiceProvider);
  }

  public static FindSiteListVM newInstance(
      InboundPagingService<SiteListDataDto, SiteMapDataQueryInfo> inboundPagingService,
      DriverPreferencesService driverPreferencesService) {
    return new FindSiteListVM(inboundPagingService, driverPreferencesService);
  }
}
