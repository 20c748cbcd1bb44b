/*
 * Retrofit declarations for charge transaction history. One POST takes a query object as its JSON
 * body, and two GET endpoints return energy and pricing statistics for a single transaction. Both
 * GETs put the transaction id into the path, send a fixed X-JSON-TYPES header, and take the Cookie
 * header value as an argument.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphData;
import com.zalvadex.mobile.core.model.api.history.EnergyPricingStatisticsDto;
import com.zalvadex.mobile.core.model.api.query.StationChargeTransactionQueryInfo;
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StationChargeTransactionsApiService {

    @RequestRetry
    @POST("secured/findDriverChargeTransactionLogByView")
    Call<ControllerResponse<List<StationChargeTransactionGridListViewDto>>> findDriverChargeTransactionLogByView(
            @Body StationChargeTransactionQueryInfo queryInfo
    );

    /**
     * The static X-JSON-TYPES: None header is attached to every call of this method, while the
     * Cookie value is supplied per call.
     */
    @RequestRetry
    @Headers("X-JSON-TYPES: None")
    @GET("secured/topologySite/transactions/{transactionId}/energy-statistics")
    Call<ControllerResponse<EnergyConsGraphData>> findEnergyStatistics(@Path("transactionId") Long chargeTransactionId,
                                                                       @Header("Cookie") String cookie);

    /**
     * Same shape as findEnergyStatistics but under the billing path, so transaction 7 maps to
     * "secured/billing/transactions/7/pricing-statistics".
     */
    @RequestRetry
    @Headers("X-JSON-TYPES: None")
    @GET("secured/billing/transactions/{transactionId}/pricing-statistics")
    Call<ControllerResponse<EnergyPricingStatisticsDto>> findPricingStatistics(@Path("transactionId") Long chargeTransactionId,
                                                                               @Header("Cookie") String cookie);
}
