/*
 * Launches the Braintree drop-in for card entry and turns its result into an internal billing
 * card. startPayment and startPaymentWithInfo fetch a client token asynchronously and build a
 * DropInRequest that vaults cards by default. When configuration enables 3DS, they attach a 3DS
 * request built from explicit PaymentInfo or, failing that, from the logged-in customer or the
 * registration form. The drop-in is then launched for an activity result, whose DropInResult the
 * static buildBillingCard converts. The three injected services are not set by the constructor and
 * must be injected before a payment starts, since the token callback and 3DS resolution read them.
 */
package com.zalvadex.mobile.android.paymentMethods.braintree;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.ThreeDSecureAdditionalInformation;
import com.braintreepayments.api.ThreeDSecurePostalAddress;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.zalvadex.mobile.core.client.PaymentMethodsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;

import javax.inject.Inject;

import retrofit2.Response;

public class BrainTreeGatewayService {

    @Inject
    AuthenticationService authenticationService;
    @Inject
    ConfigurationManager configurationManager;
    @Inject
    CustomerRegistrationService customerRegistrationService;

    Context context;
    PaymentMethodsApi paymentMethodsApi;

    public BrainTreeGatewayService(Context context, ApiService apiService) {
        this.context = context;
        this.paymentMethodsApi = apiService.getPaymentMethodsApi();

    }

    /**
     * Precondition: the nonce must be a CardNonce, or the cast throws ClassCastException. The card
     * is marked as managed by the external gateway, and the nonce string becomes its token.
     */
    public static InternalBillingCardDto buildBillingCard(DropInResult braintreeDropInResult) {
        InternalBillingCardDto internalBillingCardDto = new InternalBillingCardDto();
        internalBillingCardDto.setManagedByExternalGateway(true);
        PaymentMethodNonce nonce = braintreeDropInResult.getPaymentMethodNonce();
        CardNonce cardNonce = (CardNonce) nonce;
        try {
            // The card type name is upper-cased and its spaces become underscores, so "American
            // Express" is looked up as AMERICAN_EXPRESS. A name with no matching constant leaves
            // the type null.
            BillingCardType billingCardType = BillingCardType.valueOf(cardNonce.getCardType().toUpperCase().replace(" ", "_"));
            internalBillingCardDto.setCardType(billingCardType);
        } catch (IllegalArgumentException e) {
            internalBillingCardDto.setCardType(null);
        }
        // Only the last four digits are kept behind a fixed mask, so "1111" gives "XXXX XXXX XXXX
        // 1111".
        internalBillingCardDto.setCardNumber("XXXX XXXX XXXX " + cardNonce.getLastFour());
        internalBillingCardDto.setNameOnCard(cardNonce.getCardholderName());
        // Expiry strings are parsed as integers, so "08" becomes 8. A non-numeric value throws
        // NumberFormatException out of this method, because only IllegalArgumentException from the
        // type lookup is caught above.
        internalBillingCardDto.setExpYear(Integer.parseInt(cardNonce.getExpirationYear()));
        internalBillingCardDto.setExpMonth(Integer.parseInt(cardNonce.getExpirationMonth()));
        internalBillingCardDto.setToken(braintreeDropInResult.getPaymentMethodNonce().getString());

        return internalBillingCardDto;
    }

    /**
     * Plain holder for the customer details used in 3DS; its fields are package-private and are
     * filled only by createPaymentInfo or resolveThreeDsRequest.
     */
    public static class PaymentInfo {
        String firstName;
        String lastName;
        String email;
        String mobilePhone;
        String billingAddress1;
        String billingAddress2;
        String city;
        String region;
        String zipCode;
        String countryIso2Code;

    }

    /**
     * Note the parameter order: email comes first, ahead of the names, unlike the field order.
     */
    public static PaymentInfo createPaymentInfo(String email, String firstName, String lastName, String mobilePhone, String billingAddress1, String billingAddress2, String city, String region, String zipCode, String countryIso2Code) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.firstName = firstName;
        paymentInfo.lastName = lastName;
        paymentInfo.mobilePhone = mobilePhone;
        paymentInfo.billingAddress1 = billingAddress1;
        paymentInfo.billingAddress2 = billingAddress2;
        paymentInfo.city = city;
        paymentInfo.region = region;
        paymentInfo.zipCode = zipCode;
        paymentInfo.countryIso2Code = countryIso2Code;
        paymentInfo.email = email;
        return paymentInfo;
    }

    /**
     * One postal address object serves as both the billing address and the shipping address. The
     * request asks for 3DS version "2" on an amount of "0.00". Null fields in paymentInfo are
     * passed through unchanged.
     */
    public ThreeDSecureRequest buildThreeDsRequest(PaymentInfo paymentInfo) {

        ThreeDSecurePostalAddress threeDSecurePostalAddress = new ThreeDSecurePostalAddress();
        threeDSecurePostalAddress.setGivenName(paymentInfo.firstName);
        threeDSecurePostalAddress.setSurname(paymentInfo.lastName);

        threeDSecurePostalAddress.setPhoneNumber(paymentInfo.mobilePhone);
        threeDSecurePostalAddress.setStreetAddress(paymentInfo.billingAddress1);
        threeDSecurePostalAddress.setExtendedAddress(paymentInfo.billingAddress2);
        threeDSecurePostalAddress.setLocality(paymentInfo.city);
        threeDSecurePostalAddress.setRegion(paymentInfo.region);
        threeDSecurePostalAddress.setPostalCode(paymentInfo.zipCode);
        threeDSecurePostalAddress.setCountryCodeAlpha2(paymentInfo.countryIso2Code);
        ThreeDSecureAdditionalInformation additionalInformation = new ThreeDSecureAdditionalInformation();
        additionalInformation.setShippingAddress(threeDSecurePostalAddress);

        ThreeDSecureRequest threeDSecureRequest = new ThreeDSecureRequest();
        threeDSecureRequest.setAmount("0.00");
        threeDSecureRequest.setEmail(paymentInfo.email);
        threeDSecureRequest.setBillingAddress(threeDSecurePostalAddress);
        threeDSecureRequest.setVersionRequested("2");
        threeDSecureRequest.setAdditionalInformation(additionalInformation);
        return threeDSecureRequest;
    }

    /**
     * The callback gets onStart at once. Then it gets onComplete after the drop-in launches, or
     * onError followed by onComplete on a null token or a failed request. onComplete therefore
     * means the launch happened, not that the user finished; the card arrives later through the
     * activity result for the given request code.
     */
    public void startPaymentWithInfo(final FragmentActivity activity, String customerId, Currency currency, String clientDeviceLanguage, PaymentInfo paymentInfo, Long stationId, final SimpleApiCallback<String> callback) {
        callback.onStart();
        paymentMethodsApi.fetchBrainTreePaymentMethods(customerId, currency, clientDeviceLanguage, stationId, new ZalvadexCallback<String>() {
            @Override
            public void success(String clientToken, Response response) {
                if (clientToken != null) {
                    DropInRequest dropInRequest = new DropInRequest();
                    dropInRequest.setVaultCardDefaultValue(true);
                    dropInRequest.setCardholderNameStatus(2);

                    // resolveThreeDsRequest may return null when no customer data exists, in which
                    // case a null 3DS request is set.
                    if (configurationManager.isClearingHouseEnable3ds()) {
                        ThreeDSecureRequest threeDSecureRequest = resolveThreeDsRequest(paymentInfo);
                        dropInRequest.setThreeDSecureRequest(threeDSecureRequest);
                    }

                    DropInClient dropInClient = new DropInClient(activity, clientToken, dropInRequest);
                    dropInClient.launchDropInForResult(activity, 4387);

                    callback.onComplete();
                } else {
                    callback.onError(ErrorType.UNEXPECTED_ERROR, "").onComplete();
                }
            }

            @Override
            public void onFailure(Throwable throwable, Response<String> response) {
                callback.onError(ErrorType.UNEXPECTED_ERROR, "").onComplete();
            }
        });
    }

    /**
     * Source order: explicit paymentInfo, then the logged-in customer, then the customer detail on
     * the registration form. It returns null when none is available, so callers must handle a
     * missing 3DS request.
     */
    public ThreeDSecureRequest resolveThreeDsRequest(PaymentInfo paymentInfo) {
        if (paymentInfo != null) {
            return buildThreeDsRequest(paymentInfo);
        } else {
            CustomerDetailDto customerDetailDto = null;
            if (authenticationService.getLoggedInCustomer() != null) {
                customerDetailDto = authenticationService.getLoggedInCustomer();
            } else if (customerRegistrationService.getCustomerRegistrationFormDto() != null) {
                customerDetailDto = customerRegistrationService.getCustomerRegistrationFormDto().getCustomerDetailDto();
            }

            if (customerDetailDto == null) {
                return null;
            }

            PaymentInfo customerPaymentInfo = new PaymentInfo();
            customerPaymentInfo.firstName = customerDetailDto.getFirstName();
            customerPaymentInfo.lastName = customerDetailDto.getLastName();
            customerPaymentInfo.mobilePhone = customerDetailDto.getMobilePhone();
            customerPaymentInfo.billingAddress1 = customerDetailDto.getBillingAddressAddress1();
            customerPaymentInfo.billingAddress2 = customerDetailDto.getBillingAddressAddress2();
            customerPaymentInfo.city = customerDetailDto.getBillingAddressCity();
            customerPaymentInfo.region = customerDetailDto.getBillingAddressRegion();
            customerPaymentInfo.zipCode = customerDetailDto.getBillingAddressZipCode();
            customerPaymentInfo.countryIso2Code = customerDetailDto.getBillingAddressCountryIso2Code();
            customerPaymentInfo.email = customerDetailDto.getEmail();
            return buildThreeDsRequest(customerPaymentInfo);
        }
    }

    public void startPayment(final FragmentActivity activity, String customerId, Currency currency, String clientDeviceLanguage, Long stationId, final SimpleApiCallback<String> callback) {
        // Passing null info makes the 3DS details come from the logged-in customer or the
        // registration form.
        startPaymentWithInfo(activity, customerId, currency, clientDeviceLanguage, null, stationId, callback);
    }
}
