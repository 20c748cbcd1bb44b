/*
 * Deprecated Retrofit interface for card management, 3-D Secure redirects and clearing-house
 * payment-method lookups. Card calls go to secured/ paths and lookups to clearingHouse/ paths. All
 * four 3-D Secure methods post to the single public/handle3dsRedirect endpoint and are told apart
 * only by the form fields they send.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingPending3dsDataDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Deprecated
public interface PaymentMethodsApiService {

    /**
     * Sends the whole card DTO as the body rather than as form fields, so it carries no
     * FormUrlEncoded.
     */
    @POST("secured/updateBillingCard")
    Call<ControllerResponse<BillingCardDto>> updateBillingCard(@Body final BillingCardDto billingCard);

    /**
     * Takes no arguments and posts an empty body. It is the only method in this interface marked
     * RequestRetry.
     */
    @RequestRetry
    @POST("secured/findBillingCards")
    Call<ControllerResponse<java.util.List<BillingCardDto>>> findBillingCards();

    /**
     * Sends the fingerprint under the key threeds2.fingerprint with paymentData alongside it. The
     * challenge-result method sends the same paymentData key, paired with threeds2.challengeResult
     * instead.
     */
    @FormUrlEncoded
    @POST("public/handle3dsRedirect")
    Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsFingerprint(@Field("threeds2.fingerprint") final String threeDsfingerprint, @Field("paymentData") final String paymentData);

    /**
     * The country travels under the key countryIso2Code. Like the other three clearing-house
     * lookups, the response is typed as a plain String, not a ControllerResponse.
     */
    @FormUrlEncoded
    @POST("clearingHouse/BRAIN_TREE/paymentMethods")
    Call<String> brainTreePaymentMethods(@Field("entityType") final String entityType, @Field("currency") final Currency currency, @Field("countryIso2Code") final String country, @Field("stationOwnerId") final Long stationOwnerId);

    @FormUrlEncoded
    @POST("public/handle3dsRedirect")
    Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsChallengeResult(@Field("threeds2.challengeResult") final String threeDsChallengeResult, @Field("paymentData") final String paymentData);

    @FormUrlEncoded
    @POST("public/handle3dsRedirect")
    Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsPaRes(@Field("MD") final String md, @Field("PaRes") final String paRes);

    @FormUrlEncoded
    @POST("secured/setBillingCardAsDefault")
    Call<ControllerResponse<Boolean>> setBillingCardAsDefault(@Field("billingCardId") final Long billingCardId);

    @FormUrlEncoded
    @POST("secured/deleteBillingCard")
    Call<ControllerResponse<Boolean>> deleteBillingCard(@Field("billingCardId") final Long billingCardId);

    /**
     * Sends only threeDSResult, with no paymentData, to the shared redirect endpoint.
     */
    @FormUrlEncoded
    @POST("public/handle3dsRedirect")
    Call<ControllerResponse<BillingPending3dsDataDto>> handle3dsResult(@Field("threeDSResult") final String threeDsResult);

    @FormUrlEncoded
    @POST("clearingHouse/ADYEN/paymentMethods")
    Call<String> adyenPaymentMethods(@Field("entityType") final String entityType, @Field("currency") final Currency currency, @Field("countryIso2Code") final String country, @Field("stationOwnerId") final Long stationOwnerId);

    @FormUrlEncoded
    @POST("clearingHouse/MONERIS/paymentMethods")
    Call<String> monerisPaymentMethods(@Field("entityType") final String entityType, @Field("currency") final Currency currency, @Field("countryIso2Code") final String country, @Field("stationOwnerId") final Long stationOwnerId);

    @FormUrlEncoded
    @POST("clearingHouse/STRIPE/paymentMethods")
    Call<String> stripePaymentMethods(@Field("entityType") final String entityType, @Field("currency") final Currency currency, @Field("countryIso2Code") final String country, @Field("stationOwnerId") final Long stationOwnerId);
}
