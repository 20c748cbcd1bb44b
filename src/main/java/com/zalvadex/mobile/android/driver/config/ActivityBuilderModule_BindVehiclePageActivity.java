/*
 * Declares the Dagger Android subcomponent and factory that inject VehiclePageActivity within
 * @ActivityScope.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_BindVehiclePageActivity {
  private ActivityBuilderModule_BindVehiclePageActivity() {
  }

  /**
   * Binds the typed Factory as an AndroidInjector.Factory so the injector can be found by the
   * activity's class.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VehiclePageActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface VehiclePageActivitySubcomponent extends AndroidInjector<VehiclePageActivity> {
    @Override
    void inject(VehiclePageActivity instance);

    interface Factory extends AndroidInjector.Factory<VehiclePageActivity> {
      @Override
      AndroidInjector<VehiclePageActivity> create(VehiclePageActivity instance);
    }
  }
}
