/*
 * Fetches the Adyen payment methods for a shopper from the app's API, then launches Adyen's
 * drop-in UI. The launch uses a card configuration, a shopper locale and a drop-in service class
 * chosen by Action. startPayment is the entry point: its callback stores the parsed methods in
 * paymentMethodsResponse, which launchDropIn then reads. The caller hears back through Callback,
 * with onDropInStarted after launch and onDropInFailed on fetch, parse or setup failures. Two
 * static helpers build or fill billing-card records from a drop-in card token. The injected
 * configurationManager and applicationDisplayFactory must be set before launchDropIn runs.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.adyen.checkout.card.CardConfiguration;
import com.adyen.checkout.components.model.PaymentMethodsApiResponse;
import com.adyen.checkout.core.api.Environment;
import com.adyen.checkout.core.exception.CheckoutException;
import com.adyen.checkout.dropin.DropIn;
import com.adyen.checkout.dropin.DropInConfiguration;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.core.client.PaymentMethodsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdyenGatewayService {
  Context context;
  PaymentMethodsApiResponse paymentMethodsResponse;
  PaymentMethodsApi paymentMethodsApi;
  /**
   * Static, so every instance shares these maps. The constructor fills both, so they are empty
   * until the first instance is built, and later constructions rewrite the same entries.
   */
  static final Map<String, Locale> localesByLanguage = new HashMap<>();
  /**
   * Maps each Action to the drop-in service class Adyen starts for it.
   */
  static final Map<Action, Class> dropInServiceByAction = new HashMap<>();

  @Inject
  ConfigurationManager configurationManager;
  @Inject
  ApplicationDisplayFactory applicationDisplayFactory;

  /**
   * The token is parsed as JSON for holderName. If it is not JSON or lacks that key, the exception
   * is logged and the name stays null, but the card is still built. For example, {"holderName":"A
   * B"} gives the name "A B".
   */
  public static InternalBillingCardDto createInternalBillingCard(String token) {
    String nameOnCard = null;
    try {
      nameOnCard = new JSONObject(token).getString("holderName");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    InternalBillingCardDto internalBillingCard = new InternalBillingCardDto();
    internalBillingCard.setManagedByExternalGateway(true);
    // The card number is set to a fixed masked string, and the token is what identifies the card.
    internalBillingCard.setCardNumber("XXXX XXXX XXXX XXXX");
    internalBillingCard.setNameOnCard(nameOnCard);
    internalBillingCard.setToken(token);
    return internalBillingCard;
  }

  /**
   * Parses the token the same way as createInternalBillingCard but fills and returns the given
   * object. billingCardDto must not be null.
   */
  public static BillingCardDto populateBillingCard(BillingCardDto billingCardDto, String token) {
    String nameOnCard = null;
    try {
      nameOnCard = new JSONObject(token).getString("holderName");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    billingCardDto.setManagedByExternalGateway(Boolean.TRUE);
    billingCardDto.setCardNumber("XXXX XXXX XXXX XXXX");
    billingCardDto.setNameOnCard(nameOnCard);
    billingCardDto.setToken(token);
    return billingCardDto;
  }

  @Inject
  public AdyenGatewayService(Context context, ApiService apiService) {
    dropInServiceByAction.put(Action.METHOD, AdyenMethodDropInService.class);
    dropInServiceByAction.put(Action.REGISTER, AdyenRegisterDropInService.class);
    dropInServiceByAction.put(Action.OTP, AdyenOtpDropInService.class);

    // Maps a bare language code to the full locale handed to the drop-in. For example, any "de"
    // device locale becomes de_DE and any "pt" becomes pt_BR. Arabic keeps no country.
    localesByLanguage.put("ar", new Locale("ar"));
    localesByLanguage.put("zh", new Locale("zh", "CN"));
    localesByLanguage.put("hr", new Locale("hr", "HR"));
    localesByLanguage.put("cs", new Locale("cs", "CZ"));
    localesByLanguage.put("da", new Locale("da", "DK"));
    localesByLanguage.put("nl", new Locale("nl", "NL"));
    localesByLanguage.put("en", new Locale("en", "US"));
    localesByLanguage.put("fi", new Locale("fi", "FI"));
    localesByLanguage.put("fr", new Locale("fr", "FR"));
    localesByLanguage.put("de", new Locale("de","DE"));
    localesByLanguage.put("el", new Locale("el","GR"));
    localesByLanguage.put("hu", new Locale("hu","HU"));
    localesByLanguage.put("it", new Locale("it","IT"));
    localesByLanguage.put("ja", new Locale("ja","JP"));
    localesByLanguage.put("ko", new Locale("ko","KR"));
    localesByLanguage.put("no", new Locale("no","NO"));
    localesByLanguage.put("pl", new Locale("pl","PL"));
    localesByLanguage.put("pt", new Locale("pt","BR"));
    localesByLanguage.put("ro",  new Locale("ro","RO"));
    localesByLanguage.put("ru", new Locale("ru","RU"));
    localesByLanguage.put("sk", new Locale("sk","SK"));
    localesByLanguage.put("sl", new Locale("sl","SI"));
    localesByLanguage.put("es", new Locale("es","ES"));
    localesByLanguage.put("sv", new Locale("sv","SE"));

    this.context = context;
    this.paymentMethodsApi = apiService.getPaymentMethodsApi();
  }

  private void launchDropIn(Action action, FragmentActivity activity, Callback callback ) {
    // For example, a default of en_GB has language "en", so the drop-in gets en_US. A language
    // missing from the map, such as "tr", keeps the device locale unchanged.
    Locale dropInLocale = Locale.getDefault();
    if (localesByLanguage.containsKey(dropInLocale.getLanguage())) {
      dropInLocale = localesByLanguage.get(dropInLocale.getLanguage());
    }
    if (dropInLocale == null) {
      applicationDisplayFactory.showErrorRes(R.string.error_type_PAYMENT_NOT_EXISTS);
      callback.onDropInFailed();
      return;
    }
    // isSandbox is a Boolean. If it is null, the unboxing in the if below throws
    // NullPointerException, and the catch turns that into the failure path.
    Boolean isSandbox = configurationManager.getClearingHouseIsSandbox();
    String clientKey = configurationManager.getClearingHousePaypageId();

    try {
      Environment environment;
      // A sandbox configuration uses Adyen's TEST environment; anything else uses EUROPE.
      if (isSandbox) {
        environment = Environment.TEST;
      } else {
        environment = Environment.EUROPE;
      }

      // Hides the store-payment switch and makes the cardholder name a required field.
      CardConfiguration cardConfiguration = new CardConfiguration.Builder(context, clientKey)
          .setEnvironment(environment)
          .setShowStorePaymentField(false)
          .setHolderNameRequired(true)
          .build();

      // Adyen uses this intent to return to the calling activity. REORDER_TO_FRONT brings the
      // existing instance forward instead of starting a new one.
      Intent resultIntent = new Intent(activity, activity.getClass());
      resultIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

      // The service class for the action is the one Adyen runs for payment and details calls.
      // METHOD, REGISTER and OTP therefore each end in a different subclass.
      DropInConfiguration dropInConfiguration = new DropInConfiguration.Builder(context, dropInServiceByAction.get(action), clientKey)
        .setShopperLocale(dropInLocale)
        .addCardConfiguration(cardConfiguration)
        .setEnvironment(environment).build();

      // Reads the response that startPayment's callback stored just before calling this method.
      DropIn.startPayment(activity, AdyenGatewayService.this.paymentMethodsResponse, dropInConfiguration, resultIntent);

      if (callback != null) {
        callback.onDropInStarted();
      }
    } catch (CheckoutException | NullPointerException e) {
      e.printStackTrace();
      // Setup errors, including null dereferences, show the generic payment error message and then
      // report failure.
      applicationDisplayFactory.showErrorRes(R.string.error_type_PAYMENT_NOT_EXISTS);
      callback.onDropInFailed();
    }
  }

  public void startPayment(Action action, FragmentActivity activity, String countryIso, Currency currency, String name, Long accountId, Callback callback) {
    // The fetch is asynchronous, and both success and failure arrive through this callback.
    paymentMethodsApi.fetchAdyenPaymentMethods(countryIso, currency, name, accountId, new ZalvadexCallback<String>() {
      @Override
      public void success(final String result, Response response) {
        // A null or empty body counts as failure without any parse attempt.
        if (result != null && !result.isEmpty()) {
          try {
            AdyenGatewayService.this.paymentMethodsResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(new JSONObject(result));
            launchDropIn(action, activity, callback);
          } catch (JSONException e) {
            // A parse error is routed through onFailure, so every failure here ends in
            // notifyDropInFailed.
            onFailure(e, null);
            e.printStackTrace();
          }
        } else {
          notifyDropInFailed(callback);
        }
      }

      @Override
      public void onFailure(Throwable error, Response<String> response) {
        notifyDropInFailed(callback);
      }
    });

  }

  void notifyDropInFailed(Callback callback) {
    callback.onDropInFailed();
  }

  public interface Callback {
    void onDropInStarted();
    void onDropInFailed();
  }

  /**
   * Selects which drop-in service subclass handles the payment.
   */
  public enum Action {
    METHOD,
    REGISTER,
    OTP,
    ;
  }
}
