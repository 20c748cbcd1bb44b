/*
 * Retrofit declarations for the wallet endpoints, each a POST relative to the service's base URL
 * and wrapped in ControllerResponse. Only the two wallet lookups carry RequestRetry; the update
 * calls send a WalletDto body and the top-up sends one form field.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.CustomerBillingAccountDataDto;
import com.zalvadex.mobile.core.model.api.user.WalletDto;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WalletsApiService {

    @POST("secured/findCustomerBillingAccountData")
    Call<ControllerResponse<CustomerBillingAccountDataDto>> findBillingAccountData();

    @RequestRetry
    @POST("secured/findCustomerDetailWallet")
    Call<ControllerResponse<WalletDto>> findDetailWallet();

    @RequestRetry
    @POST("secured/findCustomerMembersWallets")
    Call<ControllerResponse<List<WalletDto>>> findMemberWallets();

    /**
     * The amount is sent as the form field amount, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("secured/topUpCustomerDetailWallet")
    Call<ControllerResponse<BigDecimal>> topUpWallet(@Field("amount") BigDecimal topUp);

    @POST("secured/updateCustomerDetailWallet")
    Call<ControllerResponse<WalletDto>> updateDetailWallet(@Body WalletDto wallet);

    @POST("secured/updateCustomerMemberWallet")
    Call<ControllerResponse<WalletDto>> updateMemberWallet(@Body WalletDto wallet);

}
