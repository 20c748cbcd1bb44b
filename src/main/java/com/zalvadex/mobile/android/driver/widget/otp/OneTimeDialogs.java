/*
 * Runs the one-time charge flow on a host activity. startAnonymousCharge fetches the station's
 * billing plan. The flow then shows an optional sign-up promo, a person form, an optional
 * billing-address form and one payment screen chosen by the payment method service. Collected
 * values sit in the instance fields. onCardObtained writes them onto a BillingCardDto and passes
 * it, with the coupon code, to the success callback. The host must forward onActivityResult here
 * so that results from the payment activities return to the flow, and cancelled or failed results
 * go to stepBack.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.braintreepayments.api.DropInResult;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.activity.AdyenPaymentPageActivity;
import com.zalvadex.mobile.android.driver.activity.ExternalPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.activity.MonerisPaymentMethodPageActivity;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.widget.CouponCheckBox;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.OnOtpStripCardReadyListener;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.page.RegisterPageEvent;
import com.zalvadex.mobile.driver.core.model.ThreeDSData;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.google.gson.Gson;

import javax.inject.Inject;

public class OneTimeDialogs {
    @Inject
    AndroidSystemServiceLocator systemServiceLocator;
    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;
    /**
     * Receives the finished card; onCardObtained calls it unconditionally, so it must be set
     * before any card can arrive.
     */
    Callback flowSuccessCallback;
    Currency currency;
    Long currencyId;
    /**
     * isFree comes from setFree and makes proceedToPayment skip every payment screen and
     * startAnonymousCharge skip the promo; isB2b comes from the person form.
     */
    boolean isFree, isB2b;
    /**
     * Taken from the selected socket and passed to every payment screen.
     */
    Long stationOwnerId;

    /**
     * Person fields are prefilled by loadPerson, replaced by the person form, and nulled in
     * fillPersonData when saving is off; stationIso2 is the station's country used when no billing
     * address country is given.
     */
    String firstName, lastName, email, phone, couponCode, stationIso2;
    String b2bName, b2bTax, b2bTaxOffice, b2bProfession, b2bVatNumber, b2bIdentificationNumber;
    Long b2bTaxCountryId;

    /**
     * Decides whether fillPersonData stores the person in preferences or deletes the stored copy.
     */
    boolean savePerson = false;
    boolean agreeOnMarketing = false;
    AppCompatActivity activity;
    OTPPersonDialog personDialog;
    StationDto stationDto;
    Long socketId;
    CancelCallback cancelCallback;
    /**
     * Stays null until the address form is confirmed; while null, fillAddress leaves the card
     * untouched and country lookups fall back to the station.
     */
    OtpAddressDialog.OtpAdress billingAddress;
    BillingPlanDto billingPlanDto;
    /**
     * These four configuration flags are read once in the constructor and control which fields the
     * person form shows and whether stepBack can return to it.
     */
    boolean showNameInOTP;
    boolean showEmailInOTP;
    boolean showMobileInOtp;
    boolean sendNotificationAfterOTP;

    /**
     * Kept so that activity results no earlier branch claims can be forwarded to the card dialog.
     */
    private OTPCardDialog otpCardDialog;
    OnOtpStripCardReadyListener otpStripCardReadyListener;

    public OneTimeDialogs(AppCompatActivity activity) {
        this.activity = activity;
        // Injection must run before the configuration reads below, because
        // applicationServiceLocator is only set by the injector.
        ZalvadexApplication.getApplicationComponent(activity).injectOneTimeDialogs(this);
        showNameInOTP = applicationServiceLocator.getConfigurationManager().isShowNameInOtp();
        showEmailInOTP = applicationServiceLocator.getConfigurationManager().isShowEmailInOtp();
        showMobileInOtp = applicationServiceLocator.getConfigurationManager().isShowMobileInOtp();
        sendNotificationAfterOTP = applicationServiceLocator.getConfigurationManager().isSendNotificationAfterOtp();
        // Prefills the person fields so the first person form opens with stored values.
        loadPerson();
    }


    /**
     * Copies the person fields, device token and marketing choice onto the card, then stores or
     * wipes the person depending on savePerson. For B2B customers with tax country selection on,
     * all seven B2B values are copied; otherwise only the name and tax number are.
     */
    private void fillPersonData(BillingCardDto dto, String token) {

        dto.setCustomerDetailFirstName(firstName);
        dto.setCustomerDetailLastName(lastName);
        dto.setCustomerDetailEmail(email);
        dto.setCustomerDetailMobilePhone(phone);
        dto.setCustomerDetailUserDeviceToken(token);
        dto.setCustomerDetailSubscribeToEmailUpdates(agreeOnMarketing);
        dto.setB2B(isB2b);
        if (isB2b) {
            if (applicationServiceLocator.getConfigurationManager().showB2BTaxCountrySelection()) {
                dto.setCustomerName(b2bName);
                dto.setTaxNumber(b2bTax);
                dto.setTaxCountryId(b2bTaxCountryId);
                dto.setTaxOffice(b2bTaxOffice);
                dto.setProfession(b2bProfession);
                dto.setVatNumber(b2bVatNumber);
                dto.setIdentificationNumber(b2bIdentificationNumber);

            } else {
                dto.setCustomerName(b2bName);
                dto.setTaxNumber(b2bTax);
            }
        }
        // The wipe happens after copying, so the card keeps the values, but a person form reopened
        // later in this flow opens empty.
        if (savePerson) {
            savePerson();
        } else {
            phone = email = lastName = firstName = null;
            clearPerson();
        }
    }

    private void onCancel() {
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    /**
     * Picks the country as the billing address country if it has text, otherwise the station
     * country, otherwise the service provider's country. For example, with no address and an empty
     * station country the provider's code is used. Only the Braintree branch uses this value,
     * because the Adyen path works out its own country.
     */
    private void showDropIn() {
        String iso2;
        iso2 = (billingAddress != null && ObjUtil.hasText(billingAddress.countryIso2Code)) ? billingAddress.countryIso2Code : stationIso2;
        if (!ObjUtil.hasText(iso2)) {
            iso2 = systemServiceLocator.getServiceProviderManager().getServiceProvider().getCountryIso2Code();
        }

        if (applicationServiceLocator.getPaymentMethodService().isAdyen()) {
            prepareAndShowAdyen();
        } else if (applicationServiceLocator.getPaymentMethodService().isBrainTree()) {
            // An empty address lets the address fields below be read when no address form was
            // shown.
            OtpAddressDialog.OtpAdress address = billingAddress != null ? billingAddress : new OtpAddressDialog.OtpAdress();
            BrainTreeGatewayService.PaymentInfo paymentInfo = BrainTreeGatewayService.createPaymentInfo(
                    email, firstName, lastName, phone, address.address1, address.address2, address.city, address.region, address.zipCode, address.countryIso2Code);
            // The drop-in result comes back through onActivityResult and is handled there.
            applicationServiceLocator.getBrainTreeGatewayService().startPaymentWithInfo(activity, "OTP", currency, iso2, paymentInfo, stationOwnerId, new SimpleApiCallback<>(activity));
        }
    }

    /**
     * Uses the same three-level country fallback as showDropIn; the result returns under request
     * code 89, which onActivityResult handles together with 99.
     */
    private void showMoneris() {
        String iso2 = (billingAddress != null && ObjUtil.hasText(billingAddress.countryIso2Code)) ? billingAddress.countryIso2Code : stationIso2;
        if (!ObjUtil.hasText(iso2)) {
            iso2 = systemServiceLocator.getServiceProviderManager().getServiceProvider().getCountryIso2Code();
        }
        Intent intent = MonerisPaymentMethodPageActivity.getIntent(activity, currency, iso2, stationOwnerId, "OTP", true, R.string.register_step_payment_method);
        activity.startActivityForResult(intent, 89);
    }

    /**
     * Passes the email only when it has text. The billing address travels as ThreeDSData built
     * from a card that fillAddress filled. The result comes back under request code 99.
     */
    private void showOneTimeIFrame() {
        Bundle bundle = new Bundle();
        if (ObjUtil.hasText(email)) {
            bundle.putString("com.zalvadex.mobile.android.driver.customerDetailEmail", email);
        }
        bundle.putSerializable("com.zalvadex.mobile.android.driver.currency", this.currency);
        bundle.putInt("com.zalvadex.mobile.android.driver.headerid", R.string.activity_clearing_house_otp_loader_title);
        bundle.putBoolean("com.zalvadex.mobile.android.driver.isregister", true);
        bundle.putSerializable("com.zalvadex.mobile.android.driver.entitytype", "OTP");
        BillingCardDto card = new BillingCardDto();
        fillAddress(card);
        bundle.putParcelable("com.zalvadex.mobile.android.driver.threeds", new ThreeDSData(card));


        Intent intent = new Intent(activity, ExternalPaymentMethodPageActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 99);
    }

    /**
     * Unlike the other screens, the country here falls back only to the station country. A
     * confirmed card goes straight to onCardObtained, and cancelling goes to stepBack.
     */
    private void showOneTimePaymentDialog() {
        String country = (billingAddress != null && ObjUtil.hasText(billingAddress.countryIso2Code)) ? billingAddress.countryIso2Code : stationIso2;
        otpCardDialog = new OTPCardDialog(activity, currency, country, stationOwnerId)
                .withStripCardReadyListener(otpStripCardReadyListener)
                .withCallback(this::onCardObtained)
                .withOnCancelListener(di -> stepBack());
        otpCardDialog.show();
    }

    /**
     * Checks run in a fixed order: drop-in, then Moneris, then external page, and otherwise the
     * in-app card dialog. The Stripe result branch also calls this to show the form again.
     */
    private void showPaymentForm() {
        AnalyticsUtil.get().log(DrAnalyticEvent.otp_payment_page_show);
        PaymentMethodService paymentMethodService = applicationServiceLocator.getPaymentMethodService();
        if (paymentMethodService.isDropIn()) {
            showDropIn();
        } else if (paymentMethodService.isMoneris()) {
            showMoneris();
        } else if (paymentMethodService.isExternalPayment()) {
            showOneTimeIFrame();
        } else {
            showOneTimePaymentDialog();
        }
    }



    /**
     * A new dialog is built on each call, prefilled with the stored name, email, phone and
     * marketing choice. On confirm, every field is copied back before moving on, so later steps
     * read the new values. Cancelling here ends the whole flow.
     */
    private void showPersonalForm() {
        personDialog = new OTPPersonDialog(activity, billingPlanDto, currencyId, showNameInOTP, showEmailInOTP, showMobileInOtp, sendNotificationAfterOTP, isFree, stationIso2)
                .withCallback(person -> {
                    email = person.email;
                    firstName = person.firstName;
                    lastName = person.lastName;
                    phone = person.phone;
                    savePerson = person.save;
                    couponCode = person.couponCode;
                    agreeOnMarketing = person.agreeMarketing;
                    b2bName = person.b2bName;
                    b2bTax = person.b2bTax;
                    b2bTaxOffice = person.b2bTaxOffice;
                    b2bProfession = person.b2bProfession;
                    b2bTaxCountryId = person.b2bTaxCountryId;
                    b2bVatNumber = person.b2bVatNumber;
                    isB2b = person.isB2b;
                    b2bIdentificationNumber = person.b2bIdentificationNumber;
                    if (applicationServiceLocator.getConfigurationManager().isShowAddressInOtp()) {
                        showAddressForm();
                    } else {
                        proceedToPayment();
                    }
                })
                .withOnCancelListener(di -> onCancel())
                .withData(
                        firstName,
                        lastName,
                        email,
                        phone,
                        agreeOnMarketing
                );
        // Avoids showing a dialog on an activity that is closing, e.g. when the billing plan
        // arrives after the user left.
        if (!activity.isDestroyed() && !activity.isFinishing())
            personDialog.show();
    }

    /**
     * Deletes the stored person JSON written by savePerson.
     */
    void clearPerson() {
        applicationServiceLocator.getDriverPreferencesService().deleteOtp();
    }

    /**
     * Does nothing when no address was collected; otherwise copies all ten billing address values
     * onto the card.
     */
    void fillAddress(BillingCardDto card) {
        if (billingAddress == null) {
            return;
        }
        card.setBillingAddressUsaStateId(billingAddress.getUsaStateId());
        card.setBillingAddressCountryId(billingAddress.getCountryId());
        card.setBillingAddressCity(billingAddress.getCity());
        card.setBillingAddressAddress1(billingAddress.getAddress1());
        card.setBillingAddressAddress2(billingAddress.getAddress2());
        card.setBillingAddressZipCode(billingAddress.getZipCode());
        card.setBillingAddressTimezoneId(billingAddress.getTimezoneId());
        card.setBillingAddressRegion(billingAddress.getRegion());
        card.setBillingAddressUsaStateCode(billingAddress.getUsaStateCode());
        card.setBillingAddressCountryIso2Code(billingAddress.getCountryIso2Code());
    }

    /**
     * Used for free charges: an empty card still goes through onCardObtained, so address and
     * person data reach the success callback.
     */
    public void finishWithoutPayment() {
        this.onCardObtained(new BillingCardDto());
    }

    /**
     * Turns the result string from the Adyen page into a billing card and finishes the flow with
     * it.
     */
    public void handleAdyenResponse(String result) {
        BillingCardDto cardDto = AdyenGatewayService.createInternalBillingCard(result).toBillingCard(activity);
        this.onCardObtained(cardDto);
    }

    /**
     * Prefers the JSON person written by savePerson; when nothing parses to a person, it falls
     * back to the separately stored name, surname, email and phone values.
     */
    void loadPerson() {
        DriverPreferencesService service = applicationServiceLocator.getDriverPreferencesService();
        String jsonData = service.getOtp();
        OTPPersonDialog.Person person = new Gson().fromJson(jsonData, OTPPersonDialog.Person.class);
        if (person != null) {
            firstName = person.firstName;
            lastName = person.lastName;
            email = person.email;
            phone = person.phone;
        } else {
            firstName = service.getOTPName();
            lastName = service.getOTPSurname();
            email = service.getOTPEmail();
            phone = service.getOTPPhone();
        }
    }

    /**
     * Returns true when the request code belongs to a branch that ends in return true. The drop-in
     * and coupon branches have no return, so those results also go on to the card dialog and the
     * method returns false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AdyenPaymentPageActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                handleAdyenResponse(data.getStringExtra("adyen_result"));
            } else {
                stepBack();
            }
            return true;
        }
        if (requestCode == 4387) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the drop-in result extra and converts it to a billing card.
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                this.onCardObtained(BrainTreeGatewayService.buildBillingCard(result).toBillingCard(activity));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                stepBack();
            } else {
                stepBack();


                // Shows the drop-in error message after stepBack has already reopened an earlier
                // form.
                Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                if (error != null) {
                    systemServiceLocator.getApplicationDisplayFactory().showError(error.getLocalizedMessage());
                }
            }
        }
        // Both the external page and Moneris return a serialized card under the same extras key;
        // it is marked not deleted before the flow finishes with it.
        if (requestCode == 99 || requestCode == 89) {
            if (resultCode == Activity.RESULT_OK) {
                BillingCardDto billingCard = (BillingCardDto) data.getExtras().getSerializable("paymentmethod.result");
                billingCard.setDeleted(false);
                this.onCardObtained(billingCard);
            } else {
                stepBack();
            }
            return true;
        }
        // The coupon checkbox lives in the person dialog, so its result is handed to that dialog.
        if (requestCode == CouponCheckBox.REQUEST_ID) {
            if (personDialog != null) {
                personDialog.onActivityResult(requestCode, resultCode, data);
            }
        }
        // On success, the card is built from the returned token alone. On cancel, the payment form
        // opens again. On result code 1111, an unexpected-error message is shown before reopening
        // it.
        if (requestCode == 2222) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The card token is sent together with the Stripe value, separated by "|"
                String token = data.getStringExtra("TOKEN_EXTRA") + "|" + applicationServiceLocator.getStripeGatewayService().getCustomerId();
                BillingCardDto card = new BillingCardDto();
                card.setToken(token);
                onCardObtained(card);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showPaymentForm();
            } else if (resultCode == 1111) {
                systemServiceLocator.getApplicationDisplayFactory().showErrorRes(R.string.error_type_UNEXPECTED_ERROR);
                showPaymentForm();
            }
            return true;
        }

        if (otpCardDialog != null) {
            otpCardDialog.onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    /**
     * Address fields go on first; the person fields and success callback wait for the device token
     * from runWithToken, so the callback always sees a fully filled card.
     */
    public void onCardObtained(BillingCardDto card) {
        fillAddress(card);
        systemServiceLocator.getTokenService().runWithToken(token -> {
            fillPersonData(card, token);
            flowSuccessCallback.onDataCollected(card, couponCode);
        });
    }

    /**
     * Fills the card before Adyen opens and parks it as a pending payment with the socket, station
     * and coupon code. The page result returns under AdyenPaymentPageActivity.REQUEST_CODE.
     * Because fillPersonData runs here, the person is already stored or wiped before payment.
     */
    void prepareAndShowAdyen() {
        final BillingCardDto card = new BillingCardDto();
        fillAddress(card);
        systemServiceLocator.getTokenService().runWithToken(token -> {
            fillPersonData(card, token);
            String iso2 = (billingAddress != null && ObjUtil.hasText(billingAddress.countryIso2Code)) ? billingAddress.countryIso2Code : stationIso2;
            AdyenOtpDropInService.setPendingPayment(card, socketId, stationDto.getId(), couponCode);
            AdyenPaymentPageActivity.startForResult(activity, AdyenGatewayService.Action.OTP, "OTP", currency, iso2, stationOwnerId);
        });
    }

    /**
     * The shared step after the person or address form: free charges finish at once, all others
     * show a payment screen.
     */
    void proceedToPayment() {
        if (isFree) {
            finishWithoutPayment();
        } else {
            showPaymentForm();
        }
    }

    /**
     * Stores only email, names, phone and coupon code as JSON; B2B values and the marketing choice
     * are not kept.
     */
    void savePerson() {
        DriverPreferencesService service = applicationServiceLocator.getDriverPreferencesService();
        OTPPersonDialog.Person person = new OTPPersonDialog.Person(email, firstName, lastName, phone, couponCode);
        service.saveOtp(new Gson().toJson(person));
    }

    /**
     * Confirming stores the address and moves on to payment; backing out reopens the person form
     * instead of ending the flow.
     */
    void showAddressForm() {
        OtpAddressDialog addressDialog = new OtpAddressDialog();
        addressDialog.setStationAddressCountryIso3(stationDto.getAddressCountryIso3Code());
        addressDialog.setDataObtainedCallback(address -> {
            this.billingAddress = address;
            proceedToPayment();
        });
        addressDialog.setCancelCallback(() -> {
            showPersonalForm();
        });
        addressDialog.show(activity.getSupportFragmentManager(), OtpAddressDialog.class.getName());
    }

    /**
     * OK continues to the person form. The sign-up button cancels the dialog, reports cancellation
     * to the host and publishes a register page event.
     */
    @SuppressWarnings("deprecation")
    public void showSignUpPromo() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.content(Html.fromHtml(applicationServiceLocator.getConfigurationManager().getSignupPromoTextInOTP()));
        builder.positiveText(R.string.common_ok);
        builder.negativeText(R.string.home_signup);
        builder.positiveColorRes(R.color.dialog_positive);
        builder.negativeColorRes(R.color.dialog_positive);
        builder.onPositive((dialog, which) -> {
            showPersonalForm();
        });
        builder.onNegative((dialog, which) -> {
            dialog.cancel();
            onCancel();
            systemServiceLocator.getEventService().publish(new RegisterPageEvent());
        });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * The flow's entry point. It records the station, socket, owner and country that later steps
     * read, then waits for the billing plan before showing the first dialog, because the person
     * form needs it.
     */
    public void startAnonymousCharge(StationDto station, StationSocketDto socket) {
        this.stationDto = station;
        socketId = socket.getId();
        stationOwnerId = socket.getStationOwnerId();
        stationIso2 = stationDto.getAddressCountryIso2Code();

        applicationServiceLocator.getStationService().fetchBillingPlan(stationDto.getId(), new SimpleApiCallback<BillingPlanDto>(activity).success(result -> {
            if (systemServiceLocator == null) {
                return;
            }
            billingPlanDto = result;
            if (applicationServiceLocator.getConfigurationManager().showSignupPromoInOTP() && !isFree) {
                showSignUpPromo();
            } else {
                showPersonalForm();
            }
        }));
    }

    /**
     * Goes back one step. The address form is used when it is enabled. Otherwise the person form
     * is used when name, email or notification fields are configured. Otherwise the flow is
     * cancelled.
     */
    protected void stepBack() {
        if (applicationServiceLocator.getConfigurationManager().isShowAddressInOtp()) {
            showAddressForm();
        } else if (showNameInOTP || showEmailInOTP || sendNotificationAfterOTP) {
            showPersonalForm();
        } else {
            onCancel();
        }
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public void setFlowSuccessCallback(Callback flowSuccessCallback) {
        this.flowSuccessCallback = flowSuccessCallback;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setOtpStripCardReadyListener(OnOtpStripCardReadyListener otpStripCardReadyListener) {
        this.otpStripCardReadyListener = otpStripCardReadyListener;
    }

    /**
     * Gets the finished card and the coupon code entered in the person form.
     */
    public interface Callback {
        void onDataCollected(BillingCardDto card, String promoCode);
    }

    public interface CancelCallback {
        void onCancel();
    }
}
