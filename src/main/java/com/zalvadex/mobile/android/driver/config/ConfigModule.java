/*
 * Creates and holds the two service locators for the app: an AndroidSystemServiceLocator built
 * from the Application, and an AndroidDriverApplicationServiceLocator wrapped around it. Other
 * methods switch navigator registration and the web socket service through those locators, and the
 * @Singleton methods expose the same instances to the graph.
 */
package com.zalvadex.mobile.android.driver.config;

import android.app.Application;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import javax.inject.Singleton;

import net.engio.mbassy.bus.MBassador;

public class ConfigModule {

    /**
     * The Application is kept so setupServiceLocators can rebuild both locators later.
     */
    private final Application context;
    private AndroidSystemServiceLocator systemServiceLocator;
    private AndroidDriverApplicationServiceLocator applicationServiceLocator;

    public ConfigModule(Application application) {
        this.context = application;
        // Building the locators in the constructor means the getters below return non-null values
        // unless a locator constructor fails.
        setupServiceLocators();
    }

    public void disableNavigator() {
        // The null check skips the call if setup has not produced a locator.
        if (this.applicationServiceLocator != null) {
            this.applicationServiceLocator.unregisterNavigatorService();
        }
    }

    public void enableNavigator() {
        if (this.applicationServiceLocator != null) {
            this.applicationServiceLocator.registerNavigatorService();
        }
    }

    /**
     * Reaches the web socket service through the system locator and sets its enabled flag; with no
     * locator it does nothing.
     */
    public void setWbSocketEnabled(boolean enabled) {
        if (this.systemServiceLocator != null) {
            this.systemServiceLocator.getWebSocketService().setEnabled(enabled);
        }
    }

    /**
     * Order matters: the application locator takes the system locator, so the system one is built
     * first. Calling this again replaces both, and holders of the old instances keep them.
     */
    public void setupServiceLocators() {
        this.systemServiceLocator = new AndroidSystemServiceLocator(this.context);
        this.applicationServiceLocator = new AndroidDriverApplicationServiceLocator(this.systemServiceLocator);
    }

    public AndroidDriverApplicationServiceLocator getApplicationServiceLocator() {
        return applicationServiceLocator;
    }

    /**
     * Returns a raw MBassador with no null guard, so it relies on the constructor having set
     * systemServiceLocator.
     */
    public MBassador getEventService() {
        return systemServiceLocator.getEventService();
    }

    public AndroidSystemServiceLocator getSystemServiceLocator() {
        return systemServiceLocator;
    }

    /**
     * Returns the instance this module already holds, so the graph shares the locator created in
     * setupServiceLocators.
     */
    @Singleton
    AndroidDriverApplicationServiceLocator provideAndroidDriverApplicationServiceLocator() {
        return applicationServiceLocator;
    }

    @Singleton
    AndroidSystemServiceLocator provideAndroidSystemServiceLocator() {
        return this.systemServiceLocator;
    }
}
