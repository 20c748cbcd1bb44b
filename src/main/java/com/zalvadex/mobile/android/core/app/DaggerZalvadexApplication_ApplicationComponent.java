/*
 * Builds the app's dependency graph. A builder takes two required modules and defaults three more,
 * then constructs one application component that wires every shared service as a Provider in a
 * fixed order. Screens reach the graph in two ways. The component's inject methods fill an object
 * that already exists, field by field, through per-type members-injector helpers. A dispatching
 * Android injector looks up a per-class factory that makes a short-lived subcomponent for one
 * activity or fragment. Subcomponents read the application component's providers, add a few
 * screen-local ones such as click listeners and one extra view model, and build a new view-model
 * map on each injection.
 */
package com.zalvadex.mobile.android.core.app;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.inject.InjectedFragment;
import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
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
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideHttpClientFactory;
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideRetrofitClientFactory;
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideSitesApiFactory;
import com.zalvadex.mobile.android.core.modules.NetworkModule_ProvideStationApiFactory;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.DPLinker;
import com.zalvadex.mobile.android.core.utils.DPLinker_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity;
import com.zalvadex.mobile.android.driver.activity.AccountPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.AdyenPaymentPageActivity;
import com.zalvadex.mobile.android.driver.activity.AgreementPageActivity;
import com.zalvadex.mobile.android.driver.activity.AgreementPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.AvailableBillingPlanSubscriptionActivity;
import com.zalvadex.mobile.android.driver.activity.AvailableBillingPlanSubscriptionActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.CardPageActivity;
import com.zalvadex.mobile.android.driver.activity.CardPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.CardReportActivity;
import com.zalvadex.mobile.android.driver.activity.CardReportActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.CardsPageActivity;
import com.zalvadex.mobile.android.driver.activity.CardsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.DriverConsentUpdateActivity;
import com.zalvadex.mobile.android.driver.activity.ExternalPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.ExternalPaymentMethodPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.ForgotPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.ForgotPasswordActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.activity.MainActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MemberWalletPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MemberWalletsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MemberWalletsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MembersPageActivity;
import com.zalvadex.mobile.android.driver.activity.MembersPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MonerisPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.MonerisPaymentMethodPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MyStatementsPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyStatementsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.MyVehiclesPageActivity;
import com.zalvadex.mobile.android.driver.activity.MyVehiclesPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodsPageActivity;
import com.zalvadex.mobile.android.driver.activity.PaymentMethodsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity;
import com.zalvadex.mobile.android.driver.activity.ProfilePageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.QRCodeScanPageActivity;
import com.zalvadex.mobile.android.driver.activity.QRCodeScanPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.QueueActivity;
import com.zalvadex.mobile.android.driver.activity.QueueActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.RegisterInvitedMemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.RegisterInvitedMemberPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.RegisterPageActivity;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity;
import com.zalvadex.mobile.android.driver.activity.ResetPasswordActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.StatementPageActivity;
import com.zalvadex.mobile.android.driver.activity.StatementPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity;
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.WebInfoPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindBillingTransactionsActivity;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargeHistoryPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindChargingTransactionDetails;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindStationPage;
import com.zalvadex.mobile.android.driver.config.ActivityBuilderModule_BindVehiclePageActivity;
import com.zalvadex.mobile.android.driver.config.BaseModule;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideAppContextFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideDataEncrypterFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideDisplayFactoryFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideEventServiceFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideLocationServiceFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideNetworkServiceFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvidePicassoFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvidePreparationStatusFactory;
import com.zalvadex.mobile.android.driver.config.BaseModule_ProvideTokenServiceFactory;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.android.driver.config.ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory;
import com.zalvadex.mobile.android.driver.config.ConfigModule_ProvideAndroidSystemServiceLocatorFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideAnalyticsServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideAnonymousSessionServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideApiServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideAuthenticationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBillingPlanServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBillingTransactionServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideBrainTreeGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCardServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideConfigurationManagerFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCouponServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCustomerBillingAccountServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCustomerDetailServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideCustomerRegistrationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideDriverPreferencesServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideNavigatorServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideNearestStationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideOldCarModelManufacturerServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideOldCustomerCarServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvidePaymentAdyenGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvidePaymentGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvidePaymentMethodServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideQueueServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideReservationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideServiceProviderManagerFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideSiteInBoundsPagingServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideSiteInBoundsServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStateServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStatementServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationChargeTransactionServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationInBoundsPagingServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationInBoundsServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStationServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideStripeGatewayServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideSystemPreferencesServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideUserRequestedEventServiceFactory;
import com.zalvadex.mobile.android.driver.config.ServiceModule_ProvideWebSocketServiceFactory;
import com.zalvadex.mobile.android.driver.config.VehicleModule;
import com.zalvadex.mobile.android.driver.config.VehicleModule_ProvideCarModelManufacturerServiceFactory;
import com.zalvadex.mobile.android.driver.config.VehicleModule_ProvideCustomerCarServiceFactory;
import com.zalvadex.mobile.android.driver.config.ViewModelFactory;
import com.zalvadex.mobile.android.driver.factory.ContractPricesViewModelFactory;
import com.zalvadex.mobile.android.driver.fragment.ActivationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.ActivationPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.RegisterPageFragment;
import com.zalvadex.mobile.android.driver.fragment.RegisterPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.home.HomeSearchViewHandler;
import com.zalvadex.mobile.android.driver.fragment.home.HomeSearchViewHandler_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.queue.JoinQueueFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterAddressPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterAddressPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCardPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCardPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCurrencyPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCurrencyPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCustomerPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCustomerPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterDropInPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterDropInPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterExternalPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterExternalPaymentPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterHostPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterHostPage_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterMonerisPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterMonerisPaymentPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPaymentPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPlansPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPlansPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPrepaidPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPrepaidPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPromoPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPromoPage_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterVehiclePageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterVehiclePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionsRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryServiceImpl;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryServiceImpl_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionServiceImpl;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionServiceImpl_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsVM_Factory;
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
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsPagingService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsPagingService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.SiteInBoundsService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsPagingService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsPagingService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsService;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.StationInBoundsService_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteListVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteListVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteMapVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteMapVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationListVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationListVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationMapVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationMapVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentCustomerLandmarksRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashVM_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationSocketsRecyclerAdapter;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationDetailsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationDetailsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationPeakTimePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationPeakTimePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.StationServiceImpl;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.StationServiceImpl_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM_Factory;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM_Factory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator_MembersInjector;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService;
import com.zalvadex.mobile.android.driver.service.InitialLoadingService_Factory;
import com.zalvadex.mobile.android.driver.service.NavigatorService;
import com.zalvadex.mobile.android.driver.service.NavigatorService_MembersInjector;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.CustomerContractSliderView;
import com.zalvadex.mobile.android.driver.view.CustomerContractSliderView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView;
import com.zalvadex.mobile.android.driver.view.LeftSideMenuDrawerView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.ReservationItem;
import com.zalvadex.mobile.android.driver.view.ReservationItem_MembersInjector;
import com.zalvadex.mobile.android.driver.view.SiteItemView;
import com.zalvadex.mobile.android.driver.view.SiteItemView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.SiteSocketItemView;
import com.zalvadex.mobile.android.driver.view.SiteSocketItemView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.StationSocketGridView;
import com.zalvadex.mobile.android.driver.view.StationSocketGridView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.map.LegendView;
import com.zalvadex.mobile.android.driver.view.map.LegendView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM_Factory;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView;
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView;
import com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView;
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCardDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCardDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.otp.OTPPersonDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPPersonDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.otp.OtpAddressDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OtpAddressDialog_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenDropInService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenRegisterDropInService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenRegisterDropInService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService_MembersInjector;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService_MembersInjector;
import com.zalvadex.mobile.android.slider.fragment.ImageSliderPage;
import com.zalvadex.mobile.android.slider.fragment.ImageSliderPage_MembersInjector;
import com.zalvadex.mobile.android.slider.fragment.VideoSliderPage;
import com.zalvadex.mobile.android.slider.fragment.VideoSliderPage_MembersInjector;
import com.zalvadex.mobile.core.client.KotlinSitesApiService;
import com.zalvadex.mobile.core.client.KotlinStationsApiService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.AppInitializationStatus;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AbstractSystemServiceLocator_MembersInjector;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.ApiService_MembersInjector;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.AuthenticationService_MembersInjector;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.NetworkService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.SystemPreferencesService;
import com.zalvadex.mobile.core.service.TokenService;
import com.zalvadex.mobile.core.service.WebSocketService;
import com.zalvadex.mobile.core.service.WebSocketService_MembersInjector;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.AbstractDriverApplicationServiceLocator_MembersInjector;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.BillingTransactionServiceImpl;
import com.zalvadex.mobile.driver.core.service.BillingTransactionServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;
import com.zalvadex.mobile.driver.core.service.CardService;
import com.zalvadex.mobile.driver.core.service.CardService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.CustomerCarService;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CustomerCarServiceOld;
import com.zalvadex.mobile.driver.core.service.CustomerDetailServiceImpl;
import com.zalvadex.mobile.driver.core.service.CustomerDetailServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsServiceImpl;
import com.zalvadex.mobile.driver.core.service.FavouriteStationsServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.IssueServiceImpl;
import com.zalvadex.mobile.driver.core.service.IssueServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.NearestStationService;
import com.zalvadex.mobile.driver.core.service.OldBillingTransactionService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService_Factory;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService_MembersInjector;
import com.zalvadex.mobile.driver.core.service.QueueService;
import com.zalvadex.mobile.driver.core.service.RecentServiceImpl;
import com.zalvadex.mobile.driver.core.service.RecentServiceImpl_Factory;
import com.zalvadex.mobile.driver.core.service.ReservationService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.zalvadex.mobile.driver.core.service.StatementService;
import com.zalvadex.mobile.driver.core.service.StationChargeTransactionService;
import com.zalvadex.mobile.driver.core.service.UserRequestedEventService;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import net.engio.mbassy.bus.MBassador;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for building the application-wide component; the only way to get one is through
 * builder(). Wires the application component and the per-screen subcomponents. Each subcomponent
 * keeps a reference to the application component and reads its shared providers at injection time,
 * so every provider on that component must exist before any screen is injected. The raw Provider
 * casts in the view-model maps are unchecked, so the warning is suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerZalvadexApplication_ApplicationComponent {

  /**
   * Returns a new {@link Builder} instance
   *
   * @return the builder instance
   */
  public static Builder builder() {
    // Each call returns a separate Builder with every module field null, so nothing set on one
    // builder leaks into another. The caller still has to supply BaseModule and ConfigModule
    // before build(), or build() throws.
    return new Builder();
  }

  /**
   * Collects module instances for one component. Only the base and config modules can be supplied,
   * so the service, vehicle and network modules are always the no-argument defaults that build()
   * creates. The builder keeps its fields after build(). A second build() call therefore yields a
   * second component that has its own cached singletons but holds the same module objects.
   */
  public static final class Builder {
    /**
     * Required. build() throws IllegalStateException through checkBuilderRequirement if this is
     * still null when it runs.
     */
    private BaseModule baseModule;

    private ConfigModule configModule;

    /**
     * networkModule, serviceModule and vehicleModule have no setter in this builder. Each stays
     * null until build() replaces it with a new default instance.
     */
    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private VehicleModule vehicleModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing module surfaces at
     * this call site instead of later inside build(). A second call simply replaces the first
     * module. Returns this so calls can be chained.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    /**
     * Same contract as baseModule(...). A null argument throws NullPointerException immediately, a
     * repeated call overwrites the earlier module, and the builder itself is returned for
     * chaining.
     */
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Checks the two required modules, fills defaults, then constructs the component, which
     * assigns every provider before it returns. The configModule check runs first. A builder
     * missing both required modules therefore fails naming ConfigModule, and only a builder with
     * configModule set but baseModule missing reports BaseModule.
     */
    public ZalvadexApplication.ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      // A default is created only while the field is null. The first build() makes a new
      // ServiceModule, and later build() calls on the same builder reuse that object. The vehicle
      // and network checks below follow the same rule.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      Preconditions.checkBuilderRequirement(baseModule, BaseModule.class);
      if (vehicleModule == null) {
        this.vehicleModule = new VehicleModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The argument order follows the component constructor: config, service, base, vehicle,
      // network. All five parameters have distinct types, so a misplaced argument is a compile
      // error rather than a silent miswire.
      return new ApplicationComponentImpl(configModule, serviceModule, baseModule, vehicleModule, networkModule);
    }
  }

  /**
   * Turns one ChargingTransactionDetailsActivity into its own subcomponent. It carries only the
   * application component. The component's Provider creates a new factory on every lookup, so this
   * object holds no per-screen state and can be discarded after create().
   */
  private static final class ChargingTransactionDetailsActivitySubcomponentFactory implements ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent create(
        ChargingTransactionDetailsActivity activity) {
      // A null activity fails here with NullPointerException, before any provider is wired. The
      // subcomponent's constructor runs initialize() at once, so the object returned is ready for
      // inject().
      Preconditions.checkNotNull(activity);
      return new ChargingTransactionDetailsActivitySubcomponentImpl(applicationComponent, activity);
    }

    private ChargingTransactionDetailsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Factory for the ChargeHistoryPageActivity subcomponent. Like every factory in this class, it
   * stores only the application component and creates one new subcomponent per create() call.
   */
  private static final class ChargeHistoryPageActivitySubcomponentFactory implements ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent create(
        ChargeHistoryPageActivity activity) {
      // Each create() makes a new subcomponent, so its local service and view-model providers are
      // never shared between two history screens that exist at the same time.
      Preconditions.checkNotNull(activity);
      return new ChargeHistoryPageActivitySubcomponentImpl(applicationComponent, activity);
    }

    private ChargeHistoryPageActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Factory for the StationPageActivity subcomponent. The dispatcher reaches it through the entry
   * keyed by StationPageActivity.class in androidInjectorFactories().
   */
  private static final class StationPageActivitySubcomponentFactory implements ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent create(
        StationPageActivity activity) {
      // Null is rejected before construction, so initialize() inside the subcomponent never runs
      // for a missing activity.
      Preconditions.checkNotNull(activity);
      return new StationPageActivitySubcomponentImpl(applicationComponent, activity);
    }

    private StationPageActivitySubcomponentFactory(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Factory for the BillingTransactionPageActivity subcomponent, whose local providers hand the
   * activity itself out as the adapter's two callbacks.
   */
  private static final class BillingTransactionPageActivitySubcomponentFactory implements ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent create(
        BillingTransactionPageActivity activity) {
      // The activity is checked here and again by InstanceFactory.create inside initialize(). Both
      // calls throw NullPointerException on null.
      Preconditions.checkNotNull(activity);
      return new BillingTransactionPageActivitySubcomponentImpl(applicationComponent, activity);
    }

    private BillingTransactionPageActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Factory for the VehiclePageActivity subcomponent. That subcomponent has no local bindings, so
   * creating it only stores the component reference.
   */
  private static final class VehiclePageActivitySubcomponentFactory implements ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent create(
        VehiclePageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VehiclePageActivitySubcomponentImpl(applicationComponent, activity);
    }

    private VehiclePageActivitySubcomponentFactory(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Factory for the FavouriteStationsPageFragment subcomponent. Each fragment instance gets its
   * own subcomponent, and with it its own cached listener providers that point at that fragment.
   */
  private static final class FavouriteStationsPageFragmentSubcomponentFactory implements FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponent;

    @Override
    public FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent create(
        FavouriteStationsPageFragment fragment) {
      // Null fragments fail here. A non-null fragment is wrapped by InstanceFactory in the
      // subcomponent's initialize().
      Preconditions.checkNotNull(fragment);
      return new FavouriteStationsPageFragmentSubcomponentImpl(applicationComponent, fragment);
    }

    private FavouriteStationsPageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  }

  /**
   * Factory for the StationDetailsPageFragment subcomponent. The subcomponent it builds has no
   * initialize step, so creating one does no wiring beyond storing the component.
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
   * Factory for the StationPeakTimePageFragment subcomponent. Like the details page, what it
   * builds reads only application-level providers.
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
   * Factory for the StationSocketsPageFragment subcomponent, which adds the fragment as the
   * socket-click listener of its recycler adapter.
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
   * Factory for the FindSiteMapFragment subcomponent, which adds a FindSiteMapVM provider to the
   * shared view-model map.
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
   * Factory for the FindStationMapFragment subcomponent. It is the station counterpart of the site
   * map factory above and differs only in the subcomponent type it creates.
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
   * Factory for the RecentlyVisitedPageFragment subcomponent, which uses the fragment as two
   * adapter listeners and adds a RecentlyVisitedVM provider.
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
   * Factory for the FindStationListPageFragment subcomponent, which caches one
   * StationPagingAdapter per fragment it serves.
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
   * Factory for the FindSiteListPageFragment subcomponent, which caches one SitePagingAdapter per
   * fragment it serves.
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

  /**
   * Injects one StationPageActivity. On top of the four InjectedActivity base members, it sets the
   * configuration manager, the authentication service and a view-model factory. That factory's map
   * adds StationPageVM to the eleven shared entries.
   */
  private static final class StationPageActivitySubcomponentImpl implements ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent {
    private final ApplicationComponentImpl applicationComponent;

    private final StationPageActivitySubcomponentImpl self = this;

    /**
     * Set once in initialize(). It is not wrapped in DoubleCheck, so each get() constructs a new
     * StationPageVM from the shared service providers.
     */
    private Provider<StationPageVM> stationPageVmProvider;

    private StationPageActivitySubcomponentImpl(ApplicationComponentImpl applicationComponent,
        StationPageActivity activity) {
      this.applicationComponent = applicationComponent;

      // Runs inside the constructor, so stationPageVmProvider is non-null before any inject() call
      // can build the view-model map that reads it.
      initialize(activity);

    }

    @Override
    public void inject(StationPageActivity stationPageActivity) {
      // Forwards to the private method. Its return value is dropped because the activity is filled
      // in place.
      injectStationPageActivity(stationPageActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StationPageActivity activity) {
      // stationServiceImpl and favouriteStationService are declared with implementation classes,
      // hence the raw casts. Every provider read here was assigned while the application component
      // was constructed. That always happens before any subcomponent factory can be obtained, so
      // none of these fields is null at this point.
      this.stationPageVmProvider = StationPageVM_Factory.create((Provider) applicationComponent.stationServiceImpl, applicationComponent.webSocketService, applicationComponent.configurationManager, (Provider) applicationComponent.favouriteStationService, applicationComponent.eventBus);
    }

    private StationPageActivity injectStationPageActivity(StationPageActivity instance) {
      // Base members come first, in the order every activity injection in this class uses.
      // createDispatchingAndroidInjector() builds a new dispatcher for this activity alone, though
      // it resolves through the same shared factory providers.
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) applicationComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, applicationComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponent.androidSystemServiceLocator.get());
      // Both services are cached singletons. This activity therefore sees the same instances as
      // every other consumer in the component, including the services that were built with them.
      StationPageActivity_MembersInjector.injectConfigurationManager(instance, (ConfigurationManager) applicationComponent.configurationManager.get());
      StationPageActivity_MembersInjector.injectAuthenticationService(instance, (AuthenticationService) applicationComponent.authenticationService.get());
      // viewModelFactory() builds a new map and factory on each call, so each StationPageActivity
      // holds its own ViewModelFactory object over the same providers.
      StationPageActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // Twelve entries, matching the builder size: the eleven entries of the application map in
      // the same order, then StationPageVM. SmartChargingDefaultPageViewModel_Factory.create()
      // takes no arguments and is called again each time this map is built.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) applicationComponent.memberPageVM).put(SplashVM.class, (Provider) applicationComponent.splashVM).put(AboutPageVM.class, (Provider) applicationComponent.aboutPageVM).put(LoginPageVM.class, (Provider) applicationComponent.loginPageVM).put(NotificationsPageVM.class, (Provider) applicationComponent.notificationsPageVM).put(HomePageVM.class, (Provider) applicationComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) applicationComponent.nearestStationVM).put(BillingTransactionVM.class, (Provider) applicationComponent.billingTransactionVM).put(VehiclePageVM.class, (Provider) applicationComponent.vehiclePageVM).put(ReportIssueVM.class, (Provider) applicationComponent.reportIssueVM).put(StationPageVM.class, (Provider) stationPageVmProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }

  /**
   * Injects a ChargeHistoryPageActivity with a view-model factory extended by ChargeHistoryPageVM
   * and a recycler adapter created per injection.
   */
  private static final class ChargeHistoryPageActivitySubcomponentImpl implements ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final ChargeHistoryPageActivitySubcomponentImpl self = this;

    /**
     * Local to this subcomponent and unscoped. Every get() constructs a ChargeHistoryServiceImpl
     * from the shared authentication and API services.
     */
    private Provider<ChargeHistoryServiceImpl> serviceProvider;

    /**
     * Captures serviceProvider, so it has to be assigned after it. Each get() yields a new
     * ChargeHistoryPageVM.
     */
    private Provider<ChargeHistoryPageVM> chargeHistoryPageVmProvider;

    @Override
    public void inject(ChargeHistoryPageActivity chargeHistoryPageActivity) {
      injectActivity(chargeHistoryPageActivity);
    }

    /**
     * Constructed directly rather than through a Provider, so each injection gets its own adapter.
     * Its two constructor arguments are the component's cached services, so all adapters share
     * them.
     */
    private ChargeHistoryRecyclerAdapter createChargeHistoryRecyclerAdapter() {
      return new ChargeHistoryRecyclerAdapter((CustomerBillingAccountService) appComponent.customerBillingAccountService.get(), (ConfigurationManager) appComponent.configurationManager.get());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The eleven shared entries plus ChargeHistoryPageVM: 11 + 1 = 12, the builder size.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) appComponent.memberPageVM).put(SplashVM.class, (Provider) appComponent.splashVM).put(AboutPageVM.class, (Provider) appComponent.aboutPageVM).put(LoginPageVM.class, (Provider) appComponent.loginPageVM).put(NotificationsPageVM.class, (Provider) appComponent.notificationsPageVM).put(HomePageVM.class, (Provider) appComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) appComponent.nearestStationVM).put(BillingTransactionVM.class, (Provider) appComponent.billingTransactionVM).put(VehiclePageVM.class, (Provider) appComponent.vehiclePageVM).put(ReportIssueVM.class, (Provider) appComponent.reportIssueVM).put(ChargeHistoryPageVM.class, (Provider) chargeHistoryPageVmProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    /**
     * serviceProvider is assigned first because ChargeHistoryPageVM_Factory.create stores the
     * Provider it receives. With the two lines swapped, it would store null and fail on first use.
     * customerDetailServiceImpl is the unscoped implementation binding, not the cached
     * OldCustomerDetailService.
     */
    private void initialize(ChargeHistoryPageActivity activity) {
      this.serviceProvider = ChargeHistoryServiceImpl_Factory.create(appComponent.authenticationService, appComponent.apiService);
      this.chargeHistoryPageVmProvider = ChargeHistoryPageVM_Factory.create(appComponent.authenticationService, (Provider) serviceProvider, appComponent.configurationManager, (Provider) appComponent.customerDetailServiceImpl);
    }

    /**
     * Base activity members first, then the page's own two members. Both of those are new objects
     * built during this call, not cached ones.
     */
    private ChargeHistoryPageActivity injectActivity(ChargeHistoryPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      ChargeHistoryPageActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ChargeHistoryPageActivity_MembersInjector.injectRecyclerAdapter(instance, createChargeHistoryRecyclerAdapter());
      return instance;
    }

    private ChargeHistoryPageActivitySubcomponentImpl(ApplicationComponentImpl appComponentParam,
        ChargeHistoryPageActivity activity) {
      this.appComponent = appComponentParam;
      // initialize() runs before the factory's create() returns, so inject() may follow
      // immediately.
      initialize(activity);
    }
  }

  /**
   * Injects a ChargingTransactionDetailsActivity. Its only extra is a view-model factory whose
   * twelfth entry is ChargingTransactionVM.
   */
  private static final class ChargingTransactionDetailsActivitySubcomponentImpl implements ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final ChargingTransactionDetailsActivitySubcomponentImpl self = this;

    /**
     * Unscoped local provider. Each get() builds a ChargingTransactionServiceImpl around the
     * cached ApiService.
     */
    private Provider<ChargingTransactionServiceImpl> serviceProvider;

    private Provider<ChargingTransactionVM> viewModelProvider;

    private void initialize(ChargingTransactionDetailsActivity activity) {
      // serviceProvider must be set before the view-model factory captures it. appContext is the
      // unscoped BaseModule binding, while customerBillingAccountService is the cached singleton.
      this.serviceProvider = ChargingTransactionServiceImpl_Factory.create(appComponent.apiService);
      this.viewModelProvider = ChargingTransactionVM_Factory.create(appComponent.appContext, (Provider) serviceProvider, appComponent.customerBillingAccountService);
    }

    /**
     * The same four base members as every activity here, then the page-specific view-model
     * factory.
     */
    private ChargingTransactionDetailsActivity injectActivity(
        ChargingTransactionDetailsActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      ChargingTransactionDetailsActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The same eleven shared entries as the application map, with ChargingTransactionVM added as
      // the twelfth.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) appComponent.memberPageVM).put(SplashVM.class, (Provider) appComponent.splashVM).put(AboutPageVM.class, (Provider) appComponent.aboutPageVM).put(LoginPageVM.class, (Provider) appComponent.loginPageVM).put(NotificationsPageVM.class, (Provider) appComponent.notificationsPageVM).put(HomePageVM.class, (Provider) appComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) appComponent.nearestStationVM).put(BillingTransactionVM.class, (Provider) appComponent.billingTransactionVM).put(VehiclePageVM.class, (Provider) appComponent.vehiclePageVM).put(ReportIssueVM.class, (Provider) appComponent.reportIssueVM).put(ChargingTransactionVM.class, (Provider) viewModelProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }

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

  /**
   * Injects a BillingTransactionPageActivity whose adapter calls back into the activity. It reuses
   * the application's 11-entry view-model factory, because BillingTransactionVM is already one of
   * the shared entries.
   */
  private static final class BillingTransactionPageActivitySubcomponentImpl implements ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final BillingTransactionPageActivitySubcomponentImpl self = this;

    /**
     * Always returns the single activity instance this subcomponent was created for.
     */
    private Provider<BillingTransactionPageActivity> activityProvider;

    /**
     * Caches the activity under the item-click callback type. The delegate always returns the same
     * object, so the cache changes nothing about identity.
     */
    private Provider<BillingTransactionsRecyclerAdapter.ItemClickCallback> itemClickCallbackProvider;

    private Provider<BillingTransactionsRecyclerAdapter.InvoiceClickCallback> invoiceClickCallbackProvider;

    private void initialize(BillingTransactionPageActivity activity) {
      // InstanceFactory.create throws on null. After this line, activityProvider can only ever
      // return the one activity passed in.
      this.activityProvider = InstanceFactory.create(activity);
      // Both callbacks wrap the same activity provider through a raw cast, so the activity is
      // handed out as both the item-click and the invoice-click callback. It therefore has to
      // implement both callback interfaces, or the calls in createAdapter() fail with
      // ClassCastException.
      this.itemClickCallbackProvider = DoubleCheck.provider((Provider) activityProvider);
      this.invoiceClickCallbackProvider = DoubleCheck.provider((Provider) activityProvider);
    }

    private BillingTransactionPageActivity injectActivity(BillingTransactionPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      // Uses the shared application factory, not a local map, though a new factory instance is
      // still created on each call.
      BillingTransactionPageActivity_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      // createAdapter() reads both callback providers, which initialize() set in the constructor.
      BillingTransactionPageActivity_MembersInjector.injectRecyclerAdapter(instance, createAdapter());
      BillingTransactionPageActivity_MembersInjector.injectApiService(instance, (ApiService) appComponent.apiService.get());
      return instance;
    }

    /**
     * A new adapter per injection. It holds the cached billing account and configuration services,
     * and the activity twice, once for each callback role.
     */
    private BillingTransactionsRecyclerAdapter createAdapter() {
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

  /**
   * Injects a VehiclePageActivity using only application-level providers. VehiclePageVM is in the
   * shared map, so there are no local providers and no initialize step.
   */
  private static final class VehiclePageActivitySubcomponentImpl implements ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final VehiclePageActivitySubcomponentImpl self = this;

    private VehiclePageActivity injectActivity(VehiclePageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, (AndroidDriverApplicationServiceLocator) appComponent.androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      // Shared 11-entry factory. It resolves VehiclePageVM through the component's unscoped
      // vehiclePageVM provider, so each get() there builds a new view model.
      VehiclePageActivity_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      return instance;
    }

    private VehiclePageActivitySubcomponentImpl(ApplicationComponentImpl appComponentParam,
        VehiclePageActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(VehiclePageActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Injects a FavouriteStationsPageFragment. The fragment instance serves as its adapter's
   * station-click and delete-click listener, and FavouriteStationsVM joins the view-model map as
   * the twelfth entry.
   */
  private static final class FavouriteStationsPageFragmentSubcomponentImpl implements FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final FavouriteStationsPageFragmentSubcomponentImpl self = this;

    /**
     * Always yields the fragment this subcomponent was created for. Both listener providers wrap
     * it.
     */
    private Provider<FavouriteStationsPageFragment> fragmentProvider;

    private Provider<FavouriteStationsRecyclerAdapter.OnStationClickListener> stationClickListenerProvider;

    private Provider<FavouriteStationsRecyclerAdapter.OnStationDeleteClickListener> stationDeleteClickListenerProvider;

    private Provider<FavouriteStationsVM> viewModelProvider;

    private void initialize(FavouriteStationsPageFragment fragmentParam) {
      // fragmentProvider must be assigned before the two listener providers, which wrap it through
      // DoubleCheck.provider. That method throws NullPointerException on a null delegate, so
      // reordering would fail during construction.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.stationClickListenerProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.stationDeleteClickListenerProvider = DoubleCheck.provider((Provider) fragmentProvider);
      // The view-model provider does not read the fragment, so its position in this method does
      // not matter. favouriteStationService needs a raw cast because its field is typed with the
      // implementation class.
      this.viewModelProvider = FavouriteStationsVM_Factory.create((Provider) appComponent.favouriteStationService, appComponent.authenticationService, appComponent.eventBus);
    }

    /**
     * Fragments receive only two base members here, the system locator and the display factory,
     * both cached. The adapter is injected before the view-model factory.
     */
    private FavouriteStationsPageFragment injectFragment(FavouriteStationsPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      FavouriteStationsPageFragment_MembersInjector.injectAdapter(instance, createAdapter());
      FavouriteStationsPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Reads both listener providers, each returning the same fragment. The fragment must implement
     * both listener interfaces for these calls to succeed.
     */
    private FavouriteStationsRecyclerAdapter createAdapter() {
      return new FavouriteStationsRecyclerAdapter(stationClickListenerProvider.get(), stationDeleteClickListenerProvider.get());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The eleven shared entries followed by FavouriteStationsVM, for 12.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) appComponent.memberPageVM).put(SplashVM.class, (Provider) appComponent.splashVM).put(AboutPageVM.class, (Provider) appComponent.aboutPageVM).put(LoginPageVM.class, (Provider) appComponent.loginPageVM).put(NotificationsPageVM.class, (Provider) appComponent.notificationsPageVM).put(HomePageVM.class, (Provider) appComponent.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) appComponent.nearestStationVM).put(BillingTransactionVM.class, (Provider) appComponent.billingTransactionVM).put(VehiclePageVM.class, (Provider) appComponent.vehiclePageVM).put(ReportIssueVM.class, (Provider) appComponent.reportIssueVM).put(FavouriteStationsVM.class, (Provider) viewModelProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }

    private FavouriteStationsPageFragmentSubcomponentImpl(ApplicationComponentImpl appComponentParam,
        FavouriteStationsPageFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // Wires the four local providers before the factory returns the subcomponent, so inject()
      // can follow at once.
      initialize(fragmentParam);
    }

    @Override
    public void inject(FavouriteStationsPageFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a StationDetailsPageFragment from application providers alone: the shared view-model
   * factory and the cached ApiService. There are no local providers, so the constructor only
   * stores the component.
   */
  private static final class StationDetailsPageFragmentSubcomponentImpl implements FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final StationDetailsPageFragmentSubcomponentImpl self = this;

    private StationDetailsPageFragment injectFragment(StationDetailsPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      // Application-level factory. A new one is built per injection, over a new 11-entry map.
      StationDetailsPageFragment_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      StationDetailsPageFragment_MembersInjector.injectApiService(instance, (ApiService) appComponent.apiService.get());
      return instance;
    }

    private StationDetailsPageFragmentSubcomponentImpl(ApplicationComponentImpl appComponentParam,
        StationDetailsPageFragment fragmentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(StationDetailsPageFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a StationPeakTimePageFragment with its two base members plus the shared view-model
   * factory, and nothing local.
   */
  private static final class StationPeakTimePageFragmentSubcomponentImpl implements FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final StationPeakTimePageFragmentSubcomponentImpl self = this;

    private StationPeakTimePageFragment injectFragment(StationPeakTimePageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      StationPeakTimePageFragment_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      return instance;
    }

    private StationPeakTimePageFragmentSubcomponentImpl(ApplicationComponentImpl appComponentParam,
        StationPeakTimePageFragment fragmentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(StationPeakTimePageFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Injects a StationSocketsPageFragment. The fragment itself becomes the socket-click listener of
   * a recycler adapter that is created per injection.
   */
  private static final class StationSocketsPageFragmentSubcomponentImpl implements FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent {
    private final ApplicationComponentImpl appComponent;

    private final StationSocketsPageFragmentSubcomponentImpl self = this;

    private Provider<StationSocketsPageFragment> fragmentProvider;

    private Provider<StationSocketsRecyclerAdapter.OnSocketClickListener> socketClickListenerProvider;

    private void initialize(StationSocketsPageFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Wraps fragmentProvider, set on the line above. Reversing the two lines would pass null to
      // DoubleCheck.provider, which throws.
      this.socketClickListenerProvider = DoubleCheck.provider((Provider) fragmentProvider);
    }

    private StationSocketsPageFragment injectFragment(StationSocketsPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) appComponent.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) appComponent.applicationDisplayFactory.get());
      StationSocketsPageFragment_MembersInjector.injectViewModelFactory(instance, appComponent.createViewModelFactory());
      // The adapter is built after the view-model factory is injected, within the same call.
      StationSocketsPageFragment_MembersInjector.injectStationSocketsRecyclerAdapter(instance, createAdapter());
      return instance;
    }

    private StationSocketsRecyclerAdapter createAdapter() {
      // Cached configuration and authentication services, plus the fragment as listener. The
      // fragment must implement the listener interface, or this call fails with
      // ClassCastException.
      return new StationSocketsRecyclerAdapter((ConfigurationManager) appComponent.configurationManager.get(), (AuthenticationService) appComponent.authenticationService.get(), socketClickListenerProvider.get());
    }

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

  /**
   * Injects a FindSiteMapFragment with a view-model factory that adds FindSiteMapVM to the shared
   * entries.
   */
  private static final class FindSiteMapFragmentSubcomponentImpl implements
      FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent {
    private final FindSiteMapFragmentSubcomponentImpl findSiteMapFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Unscoped. Each get() builds a new FindSiteMapVM.
     */
    private Provider<FindSiteMapVM> findSiteMapVMProvider;

    private FindSiteMapFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FindSiteMapFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    private void initialize(final FindSiteMapFragment arg0) {
      // siteInBoundsService is assigned in initializeInBoundsProviders, the second construction
      // step. Both steps finish before any subcomponent can exist, so it is set here.
      // locationService is unscoped and reaches BaseModule on each get().
      this.findSiteMapVMProvider = FindSiteMapVM_Factory.create((Provider) applicationComponentImpl.siteInBoundsService, applicationComponentImpl.configurationManager, applicationComponentImpl.driverPreferencesService, applicationComponentImpl.locationService, applicationComponentImpl.eventBus);
    }

    @Override
    public void inject(FindSiteMapFragment fragment) {
      injectSiteMapFragment(fragment);
    }

    /**
     * Base fragment members, then the page's view-model factory. Nothing else is injected.
     */
    private FindSiteMapFragment injectSiteMapFragment(FindSiteMapFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.applicationDisplayFactory.get());
      FindSiteMapFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The eleven shared entries plus FindSiteMapVM as the twelfth.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) applicationComponentImpl.memberPageVM).put(SplashVM.class, (Provider) applicationComponentImpl.splashVM).put(AboutPageVM.class, (Provider) applicationComponentImpl.aboutPageVM).put(LoginPageVM.class, (Provider) applicationComponentImpl.loginPageVM).put(NotificationsPageVM.class, (Provider) applicationComponentImpl.notificationsPageVM).put(HomePageVM.class, (Provider) applicationComponentImpl.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) applicationComponentImpl.nearestStationVM).put(BillingTransactionVM.class, (Provider) applicationComponentImpl.billingTransactionVM).put(VehiclePageVM.class, (Provider) applicationComponentImpl.vehiclePageVM).put(ReportIssueVM.class, (Provider) applicationComponentImpl.reportIssueVM).put(FindSiteMapVM.class, (Provider) findSiteMapVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Injects a FindStationMapFragment. It is the station counterpart of the site map subcomponent
   * and differs only in its in-bounds service and view-model class.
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
      // Uses stationInBoundsService from the second construction step. The other four providers
      // match the site map wiring.
      this.findStationMapVMProvider = FindStationMapVM_Factory.create((Provider) applicationComponentImpl.stationInBoundsService, applicationComponentImpl.configurationManager, applicationComponentImpl.driverPreferencesService, applicationComponentImpl.locationService, applicationComponentImpl.eventBus);
    }

    @Override
    public void inject(FindStationMapFragment fragment) {
      injectStationMapFragment(fragment);
    }

    private FindStationMapFragment injectStationMapFragment(FindStationMapFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.applicationDisplayFactory.get());
      FindStationMapFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The eleven shared entries plus FindStationMapVM.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) applicationComponentImpl.memberPageVM).put(SplashVM.class, (Provider) applicationComponentImpl.splashVM).put(AboutPageVM.class, (Provider) applicationComponentImpl.aboutPageVM).put(LoginPageVM.class, (Provider) applicationComponentImpl.loginPageVM).put(NotificationsPageVM.class, (Provider) applicationComponentImpl.notificationsPageVM).put(HomePageVM.class, (Provider) applicationComponentImpl.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) applicationComponentImpl.nearestStationVM).put(BillingTransactionVM.class, (Provider) applicationComponentImpl.billingTransactionVM).put(VehiclePageVM.class, (Provider) applicationComponentImpl.vehiclePageVM).put(ReportIssueVM.class, (Provider) applicationComponentImpl.reportIssueVM).put(FindStationMapVM.class, (Provider) findStationMapVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Injects a RecentlyVisitedPageFragment with a view-model factory, an adapter backed by
   * listeners, and the shared event bus.
   */
  private static final class RecentlyVisitedPageFragmentSubcomponentImpl implements
      FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent {
    private final RecentlyVisitedPageFragmentSubcomponentImpl recentlyVisitedPageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Always yields the fragment this subcomponent was created for. Both listener providers wrap
     * it.
     */
    private Provider<RecentlyVisitedPageFragment> arg0Provider;

    private Provider<RecentCustomerLandmarksRecyclerAdapter.RecentClickListener> recentClickListenerProvider;

    private Provider<RecentCustomerLandmarksRecyclerAdapter.DeleteClickListener> deleteClickListenerProvider;

    /**
     * Unscoped. Each get() builds a RecentlyVisitedVM over the unscoped recentServiceImpl.
     */
    private Provider<RecentlyVisitedVM> recentlyVisitedVMProvider;

    private RecentlyVisitedPageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        RecentlyVisitedPageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    private void initialize(final RecentlyVisitedPageFragment arg0) {
      // The view-model line can sit anywhere because it does not read the fragment. arg0Provider,
      // though, must be set before the two listener lines, which pass it to DoubleCheck.provider.
      this.recentlyVisitedVMProvider = RecentlyVisitedVM_Factory.create((Provider) applicationComponentImpl.recentServiceImpl);
      this.arg0Provider = InstanceFactory.create(arg0);
      this.recentClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
      this.deleteClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    @Override
    public void inject(RecentlyVisitedPageFragment fragment) {
      injectRecentlyVisitedFragment(fragment);
    }

    private RecentlyVisitedPageFragment injectRecentlyVisitedFragment(
        RecentlyVisitedPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.applicationDisplayFactory.get());
      // View-model factory, then adapter, then event bus. The first two are built during this
      // call, and the bus is the shared cached instance.
      RecentlyVisitedPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      RecentlyVisitedPageFragment_MembersInjector.injectAdapter(instance, createAdapter());
      // The raw MBassador cast drops the Event<?> type argument. The instance is still the one
      // cached bus that every service publishes on.
      RecentlyVisitedPageFragment_MembersInjector.injectEventBus(instance, (MBassador) applicationComponentImpl.eventBus.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The eleven shared entries plus RecentlyVisitedVM.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) applicationComponentImpl.memberPageVM).put(SplashVM.class, (Provider) applicationComponentImpl.splashVM).put(AboutPageVM.class, (Provider) applicationComponentImpl.aboutPageVM).put(LoginPageVM.class, (Provider) applicationComponentImpl.loginPageVM).put(NotificationsPageVM.class, (Provider) applicationComponentImpl.notificationsPageVM).put(HomePageVM.class, (Provider) applicationComponentImpl.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) applicationComponentImpl.nearestStationVM).put(BillingTransactionVM.class, (Provider) applicationComponentImpl.billingTransactionVM).put(VehiclePageVM.class, (Provider) applicationComponentImpl.vehiclePageVM).put(ReportIssueVM.class, (Provider) applicationComponentImpl.reportIssueVM).put(RecentlyVisitedVM.class, (Provider) recentlyVisitedVMProvider).build();
    }

    private RecentCustomerLandmarksRecyclerAdapter createAdapter() {
      // A new adapter per injection. Both arguments are the same fragment, which must implement
      // both listener interfaces.
      return new RecentCustomerLandmarksRecyclerAdapter(recentClickListenerProvider.get(), deleteClickListenerProvider.get());
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Injects a FindStationListPageFragment. StationPagingAdapter_Factory builds its paging adapter
   * with the fragment as item-click listener, and the adapter is then cached once per subcomponent
   * under the AbstractStationPagingAdapter<StationDto> type.
   */
  private static final class FindStationListPageFragmentSubcomponentImpl implements
      FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent {
    private final FindStationListPageFragmentSubcomponentImpl findStationListPageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private Provider<FindStationListPageFragment> arg0Provider;

    /**
     * An unscoped factory provider. The DoubleCheck in bindStationListPagingAdapterProvider is
     * what limits this subcomponent to one adapter.
     */
    private Provider<StationPagingAdapter> stationPagingAdapterProvider;

    private Provider<AbstractStationPagingAdapter.OnStationItemClickListener<StationDto>> onStationItemClickListenerProvider;

    private Provider<FindStationListVM> findStationListVMProvider;

    /**
     * The cached adapter, seen through its abstract base type. injectPagerAdapter receives this.
     */
    private Provider<AbstractStationPagingAdapter<StationDto>> bindStationListPagingAdapterProvider;

    private FindStationListPageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FindStationListPageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    private void initialize(final FindStationListPageFragment arg0) {
      // Uses stationInBoundsPagingService, the second-step binding built on the Kotlin station
      // API, not stationInBoundsPagingService2 from the first step.
      this.findStationListVMProvider = FindStationListVM_Factory.create((Provider) applicationComponentImpl.stationInBoundsPagingService, applicationComponentImpl.driverPreferencesService);
      this.arg0Provider = InstanceFactory.create(arg0);
      // The chain must run in this order: fragment instance, listener, adapter factory, cached
      // adapter. Each line reads the field set by the line before it. Moving one up would hand
      // null to DoubleCheck.provider, which throws, or store null inside the adapter factory.
      this.onStationItemClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
      this.stationPagingAdapterProvider = StationPagingAdapter_Factory.create(onStationItemClickListenerProvider);
      this.bindStationListPagingAdapterProvider = DoubleCheck.provider((Provider) stationPagingAdapterProvider);
    }

    @Override
    public void inject(FindStationListPageFragment fragment) {
      injectStationListFragment(fragment);
    }

    private FindStationListPageFragment injectStationListFragment(
        FindStationListPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.applicationDisplayFactory.get());
      FindStationListPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      // Every get() within this subcomponent returns the same adapter, which the first call
      // creates.
      FindStationListPageFragment_MembersInjector.injectPagerAdapter(instance, bindStationListPagingAdapterProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) applicationComponentImpl.memberPageVM).put(SplashVM.class, (Provider) applicationComponentImpl.splashVM).put(AboutPageVM.class, (Provider) applicationComponentImpl.aboutPageVM).put(LoginPageVM.class, (Provider) applicationComponentImpl.loginPageVM).put(NotificationsPageVM.class, (Provider) applicationComponentImpl.notificationsPageVM).put(HomePageVM.class, (Provider) applicationComponentImpl.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) applicationComponentImpl.nearestStationVM).put(BillingTransactionVM.class, (Provider) applicationComponentImpl.billingTransactionVM).put(VehiclePageVM.class, (Provider) applicationComponentImpl.vehiclePageVM).put(ReportIssueVM.class, (Provider) applicationComponentImpl.reportIssueVM).put(FindStationListVM.class, (Provider) findStationListVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Injects a FindSiteListPageFragment. It is the site counterpart of the station list
   * subcomponent, typed on SiteListDataDto instead of StationDto.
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

    /**
     * Cached per subcomponent, like its station counterpart. One adapter serves one fragment.
     */
    private Provider<AbstractStationPagingAdapter<SiteListDataDto>> bindSiteListPagingAdapterProvider;

    private FindSiteListPageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FindSiteListPageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(fragment);
    }

    private void initialize(final FindSiteListPageFragment arg0) {
      // Uses the second-step siteInBoundsPagingService, which reads the Kotlin sites API, the
      // context and the location provider.
      this.findSiteListVMProvider = FindSiteListVM_Factory.create((Provider) applicationComponentImpl.siteInBoundsPagingService, applicationComponentImpl.driverPreferencesService);
      this.arg0Provider = InstanceFactory.create(arg0);
      // The same ordering rule as the station list applies: instance, listener, adapter factory,
      // cached adapter.
      this.onStationItemClickListenerProvider = DoubleCheck.provider((Provider) arg0Provider);
      this.sitePagingAdapterProvider = SitePagingAdapter_Factory.create(onStationItemClickListenerProvider);
      this.bindSiteListPagingAdapterProvider = DoubleCheck.provider((Provider) sitePagingAdapterProvider);
    }

    @Override
    public void inject(FindSiteListPageFragment fragment) {
      injectSiteListFragment(fragment);
    }

    private FindSiteListPageFragment injectSiteListFragment(FindSiteListPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, (AndroidSystemServiceLocator) applicationComponentImpl.androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, (ApplicationDisplayFactory) applicationComponentImpl.applicationDisplayFactory.get());
      FindSiteListPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      // Returns the adapter cached in this subcomponent. The first call creates it through
      // SitePagingAdapter_Factory.
      FindSiteListPageFragment_MembersInjector.injectPagerAdapter(instance, bindSiteListPagingAdapterProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
      // The eleven shared entries plus FindSiteListVM.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(12).put(MemberPageVM.class, (Provider) applicationComponentImpl.memberPageVM).put(SplashVM.class, (Provider) applicationComponentImpl.splashVM).put(AboutPageVM.class, (Provider) applicationComponentImpl.aboutPageVM).put(LoginPageVM.class, (Provider) applicationComponentImpl.loginPageVM).put(NotificationsPageVM.class, (Provider) applicationComponentImpl.notificationsPageVM).put(HomePageVM.class, (Provider) applicationComponentImpl.homePageVM).put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create()).put(NearestStationVM.class, (Provider) applicationComponentImpl.nearestStationVM).put(BillingTransactionVM.class, (Provider) applicationComponentImpl.billingTransactionVM).put(VehiclePageVM.class, (Provider) applicationComponentImpl.vehiclePageVM).put(ReportIssueVM.class, (Provider) applicationComponentImpl.reportIssueVM).put(FindSiteListVM.class, (Provider) findSiteListVMProvider).build();
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }
  }

  /**
   * Implements ZalvadexApplication.ApplicationComponent. The provider fields are not final because
   * they are assigned by initializer methods after the object exists. Any field read before its
   * initializer has run is still null.
   *
   * <p>Keeps one Provider per binding and one member-injection entry per type listed in the
   * interface. A field wrapped in DoubleCheck.provider creates its object on the first get() and
   * returns that same instance for the life of this component. A field holding a bare factory
   * builds a new object on every get().
   *
   * <p>Each public inject method only forwards to a private counterpart, so the real field wiring
   * for an activity, fragment, view, dialog or service lives in those counterparts. Each of them
   * takes an instance the framework has already created, writes its members through the matching
   * MembersInjector helpers, and returns that same instance.
   */
  private static final class ApplicationComponentImpl
      implements ZalvadexApplication.ApplicationComponent {
    /**
     * Cached. Its factory also takes customerRegistrationServiceMembersInjector, which captures
     * seven more providers.
     */
    private Provider<CustomerRegistrationService> customerRegistrationService;

    private Provider<CouponService> couponService;

    private Provider<StateService> stateService;

    /**
     * InstanceFactory over a single injector object. Every get() returns that same
     * MembersInjector, which the service factory receives as a Provider.
     */
    private Provider<MembersInjector<NavigatorService>> navigatorServiceMembersInjector;

    /**
     * Cached, built from fourteen providers, and read by SplashVM and the driver locator.
     */
    private Provider<InitialLoadingService> initialLoadingService;

    private Provider<NavigatorService> navigatorService;

    /**
     * Unscoped, so every get() builds a new SplashVM. injectSplashVM instead fills a view model
     * that already exists, using two of the same cached services.
     */
    private Provider<SplashVM> splashVM;

    private Provider<MembersInjector<AdyenGatewayService>> adyenGatewayServiceMembersInjector;

    private Provider<AboutPageVM> aboutPageVM;

    /**
     * Cached gateway service. The driver locator is its only reader in this class.
     */
    private Provider<AdyenGatewayService> adyenGatewayService;

    private Provider<LoginPageVM> loginPageVM;

    private Provider<MembersInjector<BrainTreeGatewayService>> brainTreeGatewayServiceMembersInjector;

    /**
     * Not wrapped in DoubleCheck, so every get() calls the ServiceModule factory again.
     * notificationsPageVM is its only reader.
     */
    private Provider<UserRequestedEventService> userRequestedEventService;

    private Provider<BrainTreeGatewayService> brainTreeGatewayService;

    private Provider<NotificationsPageVM> notificationsPageVM;

    private Provider<MembersInjector<StripeGatewayService>> stripeGatewayServiceMembersInjector;

    /**
     * Cached. The old station service's members injector and the driver locator both read it.
     */
    private Provider<OldFavouriteService> oldFavouriteService;

    private Provider<StripeGatewayService> stripeGatewayService;

    /**
     * None of these provider fields is final or set in this class body, so all of them must be
     * assigned before any inject method runs. If one is still null, its get() call throws
     * NullPointerException partway through, leaving the target with some members set and others
     * not. This provider is used only where a class inherits from InjectedActivity or
     * InjectedFragment. Classes injected solely through their own MembersInjector never receive a
     * display factory here.
     */
    private Provider<ApplicationDisplayFactory> applicationDisplayFactory;

    /**
     * One injector object, shared by the site and the station in-bounds services.
     */
    private Provider<MembersInjector<OldInBoundsService>> oldInBoundsServiceMembersInjector;

    private Provider<MembersInjector<OldStationService>> oldStationServiceMembersInjector;

    /**
     * Cached. It is read only when the driver locator is injected.
     */
    private Provider<AndroidSiteInBoundsService> androidSiteInBoundsService;

    /**
     * Cached. Its injector reads driver preferences, configuration, old favourites and the display
     * factory. Besides the driver locator, HomePageVM and SmartChargingDefaultPageFragment read
     * it.
     */
    private Provider<OldStationService> oldStationService;

    private Provider<AndroidStationInBoundsService> androidStationInBoundsService;

    /**
     * Cached and built on the billing account service, so that service has to be assigned first.
     */
    private Provider<BillingPlanService> billingPlanService;

    /**
     * Typed as OldInBoundsPagingService<StationDto>. This is a separate binding from
     * stationInBoundsPagingService, which initializeInBoundsProviders sets; renaming either
     * must keep the two apart. The station and site paging services (this field and
     * siteInBoundsPagingService2) share a raw type and differ only in the type argument: StationDto
     * here, SiteListDataDto there. They use the same dependency list but are separate cached
     * instances, so that each type argument is wired on its own.
     */
    private Provider<OldInBoundsPagingService<StationDto>> stationInBoundsPagingService2;

    /**
     * Unscoped. Each get() builds a new HomePageVM over fourteen providers, all of them cached.
     */
    private Provider<HomePageVM> homePageVM;

    private Provider<OldInBoundsPagingService<SiteListDataDto>> siteInBoundsPagingService2;

    /**
     * Not cached. Each get() asks BaseModule again, with the unscoped context and the cached bus.
     * provideLocationService() follows the same path without going through this Provider.
     */
    private Provider<LocationService> locationService;

    /**
     * This Provider is typed CarModelManufacturerServiceOld, not the interface. The
     * interface-typed Provider is carModelManufacturerService.
     */
    private Provider<CarModelManufacturerServiceOld> carModelManufacturerServiceOld;

    private Provider<MembersInjector<WebSocketService>> webSocketServiceMembersInjector;

    private Provider<AnalyticsService> analyticsService;

    /**
     * Cached. Its factory receives its own injector, which captures the preferences, API, token
     * and configuration providers.
     */
    private Provider<WebSocketService> webSocketService;

    /**
     * Cached, so the driver locator and QueueActivity both receive this one QueueService.
     */
    private Provider<QueueService> queueService;

    /**
     * Cached and built on the API service, the web socket and the anonymous session.
     */
    private Provider<NearestStationService> nearestStationService;

    /**
     * Cached image loader, built from context, bus, API and preferences. Its only readers are the
     * driver locator and ProfilePageActivity.
     */
    private Provider<Picasso> picasso;

    /**
     * Cached. ConfigModule supplies it with no other dependencies. Objects of this same type are
     * also filled in place by injectAndroidSystemServiceLocator.
     */
    private Provider<AndroidSystemServiceLocator> androidSystemServiceLocator;

    /**
     * Cached. Its factory also takes apiService, so the first get() builds ApiService too if it
     * does not exist yet.
     */
    private Provider<OkHttpClient> okHttpClient;

    /**
     * Read by almost every inject method below. The only exceptions are
     * DriverConsentUpdateActivity and RegisterPageActivity, which get this locator only through
     * the InjectedActivity base fields. The same locator type also appears as an injection target
     * further down, so instances can come from this Provider or be filled in place.
     */
    private Provider<AndroidDriverApplicationServiceLocator> androidDriverApplicationServiceLocator;

    /**
     * Cached. One Retrofit instance over the cached OkHttpClient backs both Kotlin API services.
     */
    private Provider<Retrofit> retrofit;

    /**
     * Unscoped. Each get() builds a new NearestStationVM from twelve providers.
     */
    private Provider<NearestStationVM> nearestStationVM;

    /**
     * Cached station API, created from retrofit.
     */
    private Provider<KotlinStationsApiService> kotlinStationsApiService;

    /**
     * Unscoped, so each BillingTransactionVM gets its own service instance.
     */
    private Provider<BillingTransactionServiceImpl> billingTransactionServiceImpl;

    /**
     * Unscoped, so each StationPageVM gets its own service over the cached station API.
     */
    private Provider<StationServiceImpl> stationServiceImpl;

    private Provider<BillingTransactionVM> billingTransactionVM;

    private Provider<CustomerDetailServiceImpl> customerDetailServiceImpl;

    private Provider<CustomerCarServiceImpl> customerCarServiceImpl;

    /**
     * Cached sites API, created from retrofit. The second construction step's site services read
     * it.
     */
    private Provider<KotlinSitesApiService> kotlinSitesApiService;

    private Provider<CustomerCarService> customerCarService;

    /**
     * Unscoped. It is set in initializeInBoundsProviders, not initialize, and read by
     * FindSiteMapVM.
     */
    private Provider<SiteInBoundsService> siteInBoundsService;

    private Provider<CarModelManufacturerServiceImpl> carModelManufacturerServiceImpl;

    /**
     * Unscoped. It is set in initializeInBoundsProviders and read by FindStationMapVM.
     */
    private Provider<StationInBoundsService> stationInBoundsService;

    /**
     * The Provider typed with the CarModelManufacturerService interface. carModelManufacturerServiceOld
     * is typed CarModelManufacturerServiceOld, so when wiring a consumer, go by the field's type.
     */
    private Provider<CarModelManufacturerService> carModelManufacturerService;

    /**
     * Unscoped. It is set in the second construction step and read only by RecentlyVisitedVM.
     */
    private Provider<RecentServiceImpl> recentServiceImpl;

    /**
     * Unscoped. Each get() builds a VehiclePageVM over the cached VehicleModule services.
     */
    private Provider<VehiclePageVM> vehiclePageVM;

    /**
     * Unscoped second-step binding, read by FindStationListVM.
     */
    private Provider<StationInBoundsPagingService> stationInBoundsPagingService;

    /**
     * Unscoped. Each get() asks BaseModule for the context again.
     */
    private Provider<Context> appContext;

    /**
     * Unscoped issue service, read only by ReportIssueVM_Factory.
     */
    private Provider<IssueServiceImpl> issueServiceImpl;

    /**
     * Unscoped second-step binding, read by FindSiteListVM.
     */
    private Provider<SiteInBoundsPagingService> siteInBoundsPagingService;

    /**
     * The event bus shared by almost every service and view model. It is DoubleCheck-wrapped, so
     * all of them publish and subscribe on one MBassador instance. The bus is typed on Event<?>, so
     * any Event subtype can be posted on it.
     */
    private Provider<MBassador<Event<?>>> eventBus;

    /**
     * Unscoped. Each get() builds a new ReportIssueVM.
     */
    private Provider<ReportIssueVM> reportIssueVM;

    /**
     * Cached and shared by both preference services and the ApiService injector.
     */
    private Provider<DataEncrypter> dataEncrypter;

    /**
     * Set in initialize() to an anonymous Provider, and keyed under StationPageActivity in
     * androidInjectorFactories().
     */
    private Provider<ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory>
        stationPageActivitySubcomponentFactoryProvider;

    /**
     * Holds the SystemPreferencesService binding. The API, web-socket, HTTP client, Retrofit and
     * image loader bindings all read it.
     */
    private Provider<SystemPreferencesService> preferencesService;

    private Provider<ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory>
        chargeHistoryPageActivitySubcomponentFactoryProvider;

    /**
     * Cached. It depends only on the event bus, so it is assigned early, and many bindings below
     * capture it.
     */
    private Provider<ConfigurationManager> configurationManager;

    private Provider<ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory>
        chargingTransactionDetailsActivitySubcomponentFactoryProvider;

    /**
     * InstanceFactory over one ApiService injector that captures the preferences, configuration
     * and encrypter providers.
     */
    private Provider<MembersInjector<ApiService>> apiServiceMembersInjector;

    private Provider<ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory>
        billingTransactionPageActivitySubcomponentFactoryProvider;

    /**
     * Cached and built from context, bus and its injector. Many services, view models and inject
     * methods read it.
     */
    private Provider<ApiService> apiService;

    private Provider<ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory>
        vehiclePageActivitySubcomponentFactoryProvider;

    /**
     * Cached and built only from the app context.
     */
    private Provider<AnonymousSessionService> anonymousSessionService;

    private Provider<FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory>
        favouriteStationsPageFragmentSubcomponentFactoryProvider;

    /**
     * Cached and built by BaseModule from the app context.
     */
    private Provider<TokenService> tokenService;

    private Provider<FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory>
        stationDetailsPageFragmentSubcomponentFactoryProvider;

    private Provider<MembersInjector<AuthenticationService>>
        authenticationServiceMembersInjector;

    private Provider<FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory>
        stationPeakTimePageFragmentSubcomponentFactoryProvider;

    /**
     * Cached and built from apiService and eventBus. Its injector adds the anonymous session,
     * preferences and token services.
     */
    private Provider<AuthenticationService> authenticationService;

    private Provider<FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory>
        stationSocketsPageFragmentSubcomponentFactoryProvider;

    /**
     * Typed OldCustomerDetailService and cached. It is separate from the unscoped
     * customerDetailServiceImpl.
     */
    private Provider<OldCustomerDetailService> customerDetailService;

    private Provider<FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory>
        findSiteMapFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped. Each get() builds a MemberPageVM.
     */
    private Provider<MemberPageVM> memberPageVM;

    private Provider<FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory>
        findStationMapFragmentSubcomponentFactoryProvider;

    /**
     * Cached and built from context, bus and encrypter, the same inputs preferencesService takes.
     */
    private Provider<DriverPreferencesService> driverPreferencesService;

    private Provider<FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory>
        recentlyVisitedPageFragmentSubcomponentFactoryProvider;

    /**
     * Cached and built only from the event bus.
     */
    private Provider<ServiceProviderManager> serviceProviderManager;

    private Provider<FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory>
        findStationListPageFragmentSubcomponentFactoryProvider;

    /**
     * Cached and built from the API, authentication and the bus.
     */
    private Provider<ReservationService> reservationService;

    private Provider<FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory>
        findSiteListPageFragmentSubcomponentFactoryProvider;

    /**
     * Cached and built from context and configuration. The payment method and registration
     * injectors read it, as does the driver locator.
     */
    private Provider<PaymentGatewayService> paymentGatewayService;

    /**
     * Cached. It is read only when the system locator is injected.
     */
    private Provider<NetworkService> networkService;

    private Provider<MembersInjector<PaymentMethodService>>
        paymentMethodServiceMembersInjector;

    /**
     * Cached. It is read only when the system locator is injected.
     */
    private Provider<AppInitializationStatus> appInitializationStatus;

    /**
     * Cached. Its injector reads authentication, configuration and the payment gateway service.
     */
    private Provider<PaymentMethodService> paymentMethodService;

    /**
     * This Provider is typed CustomerCarServiceOld. customerCarService above is the one typed with
     * the CustomerCarService interface.
     */
    private Provider<CustomerCarServiceOld> customerCarServiceOld;

    /**
     * Cached but typed with the implementation class, so factories that expect another type
     * receive it through a raw cast.
     */
    private Provider<FavouriteStationsServiceImpl> favouriteStationService;

    private Provider<MembersInjector<CardService>> cardServiceMembersInjector;

    private Provider<MembersInjector<CustomerBillingAccountService>> customerBillingAccountServiceMembersInjector;

    /**
     * Cached. It is read only by the driver locator.
     */
    private Provider<CardService> cardService;

    /**
     * Cached. Its injector reads configuration and authentication.
     */
    private Provider<CustomerBillingAccountService> customerBillingAccountService;

    /**
     * Cached. It is read only by the driver locator.
     */
    private Provider<StatementService> statementService;

    /**
     * Cached and built only from the event bus.
     */
    private Provider<BillingSPGlobalProductPricesService> billingSPGlobalProductPricesService;

    /**
     * Cached. It is read only by the driver locator.
     */
    private Provider<StationChargeTransactionService> stationChargeTransactionService;

    private Provider<MembersInjector<CustomerRegistrationService>> customerRegistrationServiceMembersInjector;

    /**
     * Typed OldBillingTransactionService and cached. It is separate from the unscoped
     * billingTransactionServiceImpl behind BillingTransactionVM.
     */
    private Provider<OldBillingTransactionService> billingTransactionService;

    /**
     * This field always refers to this same instance, not to a copy. It is final and set at
     * construction.
     */
    private final ApplicationComponentImpl applicationComponent = this;

    /**
     * Apart from the self-reference, this is the only final field. The module instance is fixed
     * for the component's lifetime. Every Provider above is non-final and must be assigned before
     * its first get(), or that call throws a NullPointerException.
     */
    private final BaseModule baseModule;

    /**
     * Only Builder.build() calls this. When it returns, every Provider field has been assigned,
     * yet no service object exists, because neither step calls get(). Each cached instance is
     * created on its first get(), during an injection or from inside another provider.
     */
    private ApplicationComponentImpl(ConfigModule configModuleParam,
        ServiceModule serviceModuleParam, BaseModule baseModuleParam,
        VehicleModule vehicleModuleParam, NetworkModule networkModuleParam) {
      // baseModule is stored before either initialize step, so anything those steps reach through
      // this.baseModule, such as provideLocationService(), already sees the module rather than null.
      this.baseModule = baseModuleParam;
      // initialize runs before initializeInBoundsProviders. Any provider assigned in the second
      // step that refers to a field set in the first needs this order. Swapping the calls would
      // capture null fields.
      initialize(configModuleParam, serviceModuleParam, baseModuleParam, vehicleModuleParam, networkModuleParam);
      // The second step reads kotlinStationsApiService and kotlinSitesApiService, both assigned
      // near the end of initialize().
      initializeInBoundsProviders(configModuleParam, serviceModuleParam, baseModuleParam, vehicleModuleParam, networkModuleParam);

    }

    // Wires the component's services, view models, members injectors and subcomponent factories.
    private void initialize(final ConfigModule configModuleParam,
        final ServiceModule serviceModuleParam, final BaseModule baseModuleParam,
        final VehicleModule vehicleModuleParam, final NetworkModule networkModuleParam) {
      // appContext goes first because many later factories take it. It is unscoped, so each get()
      // calls BaseModule again.
      this.appContext = BaseModule_ProvideAppContextFactory.create(baseModuleParam);
      // The bus is created before everything that captures it, which is much of what follows.
      this.eventBus = DoubleCheck.provider(BaseModule_ProvideEventServiceFactory.create(baseModuleParam));
      // dataEncrypter must precede preferencesService, which captures it on the next line.
      this.dataEncrypter = DoubleCheck.provider(BaseModule_ProvideDataEncrypterFactory.create(baseModuleParam));
      // All three inputs were assigned on the lines above.
      this.preferencesService = DoubleCheck.provider(ServiceModule_ProvideSystemPreferencesServiceFactory.create(serviceModuleParam, appContext, eventBus, dataEncrypter));
      // It needs only the bus, so it can be assigned here, ahead of the ApiService injector that
      // captures it.
      this.configurationManager = DoubleCheck.provider(ServiceModule_ProvideConfigurationManagerFactory.create(serviceModuleParam, eventBus));
      // The injector captures preferencesService, configurationManager and dataEncrypter, so all
      // three must already be set. InstanceFactory returns this one injector object on every
      // get().
      this.apiServiceMembersInjector = InstanceFactory.create(ApiService_MembersInjector.create(preferencesService, configurationManager, dataEncrypter));
      // ApiService is assigned after its injector, which its factory receives as a Provider.
      this.apiService = DoubleCheck.provider(ServiceModule_ProvideApiServiceFactory.create(serviceModuleParam, appContext, eventBus, apiServiceMembersInjector));
      this.anonymousSessionService = DoubleCheck.provider(ServiceModule_ProvideAnonymousSessionServiceFactory.create(serviceModuleParam, appContext));
      // tokenService and anonymousSessionService precede the authentication injector on the next
      // line, which captures both.
      this.tokenService = DoubleCheck.provider(BaseModule_ProvideTokenServiceFactory.create(baseModuleParam, appContext));
      this.authenticationServiceMembersInjector = InstanceFactory.create(AuthenticationService_MembersInjector.create(anonymousSessionService, preferencesService, tokenService));
      // authenticationService reads apiService, so the order API first, then authentication, must
      // hold.
      this.authenticationService = DoubleCheck.provider(ServiceModule_ProvideAuthenticationServiceFactory.create(serviceModuleParam, apiService, eventBus, authenticationServiceMembersInjector));
      // Needs authenticationService from the line above.
      this.customerDetailService = DoubleCheck.provider(ServiceModule_ProvideCustomerDetailServiceFactory.create(serviceModuleParam, eventBus, apiService, authenticationService));
      // Unscoped. Each get() builds a MemberPageVM over three cached services.
      this.memberPageVM = MemberPageVM_Factory.create(authenticationService, customerDetailService, configurationManager);
      // Same inputs as preferencesService, but a separate cached instance.
      this.driverPreferencesService = DoubleCheck.provider(ServiceModule_ProvideDriverPreferencesServiceFactory.create(serviceModuleParam, appContext, eventBus, dataEncrypter));
      this.serviceProviderManager = DoubleCheck.provider(ServiceModule_ProvideServiceProviderManagerFactory.create(serviceModuleParam, eventBus));
      // Needs apiService, authenticationService and eventBus, all set above.
      this.reservationService = DoubleCheck.provider(ServiceModule_ProvideReservationServiceFactory.create(serviceModuleParam, apiService, authenticationService, eventBus));
      // Assigned before the payment method injector, which captures it on the next line.
      this.paymentGatewayService = DoubleCheck.provider(ServiceModule_ProvidePaymentGatewayServiceFactory.create(serviceModuleParam, appContext, configurationManager));
      this.paymentMethodServiceMembersInjector = InstanceFactory.create(PaymentMethodService_MembersInjector.create(authenticationService, configurationManager, paymentGatewayService));
      // paymentMethodService follows its injector.
      this.paymentMethodService = DoubleCheck.provider(ServiceModule_ProvidePaymentMethodServiceFactory.create(serviceModuleParam, appContext, apiService, eventBus, paymentMethodServiceMembersInjector));
      // Cached. It needs driverPreferencesService, assigned a few lines above.
      this.favouriteStationService = DoubleCheck.provider(FavouriteStationsServiceImpl_Factory.create(apiService, eventBus, driverPreferencesService, authenticationService));
      this.customerBillingAccountServiceMembersInjector = InstanceFactory.create(CustomerBillingAccountService_MembersInjector.create(configurationManager, authenticationService));
      // The billing account service follows its injector, which captures configuration and
      // authentication.
      this.customerBillingAccountService = DoubleCheck.provider(ServiceModule_ProvideCustomerBillingAccountServiceFactory.create(serviceModuleParam, appContext, eventBus, apiService, customerBillingAccountServiceMembersInjector));
      // Needs only the bus.
      this.billingSPGlobalProductPricesService = DoubleCheck.provider(ServiceModule_ProvideBillingSPGlobalProductPricesServiceFactory.create(serviceModuleParam, eventBus));
      // The registration injector captures seven providers, so
      // billingSPGlobalProductPricesService, paymentMethodService and paymentGatewayService had to
      // be set first.
      this.customerRegistrationServiceMembersInjector = InstanceFactory.create(CustomerRegistrationService_MembersInjector.create(authenticationService, tokenService, billingSPGlobalProductPricesService, paymentMethodService, paymentGatewayService, driverPreferencesService, configurationManager));
      // Cached registration service, assigned after its injector.
      this.customerRegistrationService = DoubleCheck.provider(ServiceModule_ProvideCustomerRegistrationServiceFactory.create(serviceModuleParam, appContext, eventBus, apiService, customerRegistrationServiceMembersInjector));
      // stateService needs serviceProviderManager, assigned earlier.
      this.stateService = DoubleCheck.provider(ServiceModule_ProvideStateServiceFactory.create(serviceModuleParam, eventBus, apiService, serviceProviderManager));
      // Its fourteen inputs include customerRegistrationService and stateService from the two
      // lines above, so it cannot move earlier.
      this.initialLoadingService = DoubleCheck.provider(InitialLoadingService_Factory.create(tokenService, driverPreferencesService, eventBus, apiService, authenticationService, serviceProviderManager, reservationService, paymentMethodService, (Provider) favouriteStationService, customerBillingAccountService, billingSPGlobalProductPricesService, configurationManager, customerRegistrationService, stateService));
      // SplashVM needs initialLoadingService, which fixes its place right after it.
      this.splashVM = SplashVM_Factory.create(authenticationService, driverPreferencesService, initialLoadingService);
      // Unscoped view models from here on capture providers that are already assigned.
      this.aboutPageVM = AboutPageVM_Factory.create(configurationManager, serviceProviderManager);
      // Reads preferencesService directly, in addition to configuration, authentication and the
      // bus.
      this.loginPageVM = LoginPageVM_Factory.create(configurationManager, authenticationService, eventBus, preferencesService);
      // Unscoped. notificationsPageVM on the next line captures it.
      this.userRequestedEventService = ServiceModule_ProvideUserRequestedEventServiceFactory.create(serviceModuleParam, apiService);
      this.notificationsPageVM = NotificationsPageVM_Factory.create(userRequestedEventService);
      // Assigned before the old station injector, which captures it.
      this.oldFavouriteService = DoubleCheck.provider(OldFavouriteService_Factory.create(eventBus, apiService, authenticationService, driverPreferencesService));
      // The old station injector on the next line is the first binding that needs the display
      // factory.
      this.applicationDisplayFactory = DoubleCheck.provider(BaseModule_ProvideDisplayFactoryFactory.create(baseModuleParam, appContext));
      this.oldStationServiceMembersInjector = InstanceFactory.create(OldStationService_MembersInjector.create(driverPreferencesService, configurationManager, oldFavouriteService, applicationDisplayFactory));
      // Cached old station service, assigned after its injector.
      this.oldStationService = DoubleCheck.provider(ServiceModule_ProvideStationServiceFactory.create(serviceModuleParam, eventBus, apiService, oldStationServiceMembersInjector));
      this.billingPlanService = DoubleCheck.provider(ServiceModule_ProvideBillingPlanServiceFactory.create(serviceModuleParam, eventBus, apiService, customerBillingAccountService));
      // HomePageVM takes fourteen providers. billingPlanService, assigned on the previous
      // line, is the last of them to become available.
      this.homePageVM = HomePageVM_Factory.create(reservationService, oldStationService, eventBus, configurationManager, customerBillingAccountService, apiService, serviceProviderManager, authenticationService, billingSPGlobalProductPricesService, anonymousSessionService, paymentMethodService, driverPreferencesService, customerRegistrationService, billingPlanService);
      // Unscoped location binding. Later paging services and NearestStationVM capture it.
      this.locationService = BaseModule_ProvideLocationServiceFactory.create(baseModuleParam, appContext, eventBus);
      this.webSocketServiceMembersInjector = InstanceFactory.create(WebSocketService_MembersInjector.create(preferencesService, apiService, tokenService, configurationManager));
      // The web socket service follows its injector, which captures preferences, API, token and
      // configuration.
      this.webSocketService = DoubleCheck.provider(ServiceModule_ProvideWebSocketServiceFactory.create(serviceModuleParam, appContext, eventBus, webSocketServiceMembersInjector));
      // Needs webSocketService from the line above.
      this.nearestStationService = DoubleCheck.provider(ServiceModule_ProvideNearestStationServiceFactory.create(serviceModuleParam, apiService, webSocketService, anonymousSessionService));
      // Both locators come from ConfigModule alone. They must precede nearestStationVM, which
      // captures them.
      this.androidSystemServiceLocator = DoubleCheck.provider(ConfigModule_ProvideAndroidSystemServiceLocatorFactory.create(configModuleParam));
      this.androidDriverApplicationServiceLocator = DoubleCheck.provider(ConfigModule_ProvideAndroidDriverApplicationServiceLocatorFactory.create(configModuleParam));
      // Twelve inputs, including both locators assigned just above.
      this.nearestStationVM = NearestStationVM_Factory.create(eventBus, authenticationService, anonymousSessionService, driverPreferencesService, configurationManager, apiService, locationService, nearestStationService, applicationDisplayFactory, serviceProviderManager, androidSystemServiceLocator, androidDriverApplicationServiceLocator);
      // Unscoped, so each BillingTransactionVM gets its own service.
      this.billingTransactionServiceImpl = BillingTransactionServiceImpl_Factory.create(apiService);
      // The raw cast passes the implementation-typed provider where the factory expects another
      // type.
      this.billingTransactionVM = BillingTransactionVM_Factory.create(configurationManager, (Provider) billingTransactionServiceImpl);
      this.customerCarServiceImpl = CustomerCarServiceImpl_Factory.create(eventBus, apiService, authenticationService);
      // customerCarServiceImpl is read only here, and this wrapper is cached. As a result,
      // at most one CustomerCarServiceImpl is built through this binding, even though the impl
      // factory itself is unscoped.
      this.customerCarService = DoubleCheck.provider(VehicleModule_ProvideCustomerCarServiceFactory.create(vehicleModuleParam, customerCarServiceImpl));
      // Unscoped implementation whose only reader is the cached VehicleModule binding on the next
      // line.
      this.carModelManufacturerServiceImpl = CarModelManufacturerServiceImpl_Factory.create(apiService);
      this.carModelManufacturerService = DoubleCheck.provider(VehicleModule_ProvideCarModelManufacturerServiceFactory.create(vehicleModuleParam, carModelManufacturerServiceImpl));
      // Needs both VehicleModule bindings assigned above.
      this.vehiclePageVM = VehiclePageVM_Factory.create(configurationManager, authenticationService, customerCarService, carModelManufacturerService);
      // Unscoped. The driver locator's issue service comes from createIssueService() instead.
      this.issueServiceImpl = IssueServiceImpl_Factory.create(apiService);
      // The last view-model provider in the shared map. Its issue service is passed through a raw
      // cast.
      this.reportIssueVM = ReportIssueVM_Factory.create(configurationManager, authenticationService, billingSPGlobalProductPricesService, serviceProviderManager, (Provider) issueServiceImpl);
      // Each subcomponent factory provider returns a new factory bound to applicationComponent
      // on every get(). Subcomponents built from it resolve shared bindings from this component.
      // These providers only read component state when get() is called, which happens after
      // initialize() has run.
      this.stationPageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindStationPage.StationPageActivitySubcomponent.Factory get() {
          // applicationComponent is final and set at construction, so this anonymous class reads a
          // non-null reference whenever get() runs.
          return new StationPageActivitySubcomponentFactory(applicationComponent);
        }
      };
      this.chargeHistoryPageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindChargeHistoryPage.ChargeHistoryPageActivitySubcomponent.Factory get() {
          return new ChargeHistoryPageActivitySubcomponentFactory(applicationComponent);
        }
      };
      this.chargingTransactionDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindChargingTransactionDetails.ChargingTransactionDetailsActivitySubcomponent.Factory get() {
          return new ChargingTransactionDetailsActivitySubcomponentFactory(applicationComponent);
        }
      };
      this.billingTransactionPageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindBillingTransactionsActivity.BillingTransactionPageActivitySubcomponent.Factory get() {
          return new BillingTransactionPageActivitySubcomponentFactory(applicationComponent);
        }
      };
      this.vehiclePageActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BindVehiclePageActivity.VehiclePageActivitySubcomponent.Factory get() {
          return new VehiclePageActivitySubcomponentFactory(applicationComponent);
        }
      };
      // Fragment subcomponent factories follow the same pattern as the activity ones: a new
      // factory per get(), all tied to applicationComponent.
      this.favouriteStationsPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_FavouriteStationFragment$FavouriteStationsPageFragmentSubcomponent.Factory get(
            ) {
          return new FavouriteStationsPageFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.stationDetailsPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationDetailsPageFragment$StationDetailsPageFragmentSubcomponent.Factory get(
            ) {
          return new StationDetailsPageFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.stationPeakTimePageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationPeakTimePageFragment$StationPeakTimePageFragmentSubcomponent.Factory get(
            ) {
          return new StationPeakTimePageFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.stationSocketsPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationSocketsPageFragment$StationSocketsPageFragmentSubcomponent.Factory get(
            ) {
          return new StationSocketsPageFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.findSiteMapFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_SiteMapFragment$FindSiteMapFragmentSubcomponent.Factory get() {
          return new FindSiteMapFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.findStationMapFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationMapFragment$FindStationMapFragmentSubcomponent.Factory get() {
          return new FindStationMapFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.recentlyVisitedPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_RecentlyVisitedFragment$RecentlyVisitedPageFragmentSubcomponent.Factory get(
            ) {
          return new RecentlyVisitedPageFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.findStationListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_StationListPageFragment$FindStationListPageFragmentSubcomponent.Factory get(
            ) {
          return new FindStationListPageFragmentSubcomponentFactory(applicationComponent);
        }
      };
      this.findSiteListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_SiteListPageFragment$FindSiteListPageFragmentSubcomponent.Factory get(
            ) {
          return new FindSiteListPageFragmentSubcomponentFactory(applicationComponent);
        }
      };
      // Cached network service, built from context and bus.
      this.networkService = DoubleCheck.provider(BaseModule_ProvideNetworkServiceFactory.create(baseModuleParam, appContext, eventBus));
      // Cached. BaseModule supplies it with no other providers.
      this.appInitializationStatus = DoubleCheck.provider(BaseModule_ProvidePreparationStatusFactory.create(baseModuleParam));
      // The older ServiceModule customer car binding is cached on its own. It is a separate
      // instance from customerCarService, which comes from VehicleModule.
      this.customerCarServiceOld = DoubleCheck.provider(ServiceModule_ProvideOldCustomerCarServiceFactory.create(serviceModuleParam, eventBus, apiService, authenticationService));
      // The card injector reads customerDetailService, assigned near the top of this
      // method.
      this.cardServiceMembersInjector = InstanceFactory.create(CardService_MembersInjector.create(driverPreferencesService, customerDetailService, authenticationService));
      // The card service follows its injector, which captures driver preferences, customer detail
      // and authentication.
      this.cardService = DoubleCheck.provider(ServiceModule_ProvideCardServiceFactory.create(serviceModuleParam, eventBus, apiService, cardServiceMembersInjector));
      // The statement, charge transaction and billing transaction services on these lines are each
      // read only by the driver locator.
      this.statementService = DoubleCheck.provider(ServiceModule_ProvideStatementServiceFactory.create(serviceModuleParam, eventBus, apiService));
      this.stationChargeTransactionService = DoubleCheck.provider(ServiceModule_ProvideStationChargeTransactionServiceFactory.create(serviceModuleParam, eventBus, apiService, authenticationService));
      this.billingTransactionService = DoubleCheck.provider(ServiceModule_ProvideBillingTransactionServiceFactory.create(serviceModuleParam, eventBus, apiService));
      // The coupon service is assigned before the navigator injector, which captures it.
      this.couponService = DoubleCheck.provider(ServiceModule_ProvideCouponServiceFactory.create(serviceModuleParam, apiService));
      // Seven inputs. couponService, on the line above, is the last of them to be assigned.
      this.navigatorServiceMembersInjector = InstanceFactory.create(NavigatorService_MembersInjector.create(applicationDisplayFactory, couponService, authenticationService, customerBillingAccountService, paymentMethodService, billingSPGlobalProductPricesService, configurationManager));
      // Cached navigator service, assigned after its injector.
      this.navigatorService = DoubleCheck.provider(ServiceModule_ProvideNavigatorServiceFactory.create(serviceModuleParam, appContext, eventBus, navigatorServiceMembersInjector));
      // Gateway injector that captures configuration and the display factory.
      this.adyenGatewayServiceMembersInjector = InstanceFactory.create(AdyenGatewayService_MembersInjector.create(configurationManager, applicationDisplayFactory));
      this.adyenGatewayService = DoubleCheck.provider(ServiceModule_ProvidePaymentAdyenGatewayServiceFactory.create(serviceModuleParam, appContext, apiService, adyenGatewayServiceMembersInjector));
      // The Braintree injector needs customerRegistrationService, assigned earlier in this
      // method.
      this.brainTreeGatewayServiceMembersInjector = InstanceFactory.create(BrainTreeGatewayService_MembersInjector.create(authenticationService, configurationManager, customerRegistrationService));
      this.brainTreeGatewayService = DoubleCheck.provider(ServiceModule_ProvideBrainTreeGatewayServiceFactory.create(serviceModuleParam, appContext, apiService, brainTreeGatewayServiceMembersInjector));
      // Six inputs, including customerRegistrationService and serviceProviderManager.
      this.stripeGatewayServiceMembersInjector = InstanceFactory.create(StripeGatewayService_MembersInjector.create(serviceProviderManager, authenticationService, applicationDisplayFactory, customerBillingAccountService, customerRegistrationService, configurationManager));
      this.stripeGatewayService = DoubleCheck.provider(ServiceModule_ProvideStripeGatewayServiceFactory.create(serviceModuleParam, appContext, apiService, stripeGatewayServiceMembersInjector));
      // One injector object, shared by the site and the station in-bounds services on the next two
      // lines.
      this.oldInBoundsServiceMembersInjector = InstanceFactory.create(OldInBoundsService_MembersInjector.create(serviceProviderManager, driverPreferencesService, configurationManager));
      this.androidSiteInBoundsService = DoubleCheck.provider(ServiceModule_ProvideSiteInBoundsServiceFactory.create(serviceModuleParam, eventBus, apiService, oldInBoundsServiceMembersInjector));
      // Same four inputs as the site service on the line above, through a different ServiceModule
      // method.
      this.androidStationInBoundsService = DoubleCheck.provider(ServiceModule_ProvideStationInBoundsServiceFactory.create(serviceModuleParam, eventBus, apiService, oldInBoundsServiceMembersInjector));
      // This paging service reads locationService, so each get() on it inside the paging
      // service goes through BaseModule rather than a cached object.
      this.stationInBoundsPagingService2 = DoubleCheck.provider(ServiceModule_ProvideStationInBoundsPagingServiceFactory.create(serviceModuleParam, appContext, eventBus, apiService, driverPreferencesService, locationService, configurationManager, serviceProviderManager));
      // Same eight inputs as the station paging service above, but a separate cached instance
      // typed on SiteListDataDto.
      this.siteInBoundsPagingService2 = DoubleCheck.provider(ServiceModule_ProvideSiteInBoundsPagingServiceFactory.create(serviceModuleParam, appContext, eventBus, apiService, driverPreferencesService, locationService, configurationManager, serviceProviderManager));
      // Cached, built from the bus and the API.
      this.carModelManufacturerServiceOld = DoubleCheck.provider(ServiceModule_ProvideOldCarModelManufacturerServiceFactory.create(serviceModuleParam, eventBus, apiService));
      // Cached analytics service, built from the bus only.
      this.analyticsService = DoubleCheck.provider(ServiceModule_ProvideAnalyticsServiceFactory.create(serviceModuleParam, eventBus));
      // Cached queue service, built from the API only.
      this.queueService = DoubleCheck.provider(ServiceModule_ProvideQueueServiceFactory.create(serviceModuleParam, apiService));
      // Needs apiService and preferencesService, both set much earlier.
      this.picasso = DoubleCheck.provider(BaseModule_ProvidePicassoFactory.create(baseModuleParam, appContext, eventBus, apiService, preferencesService));
      // The client's factory also takes apiService, so the first get() on it builds ApiService
      // first if that does not exist yet.
      this.okHttpClient = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, preferencesService, eventBus, apiService));
      // retrofit captures okHttpClient from the line above.
      this.retrofit = DoubleCheck.provider(NetworkModule_ProvideRetrofitClientFactory.create(networkModuleParam, preferencesService, okHttpClient));
      // Station API interface from the cached Retrofit instance.
      this.kotlinStationsApiService = DoubleCheck.provider(NetworkModule_ProvideStationApiFactory.create(networkModuleParam, retrofit));
      // Unscoped. It reads the station API from the line above.
      this.stationServiceImpl = StationServiceImpl_Factory.create(kotlinStationsApiService, driverPreferencesService);
      // Unscoped: each get() builds a new CustomerDetailServiceImpl. It is separate from the
      // cached customerDetailService binding.
      this.customerDetailServiceImpl = CustomerDetailServiceImpl_Factory.create(authenticationService, apiService);
      // The sites API is the last field this step assigns. The second step reads it together with
      // the station API.
      this.kotlinSitesApiService = DoubleCheck.provider(NetworkModule_ProvideSitesApiFactory.create(networkModuleParam, retrofit));
    }

    // Wires the in-bounds, recent and paging service providers.
    private void initializeInBoundsProviders(ConfigModule configModule, ServiceModule serviceModule,
        BaseModule baseModule, VehicleModule vehicleModule, NetworkModule networkModule) {
      // Unscoped. Each get() builds a SiteInBoundsService from the sites API and three cached
      // services.
      siteInBoundsService = SiteInBoundsService_Factory.create(kotlinSitesApiService, driverPreferencesService,
          serviceProviderManager, configurationManager);
      // Unscoped. The station counterpart, which reads the station API.
      stationInBoundsService = StationInBoundsService_Factory.create(driverPreferencesService,
          serviceProviderManager, configurationManager, kotlinStationsApiService);
      // Unscoped. RecentlyVisitedVM captures it.
      recentServiceImpl = RecentServiceImpl_Factory.create(apiService);
      // Four inputs, all cached. Unlike stationInBoundsPagingService2, it reads the Kotlin station
      // API rather than ApiService.
      stationInBoundsPagingService = StationInBoundsPagingService_Factory.create(kotlinStationsApiService,
          driverPreferencesService, serviceProviderManager, eventBus);
      // Seven inputs, three more than the station paging service takes: configurationManager,
      // appContext and locationService.
      siteInBoundsPagingService = SiteInBoundsPagingService_Factory.create(kotlinSitesApiService,
          driverPreferencesService, serviceProviderManager, eventBus, configurationManager, appContext,
          locationService);
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call, from a freshly built class-keyed
     * factory map and an empty string-keyed map. The application and every InjectedActivity
     * injection here call it. Each therefore holds its own dispatcher, yet all of them resolve
     * through the same provider fields.
     */
    private DispatchingAndroidInjector<Object> createDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
    }

    // Subcomponent factories keyed by the activity or fragment class they inject.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
      // Fourteen entries, five activities and nine fragments, matching the builder size. A class
      // missing from this map has no subcomponent here and must be injected through one of the
      // component's own methods.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
          .put(StationPageActivity.class, (Provider) stationPageActivitySubcomponentFactoryProvider)
          .put(ChargeHistoryPageActivity.class, (Provider) chargeHistoryPageActivitySubcomponentFactoryProvider)
          .put(ChargingTransactionDetailsActivity.class, (Provider) chargingTransactionDetailsActivitySubcomponentFactoryProvider)
          .put(BillingTransactionPageActivity.class, (Provider) billingTransactionPageActivitySubcomponentFactoryProvider)
          .put(VehiclePageActivity.class, (Provider) vehiclePageActivitySubcomponentFactoryProvider)
          .put(FavouriteStationsPageFragment.class, (Provider) favouriteStationsPageFragmentSubcomponentFactoryProvider)
          .put(StationDetailsPageFragment.class, (Provider) stationDetailsPageFragmentSubcomponentFactoryProvider)
          .put(StationPeakTimePageFragment.class, (Provider) stationPeakTimePageFragmentSubcomponentFactoryProvider)
          .put(StationSocketsPageFragment.class, (Provider) stationSocketsPageFragmentSubcomponentFactoryProvider)
          .put(FindSiteMapFragment.class, (Provider) findSiteMapFragmentSubcomponentFactoryProvider)
          .put(FindStationMapFragment.class, (Provider) findStationMapFragmentSubcomponentFactoryProvider)
          .put(RecentlyVisitedPageFragment.class, (Provider) recentlyVisitedPageFragmentSubcomponentFactoryProvider)
          .put(FindStationListPageFragment.class, (Provider) findStationListPageFragmentSubcomponentFactoryProvider)
          .put(FindSiteListPageFragment.class, (Provider) findSiteListPageFragmentSubcomponentFactoryProvider)
          .build();
    }

    // View-model providers keyed by view-model class.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // Eleven shared entries. Each subcomponent map repeats these in the same order and adds one
      // screen key, for 12. Every call builds a new map and a new
      // SmartChargingDefaultPageViewModel provider.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(11)
          .put(MemberPageVM.class, (Provider) memberPageVM)
          .put(SplashVM.class, (Provider) splashVM)
          .put(AboutPageVM.class, (Provider) aboutPageVM)
          .put(LoginPageVM.class, (Provider) loginPageVM)
          .put(NotificationsPageVM.class, (Provider) notificationsPageVM)
          .put(HomePageVM.class, (Provider) homePageVM)
          .put(SmartChargingDefaultPageViewModel.class, (Provider) SmartChargingDefaultPageViewModel_Factory.create())
          .put(NearestStationVM.class, (Provider) nearestStationVM)
          .put(BillingTransactionVM.class, (Provider) billingTransactionVM)
          .put(VehiclePageVM.class, (Provider) vehiclePageVM)
          .put(ReportIssueVM.class, (Provider) reportIssueVM)
          .build();
    }

    /**
     * Returns a new factory over a new 11-entry map on every call. Subcomponents whose screen view
     * model is already shared call this one: the billing transaction, vehicle, station details,
     * peak time and sockets pages.
     */
    public ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    /**
     * Builds a new IssueServiceImpl around the cached ApiService on each call, without going
     * through the issueServiceImpl provider. Each driver-locator injection therefore gets its own
     * issue service.
     */
    private IssueServiceImpl createIssueService() {
      return new IssueServiceImpl(apiService.get());
    }

    /**
     * Calls the module methods directly instead of locationService.get(). The context comes
     * straight from BaseModule and the bus from its cached provider. Nothing is cached here, so
     * each call returns whatever the module method returns.
     */
    private LocationService provideLocationService() {
      BaseModule baseModule = this.baseModule;
      return BaseModule_ProvideLocationServiceFactory.provideLocationService(baseModule,
          BaseModule_ProvideAppContextFactory.provideAppContext(baseModule), eventBus.get());
    }

    /**
     * A new RecentServiceImpl per call over the cached ApiService. It is used for
     * FindStationPageFragment, separately from the recentServiceImpl provider.
     */
    private RecentServiceImpl createRecentService() {
      return new RecentServiceImpl(apiService.get());
    }

    /**
     * A new factory per CustomerContractSliderView injection, given a context read straight from
     * BaseModule.
     */
    private ContractPricesViewModelFactory createContractPricesViewModelFactory() {
      return new ContractPricesViewModelFactory(BaseModule_ProvideAppContextFactory.provideAppContext(baseModule));
    }

    @Override
    public void injectZalvadexApplication(ZalvadexApplication zalvadexApplication) {
      injectZalvadexApplication2(zalvadexApplication);
    }

    @Override
    public void injectAndroidSystemServiceLocator(
        AndroidSystemServiceLocator androidSystemServiceLocator) {
      injectAndroidSystemServiceLocator2(androidSystemServiceLocator);
    }

    @Override
    public void injectAndroidDriverApplicationServiceLocator(AndroidDriverApplicationServiceLocator locator) {
      injectAndroidDriverApplicationServiceLocator2(locator);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    @Override
    public void injectAvailableBillingPlanSubscriptionActivity(AvailableBillingPlanSubscriptionActivity availableBillingPlanSubscriptionActivity) {
      injectAvailableBillingPlanSubscriptionActivity2(availableBillingPlanSubscriptionActivity);
    }

    @Override
    public void injectAdyenPaymentPageActivity(AdyenPaymentPageActivity activity) {
      injectAdyenPaymentPageActivity2(activity);
    }

    @Override
    public void injectAboutPageActivity(AboutPageActivity aboutPageActivity) {
      injectAboutPageActivity2(aboutPageActivity);
    }

    @Override
    public void injectAccountPageActivity(AccountPageActivity activity) {
      injectAccountPageActivity2(activity);
    }

    @Override
    public void injectAgreementPageActivity(AgreementPageActivity activity) {
      injectAgreementPageActivity2(activity);
    }

    @Override
    public void injectCallSupportDialog(CallSupportDialog callSupportDialog) {
      injectCallSupportDialog2(callSupportDialog);
    }

    @Override
    public void injectCardPageActivity(CardPageActivity activity) {
      injectCardPageActivity2(activity);
    }

    @Override
    public void injectCardsPageActivity(CardsPageActivity activity) {
      injectCardsPageActivity2(activity);
    }

    @Override
    public void injectCardReportActivity(CardReportActivity activity) {
      injectCardReportActivity2(activity);
    }

    @Override
    public void injectChargeEndDialog(ChargeEndDialog dialog) {
      injectChargeEndDialog2(dialog);
    }

    @Override
    public void injectExternalCouponDialog(ExternalCouponDialog externalCouponDialog) {
      injectExternalCouponDialog2(externalCouponDialog);
    }

    @Override
    public void injectExternalPaymentMethodPageActivity(ExternalPaymentMethodPageActivity activity) {
      injectExternalPaymentMethodPageActivity2(activity);
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity2(forgotPasswordActivity);
    }

    @Override
    public void injectFindStationOrSiteSelectionPageActivity(FindStationOrSiteSelectionPageActivity findStationOrSiteSelectionPageActivity) {
      injectFindStationOrSiteSelectionPageActivity2(findStationOrSiteSelectionPageActivity);
    }

    @Override
    public void injectFilterPageActivity(FilterPageActivity filterPageActivity) {
      injectFilterPageActivity2(filterPageActivity);
    }

    /**
     * Fills only the four InjectedActivity members, so a subclass passed here gets none of its own
     * fields set.
     */
    @Override
    public void injectInjectedActivity(InjectedActivity activity) {
      injectInjectedActivity2(activity);
    }

    /**
     * Fills only the two InjectedFragment members, so subclass fields stay unset.
     */
    @Override
    public void injectInjectedFragment(InjectedFragment fragment) {
      injectInjectedFragment2(fragment);
    }

    @Override
    public void injectMemberPageActivity(MemberPageActivity activity) {
      injectMemberPageActivity2(activity);
    }

    @Override
    public void injectMembersPageActivity(MembersPageActivity activity) {
      injectMembersPageActivity2(activity);
    }

    @Override
    public void injectRegisterInvitedMemberPageActivity(RegisterInvitedMemberPageActivity activity) {
      injectRegisterInvitedMemberPageActivity2(activity);
    }

    @Override
    public void injectMemberWalletsPageActivity(MemberWalletsPageActivity memberWalletsPageActivity) {
      injectMemberWalletsPageActivity2(memberWalletsPageActivity);
    }

    @Override
    public void injectMemberWalletPageActivity(MemberWalletPageActivity activity) {
      injectMemberWalletPageActivity2(activity);
    }

    @Override
    public void injectMonerisPaymentMethodPageActivity(MonerisPaymentMethodPageActivity activity) {
      injectMonerisPaymentMethodPageActivity2(activity);
    }

    @Override
    public void injectMyStatementsPageActivity(MyStatementsPageActivity activity) {
      injectMyStatementsPageActivity2(activity);
    }

    @Override
    public void injectMyVehiclesPageActivity(MyVehiclesPageActivity activity) {
      injectMyVehiclesPageActivity2(activity);
    }

    @Override
    public void injectPaymentMethodsPageActivity(PaymentMethodsPageActivity activity) {
      injectPaymentMethodsPageActivity2(activity);
    }

    @Override
    public void injectPaymentMethodPageActivity(PaymentMethodPageActivity activity) {
      injectPaymentMethodPageActivity2(activity);
    }

    @Override
    public void injectProfilePageActivity(ProfilePageActivity activity) {
      injectProfilePageActivity2(activity);
    }

    @Override
    public void injectQueueActivity(QueueActivity activity) {
      injectQueueActivity2(activity);
    }

    @Override
    public void injectQRCodeScanPageActivity(QRCodeScanPageActivity activity) {
      injectQRCodeScanPageActivity2(activity);
    }

    @Override
    public void injectRegisterPageActivity(RegisterPageActivity activity) {
      injectRegisterPageActivity2(activity);
    }

    @Override
    public void injectDriverConsentUpdateActivity(DriverConsentUpdateActivity driverConsentUpdateActivity) {
      injectDriverConsentUpdateActivity2(driverConsentUpdateActivity);
    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity activity) {
      injectResetPasswordActivity2(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivity2(activity);
    }

    @Override
    public void injectStatementPageActivity(StatementPageActivity polymorphicActivity) {
      injectStatementPageActivity2(polymorphicActivity);
    }

    @Override
    public void injectStationSocketPageActivity(StationSocketPageActivity activity) {
      injectStationSocketPageActivity2(activity);
    }

    @Override
    public void injectWebInfoPageActivity(WebInfoPageActivity activity) {
      injectWebInfoPageActivity2(activity);
    }

    @Override
    public void injectNotificationsPageActivity(NotificationsPageActivity activity) {
      injectNotificationsPageActivity2(activity);
    }

    @Override
    public void injectReportIssuePageActivity(ReportIssuePageActivity activity) {
      injectReportIssuePageActivity2(activity);
    }

    @Override
    public void injectDPLinker(DPLinker linker) {
      injectDPLinker2(linker);
    }

    @Override
    public void injectFindStationPageFragment(FindStationPageFragment fragment) {
      injectFindStationPageFragment2(fragment);
    }

    @Override
    public void injectLoginPageFragment(LoginPageFragment fragment) {
      injectLoginPageFragment2(fragment);
    }

    @Override
    public void injectMyChargingPageFragment(MyChargingPageFragment myChargingPageFragment) {
      injectMyChargingPageFragment2(myChargingPageFragment);
    }

    @Override
    public void injectHomePageFragment(HomePageFragment homePageFragment) {
      injectHomePageFragment2(homePageFragment);
    }

    @Override
    public void injectFavoritePageFragment(FavoritePageFragment fragment) {
      injectFavoritePageFragment2(fragment);
    }

    @Override
    public void injectActivationPageFragment(ActivationPageFragment fragment) {
      injectActivationPageFragment2(fragment);
    }

    @Override
    public void injectJoinQueueFragment(JoinQueueFragment fragment) {
      injectJoinQueueFragment2(fragment);
    }

    @Override
    public void injectReservationListFragment(ReservationListFragment fragment) {
      injectReservationListFragment2(fragment);
    }

    @Override
    public void injectSettingsPageFragment(SettingsPageFragment fragment) {
      injectSettingsPageFragment2(fragment);
    }

    @Override
    public void injectRegisterPageFragment(RegisterPageFragment registerPageFragment) {
      injectRegisterPageFragment2(registerPageFragment);
    }

    @Override
    public void injectRegisterPlansPageFragment(RegisterPlansPageFragment registerPlansPageFragment) {
      injectRegisterPlansPageFragment2(registerPlansPageFragment);
    }

    @Override
    public void injectRegisterPaymentPageFragment(RegisterPaymentPageFragment fragment) {
      injectRegisterPaymentPageFragment2(fragment);
    }

    @Override
    public void injectRegisterMonerisPaymentPageFragment(RegisterMonerisPaymentPageFragment fragment) {
      injectRegisterMonerisPaymentPageFragment2(fragment);
    }

    @Override
    public void injectRegisterExternalPaymentPageFragment(RegisterExternalPaymentPageFragment fragment) {
      injectRegisterExternalPaymentPageFragment2(fragment);
    }

    @Override
    public void injectRegisterCardPageFragment(RegisterCardPageFragment registerCardPageFragment) {
      injectRegisterCardPageFragment2(registerCardPageFragment);
    }

    @Override
    public void injectRegisterDropInPageFragment(RegisterDropInPageFragment registerDropInPageFragment) {
      injectRegisterDropInPageFragment2(registerDropInPageFragment);
    }

    @Override
    public void injectRegisterCurrencyPageFragment(RegisterCurrencyPageFragment fragment) {
      injectRegisterCurrencyPageFragment2(fragment);
    }

    @Override
    public void injectRegisterCustomerPageFragment(RegisterCustomerPageFragment fragment) {
      injectRegisterCustomerPageFragment2(fragment);
    }

    @Override
    public void injectRegisterAddressPageFragment(RegisterAddressPageFragment fragment) {
      injectRegisterAddressPageFragment2(fragment);
    }

    @Override
    public void injectRegisterVehiclePageFragment(RegisterVehiclePageFragment fragment) {
      injectRegisterVehiclePageFragment2(fragment);
    }

    @Override
    public void injectRegisterPrepaidPageFragment(RegisterPrepaidPageFragment fragment) {
      injectRegisterPrepaidPageFragment2(fragment);
    }

    @Override
    public void injectSmartChargingDefaultPageFragment(SmartChargingDefaultPageFragment smartChargingDefaultPageFragment) {
      injectSmartChargingDefaultPageFragment2(smartChargingDefaultPageFragment);
    }

    @Override
    public void injectClearingHouseLoaderView(ClearingHouseLoaderView clearingHouseLoaderView) {
      injectClearingHouseLoaderView2(clearingHouseLoaderView);
    }

    @Override
    public void injectCustomerContractSliderView(CustomerContractSliderView view) {
      injectCustomerContractSliderView2(view);
    }

    @Override
    public void injectLeftSideMenuDrawerView(LeftSideMenuDrawerView view) {
      injectLeftSideMenuDrawerView2(view);
    }

    @Override
    public void injectMonerisPaymentGatewayView(MonerisPaymentGatewayView view) {
      injectMonerisPaymentGatewayView2(view);
    }

    @Override
    public void injectNearestStationView(NearestStationView nearestStationView) {
      injectNearestStationView2(nearestStationView);
    }

    @Override
    public void injectPayAsYouGoView(PayAsYouGoView view) {
      injectPayAsYouGoView2(view);
    }

    @Override
    public void injectReservationItem(ReservationItem item) {
      injectReservationItem2(item);
    }

    @Override
    public void injectStationItemView(StationItemView view) {
      injectStationItemView2(view);
    }

    @Override
    public void injectSiteItemView(SiteItemView view) {
      injectSiteItemView2(view);
    }

    @Override
    public void injectQueueStationItemView(QueueStationItemView view) {
      injectQueueStationItemView2(view);
    }

    @Override
    public void injectSiteSocketItemView(SiteSocketItemView view) {
      injectSiteSocketItemView2(view);
    }

    @Override
    public void injectLegendView(LegendView view) {
      injectLegendView2(view);
    }

    @Override
    public void injectStationSocketGridView(StationSocketGridView stationSocketGridView) {
      injectStationSocketGridView2(stationSocketGridView);
    }

    @Override
    public void injectSocketSwipeView(SocketSwipeView view) {
      injectSocketSwipeView2(view);
    }

    @Override
    public void injectHomeSearchViewHandler(HomeSearchViewHandler handler) {
      injectHomeSearchViewHandler2(handler);
    }

    @Override
    public void injectOneTimeDialogs(OneTimeDialogs dialogs) {
      injectOneTimeDialogs2(dialogs);
    }

    @Override
    public void injectOTPCardDialog(OTPCardDialog dialog) {
      injectOTPCardDialog2(dialog);
    }

    @Override
    public void injectOTPPersonDialog(OTPPersonDialog dialog) {
      injectOTPPersonDialog2(dialog);
    }

    @Override
    public void injectOtpAddressDialog(OtpAddressDialog otpAddressDialog) {
      injectOtpAddressDialog2(otpAddressDialog);
    }

    @Override
    public void injectAdyenDropInService(AdyenDropInService service) {
      injectAdyenDropInService2(service);
    }

    @Override
    public void injectAdyenOtpDropInService(AdyenOtpDropInService adyenOtpDropInService) {
      injectAdyenOtpDropInService2(adyenOtpDropInService);
    }

    @Override
    public void injectAdyenRegisterDropInService(AdyenRegisterDropInService service) {
      injectAdyenRegisterDropInService2(service);
    }

    @Override
    public void injectImageSliderPage(ImageSliderPage page) {
      injectImageSliderPage2(page);
    }

    @Override
    public void injectVideoSliderPage(VideoSliderPage fragment) {
      injectVideoSliderPage2(fragment);
    }

    @Override
    public void injectRegisterHostPage(RegisterHostPage page) {
      injectRegisterHostPage2(page);
    }

    @Override
    public void injectRegisterPromoPage(RegisterPromoPage page) {
      injectRegisterPromoPage2(page);
    }

    /**
     * Fills a SplashVM that already exists. The splashVM provider builds new ones from the same
     * two cached services plus authentication.
     */
    @Override
    public void injectSplashVM(SplashVM vm) {
      injectSplashVM2(vm);
    }

    @Override
    public void injectZalvadexFirebaseMessagingService(ZalvadexFirebaseMessagingService service) {
      injectZalvadexFirebaseMessagingService2(service);
    }

    /**
     * The application receives only a dispatcher, built from the same factory map that every
     * activity's dispatcher uses.
     */
    private ZalvadexApplication injectZalvadexApplication2(ZalvadexApplication instance) {
      ZalvadexApplication_MembersInjector.injectDispatchingInjector(instance, createDispatchingAndroidInjector());

      return instance;
    }

    /**
     * Twelve members, each from a cached provider except the location service, which
     * provideLocationService() builds on each call. Any cached service not yet created is built
     * during this call, so the first locator injection is where many core services come into
     * being.
     */
    private AndroidSystemServiceLocator injectAndroidSystemServiceLocator2(
        AndroidSystemServiceLocator instance) {
      AbstractSystemServiceLocator_MembersInjector.injectEventBus(instance, eventBus.get());
      AbstractSystemServiceLocator_MembersInjector.injectWebSocketService(instance, webSocketService.get());
      AbstractSystemServiceLocator_MembersInjector.injectNetworkService(instance, networkService.get());
      AbstractSystemServiceLocator_MembersInjector.injectPreferencesService(instance, preferencesService.get());
      AbstractSystemServiceLocator_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      AbstractSystemServiceLocator_MembersInjector.injectServiceProviderManager(instance, serviceProviderManager.get());
      AbstractSystemServiceLocator_MembersInjector.injectAppInitializationStatus(instance, appInitializationStatus.get());
      AbstractSystemServiceLocator_MembersInjector.injectAnonymousSessionService(instance, anonymousSessionService.get());
      AbstractSystemServiceLocator_MembersInjector.injectTokenService(instance, tokenService.get());
      AbstractSystemServiceLocator_MembersInjector.injectAuthenticationService(instance, authenticationService.get());
      AbstractSystemServiceLocator_MembersInjector.injectApiService(instance, apiService.get());
      // Unlike the eleven lines above, this value is not cached by the component.
      AbstractSystemServiceLocator_MembersInjector.injectLocationService(instance, provideLocationService());
      return instance;
    }

    /**
     * Thirty-five members: thirteen through the abstract base injector, then twenty-two through
     * the Android driver locator's own injector. All come from cached providers except the issue
     * service, which createIssueService() builds anew on each call.
     */
    private AndroidDriverApplicationServiceLocator injectAndroidDriverApplicationServiceLocator2(
        AndroidDriverApplicationServiceLocator instance) {
      AbstractDriverApplicationServiceLocator_MembersInjector.injectStationService(instance, oldStationService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectFavoriteService(instance, oldFavouriteService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectCustomerDetailService(instance, customerDetailService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectIssueService(instance, createIssueService());
      // The ServiceModule customer car service, not the VehicleModule one behind VehiclePageVM.
      AbstractDriverApplicationServiceLocator_MembersInjector.injectCustomerCarService(instance, customerCarServiceOld.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectCardService(instance, cardService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectStatementService(instance, statementService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectStationChargeTransactionService(instance, stationChargeTransactionService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectBillingPlanService(instance, billingPlanService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectBillingTransactionService(instance, billingTransactionService.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectConfigurationManager(instance, configurationManager.get());
      AbstractDriverApplicationServiceLocator_MembersInjector.injectReservationService(instance, reservationService.get());
      // The cached favourites service typed with its implementation class, distinct from
      // oldFavouriteService set on the second line of this method.
      AbstractDriverApplicationServiceLocator_MembersInjector.injectFavouriteStationService(instance, favouriteStationService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectPaymentMethodService(instance, paymentMethodService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectNavigatorService(instance, navigatorService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectInitialLoadingService(instance, initialLoadingService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectPaymentGatewayService(instance, paymentGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectAdyenGatewayService(instance, adyenGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectBrainTreeGatewayService(instance, brainTreeGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStripeGatewayService(instance, stripeGatewayService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectDriverPreferencesService(instance, driverPreferencesService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectSiteInBoundsService(instance, androidSiteInBoundsService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStationInBoundsService(instance, androidStationInBoundsService.get());
      // These are the first-step paging services typed OldInBoundsPagingService, not the
      // second-step ones read by the list view models.
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStationInBoundsPagingService(instance, stationInBoundsPagingService2.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectSiteInBoundsPagingService(instance, siteInBoundsPagingService2.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectStateService(instance, stateService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectBillingSPGlobalProductPricesService(instance, billingSPGlobalProductPricesService.get());
      // The old-typed manufacturer service, not the VehicleModule carModelManufacturerService.
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCarModelManufacturerService(instance, carModelManufacturerServiceOld.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCustomerBillingAccountService(instance, customerBillingAccountService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectAnonymousSessionService(instance, anonymousSessionService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectCouponService(instance, couponService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectQueueService(instance, queueService.get());
      AndroidDriverApplicationServiceLocator_MembersInjector.injectPicasso(instance, picasso.get());
      return instance;
    }

    /**
     * Four base members, then the application locator once more through MainActivity's own
     * injector. Both calls receive the same cached locator.
     */
    private MainActivity injectMainActivity2(MainActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MainActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members, then both locators again through the page's own injector, each the same cached
     * instance as in the base call.
     */
    private AvailableBillingPlanSubscriptionActivity injectAvailableBillingPlanSubscriptionActivity2(
        AvailableBillingPlanSubscriptionActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      AvailableBillingPlanSubscriptionActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      AvailableBillingPlanSubscriptionActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Only the four InjectedActivity members. This page has no injector of its own here.
     */
    private AdyenPaymentPageActivity injectAdyenPaymentPageActivity2(
        AdyenPaymentPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Seven page members after the base four: a new view-model factory and six cached services.
     */
    private AboutPageActivity injectAboutPageActivity2(AboutPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AboutPageActivity_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      AboutPageActivity_MembersInjector.injectConfigManager(instance, configurationManager.get());
      AboutPageActivity_MembersInjector.injectAuthService(instance, authenticationService.get());
      AboutPageActivity_MembersInjector.injectBillingSPGlobalProductPricesService(instance, billingSPGlobalProductPricesService.get());
      AboutPageActivity_MembersInjector.injectServiceProviderManager(instance, serviceProviderManager.get());
      AboutPageActivity_MembersInjector.injectCustomerBillingAccountService(instance, customerBillingAccountService.get());
      AboutPageActivity_MembersInjector.injectApiService(instance, apiService.get());
      return instance;
    }

    /**
     * Base members plus the application locator again, through the page's own injector.
     */
    private AccountPageActivity injectAccountPageActivity2(AccountPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AccountPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus both locators again, system locator first.
     */
    private AgreementPageActivity injectAgreementPageActivity2(AgreementPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AgreementPageActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AgreementPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Dialogs do not go through the InjectedActivity base, so this one gets no display factory or
     * dispatcher, only the two locators.
     */
    private CallSupportDialog injectCallSupportDialog2(CallSupportDialog instance) {
      CallSupportDialog_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      CallSupportDialog_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus the application locator, written again to the page's own field.
     */
    private CardPageActivity injectCardPageActivity2(CardPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      CardPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus the application locator again, the same cached object as in the base call.
     */
    private CardsPageActivity injectCardsPageActivity2(CardsPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      CardsPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus both locators through the page's own injector.
     */
    private CardReportActivity injectCardReportActivity2(CardReportActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      CardReportActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      CardReportActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Two locators only. Like the other dialogs, it has no InjectedActivity base.
     */
    private ChargeEndDialog injectChargeEndDialog2(ChargeEndDialog instance) {
      ChargeEndDialog_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      ChargeEndDialog_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Two locators only, system locator first.
     */
    private ExternalCouponDialog injectExternalCouponDialog2(ExternalCouponDialog instance) {
      ExternalCouponDialog_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      ExternalCouponDialog_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus both locators through the page's own injector.
     */
    private ExternalPaymentMethodPageActivity injectExternalPaymentMethodPageActivity2(
        ExternalPaymentMethodPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      ExternalPaymentMethodPageActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      ExternalPaymentMethodPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus the system locator only. The application locator reaches this activity
     * only through its base.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity2(ForgotPasswordActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      ForgotPasswordActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus both locators again.
     */
    private FindStationOrSiteSelectionPageActivity injectFindStationOrSiteSelectionPageActivity2(
        FindStationOrSiteSelectionPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      FindStationOrSiteSelectionPageActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      FindStationOrSiteSelectionPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus the application locator again.
     */
    private FilterPageActivity injectFilterPageActivity2(FilterPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      FilterPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * The base set shared by every InjectedActivity injection in this class: application locator,
     * display factory, a new dispatcher and system locator.
     */
    private InjectedActivity injectInjectedActivity2(InjectedActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      return activity;
    }

    /**
     * The base set for fragments is just the system locator and the display factory, with no
     * dispatcher or application locator.
     */
    private InjectedFragment injectInjectedFragment2(InjectedFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      return fragment;
    }

    /**
     * Base members, a new view-model factory that resolves MemberPageVM, and the cached event bus.
     */
    private MemberPageActivity injectMemberPageActivity2(MemberPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MemberPageActivity_MembersInjector.injectViewModelFactory(activity, createViewModelFactory());
      MemberPageActivity_MembersInjector.injectSetEventService(
          activity, eventBus.get());
      return activity;
    }

    /**
     * Base members plus the application locator again.
     */
    private MembersPageActivity injectMembersPageActivity2(MembersPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MembersPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus both locators, application locator first.
     */
    private RegisterInvitedMemberPageActivity injectRegisterInvitedMemberPageActivity2(
        RegisterInvitedMemberPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      RegisterInvitedMemberPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterInvitedMemberPageActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus the application locator again.
     */
    private MemberWalletsPageActivity injectMemberWalletsPageActivity2(
        MemberWalletsPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MemberWalletsPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus the application locator again.
     */
    private MemberWalletPageActivity injectMemberWalletPageActivity2(
        MemberWalletPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MemberWalletPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus both locators, system locator first.
     */
    private MonerisPaymentMethodPageActivity injectMonerisPaymentMethodPageActivity2(
        MonerisPaymentMethodPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MonerisPaymentMethodPageActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MonerisPaymentMethodPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus the application locator again.
     */
    private MyStatementsPageActivity injectMyStatementsPageActivity2(
        MyStatementsPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MyStatementsPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus the application locator again.
     */
    private MyVehiclesPageActivity injectMyVehiclesPageActivity2(MyVehiclesPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      MyVehiclesPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus the application locator again.
     */
    private PaymentMethodsPageActivity injectPaymentMethodsPageActivity2(
        PaymentMethodsPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      PaymentMethodsPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus the application locator again.
     */
    private PaymentMethodPageActivity injectPaymentMethodPageActivity2(
        PaymentMethodPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      PaymentMethodPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Eleven page members after the base four, all cached. The display factory is set a second
     * time through the page's own injector.
     */
    private ProfilePageActivity injectProfilePageActivity2(ProfilePageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      ProfilePageActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      ProfilePageActivity_MembersInjector.injectEventService(instance, eventBus.get());
      ProfilePageActivity_MembersInjector.injectConfigurationManager(instance, configurationManager.get());
      ProfilePageActivity_MembersInjector.injectServiceProviderManager(instance, serviceProviderManager.get());
      ProfilePageActivity_MembersInjector.injectCustomerDetailService(instance, customerDetailService.get());
      ProfilePageActivity_MembersInjector.injectAuthenticationService(instance, authenticationService.get());
      ProfilePageActivity_MembersInjector.injectApiService(instance, apiService.get());
      ProfilePageActivity_MembersInjector.injectStateService(instance, stateService.get());
      ProfilePageActivity_MembersInjector.injectBillingSPGlobalProductPricesService(instance, billingSPGlobalProductPricesService.get());
      ProfilePageActivity_MembersInjector.injectCustomerRegistrationService(instance, customerRegistrationService.get());
      ProfilePageActivity_MembersInjector.injectPicasso(instance, picasso.get());
      return instance;
    }

    /**
     * Base members plus the cached queue service, the same one the driver locator holds.
     */
    private QueueActivity injectQueueActivity2(QueueActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QueueActivity_MembersInjector.injectQueueService(instance, queueService.get());
      return instance;
    }

    /**
     * Base members plus both locators again.
     */
    private QRCodeScanPageActivity injectQRCodeScanPageActivity2(QRCodeScanPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QRCodeScanPageActivity_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QRCodeScanPageActivity_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Only the four base members.
     */
    private RegisterPageActivity injectRegisterPageActivity2(RegisterPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Only the four base members.
     */
    private DriverConsentUpdateActivity injectDriverConsentUpdateActivity2(
        DriverConsentUpdateActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Base members plus both locators.
     */
    private ResetPasswordActivity injectResetPasswordActivity2(ResetPasswordActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      ResetPasswordActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      ResetPasswordActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus a new 11-entry view-model factory, which resolves SplashVM through the
     * unscoped splashVM provider.
     */
    private SplashActivity injectSplashActivity2(SplashActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      SplashActivity_MembersInjector.injectViewModelFactory(activity, createViewModelFactory());
      return activity;
    }

    /**
     * Base members plus the application locator again.
     */
    private StatementPageActivity injectStatementPageActivity2(StatementPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      StatementPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Base members plus the application locator again.
     */
    private StationSocketPageActivity injectStationSocketPageActivity2(
        StationSocketPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      StationSocketPageActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      return activity;
    }

    /**
     * Only the four base members.
     */
    private WebInfoPageActivity injectWebInfoPageActivity2(WebInfoPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      return activity;
    }

    /**
     * Base members, then the cached configuration and API services, then a new view-model factory
     * for NotificationsPageVM.
     */
    private NotificationsPageActivity injectNotificationsPageActivity2(
        NotificationsPageActivity activity) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          activity, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(
          activity, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          activity, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          activity, androidSystemServiceLocator.get());
      NotificationsPageActivity_MembersInjector.injectConfigurationManager(
          activity, configurationManager.get());
      NotificationsPageActivity_MembersInjector.injectApiService(
          activity, apiService.get());
      NotificationsPageActivity_MembersInjector.injectViewModelFactory(
          activity, createViewModelFactory());
      return activity;
    }

    /**
     * Base members plus a new view-model factory that resolves ReportIssueVM.
     */
    private ReportIssuePageActivity injectReportIssuePageActivity2(
        ReportIssuePageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      InjectedActivity_MembersInjector.injectAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      ReportIssuePageActivity_MembersInjector.injectViewModelFactory(
          instance, createViewModelFactory());
      return instance;
    }

    /**
     * Only the application locator. DPLinker has no base members here.
     */
    private DPLinker injectDPLinker2(DPLinker instance) {
      DPLinker_MembersInjector.injectServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    /**
     * Fragment base members, the application locator, and a new RecentServiceImpl from
     * createRecentService().
     */
    private FindStationPageFragment injectFindStationPageFragment2(FindStationPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      FindStationPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      FindStationPageFragment_MembersInjector.injectRecentService(
          instance, createRecentService());
      return instance;
    }

    /**
     * Fragment base members, the display factory again through the page's own injector, and a new
     * view-model factory that resolves LoginPageVM.
     */
    private LoginPageFragment injectLoginPageFragment2(LoginPageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      LoginPageFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      LoginPageFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
      return fragment;
    }

    /**
     * Fragment base members, a new view-model factory and the application locator.
     */
    private MyChargingPageFragment injectMyChargingPageFragment2(MyChargingPageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      MyChargingPageFragment_MembersInjector.injectViewModelFactory(
          fragment, createViewModelFactory());
      MyChargingPageFragment_MembersInjector.injectServiceLocator(
          fragment, androidDriverApplicationServiceLocator.get());
      return fragment;
    }

    /**
     * Fragment base members, the display factory again, and a new view-model factory that resolves
     * HomePageVM.
     */
    private HomePageFragment injectHomePageFragment2(HomePageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      HomePageFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      HomePageFragment_MembersInjector.injectViewModelFactory(fragment, createViewModelFactory());
      return fragment;
    }

    /**
     * Fragment base members plus the application locator.
     */
    private FavoritePageFragment injectFavoritePageFragment2(FavoritePageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      FavoritePageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Fragment base members plus the application locator.
     */
    private ActivationPageFragment injectActivationPageFragment2(ActivationPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      ActivationPageFragment_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Only the two fragment base members.
     */
    private JoinQueueFragment injectJoinQueueFragment2(JoinQueueFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      return fragment;
    }

    /**
     * Fragment base members, the system locator again, and the application locator.
     */
    private ReservationListFragment injectReservationListFragment2(ReservationListFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactory.get());
      ReservationListFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      ReservationListFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Only the system locator. This fragment gets no base members here.
     */
    private SettingsPageFragment injectSettingsPageFragment2(SettingsPageFragment instance) {
      SettingsPageFragment_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());

      return instance;
    }

    /**
     * Both locators through the fragment's own injector, with no base members.
     */
    private RegisterPageFragment injectRegisterPageFragment2(RegisterPageFragment instance) {
      RegisterPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      RegisterPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * The register fragments from here to the prepaid page each receive the two locators through
     * their own injectors and nothing else.
     */
    private RegisterPlansPageFragment injectRegisterPlansPageFragment2(
        RegisterPlansPageFragment instance) {
      RegisterPlansPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterPlansPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterPaymentPageFragment injectRegisterPaymentPageFragment2(
        RegisterPaymentPageFragment instance) {
      RegisterPaymentPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterPaymentPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterMonerisPaymentPageFragment injectRegisterMonerisPaymentPageFragment2(
        RegisterMonerisPaymentPageFragment instance) {
      RegisterMonerisPaymentPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      RegisterMonerisPaymentPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    private RegisterExternalPaymentPageFragment injectRegisterExternalPaymentPageFragment2(
        RegisterExternalPaymentPageFragment instance) {
      RegisterExternalPaymentPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterExternalPaymentPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterCardPageFragment injectRegisterCardPageFragment2(RegisterCardPageFragment instance) {
      RegisterCardPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterCardPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterDropInPageFragment injectRegisterDropInPageFragment2(
        RegisterDropInPageFragment instance) {
      RegisterDropInPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterDropInPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterCurrencyPageFragment injectRegisterCurrencyPageFragment2(
        RegisterCurrencyPageFragment instance) {
      RegisterCurrencyPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterCurrencyPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterCustomerPageFragment injectRegisterCustomerPageFragment2(
        RegisterCustomerPageFragment instance) {
      RegisterCustomerPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterCustomerPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterAddressPageFragment injectRegisterAddressPageFragment2(
        RegisterAddressPageFragment instance) {
      RegisterAddressPageFragment_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      RegisterAddressPageFragment_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterVehiclePageFragment injectRegisterVehiclePageFragment2(
        RegisterVehiclePageFragment instance) {
      RegisterVehiclePageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterVehiclePageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private RegisterPrepaidPageFragment injectRegisterPrepaidPageFragment2(
        RegisterPrepaidPageFragment instance) {
      RegisterPrepaidPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      RegisterPrepaidPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * Fragment base members, a new view-model factory, the cached old station and API services,
     * and the display factory a second time.
     */
    private SmartChargingDefaultPageFragment injectSmartChargingDefaultPageFragment2(
        SmartChargingDefaultPageFragment fragment) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          fragment, androidSystemServiceLocator.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      SmartChargingDefaultPageFragment_MembersInjector.injectViewModelFactory(
          fragment, createViewModelFactory());
      SmartChargingDefaultPageFragment_MembersInjector.injectOldStationService(
          fragment, oldStationService.get());
      SmartChargingDefaultPageFragment_MembersInjector.injectApplicationDisplayFactory(
          fragment, applicationDisplayFactory.get());
      SmartChargingDefaultPageFragment_MembersInjector.injectApiService(
          fragment, apiService.get());
      return fragment;
    }

    /**
     * A view receives only what its own injector declares. This one takes the two locators.
     */
    private ClearingHouseLoaderView injectClearingHouseLoaderView2(ClearingHouseLoaderView instance) {
      ClearingHouseLoaderView_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      ClearingHouseLoaderView_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * A new ContractPricesViewModelFactory per injection, then the application locator.
     */
    private CustomerContractSliderView injectCustomerContractSliderView2(
        CustomerContractSliderView instance) {
      CustomerContractSliderView_MembersInjector.injectPricesFactory(
          instance, createContractPricesViewModelFactory());
      CustomerContractSliderView_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    private LeftSideMenuDrawerView injectLeftSideMenuDrawerView2(LeftSideMenuDrawerView view) {
      LeftSideMenuDrawerView_MembersInjector.injectSystemServiceLocator(
          view, androidSystemServiceLocator.get());
      LeftSideMenuDrawerView_MembersInjector.injectApplicationServiceLocator(
          view, androidDriverApplicationServiceLocator.get());
      return view;
    }

    private MonerisPaymentGatewayView injectMonerisPaymentGatewayView2(
        MonerisPaymentGatewayView view) {
      MonerisPaymentGatewayView_MembersInjector.injectSystemServiceLocator(
          view, androidSystemServiceLocator.get());
      MonerisPaymentGatewayView_MembersInjector.injectApplicationServiceLocator(
          view, androidDriverApplicationServiceLocator.get());
      return view;
    }

    /**
     * Only the cached configuration manager.
     */
    private NearestStationView injectNearestStationView2(NearestStationView instance) {
      NearestStationView_MembersInjector.injectConfigurationManager(instance, configurationManager.get());

      return instance;
    }

    private PayAsYouGoView injectPayAsYouGoView2(PayAsYouGoView instance) {
      PayAsYouGoView_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      PayAsYouGoView_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      return instance;
    }

    private ReservationItem injectReservationItem2(ReservationItem instance) {
      ReservationItem_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      ReservationItem_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }

    private StationItemView injectStationItemView2(StationItemView view) {
      StationItemView_MembersInjector.injectSystemServiceLocator(
          view, androidSystemServiceLocator.get());
      StationItemView_MembersInjector.injectApplicationServiceLocator(
          view, androidDriverApplicationServiceLocator.get());
      return view;
    }

    private SiteItemView injectSiteItemView2(SiteItemView view) {
      SiteItemView_MembersInjector.injectSystemServiceLocator(
          view, androidSystemServiceLocator.get());
      SiteItemView_MembersInjector.injectApplicationServiceLocator(
          view, androidDriverApplicationServiceLocator.get());
      return view;
    }

    private QueueStationItemView injectQueueStationItemView2(QueueStationItemView instance) {
      QueueStationItemView_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      QueueStationItemView_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * The application locator and the cached authentication service, with no system locator.
     */
    private SiteSocketItemView injectSiteSocketItemView2(SiteSocketItemView view) {
      SiteSocketItemView_MembersInjector.injectApplicationServiceLocator(
          view, androidDriverApplicationServiceLocator.get());
      SiteSocketItemView_MembersInjector.injectAuthenticationService(
          view, authenticationService.get());
      return view;
    }

    private LegendView injectLegendView2(LegendView view) {
      LegendView_MembersInjector.injectApplicationServiceLocator(
          view, androidDriverApplicationServiceLocator.get());
      LegendView_MembersInjector.injectSystemServiceLocator(
          view, androidSystemServiceLocator.get());
      return view;
    }

    /**
     * Cached authentication and configuration services, and neither locator.
     */
    private StationSocketGridView injectStationSocketGridView2(StationSocketGridView view) {
      StationSocketGridView_MembersInjector.injectAuthenticationService(
          view, authenticationService.get());
      StationSocketGridView_MembersInjector.injectConfigurationManager(
          view, configurationManager.get());
      return view;
    }

    private SocketSwipeView injectSocketSwipeView2(SocketSwipeView view) {
      SocketSwipeView_MembersInjector.injectSystemServiceLocator(
          view, androidSystemServiceLocator.get());
      SocketSwipeView_MembersInjector.injectApplicationServiceLocator(
          view, androidDriverApplicationServiceLocator.get());
      return view;
    }

    /**
     * The cached event bus and display factory, and neither locator.
     */
    private HomeSearchViewHandler injectHomeSearchViewHandler2(HomeSearchViewHandler handler) {
      HomeSearchViewHandler_MembersInjector.injectEventService(
          handler, eventBus.get());
      HomeSearchViewHandler_MembersInjector.injectDisplayFactory(
          handler, applicationDisplayFactory.get());
      return handler;
    }

    /**
     * The dialogs from here to the address dialog each take the two locators through their own
     * injectors.
     */
    private OneTimeDialogs injectOneTimeDialogs2(OneTimeDialogs instance) {
      OneTimeDialogs_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      OneTimeDialogs_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    private OTPCardDialog injectOTPCardDialog2(OTPCardDialog instance) {
      OTPCardDialog_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      OTPCardDialog_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    private OTPPersonDialog injectOTPPersonDialog2(OTPPersonDialog instance) {
      OTPPersonDialog_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      OTPPersonDialog_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    private OtpAddressDialog injectOtpAddressDialog2(OtpAddressDialog instance) {
      OtpAddressDialog_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      OtpAddressDialog_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      return instance;
    }

    /**
     * The two locators, through its own injector.
     */
    private AdyenDropInService injectAdyenDropInService2(AdyenDropInService instance) {
      AdyenDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Fills the inherited members through the base service's injector first, then its own. Both
     * locators are therefore set twice, each time with the same cached instance.
     */
    private AdyenOtpDropInService injectAdyenOtpDropInService2(AdyenOtpDropInService instance) {
      AdyenDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      AdyenOtpDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenOtpDropInService_MembersInjector.injectDriverServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * The same pattern as the OTP drop-in service: base injector, then its own, with the same two
     * cached locators.
     */
    private AdyenRegisterDropInService injectAdyenRegisterDropInService2(
        AdyenRegisterDropInService instance) {
      AdyenDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenDropInService_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      AdyenRegisterDropInService_MembersInjector.injectSystemServiceLocator(instance, androidSystemServiceLocator.get());
      AdyenRegisterDropInService_MembersInjector.injectDriverServiceLocator(instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Only the application locator, through injectServiceLocator.
     */
    private ImageSliderPage injectImageSliderPage2(ImageSliderPage instance) {
      ImageSliderPage_MembersInjector.injectServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    /**
     * Only the system locator, through injectServiceLocator. ImageSliderPage receives the
     * application locator through a method of the same name.
     */
    private VideoSliderPage injectVideoSliderPage2(VideoSliderPage instance) {
      VideoSliderPage_MembersInjector.injectServiceLocator(instance, androidSystemServiceLocator.get());

      return instance;
    }

    /**
     * Both locators, system locator first.
     */
    private RegisterHostPage injectRegisterHostPage2(RegisterHostPage instance) {
      RegisterHostPage_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      RegisterHostPage_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      return instance;
    }

    /**
     * Only the application locator.
     */
    private RegisterPromoPage injectRegisterPromoPage2(RegisterPromoPage instance) {
      RegisterPromoPage_MembersInjector.injectApplicationServiceLocator(instance, androidDriverApplicationServiceLocator.get());

      return instance;
    }

    /**
     * Two cached services written into a view model that already exists. Nothing is created here
     * except those services, on their first use.
     */
    private SplashVM injectSplashVM2(SplashVM vm) {
      SplashVM_MembersInjector.injectDriverPreferencesService(vm, driverPreferencesService.get());
      SplashVM_MembersInjector.injectInitialLoadingService(vm, initialLoadingService.get());
      return vm;
    }

    /**
     * The messaging service gets both locators, application locator first. Services have no base
     * members here.
     */
    private ZalvadexFirebaseMessagingService injectZalvadexFirebaseMessagingService2(
        ZalvadexFirebaseMessagingService instance) {
      ZalvadexFirebaseMessagingService_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocator.get());
      ZalvadexFirebaseMessagingService_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocator.get());
      return instance;
    }
  }

}
