/*
 * Dagger Android subcomponent, under @FragmentScope, that injects the members of a
 * StationSocketsPageFragment.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.android.driver.config.FragmentScope;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent extends AndroidInjector<StationSocketsPageFragment> {
   /**
    * dagger.android calls this factory with each fragment instance to build its injector.
    */
   public interface Factory extends AndroidInjector.Factory<StationSocketsPageFragment> {

   }
}
