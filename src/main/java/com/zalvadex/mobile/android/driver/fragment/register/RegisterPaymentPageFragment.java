/*
 * Runs the payment step of a registration wizard. It either shows an inline card widget or a
 * button that opens an external payment page, and it writes the chosen card into the shared
 * registration form held by the customer registration service. onViewCreated sets up the name
 * field and the view visibility, and for Stripe it starts registration. onValidationSucceeded then
 * either asks the Stripe gateway service to confirm a card setup or calls addPaymentMethod
 * directly; onActivityResult passes results to that service with addPaymentMethod as its callback.
 * An external card comes back under request code 99 and sets hasPendingCard, which lets onResume
 * publish a wizard-forward event.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.activity.ExternalPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.service.payment.StripeCardParamsKt;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardEncryptedDto;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.util.StringUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.rey.material.widget.Button;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.CardValidCallback;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class RegisterPaymentPageFragment extends ValidationWizardStep {
    @BindView(R.id.fragment_register_payment_nameoncard_container)
    public LinearLayout nameOnCardContainer;
    @BindView(R.id.fragment_register_payment_nameoncard_text)
    @NotEmpty(messageResId = R.string.validation_name_on_card_required)
    public ZalvadexEditText nameOnCardText;
    @BindView(R.id.fragment_register_payment_credit_card_container)
    public LinearLayout creditCardFormContainer;
    /**
     * addPaymentMethod reads its card params, and onValidationSucceeded reads its payment method
     * card.
     */
    @BindView(R.id.fragment_register_payment_credit_card_form)
    public CardInputWidget creditCardWidget;
    /**
     * Visible only when the payment gateway service reports isWorldPay.
     */
    @BindView(R.id.fragment_register_payment_powered_logos)
    ViewGroup poweredLogos;
    @BindView(R.id.fragment_register_payment_add_external_button)
    public Button addExternalPaymentButton;

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;
    /**
     * Set in onViewCreated and false until then; it gates the Stripe paths in onActivityResult and
     * onValidationSucceeded.
     */
    private boolean isStripe;
    /**
     * Holds the fields that the widget's valid callback last reported as invalid. It stays null
     * until that callback first fires, and showCardNotValidErrorMessage reads it.
     */
    private Set<? extends CardValidCallback.Fields> invalidFields;

    public RegisterPaymentPageFragment() {
    }

    /**
     * Compares the brand code by exact string match. Any brand other than the four listed maps to
     * null, and a null cardType throws NullPointerException.
     */
    private BillingCardType fromCardType(String cardType) {
        return cardType.equals(CardBrand.AmericanExpress.getCode()) ? BillingCardType.AMERICAN_EXPRESS :
                cardType.equals(CardBrand.Discover.getCode()) ? BillingCardType.DISCOVER :
                        cardType.equals(CardBrand.MasterCard.getCode()) ? BillingCardType.MASTERCARD :
                                cardType.equals(CardBrand.Visa.getCode()) ? BillingCardType.VISA : null;
    }

    /**
     * Derives visibility from two flags: whether the form already holds a card, and whether
     * payment is external. A card counts as obtained when it has a number and either payment is
     * external or the card has an id. For example, external payment with no card shows only the
     * add-external button, plus the name row if a name is stored. Internal payment with no card
     * shows the name row, the widget and its container.
     */
    private void renderPaymentMethodFields() {
        PaymentMethodService paymentMethodService = applicationServiceLocator.getPaymentMethodService();

        BillingCardDto card = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getBillingCardDto();
        if (card == null) {
            // The blank card is not stored in the form; it only lets the checks below treat every
            // field as null.
            card = new BillingCardDto();
        }
        boolean cardObtained = card.getCardNumber() != null && (paymentMethodService.isExternalPayment() || card.getId() != null);

        nameOnCardText.setText(card.getNameOnCard());
        // The name is editable only for inline entry; on the external path it comes from the page
        // result.
        nameOnCardText.setEnabled(!paymentMethodService.isExternalPayment());

        nameOnCardContainer.setVisibility(card.getNameOnCard() != null || !paymentMethodService.isExternalPayment() ? View.VISIBLE : View.GONE);
        creditCardWidget.setVisibility(!cardObtained && !paymentMethodService.isExternalPayment() ? View.VISIBLE : View.GONE);
        creditCardFormContainer.setVisibility(!cardObtained && paymentMethodService.isExternalPayment() ? View.GONE : View.VISIBLE);
        addExternalPaymentButton.setVisibility(paymentMethodService.isExternalPayment() && !cardObtained ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the first field in iterator order. Only Cvc, Expiry and Number produce a message, and
     * any other field shows nothing. When no invalid fields are recorded, a generic invalid-card
     * error is shown.
     */
    private void showCardNotValidErrorMessage() {
        if (invalidFields != null && invalidFields.size() > 0) {
            CardValidCallback.Fields field = invalidFields.iterator().next();
            if (field == CardValidCallback.Fields.Cvc) {
                systemServiceLocator.getApplicationDisplayFactory().showError(getString(com.zalvadex.mobile.android.afcon.driver.R.string.incomplete_cvc));
            } else if (field == CardValidCallback.Fields.Expiry) {
                systemServiceLocator.getApplicationDisplayFactory().showError(getString(com.stripe.android.link.R.string.incomplete_expiry_date));
            } else if (field == CardValidCallback.Fields.Number) {
                systemServiceLocator.getApplicationDisplayFactory().showError(getString(com.zalvadex.mobile.android.afcon.driver.R.string.incomplete_card_number));
            }
        } else {
            systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.activity_payment_method_card_invalid));
        }
    }

    /**
     * Writes the widget's card into two objects. The form's BillingCardDto gets the masked number,
     * the token and no CVC. An InternalBillingCardDto gets the full number and CVC and is handed
     * to the registration service. The token is null on the non-Stripe path. If the widget gives
     * no card params, the method shows an error and marks the step incomplete.
     */
    public void addPaymentMethod(String token) {
        CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        CustomerRegistrationFormDto registrationFormDto = customerRegistrationService.getCustomerRegistrationFormDto();
        BillingCardDto billingCardDto = registrationFormDto.getBillingCardDto();
        // The new card is attached to the form so that the writes below reach the shared
        // registration state.
        if (billingCardDto == null) {
            billingCardDto = new BillingCardDto();
            registrationFormDto.setBillingCardDto(billingCardDto);
        }
        InternalBillingCardDto internalBillingCardDto = new InternalBillingCardDto(billingCardDto);

        if (creditCardWidget.getCardParams() != null) {
            CardParams cardParams = creditCardWidget.getCardParams();

            // Only the masked number goes into the form DTO; the full number and the CVC go only
            // to internalBillingCardDto below.
            billingCardDto.setCardNumber(StringUtil.maskCardNumber(StripeCardParamsKt.number(cardParams)));
            billingCardDto.setCardType(fromCardType(cardParams.getBrand().getCode()));
            billingCardDto.setExpiryMonth(StripeCardParamsKt.expMonth(cardParams));
            billingCardDto.setExpiryYear(StripeCardParamsKt.expYear(cardParams));
            billingCardDto.setToken(token);

            internalBillingCardDto.setCardNumber(StripeCardParamsKt.number(cardParams));
            internalBillingCardDto.setCardType(fromCardType(cardParams.getBrand().getCode()));
            internalBillingCardDto.setExpMonth(StripeCardParamsKt.expMonth(cardParams));
            internalBillingCardDto.setExpYear(StripeCardParamsKt.expYear(cardParams));
            internalBillingCardDto.setCvv(StripeCardParamsKt.cvc(cardParams));

            billingCardDto.setNameOnCard(nameOnCardText.getText().toString());
            internalBillingCardDto.setNameOnCard(nameOnCardText.getText().toString());

            // Requires the form to hold a CustomerDetailDto; a null one throws here.
            billingCardDto.setCustomerDetailMobilePhone((registrationFormDto.getCustomerDetailDto().getMobilePhone()));

            customerRegistrationService.setInternalBillingCardDto(internalBillingCardDto);
            callIsValidCallbackOnce();
        } else {
            applicationDisplayFactory.showError(getString(R.string.validation_card_details_required));
            notifyIncomplete();
        }
    }

    /**
     * True only on the external path, once the form's card has a number; onResume combines it with
     * hasPendingCard.
     */
    public boolean isExternalCardObtained() {
        CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();
        CustomerRegistrationFormDto customerRegistrationFormDto = customerRegistrationService.getCustomerRegistrationFormDto();

        return applicationServiceLocator.getPaymentMethodService().isExternalPayment() &&
                customerRegistrationFormDto.getBillingCardDto() != null && customerRegistrationFormDto.getBillingCardDto().getCardNumber() != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When Stripe is active, every result goes to the gateway service whatever its request
        // code. The request-code check below still runs afterwards.
        if (isStripe) {
            applicationServiceLocator.getStripeGatewayService().onSetupResult(requestCode, intent, this::addPaymentMethod);
        }
        // 99 is the request code used when opening the external payment method page
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the result intent is expected to carry extras containing
                // "paymentmethod.result".
                BillingCardEncryptedDto billingCardEncryptedDto = (BillingCardDto) intent.getExtras().getSerializable("paymentmethod.result");
                if (billingCardEncryptedDto != null && billingCardEncryptedDto.getCardNumber() != null) {
                    CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();
                    CustomerRegistrationFormDto customerRegistrationFormDto = customerRegistrationService.getCustomerRegistrationFormDto();
                    BillingCardDto billingCardDto = customerRegistrationFormDto.getBillingCardDto();
                    if (billingCardDto == null) {
                        billingCardDto = new BillingCardDto();
                        customerRegistrationFormDto.setBillingCardDto(billingCardDto);
                    }
                    billingCardDto.setNameOnCard(billingCardEncryptedDto.getNameOnCard());
                    // The number is masked before storing, the same as on the inline path.
                    billingCardDto.setCardNumber(StringUtil.maskCardNumber(billingCardEncryptedDto.getCardNumber()));
                    billingCardDto.setCardType(billingCardEncryptedDto.getCardType());
                    billingCardDto.setExpiryMonth(billingCardEncryptedDto.getExpiryMonth());
                    billingCardDto.setExpiryYear(billingCardEncryptedDto.getExpiryYear());
                    billingCardDto.setToken(billingCardEncryptedDto.getToken());
                    // Re-rendering now treats the card as obtained, so the widget and the add
                    // button hide. The flag lets onResume advance the wizard.
                    renderPaymentMethodFields();
                    hasPendingCard = true;
                }
            }

        }
    }

    /**
     * Set when an external card arrives and cleared when registration rejects the card as invalid
     * or expired.
     */
    boolean hasPendingCard = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
        // Injection must run before the next line, because systemServiceLocator is null until it
        // is injected.
        ZalvadexApplication.getAppComponent().injectRegisterPaymentPageFragment(this);
        // Registers this fragment on the event bus so that onCustomerRegistrationServiceEvent
        // receives events.
        systemServiceLocator.getEventService().subscribe(this);
    }

    /**
     * Acts only on REGISTRATION_ERROR responses with at least one error. On the external path,
     * only an invalid or expired card error is handled: it drops the pending card and reopens the
     * external page. On the inline path, the fields are re-rendered through post, so the update
     * runs on the widget's UI thread.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onCustomerRegistrationServiceEvent(CustomerRegistrationServiceEvent event) {
        switch (event.getType()) {
            case REGISTRATION_ERROR:
                ControllerResponse response = event.getResponse();
                if (response != null && response.getErrors() != null && response.getErrors().size() > 0) {
                    PaymentMethodService paymentMethodService = applicationServiceLocator.getPaymentMethodService();
                    if (paymentMethodService.isExternalPayment()) {
                        if (response.getErrorType() != null && (response.getErrorType() == ErrorType.CREDIT_CARD_IS_NOT_VALID ||
                                response.getErrorType() == ErrorType.CREDIT_CARD_IS_EXPIRED)) {
                            hasPendingCard = false;
                            openExternalPayment();

                        }
                    } else {
                        creditCardWidget.post(this::renderPaymentMethodFields);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_payment_method_page_show);

        // Moves the wizard forward automatically only when an external card has been stored and
        // has not since been rejected.
        if(isExternalCardObtained() && hasPendingCard) {
            systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));
        }
    }


    @Override
    public void onStepEntered() {
        super.onStepEntered();

        // On the external path the page opens as soon as the step is entered, with no tap needed.
        if (applicationServiceLocator.getPaymentMethodService().isExternalPayment()) {
            openExternalPayment();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        notifyIncomplete();
        ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
    }

    @Override
    public void onValidationSucceeded() {
        // Runs the edit text's own validators, including the regex from onViewCreated, after the
        // Saripaar rules have passed.
        if (!nameOnCardText.validate()) {
            systemServiceLocator.getApplicationDisplayFactory().showErrorRes(R.string.validation_name_on_card_required);
        } else {
            AnalyticsUtil.get().log(DrAnalyticEvent.signup_payment_method_submitted);
            if (isStripe) {
                // Returns null when the widget input is not a usable card; the message then comes
                // from the fields recorded by the valid callback.
                PaymentMethodCreateParams.Card card = creditCardWidget.getPaymentMethodCard();
                if (card == null) {
                    showCardNotValidErrorMessage();
                } else {
                    applicationServiceLocator.getStripeGatewayService().confirmCardSetup(getActivity(), card);
                }
            } else {
                // The non-Stripe path stores the card with a null token.
                addPaymentMethod(null);
            }


        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a selected billing plan the step cancels the wizard; the publish is posted so it
        // runs later on the UI thread. The return skips all setup below, so isStripe stays false.
        if (applicationServiceLocator != null && applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan() == null) {
            if (view != null) {
                view.post(() ->
                        systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL))
                );
            }
            return;
        }
        PaymentMethodService paymentMethodService = applicationServiceLocator.getPaymentMethodService();
        CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();
        customerRegistrationService.getSelectedCurrency();
        CustomerDetailDto customerDetailDto = customerRegistrationService.getCustomerRegistrationFormDto().getCustomerDetailDto();

        if (!paymentMethodService.isExternalPayment()) {
            nameOnCardText.setText(customerDetailDto.getFirstName() + " " + customerDetailDto.getLastName());
        }
        ValidationPostfixUtil.addRequiredMarks(nameOnCardText);
        // The pattern needs at least one character and reuses the @NotEmpty message.
        nameOnCardText.addValidator(new RegexpValidator(getString(R.string.validation_name_on_card_required), ".{1,}?"));
        nameOnCardText.setAutoValidate(true);
        nameOnCardText.setOnFocusChangeListener(new ValidateOnFocusListener());
        // Disabled by default; renderPaymentMethodFields below enables it again for inline entry.
        nameOnCardText.setEnabled(false);
        addExternalPaymentButton.setOnClickListener((View v) -> openExternalPayment());

        renderPaymentMethodFields();
        poweredLogos.setVisibility(applicationServiceLocator.getPaymentGatewayService().isWorldPay()
                ? View.VISIBLE : View.GONE);

        // The valid callback keeps the latest invalid fields for showCardNotValidErrorMessage to
        // report.
        isStripe = applicationServiceLocator.getPaymentMethodService().isStripe();
        if (isStripe) {
            creditCardWidget.setCardValidCallback((isCardValid, invalidFields) -> {
                this.invalidFields = invalidFields;
            });
            applicationServiceLocator.getStripeGatewayService().startRegistrationPaymentMethod();
        }
    }

    /**
     * Passes the selected currency and the entity type "CUSTOMER" to the external page. It is
     * started through the activity with request code 99, which onActivityResult matches.
     */
    void openExternalPayment() {
        Currency currency = applicationServiceLocator.getCustomerRegistrationService().getSelectedCurrency();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.zalvadex.mobile.android.driver.currency", currency);
        bundle.putSerializable("com.zalvadex.mobile.android.driver.entitytype", "CUSTOMER");
        Intent myIntent = new Intent(getActivity(), ExternalPaymentMethodPageActivity.class);
        myIntent.putExtras(bundle);
        getActivity().startActivityForResult(myIntent, 99);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_register_payment_page, container, false);
    }


}
