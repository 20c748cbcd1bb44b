/*
 * Dagger members injector for DPLinker: injectMembers takes a locator from the provider on every
 * call and assigns it to the package-private serviceLocator field. The static injectServiceLocator
 * lets components assign a locator directly, and it must sit in DPLinker's package to reach that
 * field.
 */
package com.zalvadex.mobile.android.core.utils;

import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DPLinker_MembersInjector implements MembersInjector<DPLinker> {
    private final Provider<AndroidDriverApplicationServiceLocator> serviceLocatorProvider;

    public DPLinker_MembersInjector(Provider<AndroidDriverApplicationServiceLocator> serviceLocatorProvider) {
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    @Override
    public void injectMembers(DPLinker instance) {
        injectServiceLocator(instance, serviceLocatorProvider.get());
    }

    public static void injectServiceLocator(DPLinker instance, AndroidDriverApplicationServiceLocator serviceLocator) {
        instance.serviceLocator = serviceLocator;
    }
}
