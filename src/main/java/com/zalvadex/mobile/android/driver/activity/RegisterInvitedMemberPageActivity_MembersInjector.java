/*
 * Sets the @Inject fields of RegisterInvitedMemberPageActivity from Dagger providers.
 * injectMembers first fills the four fields declared by the InjectedActivity base class through
 * InjectedActivity_MembersInjector. It then fills this activity's own applicationServiceLocator
 * and systemServiceLocator from separate providers. So the base-class fields and the subclass
 * fields with the same names are set by different assignments, each with its own get call. The
 * static inject methods let one field be set alone.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterInvitedMemberPageActivity_MembersInjector
    implements MembersInjector<RegisterInvitedMemberPageActivity> {
  /**
   * Provider for the base-class applicationServiceLocator field.
   * applicationServiceLocatorProvider2 below feeds the field of the same name declared by the
   * activity itself.
   */
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provider for the base-class systemServiceLocator field. systemServiceLocatorProvider2 feeds
   * the activity's own field.
   */
  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  private final Provider<AndroidDriverApplicationServiceLocator>
      applicationServiceLocatorProvider2;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2;

  /**
   * The argument order matters: the first four go to base-class fields, the last two to the
   * activity's own fields.
   */
  public RegisterInvitedMemberPageActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.applicationServiceLocatorProvider2 = applicationServiceLocatorProvider2;
    this.systemServiceLocatorProvider2 = systemServiceLocatorProvider2;
  }

  @Override
  public void
      injectMembers(RegisterInvitedMemberPageActivity instance) {
    // Base-class fields come first, in the order the base injector defines them.
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    // These two set the fields declared in RegisterInvitedMemberPageActivity, which that
    // activity's code reads.
    injectApplicationServiceLocator(instance, applicationServiceLocatorProvider2.get());
    injectSystemServiceLocator(instance, systemServiceLocatorProvider2.get());
  }

  /**
   * Factory that passes the six providers to the constructor in the same order.
   */
  public static MembersInjector<RegisterInvitedMemberPageActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2) {
    return new RegisterInvitedMemberPageActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, applicationServiceLocatorProvider2, systemServiceLocatorProvider2);
  }

  /**
   * Writes the public field directly, which is why the field is not private.
   */
  public static void injectApplicationServiceLocator(
      RegisterInvitedMemberPageActivity instance,
      AndroidDriverApplicationServiceLocator applicationServiceLocator) {
    instance.applicationServiceLocator = applicationServiceLocator;
  }

  public static void injectSystemServiceLocator(
      RegisterInvitedMemberPageActivity instance,
      AndroidSystemServiceLocator systemServiceLocator) {
    instance.systemServiceLocator = systemServiceLocator;
  }
}
