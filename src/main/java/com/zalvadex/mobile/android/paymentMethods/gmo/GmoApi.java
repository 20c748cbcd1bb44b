package com.zalvadex.mobile.android.paymentMethods.gmo;

import com.zalvadex.mobile.android.paymentMethods.gmo.model.GmoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * GMO token endpoint, relative to the clearing house URL given to GmoPaymentGateway.
 */
interface GmoApi {

    @FormUrlEncoded
    @POST("getToken")
    Call<GmoResponse> requestToken(@Field("encrypted") String encrypted, @Field("keyHash") String keyHash,
                                   @Field("shopId") String shopId);
}
