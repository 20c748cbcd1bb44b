/*
 * Creates SmartChargingDefaultPageViewModel objects, which need no dependencies. One shared
 * factory serves all callers, yet get still builds a new view model on each call.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging;

import dagger.internal.Factory;

public final class SmartChargingDefaultPageViewModel_Factory implements Factory<SmartChargingDefaultPageViewModel> {
  @Override
  public SmartChargingDefaultPageViewModel get() {
    return newInstance();
  }

  public static SmartChargingDefaultPageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmartChargingDefaultPageViewModel newInstance() {
    return new SmartChargingDefaultPageViewModel();
  }

  /**
   * The holder class makes the JVM create the single factory lazily and only once, on the first
   * call to create.
   */
  private static final class InstanceHolder {
    private static final SmartChargingDefaultPageViewModel_Factory INSTANCE = new SmartChargingDefaultPageViewModel_Factory();
  }
}
