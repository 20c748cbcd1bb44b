/*
 * Sets the injected fields of a QueueActivity from five providers. injectMembers first hands the
 * base class its application locator, display factory, Android injector and system locator through
 * InjectedActivity_MembersInjector, then sets the activity's queueService field. Each provider is
 * asked once per call, in statement order. create builds an instance with the same argument order
 * as the constructor.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.driver.core.service.QueueService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QueueActivity_MembersInjector implements MembersInjector<QueueActivity> {
  private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

  private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

  /**
   * Supplies the QueueService that injectQueueService stores on the activity.
   */
  private final Provider<QueueService> queueServiceProvider;

  public QueueActivity_MembersInjector(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<QueueService> queueServiceProvider) {
    this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.systemServiceLocatorProvider = systemServiceLocatorProvider;
    this.queueServiceProvider = queueServiceProvider;
  }

  @Override
  public void injectMembers(QueueActivity instance) {
    InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
    InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
    // Runs after the base-class setters, so the base fields are already in place when queueService
    // is set.
    injectQueueService(instance, queueServiceProvider.get());
  }

  public static MembersInjector<QueueActivity> create(
      Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
      Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
      Provider<QueueService> queueServiceProvider) {
    return new QueueActivity_MembersInjector(applicationServiceLocatorProvider, applicationDisplayFactoryProvider, androidInjectorProvider, systemServiceLocatorProvider, queueServiceProvider);
  }

  /**
   * Assigns the field directly, so QueueActivity's queueService must not be private; it can also
   * be called on its own to set just that field.
   */
  public static void injectQueueService(QueueActivity instance, QueueService queueService) {
    instance.queueService = queueService;
  }
}
