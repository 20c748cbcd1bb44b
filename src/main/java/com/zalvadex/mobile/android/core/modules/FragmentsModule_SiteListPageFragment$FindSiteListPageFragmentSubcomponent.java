/*
 * Dagger Android subcomponent, under @FragmentScope, that injects the members of a
 * FindSiteListPageFragment.
 */
package com.zalvadex.mobile.android.core.modules;

import com.zalvadex.mobile.android.driver.config.FragmentScope;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteListPageFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent extends AndroidInjector<FindSiteListPageFragment> {
   /**
    * dagger.android calls this factory with each fragment instance to build its injector.
    */
   public interface Factory extends AndroidInjector.Factory<FindSiteListPageFragment> {

   }
}
