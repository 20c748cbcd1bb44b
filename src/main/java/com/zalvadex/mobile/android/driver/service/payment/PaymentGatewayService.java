/*
 * Turns card details into a payment token through the gateway that ConfigurationManager names, and
 * reports the token or an error text through two GatewayCallback instances. requestToken is the
 * entry point. It dispatches to one request method per gateway, and each method builds its gateway
 * client from clearing-house settings read fresh on every call, so changed settings apply to the
 * next request. Network gateways answer asynchronously, while the dummy gateways answer
 * synchronously. Several failure paths pass null to the error callback, so callers must accept a
 * null message.
 */
package com.zalvadex.mobile.android.driver.service.payment;

import android.content.Context;
import android.os.AsyncTask;

import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.paymentMethods.gmo.AndroidGmoCallback;
import com.zalvadex.mobile.android.paymentMethods.gmo.GmoPaymentGateway;
import com.zalvadex.mobile.android.paymentMethods.paymentsos.PayOsConfiguration;
import com.zalvadex.mobile.android.paymentMethods.paymentsos.PayOsService;
import com.zalvadex.mobile.android.paymentMethods.paymentsos.model.PayOsRequest;
import com.zalvadex.mobile.android.paymentMethods.paymentsos.model.PayOsResponse;
import com.zalvadex.mobile.android.paymentMethods.vantiv.VantivConfiguration;
import com.zalvadex.mobile.android.paymentMethods.vantiv.VantivService;
import com.zalvadex.mobile.android.paymentMethods.vantiv.model.VantivResponse;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.ExternalPaymentGatewayType;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.kushkipagos.android.Card;
import com.kushkipagos.android.Kushki;
import com.kushkipagos.android.KushkiEnvironment;
import com.kushkipagos.android.KushkiException;
import com.kushkipagos.android.Transaction;
import com.worldpay.ResponseCard;
import com.worldpay.ResponseError;
import com.worldpay.WorldPay;
import com.worldpay.WorldPayError;
import com.worldpay.WorldPayResponse;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentGatewayService {

    /**
     * Compared with the Kushki transaction code to report an invalid card; any other code falls
     * through to the message checks.
     */
    private static final String KUSHKI_INVALID_CARD_ERROR = "017";
    /**
     * A Kushki message containing this text is reported as a null error instead of the raw
     * message.
     */
    private static final String KUSHKI_UNKNOW_ERROR = "timeout";

    /**
     * Holds the application context weakly, so get() may return null; requestGmo and
     * requestWorldPay check for that before using it.
     */
    private WeakReference<Context> contextWeakReference;
    private ConfigurationManager configurationManager;

    public PaymentGatewayService(Context context, ConfigurationManager configurationManager) {
        // The context must be non-null, and only its application context is kept, so a passed
        // Activity is not referenced.
        this.contextWeakReference = new WeakReference<>(context.getApplicationContext());
        this.configurationManager = configurationManager;
    }

    /**
     * Reads four clearing-house settings, builds a GMO gateway from them and hands it the card; on
     * success the token is passed on unchanged.
     */
    private void requestGmo(InternalBillingCardDto internalBillingCardDto, final GatewayCallback successCallback,
                            final GatewayCallback errorCallback) {
        String apiUrl = configurationManager.getClearingHouseUrl();
        String apiVersion = configurationManager.getClearingHouseProgramKey();
        String originUrl = configurationManager.getClearingHousePaypageId();
        String key = configurationManager.getClearingHouseAppOriginKey();

        GmoPaymentGateway gmoGmoPaymentGateway = new GmoPaymentGateway(apiUrl, apiVersion, originUrl, key);
        gmoGmoPaymentGateway.tokenizeCard(internalBillingCardDto, new AndroidGmoCallback(contextWeakReference.get()) {
            @Override
            public void onResult(String token) {
                successCallback.call(token);
            }

            @Override
            public void onError(String errorKey) {
                // An error key becomes a localized label only while the context is alive and the
                // key is non-empty; otherwise the raw key, possibly null or empty, goes to the
                // error callback. The key must name an ErrorType constant, because valueOf throws
                // IllegalArgumentException for any other text.
                if (contextWeakReference.get() != null && errorKey != null && !errorKey.isEmpty()) {
                    ErrorType result = ErrorType.valueOf(errorKey);
                    errorKey = EnumUtil.getEnumLabel(contextWeakReference.get(), result);
                }

                errorCallback.call(errorKey);
            }
        });
    }

    /**
     * Builds a Kushki client for the card's currency ISO code, in the testing environment when the
     * sandbox flag is set, and runs the subscription-token request through KushkiAsyncRequest.
     */
    private void requestKushki(InternalBillingCardDto internalBillingCardDto, final GatewayCallback successCallback, final GatewayCallback errorCallback) {
        Boolean isTestMode = configurationManager.getClearingHouseIsSandbox();

        Kushki kushki = new Kushki(configurationManager.getClearingHouseMerchantId(),
                internalBillingCardDto.getCurrency().getIsoCode(),
                isTestMode ? KushkiEnvironment.TESTING : KushkiEnvironment.PRODUCTION,
                false);

        // Month and year go to Kushki as plain toString values, so month 3 is sent as "3". Year
        // 2027 becomes "27" below, while a year already given as 27 is kept.
        String yearString = internalBillingCardDto.getExpYear().toString();

        // Keep only the last two digits of a four-digit year
        if (yearString.length() > 2) {
            yearString = yearString.substring(2);
        }

        Card card = new Card(internalBillingCardDto.getNameOnCard(),
                internalBillingCardDto.getCardNumber(),
                internalBillingCardDto.getCvv(),
                internalBillingCardDto.getExpMonth().toString(),
                yearString);

        // An AsyncTask instance can be executed only once, so a new one is created for each
        // request.
        KushkiAsyncRequest kushkiAsyncRequest = new KushkiAsyncRequest(kushki, card, successCallback, errorCallback);
        kushkiAsyncRequest.execute();
    }

    /**
     * Submits the card to PaymentsOS with a configuration built from clearing-house settings.
     * Success is reported only when the HTTP call succeeds, the body is present and the body
     * itself reports success.
     */
    private void requestPayOs(InternalBillingCardDto internalBillingCardDto, final GatewayCallback successCallback,
                              final GatewayCallback errorCallback) {
        PayOsConfiguration configuration = new PayOsConfiguration(configurationManager.getClearingHouseApiKey(),
                configurationManager.getClearingHouseUrl(),
                configurationManager.getClearingHouseDeveloperId(),
                ObjUtil.isTrue(configurationManager.getClearingHouseIsSandbox()),
                configurationManager.getClearingHouseApiVersion(),
                configurationManager.getClearingHouseClientTimeout());
        // The pattern "00" pads to at least two digits without truncating: month 3 and year 27
        // give "03/27", while year 2027 gives "03/2027".
        DecimalFormat decimalFormat = new DecimalFormat("00");

        PayOsRequest payOsRequest = new PayOsRequest(decimalFormat.format(internalBillingCardDto.getExpMonth()) + "/" +
                decimalFormat.format(internalBillingCardDto.getExpYear()),
                internalBillingCardDto.getCardNumber(),
                internalBillingCardDto.getNameOnCard(),
                internalBillingCardDto.getCvv());

        PayOsService payOsService = new PayOsService(configuration);
        payOsService.submit(payOsRequest, new Callback<PayOsResponse>() {
            @Override
            public void onResponse(Call<PayOsResponse> call, Response<PayOsResponse> response) {
                if (response.isSuccessful()) {
                    PayOsResponse payOsResponse = response.body();
                    if (payOsResponse != null) {
                        if (payOsResponse.isSuccess()) {
                            // Token and encrypted CVV are passed on together, separated by a pipe
                            successCallback.call(payOsResponse.getToken() + "|" + payOsResponse.getEncryptedCvv());
                        } else {
                            // A rejection by the gateway passes its description text; error
                            // statuses, empty bodies and transport failures below all pass null.
                            errorCallback.call(payOsResponse.getDescription());
                        }
                    } else {
                        errorCallback.call(null);
                    }
                } else {
                    errorCallback.call(null);
                }
            }

            @Override
            public void onFailure(Call<PayOsResponse> call, Throwable t) {
                errorCallback.call(null);
            }
        });
    }

    /**
     * Only the card number and CVV are taken from the card here, not the expiry or holder name.
     * Success needs a successful HTTP status, a body and a successful body, the same as the
     * PaymentsOS path.
     */
    private void requestVantiv(InternalBillingCardDto internalBillingCardDto, final GatewayCallback successCallback, final GatewayCallback errorCallback) {
        VantivConfiguration configuration = new VantivConfiguration(configurationManager.getClearingHouseJsUrl(),
                configurationManager.getClearingHousePaypageId(),
                configurationManager.getClearingHouseReportGroup(),
                configurationManager.getClearingHouseMerchantId(),
                configurationManager.getClearingHouseClientTimeout());
        configuration.setCardDetails(internalBillingCardDto.getCardNumber(), internalBillingCardDto.getCvv());

        VantivService service = new VantivService(configuration);
        service.submit(new Callback<VantivResponse>() {
            @Override
            public void onResponse(Call<VantivResponse> call, Response<VantivResponse> response) {
                if (response.isSuccessful()) {
                    VantivResponse vantivResponse = response.body();
                    if (vantivResponse != null) {
                        if (vantivResponse.isSuccess()) {
                            successCallback.call(vantivResponse.getToken());
                        } else {
                            errorCallback.call(vantivResponse.message);
                        }
                    } else {
                        errorCallback.call(null);
                    }
                } else {
                    errorCallback.call(null);
                }
            }

            @Override
            public void onFailure(Call<VantivResponse> call, Throwable t) {
                errorCallback.call(null);
            }
        });
    }

    /**
     * True for a null gateway and for any gateway not listed here. Of the gateways requestToken
     * handles, that leaves VANTIV, DUMMY and ZALVADEX.
     */
    public boolean isEditable() {
        return !isWorldPay() &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.PAYMENTS_OS &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.KUSHKI &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.PELECARD &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.ELAVON &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.BRAIN_TREE &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.ADYEN &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.STRIPE &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.MONERIS &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.EVERY_PAY &&
                configurationManager.getInternalBillingPaymentGateway() != ExternalPaymentGatewayType.GMO;
    }

    /**
     * For a gateway type not listed in these cases, neither callback is called. Network branches
     * return after starting their request and call back later, while DUMMY and ZALVADEX call back
     * before this method returns.
     */
    public void requestToken(InternalBillingCardDto internalBillingCardDto, final GatewayCallback successCallback,
                             final GatewayCallback errorCallback) {
        switch (configurationManager.getInternalBillingPaymentGateway()) {
            case VANTIV:
                requestVantiv(internalBillingCardDto, successCallback, errorCallback);
                break;

            case PAYMENTS_OS:
                requestPayOs(internalBillingCardDto, successCallback, errorCallback);
                break;

            case WORLD_PAY:
                requestWorldPay(internalBillingCardDto, successCallback, errorCallback);
                break;

            case KUSHKI:
                requestKushki(internalBillingCardDto, successCallback, errorCallback);
                break;

            case GMO:
                requestGmo(internalBillingCardDto, successCallback, errorCallback);
                break;

            case DUMMY:
            case ZALVADEX:
                requestDummy(successCallback);
                break;
        }
    }

    /**
     * Reached through requestToken for WORLD_PAY. If the context has been released, it returns
     * without calling either callback.
     */
    public void requestWorldPay(InternalBillingCardDto internalBillingCardDto, final GatewayCallback successCallback,
                                final GatewayCallback errorCallback) {
        if (contextWeakReference.get() == null) {
            return;
        }

        String apiKey = configurationManager.getClearingHouseProgramKey();
        // WorldPay is a shared singleton, so the client key and reusable flag set here apply to
        // every other user of the instance.
        WorldPay worldPay = WorldPay.getInstance();
        worldPay.setClientKey(apiKey);
        worldPay.setReusable(true);

        // Sets a static, process-wide validation setting on the WorldPay Card class before the
        // card is built.
        com.worldpay.Card.setValidationType(200);

        com.worldpay.Card card = new com.worldpay.Card();
        card.setHolderName(internalBillingCardDto.getNameOnCard());
        card.setCardNumber(internalBillingCardDto.getCardNumber());
        card.setCvc(internalBillingCardDto.getCvv());
        card.setExpiryMonth(internalBillingCardDto.getExpMonth().toString());
        card.setExpiryYear(internalBillingCardDto.getExpYear().toString());
        card.validate();

        // WorldPay reports failure through two routes, a client-side WorldPayError and a
        // ResponseError from the service; each passes its message to the error callback.
        worldPay.createTokenAsync(contextWeakReference.get(), card, new WorldPayResponse() {
            @Override
            public void onSuccess(ResponseCard responseCard) {
                successCallback.call(responseCard.getToken());
            }

            @Override
            public void onError(WorldPayError worldPayError) {
                errorCallback.call(worldPayError.getMessage());
            }

            @Override
            public void onResponseError(ResponseError responseError) {
                errorCallback.call(responseError.getMessage());
            }
        }).execute();
    }

    /**
     * Produces a random UUID string of 36 hex digits and hyphens as the token without contacting
     * any service; success is called every time and the error callback never is.
     */
    private void requestDummy(final GatewayCallback successCallback) {
        UUID uuid = UUID.randomUUID();
        successCallback.call(uuid.toString());
    }

    public boolean isWorldPay() {
        return configurationManager.getInternalBillingPaymentGateway() == ExternalPaymentGatewayType.WORLD_PAY;
    }

    /**
     * A static nested class keeps no reference to the service. doInBackground runs the Kushki call
     * on a worker thread, and onPostExecute delivers the outcome on the main thread, with result
     * carrying the token or the error text between the two.
     */
    private static class KushkiAsyncRequest extends AsyncTask<Void, Void, Boolean> {
        String result;
        Kushki kushki;
        Card card;
        GatewayCallback successCallback;
        GatewayCallback errorCallback;

        public KushkiAsyncRequest(Kushki kushki, Card card, GatewayCallback successCallback, GatewayCallback errorCallback) {
            this.kushki = kushki;
            this.card = card;
            this.successCallback = successCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        protected Boolean doInBackground(Void... aVoid) {
            try {
                Transaction transaction = kushki.requestSubscriptionToken(card);

                // Success needs both the success flag and a non-empty token; a successful
                // transaction with no token is classified by the error branches below.
                if (transaction.isSuccessful() && ObjUtil.hasText(transaction.getToken())) {
                    result = transaction.getToken();
                    return true;
                } else if (transaction.getCode().equals(KUSHKI_INVALID_CARD_ERROR)) {
                    // Reported as the ErrorType constant name rather than a localized label,
                    // unlike the GMO path, so the caller receives the text INVALID_CARD.
                    result = ErrorType.INVALID_CARD.name();
                } else if (transaction.getMessage().contains(KUSHKI_UNKNOW_ERROR)) {
                    result = null;
                } else {
                    result = transaction.getMessage();
                }
            } catch (KushkiException exception) {
                // A KushkiException becomes its localized message and is reported as an error, not
                // rethrown.
                result = exception.getLocalizedMessage();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // doInBackground returns only the literals true or false, so unboxing success here
            // cannot meet null.
            if (success) {
                successCallback.call(result);
            } else {
                errorCallback.call(result);
            }
        }
    }

    /**
     * One callback type serves both outcomes: success receives a token, and error receives a
     * message that may be null.
     */
    public interface GatewayCallback {
        void call(String result);
    }
}
