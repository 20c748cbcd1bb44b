/*
 * Wraps a single UserRequestedEventService provider. Each get() returns a new NotificationsPageVM
 * built around whatever service the provider hands out at that moment.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.notifications;

import com.zalvadex.mobile.driver.core.service.UserRequestedEventService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPageVM_Factory implements Factory<NotificationsPageVM> {
  private final Provider<UserRequestedEventService> userRequestedEventServiceProvider;

  public NotificationsPageVM_Factory(
      Provider<UserRequestedEventService> userRequestedEventServiceProvider) {
    this.userRequestedEventServiceProvider = userRequestedEventServiceProvider;
  }

  @Override
  public NotificationsPageVM get() {
    // The provider is resolved on each call, not at construction, so a service bound after the
    // factory was built is still picked up.
    return newNotificationsPageVM(
        userRequestedEventServiceProvider.get());
  }

  public static NotificationsPageVM_Factory create(
      Provider<UserRequestedEventService> userRequestedEventServiceProvider) {
    return new NotificationsPageVM_Factory(userRequestedEventServiceProvider);
  }

  public static NotificationsPageVM newNotificationsPageVM(
      UserRequestedEventService userRequestedEventService) {
    return new NotificationsPageVM(userRequestedEventService);
  }
}
