/*
 * Exposes three billing transaction calls. Each passes its arguments to one
 * BillingTransactionsApiService method and hands the Call to enqueue, whose callback runs on the
 * main thread. The public method names differ from the service method names, so follow the body,
 * not the name, when tracing an endpoint.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;
import com.zalvadex.mobile.core.model.api.query.BillingTransactionQueryInfo;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.OkHttpClient;

public class BillingTransactionsApi extends BaseApi {

    private BillingTransactionsApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(BillingTransactionsApiService.class);
    }

    /**
     * Sends queryInfo as the JSON request body through the Jackson converter, not as form fields.
     */
    public void findBillingTransactionsByQuery(BillingTransactionQueryInfo queryInfo, ZalvadexCallback<ControllerResponse<List<BillingTransactionCustomerGridListViewDto>>> callback) {
        enqueue(this.service.findBillingTransactionCustomers(queryInfo), callback);
    }

    /**
     * Both this and calculateCostSavings send the id as the form field billingTransactionId; only
     * this lookup is retried.
     */
    public void findLineItemsByTransactionId(Long billingTransactionId, ZalvadexCallback<ControllerResponse<List<BillingTransactionsLineItemDto>>> callback) {
        enqueue(this.service.findBillingTransactionsLineItems(billingTransactionId), callback);
    }

    public void calculateCostSavings(Long billingTransactionId, ZalvadexCallback<ControllerResponse<BigDecimal>> callback) {
        enqueue(this.service.calculateTransactionCostSavings(billingTransactionId), callback);
    }
}
