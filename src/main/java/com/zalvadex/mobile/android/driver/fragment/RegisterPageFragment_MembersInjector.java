/*
 * Fills the two service-locator fields of a RegisterPageFragment for Dagger. injectMembers asks
 * each provider for a value and passes it to the matching static inject method, which writes the
 * fragment's field directly. The system locator is set first, then the application locator. create
 * builds the same injector as the constructor. The static methods can also be called on their own
 * with values that are already resolved.
 */
package com.zalvadex.mobile.android.driver.fragment;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPageFragment_MembersInjector implements MembersInjector<RegisterPageFragment> {
    private final javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;
    private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

    public RegisterPageFragment_MembersInjector(javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
        this.systemServiceLocatorProvider = systemServiceLocatorProvider;
        this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    }

    @Override
    public void injectMembers(RegisterPageFragment instance) {
        // get() is called again on every injectMembers call, so each fragment gets whatever its
        // provider returns at that moment; the provider's scoping decides whether that is a shared
        // instance.
        injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
        injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    }

    public static MembersInjector<RegisterPageFragment> create(javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, javax.inject.Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
        return new RegisterPageFragment_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
    }

    public static void injectApplicationServiceLocator(RegisterPageFragment instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
        // This is a plain field write, so the fragment's field must be non-private and in this
        // package; nothing here checks for null.
        instance.applicationServiceLocator = applicationServiceLocator;
    }

    public static void injectSystemServiceLocator(RegisterPageFragment instance, AndroidSystemServiceLocator systemServiceLocator) {
        instance.systemServiceLocator = systemServiceLocator;
    }
}
