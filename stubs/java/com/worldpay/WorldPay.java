// Stand-in for Worldpay's client (Worldpay Android library, served by no registry). Worldpay is a
// payment service; this stand-in reaches none and declines every card: the token request answers
// onResponseError, or onError for a card that fails validation.
package com.worldpay;

import android.content.Context;
import android.os.AsyncTask;

public class WorldPay {
    private static final WorldPay INSTANCE = new WorldPay();

    private String clientKey;
    private boolean reusable;

    public static WorldPay getInstance() {
        return INSTANCE;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setReusable(boolean reusable) {
        this.reusable = reusable;
    }

    public AsyncTask<Void, Void, Void> createTokenAsync(Context context, Card card, WorldPayResponse response) {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (!card.validate()) {
                    response.onError(new WorldPayError("Card details are not valid"));
                } else {
                    response.onResponseError(new ResponseError("Card declined"));
                }
            }
        };
    }
}
