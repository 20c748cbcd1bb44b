/*
 * Builds ReportIssueVM instances from five providers covering configuration, authentication,
 * global product prices, service-provider management and issues. The constructor and create only
 * keep the providers. get() resolves all five and passes them to newReportIssueVM, which alone
 * calls the ReportIssueVM constructor. Callers that already hold the services can call
 * newReportIssueVM directly.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.reportissue;

import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.IssueService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportIssueVM_Factory implements Factory<ReportIssueVM> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<BillingSPGlobalProductPricesService>
      billingSPGlobalProductPricesServiceProvider;

  private final Provider<ServiceProviderManager> serviceProviderManagerProvider;

  private final Provider<IssueService> issueServiceProvider;

  /**
   * Stores the providers as given, with no null check. A null provider surfaces as a
   * NullPointerException at the first get().
   */
  public ReportIssueVM_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<IssueService> issueServiceProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.billingSPGlobalProductPricesServiceProvider = billingSPGlobalProductPricesServiceProvider;
    this.serviceProviderManagerProvider = serviceProviderManagerProvider;
    this.issueServiceProvider = issueServiceProvider;
  }

  @Override
  public ReportIssueVM get() {
    // The providers are called in argument order, so if an earlier one fails, the later ones are
    // never asked and no view model is created.
    return newReportIssueVM(
        configurationManagerProvider.get(),
        authenticationServiceProvider.get(),
        billingSPGlobalProductPricesServiceProvider.get(),
        serviceProviderManagerProvider.get(),
        issueServiceProvider.get());
  }

  public static ReportIssueVM_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider,
      Provider<ServiceProviderManager> serviceProviderManagerProvider,
      Provider<IssueService> issueServiceProvider) {
    // Parameter order matches the constructor exactly; create adds nothing beyond a static way to
    // obtain the factory.
    return new ReportIssueVM_Factory(configurationManagerProvider, authenticationServiceProvider, billingSPGlobalProductPricesServiceProvider, serviceProviderManagerProvider, issueServiceProvider);
  }

  public static ReportIssueVM newReportIssueVM(
      ConfigurationManager configurationManager,
      AuthenticationService authenticationService,
      BillingSPGlobalProductPricesService billingSPGlobalProductPricesService,
      ServiceProviderManager serviceProviderManager,
      IssueService issueService) {
    // A fresh view model per call; the services are passed through positionally in the order the
    // ReportIssueVM constructor takes them.
    return new ReportIssueVM(
        configurationManager,
        authenticationService,
        billingSPGlobalProductPricesService,
        serviceProviderManager,
        issueService);
  }
}
