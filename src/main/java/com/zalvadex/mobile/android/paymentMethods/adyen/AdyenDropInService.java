/*
 * An Adyen drop-in service that completes 3-D Secure card steps against the app's own payment API.
 * makeDetailsCall picks one backend call from the keys in the drop-in's details object and runs it
 * synchronously. It then turns the HTTP and controller responses into a drop-in result: another
 * action to perform, a finished payload, or an error whose text is the ErrorType's label.
 * Subclasses supply onPaymentSuccess, and a static listener shared by all instances also hears
 * each success. onCreate must run first because it injects the locator the API calls use.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.dropin.service.DropInService;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingPending3dsDataDto;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class AdyenDropInService extends DropInService {

    public interface Adyen3dsSuccessListener {
        void on3dsSuccess();
    }
    /**
     * Static, so one listener serves every instance and stays until it is replaced. Setting null
     * switches the notification off.
     */
    static Adyen3dsSuccessListener successListener;
    public static void setSuccessListener(Adyen3dsSuccessListener listener) {
        successListener = listener;
    }

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;
    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @NotNull
    @Override
    public DropInServiceResult makeDetailsCall(@NotNull JSONObject paymentComponentData) {
        try {
            // getJSONObject throws JSONException when "details" is absent. The catch then logs it
            // and the method returns the unexpected-error result.
            JSONObject details = paymentComponentData.getJSONObject("details");

            Response<ControllerResponse<BillingPending3dsDataDto>> paymentResponse = null;
            // The branches are tried in this order and only the first match runs. For example,
            // details holding MD, PaRes and threeDSResult go to handle3dsPaRes. If no branch
            // matches, paymentResponse stays null and the method falls through to the
            // unexpected-error result.
            if (details.has("MD") && details.has("PaRes")) {
                // execute() runs the request on the calling thread, and a network failure surfaces
                // as the IOException caught below.
                paymentResponse = systemServiceLocator.getApiService().getPaymentMethodsApi().handle3dsPaRes(
                        details.getString("MD"), details.getString("PaRes")).execute();
            } else if (details.has("threeds2.fingerprint") && paymentComponentData.has("paymentData")) {
                paymentResponse = systemServiceLocator.getApiService().getPaymentMethodsApi().handle3dsFingerprint(
                        details.getString("threeds2.fingerprint"),
                        paymentComponentData.getString("paymentData")).execute();
            } else if (details.has("threeds2.challengeResult") && paymentComponentData.has("paymentData")) {
                paymentResponse = systemServiceLocator.getApiService().getPaymentMethodsApi().handle3dsChallengeResult(
                        details.getString("threeds2.challengeResult"),
                        paymentComponentData.getString("paymentData")).execute();
            } else if (details.has("threeDSResult")) {
                paymentResponse = systemServiceLocator.getApiService().getPaymentMethodsApi().handle3dsResult(
                        details.getString("threeDSResult")).execute();
            }

            if (paymentResponse != null) {
                // Each check returns null when the response passes, so any non-null value is the
                // error result to return unchanged.
                DropInServiceResult paymentCheckResult = checkPaymentResponse(paymentResponse);
                if (paymentCheckResult != null) {
                    return paymentCheckResult;
                }
                ControllerResponse<BillingPending3dsDataDto> paymentControllerResponse = paymentResponse.body();
                DropInServiceResult controllerCheckResult = checkControllerResponse(paymentControllerResponse);
                if (controllerCheckResult != null) {
                    return controllerCheckResult;
                }
                // A successful controller response with no data is still reported as an unexpected
                // error.
                if (paymentControllerResponse.getData() == null) {
                    return createErrorResult(ErrorType.UNEXPECTED_ERROR);
                }
                BillingCardDto billingCardDto = paymentControllerResponse.getData().getBillingCardDto();
                // Non-null action data means the backend asks for another 3-D Secure step. It is
                // parsed into an Adyen Action and returned for the drop-in to perform, and no
                // success is reported.
                if (billingCardDto != null && billingCardDto.getThreeDSActionData() != null) {
                    Action action = Action.SERIALIZER.deserialize(new JSONObject(billingCardDto.getThreeDSActionData()));
                    return new DropInServiceResult.Action(action);
                } else {

                    // The static listener runs before onPaymentSuccess, and both run before the
                    // finished result is returned.
                    if (successListener!=null)
                        successListener.on3dsSuccess();

                    onPaymentSuccess();


                    // The finished payload is chosen in order: the whole data object as JSON when
                    // a card is present, otherwise the payment identification, otherwise an empty
                    // string.
                    if (billingCardDto != null) {
                        return new DropInServiceResult.Finished(new Gson().toJson(paymentControllerResponse.getData()));
                    } else if (paymentControllerResponse.getData().getPaymentIdentification() != null) {
                        return new DropInServiceResult.Finished(paymentControllerResponse.getData().getPaymentIdentification());
                    } else {
                        return new DropInServiceResult.Finished("");
                    }
                }
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return createErrorResult(ErrorType.UNEXPECTED_ERROR);
    }

    @Override
    public DropInServiceResult makePaymentsCall(JSONObject paymentComponentData) {
        // Delegates unchanged to the Adyen base class; only the details step is handled in this
        // class.
        return super.makePaymentsCall(paymentComponentData);
    }

    /**
     * Runs on every finished 3-D Secure result, after the static listener.
     */
    public abstract void onPaymentSuccess();

    @Override
    public void onCreate() {
        super.onCreate();
        ZalvadexApplication application = (ZalvadexApplication) getApplication();

        // Fills systemServiceLocator and applicationServiceLocator through the app component.
        // makeDetailsCall dereferences systemServiceLocator, so it depends on this running first.
        ZalvadexApplication.getAppComponent().injectAdyenDropInService(AdyenDropInService.this);
    }

    /**
     * Returns an error for a non-2xx status or an empty body, and null to mean the body may be
     * read. The raw Response type lets any payload type pass through.
     */
    public DropInServiceResult checkPaymentResponse(Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            return createErrorResult(ErrorType.UNEXPECTED_ERROR);
        } else {
            return null;
        }
    }

    public DropInServiceResult checkControllerResponse(ControllerResponse controllerResponse) {
        // Uses the controller's own error type. createErrorResult maps a null type to
        // UNEXPECTED_ERROR.
        if (!controllerResponse.isSuccess()) {
            return createErrorResult(controllerResponse.getErrorType());
        } else {
            return null;
        }
    }

    DropInServiceResult createErrorResult(ErrorType type) {
        if (type == null) {
            type = ErrorType.UNEXPECTED_ERROR;
        }
        // The label comes from the application context's resources, so the shown text follows the
        // app's localisation.
        return new DropInServiceResult.Error(EnumUtil.getEnumLabel(getApplicationContext(), type), null, true);
    }

    /**
     * replace removes every occurrence. For example, "ZalvadexError:Card declined" becomes "Card
     * declined".
     */
    public static String stripErrorPrefix(String errorMessage) {
        return errorMessage.replace("ZalvadexError:", "");
    }

    /**
     * Uses contains rather than startsWith, so the prefix is found anywhere in the message.
     */
    public static boolean hasErrorPrefix(String errorMessage) {
        return errorMessage.contains("ZalvadexError:");
    }

    public static String addErrorPrefix(String errorMessage) {
        // Pairs with stripErrorPrefix: adding the prefix and then stripping it returns a message
        // that had no prefix before. A message that already held the prefix loses every copy.
        return "ZalvadexError:" + errorMessage;
    }
}
