/*
 * Holds a Provider for each of the three services that BrainTreeGatewayService declares for
 * injection. injectMembers takes one instance from each provider and writes it into the matching
 * package-private field, in the order authentication, configuration, registration. create builds
 * the same injector as the constructor. The static inject methods set a single field each, so
 * callers that already hold an instance can skip the providers.
 */
package com.zalvadex.mobile.android.paymentMethods.braintree;

import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrainTreeGatewayService_MembersInjector implements MembersInjector<BrainTreeGatewayService> {
    /**
     * Providers are stored rather than instances, so each injectMembers call asks them again and
     * gets whatever instance they supply at that time.
     */
    private final Provider<AuthenticationService> authenticationProvider;
    private final Provider<ConfigurationManager> configurationProvider;
    private final Provider<CustomerRegistrationService> customerRegistrationProvider;

    public BrainTreeGatewayService_MembersInjector(
            Provider<AuthenticationService> authenticationProvider, Provider<ConfigurationManager> configurationProvider, Provider<CustomerRegistrationService> customerRegistrationProvider) {
        this.authenticationProvider = authenticationProvider;
        this.configurationProvider = configurationProvider;
        this.customerRegistrationProvider = customerRegistrationProvider;
    }

    @Override
    public void injectMembers(BrainTreeGatewayService instance) {
        // All three fields are assigned in one pass; after this returns, startPayment can read
        // configurationManager and resolveThreeDsRequest can read the other two.
        injectAuthenticationService(instance, this.authenticationProvider.get());
        injectConfigurationManager(instance, this.configurationProvider.get());
        injectCustomerRegistrationService(instance, this.customerRegistrationProvider.get());
    }

    /**
     * Static factory equivalent to calling the constructor with the same three providers.
     */
    public static MembersInjector<BrainTreeGatewayService> create(Provider<AuthenticationService> authenticationProvider
            , Provider<ConfigurationManager> configurationProvider, Provider<CustomerRegistrationService> customerRegistrationProvider) {
        return new BrainTreeGatewayService_MembersInjector(authenticationProvider, configurationProvider, customerRegistrationProvider);

    }

    /**
     * Assigns the field directly; this works because the field is package-private and this class
     * shares the package.
     */
    public static void injectAuthenticationService(BrainTreeGatewayService instance, AuthenticationService authenticationService) {
        instance.authenticationService = authenticationService;
    }

    public static void injectConfigurationManager(BrainTreeGatewayService instance, ConfigurationManager configurationManager) {
        instance.configurationManager = configurationManager;
    }

    public static void injectCustomerRegistrationService(BrainTreeGatewayService instance, CustomerRegistrationService customerRegistrationService) {
        instance.customerRegistrationService = customerRegistrationService;
    }
}
