package com.zalvadex.mobile.android.core.app;

import androidx.lifecycle.ViewModel;
import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity;
import com.zalvadex.mobile.android.driver.activity.CardPageActivity;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.activity.MonerisPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.StatementPageActivity;
import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCurrencyPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterExternalPaymentPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.AbstractStationPagingAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.SitePagingAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.SitePagingAdapter_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.StationPagingAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.StationPagingAdapter_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteListPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteMapFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationListPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationMapFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteListVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteListVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteMapVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteMapVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationListVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationListVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationMapVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationMapVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentCustomerLandmarksRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.android.slider.fragment.VideoSliderPage;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.CardService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.OldBillingTransactionService;
import com.zalvadex.mobile.driver.core.service.StatementService;
import com.zalvadex.mobile.driver.core.service.StationChargeTransactionService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

/**
 * Holds the application-wide component and the per-fragment subcomponents below. Every
 * subcomponent keeps a reference to the one ApplicationComponentImpl that created it and draws its
 * shared services from that component's providers.
 */
public final class DaggerZalvadexApplication_ApplicationComponent {
  /**
   * Application-level component. Each public inject method only forwards to a private counterpart,
   * so the real field wiring for an activity or fragment lives in those counterparts.
   */
  private static final class ApplicationComponentImpl implements ZalvadexApplication.ApplicationComponent {
    private Provider<MembersInjector<CardService>> cardServiceMembersInjectorProvider;

    private Provider<MembersInjector<CustomerBillingAccountService>> customerBillingAccountServiceMembersInjectorProvider;

    private Provider<CardService> cardServiceProvider;

    private Provider<CustomerBillingAccountService> customerBillingAccountServiceProvider;

    private Provider<StatementService> statementServiceProvider;

    private Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesServiceProvider;

    private Provider<StationChargeTransactionService> stationChargeTransactionServiceProvider;

    private Provider<MembersInjector<CustomerRegistrationService>> customerRegistrationServiceMembersInjectorProvider;

    private Provider<OldBillingTransactionService> oldBillingTransactionServiceProvider;

    @Override
    public void injectCardPageActivity(CardPageActivity activity) {
      injectCardPageActivity2(activity);
    }

    @Override
    public void injectMonerisPaymentMethodPageActivity(MonerisPaymentMethodPageActivity activity) {
      injectMonerisPaymentMethodPageActivity2(activity);
    }

    @Override
    public void injectVideoSliderPage(VideoSliderPage fragment) {
      injectVideoSliderPage2(fragment);
    }

    @Override
    public void injectAndroidSystemServiceLocator(
        AndroidSystemServiceLocator androidSystemServiceLocator) {
      injectAndroidSystemServiceLocator2(androidSystemServiceLocator);
    }

    @Override
    public void injectRegisterCurrencyPageFragment(RegisterCurrencyPageFragment fragment) {
      injectRegisterCurrencyPageFragment2(fragment);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    /**
     * Builds a new factory and map on every call; callers that need one shared factory must keep
     * the returned instance themselves.
     */
    public ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    @Override
    public void injectStatementPageActivity(StatementPageActivity polymorphicActivity) {
      injectStatementPageActivity2(polymorphicActivity);
    }

    @Override
    public void injectRegisterExternalPaymentPageFragment(RegisterExternalPaymentPageFragment fragment) {
      injectRegisterExternalPaymentPageFragment2(fragment);
    }

    @Override
    public void injectAccountPageActivity(AccountPageActivity activity) {
      injectAccountPageActivity2(activity);
    }
  }

  /**
   * Subcomponent for one FindStationListPageFragment. It exists per fragment instance because the
   * fragment itself is bound as the adapter's click listener.
   */
  private static final class FindStationListPageFragmentSubcomponentImpl implements
      FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent {
    /**
     * Self-reference kept alongside the parent reference; nothing in this class reads it.
     */
    private final FindStationListPageFragmentSubcomponentImpl findStationListPageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<FindStationListPageFragment> arg0Provider;

    private Provider<StationPagingAdapter> stationPagingAdapterProvider;

    private Provider<AbstractStationPagingAdapter.OnStationItemClickListener<StationDto>> onStationItemClickListenerProvider;

    private Provider<FindStationListVM> findStationListVMProvider;

    private Provider<AbstractStationPagingAdapter<StationDto>> bindStationListPagingAdapterProvider;

    /**
     * The parent's providers are read once, in initialize, and stored in factories. They must
     * already be set when this constructor runs, or the factories capture null.
     */
    private FindStationListPageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FindStationListPageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    /**
     * Steps run in dependency order: the fragment provider must exist before the listener wraps
     * it, the listener before the adapter factory, and the adapter factory before its cached
     * wrapper.
     */
    private void initialize(final FindStationListPageFragment arg0) {
      // Not wrapped in DoubleCheck, so each get() on this provider builds a new FindStationListVM.
      this.findStationListVMProvider = FindStationListVM_Factory.create(applicationComponentImpl.stationInBoundsPagingServiceProvider, applicationComponentImpl.driverPreferencesServiceProvider);
      this.arg0Provider = InstanceFactory.create(arg0);
      // The fragment instance itself serves as the item click listener. The raw cast means the
      // compiler does not check that FindStationListPageFragment implements
      // OnStationItemClickListener<StationDto>; if it does not, the failure shows up only at run
      // time where the listener is used.
      this.onStationItemClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
      this.stationPagingAdapterProvider = StationPagingAdapter_Factory.create(onStationItemClickListenerProvider);
      // DoubleCheck caches the first adapter built, so repeated inject calls on this subcomponent
      // hand back the same StationPagingAdapter.
      this.bindStationListPagingAdapterProvider = DoubleCheck.provider((Provider) stationPagingAdapterProvider);
    }

    @Override
    public void inject(FindStationListPageFragment fragment) {
      injectStationListFragment(fragment);
    }

    /**
     * Fields declared in the InjectedFragment base are set before the fragment's own fields. A new
     * ViewModelFactory and map are built on each call, but the adapter is the cached one.
     */
    private FindStationListPageFragment injectStationListFragment(
        FindStationListPageFragment instance) {
      InjectedFragment_MembersInjector.injectAndroidSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.bindAndroidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.bindApplicationDisplayFactoryProvider.get());
      FindStationListPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      FindStationListPageFragment_MembersInjector.injectAdapter(instance, bindStationListPagingAdapterProvider.get());
      return instance;
    }

    /**
     * Twelve entries: the eleven view models shared with the application component plus
     * FindStationListVM, which only this subcomponent can supply. The 12 passed to newMapBuilder
     * is the expected size and should track the number of put calls. A factory from this map
     * cannot create the view models of the other find or recent pages.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The raw casts let providers of concrete view model types sit in a map typed
      // Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, applicationComponentImpl.memberPageVMProvider).put(SplashVM.class, applicationComponentImpl.splashVMProvider).put(AboutPageVM.class, applicationComponentImpl.aboutPageVMProvider).put(LoginPageVM.class, applicationComponentImpl.loginPageVMProvider).put(NotificationsPageVM.class, applicationComponentImpl.notificationsPageVMProvider).put(HomePageVM.class, applicationComponentImpl.homePageVMProvider).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, applicationComponentImpl.nearestStationVMProvider).put(BillingTransactionVM.class, applicationComponentImpl.billingTransactionVMProvider).put(VehiclePageVM.class, applicationComponentImpl.vehiclePageVMProvider).put(ReportIssueVM.class, applicationComponentImpl.reportIssueVMProvider).put(FindStationListVM.class, (Provider) findStationListVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Subcomponent for FindStationMapFragment. Unlike the list pages it binds no adapter, and the
   * fragment instance passed in is not used in the bindings.
   */
  private static final class FindStationMapFragmentSubcomponentImpl implements
      FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent {
    private final FindStationMapFragmentSubcomponentImpl findStationMapFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<FindStationMapVM> findStationMapVMProvider;

    private FindStationMapFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FindStationMapFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    private void initialize(final FindStationMapFragment arg0) {
      // Five parent providers are captured here; the view model provider is uncached, so each
      // get() creates a new FindStationMapVM.
      this.findStationMapVMProvider = FindStationMapVM_Factory.create(applicationComponentImpl.stationInBoundsServiceProvider, applicationComponentImpl.bindConfigurationManagerProvider, applicationComponentImpl.driverPreferencesServiceProvider, applicationComponentImpl.locationServiceProvider, applicationComponentImpl.eventBusProvider);
    }

    @Override
    public void inject(FindStationMapFragment fragment) {
      injectStationMapFragment(fragment);
    }

    /**
     * Base-class fields are injected first, then a freshly built ViewModelFactory.
     */
    private FindStationMapFragment injectStationMapFragment(FindStationMapFragment instance) {
      InjectedFragment_MembersInjector.injectAndroidSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.bindAndroidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.bindApplicationDisplayFactoryProvider.get());
      FindStationMapFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Same eleven shared entries as the other subcomponents, with FindStationMapVM as the twelfth;
     * the newMapBuilder size of 12 matches that count.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, applicationComponentImpl.memberPageVMProvider).put(SplashVM.class, applicationComponentImpl.splashVMProvider).put(AboutPageVM.class, applicationComponentImpl.aboutPageVMProvider).put(LoginPageVM.class, applicationComponentImpl.loginPageVMProvider).put(NotificationsPageVM.class, applicationComponentImpl.notificationsPageVMProvider).put(HomePageVM.class, applicationComponentImpl.homePageVMProvider).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, applicationComponentImpl.nearestStationVMProvider).put(BillingTransactionVM.class, applicationComponentImpl.billingTransactionVMProvider).put(VehiclePageVM.class, applicationComponentImpl.vehiclePageVMProvider).put(ReportIssueVM.class, applicationComponentImpl.reportIssueVMProvider).put(FindStationMapVM.class, (Provider) findStationMapVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Subcomponent for FindSiteListPageFragment. It mirrors the station list subcomponent with
   * SiteListDataDto items and the site paging service.
   */
  private static final class FindSiteListPageFragmentSubcomponentImpl implements
      FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent {
    private final FindSiteListPageFragmentSubcomponentImpl findSiteListPageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<FindSiteListPageFragment> arg0Provider;

    private Provider<SitePagingAdapter> sitePagingAdapterProvider;

    private Provider<AbstractStationPagingAdapter.OnStationItemClickListener<SiteListDataDto>> onStationItemClickListenerProvider;

    private Provider<FindSiteListVM> findSiteListVMProvider;

    private Provider<AbstractStationPagingAdapter<SiteListDataDto>> bindSiteListPagingAdapterProvider;

    private FindSiteListPageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FindSiteListPageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    /**
     * Order matters as in the station list: fragment provider, then listener, then adapter
     * factory, then the cached adapter.
     */
    private void initialize(final FindSiteListPageFragment arg0) {
      this.findSiteListVMProvider = FindSiteListVM_Factory.create(applicationComponentImpl.siteInBoundsPagingServiceProvider, applicationComponentImpl.driverPreferencesServiceProvider);
      this.arg0Provider = InstanceFactory.create(arg0);
      // The fragment must implement OnStationItemClickListener<SiteListDataDto>. The raw cast
      // defers any mismatch to run time.
      this.onStationItemClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
      this.sitePagingAdapterProvider = SitePagingAdapter_Factory.create(onStationItemClickListenerProvider);
      // Cached so every inject on this subcomponent receives the same SitePagingAdapter.
      this.bindSiteListPagingAdapterProvider = DoubleCheck.provider((Provider) sitePagingAdapterProvider);
    }

    @Override
    public void inject(FindSiteListPageFragment fragment) {
      injectSiteListFragment(fragment);
    }

    /**
     * Base-class fields first, then a new ViewModelFactory, then the single cached adapter.
     */
    private FindSiteListPageFragment injectSiteListFragment(FindSiteListPageFragment instance) {
      InjectedFragment_MembersInjector.injectAndroidSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.bindAndroidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.bindApplicationDisplayFactoryProvider.get());
      FindSiteListPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      FindSiteListPageFragment_MembersInjector.injectAdapter(instance, bindSiteListPagingAdapterProvider.get());
      return instance;
    }

    /**
     * Eleven shared view models plus FindSiteListVM. The expected size of 12 matches the number of
     * entries.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, applicationComponentImpl.memberPageVMProvider).put(SplashVM.class, applicationComponentImpl.splashVMProvider).put(AboutPageVM.class, applicationComponentImpl.aboutPageVMProvider).put(LoginPageVM.class, applicationComponentImpl.loginPageVMProvider).put(NotificationsPageVM.class, applicationComponentImpl.notificationsPageVMProvider).put(HomePageVM.class, applicationComponentImpl.homePageVMProvider).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, applicationComponentImpl.nearestStationVMProvider).put(BillingTransactionVM.class, applicationComponentImpl.billingTransactionVMProvider).put(VehiclePageVM.class, applicationComponentImpl.vehiclePageVMProvider).put(ReportIssueVM.class, applicationComponentImpl.reportIssueVMProvider).put(FindSiteListVM.class, (Provider) findSiteListVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Subcomponent for RecentlyVisitedPageFragment. The fragment is bound both as the recent-item
   * listener and as the delete listener.
   */
  private static final class RecentlyVisitedPageFragmentSubcomponentImpl implements
      FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent {
    private final RecentlyVisitedPageFragmentSubcomponentImpl recentlyVisitedPageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<RecentlyVisitedPageFragment> arg0Provider;

    private Provider<RecentCustomerLandmarksRecyclerAdapter.RecentClickListener> recentClickListenerProvider;

    private Provider<RecentCustomerLandmarksRecyclerAdapter.DeleteClickListener> deleteClickListenerProvider;

    private Provider<RecentlyVisitedVM> recentlyVisitedVMProvider;

    private RecentlyVisitedPageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        RecentlyVisitedPageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    /**
     * The view model provider is uncached. Both listener providers wrap the same fragment
     * provider, so they resolve to the same object.
     */
    private void initialize(final RecentlyVisitedPageFragment arg0) {
      this.recentlyVisitedVMProvider = RecentlyVisitedVM_Factory.create(applicationComponentImpl.recentServiceImplProvider);
      this.arg0Provider = InstanceFactory.create(arg0);
      // The raw cast relies on RecentlyVisitedPageFragment implementing RecentClickListener; this
      // is not checked at compile time.
      this.recentClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
      // Likewise relies on the fragment implementing DeleteClickListener.
      this.deleteClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    @Override
    public void inject(RecentlyVisitedPageFragment fragment) {
      injectRecentlyVisitedFragment(fragment);
    }

    /**
     * Unlike the list pages, the adapter here is not cached, so each inject call builds a new
     * RecentCustomerLandmarksRecyclerAdapter. The event bus is the parent's provider, cast to the
     * raw MBassador type.
     */
    private RecentlyVisitedPageFragment injectRecentlyVisitedFragment(
        RecentlyVisitedPageFragment instance) {
      InjectedFragment_MembersInjector.injectAndroidSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.bindAndroidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.bindApplicationDisplayFactoryProvider.get());
      RecentlyVisitedPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      RecentlyVisitedPageFragment_MembersInjector.injectAdapter(instance, createAdapter());
      RecentlyVisitedPageFragment_MembersInjector.injectEventBus(instance, (MBassador) applicationComponentImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Eleven shared view models plus RecentlyVisitedVM; the newMapBuilder size of 12 matches.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, applicationComponentImpl.memberPageVMProvider).put(SplashVM.class, applicationComponentImpl.splashVMProvider).put(AboutPageVM.class, applicationComponentImpl.aboutPageVMProvider).put(LoginPageVM.class, applicationComponentImpl.loginPageVMProvider).put(NotificationsPageVM.class, applicationComponentImpl.notificationsPageVMProvider).put(HomePageVM.class, applicationComponentImpl.homePageVMProvider).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, applicationComponentImpl.nearestStationVMProvider).put(BillingTransactionVM.class, applicationComponentImpl.billingTransactionVMProvider).put(VehiclePageVM.class, applicationComponentImpl.vehiclePageVMProvider).put(ReportIssueVM.class, applicationComponentImpl.reportIssueVMProvider).put(RecentlyVisitedVM.class, (Provider) recentlyVisitedVMProvider).build();
    }

    /**
     * Both arguments come from cached providers over the fragment, so the adapter's two listeners
     * are the same fragment instance.
     */
    private RecentCustomerLandmarksRecyclerAdapter createAdapter() {
      return new RecentCustomerLandmarksRecyclerAdapter(recentClickListenerProvider.get(), deleteClickListenerProvider.get());
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Subcomponent for FindSiteMapFragment. It has no adapter, and the fragment argument is not used
   * in the bindings.
   */
  private static final class FindSiteMapFragmentSubcomponentImpl implements
      FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent {
    private final FindSiteMapFragmentSubcomponentImpl findSiteMapFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<FindSiteMapVM> findSiteMapVMProvider;

    private FindSiteMapFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FindSiteMapFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    private void initialize(final FindSiteMapFragment arg0) {
      // Same five parent providers as the station map, with the site-in-bounds service in place of
      // the station one. The view model provider is uncached.
      this.findSiteMapVMProvider = FindSiteMapVM_Factory.create(applicationComponentImpl.siteInBoundsServiceProvider, applicationComponentImpl.bindConfigurationManagerProvider, applicationComponentImpl.driverPreferencesServiceProvider, applicationComponentImpl.locationServiceProvider, applicationComponentImpl.eventBusProvider);
    }

    @Override
    public void inject(FindSiteMapFragment fragment) {
      injectSiteMapFragment(fragment);
    }

    /**
     * Base-class fields are set first, then a newly built ViewModelFactory.
     */
    private FindSiteMapFragment injectSiteMapFragment(FindSiteMapFragment instance) {
      InjectedFragment_MembersInjector.injectAndroidSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.bindAndroidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.bindApplicationDisplayFactoryProvider.get());
      FindSiteMapFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Eleven shared view models plus FindSiteMapVM; the expected size of 12 matches the entry
     * count.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, applicationComponentImpl.memberPageVMProvider).put(SplashVM.class, applicationComponentImpl.splashVMProvider).put(AboutPageVM.class, applicationComponentImpl.aboutPageVMProvider).put(LoginPageVM.class, applicationComponentImpl.loginPageVMProvider).put(NotificationsPageVM.class, applicationComponentImpl.notificationsPageVMProvider).put(HomePageVM.class, applicationComponentImpl.homePageVMProvider).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, applicationComponentImpl.nearestStationVMProvider).put(BillingTransactionVM.class, applicationComponentImpl.billingTransactionVMProvider).put(VehiclePageVM.class, applicationComponentImpl.vehiclePageVMProvider).put(ReportIssueVM.class, applicationComponentImpl.reportIssueVMProvider).put(FindSiteMapVM.class, (Provider) findSiteMapVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }
}
