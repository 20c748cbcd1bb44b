/*
 * Fills the injectable members of a ResetPasswordActivity from six providers. The constructor and
 * the static create factory only store the providers; injectMembers then calls get on each one and
 * assigns the result. The first four values go through InjectedActivity_MembersInjector, which
 * sets the members belonging to the base activity type. The last two go through the static helpers
 * below, which set the applicationServiceLocator and systemServiceLocator fields that
 * ResetPasswordActivity declares itself.
 */
package com.zalvadex.mobile.android.driver.activity;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {

    /**
     * Supplies the locator for the base activity's member; applicationServiceLocatorProvider2
     * supplies the same type for the field ResetPasswordActivity declares.
     */
    private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider;

    private final Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider;

    /**
     * A second provider of an already used type, kept apart because the base type and the activity
     * each have their own member to fill.
     */
    private final Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2;

    private final Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2;

    public ResetPasswordActivity_MembersInjector(
            Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
            Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
            Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2,
            Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2) {
        this.applicationServiceLocatorProvider = applicationServiceLocatorProvider;
        this.applicationDisplayFactoryProvider = applicationDisplayFactoryProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.systemServiceLocatorProvider = systemServiceLocatorProvider;
        this.applicationServiceLocatorProvider2 = applicationServiceLocatorProvider2;
        this.systemServiceLocatorProvider2 = systemServiceLocatorProvider2;
    }

    /**
     * Takes the same argument order as the constructor. Two pairs of arguments share a type, so a
     * swapped pair would still compile.
     */
    public static MembersInjector<ResetPasswordActivity> create(
            Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider,
            Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider,
            Provider<AndroidDriverApplicationServiceLocator> applicationServiceLocatorProvider2,
            Provider<AndroidSystemServiceLocator> systemServiceLocatorProvider2) {
        return new ResetPasswordActivity_MembersInjector(
                applicationServiceLocatorProvider,
                applicationDisplayFactoryProvider,
                androidInjectorProvider,
                systemServiceLocatorProvider,
                applicationServiceLocatorProvider2,
                systemServiceLocatorProvider2);
    }

    /**
     * Each provider's get runs once per call, so an unscoped provider may give the base member and
     * the activity's own field two different instances. The activity's own fields are set last.
     */
    @Override
    public void injectMembers(ResetPasswordActivity instance) {
        InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, applicationServiceLocatorProvider.get());
        InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
        InjectedActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, systemServiceLocatorProvider.get());
        injectApplicationServiceLocator(instance, applicationServiceLocatorProvider2.get());
        injectSystemServiceLocator(instance, systemServiceLocatorProvider2.get());
    }

    /**
     * Assigns the protected field directly, which works only because this class sits in the same
     * package as ResetPasswordActivity.
     */
    public static void injectApplicationServiceLocator(ResetPasswordActivity instance, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
        instance.applicationServiceLocator = applicationServiceLocator;
    }

    public static void injectSystemServiceLocator(ResetPasswordActivity instance, AndroidSystemServiceLocator systemServiceLocator) {
        instance.systemServiceLocator = systemServiceLocator;
    }
}
