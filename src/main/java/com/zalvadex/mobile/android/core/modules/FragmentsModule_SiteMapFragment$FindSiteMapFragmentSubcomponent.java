/*
 * Dagger Android subcomponent, under @FragmentScope, that injects the members of a
 * FindSiteMapFragment.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.android.driver.config.FragmentScope;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteMapFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent extends AndroidInjector<FindSiteMapFragment> {
   /**
    * dagger.android calls this factory with each fragment instance to build its injector.
    */
   public interface Factory extends AndroidInjector.Factory<FindSiteMapFragment> {

   }
}
