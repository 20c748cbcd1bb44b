/*
 * Wraps the wallet and billing endpoints of WalletsApiService in callback-style methods.
 * initialize has to run first: it configures BaseApi and creates the service proxy. Every method
 * uses that proxy to build a Call, which is then handed with the callback to enqueue.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.CustomerBillingAccountDataDto;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.OkHttpClient;

public class WalletsApi extends BaseApi {

    /**
     * Null until initialize runs, so request methods called earlier throw a NullPointerException.
     */
    private WalletsApiService walletsApi;

    @Override
    public void initialize(String baseUrl, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(baseUrl, objectMapper, client);
        walletsApi = createService(WalletsApiService.class);
    }

    public void getBillingAccountData(ZalvadexCallback<ControllerResponse<CustomerBillingAccountDataDto>> callback) {
        enqueue(walletsApi.findBillingAccountData(), callback);
    }

    public void getDetailWallet(ZalvadexCallback<ControllerResponse<WalletDto>> callback) {
        enqueue(walletsApi.findDetailWallet(), callback);
    }

    public void getMemberWallets(ZalvadexCallback<ControllerResponse<List<WalletDto>>> callback) {
        enqueue(walletsApi.findMemberWallets(), callback);
    }

    /**
     * The reply's data is a single BigDecimal rather than a wallet.
     */
    public void topUpWallet(BigDecimal topUp, ZalvadexCallback<ControllerResponse<BigDecimal>> callback) {
        enqueue(walletsApi.topUpWallet(topUp), callback);
    }

    /**
     * Member and detail wallets go to separate endpoints, and the WalletDto is sent as the request
     * body.
     */
    public void updateMemberWallet(WalletDto walletDto, ZalvadexCallback<ControllerResponse<WalletDto>> callback) {
        enqueue(walletsApi.updateMemberWallet(walletDto), callback);
    }

    public void updateDetailWallet(WalletDto walletDto, ZalvadexCallback<ControllerResponse<WalletDto>> callback) {
        enqueue(walletsApi.updateDetailWallet(walletDto), callback);
    }

}
