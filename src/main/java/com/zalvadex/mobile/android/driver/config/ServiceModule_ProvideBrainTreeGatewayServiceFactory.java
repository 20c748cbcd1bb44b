/*
 * Provides BrainTreeGatewayService by gathering an Android Context, an ApiService and a members
 * injector for that type, then calling ServiceModule.provideBrainTreeGatewayService. The instance
 * get() used by the injector and the static provideBrainTreeGatewayService both end in one module
 * call, so any change to how the service is built belongs in the module, not here. No event bus is
 * part of this build. Each get() looks up all three providers afresh, and nothing is cached.
 */
package com.zalvadex.mobile.android.driver.config;

import android.content.Context;

import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.core.service.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideBrainTreeGatewayServiceFactory implements Factory<BrainTreeGatewayService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MembersInjector<BrainTreeGatewayService>> membersInjectorProvider;

  public ServiceModule_ProvideBrainTreeGatewayServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<BrainTreeGatewayService>> membersInjectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public BrainTreeGatewayService get() {
    // The three providers resolve in the order context, ApiService, injector; neither create() nor
    // the constructor checks for null, so a null provider surfaces only here, as a
    // NullPointerException.
    return provideBrainTreeGatewayService(module, contextProvider.get(), apiServiceProvider.get(), membersInjectorProvider.get());
  }

  public static ServiceModule_ProvideBrainTreeGatewayServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<MembersInjector<BrainTreeGatewayService>> membersInjectorProvider) {
    return new ServiceModule_ProvideBrainTreeGatewayServiceFactory(module, contextProvider, apiServiceProvider, membersInjectorProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. The injector is handed to the
   * module, not applied here, and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static BrainTreeGatewayService provideBrainTreeGatewayService(ServiceModule module,
      Context context, ApiService apiService,
      MembersInjector<BrainTreeGatewayService> membersInjector) {
    return Preconditions.checkNotNullFromProvides(module.provideBrainTreeGatewayService(context, apiService, membersInjector));
  }
}
