/*
 * Client for a driver's charge transaction history and per-transaction statistics. initialize
 * creates the service proxy, and each fetch method builds a Call and passes it to enqueue with the
 * caller's callback. The two statistics methods take a cookie string from the caller and forward
 * it unchanged as the request's Cookie header, so the caller decides which session is attached.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphData;
import com.zalvadex.mobile.core.model.api.history.EnergyPricingStatisticsDto;
import com.zalvadex.mobile.core.model.api.query.StationChargeTransactionQueryInfo;
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class StationChargeTransactionsApi extends BaseApi {

    private StationChargeTransactionsApiService chargeTransactionsService;

    @Override
    public void initialize(String baseUrl, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(baseUrl, objectMapper, client);
        chargeTransactionsService = createService(StationChargeTransactionsApiService.class);
    }

    /**
     * queryInfo is sent as the JSON body, so any paging or filtering is whatever that object
     * carries.
     */
    public void fetchChargeTransactions(StationChargeTransactionQueryInfo queryInfo,
                                        ZalvadexCallback<ControllerResponse<List<StationChargeTransactionGridListViewDto>>> callback) {
        enqueue(chargeTransactionsService.findDriverChargeTransactionLogByView(queryInfo), callback);
    }

    /**
     * chargeTransactionId fills the URL path and must be non-null; a null cookie makes Retrofit
     * omit the Cookie header.
     */
    public void fetchEnergyStatistics(Long chargeTransactionId, String cookie,
                                      ZalvadexCallback<ControllerResponse<EnergyConsGraphData>> callback) {
        enqueue(chargeTransactionsService.findEnergyStatistics(chargeTransactionId, cookie), callback);
    }

    public void fetchPricingStatistics(Long chargeTransactionId, String cookie,
                                       ZalvadexCallback<ControllerResponse<EnergyPricingStatisticsDto>> callback) {
        enqueue(chargeTransactionsService.findPricingStatistics(chargeTransactionId, cookie), callback);
    }
}
