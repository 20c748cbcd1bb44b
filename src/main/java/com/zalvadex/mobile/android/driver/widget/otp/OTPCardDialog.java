/*
 * Collects a cardholder name and card details in a modal dialog and turns them into a billing card
 * for the caller, with a Google Pay shortcut when Stripe is the payment method. Both constructors
 * end in init, which sizes the window, inflates the layout, injects the two service locators and
 * binds the views, so every later method relies on those fields being set. Pressing OK runs the
 * validator; on success the Stripe flow hands the widget's payment-method card to the Stripe
 * listener, while the other flow builds an InternalBillingCardDto, requests a token when needed
 * and passes the result to CardCallback. Results from Stripe setup come back through
 * onActivityResult, which feeds the token into addPaymentMethod.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.payment.StripeCardParamsKt;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.ExtendedBlankDrawable;
import com.zalvadex.mobile.android.paymentMethods.stripe.OnOtpStripCardReadyListener;
import com.zalvadex.mobile.android.paymentMethods.stripe.PaymentsUtilKt;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rey.material.app.Dialog;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.CardValidCallback;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Acts as its own validation listener, so the validator built in init reports back to
 * onValidationSucceeded or onValidationFailed.
 */
public class OTPCardDialog extends Dialog implements Validator.ValidationListener {
    @Inject
    AndroidDriverApplicationServiceLocator  applicationServiceLocator;
    @Inject
    AndroidSystemServiceLocator             systemServiceLocator;
    @BindView(R.id.dialog_one_pay_name)
    @NotEmpty(messageResId = R.string.validation_name_on_card_required)
    ZalvadexEditText                          name;
    @BindView(R.id.dialog_one_pay_card)
    CardInputWidget creditCardWidget;
    @BindView(R.id.google_pay_button)
    ConstraintLayout googlePayButton;
    /**
     * Set through withCallback; pay calls it without a null check, so it must be set before a
     * non-Stripe card is submitted.
     */
    CardCallback callback;
    Validator                               validator;
    /**
     * Held weakly so the dialog does not keep the activity alive; it can be cleared or hold null,
     * and possiblyShowGooglePayButton returns early in that case.
     */
    WeakReference<Activity>                 activityWeakReference;
    /**
     * Read from the payment method service in init; chooses between the Stripe and non-Stripe
     * paths in onValidationSucceeded and onActivityResult.
     */
    private boolean isStripe;
    Currency currency;
    String countryIso2;
    Long stationOwnerId;
    /**
     * Replaced by the widget's valid-callback on each change in Stripe mode and read by
     * showCardNotValidErrorMessage; stays null until the widget first reports.
     */
    private Set<? extends CardValidCallback.Fields> invalidFields;
    /**
     * Optional; when null, a valid Stripe card only closes the dialog.
     */
    OnOtpStripCardReadyListener otpStripCardReadyListener;

    /**
     * The three values are stored before init runs because init passes them to startOtpSetup in
     * Stripe mode.
     */
    public OTPCardDialog(final Activity context, final Currency currency, final String countryIso2, final Long stationOwnerId){
        super(context, R.style.MD_Light);

        if (getWindow() != null){
            getWindow().setBackgroundDrawable(ExtendedBlankDrawable.getInstance());
        }

        activityWeakReference = new WeakReference<>(context);
        this.currency       = currency;
        this.countryIso2    = countryIso2;
        this.stationOwnerId = stationOwnerId;
        init();
    }

    /**
     * Compares the Stripe brand code against four known brands; any other brand, such as an
     * unknown one, yields a null card type rather than an exception.
     */
    private BillingCardType fromCardType(String cardCode) {
        return cardCode.equals(CardBrand.AmericanExpress.getCode())
                ? BillingCardType.AMERICAN_EXPRESS
                : cardCode.equals(CardBrand.Discover.getCode())
                ? BillingCardType.DISCOVER
                : cardCode.equals(CardBrand.MasterCard.getCode())
                ? BillingCardType.MASTERCARD
                : cardCode.equals(CardBrand.Visa.getCode())
                ? BillingCardType .VISA
                : null;
    }

    /**
     * A null message falls back to the generic gateway error text. If the text contains the enum
     * name of INVALID_CARD, for example "INVALID_CARD: declined", the localized label for that
     * error type is shown instead of the raw text.
     */
    private void onInternalPaymentError(String message) {
        systemServiceLocator.getApplicationDisplayFactory().dismissProgress();

        if (message == null) {
            message = getContext().getString(R.string.payment_gateway_error);
        }

        ErrorType type = ErrorType.INVALID_CARD;
        String contains = type.name();
        String newMessage = message.contains(contains) ? EnumUtil.getEnumLabel(getContext(), type) : message;

        systemServiceLocator.getApplicationDisplayFactory().showError(newMessage);
    }

    /**
     * A token is requested only when the service asks for one and the card has no id yet; the
     * currency is set first because the request uses the card as given. On success the dismiss
     * listener is cleared before dismiss so a listener set by withOnCancelListener does not fire
     * for a completed card. On error the dialog stays open and only the error is shown.
     */
    private void pay(InternalBillingCardDto billingCard) {
        if (applicationServiceLocator.getPaymentMethodService().shouldRequestToken() && billingCard.getId() == null) {
            systemServiceLocator.getApplicationDisplayFactory().showInfo(getContext(), null, getContext().getString(R.string.common_loading));
            billingCard.setCurrency(currency);
            applicationServiceLocator.getPaymentGatewayService().requestToken(billingCard, token -> {
                systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                billingCard.setToken(token);
                callback.onCardReady(billingCard.toBillingCard(getContext()));
                setOnDismissListener(null);
                dismiss();
            }, error -> {
                onInternalPaymentError(error);
            });
        } else {
            callback.onCardReady(billingCard.toBillingCard(getContext()));
            setOnDismissListener(null);
            dismiss();
        }
    }

    /**
     * Asks Google Pay asynchronously whether it can pay and sets the button's visibility from the
     * answer, overriding what init set; if the task fails only a warning is logged and visibility
     * is left as it was. A gone activity or a null request JSON stops it early.
     */
    private void possiblyShowGooglePayButton() {

        if (activityWeakReference.get() == null) {
            return;
        }

        final PaymentsClient paymentsClient = PaymentsUtilKt.createPaymentsClient(activityWeakReference.get());

        JSONObject isReadyToPayJson = PaymentsUtilKt.getPaymentDataRequest();
        if (isReadyToPayJson == null) {
            return;
        }

        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);

        // Passing the activity ties the completion listener to the activity's lifecycle.
        task.addOnCompleteListener(activityWeakReference.get(), task1 -> {

            if (task1.isSuccessful()) {
                setGooglePayAvailable(task1.getResult());
            } else {
                Log.w("isReadyToPay failed", task1.getException());
            }
        });
    }

    private void setGooglePayAvailable(Boolean available) {
        if (available) {
            googlePayButton.setVisibility(View.VISIBLE);
        } else {
            googlePayButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first field in the set's iteration order is reported; Cvc, Expiry and Number each
     * get their own text and any other field shows nothing. A null or empty set shows the generic
     * invalid-card message.
     */
    private void showCardNotValidErrorMessage() {
        if (invalidFields != null && invalidFields.size() > 0) {
            CardValidCallback.Fields invalidField = invalidFields.iterator().next();

            if (invalidField == CardValidCallback.Fields.Cvc) {
                systemServiceLocator.getApplicationDisplayFactory().showError(getContext().getString(R.string.incomplete_cvc));
            } else if (invalidField == CardValidCallback.Fields.Expiry) {
                systemServiceLocator.getApplicationDisplayFactory().showError(getContext().getString(com.stripe.android.link.R.string.incomplete_expiry_date));
            } else if (invalidField == CardValidCallback.Fields.Number) {
                systemServiceLocator.getApplicationDisplayFactory().showError(getContext().getString(R.string.incomplete_card_number));
            }
        } else {
            systemServiceLocator.getApplicationDisplayFactory().showError(getContext().getString(R.string.activity_payment_method_card_invalid));
        }
    }

    /**
     * Receives the Stripe setup token from onActivityResult, or null from the non-Stripe path,
     * where pay may then request one. An incomplete card gives null card params and the method
     * returns without any message.
     */
    public void addPaymentMethod(String token) {
        final CardParams card = this.creditCardWidget.getCardParams();
        if (card == null) {
            return;
        }

        final InternalBillingCardDto billingCard = new InternalBillingCardDto();
        billingCard.setNameOnCard(name.getText().toString());
        billingCard.setCustomerEmail(name.getText().toString());
        billingCard.setCardNumber(StripeCardParamsKt.number(card));
        billingCard.setExpMonth(StripeCardParamsKt.expMonth(card));
        billingCard.setExpYear(StripeCardParamsKt.expYear(card));
        billingCard.setCardType(fromCardType(card.getBrand().getCode()));
        billingCard.setCvv(StripeCardParamsKt.cvc(card));
        billingCard.setToken(token);

        pay(billingCard);
    }

    /**
     * Order matters: the layout must be inflated before binding, and injection must happen before
     * the service locators are read a few lines below. The dialog width is 90 percent of the
     * screen, so a 1080-pixel-wide display gives 972 pixels, while the height wraps its content.
     */
    void init() {
        layoutParams((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_one_time_payment);
        ZalvadexApplication.getApplicationComponent(getContext().getApplicationContext()).injectOTPCardDialog(this);
        ButterKnife.bind(this);

        View logos = findViewById(R.id.dialog_one_pay_logos);
        boolean visible = applicationServiceLocator.getPaymentGatewayService().isWorldPay();
        // Card logos are shown only when the payment gateway is WorldPay.
        logos.setVisibility(visible ? View.VISIBLE : View.GONE);

        name.setOnFocusChangeListener(new ValidateOnFocusListener());
        ValidationPostfixUtil.addRequiredMarks(name);
        validator = new Validator(this);
        validator.setValidationListener(this);

        title(R.string.dialog_one_pay_title);
        negativeAction(R.string.common_cancel);
        positiveAction(R.string.common_ok);

        negativeActionTextColor(getContext().getResources().getColor(R.color.dialog_negative));
        positiveActionTextColor(getContext().getResources().getColor(R.color.dialog_positive));

        // OK does not dismiss by itself; the validator's callbacks decide whether to pay, show
        // errors or close.
        positiveActionClickListener(v -> validator.validate());
        negativeActionClickListener(v -> dismiss());

        isStripe = applicationServiceLocator.getPaymentMethodService().isStripe();

        googlePayButton.setVisibility(isStripe ? View.VISIBLE : View.GONE);

        if (isStripe) {
            // Only the set of invalid fields is kept; the valid flag is not stored, and
            // onValidationSucceeded checks validity through getPaymentMethodCard instead.
            creditCardWidget.setCardValidCallback((cardIsValid, invalidFields) -> {
                OTPCardDialog.this.invalidFields = invalidFields;
            });

            applicationServiceLocator.getStripeGatewayService().startOtpSetup(currency, countryIso2, stationOwnerId);
            googlePayButton.setOnClickListener(view -> {
                // The payment continues in GooglePayActivity, whose result reaches the activity
                // with request code 2222; the dismiss listener is cleared first so closing here is
                // not reported as a cancel.
                activityWeakReference.get().startActivityForResult(GooglePayActivity.Companion.getIntent(
                        activityWeakReference.get(),
                        currency,
                        countryIso2,
                        stationOwnerId
                ), 2222);
                setOnDismissListener(null);
                dismiss();
            });
        }

        possiblyShowGooglePayButton();
    }

    /**
     * Sets no currency, country or station owner. Those fields stay null when init uses them. The
     * activity reference holds the context only when it is an Activity.
     */
    public OTPCardDialog(Context context, int style) {
        super(context, style);

        if (getWindow() != null){
            getWindow().setBackgroundDrawable(ExtendedBlankDrawable.getInstance());
        }
        // With a non-activity context the reference is null, so the Google Pay availability check
        // is skipped.
        activityWeakReference = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
        init();
    }

    /**
     * Returns true when in Stripe mode after handing the result to the Stripe gateway service,
     * which calls addPaymentMethod with the token; false tells the caller the dialog did not
     * handle it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isStripe) {
            applicationServiceLocator.getStripeGatewayService().onSetupResult(requestCode, data, this::addPaymentMethod);
            return true;
        }

        return false;
    }

    @Override
    public void onValidationSucceeded() {
        if (isStripe) {
            final PaymentMethodCreateParams.Card card = creditCardWidget.getPaymentMethodCard();
            if (card == null) {
                showCardNotValidErrorMessage();
            } else {
                if (otpStripCardReadyListener != null) {
                    otpStripCardReadyListener.onCardReady(card);
                } else {
                    dismiss();
                }
            }
        } else {
            addPaymentMethod(null);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Shows the failed rules, such as the empty name, without scrolling the form.
        ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
    }

    public OTPCardDialog withCallback(CardCallback callback) {
        this.callback = callback;

        return this;
    }

    /**
     * Success paths clear this listener before dismissing, so it runs for Cancel, back or outside
     * dismissal and for the Stripe close without a listener.
     */
    public OTPCardDialog withOnCancelListener(DialogInterface.OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);

        return this;
    }

    public OTPCardDialog withStripCardReadyListener(OnOtpStripCardReadyListener listener) {
        this.otpStripCardReadyListener = listener;

        return this;
    }

    ////////////////////////////////////////////////////////////////
    /////////////////////// Public Interface ///////////////////////
    ////////////////////////////////////////////////////////////////
    public interface CardCallback {
        /**
         * Receives the card from toBillingCard, carrying a token when pay requested one.
         */
        void onCardReady(BillingCardDto card);
    }
}
