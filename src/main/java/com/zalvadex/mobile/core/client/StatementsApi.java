/*
 * Wraps the monthly billing statement endpoints. initialize builds the StatementsApiService proxy,
 * and each fetch method creates the matching Call and hands it to enqueue with the caller's
 * callback, so results arrive asynchronously. initialize must run before any fetch, because
 * statementsService is assigned nowhere else and stays null until then.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingMonthlyStatementListDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionMonthlyStatementDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class StatementsApi extends BaseApi {

    private StatementsApiService statementsService;

    @Override
    public void initialize(String baseUrl, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(baseUrl, objectMapper, client);
        // Created only after super.initialize has received the base URL, mapper and client.
        statementsService = createService(StatementsApiService.class);
    }

    public void fetchMonthlyStatements(ZalvadexCallback<ControllerResponse<List<BillingMonthlyStatementListDto>>> callback) {
        enqueue(statementsService.findAvailableBillingMonthlyStatementList(), callback);
    }

    /**
     * statementId fills a path segment of the request URL, so it must be non-null; Retrofit
     * rejects a null path value.
     */
    public void fetchTransactionStatement(Long statementId, ZalvadexCallback<ControllerResponse<BillingTransactionMonthlyStatementDto>> callback) {
        enqueue(statementsService.findBillingTransactionMonthlyStatement(statementId), callback);
    }

    public void fetchCurrentMonthStatement(ZalvadexCallback<ControllerResponse<BillingTransactionMonthlyStatementDto>> callback) {
        enqueue(statementsService.findCurrentMonthBillingStatement(), callback);
    }
}
