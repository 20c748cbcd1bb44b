package com.zalvadex.mobile.android.driver.config;

import dagger.android.AndroidInjector;

/**
 * Holds only an abstract binding. The private constructor keeps the class from being instantiated.
 */
public abstract class ActivityBuilderModule_BindVehiclePageActivity {
  private ActivityBuilderModule_BindVehiclePageActivity() {
  }

  /**
   * Exposes the subcomponent's factory as an injector factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VehiclePageActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface VehiclePageActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
