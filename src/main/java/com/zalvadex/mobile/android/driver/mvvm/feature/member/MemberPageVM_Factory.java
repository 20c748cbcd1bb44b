/*
 * Produces MemberPageVM objects from three providers: the authentication service,
 * OldCustomerDetailService and the configuration manager. The providers stay unresolved until
 * get(), which asks each one once. It forwards the three values to newMemberPageVM, the sole place
 * that invokes the MemberPageVM constructor. create is a static shortcut to the constructor with
 * the same parameter order.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.member;

import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPageVM_Factory implements Factory<MemberPageVM> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<OldCustomerDetailService> oldCustomerDetailServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public MemberPageVM_Factory(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<OldCustomerDetailService> oldCustomerDetailServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.oldCustomerDetailServiceProvider = oldCustomerDetailServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public MemberPageVM get() {
    // Arguments are evaluated left to right, so if the authentication provider throws, the other
    // two providers are never called.
    return newMemberPageVM(
        authenticationServiceProvider.get(),
        oldCustomerDetailServiceProvider.get(),
        configurationManagerProvider.get());
  }

  public static MemberPageVM_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<OldCustomerDetailService> oldCustomerDetailServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new MemberPageVM_Factory(authenticationServiceProvider, oldCustomerDetailServiceProvider,
        configurationManagerProvider);
  }

  public static MemberPageVM newMemberPageVM(
      AuthenticationService authenticationService,
      OldCustomerDetailService oldCustomerDetailService,
      ConfigurationManager configurationManager) {
    // Always a new object; no instance is kept between calls.
    return new MemberPageVM(
        authenticationService, oldCustomerDetailService, configurationManager);
  }
}
