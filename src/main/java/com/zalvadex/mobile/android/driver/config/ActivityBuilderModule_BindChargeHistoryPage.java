package com.zalvadex.mobile.android.driver.config;

import dagger.android.AndroidInjector;

/**
 * Holds only an abstract binding. The private constructor keeps the class from being instantiated.
 */
public abstract class ActivityBuilderModule_BindChargeHistoryPage {
  private ActivityBuilderModule_BindChargeHistoryPage() {
  }

  /**
   * Exposes the subcomponent's factory as an injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChargeHistoryPageActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface ChargeHistoryPageActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
