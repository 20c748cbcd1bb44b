package com.zalvadex.mobile.android.core.app;

import android.content.Context;

import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.core.inject.InjectedFragment;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.modules.FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.activity.AdyenPaymentPageActivity;
import com.zalvadex.mobile.android.driver.activity.AgreementPageActivity;
import com.zalvadex.mobile.android.driver.activity.CardReportActivity;
import com.zalvadex.mobile.android.driver.activity.CardsPageActivity;
import com.zalvadex.mobile.android.driver.activity.ExternalPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletPageActivity;
import com.zalvadex.mobile.android.driver.activity.MembersPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyStatementsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyVehiclesPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodsPageActivity;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity;
import com.zalvadex.mobile.android.driver.activity.QRCodeScanPageActivity;
import com.zalvadex.mobile.android.driver.activity.QueueActivity;
import com.zalvadex.mobile.android.driver.activity.RegisterInvitedMemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.RegisterPageActivity;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.android.driver.activity.WebInfoPageActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindBillingTransactionsActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargeHistoryPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargingTransactionDetails;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindStationPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindVehiclePageActivity;
import com.zalvadex.mobile.android.driver.config.BaseModule;
import com.zalvadex.mobile.android.driver.fragment.ActivationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomeSearchViewHandler;
import com.zalvadex.mobile.android.driver.fragment.queue.JoinQueueFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterAddressPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCustomerPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterHostPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterMonerisPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPrepaidPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPromoPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterVehiclePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.android.driver.view.CustomerContractSliderView;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView;
import com.zalvadex.mobile.android.driver.view.ReservationItem;
import com.zalvadex.mobile.android.driver.view.SiteItemView;
import com.zalvadex.mobile.android.driver.view.SiteSocketItemView;
import com.zalvadex.mobile.android.driver.view.map.LegendView;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCardDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPPersonDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenRegisterDropInService;
import com.zalvadex.mobile.android.slider.fragment.ImageSliderPage;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.AppInitializationStatus;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.NetworkService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.core.service.TokenService;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.BillingTransactionServiceImpl;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerCarService;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceOld;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsServiceImpl;
import com.zalvadex.mobile.driver.core.service.IssueServiceImpl;
import com.zalvadex.mobile.driver.core.service.NearestStationService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.ReservationService;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

/**
 * The only class nested here is private, so code outside this file reaches the component solely
 * through the ZalvadexApplication.ApplicationComponent interface.
 */
public final class DaggerZalvadexApplication_ApplicationComponent {
  /**
   * This implements ZalvadexApplication.ApplicationComponent. It holds one Provider per binding and
   * one member-injection entry per type listed in the interface.
   */
  private static final class ApplicationComponentImpl implements ZalvadexApplication.ApplicationComponent {
    /**
     * This field always refers to this same instance. It is final and set at construction.
     */
    private final ApplicationComponentImpl applicationComponent = this;

    /**
     * Apart from the self-reference, this is the only final field. The module instance is fixed
     * for the component's lifetime. Every Provider below is non-final and must be assigned before
     * its first get(), or that call throws a NullPointerException.
     */
    private final BaseModule baseModule;

    private Provider<Context> appContext;

    private Provider<DataEncrypter> dataEncrypter;

    private Provider<SystemPreferencesService> preferencesService;

    private Provider<NetworkService> networkService;

    private Provider<DriverPreferencesService> driverPreferencesService;

    private Provider<ServiceProviderManager> serviceProviderManager;

    /**
     * The same locator type also appears as an injection target further down, so instances can
     * come from this Provider or be filled in place.
     */
    private Provider<AndroidDriverApplicationServiceLocator>
        androidDriverApplicationServiceLocator;

    private Provider<AndroidStationInBoundsService> androidStationInBoundsService;

    private Provider<LocationService> locationService;

    /**
     * This field and siteInBoundsPagingService share the OldInBoundsPagingService class. They
     * differ only in the element type: StationDto here, SiteListDataDto there.
     */
    private Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingService;

    private Provider<HomePageVM> homePageVM;

    private Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingService;

    private Provider<MBassador<Event<?>>> eventBus;

    private Provider<ConfigurationManager> configurationManager;

    private Provider<TokenService> tokenService;

    private Provider<NearestStationService> nearestStationService;

    /**
     * This holds a MembersInjector, not the service. It fills the fields and methods of a
     * WebSocketService that already exists. The webSocketService Provider below is the separate
     * path that hands out an instance.
     */
    private Provider<MembersInjector<WebSocketService>> webSocketServiceMembersInjector;

    private Provider<WebSocketService> webSocketService;

    private Provider<AndroidSystemServiceLocator> androidSystemServiceLocator;

    private Provider<NearestStationVM> nearestStationVM;

    /**
     * The concrete BillingTransactionServiceImpl is provided directly, not through an interface
     * type.
     */
    private Provider<BillingTransactionServiceImpl> billingTransactionServiceImpl;

    private Provider<BillingTransactionVM> billingTransactionVM;

    /**
     * The concrete CustomerCarServiceImpl and the CustomerCarService interface come from separate
     * Providers. A consumer asking for one type does not go through the other's field.
     */
    private Provider<CustomerCarServiceImpl> customerCarServiceImpl;

    private Provider<CustomerCarService> customerCarService;

    private Provider<CarModelManufacturerServiceImpl> carModelManufacturerServiceImpl;

    /**
     * The "2" suffix marks the Provider typed with the CarModelManufacturerService interface. The
     * unsuffixed carModelManufacturerService is typed CarModelManufacturerServiceOld, so when
     * wiring a consumer, go by the field's type, not its name.
     */
    private Provider<CarModelManufacturerService> carModelManufacturerService2;

    private Provider<VehiclePageVM> vehiclePageVM;

    private Provider<AnonymousSessionService> anonymousSessionService;

    private Provider<BillingPlanService> billingPlanService;

    private Provider<AnalyticsService> analyticsService;

    /**
     * Typed with the concrete FavouriteStationsServiceImpl, matching how billing and issue
     * services are held.
     */
    private Provider<FavouriteStationsServiceImpl> favouriteStationService;

    private Provider<OldCustomerDetailService> customerDetailService;

    private Provider<AuthenticationService> authenticationService;

    private Provider<MemberPageVM> memberPageVM;

    private Provider<ReservationService> reservationService;

    private Provider<PaymentGatewayService> paymentGatewayService;

    private Provider<PaymentMethodService> paymentMethodService;

    /**
     * Despite the name, this Provider is typed CustomerCarServiceOld. customerCarService above is
     * the one typed with the CustomerCarService interface.
     */
    private Provider<CustomerCarServiceOld> customerCarService2;

    private Provider<IssueServiceImpl> issueServiceImpl;

    private Provider<ReportIssueVM> reportIssueVM;

    /**
     * This Provider is typed CarModelManufacturerServiceOld, not the interface. The
     * interface-typed Provider is carModelManufacturerService2.
     */
    private Provider<CarModelManufacturerServiceOld> carModelManufacturerService;

    private Provider<ApiService> apiService;

    private Provider<AppInitializationStatus> appInitializationStatus;

    /**
     * These MembersInjectors fill existing ApiService, PaymentMethodService and
     * AuthenticationService objects. They are distinct from the apiService, paymentMethodService
     * and authenticationService Providers that supply instances.
     */
    private Provider<MembersInjector<ApiService>> apiServiceMembersInjector;

    private Provider<MembersInjector<PaymentMethodService>>
        paymentMethodServiceMembersInjector;

    private Provider<MembersInjector<AuthenticationService>>
        authenticationServiceMembersInjector;

    /**
     * Each Factory creates a child component for a single activity binding from
     * ActivityBuilderModule. One Provider is held per screen type.
     */
    private Provider<ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory>
        stationPageActivitySubcomponentFactory;

    private Provider<ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory>
        chargeHistoryPageActivitySubcomponentFactory;

    private Provider<ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory>
        chargingTransactionDetailsActivitySubcomponentFactory;

    private Provider<ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory>
        billingTransactionPageActivitySubcomponentFactory;

    private Provider<ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory>
        vehiclePageActivitySubcomponentFactory;

    /**
     * The '$' is part of the imported class name, and Java allows it in identifiers. Each fragment
     * binding from FragmentsModule gets its own subcomponent Factory Provider.
     */
    private Provider<FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory>
        favouriteStationsPageFragmentSubcomponentFactory;

    private Provider<FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory>
        stationDetailsPageFragmentSubcomponentFactory;

    private Provider<FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory>
        stationPeakTimePageFragmentSubcomponentFactory;

    private Provider<FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory>
        stationSocketsPageFragmentSubcomponentFactory;

    private Provider<FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory>
        findSiteMapFragmentSubcomponentFactory;

    private Provider<FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory>
        findStationMapFragmentSubcomponentFactory;

    private Provider<FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory>
        recentlyVisitedPageFragmentSubcomponentFactory;

    private Provider<FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory>
        findStationListPageFragmentSubcomponentFactory;

    private Provider<FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory>
        findSiteListPageFragmentSubcomponentFactory;

    /**
     * Every public inject method takes an object that already exists, such as an activity,
     * fragment, view, dialog or service. It forwards to a private helper, which fills its
     * dependencies. The caller must invoke it before any injected field is read. The public
     * methods carry no logic, so behaviour changes belong in the helpers.
     */
    @Override
    public void injectMemberWalletPageActivity(MemberWalletPageActivity activity) {
      injectMemberWalletPageActivity2(activity);
    }

    @Override
    public void injectMemberPageActivity(MemberPageActivity activity) {
      injectMemberPageActivity2(activity);
    }

    @Override
    public void injectExternalPaymentMethodPageActivity(ExternalPaymentMethodPageActivity activity) {
      injectExternalPaymentMethodPageActivity2(activity);
    }

    @Override
    public void injectRegisterVehiclePageFragment(RegisterVehiclePageFragment fragment) {
      injectRegisterVehiclePageFragment2(fragment);
    }

    @Override
    public void injectHomeSearchViewHandler(HomeSearchViewHandler handler) {
      injectHomeSearchViewHandler2(handler);
    }

    @Override
    public void injectPaymentMethodPageActivity(PaymentMethodPageActivity activity) {
      injectPaymentMethodPageActivity2(activity);
    }

    @Override
    public void injectSocketSwipeView(SocketSwipeView view) {
      injectSocketSwipeView2(view);
    }

    @Override
    public void injectReportIssuePageActivity(ReportIssuePageActivity activity) {
      injectReportIssuePageActivity2(activity);
    }

    @Override
    public void injectRegisterCustomerPageFragment(RegisterCustomerPageFragment fragment) {
      injectRegisterCustomerPageFragment2(fragment);
    }

    @Override
    public void injectStationItemView(StationItemView view) {
      injectStationItemView2(view);
    }

    @Override
    public void injectSiteSocketItem(SiteSocketItemView view) {
      // Here the interface method and the helper have different names, injectSiteSocketItem and
      // injectSiteSocketItemView. Trace by the helper name.
      injectSiteSocketItemView(view);
    }

    @Override
    public void injectCardsPageActivity(CardsPageActivity activity) {
      injectCardsPageActivity2(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivity2(activity);
    }

    @Override
    public void injectReservationListFragment(ReservationListFragment fragment) {
      injectReservationListFragment2(fragment);
    }

    @Override
    public void injectQueueStationItemView(QueueStationItemView view) {
      injectQueueStationItemView2(view);
    }

    @Override
    public void injectLeftSideMenuDrawerView(LeftSideMenuDrawerView view) {
      injectLeftSideMenuDrawerView2(view);
    }

    @Override
    public void injectInjectedActivity(InjectedActivity activity) {
      // The parameter is declared as the base type InjectedActivity. Any subclass passed in still
      // binds to this method by that declared type, not to a subclass-specific entry.
      injectInjectedActivity2(activity);
    }

    @Override
    public void injectWebInfoPageActivity(WebInfoPageActivity activity) {
      injectWebInfoPageActivity2(activity);
    }

    @Override
    public void injectMembersPageActivity(MembersPageActivity activity) {
      injectMembersPageActivity2(activity);
    }

    @Override
    public void injectChargeEndDialog(ChargeEndDialog dialog) {
      injectChargeEndDialog2(dialog);
    }

    @Override
    public void injectRegisterPageActivity(RegisterPageActivity activity) {
      injectRegisterPageActivity2(activity);
    }

    @Override
    public void injectCardReportActivity(CardReportActivity activity) {
      injectCardReportActivity2(activity);
    }

    @Override
    public void injectAdyenPaymentPageActivity(AdyenPaymentPageActivity activity) {
      injectAdyenPaymentPageActivity2(activity);
    }

    @Override
    public void injectAgreementPageActivity(AgreementPageActivity activity) {
      injectAgreementPageActivity2(activity);
    }

    @Override
    public void injectOneTimeDialogs(OneTimeDialogs dialogs) {
      injectOneTimeDialogs2(dialogs);
    }

    @Override
    public void injectPayAsYouGoView(PayAsYouGoView view) {
      injectPayAsYouGoView2(view);
    }

    @Override
    public void injectLoginPageFragment(LoginPageFragment fragment) {
      injectLoginPageFragment2(fragment);
    }

    @Override
    public void injectCardDialog(OTPCardDialog dialog) {
      // The interface method is injectCardDialog but the helper is injectOtpCardDialog, not a "2"
      // variant.
      injectOtpCardDialog(dialog);
    }

    @Override
    public void injectSiteItemView(SiteItemView view) {
      injectSiteItemView2(view);
    }

    /**
     * SplashVM is filled in place through this call. HomePageVM, VehiclePageVM and the other view
     * models held above are handed out through Providers instead.
     */
    @Override
    public void injectSplashVM(SplashVM vm) {
      injectSplashVM2(vm);
    }

    @Override
    public void injectMonerisPaymentGatewayView(MonerisPaymentGatewayView view) {
      injectMonerisPaymentGatewayView2(view);
    }

    @Override
    public void injectStationSocketPageActivity(StationSocketPageActivity activity) {
      injectStationSocketPageActivity2(activity);
    }

    @Override
    public void injectRegisterPaymentPageFragment(RegisterPaymentPageFragment fragment) {
      injectRegisterPaymentPageFragment2(fragment);
    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity activity) {
      injectResetPasswordActivity2(activity);
    }

    /**
     * Android creates service instances itself, so their dependencies arrive through this call on
     * the existing object rather than through a constructor.
     */
    @Override
    public void injectZalvadexFirebaseMessagingService(ZalvadexFirebaseMessagingService service) {
      injectZalvadexFirebaseMessagingService2(service);
    }

    @Override
    public void injectNotificationsPageActivity(NotificationsPageActivity activity) {
      injectNotificationsPageActivity2(activity);
    }

    @Override
    public void injectRegisterMonerisPaymentPageFragment(RegisterMonerisPaymentPageFragment fragment) {
      injectRegisterMonerisPaymentPageFragment2(fragment);
    }

    @Override
    public void injectPaymentMethodsPageActivity(PaymentMethodsPageActivity activity) {
      injectPaymentMethodsPageActivity2(activity);
    }

    @Override
    public void injectLegendView(LegendView view) {
      injectLegendView2(view);
    }

    @Override
    public void injectRegisterPrepaidPageFragment(RegisterPrepaidPageFragment fragment) {
      injectRegisterPrepaidPageFragment2(fragment);
    }

    @Override
    public void injectMyVehiclesPageActivity(MyVehiclesPageActivity activity) {
      injectMyVehiclesPageActivity2(activity);
    }

    @Override
    public void injectImageSliderPage(ImageSliderPage page) {
      injectImageSliderPage2(page);
    }

    @Override
    public void injectRegisterHostPage(RegisterHostPage page) {
      injectRegisterHostPage2(page);
    }

    @Override
    public void injectReservationItem(ReservationItem item) {
      injectReservationItem2(item);
    }

    @Override
    public void injectJoinQueueFragment(JoinQueueFragment fragment) {
      injectJoinQueueFragment2(fragment);
    }

    @Override
    public void injectActivationPageFragment(ActivationPageFragment fragment) {
      injectActivationPageFragment2(fragment);
    }

    @Override
    public void injectInjectedFragment(InjectedFragment fragment) {
      // The parameter is declared as the base type InjectedFragment. Any subclass passed in binds
      // to this method by that declared type.
      injectInjectedFragment2(fragment);
    }

    @Override
    public void injectRegisterAddressPageFragment(RegisterAddressPageFragment fragment) {
      injectRegisterAddressPageFragment2(fragment);
    }

    @Override
    public void injectMyStatementsPageActivity(MyStatementsPageActivity activity) {
      injectMyStatementsPageActivity2(activity);
    }

    /**
     * Like the other services, this instance already exists when passed in; the call only fills
     * its members.
     */
    @Override
    public void injectAdyenDropInService(AdyenDropInService service) {
      injectAdyenDropInService2(service);
    }

    @Override
    public void injectAdyenRegisterDropInService(AdyenRegisterDropInService service) {
      injectAdyenRegisterDropInService2(service);
    }

    @Override
    public void injectFindStationPageFragment(FindStationPageFragment fragment) {
      injectFindStationPageFragment2(fragment);
    }

    @Override
    public void injectProfilePageActivity(ProfilePageActivity activity) {
      injectProfilePageActivity2(activity);
    }

    @Override
    public void injectFavoritePageFragment(FavoritePageFragment fragment) {
      injectFavoritePageFragment2(fragment);
    }

    @Override
    public void injectRegisterInvitedMemberPageActivity(RegisterInvitedMemberPageActivity activity) {
      injectRegisterInvitedMemberPageActivity2(activity);
    }

    @Override
    public void injectCustomerContractSliderView(CustomerContractSliderView view) {
      injectCustomerContractSliderView2(view);
    }

    @Override
    public void injectQRCodeScanPageActivity(QRCodeScanPageActivity activity) {
      injectQRCodeScanPageActivity2(activity);
    }

    @Override
    public void injectRegisterPromoPage(RegisterPromoPage page) {
      injectRegisterPromoPage2(page);
    }

    @Override
    public void injectQueueActivity(QueueActivity activity) {
      injectQueueActivity2(activity);
    }

    /**
     * The locator takes two separate paths. It receives member injection here, and the
     * androidDriverApplicationServiceLocator Provider also hands out instances of it.
     */
    @Override
    public void injectAndroidDriverApplicationServiceLocator(AndroidDriverApplicationServiceLocator locator) {
      injectAndroidDriverApplicationServiceLocator2(locator);
    }

    @Override
    public void injectPersonDialog(OTPPersonDialog dialog) {
      // The interface method is injectPersonDialog but the helper is injectOtpPersonDialog, not a
      // "2" variant.
      injectOtpPersonDialog(dialog);
    }

    @Override
    public void injectSettingsPageFragment(SettingsPageFragment fragment) {
      injectSettingsPageFragment2(fragment);
    }
  }
}
