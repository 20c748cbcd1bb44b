/*
 * Collects a payment card for registration through a ClearingHouseLoaderView and copies the
 * returned card token into the shared registration form. Each time the wizard enters the step, the
 * loader starts with the selected currency, the customer's email and a ThreeDSData built from the
 * customer details. When the loader hands back a token, its card fields are written into the
 * form's BillingCardDto, the step is marked complete and a wizard-forward event is published. If
 * no billing plan is selected, view setup publishes a wizard-cancel event instead. The event-bus
 * subscription lasts from onCreate to onDestroy.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.util.StringUtil;
import com.zalvadex.mobile.driver.core.model.ThreeDSData;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

import javax.inject.Inject;

public class RegisterExternalPaymentPageFragment extends ValidationWizardStep {

  private static final String TAG = RegisterExternalPaymentPageFragment.class.getSimpleName();

  /**
   * Set by the injection call in onCreate, so it is null until then; onViewCreated checks it for
   * null, while the other methods use it directly.
   */
  @Inject public AndroidDriverApplicationServiceLocator applicationServiceLocator;
  @Inject public AndroidSystemServiceLocator systemServiceLocator;
  @BindView(R.id.clearing_house_loader_view) public ClearingHouseLoaderView clearingHouseLoaderView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_register_external_payment_page, container, false);
    return root;
  }

  @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without a selected billing plan this step cannot proceed, so the wizard is cancelled
    if (applicationServiceLocator != null && applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan() == null) {
      // The cancel is posted to the view's message queue instead of being published directly, so
      // it runs after onViewCreated returns; the early return leaves the card callback unset, so
      // this step cannot complete.
      if (view != null) view.post(() -> systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL)));
      return;
    }

    // This callback is the one place where the step completes; a null token is ignored and the
    // step stays open.
    clearingHouseLoaderView.setOnBillingCardReceivedCallback(clearingHouseTokenDto -> {
      if (clearingHouseTokenDto != null) {
        CustomerRegistrationFormDto customerRegistrationFormDto = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto();
        BillingCardDto billingCardDto = customerRegistrationFormDto.getBillingCardDto();
        // An existing card object on the form is reused, and otherwise a new one is attached, so
        // the fields below always land on the form itself.
        if (billingCardDto == null) {
          billingCardDto = new BillingCardDto();
          customerRegistrationFormDto.setBillingCardDto(billingCardDto);
        }

        billingCardDto.setNameOnCard(clearingHouseTokenDto.getNameOnCard());
        // Only the masked number returned by StringUtil.maskCardNumber is stored on the form.
        billingCardDto.setCardNumber(StringUtil.maskCardNumber(clearingHouseTokenDto.getCardNumber()));
        billingCardDto.setCardType(clearingHouseTokenDto.getCardType());
        billingCardDto.setExpiryMonth(clearingHouseTokenDto.getExpiryMonth());
        billingCardDto.setExpiryYear(clearingHouseTokenDto.getExpiryYear());
        billingCardDto.setToken(clearingHouseTokenDto.getToken());

        notifyCompleted();
        systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));
        callIsValidCallbackOnce();

        AnalyticsUtil.get().log(DrAnalyticEvent.signup_payment_method_submitted);
      }
    });
  }

  @Override public void onStop() {
    super.onStop();
    // The loader is paused in onStop, not onPause, so it keeps running while the fragment is
    // paused but still visible.
    clearingHouseLoaderView.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    AnalyticsUtil.get().log(DrAnalyticEvent.signup_payment_method_page_show);
    clearingHouseLoaderView.onResume();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
    // Injection has to come first: the next line dereferences systemServiceLocator, which is null
    // until injection runs.
    ZalvadexApplication.getAppComponent().injectRegisterExternalPaymentPageFragment(this);
    systemServiceLocator.getEventService().subscribe(this);

    // The step counts as valid regardless of field rules; it is finished from the card callback
    // instead.
    setAlwaysValid(true);
  }

  @Override public void onDestroy() {
    systemServiceLocator.getEventService().unsubscribe(this);
    super.onDestroy();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    clearingHouseLoaderView.hideTryButton();
  }

  @Override public void onValidationSucceeded() {

  }

  @Override public void onValidationFailed(final List<ValidationError> errors) {

  }

  @Override public void onStepEntered() {
    super.onStepEntered();
    // getCustomerDetailDto() is used without a null check, so the form must already hold customer
    // details when the step is entered.
    CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();
    CustomerRegistrationFormDto customerRegistrationFormDto = customerRegistrationService.getCustomerRegistrationFormDto();
    Currency currency = customerRegistrationService.getSelectedCurrency();
    String customerEmail = customerRegistrationFormDto.getCustomerDetailDto().getEmail();
    // Called on every entry, so a currency or email changed on an earlier step is picked up each
    // time.
    clearingHouseLoaderView.start(currency, null, customerEmail, "CUSTOMER",
        new ThreeDSData(customerRegistrationFormDto.getCustomerDetailDto()));
  }
}
