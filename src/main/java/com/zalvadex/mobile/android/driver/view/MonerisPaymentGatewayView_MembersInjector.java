/*
 * Fills the two injected service locator fields of MonerisPaymentGatewayView using Dagger
 * providers. injectMembers pulls one instance from each provider per call and hands it to the
 * static setters, which write the package-visible fields directly. Both fields must be set before
 * the view fetches a token or finishes loading a page, since those paths read them.
 */
package com.zalvadex.mobile.android.driver.view;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonerisPaymentGatewayView_MembersInjector implements MembersInjector<MonerisPaymentGatewayView> {
    private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;
    private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

    public MonerisPaymentGatewayView_MembersInjector(Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
                                                     Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider
    ) {
        this.systemServiceLocatorProvider = systemServiceLocatorProvider;
        this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
    }

    @Override
    public void injectMembers(MonerisPaymentGatewayView instance) {
        injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
        injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
    }

    /**
     * Factory used in place of the constructor; it only wraps the two providers.
     */
    public static MembersInjector<MonerisPaymentGatewayView> create(Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
                                                                    Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider
                                                                    ) {
        return new MonerisPaymentGatewayView_MembersInjector(systemServiceLocatorProvider, applicationServiceLocatorProvider);
    }

    public static void injectApplicationServiceLocator(MonerisPaymentGatewayView instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
        instance.applicationServiceLocator = applicationServiceLocator;
    }

    public static void injectSystemServiceLocator(MonerisPaymentGatewayView instance, AndroidSystemServiceLocator systemServiceLocator) {
        instance.systemServiceLocator = systemServiceLocator;
    }
}
