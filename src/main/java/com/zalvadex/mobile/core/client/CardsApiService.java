/*
 * Declares the Retrofit endpoints behind CardsApi, and every one is a POST under the secured path.
 * Most are form-encoded, so each Long, String or enum argument becomes one named field.
 * findCardsWithQueryInfo instead sends a CardQueryInfo object as the request body, and
 * hasActiveAutoChargeVehicleCards sends no parameters. Each method returns an unstarted Call that
 * must be enqueued or executed.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestTimeout;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;
import com.zalvadex.mobile.core.model.api.query.CardQueryInfo;
import com.zalvadex.mobile.core.model.api.user.CardDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CardsApiService {
    @POST("secured/reportCard")
    @FormUrlEncoded
    Call<ControllerResponse<CardDto>> reportCard(@Field("cardId") Long cardId, @Field("cardStatus") CardStatus cardStatus, @Field("comments") String comments);

    @POST("secured/reassignCard")
    @FormUrlEncoded
    Call<ControllerResponse<CardDto>> reassignCard(@Field("cardId") Long cardId, @Field("oldCustomerDetailId") Long oldCustomerDetailId, @Field("newCustomerDetailId") Long newCustomerDetailId);

    @POST("secured/activateCard")
    @FormUrlEncoded
    Call<ControllerResponse<CardDto>> activateCard(@Field("cardId") Long cardId, @Field("visibleNumber") String visibleNumber);

    @POST("secured/putMemberCardInSuspendStatus")
    @FormUrlEncoded
    Call<ControllerResponse<CardDto>> suspendCard(@Field("cardId") Long cardId, @Field("comment") String comment);

    @POST("secured/orderCard")
    @FormUrlEncoded
    @RequestTimeout(90000)
    Call<ControllerResponse<CardDto>> orderCard(@Field("billingCustomerContractId") Long billingCustomerContractId, @Field("customerDetailId") Long customerDetailId, @Field("formFactor") FormFactor formFactor);

    /**
     * The card id is posted to the deleteByVehicleId path under the field name cardId.
     */
    @POST("secured/deleteByVehicleId")
    @FormUrlEncoded
    Call<ControllerResponse<Object>> deleteCard(@Field("cardId") Long cardId);

    @POST("secured/findCustomerHasActiveAutoChargeVehicleCards")
    Call<ControllerResponse<Boolean>> hasActiveAutoChargeVehicleCards();

    /**
     * There is no FormUrlEncoded here: the query object is serialized by the Retrofit converter
     * into the request body.
     */
    @POST("secured/findCardsWithQueryInfo")
    Call<ControllerResponse<List<CardDto>>> findCardsWithQueryInfo(@Body CardQueryInfo cardQueryInfo);
}
