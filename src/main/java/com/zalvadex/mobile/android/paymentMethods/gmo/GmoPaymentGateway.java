/*
 * Tokenizes a billing card: the card is serialized to JSON, encrypted with RSA using a Base64
 * X.509 public key, and posted through a Retrofit API together with the key hash and shop id. The
 * work runs in a one-shot AsyncTask that is created for each call. Its doInBackground returns a
 * three-way status string, and onPostExecute turns that status into a callback: null means
 * encryption failed or the HTTP response was unusable, an empty string means success with the
 * token kept in a task field, and any other value is an error name. Gateway result codes reach
 * those names in two steps, first as an index and then as a shared name.
 */
package com.zalvadex.mobile.android.paymentMethods.gmo;

import android.os.AsyncTask;
import android.util.Base64;

import com.zalvadex.mobile.android.paymentMethods.gmo.model.GmoRequest;
import com.zalvadex.mobile.android.paymentMethods.gmo.model.GmoResponse;
import com.zalvadex.mobile.core.client.jackson.JacksonConverterFactory;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GmoPaymentGateway {

    protected Retrofit retrofit;
    protected OkHttpClient httpClient;
    GmoApi api;
    String keyHash;
    String shopId;
    String publicKey;


    /**
     * Builds one Retrofit client per gateway, with url as the base URL; Retrofit rejects a base
     * URL whose path does not end in a slash. The shop id, key hash and public key are only stored
     * here and handed to every task.
     */
    public GmoPaymentGateway(String url, String shopId, String keyHash, String publicKey) {

        this.keyHash = keyHash;
        this.shopId = shopId;
        this.publicKey = publicKey;

        this.httpClient = new OkHttpClient.Builder().build();

        this.retrofit =
                new Retrofit.Builder()
                        .baseUrl(url)
                        .addConverterFactory(JacksonConverterFactory.createDefault())
                        .client(this.httpClient)
                        .build();


        api = retrofit.create(GmoApi.class);

    }

    /**
     * A new GmoTask is needed for each call because an AsyncTask instance can be executed only
     * once. The card is the task's single parameter, and the callback is held by the task until
     * onPostExecute runs.
     */
    public void tokenizeCard(final @NotNull InternalBillingCardDto card, @NotNull final AndroidGmoCallback callback) {

        GmoTask task = new GmoTask(api, keyHash, shopId, publicKey, callback);

        task.execute(card);
    }


    /**
     * Static nested, so the task keeps no reference to the gateway; it receives the gateway's
     * field values through its constructor instead.
     */
    private static class GmoTask extends AsyncTask<InternalBillingCardDto, Void, String> {

        /**
         * Set only when the first result code maps to success, and read afterwards by
         * onPostExecute; on every other path it stays null.
         */
        String token;
        GmoApi api;
        String keyHash;
        String shopId;
        String publicKey;

        AndroidGmoCallback callback;

        public GmoTask(GmoApi api, String keyHash, String shopId, String publicKey, AndroidGmoCallback callback) {
            this.api = api;
            this.keyHash = keyHash;
            this.shopId = shopId;
            this.publicKey = publicKey;
            this.callback = callback;
        }

        /**
         * Returns null when encryption fails or the response is unsuccessful or has no body.
         * Returns an empty string on success, "NETWORK_ERROR" when execute() throws IOException,
         * and otherwise an error name chosen from the first result code.
         */
        @Override
        protected String doInBackground(InternalBillingCardDto... cards) {

            String encryptedPayload;

            // Any exception here, such as a malformed public key or a JSON payload too long for
            // the RSA key with PKCS#1 padding, ends the task with null before any request is sent.
            try {
                encryptedPayload = encryptPayload(cards[0]);
            } catch (Exception e) {
                return null;
            }

            GmoRequest gmoRequest = new GmoRequest(encryptedPayload, keyHash, shopId);

            Call<GmoResponse> responseCall = api.requestToken(gmoRequest.encrypted, gmoRequest.keyHash, gmoRequest.shopId);

            try {
                // The blocking execute() is acceptable because this runs on the background thread;
                // transport failures surface as the IOException caught below.
                Response<GmoResponse> response = responseCall.execute();

                if (response != null && response.isSuccessful() && response.body() != null) {

                    GmoResponse gmoResponse = response.body();
                    int result = 0;
                    // Only the first entry of the result code array decides the outcome; any later
                    // codes are ignored.
                    String errorCode = gmoResponse.getResultCode()[0];

                    // The first stage maps each known code to an index from 0 to 30; an
                    // unrecognized code such as "999" becomes -1.
                    switch (errorCode) {
                        case "000": //success
                            result = 0;
                            break;
                        case "100": //Card Number
                            result = 1;
                            break;
                        case "101": //Card Number
                            result = 2;
                            break;
                        case "102": //Card Number
                            result = 3;
                            break;
                        case "150": //Card Number
                            result = 4;
                            break;
                        case "190": //Card Number
                            result = 5;
                            break;
                        case "191": //Card Number
                            result = 6;
                            break;
                        case "131": //Holder name
                            result = 7;
                            break;
                        case "132": //Holder name
                            result = 8;
                            break;
                        case "110": //expire date
                            result = 9;
                            break;
                        case "111": //expire date
                            result = 10;
                            break;
                        case "112": //expire date
                            result = 11;
                            break;
                        case "113": //expire date
                            result = 12;
                            break;
                        case "160": //reg card
                            result = 13;
                            break;
                        case "161": //reg card
                            result = 14;
                            break;
                        case "162": //reg card
                            result = 15;
                            break;
                        case "180": //reg card
                            result = 16;
                            break;
                        case "170": //reg card
                            result = 17;
                            break;
                        case "552": //reg card
                            result = 18;
                            break;
                        case "553": //reg card
                            result = 19;
                            break;
                        case "121": //CVV
                            result = 20;
                            break;
                        case "122": //CVV
                            result = 21;
                            break;
                        case "501": //Currency
                            result = 22;
                            break;
                        case "502": //Currency
                            result = 23;
                            break;
                        case "511": //Currency
                            result = 24;
                            break;
                        case "512": //Currency
                            result = 25;
                            break;
                        case "521": //Currency
                            result = 26;
                            break;
                        case "522": //Currency
                            result = 27;
                            break;
                        case "531": //Currency
                            result = 28;
                            break;
                        case "541": //Currency
                            result = 29;
                            break;
                        case "901": //processing network
                            result = 30;
                            break;
                        default:
                            result = -1;
                            break;
                    }

                    // The second stage groups indexes into error names. For example, code "101"
                    // gives index 2 and then INVALID_CREDIT_CARD_NUMBER, while -1 falls through to
                    // UNEXPECTED_ERROR. Index 0 stores the token and returns the empty success
                    // marker.
                    switch (result) {
                        case 0:
                            token = gmoResponse.getToken();
                            return "";
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            return "INVALID_CREDIT_CARD_NUMBER";
                        case 7:
                        case 8:
                            return "BILLING_GATEWAY_INVALID_NAME_ON_CARD";
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            return "BILLING_GATEWAY_INVALID_EXPIRATION_DATE";
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            return "BILLING_GATEWAY_INVALID_PAY_PAGE_REGISTRATION_ID";
                        case 20:
                        case 21:
                            return "INVALID_CVV_NUMBER";
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                            return "INVALID_CURRENCY";
                        case 30:
                            return "BILLING_GATEWAY_PROCESSING_NETWORK_UNAVAILABLE";
                        default:
                            return "UNEXPECTED_ERROR";

                    }


                } else {
                    // A non-2xx status or a missing body is reported exactly like an encryption
                    // failure.
                    return null;
                }

            } catch (IOException e) {
                // Connection and timeout failures from execute() get their own name, so they stay
                // distinguishable from codes the gateway rejected.
                return "NETWORK_ERROR";
            }
        }


        /**
         * Trims the ends and removes every plain space, so " 1234 5678 " becomes "12345678"; other
         * separators such as dashes are left in place.
         */
        String cleanCardNumber(final @NotNull InternalBillingCardDto card) {
            return card.getCardNumber().trim().replaceAll(" ", "");
        }

        /**
         * Appends the month, padded to two digits, to the year's integer value: expYear 7 with
         * expMonth 4 gives "704", and expMonth 11 gives "711". The year itself is never padded.
         */
        String formatExpiry(final @NotNull InternalBillingCardDto card) {
            return (card.getExpYear().intValue() + (card.getExpMonth().intValue() >= 10 ? "" : "0") + card.getExpMonth());
        }


        /**
         * Builds a flat JSON object from the card fields plus a fixed tokenNumber of "1", encrypts
         * it as a single RSA block with PKCS#1 v1.5 padding, and returns the ciphertext as Base64.
         * Key order in the JSON follows HashMap iteration and is not fixed.
         */
        public String encryptPayload(final @NotNull InternalBillingCardDto paymentMethod) throws Exception {

            Map<String, String> dataMap = new HashMap<>();

            dataMap.put("cardNo", cleanCardNumber(paymentMethod));
            dataMap.put("expire", formatExpiry(paymentMethod));
            dataMap.put("securityCode", paymentMethod.getCvv());
            dataMap.put("holderName", paymentMethod.getNameOnCard());
            dataMap.put("tokenNumber", "1");


            JSONObject object = new JSONObject(dataMap);

            String data = object.toString();

            // publicKey must be Base64 of an X.509-encoded RSA public key; decoding and key
            // generation errors propagate to doInBackground.
            byte[] publicBytes = Base64.decode(publicKey.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);

            byte[] cipherText = cipher.doFinal(data.getBytes());

            // Base64.DEFAULT inserts line breaks, so the returned string can contain newlines.
            return Base64.encodeToString(cipherText, Base64.DEFAULT);

        }

        /**
         * Runs on the main thread with the status from doInBackground and calls exactly one
         * callback method; onError receives the raw error name, not a localized label.
         */
        @Override
        protected void onPostExecute(String errorCode) {

            if (errorCode == null) {
                //encryption failed or unsuccessful response
                callback.onError(null);
            } else if (errorCode.isEmpty()) {
                //result ok
                callback.onResult(token);
                super.onPostExecute(errorCode);
            } else
            //result not ok, errorCode contains it
            {
                callback.onError(errorCode);
                super.onPostExecute(errorCode);
            }
        }
    }
}
