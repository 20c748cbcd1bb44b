package com.zalvadex.mobile.android.core.app;

import com.zalvadex.mobile.android.core.inject.InjectedActivity_MembersInjector;
import com.zalvadex.mobile.android.core.inject.InjectedFragment_MembersInjector;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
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
import com.zalvadex.mobile.android.driver.activity.RegisterInvitedMemberPageActivity;
import com.zalvadex.mobile.android.driver.activity.RegisterInvitedMemberPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.RegisterPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.RegisterPageFragment;
import com.zalvadex.mobile.android.driver.fragment.RegisterPageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment_MembersInjector;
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
import com.zalvadex.mobile.android.driver.fragment.register.RegisterVehiclePageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterVehiclePageFragment_MembersInjector;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity_MembersInjector;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.CustomerContractSliderView;
import com.zalvadex.mobile.android.driver.view.CustomerContractSliderView_MembersInjector;
import com.zalvadex.mobile.android.driver.view.ReservationItem;
import com.zalvadex.mobile.android.driver.view.ReservationItem_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog_MembersInjector;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog_MembersInjector;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService;
import com.zalvadex.mobile.core.service.ZalvadexFirebaseMessagingService_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the application component's implementation. All member injection for the listed
 * activities, fragments, dialogs, views and the messaging service goes through the private methods
 * below.
 */
public final class DaggerZalvadexApplication_ApplicationComponent {
  /**
   * Each inject method sets the given instance's fields in place and returns that same instance,
   * so a caller can inject and use the result in one expression. Every method reads its
   * dependencies from the three provider fields, which must be set before any inject method runs.
   */
  private static final class ApplicationComponentImpl implements ZalvadexApplication.ApplicationComponent {
    /**
     * This provider is used only where a class inherits from InjectedActivity or InjectedFragment.
     * Classes injected solely through their own MembersInjector never receive a display factory
     * here.
     */
    private Provider<ApplicationDisplayFactory> applicationDisplayFactoryProvider;
    private Provider<AndroidSystemServiceLocator> androidSystemServiceLocatorProvider;
    /**
     * Read by almost every inject method below. The only exceptions are
     * DriverConsentUpdateActivity and RegisterPageActivity, which get this locator only through
     * the InjectedActivity base fields.
     */
    private Provider<AndroidDriverApplicationServiceLocator> androidDriverApplicationServiceLocatorProvider;

    /**
     * Base-class (InjectedActivity) members are set first and the class's own members after. This
     * matches Dagger's supertype-before-subtype injection order, so keep that sequence when adding
     * fields.
     */
    private AvailableBillingPlanSubscriptionActivity injectAvailableBillingPlanSubscriptionActivity(
        AvailableBillingPlanSubscriptionActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      // The dispatching injector is built by a separate createDispatchingAndroidInjector() call on
      // every activity injection, not taken from a provider field.
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      // The class declares its own locator fields besides the base-class ones, so each locator is
      // fetched twice. The two get() calls are separate, and whether they yield the same object
      // depends on the provider's binding.
      AvailableBillingPlanSubscriptionActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      AvailableBillingPlanSubscriptionActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * This dialog receives only its own two locator fields. It gets no display factory or
     * dispatching injector.
     */
    private CallSupportDialog injectCallSupportDialog(CallSupportDialog instance) {
      CallSupportDialog_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      CallSupportDialog_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    private CardPageActivity injectCardPageActivity(CardPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      CardPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    private CardReportActivity injectCardReportActivity(CardReportActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      CardReportActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      CardReportActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private CardsPageActivity injectCardsPageActivity(CardsPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      CardsPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * The order here puts the application locator before the system locator, the reverse of some
     * other dialogs. Each field is assigned independently, so this order carries no dependency.
     */
    private ChargeEndDialog injectChargeEndDialog(ChargeEndDialog instance) {
      ChargeEndDialog_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      ChargeEndDialog_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private ClearingHouseLoaderView injectClearingHouseLoaderView(ClearingHouseLoaderView instance) {
      ClearingHouseLoaderView_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      ClearingHouseLoaderView_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * Unlike the other views, this one gets no system service locator. It receives a prices
     * factory and the application locator instead.
     */
    private CustomerContractSliderView injectCustomerContractSliderView(
        CustomerContractSliderView instance) {
      // A new createContractPricesViewModelFactory() call is made each time a slider view is
      // injected.
      CustomerContractSliderView_MembersInjector.injectPricesFactory(
          instance, createContractPricesViewModelFactory());
      CustomerContractSliderView_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * Like the dialogs and views, the messaging service receives only its own two locator fields,
     * with no base-class injection.
     */
    private ZalvadexFirebaseMessagingService injectZalvadexFirebaseMessagingService(
        ZalvadexFirebaseMessagingService instance) {
      ZalvadexFirebaseMessagingService_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      ZalvadexFirebaseMessagingService_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private ExternalCouponDialog injectExternalCouponDialog(ExternalCouponDialog instance) {
      ExternalCouponDialog_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      ExternalCouponDialog_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * Only the InjectedActivity base members are set for this activity. It declares no injectable
     * fields of its own in this component.
     */
    private DriverConsentUpdateActivity injectDriverConsentUpdateActivity(
        DriverConsentUpdateActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private ExternalPaymentMethodPageActivity injectExternalPaymentMethodPageActivity(
        ExternalPaymentMethodPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      ExternalPaymentMethodPageActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      ExternalPaymentMethodPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * Only the application locator is re-injected at subclass level here. The system locator comes
     * from the base-class pass alone.
     */
    private FilterPageActivity injectFilterPageActivity(FilterPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      FilterPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    private FindStationOrSiteSelectionPageActivity injectFindStationOrSiteSelectionPageActivity(
        FindStationOrSiteSelectionPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      FindStationOrSiteSelectionPageActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      FindStationOrSiteSelectionPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * The reverse of FilterPageActivity: only the system locator is re-injected at subclass level.
     * The application locator is set through the base class only.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      ForgotPasswordActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    /**
     * This activity receives a view-model factory on top of the four base-class members, but no
     * subclass-level locator fields.
     */
    private ReportIssuePageActivity injectReportIssuePageActivity(
        ReportIssuePageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      // createViewModelFactory() is called once per injection, so every ReportIssuePageActivity
      // instance gets the factory from its own call.
      ReportIssuePageActivity_MembersInjector.injectViewModelFactory(
          instance, createViewModelFactory());
      return instance;
    }

    /**
     * Fragments built on InjectedFragment receive only the system locator and display factory from
     * the base class. Any application locator or dispatching injector has to come from the
     * fragment's own MembersInjector, as it does here.
     */
    private FavoritePageFragment injectFavoritePageFragment(FavoritePageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      FavoritePageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * Base-class members first, then the fragment's application locator and recent service.
     */
    private FindStationPageFragment injectFindStationPageFragment(FindStationPageFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      FindStationPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      // createRecentService() is invoked once per fragment injection rather than read from a
      // provider field.
      FindStationPageFragment_MembersInjector.injectRecentService(
          instance, createRecentService());
      return instance;
    }

    /**
     * The register-flow fragments from here on set only their own members, with no
     * InjectedFragment base-class step. Both locators are fetched directly for each instance.
     */
    private RegisterCardPageFragment injectRegisterCardPageFragment(RegisterCardPageFragment instance) {
      RegisterCardPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterCardPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterCurrencyPageFragment injectRegisterCurrencyPageFragment(
        RegisterCurrencyPageFragment instance) {
      RegisterCurrencyPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterCurrencyPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterCustomerPageFragment injectRegisterCustomerPageFragment(
        RegisterCustomerPageFragment instance) {
      RegisterCustomerPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterCustomerPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterDropInPageFragment injectRegisterDropInPageFragment(
        RegisterDropInPageFragment instance) {
      RegisterDropInPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterDropInPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterExternalPaymentPageFragment injectRegisterExternalPaymentPageFragment(
        RegisterExternalPaymentPageFragment instance) {
      RegisterExternalPaymentPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterExternalPaymentPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    /**
     * The host page injects the system locator before the application locator. Its sibling
     * register fragments use the reverse order, and neither order depends on the other field being
     * set.
     */
    private RegisterHostPage injectRegisterHostPage(RegisterHostPage instance) {
      RegisterHostPage_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      RegisterHostPage_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * Both locators are set twice, once on the InjectedActivity fields and again on this
     * activity's own fields.
     */
    private RegisterInvitedMemberPageActivity injectRegisterInvitedMemberPageActivity(
        RegisterInvitedMemberPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      RegisterInvitedMemberPageActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterInvitedMemberPageActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterMonerisPaymentPageFragment injectRegisterMonerisPaymentPageFragment(
        RegisterMonerisPaymentPageFragment instance) {
      RegisterMonerisPaymentPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      RegisterMonerisPaymentPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    /**
     * Like DriverConsentUpdateActivity, this activity gets only the four InjectedActivity members.
     */
    private RegisterPageActivity injectRegisterPageActivity(RegisterPageActivity instance) {
      InjectedActivity_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      InjectedActivity_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      InjectedActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, createDispatchingAndroidInjector());
      InjectedActivity_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterPageFragment injectRegisterPageFragment(RegisterPageFragment instance) {
      RegisterPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      RegisterPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }

    private RegisterPaymentPageFragment injectRegisterPaymentPageFragment(
        RegisterPaymentPageFragment instance) {
      RegisterPaymentPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterPaymentPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterPlansPageFragment injectRegisterPlansPageFragment(
        RegisterPlansPageFragment instance) {
      RegisterPlansPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterPlansPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterPrepaidPageFragment injectRegisterPrepaidPageFragment(
        RegisterPrepaidPageFragment instance) {
      RegisterPrepaidPageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterPrepaidPageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    private RegisterVehiclePageFragment injectRegisterVehiclePageFragment(
        RegisterVehiclePageFragment instance) {
      RegisterVehiclePageFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      RegisterVehiclePageFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    /**
     * This view receives the application locator and then the system locator, with no display
     * factory.
     */
    private ReservationItem injectReservationItem(ReservationItem instance) {
      ReservationItem_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      ReservationItem_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      return instance;
    }

    /**
     * The system locator is requested for both the base-class field and the fragment's own field.
     * The application locator is set only at subclass level, after the base-class members.
     */
    private ReservationListFragment injectReservationListFragment(ReservationListFragment instance) {
      InjectedFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      InjectedFragment_MembersInjector.injectApplicationDisplayFactory(instance, applicationDisplayFactoryProvider.get());
      ReservationListFragment_MembersInjector.injectSystemServiceLocator(
          instance, androidSystemServiceLocatorProvider.get());
      ReservationListFragment_MembersInjector.injectApplicationServiceLocator(
          instance, androidDriverApplicationServiceLocatorProvider.get());
      return instance;
    }
  }
}
