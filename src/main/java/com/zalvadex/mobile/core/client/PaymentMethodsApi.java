/*
 * Deprecated wrapper for billing-card and payment-method requests built on
 * PaymentMethodsApiService. After initialize creates the service, card actions and clearing-house
 * lookups are built and handed, with the caller's callback, to the inherited enqueue. The 3-D
 * Secure handlers and buildUpdateBillingCardCall only build a Retrofit Call and return it, leaving
 * the caller to execute or enqueue it. The service field is set only in initialize, so that call
 * must come first.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingPending3dsDataDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

import retrofit2.Call;

@Deprecated
public class PaymentMethodsApi extends BaseApi {

    /**
     * Assigned only in initialize, and null before that.
     */
    private PaymentMethodsApiService paymentMethodsService;

    @Override
    public void initialize(String host, ObjectMapper objectMapper, OkHttpClient okHttpClient) {
        super.initialize(host, objectMapper, okHttpClient);

        paymentMethodsService = createService(PaymentMethodsApiService.class);
    }

    public void deleteCard(final Long billingCardId, final ZalvadexCallback<ControllerResponse<Boolean>> result) {
        enqueue(paymentMethodsService.deleteBillingCard(billingCardId), result);
    }

    public void findCards(final ZalvadexCallback<ControllerResponse<java.util.List<BillingCardDto>>> result) {
        enqueue(paymentMethodsService.findBillingCards(), result);
    }

    /**
     * The four fetch methods differ only in the clearing-house segment of the request path. The
     * response reaches the callback typed as a String rather than a ControllerResponse.
     */
    public void fetchAdyenPaymentMethods(final String entityType, final Currency currency, final String country, final Long stationOwnerId, final ZalvadexCallback<String> result) {
        enqueue(paymentMethodsService.adyenPaymentMethods(entityType, currency, country, stationOwnerId), result);
    }

    public void fetchBrainTreePaymentMethods(final String entityType, final Currency currency, final String country, final Long stationOwnerId, final ZalvadexCallback<String> result) {
        enqueue(paymentMethodsService.brainTreePaymentMethods(entityType, currency, country, stationOwnerId), result);
    }

    public void fetchMonerisPaymentMethods(final String entityType, final Currency currency, final String country, final Long stationOwnerId, final ZalvadexCallback<String> result) {
        enqueue(paymentMethodsService.monerisPaymentMethods(entityType, currency, country, stationOwnerId), result);
    }

    public void fetchStripePaymentMethods(final String entityType, final Currency currency, final String country, final Long stationOwnerId, final ZalvadexCallback<String> result) {
        enqueue(paymentMethodsService.stripePaymentMethods(entityType, currency, country, stationOwnerId), result);
    }

    /**
     * Returns the unstarted Call, so nothing is sent until the caller executes or enqueues it. A
     * Retrofit Call can run only once, so a second attempt needs clone() or a fresh call from this
     * method.
     */
    public Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsChallengeResult(final String challengeResult, final String paymentData) {
        return paymentMethodsService.handle3dsChallengeResult(challengeResult, paymentData);
    }

    public Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsFingerprint(final String fingerprint, final String paymentData) {
        return paymentMethodsService.handle3dsFingerprint(fingerprint, paymentData);
    }

    /**
     * Sends md and paRes as the form fields MD and PaRes, to the same redirect endpoint the other
     * 3-D Secure handlers use.
     */
    public Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsPaRes(final String md, final String paRes) {
        return paymentMethodsService.handle3dsPaRes(md, paRes);
    }

    public Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsResult(final String threeDSResult) {
        return paymentMethodsService.handle3dsResult(threeDSResult);
    }

    public void setDefaultCard(final Long billingCardId, final ZalvadexCallback<ControllerResponse<Boolean>> result) {
        enqueue(paymentMethodsService.setBillingCardAsDefault(billingCardId), result);
    }

    /**
     * Builds the same request as updateBillingCard but returns it unsent, so the caller decides
     * when and how it runs. Each call to this method creates a new Call.
     */
    public Call<ControllerResponse<BillingCardDto>> buildUpdateBillingCardCall(final BillingCardDto billingCard) {
        return paymentMethodsService.updateBillingCard(billingCard);
    }

    public void updateBillingCard(final BillingCardDto billingCard, final ZalvadexCallback<ControllerResponse<BillingCardDto>> result) {
        enqueue(paymentMethodsService.updateBillingCard(billingCard), result);
    }
}
