// Stand-in for Worldpay's WorldPayResponse (Worldpay Android library, served by no registry).
package com.worldpay;

public interface WorldPayResponse {
    void onSuccess(ResponseCard responseCard);

    void onError(WorldPayError worldPayError);

    void onResponseError(ResponseError responseError);
}
