package com.zalvadex.mobile.android.core.app;

import androidx.lifecycle.ViewModel;
import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindBillingTransactionsActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargeHistoryPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargingTransactionDetails;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindVehiclePageActivity;
import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionsRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryServiceImpl;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryServiceImpl_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionServiceImpl;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionServiceImpl_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationSocketsRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationDetailsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationDetailsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationPeakTimePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationPeakTimePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the application component and one subcomponent per injected screen. Each subcomponent
 * keeps a reference to the application component and reads its shared providers at injection time,
 * so every provider on that component must exist before any screen is injected.
 */
public final class DaggerZalvadexApplication_ApplicationComponent {

  private static final class StationSocketsPageFragmentSubcomponentImpl implements FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final StationSocketsPageFragmentSubcomponentImpl self = this;

    private Provider<StationSocketsPageFragment> fragmentProvider;

    private Provider<StationSocketsRecyclerAdapter.OnSocketClickListener> socketClickListenerProvider;

    private void initialize(StationSocketsPageFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.a(fragmentParam);
      // DoubleCheck caches the first value it gets, so the fragment itself is the socket click
      // listener, and every later get() returns that same object. The raw cast only works if
      // StationSocketsPageFragment implements StationSocketsRecyclerAdapter.OnSocketClickListener.
      // If it does not, the failure is a ClassCastException when the adapter is built, not at
      // compile time.
      this.socketClickListenerProvider = DoubleCheck.provider((Provider) fragmentProvider);
    }

    private StationSocketsPageFragment injectFragment(StationSocketsPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      StationSocketsPageFragment_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      // The adapter is built after the view model factory and reads socketClickListenerProvider.
      // That provider is set in initialize(), which the constructor runs before inject() can be
      // reached.
      StationSocketsPageFragment_MembersInjector.injectAdapter(instance, createAdapter());
      return instance;
    }

    private StationSocketsRecyclerAdapter createAdapter() {
      // A new adapter is built on each call, but the click listener passed in is always the cached
      // fragment instance from initialize().
      return new StationSocketsRecyclerAdapter((ConfigurationManager) appComponent.configurationManager.get(), (AuthenticationService) appComponent.authenticationService.get(), socketClickListenerProvider.get());
    }

    /**
     * initialize() must stay in the constructor. Without it, socketClickListenerProvider would
     * still be null when inject() builds the adapter.
     */
    private StationSocketsPageFragmentSubcomponentImpl(ApplicationComponentImpl appComponentParam,
        StationSocketsPageFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(fragmentParam);
    }

    @Override
    public void inject(StationSocketsPageFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class StationPeakTimePageFragmentSubcomponentImpl implements FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final StationPeakTimePageFragmentSubcomponentImpl self = this;

    private StationPeakTimePageFragment injectFragment(StationPeakTimePageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      StationPeakTimePageFragment_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      return instance;
    }

    /**
     * The fragment argument is not stored here, because nothing this subcomponent injects depends
     * on the fragment instance.
     */
    private StationPeakTimePageFragmentSubcomponentImpl(ApplicationComponentImpl appComponentParam,
        StationPeakTimePageFragment fragmentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(StationPeakTimePageFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class StationDetailsPageFragmentSubcomponentImpl implements FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final StationDetailsPageFragmentSubcomponentImpl self = this;

    private StationDetailsPageFragment injectFragment(StationDetailsPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      StationDetailsPageFragment_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      StationDetailsPageFragment_MembersInjector.injectApiService(instance, (ApiService) appComponent.apiService.get());
      return instance;
    }

    /**
     * As with the peak-time page, the fragment is not kept. Only application-wide providers are
     * used.
     */
    private StationDetailsPageFragmentSubcomponentImpl(ApplicationComponentImpl appComponentParam,
        StationDetailsPageFragment fragmentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(StationDetailsPageFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class FavouriteStationsPageFragmentSubcomponentImpl implements FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final FavouriteStationsPageFragmentSubcomponentImpl self = this;

    private Provider<FavouriteStationsPageFragment> fragmentProvider;

    private Provider<FavouriteStationsRecyclerAdapter.OnStationClickListener> stationClickListenerProvider;

    private Provider<FavouriteStationsRecyclerAdapter.OnStationDeleteClickListener> stationDeleteClickListenerProvider;

    private Provider<FavouriteStationsVM> viewModelProvider;

    private void initialize(FavouriteStationsPageFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.a(fragmentParam);
      // Both listener providers wrap the same fragment provider, so one fragment object handles
      // both clicks and deletes. The fragment must implement OnStationClickListener and
      // OnStationDeleteClickListener, or the casts fail when createAdapter() runs.
      this.stationClickListenerProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.stationDeleteClickListenerProvider = DoubleCheck.provider((Provider) fragmentProvider);
      // This provider is not wrapped in DoubleCheck, so each get() builds a new
      // FavouriteStationsVM from the shared service, authentication and event-bus providers.
      this.viewModelProvider = FavouriteStationsVM_Factory.create(appComponent.favouriteStationService, appComponent.authenticationService, appComponent.eventBus);
    }

    private FavouriteStationsPageFragment injectFragment(FavouriteStationsPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      // Unlike the other fragments, this one gets its view model factory from the local
      // createViewModelFactory(). That local map is the one that contains FavouriteStationsVM.
      FavouriteStationsPageFragment_MembersInjector.injectAdapter(instance, createAdapter());
      FavouriteStationsPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private FavouriteStationsRecyclerAdapter createAdapter() {
      return new FavouriteStationsRecyclerAdapter(stationClickListenerProvider.get(), stationDeleteClickListenerProvider.get());
    }

    /**
     * The 12 passed to newMapBuilder is the entry count: 11 shared view models plus
     * FavouriteStationsVM, which only this subcomponent can supply. If an entry is added or
     * removed, update the number to match. Keys must be distinct, because a repeated class would
     * replace the earlier provider in the map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, appComponent.memberPageVM).put(SplashVM.class, appComponent.splashVM).put(AboutPageVM.class, appComponent.aboutPageVM).put(LoginPageVM.class, appComponent.loginPageVM).put(NotificationsPageVM.class, appComponent.notificationsPageVM).put(HomePageVM.class, appComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, appComponent.nearestStationVM).put(BillingTransactionVM.class, appComponent.billingTransactionVM).put(VehiclePageVM.class, appComponent.vehiclePageVM).put(ReportIssueVM.class, appComponent.reportIssueVM).put(FavouriteStationsVM.class, (Provider) viewModelProvider).build();
    }

    /**
     * A new factory and a new map are built on every injection. The providers inside them are the
     * shared ones from the application component and from initialize().
     */
    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }

    private FavouriteStationsPageFragmentSubcomponentImpl(ApplicationComponentImpl appComponentParam,
        FavouriteStationsPageFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(fragmentParam);
    }

    @Override
    public void inject(FavouriteStationsPageFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class VehiclePageActivitySubcomponentImpl implements ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final VehiclePageActivitySubcomponentImpl self = this;

    private VehiclePageActivity injectActivity(VehiclePageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      // Each injected activity receives its own dispatching injector, built at injection time from
      // the application component.
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      VehiclePageActivity_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      return instance;
    }

    /**
     * The activity is not kept, because no binding here needs the activity instance.
     */
    private VehiclePageActivitySubcomponentImpl(ApplicationComponentImpl appComponentParam,
        VehiclePageActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(VehiclePageActivity activity) {
      injectActivity(activity);
    }
  }

  private static final class BillingTransactionPageActivitySubcomponentImpl implements ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final BillingTransactionPageActivitySubcomponentImpl self = this;

    private Provider<BillingTransactionPageActivity> activityProvider;

    private Provider<BillingTransactionsRecyclerAdapter.ItemClickCallback> itemClickCallbackProvider;

    private Provider<BillingTransactionsRecyclerAdapter.InvoiceClickCallback> invoiceClickCallbackProvider;

    private void initialize(BillingTransactionPageActivity activity) {
      this.activityProvider = InstanceFactory.a(activity);
      // The activity is both the item click callback and the invoice click callback. The casts
      // only work if BillingTransactionPageActivity implements both
      // BillingTransactionsRecyclerAdapter.ItemClickCallback and InvoiceClickCallback. DoubleCheck
      // makes every get() return that same activity.
      this.itemClickCallbackProvider = DoubleCheck.provider((Provider) activityProvider);
      this.invoiceClickCallbackProvider = DoubleCheck.provider((Provider) activityProvider);
    }

    private BillingTransactionPageActivity injectActivity(BillingTransactionPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      BillingTransactionPageActivity_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      // createAdapter() reads the callback providers filled in by initialize(), so initialize()
      // must run in the constructor before any injection.
      BillingTransactionPageActivity_MembersInjector.injectAdapter(instance, createAdapter());
      BillingTransactionPageActivity_MembersInjector.injectApiService(instance, (ApiService) appComponent.apiService.get());
      return instance;
    }

    private BillingTransactionsRecyclerAdapter createAdapter() {
      // Argument order follows the adapter constructor: billing account service, configuration
      // manager, item callback, invoice callback. Both callbacks resolve to the same activity.
      return new BillingTransactionsRecyclerAdapter((CustomerBillingAccountService) appComponent.customerBillingAccountService.get(), (ConfigurationManager) appComponent.configurationManager.get(), itemClickCallbackProvider.get(), invoiceClickCallbackProvider.get());
    }

    private BillingTransactionPageActivitySubcomponentImpl(ApplicationComponentImpl appComponentParam,
        BillingTransactionPageActivity activity) {
      this.appComponent = appComponentParam;
      initialize(activity);
    }

    @Override
    public void inject(BillingTransactionPageActivity activity) {
      injectActivity(activity);
    }
  }

  private static final class ChargingTransactionDetailsActivitySubcomponentImpl implements ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final ChargingTransactionDetailsActivitySubcomponentImpl self = this;

    private Provider<ChargingTransactionServiceImpl> serviceProvider;

    private Provider<ChargingTransactionVM> viewModelProvider;

    private void initialize(ChargingTransactionDetailsActivity activity) {
      // The service provider is unscoped, so every ChargingTransactionVM that is built gets its
      // own ChargingTransactionServiceImpl wrapping the shared ApiService.
      this.serviceProvider = ChargingTransactionServiceImpl_Factory.create(appComponent.apiService);
      // appContext and customerBillingAccountService come from the application component. Only the
      // service provider is local to this subcomponent.
      this.viewModelProvider = ChargingTransactionVM_Factory.create(appComponent.appContext, (Provider) serviceProvider, appComponent.customerBillingAccountService);
    }

    private ChargingTransactionDetailsActivity injectActivity(
        ChargingTransactionDetailsActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      // The local factory is used here because ChargingTransactionVM is only registered in this
      // subcomponent's map.
      ChargingTransactionDetailsActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The 12 entries are 11 shared view models plus ChargingTransactionVM. Keep the size hint in
      // step with the number of put() calls. A duplicate key would replace the earlier provider in
      // the map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, appComponent.memberPageVM).put(SplashVM.class, appComponent.splashVM).put(AboutPageVM.class, appComponent.aboutPageVM).put(LoginPageVM.class, appComponent.loginPageVM).put(NotificationsPageVM.class, appComponent.notificationsPageVM).put(HomePageVM.class, appComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.getInstance()).put(NearestStationVM.class, appComponent.nearestStationVM).put(BillingTransactionVM.class, appComponent.billingTransactionVM).put(VehiclePageVM.class, appComponent.vehiclePageVM).put(ReportIssueVM.class, appComponent.reportIssueVM).put(ChargingTransactionVM.class, (Provider) viewModelProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }

    /**
     * initialize() has to run here, because createViewModelMap() reads viewModelProvider, which
     * would otherwise be null.
     */
    private ChargingTransactionDetailsActivitySubcomponentImpl(ApplicationComponentImpl appComponentParam,
        ChargingTransactionDetailsActivity activity) {
      this.appComponent = appComponentParam;
      initialize(activity);
    }

    @Override
    public void inject(ChargingTransactionDetailsActivity activity) {
      injectActivity(activity);
    }
  }

  private static final class ChargeHistoryPageActivitySubcomponentImpl implements ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final ChargeHistoryPageActivitySubcomponentImpl self = this;

    private Provider<ChargeHistoryServiceImpl> serviceProvider;

    private Provider<ChargeHistoryPageVM> chargeHistoryPageVmProvider;

    private void initialize(ChargeHistoryPageActivity activity) {
      // Neither provider here is wrapped in DoubleCheck, so each view model request builds a new
      // ChargeHistoryServiceImpl and a new ChargeHistoryPageVM from the shared authentication and
      // API providers.
      this.serviceProvider = ChargeHistoryServiceImpl_Factory.create(appComponent.authenticationService, appComponent.apiService);
      this.chargeHistoryPageVmProvider = ChargeHistoryPageVM_Factory.create(appComponent.authenticationService, (Provider) serviceProvider, appComponent.configurationManager, appComponent.customerDetailServiceImpl);
    }

    private ChargeHistoryPageActivity injectActivity(ChargeHistoryPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      ChargeHistoryPageActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ChargeHistoryPageActivity_MembersInjector.injectAdapter(instance, createChargeHistoryRecyclerAdapter());
      return instance;
    }

    private ChargeHistoryPageActivitySubcomponentImpl(ApplicationComponentImpl appComponentParam,
        ChargeHistoryPageActivity activity) {
      this.appComponent = appComponentParam;
      initialize(activity);
    }
  }
}
