package com.zalvadex.mobile.android.core.app;

import androidx.lifecycle.ViewModel;
import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.NetworkModule;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindBillingTransactionsActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargeHistoryPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargingTransactionDetails;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindStationPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindVehiclePageActivity;
import com.zalvadex.mobile.android.driver.config.BaseModule;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.android.driver.config.ServiceModule;
import com.zalvadex.mobile.android.driver.config.VehicleModule;
import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationDetailsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationPeakTimePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the application component and the per-screen subcomponents. The raw Provider casts in the
 * view-model maps are unchecked, so the warning is suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerZalvadexApplication_ApplicationComponent {
  /**
   * Collects module instances for the application component. Only configModule and baseModule must
   * be supplied; the other three fall back to default instances in build().
   */
  public static final class Builder {
    private BaseModule baseModule;

    private ConfigModule configModule;

    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private VehicleModule vehicleModule;

    /**
     * Private, so instances can only be created from inside this outer class.
     */
    private Builder() {
    }

    /**
     * A null module fails here with a NullPointerException rather than later inside the component.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Every module is non-null once this returns; a missing required module stops the build with
     * an exception instead of producing a half-wired component.
     */
    public ZalvadexApplication.ApplicationComponent build() {
      // configModule has no default, so build() throws IllegalStateException when it was never
      // set.
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      // serviceModule, vehicleModule and networkModule have no setters on this builder, so these
      // defaults are always the instances used.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Like configModule, baseModule must be set explicitly; there is no fallback instance.
      Preconditions.checkBuilderRequirement(baseModule, BaseModule.class);
      if (vehicleModule == null) {
        this.vehicleModule = new VehicleModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The argument order is config, service, base, vehicle, network. Reordering it would hand
      // modules to the wrong parameters wherever two of them are interchangeable.
      return new ApplicationComponentImpl(configModule, serviceModule, baseModule, vehicleModule, networkModule);
    }
  }

  /**
   * Each create() call builds a fresh subcomponent for that one activity, so nothing is shared
   * between two activity instances beyond the application component.
   */
  private static final class ChargingTransactionDetailsActivitySubcomponentFactory implements ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent create(
        ChargingTransactionDetailsActivity activity) {
      // Rejects a null activity up front instead of failing during injection.
      Preconditions.checkNotNull(activity);
      return new ChargingTransactionDetailsActivitySubcomponentImpl(applicationComponent, activity);
    }

    private ChargingTransactionDetailsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  private static final class ChargeHistoryPageActivitySubcomponentFactory implements ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent create(
        ChargeHistoryPageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChargeHistoryPageActivitySubcomponentImpl(applicationComponent, activity);
    }

    private ChargeHistoryPageActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Same pattern as the other factories: one new StationPageActivitySubcomponentImpl per activity,
   * and a null activity throws.
   */
  private static final class StationPageActivitySubcomponentFactory implements ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent create(
        StationPageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StationPageActivitySubcomponentImpl(applicationComponent, activity);
    }

    private StationPageActivitySubcomponentFactory(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Per-activity graph for the charge history screen. Its view-model map adds ChargeHistoryPageVM
   * to the eleven shared entries.
   */
  private static final class ChargeHistoryPageActivitySubcomponentImpl implements ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final ChargeHistoryPageActivitySubcomponentImpl self = this;

    private Provider<ChargeHistoryPageVM> chargeHistoryPageVmProvider;

    @Override
    public void inject(ChargeHistoryPageActivity chargeHistoryPageActivity) {
      injectActivity(chargeHistoryPageActivity);
    }

    /**
     * Returns a new adapter on every call, reading both services from the application providers at
     * that moment.
     */
    private ChargeHistoryRecyclerAdapter createChargeHistoryRecyclerAdapter() {
      return new ChargeHistoryRecyclerAdapter((CustomerBillingAccountService) appComponent.customerBillingAccountService.get(), (ConfigurationManager) appComponent.configurationManager.get());
    }

    /**
     * The size hint of 12 matches the twelve put calls. Adding or removing a view model should
     * keep the hint in step. The raw casts widen Provider<SomeVM> to Provider<ViewModel> so the
     * entries fit one map type.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) appComponent.memberPageVM).put(SplashVM.class, (Provider) appComponent.splashVM).put(AboutPageVM.class, (Provider) appComponent.aboutPageVM).put(LoginPageVM.class, (Provider) appComponent.loginPageVM).put(NotificationsPageVM.class, (Provider) appComponent.notificationsPageVM).put(HomePageVM.class, (Provider) appComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, (Provider) appComponent.nearestStationVM).put(BillingTransactionVM.class, (Provider) appComponent.billingTransactionVM).put(VehiclePageVM.class, (Provider) appComponent.vehiclePageVM).put(ReportIssueVM.class, (Provider) appComponent.reportIssueVM).put(ChargeHistoryPageVM.class, (Provider) chargeHistoryPageVmProvider).build();
    }

    /**
     * A new map and factory are built on each call rather than cached in this subcomponent.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }

  /**
   * Per-activity graph for the station page. It owns the StationPageVM provider so that one is not
   * shared through the application component.
   */
  private static final class StationPageActivitySubcomponentImpl implements ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponent;

    private final StationPageActivitySubcomponentImpl self = this;

    /**
     * Set once in initialize() during construction; viewModelMap() reads it, so it must be
     * assigned before any injection happens.
     */
    private Provider<StationPageVM> stationPageVmProvider;

    private StationPageActivitySubcomponentImpl(ApplicationComponentImpl applicationComponent,
        StationPageActivity activity) {
      this.applicationComponent = applicationComponent;

      // Must run before inject() is called. Otherwise the StationPageVM entry in the view-model
      // map would be built from an unset provider.
      initialize(activity);

    }

    @Override
    public void inject(StationPageActivity stationPageActivity) {
      injectStationPageActivity(stationPageActivity);
    }

    /**
     * Builds the subcomponent's own bindings from the application-level providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final StationPageActivity activity) {
      // The factory receives providers, not instances, so each StationPageVM it makes fetches
      // these services when it is created rather than when this line runs.
      this.stationPageVmProvider = StationPageVM_Factory.create(applicationComponent.stationServiceImpl, applicationComponent.webSocketService, applicationComponent.configurationManager, applicationComponent.favouriteStationService, applicationComponent.eventBus);
    }

    /**
     * Superclass members from InjectedActivity are set first, then StationPageActivity's own. The
     * instance is returned so callers can chain.
     */
    private StationPageActivity injectStationPageActivity(StationPageActivity instance) {
      // The application providers are typed loosely, so each get() result is cast to the field
      // type the injector expects.
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) applicationComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponent.applicationDisplayFactory.get());
      // Creates a new dispatching injector for this activity, so fragments hosted by it can
      // request their own subcomponents.
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, applicationComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponent.androidSystemServiceLocator.get());
      StationPageActivity_MembersInjector.injectConfigurationManager(instance, (ConfigurationManager) applicationComponent.configurationManager.get());
      StationPageActivity_MembersInjector.injectAuthenticationService(instance, (AuthenticationService) applicationComponent.authenticationService.get());
      // Each activity gets a ViewModelFactory whose map includes this subcomponent's StationPageVM
      // provider.
      StationPageActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Same eleven shared entries as the other activity maps, plus StationPageVM as the twelfth,
     * which keeps the size hint at 12. SmartChargingDefaultPageViewModel uses its factory's shared
     * instance instead of an application-level field.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) applicationComponent.memberPageVM).put(SplashVM.class, (Provider) applicationComponent.splashVM).put(AboutPageVM.class, (Provider) applicationComponent.aboutPageVM).put(LoginPageVM.class, (Provider) applicationComponent.loginPageVM).put(NotificationsPageVM.class, (Provider) applicationComponent.notificationsPageVM).put(HomePageVM.class, (Provider) applicationComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, (Provider) applicationComponent.nearestStationVM).put(BillingTransactionVM.class, (Provider) applicationComponent.billingTransactionVM).put(VehiclePageVM.class, (Provider) applicationComponent.vehiclePageVM).put(ReportIssueVM.class, (Provider) applicationComponent.reportIssueVM).put(StationPageVM.class, (Provider) stationPageVmProvider).build();
    }

    /**
     * Rebuilt on every call, so repeated injection yields distinct factories backed by the same
     * providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }

  /**
   * Fragment factories follow the activity pattern: a null fragment throws, and each create()
   * returns a new subcomponent bound to that fragment.
   */
  private static final class FavouriteStationsPageFragmentSubcomponentFactory implements FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent create(
        FavouriteStationsPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FavouriteStationsPageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private FavouriteStationsPageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per station details fragment; a null fragment throws.
   */
  private static final class StationDetailsPageFragmentSubcomponentFactory implements FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent create(
        StationDetailsPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StationDetailsPageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private StationDetailsPageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per peak-time fragment; a null fragment throws.
   */
  private static final class StationPeakTimePageFragmentSubcomponentFactory implements FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent create(
        StationPeakTimePageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StationPeakTimePageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private StationPeakTimePageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per sockets fragment; a null fragment throws.
   */
  private static final class StationSocketsPageFragmentSubcomponentFactory implements FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent create(
        StationSocketsPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StationSocketsPageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private StationSocketsPageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per site map fragment; a null fragment throws.
   */
  private static final class FindSiteMapFragmentSubcomponentFactory implements FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent create(
        FindSiteMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FindSiteMapFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private FindSiteMapFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per station map fragment; a null fragment throws.
   */
  private static final class FindStationMapFragmentSubcomponentFactory implements FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent create(
        FindStationMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FindStationMapFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private FindStationMapFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per recently visited fragment; a null fragment throws.
   */
  private static final class RecentlyVisitedPageFragmentSubcomponentFactory implements FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent create(
        RecentlyVisitedPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentlyVisitedPageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private RecentlyVisitedPageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per station list fragment; a null fragment throws.
   */
  private static final class FindStationListPageFragmentSubcomponentFactory implements FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent create(
        FindStationListPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FindStationListPageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private FindStationListPageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * One new subcomponent per site list fragment; a null fragment throws.
   */
  private static final class FindSiteListPageFragmentSubcomponentFactory implements FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent create(
        FindSiteListPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FindSiteListPageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private FindSiteListPageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }
}
