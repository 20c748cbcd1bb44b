/*
 * Fills every injected field of a ReservationListFragment for Dagger. injectMembers first sets the
 * base-class members through InjectedFragment_MembersInjector, a system locator and an
 * ApplicationDisplayFactory, and then sets this class's own two locator fields through the static
 * methods below. Each of the four values comes from its own provider, called once per
 * injectMembers call. create builds the same injector as the constructor.
 */
package com.zalvadex.mobile.android.driver.fragment;

import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationListFragment_MembersInjector implements MembersInjector<ReservationListFragment> {
    private final javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;
    private final javax.inject.Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;
    /**
     * This is a second provider of the same type, kept apart from the first one. The first feeds
     * the base class's injector; this one feeds the fragment's own systemServiceLocator field.
     */
    private final javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2;
    private final javax.inject.Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

    public ReservationListFragment_MembersInjector(javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, javax.inject.Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider, javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2, javax.inject.Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
        this.systemServiceLocatorProvider = systemServiceLocatorProvider;
        this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
        this.systemServiceLocatorProvider2 = systemServiceLocatorProvider2;
        this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    }

    @Override
    public void injectMembers(ReservationListFragment instance) {
        // Base-class fields are set before the subclass's, in this order.
        InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
        InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
        // This writes ReservationListFragment's own systemServiceLocator field, which the
        // fragment's event handler and dialogs read.
        injectSystemServiceLocator(instance, systemServiceLocatorProvider2.get());
        injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    }

    public static MembersInjector<ReservationListFragment> create(javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider, javax.inject.Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider, javax.inject.Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2, javax.inject.Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider) {
        return new ReservationListFragment_MembersInjector(systemServiceLocatorProvider, applicationDisplayFactoryProvider, systemServiceLocatorProvider2, applicationServiceLocatorProvider);
    }

    public static void injectApplicationServiceLocator(ReservationListFragment instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
        // This is a direct field write, so the field must stay non-private and in this package.
        instance.applicationServiceLocator = applicationServiceLocator;
    }

    public static void injectSystemServiceLocator(ReservationListFragment instance, AndroidSystemServiceLocator systemServiceLocator) {
        instance.systemServiceLocator = systemServiceLocator;
    }
}
