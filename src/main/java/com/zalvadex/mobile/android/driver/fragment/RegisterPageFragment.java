package com.zalvadex.mobile.android.driver.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.inject.InjectedWizardFragment;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.core.wizard.IsValidCallback;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.core.wizard.WizardFlow;
import com.zalvadex.mobile.android.core.wizard.WizardStep;
import com.zalvadex.mobile.android.core.wizard.layouts.CustomViewPager;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterAddressPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCardPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCurrencyPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterCustomerPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterDropInPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterExternalPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterHostPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterMonerisPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPaymentPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPlansPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPrepaidPageFragment;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterPromoPage;
import com.zalvadex.mobile.android.driver.fragment.register.RegisterVehiclePageFragment;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanType;
import com.zalvadex.mobile.core.model.api.enums.BalanceType;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;

import java.util.ArrayList;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;

public class RegisterPageFragment extends InjectedWizardFragment implements PageFragment {

    public static final String FLAG_ACTIVATION_NEEDED = "activation_needed";


    @BindView(R.id.wizard_not_now_button)
    public Button notNowButton;

    @BindView(R.id.wizard_next_button)
    public Button nextButton;

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;

    @BindView(org.priratra.wizardroid.R.id.wizard_button_bar)
    public RelativeLayout buttonBarContainer;

    @BindView(R.id.step_container)
    public CustomViewPager viewPager;

    private static final ArrayList<Class<? extends WizardStep>> stepsOrder = new ArrayList<Class<? extends WizardStep>>();


    /**
     * Runs when the next button is pressed or a step sends EVENT_WIZARD_FORWARD. The current step
     * must implement ValidationWizardStep, and nothing moves until it reports valid.
     */
    private void goNext() {
        if (getActivity() == null) return;

        ((ValidationWizardStep) wizard.getCurrentStep()).validate(new IsValidCallback() {
            @Override
            public void isValid() {
                // The validate callback can arrive after the activity has started finishing, so
                // the guard is checked again here.
                if (getActivity() == null || getActivity().isFinishing()) return;

                CustomerDetailDto customerDetailDto = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto();
                String stationOwnerName = customerDetailDto != null ? customerDetailDto.getStationOwnerName() : null;

                // Pages are only marked to be skipped when leaving the plans or host page. When a
                // station owner name is present, no plans or host page is added (see
                // showPlansOrHostPage), so this happens when leaving the customer page instead.
                if (wizard.getCurrentStep() instanceof RegisterPlansPageFragment || wizard.getCurrentStep() instanceof RegisterHostPage || (stationOwnerName != null && wizard.getCurrentStep() instanceof RegisterCustomerPageFragment)) {

                    BillingPlanDto selectedBillingPlan = applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan();

                    if (selectedBillingPlan != null) {
                        // Each matching rule below overwrites this flag, so only the result of the
                        // last skipToStep call that runs decides whether skipForward happens.
                        boolean skipForward = false;
                        // Indices come from the static stepsOrder. They match the flow only
                        // because onSetup builds both from the same list in the same order.
                        if (!ObjUtil.isTrue(selectedBillingPlan.getShowExistingVehicleInputOnRegistration()) &&
                                RegisterPageFragment.stepsOrder.contains(RegisterVehiclePageFragment.class)) {

                            // The contains check keeps indexOf from returning -1 for a page that
                            // was not added.
                            skipForward = wizard.skipToStep(RegisterPageFragment.stepsOrder.indexOf(RegisterVehiclePageFragment.class));
                        }

                        if (!ObjUtil.isTrue(selectedBillingPlan.getShowExistingCardInputOnRegistration()) &&
                                RegisterPageFragment.stepsOrder.contains(RegisterCardPageFragment.class)) {

                            skipForward = wizard.skipToStep(RegisterPageFragment.stepsOrder.indexOf(RegisterCardPageFragment.class));
                        }

                        if (selectedBillingPlan.getBalanceType() != BalanceType.PRE_PAID &&
                                RegisterPageFragment.stepsOrder.contains(RegisterPrepaidPageFragment.class)) {

                            skipForward = wizard.skipToStep(RegisterPageFragment.stepsOrder.indexOf(RegisterPrepaidPageFragment.class));
                        }

                        // The payment page is always appended last in onSetup, so indexOf finds it
                        // here without a contains check.
                        if (selectedBillingPlan.getBalanceType() == BalanceType.NON_PAYING) {
                            Class<? extends WizardStep> paymentFragment = RegisterPageFragment.this.getPaymentFragment();
                            skipForward = wizard.skipToStep(RegisterPageFragment.stepsOrder.indexOf(paymentFragment));
                        }

                        if (selectedBillingPlan.getBillingPlanType() == BillingPlanType.IN_CHARGE) {
                            skipForward = wizard.skipToStep(RegisterPageFragment.stepsOrder.indexOf(RegisterPlansPageFragment.class));
                        }

                        if (ObjUtil.isTrue(selectedBillingPlan.getAllowSelectionWithoutPaymentMethod())) {
                            Class<? extends WizardStep> paymentFragment = RegisterPageFragment.this.getPaymentFragment();
                            skipForward = wizard.skipToStep(RegisterPageFragment.stepsOrder.indexOf(paymentFragment));
                        }

                        // This is applied only when the final skipToStep call above returned true.
                        if (skipForward)
                            wizard.skipForward();
                    }
                }

                // On the last step, registration is started instead of moving forward. Its outcome
                // comes back through onCustomerRegistrationServiceEvent.
                if (wizard.isLastStep()) {
                    applicationServiceLocator.getCustomerRegistrationService().registerCustomer();

                } else {
                    wizard.goForward();
                }
                updateWizardControls();
            }
        });
    }

    /**
     * Only one of the host or plans page is added, and only when no station owner name is set.
     */
    private void showPlansOrHostPage() {
        String stationOwnerName = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto().getStationOwnerName();
        if (stationOwnerName == null)
            if (applicationServiceLocator.getConfigurationManager().isRegisterByHost())
                RegisterPageFragment.stepsOrder.add(RegisterHostPage.class);
            else
                RegisterPageFragment.stepsOrder.add(RegisterPlansPageFragment.class);
    }

    /**
     * Every step change goes through here. The button bar and next button are made visible first,
     * then individual steps hide them again as needed.
     */
    private void updateWizardControls() {
        if (getActivity() == null || buttonBarContainer == null || nextButton == null) return;
        buttonBarContainer.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(wizard.isLastStep() ? R.string.common_finish : R.string.common_next);

        WizardStep step = wizard.getCurrentStep();


        if (step instanceof RegisterPromoPage) {
            getActivity().setTitle(R.string.home_signup);
        } else if (step instanceof RegisterCurrencyPageFragment) {
            // With no preselected currency, the next button stays hidden. The currency page can
            // restore it with EVENT_WIZARD_SHOW_NEXT.
            if (applicationServiceLocator.getCustomerRegistrationService().getPreselectedCurrencyId() == null) {
                nextButton.setVisibility(View.INVISIBLE);
            }
            getActivity().setTitle(R.string.fragment_reg_currency);
        } else {
            if (step instanceof RegisterCustomerPageFragment) {
                getActivity().setTitle(getString(R.string.register_step_signup));
            } else {
                if (step instanceof RegisterHostPage) {
                    getActivity().setTitle(R.string.register_company_details_title);
                    wizard.refreshNavigation();
                } else {
                    if (step instanceof RegisterPaymentPageFragment) {
                        getActivity().setTitle(getString(R.string.register_step_payment_method));
                    } else if (step instanceof RegisterExternalPaymentPageFragment ||
                            step instanceof RegisterDropInPageFragment || step instanceof RegisterMonerisPaymentPageFragment) {
                        getActivity().setTitle(getString(R.string.register_step_payment_method));
                        // Drop-in, external and Moneris payment pages hide the whole button bar,
                        // so those pages drive progress themselves.
                        buttonBarContainer.setVisibility(View.INVISIBLE);
                        if(step instanceof RegisterMonerisPaymentPageFragment){
                            RegisterMonerisPaymentPageFragment fragment= (RegisterMonerisPaymentPageFragment)step;
                            // Moneris is initialized every time its page becomes current, not
                            // once.
                            fragment.initialize();
                        }
                    } else if (step instanceof RegisterPlansPageFragment) {
                        getActivity().setTitle(getString(R.string.register_step_plan));
                        wizard.refreshNavigation();
                    } else if (step instanceof RegisterAddressPageFragment) {
                        getActivity().setTitle(getString(R.string.fragment_reg_payment_address));
                    } else if (step instanceof RegisterVehiclePageFragment) {
                        getActivity().setTitle(getString(R.string.register_step_vehicle));
                    } else if (step instanceof RegisterCardPageFragment) {
                        getActivity().setTitle(getString(R.string.register_step_card));
                    } else if (step instanceof RegisterPrepaidPageFragment) {
                        getActivity().setTitle(R.string.view_pay_as_go_label);
                    }
                }
            }
        }
    }

    /**
     * When more than one payment method is enabled, the precedence is drop-in, then Moneris, then
     * external, then the plain payment page.
     */
    Class<? extends WizardStep> getPaymentFragment() {
        PaymentMethodService paymentMethodService = applicationServiceLocator.getPaymentMethodService();
        if (paymentMethodService.isDropIn())
            return RegisterDropInPageFragment.class;
        else if (paymentMethodService.isMoneris()) {
            return RegisterMonerisPaymentPageFragment.class;
        } else if (paymentMethodService.isExternalPayment()) {
            return RegisterExternalPaymentPageFragment.class;
        } else
            return RegisterPaymentPageFragment.class;
    }

    public void goBack() {
        wizard.goBackward();
        updateWizardControls();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        wizard.setViewPager(this.viewPager);
        if (getActivity() != null) {

            // The control update is posted to the main looper so it runs after the current
            // lifecycle callback. By then the fragment may have detached and wizard may have been
            // set to null in onDetach, so both are checked again.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getActivity() != null && wizard != null) {
                    updateWizardControls();
                }

            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are passed on to the current step, since the steps launch activities
        // but only the host fragment receives the result.
        super.onActivityResult(requestCode, resultCode, data);
        if (wizard != null) {
            Fragment fragment = wizard.getCurrentStep();
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @net.engio.mbassy.listener.Handler
    public void onApplicationEvent(ApplicationEvent event) {
        // Only APPLICATION_DATA_FETCHED is handled, and only while the app is in the foreground.
        if (getActivity() == null || event.getType() != ApplicationEventType.APPLICATION_DATA_FETCHED || !ZalvadexApplication.isAppInForeground(this.getContext()))
            return;

        if (applicationServiceLocator == null || isDetached()) {
            return;
        }

        // With automatic activation, navigation to MainActivity happens here. Otherwise it happens
        // on REGISTRATION_SUCCESS.
        if (applicationServiceLocator.getConfigurationManager().isAutomaticDriverActivationOnRegistration()) {
            if (!applicationServiceLocator.getConfigurationManager().isHideLangSelectorFromCustomer()) {
                String preferLanguage = systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getUserLocale();
                // If the customer's locale differs from the current language, a restart dialog is
                // shown and navigation is skipped.
                if (LanguageUtil.getInstance().isLanguageDifferent(preferLanguage)) {
                    LanguageUtil.getInstance().showRestartDialog(getContext(), preferLanguage);
                    return;
                } else {
                    LanguageUtil.getInstance().setLanguage(preferLanguage);
                }
            }

            Intent intent = new Intent(getContext(), MainActivity.class);


            // CLEAR_TOP drops the activities above an existing MainActivity, so returning from it
            // does not reopen the registration wizard.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are released on destroy. Any handler that runs after this point would see
        // nulls.
        this.systemServiceLocator = null;
        this.applicationServiceLocator = null;
        if (this.viewPager != null) {
            this.viewPager.removeAllViews();
            this.viewPager = null;
        }
        this.nextButton = null;
        this.notNowButton = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.wizard != null) {
            // The wizard is closed and cleared on detach, which is why the deferred UI work checks
            // wizard for null.
            this.wizard.close();
            this.wizard = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Events are received only between onResume and onPause.
        systemServiceLocator.getEventService().unsubscribe(RegisterPageFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        systemServiceLocator.getEventService().subscribe(RegisterPageFragment.this);

    }

    @Override
    public WizardFlow onSetup() {

        ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
        // Injection must happen before applicationServiceLocator is used below.
        ZalvadexApplication.getAppComponent().injectRegisterPageFragment(this);

        // stepsOrder is static and shared by all instances, so it is cleared and rebuilt on every
        // setup. Its order must stay identical to the order of steps added to the flow.
        RegisterPageFragment.stepsOrder.clear();
        String stationOwnerName = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto().getStationOwnerName();
        if (stationOwnerName == null && applicationServiceLocator.getConfigurationManager().showPromoTextBeforeSignup())
            RegisterPageFragment.stepsOrder.add(RegisterPromoPage.class);


        if (!applicationServiceLocator.getBillingSPGlobalProductPricesService().isSingleCurrencySystem() && !applicationServiceLocator.getConfigurationManager().isCountryAutoSelection())
            RegisterPageFragment.stepsOrder.add(RegisterCurrencyPageFragment.class);

        // For example, with promo, currency and address enabled and no station owner name, the
        // indices are: 0 promo, 1 currency, 2 plans or host, 3 customer, 4 card, 5 address, 6
        // vehicle, 7 prepaid, 8 payment.
        showPlansOrHostPage();
        RegisterPageFragment.stepsOrder.add(RegisterCustomerPageFragment.class);

        RegisterPageFragment.stepsOrder.add(RegisterCardPageFragment.class);
        if (applicationServiceLocator.getConfigurationManager().showDriverAddress())
            RegisterPageFragment.stepsOrder.add(RegisterAddressPageFragment.class);
        RegisterPageFragment.stepsOrder.add(RegisterVehiclePageFragment.class);
        RegisterPageFragment.stepsOrder.add(RegisterPrepaidPageFragment.class);
        RegisterPageFragment.stepsOrder.add(getPaymentFragment());

        WizardFlow.Builder builder = new WizardFlow.Builder();
        for (Class<? extends WizardStep> page : RegisterPageFragment.stepsOrder) {
            builder.addStep(page, true);
        }
        return builder.build();
    }

    @Override
    public void onStepChanged() {
        if (getActivity() == null) return;
        super.onStepChanged();
        updateWizardControls();
        ((ValidationWizardStep) wizard.getCurrentStep()).onStepEntered();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Up to five pages on each side of the current page keep their views.
        this.viewPager.setOffscreenPageLimit(5);
        // Swiping is off, so pages change only through goNext, goBack and the step events.
        this.viewPager.setSwipeEnabled(false);
        this.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // In both directions the offset works out to position × width. For example,
                // position -0.5 on a 1000 px page gives scrollX -500.
                if (ActivityUtil.isRtl(view.getContext())) {
                    if (position < 0) {
                        view.setScrollX((int)(-position * view.getWidth() * -1));
                    } else if (position > 0) {
                        view.setScrollX((int)(position * view.getWidth()));
                    } else {
                        view.setScrollX(0);
                    }
                } else {
                    if (position < 0) {
                        view.setScrollX((int) (position * view.getWidth()));
                    } else if (position > 0) {
                        view.setScrollX((int)(-position * view.getWidth() * -1));
                    } else {
                        view.setScrollX(0);
                    }
                }
            }
        });
        // The arrow is picked to point in the reading direction. It is placed as the relative end
        // drawable, so it sits after the text in both LTR and RTL.
        Drawable arrows = ActivityUtil.isRtl(getContext()) ? DrawableCompat.wrap(getResources().getDrawable(R.drawable.left_arrow)) : DrawableCompat.wrap(getResources().getDrawable(R.drawable.right_arrow));
        DrawableCompat.setTint(arrows, getResources().getColor(R.color.primary_dark));
        nextButton.setText(R.string.common_next);
        nextButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrows, null);
        nextButton.setOnClickListener((view1) -> goNext());

        notNowButton.setOnClickListener((view1) -> {
            applicationServiceLocator.getCustomerRegistrationService().registerCustomerNotNow();
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_item_register;
    }

    public boolean isFirstStep() {
        return wizard.isFirstStep();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_page, container, false);
    }

    @net.engio.mbassy.listener.Handler(filters = {
            @Filter(AliveObjectFilter.class)})
    public void onCustomerRegistrationServiceEvent(final CustomerRegistrationServiceEvent event) {
        // Views and dialogs are touched here, so the handling runs on the UI thread.
        // AliveObjectFilter restricts delivery to live listeners.
        getActivity().runOnUiThread(() -> {
            ApplicationDisplayFactory adf = systemServiceLocator.getApplicationDisplayFactory();
            switch (event.getType()) {
                case REGISTRATION_BEGIN:
                    adf.showAlert(getActivity(), getString(R.string.register_loading_title), getString(R.string.register_loading_message));
                    break;
                case REGISTRATION_END:
                    adf.dismissProgress();
                    break;
                case REGISTRATION_SUCCESS:
                    adf.showToast(getString(R.string.register_success));
                    // With automatic activation, the move to MainActivity waits for
                    // APPLICATION_DATA_FETCHED in onApplicationEvent. Otherwise it happens now,
                    // with the activation flag set.
                    if (!applicationServiceLocator.getConfigurationManager().isAutomaticDriverActivationOnRegistration()) {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(FLAG_ACTIVATION_NEEDED, true);
                        startActivity(intent);
                    }
                    break;
                case REGISTRATION_ERROR:
                    ControllerResponse response = event.getResponse();
                    if (response == null) {
                        adf.showError(getString(R.string.register_unknown_error));
                        // This return exits the runnable, so the Moneris reload at the end is
                        // skipped.
                        return;
                    }
                    if (response.getErrorType() != null) {
                        // switch to specific error handling
                        switch (response.getErrorType()) {
                            case EMAIL_ADDRESS_IS_ALREADY_BEING_USED:
                            case USER_NAME_IS_ALREADY_BEING_USED:
                            case PHONE_NUMBER_IS_ALREADY_IN_USE:
                            case CUSTOMER_ALREADY_EXIST:
                                // The customer page index is looked up in stepsOrder, which
                                // matches the flow built in onSetup. For example, with no promo,
                                // currency or station owner, 0 is plans or host and 1 is customer.
                                wizard.goToStep(RegisterPageFragment.stepsOrder.indexOf(RegisterCustomerPageFragment.class));
                                updateWizardControls();
                                break;

                            case NO_PLAN_WAS_FOUND:
                            case MISMATCH_BETWEEN_ACCESS_PLAN_BALANCE_TYPE_AND_CONTRACT_BALANCE_TYPE:
                                wizard.goToStep(0);
                                updateWizardControls();
                                break;

                            case EXTERNAL_REGISTRATION_ID_INVALID:
                                String externalIdType = applicationServiceLocator.getConfigurationManager().getExternalIdRegLabelKey();
                                String errorMessage = getString(R.string.fragment_reg_customer_external_id);

                                // The external ID label key picks the wording that is inserted
                                // into the error message. Any other key keeps the generic label.
                                if (externalIdType != null && externalIdType.equals("SSN")) {
                                    errorMessage = getString(R.string.fragment_reg_customer_external_id_ssn);
                                }else if (externalIdType != null && externalIdType.equals("FC")){
                                    errorMessage = getString(R.string.fragment_reg_customer_business_external_id_fc);
                                }
                                adf.showError(getString(R.string.error_type_EXTERNAL_REGISTRATION_ID_INVALID, errorMessage));
                                return;
                            default:
                                break;
                        }

                        // try generic error handling
                        // 1. check if there is a predefined message key from the server
                        if (response.getErrorType() != null && response.getErrorType() == ErrorType.INVALID_REQUEST_DATA
                                && response.getErrors() != null && response.getErrors().size() > 0
                                && response.getErrors().get(0) != null && ((ErrorMessage) response.getErrors().get(0)).getMessageKey() != null) {
                            // Only the text between the first and second "Message:" markers is
                            // shown. For example, "Code 12 Message:Bad zip" shows "Bad zip".
                            String[] parts = ((ErrorMessage) response.getErrors().get(0)).getMessageKey().split("Message:");
                            if (parts.length > 1 && !parts[1].isEmpty()) {
                                adf.showError(parts[1]);
                                return;
                            }
                        }
                        // 2. try to resolve a label for the error type
                        String msg = EnumUtil.getEnumLabel(getContext(), response.getErrorType());

                        // A label that comes back equal to the enum name counts as unresolved.
                        if (msg == null || msg.equals(response.getErrorType().name())) {
                            adf.showError(getString(R.string.register_unknown_error));
                        } else {
                            adf.showError(msg);
                        }
                    } else {
                        if (response.getErrors() != null && response.getErrors().size() > 0) {
                            // Without an error type, the first error's message key is shown as it
                            // is.
                            adf.showError(((ErrorMessage) response.getErrors().get(0)).getMessageKey());
                        } else {
                            adf.showError(getString(R.string.register_unknown_error));
                        }

                    }
                    if (wizard != null) {
                        WizardStep step = wizard.getCurrentStep();
                        if (step instanceof RegisterMonerisPaymentPageFragment) {
                            RegisterMonerisPaymentPageFragment fragment = (RegisterMonerisPaymentPageFragment) step;
                            // The Moneris page is reloaded after an error so the payment can be
                            // entered again.
                            fragment.reload();
                        }
                    }
                    break;
            }
        });
    }



    @net.engio.mbassy.listener.Handler(filters = {
            @Filter(AliveObjectFilter.class)})
    public void onRegisterPageFragmentEvent(final RegisterPageFragmentEvent event) {
        // These events let the pages drive navigation and next-button visibility.
        getActivity().runOnUiThread(() -> {
            RegisterPageFragmentEventType type = event.getType();
            switch (type) {
                case EVENT_WIZARD_BACKWARD:
                    goBack();
                    break;
                case EVENT_WIZARD_FORWARD:
                    goNext();
                    break;
                case EVENT_WIZARD_CANCEL:
                    getActivity().onBackPressed();
                    break;
                case EVENT_WIZARD_HIDE_NEXT:
                    nextButton.setVisibility(View.INVISIBLE);
                    break;
                case EVENT_WIZARD_SHOW_NEXT:
                    nextButton.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    public void onWizardComplete() {
        // Completing the wizard starts registration, the same as pressing finish on the last step
        // in goNext.
        applicationServiceLocator.getCustomerRegistrationService().registerCustomer();
    }

}
