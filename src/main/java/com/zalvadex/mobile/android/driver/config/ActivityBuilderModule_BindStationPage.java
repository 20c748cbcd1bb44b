/*
 * Declares the activity-scoped Dagger Android subcomponent and factory for StationPageActivity.
 */
package com.zalvadex.mobile.android.driver.config;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilderModule_BindStationPage {
  private ActivityBuilderModule_BindStationPage() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StationPageActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface StationPageActivitySubcomponent extends AndroidInjector<StationPageActivity> {
    /**
     * Fills the activity's injectable members from this subcomponent's graph; it is called with
     * the activity being created.
     */
    @Override
    void inject(StationPageActivity instance);

    interface Factory extends AndroidInjector.Factory<StationPageActivity> {
      @Override
      AndroidInjector<StationPageActivity> create(StationPageActivity instance);
    }
  }
}
