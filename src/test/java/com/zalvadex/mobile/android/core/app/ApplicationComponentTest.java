/*
 * Checks the dependency graph of the real ZalvadexApplication. After onCreate, the config module's
 * application and system locators hold their services and the application's injector exists. A
 * SplashActivity is then injected by hand through the static app component. The test checks that
 * the screen got the very same locator instances, and that the SplashVM from its view model
 * factory holds the same initialLoadingService.
 */
package com.zalvadex.mobile.android.core.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ZalvadexApplication.onCreate builds the component, and a screen gets the services it built. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest {

    @Test
    public void splashScreenGetsTheServicesTheComponentBuilt() {
        // The cast relies on no @Config application override, so Robolectric creates the
        // manifest's application class.
        ZalvadexApplication app = (ZalvadexApplication) RuntimeEnvironment.getApplication();
        ConfigModule configModule = ZalvadexApplication.getConfigModule(app);
        AndroidDriverApplicationServiceLocator applicationLocator = configModule.getApplicationServiceLocator();
        AndroidSystemServiceLocator systemLocator = configModule.getSystemServiceLocator();

        // onCreate injected both locators and the application's dispatching injector
        assertNotNull(app.androidInjector());
        assertNotNull(applicationLocator.initialLoadingService);
        assertNotNull(systemLocator.getApiService());

        // get() without create(), so the activity's own onCreate does not run and the next line is
        // its only injection.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        ZalvadexApplication.getAppComponent().injectSplashActivity(splash);

        // assertSame checks identity: one locator object shared, not an equal copy.
        assertSame(applicationLocator, splash.applicationServiceLocator);
        assertSame(systemLocator, splash.systemServiceLocator);
        // the view model built by the screen's factory shares the component's singleton
        SplashVM splashVM = splash.getViewModelFactory().create(SplashVM.class);
        assertSame(applicationLocator.initialLoadingService, splashVM.initialLoadingService);
    }
}
