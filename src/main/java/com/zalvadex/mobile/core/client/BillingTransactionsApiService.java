/*
 * Declares the POST endpoints for billing transactions: one takes a JSON body, and two take the
 * transaction id as a form field. The two lookups carry RequestRetry; the cost savings call does
 * not.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;
import com.zalvadex.mobile.core.model.api.query.BillingTransactionQueryInfo;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BillingTransactionsApiService {

    @RequestRetry
    @POST("secured/findBillingTransactionCustomers")
    Call<ControllerResponse<List<BillingTransactionCustomerGridListViewDto>>> findBillingTransactionCustomers(@Body BillingTransactionQueryInfo queryInfo);

    @RequestRetry
    @FormUrlEncoded
    @POST("secured/findBillingTransactionsLineItems")
    Call<ControllerResponse<List<BillingTransactionsLineItemDto>>> findBillingTransactionsLineItems(@Field("billingTransactionId") Long billingTransactionId);

    /**
     * There is no retry mark, so createService stores no retry count for
     * /apiServer/secured/calculateTransactionCostSavings.
     */
    @FormUrlEncoded
    @POST("secured/calculateTransactionCostSavings")
    Call<ControllerResponse<BigDecimal>> calculateTransactionCostSavings(@Field("billingTransactionId") Long billingTransactionId);
}
