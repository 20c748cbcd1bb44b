/*
 * Handles the Adyen drop-in payment step for a card being added or updated. The drop-in's
 * "paymentMethod" JSON is turned into an internal billing card through AdyenGatewayService. That
 * card is sent synchronously with the payment-methods API's update-billing-card call. The response
 * becomes an error from the inherited checks, a 3DS Action when the server returns action data, or
 * Finished otherwise.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdyenMethodDropInService extends AdyenDropInService {

    @NotNull
    @Override
    public DropInServiceResult makePaymentsCall(@NotNull JSONObject paymentComponentData) {
        try {
            // Without a "paymentMethod" key nothing is sent, and control falls through to the "No
            // payment method was found" error below.
            if (paymentComponentData.has("paymentMethod")) {
                String paymentMethodId = paymentComponentData.getJSONObject("paymentMethod").toString();
                InternalBillingCardDto internalBillingCardDto = AdyenGatewayService.createInternalBillingCard(paymentMethodId);
                try {
                    // execute() runs the request on the calling thread and returns only when the
                    // response arrives, so the result can be returned directly from this method.
                    Response<ControllerResponse<BillingCardDto>> response = systemServiceLocator.getApiService().getPaymentMethodsApi().buildUpdateBillingCardCall(internalBillingCardDto.toBillingCard(getApplicationContext())).execute();
                    // A null result means no error was found. The controller body is checked only
                    // when the HTTP-level check passes, so by the 3DS step below the response has
                    // passed both checks.
                    DropInServiceResult errorResult = checkPaymentResponse(response);
                    if (errorResult == null) {
                        errorResult = checkControllerResponse(response.body());
                    }
                    if (errorResult != null) {
                        return errorResult;
                    }
                    if (response.body().getData().getThreeDSActionData() != null) {
                        // The server sends the 3DS action as a JSON string, which is parsed into
                        // an Adyen Action so the drop-in can run the challenge itself.
                        Action threeDSAction = Action.SERIALIZER.deserialize(new JSONObject(response.body().getData().getThreeDSActionData()));
                        return new DropInServiceResult.Action(threeDSAction);
                    } else {
                        return new DropInServiceResult.Finished("");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    return new DropInServiceResult.Error("Network error", e.getLocalizedMessage(), true);
                }

            }


            return new DropInServiceResult.Error("", "No payment method was found", true);

        } catch (JSONException e) {
            // Reached both when "paymentMethod" is not a JSON object and when the server's 3DS
            // action string cannot be parsed.
            return new DropInServiceResult.Error("Malformed response", e.getLocalizedMessage(), true);
        }
    }

    /**
     * Nothing follows a successful payment in this flow; compare the registration service, which
     * does further work at this point.
     */
    @Override
    public void onPaymentSuccess() {
    }


}
