/*
 * Assigns the viewModelFactory field of a ReportIssuePageActivity, either from the stored provider
 * in injectMembers or from a value handed to the static injectViewModelFactory.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.reportissue;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportIssuePageActivity_MembersInjector implements MembersInjector<ReportIssuePageActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ReportIssuePageActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ReportIssuePageActivity instance) {
    // Injecting again asks the provider again and overwrites the previous factory.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(
      ReportIssuePageActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
