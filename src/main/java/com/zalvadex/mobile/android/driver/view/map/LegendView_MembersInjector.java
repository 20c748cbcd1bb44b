/*
 * Fills a LegendView's two service-locator fields from providers. injectMembers takes one value
 * from each provider per call and passes it to the matching static setter, the application locator
 * first and then the system locator; create only wraps the constructor. The static setters write
 * the fields directly, so those fields must be visible within the package.
 */
package com.zalvadex.mobile.android.driver.view.map;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegendView_MembersInjector implements MembersInjector<LegendView> {
	private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

	private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

	public LegendView_MembersInjector(
			Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
			Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
		this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
		this.systemServiceLocatorProvider = systemServiceLocatorProvider;
	}

	@Override
	public void injectMembers(LegendView instance) {
		// get is called on every injection, so each view receives whatever the provider yields at
		// that moment rather than a value this injector holds.
		injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
		injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
	}

	public static MembersInjector<LegendView> create(
			Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
			Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider) {
		return new LegendView_MembersInjector(applicationServiceLocatorProvider, systemServiceLocatorProvider);
	}

	public static void injectApplicationServiceLocator(LegendView instance,
			AndroidDriverApplicationServiceLocator applicationServiceLocator) {
		instance.applicationServiceLocator = applicationServiceLocator;
	}

	public static void injectSystemServiceLocator(LegendView instance,
			AndroidSystemServiceLocator systemServiceLocator) {
		instance.systemServiceLocator = systemServiceLocator;
	}
}
