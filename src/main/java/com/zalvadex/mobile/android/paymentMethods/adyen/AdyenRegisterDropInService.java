/*
 * Runs the Adyen drop-in payment step during customer registration. The drop-in's "paymentMethod"
 * JSON becomes a billing card, which is stored on the registration form held by the customer
 * registration service. The same service then registers synchronously, and its result becomes a
 * 3DS Action, an error or Finished. onCreate injects the locators before makePaymentsCall can use
 * them. After the drop-in reports success, onPaymentSuccess calls post3dsRegister on that same
 * service.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AdyenRegisterDropInService extends AdyenDropInService {


    @Inject AndroidSystemServiceLocator systemServiceLocator;
    @Inject AndroidDriverApplicationServiceLocator driverServiceLocator;


    @NotNull
    @Override
    public DropInServiceResult makePaymentsCall(@NotNull JSONObject paymentComponentData) {

        try {
            if (paymentComponentData.has("paymentMethod")) {
                String paymentMethodId = paymentComponentData.getJSONObject("paymentMethod").toString();
                InternalBillingCardDto internalBillingCardDto = AdyenGatewayService.createInternalBillingCard(paymentMethodId);

                // The card is placed on the shared registration form before the register call
                // below is made on the same service.
                driverServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().setBillingCardDto(internalBillingCardDto.toBillingCard(this.getApplicationContext()));

                CustomerRegistrationService.SyncRegisterResult registerResponse = driverServiceLocator.getCustomerRegistrationService().syncRegisterCustomer();
                // A 3DS action is checked before errorType, so if both are present the challenge
                // is returned and the error is not reported.
                if (registerResponse.threeDsAction!=null) {
                    Action threeDSAction = Action.SERIALIZER.deserialize(new JSONObject(registerResponse.threeDsAction));
                    return new DropInServiceResult.Action(threeDSAction);

                } else if (registerResponse.errorType != null) {
                    return createErrorResult(registerResponse.errorType);
                } else {
                    return new DropInServiceResult.Finished("");
                }

            }


            return new DropInServiceResult.Error("", "No payment method was found", true);

        } catch (JSONException e) {
            // Covers both an unreadable "paymentMethod" and a 3DS action string that cannot be
            // parsed.
            return new DropInServiceResult.Error("Malformed response", e.getLocalizedMessage(), true);
        }



    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZalvadexApplication application = (ZalvadexApplication) getApplication();
        ZalvadexApplication.getAppComponent().injectAdyenRegisterDropInService(this);
    }

    @Override
    public DropInServiceResult makeDetailsCall(JSONObject data) {
        // Adds no behaviour; details are handled by the base class.
        return super.makeDetailsCall(data);
    }

    @Override
    public void onPaymentSuccess() {
        // Registration work continues here only after the drop-in reports a successful payment,
        // for example after a 3DS challenge.
        driverServiceLocator.getCustomerRegistrationService().post3dsRegister();
    }
}
