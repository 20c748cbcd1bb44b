/*
 * Runs the payment-method step of customer registration. Entering the step launches either the
 * Adyen payment page or Braintree, depending on what the payment method service reports.
 * onActivityResult only records the outcome in pendingTokenResponse or pendingStepBack, and
 * onResume acts on it. A Braintree result becomes a billing card that is stored on the
 * registration form and submitted, while an Adyen result publishes registration end and success
 * events. Event-bus registration errors step the wizard back, and the fragment is subscribed only
 * between onResume and onPause.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.braintreepayments.api.DropInResult;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.activity.AdyenPaymentPageActivity;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Handler;

public class RegisterDropInPageFragment extends ValidationWizardStep {
    private static final String TAG = RegisterDropInPageFragment.class.getSimpleName();
    /**
     * Injected in onCreate. It supplies the registration service and form, the payment method
     * checks and the Braintree gateway service.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * Injected in onCreate. It supplies the event bus, the error display and the service
     * provider's country code.
     */
    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;
    /**
     * Set in onActivityResult when the payment screen is cancelled or fails. onResume consumes it,
     * resets it and publishes a wizard-backward event.
     */
    boolean pendingStepBack = false;
    /**
     * Shows the loading message while a result is handled, or the payment prompt otherwise. It is
     * hidden while a payment screen is launched.
     */
    @BindView(R.id.title)
    @SuppressLint("NonConstantResourceId")
    public TextView titleTv;

    //holds the payment result received in onActivityResult until the fragment is resumed and the result handled
    private Object pendingTokenResponse;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment manager
        // does the attaching.
        return inflater.inflate(R.layout.fragment_register_adyen_payment_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Both validation callbacks are empty, so validation has no effect on this step. Progress
     * depends on the payment result and on registration events.
     */
    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

    }


    /**
     * Converts the card with the fragment's context, stores it on the shared registration form,
     * then calls registerCustomer. The form must therefore already hold the other registration
     * details. The analytics event is logged after the registration call is made.
     */
    void handleResponse(InternalBillingCardDto card) {
        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().setBillingCardDto(card.toBillingCard(getContext()));
        applicationServiceLocator.getCustomerRegistrationService().registerCustomer();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_payment_method_submitted);
    }

    /**
     * Nothing is processed here. The outcome is only recorded, and onResume handles it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AdyenPaymentPageActivity.REQUEST_CODE) {
            // The Adyen extra only marks that a result exists. The Adyen branch of onResume never
            // reads its content.
            if (resultCode == Activity.RESULT_OK && data != null) {
                pendingTokenResponse = data.getStringExtra("adyen_result");
            } else {
                // A non-OK result code, or OK with no data, sends the wizard back on the next
                // resume.
                pendingStepBack = true;
            }
        } else if (requestCode == 4387) {
            // Braintree Drop-in result
            if (resultCode == Activity.RESULT_OK) {
                // onResume later casts the stored object to DropInResult, so this extra must hold
                // that type.
                pendingTokenResponse = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                pendingStepBack = true;
            } else {
                // Any other result code counts as an error: the step goes back, and the error
                // extra's message is shown if it is present.
                pendingStepBack = true;
                final Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                if (error != null) {
                    systemServiceLocator.getApplicationDisplayFactory().showError(error.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ZalvadexApplication) getActivity().getApplication()).getAppComponent().injectRegisterDropInPageFragment(this);
    }

    /**
     * Received only while subscribed, between onResume and onPause. A REGISTRATION_ERROR of any
     * kind moves the wizard one step back.
     */
    @Handler
    public void onCustomerRegistrationServiceEvent(CustomerRegistrationServiceEvent event) {
        if (event.getType() == CustomerRegistrationServiceEventType.REGISTRATION_ERROR) {
            systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_BACKWARD));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so registration events are not handled while the
        // fragment is paused.
        systemServiceLocator.getEventService().unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_payment_method_page_show);
        systemServiceLocator.getEventService().subscribe(this);
        // A pending result takes precedence. The title switches to the loading message, the
        // gateway-specific work is posted to the main looper, and the pending value is cleared so
        // a later resume does not handle it again.
        if (getActivity() != null && pendingTokenResponse != null) {
            showTitle();
            titleTv.setText(R.string.register_loading_message);
            // On the Adyen path, REGISTRATION_END and then REGISTRATION_SUCCESS carrying the
            // current form are published. registerCustomer is not called here.
            if (applicationServiceLocator.getPaymentMethodService().isAdyen()) {
                new android.os.Handler(getActivity().getMainLooper()).post(() -> {
                    systemServiceLocator.getEventService().publish(new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_END));
                    CustomerRegistrationServiceEvent event = new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_SUCCESS);
                    event.setForm(applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto());
                    systemServiceLocator.getEventService().publish(event);
                });
            } else if (applicationServiceLocator.getPaymentMethodService().isBrainTree()) {
                // The cast happens before posting so the runnable captures the result, even though
                // pendingTokenResponse is cleared right after.
                final DropInResult result = (DropInResult) pendingTokenResponse;
                new android.os.Handler(getActivity().getMainLooper()).post(() -> {
                    handleResponse(BrainTreeGatewayService.buildBillingCard(result));
                });
            }
            pendingTokenResponse = null;
        } else {
            // With nothing pending, the title shows the prompt to choose a preferred payment
            // method.
            titleTv.setText(R.string.activity_card_select_preferred_payment);
            showTitle();
        }
        // The flag is reset before publishing, so a repeated resume does not send the wizard back
        // twice.
        if (getActivity() != null && pendingStepBack) {
            pendingStepBack = false;
            systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_BACKWARD));
        }
    }

    @Override
    public void onStepEntered() {
        super.onStepEntered();
        // Entering the step opens the configured gateway's payment screen straight away.
        setupDropIn();
    }

    /**
     * Does nothing if the fragment is detached. The country is the registration service's
     * preselection, or the service provider's code when that has no text. For example, an empty
     * preselection with a provider code available passes the provider code on.
     */
    void setupAdyen() {
        if (getActivity() != null) {
            CustomerRegistrationService service = applicationServiceLocator.getCustomerRegistrationService();

            Currency selectedCurrency = service.getSelectedCurrency();
            String selectedCountryIso = service.getPreselectedCountryIso2();
            if (!ObjUtil.hasText(selectedCountryIso)) {
                selectedCountryIso = systemServiceLocator.getServiceProviderManager().getServiceProvider().getCountryIso2Code();
            }
            CustomerDetailDto customerDetailDto = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto();
            // The owner company id is null when the form holds no customer details, and it is
            // passed on as null.
            Long ownerCompanyId = customerDetailDto != null ? customerDetailDto.getStationOwnerId() : null;
            // The title is hidden before the Adyen page opens. That page's result returns through
            // onActivityResult under AdyenPaymentPageActivity.REQUEST_CODE.
            hideTitle();
            AdyenPaymentPageActivity.startForResult(getActivity(), AdyenGatewayService.Action.REGISTER, "CUSTOMER", selectedCurrency, selectedCountryIso, ownerCompanyId);
        }
    }

    /**
     * Gathers the same currency, country and owner company values as setupAdyen, then hands them
     * to the Braintree gateway service.
     */
    void setupBrainTree() {
        if (getActivity() != null) {
            CustomerRegistrationService service = applicationServiceLocator.getCustomerRegistrationService();

            Currency selectedCurrency = service.getSelectedCurrency();
            String selectedCountryIso = service.getPreselectedCountryIso2();
            if (!ObjUtil.hasText(selectedCountryIso)) {
                selectedCountryIso = systemServiceLocator.getServiceProviderManager().getServiceProvider().getCountryIso2Code();
            }
            CustomerDetailDto customerDetailDto = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto();
            Long ownerCompanyId = customerDetailDto != null ? customerDetailDto.getStationOwnerId() : null;
            // The callback hides the title when startPayment completes, and noProgress is set on
            // it.
            SimpleApiCallback callback = new SimpleApiCallback(getContext()).complete(()->{
                hideTitle();
            }).noProgress();
            applicationServiceLocator.getBrainTreeGatewayService().startPayment(getActivity(), "CUSTOMER", selectedCurrency, selectedCountryIso, ownerCompanyId, callback);
        }
    }


    void setupDropIn() {
        PaymentMethodService paymentMethodService = applicationServiceLocator.getPaymentMethodService();

        // If the service reports neither gateway, nothing is launched and the title is left as
        // onResume set it.
        if (paymentMethodService.isAdyen()) {
            setupAdyen();
        } else if (paymentMethodService.isBrainTree()) {
            setupBrainTree();
        }

    }

    /**
     * INVISIBLE keeps the title's space in the layout, so the page does not shift when the title
     * shows again.
     */
    private void hideTitle() {
        titleTv.setVisibility(View.INVISIBLE);
    }

    private void showTitle() {
        titleTv.setVisibility(View.VISIBLE);
    }

}
