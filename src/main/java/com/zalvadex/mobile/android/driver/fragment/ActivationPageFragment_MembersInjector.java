/*
 * Fills the three injected fields of ActivationPageFragment from Dagger providers. The two
 * base-class fields are set through InjectedFragment_MembersInjector, and
 * applicationServiceLocator is assigned directly. Each injectMembers call asks every provider for
 * a value, so whether instances are shared depends on how those providers are scoped.
 */
package com.zalvadex.mobile.android.driver.fragment;

import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationPageFragment_MembersInjector implements MembersInjector<ActivationPageFragment>
{
    private final Provider<AndroidSystemServiceLocator>           systemServiceLocatorProvider;
    private final Provider<ApplicationDisplayFactory>             applicationDisplayFactoryProvider;
    private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;


    public ActivationPageFragment_MembersInjector(
            Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
            Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
            Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider
    )
    {
        this.systemServiceLocatorProvider = systemServiceLocatorProvider;
        this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
        this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    }


    @Override
    public void injectMembers(ActivationPageFragment instance)
    {
        // The base-class service locator and display factory are set before the fragment's own
        // locator, and all three are set before injectMembers returns.
        InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
        InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
        injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    }


    public static MembersInjector<ActivationPageFragment> create(
            Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
            Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
            Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider
    )
    {
        // Static factory equal to the constructor. It stores the providers and calls none of them
        // until injectMembers.
        return new ActivationPageFragment_MembersInjector(systemServiceLocatorProvider, applicationDisplayFactoryProvider, applicationServiceLocatorProvider);
    }


    /**
     * Writes the public field directly. Being static, it can be used without an injector instance.
     */
    public static void injectApplicationServiceLocator(ActivationPageFragment instance, AndroidDriverApplicationServiceLocator applicationServiceLocator)
    {
        instance.applicationServiceLocator = applicationServiceLocator;
    }
}
