/*
 * Runs the Adyen drop-in payment step that approves a charge start at a station with a one-time
 * code. A caller first stores the card, station, user and code in static fields through
 * setPendingPayment. makePaymentsCall then completes the card from the drop-in data and calls
 * approveStartCharge synchronously. It maps the reply to a 3DS Action, to Finished (after starting
 * an anonymous session, or with a prefixed rejection message), or to an error. onCreate injects
 * the locators and publishes a callback in the static paymentCallback, so dispatchPaymentResult
 * can push later action JSON into the running service. onDestroy removes that callback only if it
 * still belongs to the same instance.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.adyen.checkout.redirect.RedirectComponent;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.widget.otp.OneTimeDialogs;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import com.zalvadex.mobile.core.model.api.enums.OperationStatus;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.ApproveStartChargeResponse;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;

import java.io.IOException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AdyenOtpDropInService extends AdyenDropInService {

    /**
     * Receives action JSON from outside the service; the instance created in onCreate hands it to
     * deliverActionResult.
     */
    public interface OnPaymentCallback {
        void onResult(String actionJson);
    }

    /**
     * Static, so one pending payment and one callback are shared by the whole process, and a later
     * setPendingPayment or onCreate replaces the earlier values.
     */
    static  OnPaymentCallback paymentCallback;
    static BillingCardDto billingCard;
    static Long userId;
    static Long stationId;
    static OneTimeDialogs oneTimeDialogs;

    static String otpCode;

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;
    @Inject AndroidDriverApplicationServiceLocator driverServiceLocator;

    /**
     * Kept so onDestroy can compare identity with the static slot instead of clearing a callback
     * that a newer instance installed.
     */
    private OnPaymentCallback ownCallback;


    /**
     * Does nothing when no service instance is alive, so results sent while paymentCallback is
     * null are dropped.
     */
    public static void dispatchPaymentResult(String actionJson) {
        if (paymentCallback != null) {
            paymentCallback.onResult(actionJson);
        }
    }

    private void deliverActionResult(String actionJson) {
        try {
            DropInServiceResult result;
            // Null or empty JSON ends the drop-in with an empty Finished result; anything else
            // must parse as an Action. A parse failure is only printed, and no result is sent in
            // that case.
            if (actionJson == null || actionJson.isEmpty()) {
                result = new DropInServiceResult.Finished("");
            } else {
                Action threeDSAction = Action.SERIALIZER.deserialize(new JSONObject(actionJson));
                result = new DropInServiceResult.Action(threeDSAction);
            }
            sendResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the drop-in reaches its payment step, because makePaymentsCall reads these
     * static values. They stay set until overwritten.
     */
    public static void setPendingPayment(BillingCardDto billingCard, Long stationId, Long userId, String otpCode) {
        AdyenOtpDropInService.billingCard = billingCard;
        AdyenOtpDropInService.stationId = stationId;
        AdyenOtpDropInService.otpCode = otpCode;
        AdyenOtpDropInService.userId = userId;
    }

    @NotNull
    @Override
    public DropInServiceResult makePaymentsCall(@NotNull JSONObject paymentComponentData) {

        // Only the card is checked here; a null stationId or otpCode is passed on to the API call
        // unchanged.
        if (billingCard == null) {
            return createErrorResult(ErrorType.UNEXPECTED_ERROR);
        }
        try {
            // populateBillingCard's return value replaces the static card, so the completed card,
            // with its return URL and device type, stays in shared state after this call.
            billingCard = AdyenGatewayService.populateBillingCard(billingCard, paymentComponentData.getJSONObject("paymentMethod").toString());
            billingCard.setReturnUrl(RedirectComponent.getReturnUrl(getApplicationContext()));
            billingCard.setCustomerDetailUserDeviceType(DeviceType.ANDROID);
        } catch (JSONException e) {
            e.printStackTrace();
            return createErrorResult(ErrorType.UNEXPECTED_ERROR);
        }

        Call<ControllerResponse<ApproveStartChargeResponse>> call = systemServiceLocator.getApiService().getSocketsApi().approveStartCharge(stationId, billingCard, otpCode);
        Response<ControllerResponse<ApproveStartChargeResponse>> response;
        try {
            response = call.execute();

        } catch (IOException e) {
            e.printStackTrace();
            return createErrorResult(ErrorType.UNEXPECTED_ERROR);
        }

        // Retrofit leaves body() null for non-successful responses, and that case is reported as
        // an unexpected error.
        if (response.body() == null) {
            return createErrorResult(ErrorType.UNEXPECTED_ERROR);
        }

        ApproveStartChargeResponse approveStartChargeResponse = response.body().getData();
        if (approveStartChargeResponse == null) {
            // With a body but no data, the controller's own error type is reported.
            return createErrorResult(response.body().getErrorType());
        }
        String anonymousCode = approveStartChargeResponse.getUuid();

        OperationResponse operationResponse = approveStartChargeResponse.getOperationResponse();

        // PENDING with non-empty 3DS data and Adyen active returns a challenge Action. PENDING
        // without these starts an anonymous session keyed by the response uuid. REJECTED ends with
        // a prefixed message. Any other status, or a missing operation response, becomes an error.
        if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.PENDING) {
            String threeDSActionData =response.body().getData().getThreeDSActionData();
            // If the payment method service does not report Adyen, any 3DS data is ignored and the
            // session starts directly.
            if (driverServiceLocator.getPaymentMethodService().isAdyen() && threeDSActionData != null && !threeDSActionData.isEmpty()) {
                try {
                    Action threeDSAction = Action.SERIALIZER.deserialize(new JSONObject(threeDSActionData));
                    return new DropInServiceResult.Action(threeDSAction);

                } catch (JSONException e) {
                    e.printStackTrace();
                    return createErrorResult(ErrorType.UNEXPECTED_ERROR);
                }

            } else {
                systemServiceLocator.getAnonymousSessionService().startAnonymousSession(anonymousCode, stationId, userId);
                return new DropInServiceResult.Finished("");
            }

        } else if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.REJECTED) {
            String message = getString(com.zalvadex.mobile.android.afcon.driver.R.string.socketPageView_rejected_START_CHARGE_REJECTED);
            // A rejection is returned as Finished rather than Error, so whatever reads the result
            // has to recognise the error prefix to tell it apart from success.
            return new DropInServiceResult.Finished(addErrorPrefix(message));
        } else {
            // The operation's own error type takes precedence; the controller body's error type is
            // the fallback.
            if (operationResponse != null && operationResponse.getErrorType() != null) {
                return createErrorResult(operationResponse.getErrorType());
            } else {
                return createErrorResult(response.body().getErrorType());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZalvadexApplication application = (ZalvadexApplication) getApplication();
        // Injection runs right after super.onCreate so the locator fields are set before
        // makePaymentsCall reads them.
        ZalvadexApplication.getAppComponent().injectAdyenOtpDropInService(this);
        ownCallback = actionJson -> deliverActionResult(actionJson);
        // The most recently created instance wins the static slot.
        paymentCallback = ownCallback;
    }

    @Override
    public void onDestroy() {
        // Identity check: an older instance being destroyed leaves a newer instance's callback in
        // place.
        if (paymentCallback == ownCallback) {
            paymentCallback = null;
        }
        super.onDestroy();
    }

    public static void setOneTimeDialogs(OneTimeDialogs oneTimeDialogs) {
        AdyenOtpDropInService.oneTimeDialogs = oneTimeDialogs;
    }
    @Override
    public void onPaymentSuccess() {

    }

}
