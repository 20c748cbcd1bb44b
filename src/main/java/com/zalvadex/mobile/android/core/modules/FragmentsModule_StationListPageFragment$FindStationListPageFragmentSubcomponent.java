/*
 * Dagger Android subcomponent, under @FragmentScope, that injects the members of a
 * FindStationListPageFragment.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.android.driver.config.FragmentScope;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationListPageFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent extends AndroidInjector<FindStationListPageFragment> {
   /**
    * dagger.android calls this factory with each fragment instance to build its injector.
    */
   public interface Factory extends AndroidInjector.Factory<FindStationListPageFragment> {

   }
}
