package com.zalvadex.mobile.android.paymentMethods.vantiv;

import com.zalvadex.mobile.android.paymentMethods.vantiv.model.VantivResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Vantiv pay page token request, relative to the configured base URL. The parameters follow
 * VantivRequest's order.
 */
interface VantivApi {

    @FormUrlEncoded
    @POST("paypage")
    Call<VantivResponse> requestToken(@Field("paypageId") String paypageId, @Field("reportGroup") String reportGroup,
                                      @Field("orderId") String orderId, @Field("id") String id,
                                      @Field("accountNumber") String accountNumber, @Field("cvv2") String cvv2);
}
