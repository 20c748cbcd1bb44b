/*
 * Retrofit declarations for billing statements: the list of available monthly statements, one
 * statement by id, and the current month's statement. All three are POSTs without a body and carry
 * the RequestRetry marker.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingMonthlyStatementListDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionMonthlyStatementDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StatementsApiService {

    /**
     * The id goes into the URL path rather than a form field, so statement 42 is requested at
     * ".../findBillingCustomerTransactionMonthlyStatement/42".
     */
    @RequestRetry
    @POST("secured/findBillingCustomerTransactionMonthlyStatement/{billingTransactionMonthlyStatementId}")
    Call<ControllerResponse<BillingTransactionMonthlyStatementDto>> findBillingTransactionMonthlyStatement(
            @Path("billingTransactionMonthlyStatementId") Long id
    );

    @RequestRetry
    @POST("secured/findCurrentMonthBillingCustomerTransactionMonthlyStatement")
    Call<ControllerResponse<BillingTransactionMonthlyStatementDto>> findCurrentMonthBillingStatement();

    @RequestRetry
    @POST("secured/findAvailableBillingMonthlyStatementList")
    Call<ControllerResponse<List<BillingMonthlyStatementListDto>>> findAvailableBillingMonthlyStatementList();
}
