/*
 * Injects a FavouriteStationsPageFragment with a FavouriteStationsRecyclerAdapter and a view-model
 * factory. injectMembers resolves the adapter provider first and the factory provider second. It
 * passes each value to a static setter that writes it straight into the fragment's field.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.favourite;

import com.zalvadex.mobile.android.driver.config.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteStationsPageFragment_MembersInjector implements MembersInjector<FavouriteStationsPageFragment> {
  @Override
  public void injectMembers(FavouriteStationsPageFragment instance) {
    // The adapter provider is asked again on each injectMembers call, so injecting the same
    // fragment twice may give it a different adapter object, depending on how the provider is
    // scoped.
    injectAdapter(instance, adapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<FavouriteStationsRecyclerAdapter> adapterProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FavouriteStationsPageFragment_MembersInjector(
      Provider<FavouriteStationsRecyclerAdapter> adapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectAdapter(FavouriteStationsPageFragment favouriteStationsPageFragment,
      FavouriteStationsRecyclerAdapter favouriteStationsRecyclerAdapter) {
    // The adapter goes into the field favouriteStationsRecyclerAdapter and replaces any adapter
    // already there.
    favouriteStationsPageFragment.favouriteStationsRecyclerAdapter = favouriteStationsRecyclerAdapter;
  }

  public static void injectViewModelFactory(
      FavouriteStationsPageFragment favouriteStationsPageFragment,
      ViewModelFactory viewModelFactory) {
    favouriteStationsPageFragment.viewModelFactory = viewModelFactory;
  }
}
