package com.zalvadex.mobile.android.paymentMethods.paymentsos;

import com.zalvadex.mobile.android.paymentMethods.paymentsos.model.PayOsRequest;
import com.zalvadex.mobile.android.paymentMethods.paymentsos.model.PayOsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * PaymentsOS token endpoint, relative to the configured base URL. PayOsService adds the headers.
 */
interface PayOsApi {

    @POST("tokens")
    Call<PayOsResponse> createToken(@Body PayOsRequest request);
}
