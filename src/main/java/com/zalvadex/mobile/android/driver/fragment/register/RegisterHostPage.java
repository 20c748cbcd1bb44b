/*
 * Registration wizard step where the user enters a host code, which selects the billing plan tied
 * to that host. onCreate injects the locators, takes the selected currency id and starts loading
 * registration billing plans for it; when country auto-selection is on, it first fetches the
 * available currencies and uses the first one. Passing validation sends the code to
 * findHostByRegistrationNumber, and the page reacts to the registration and billing-plan events it
 * receives through its two event-bus handlers. On a successful host check, the station owner's
 * default driver plan is looked up with the page's currency id, stored as the selected plan, and
 * the step completes.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;
import com.zalvadex.mobile.core.model.api.user.StationOwnerDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.BillingPlanServiceEventType;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class RegisterHostPage extends ValidationWizardStep {

  @Inject public AndroidDriverApplicationServiceLocator applicationServiceLocator;
  @Inject public AndroidSystemServiceLocator systemServiceLocator;
  /**
   * The NotEmpty rule sends an empty code to onValidationFailed, so it never reaches the host
   * lookup.
   */
  @BindView(R.id.fragment_register_host_code) @NotEmpty(messageResId = R.string.common_required) ZalvadexEditText code;


  /**
   * Shared by plan loading and the host check: it starts as the registration service's selection
   * and, under country auto-selection, is replaced by the first available currency's id.
   */
  Long selectedBillingSpCurrencyId;

  @Override 
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Injection runs in onCreate, which Android calls after onAttach, so on a first attach
    // systemServiceLocator is still null and this subscription is skipped; onCreate subscribes
    // instead.
    if (systemServiceLocator != null) {
      systemServiceLocator.getEventService().subscribe(this);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_register_host, container, false);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ZalvadexApplication.getApplicationComponent(getContext()).injectRegisterHostPage(this);
    systemServiceLocator.getEventService().subscribe(this);
    selectedBillingSpCurrencyId = applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingSpCurrencyId();

    if (applicationServiceLocator.getConfigurationManager().isCountryAutoSelection()) {
      showPlansLoader();
      // The first available currency decides the preselected country and the currency to load plans for
      applicationServiceLocator.getCustomerRegistrationService().findAvailableCurrencies(
          new SimpleApiCallback<List<BillingSpCurrencyDto>>(getContext()).success(billingSpCurrencyDtos -> {
        // For example, if the first entry has id 7, its two ISO codes become the preselected
        // country and plans are requested for id 7; a null or empty list keeps the preselection
        // and the earlier currency id.
        BillingSpCurrencyDto sp = billingSpCurrencyDtos != null && !billingSpCurrencyDtos.isEmpty() ? billingSpCurrencyDtos.get(0) : null;
        if (sp != null) {
          applicationServiceLocator.getCustomerRegistrationService().setPreselectedCountryIso3(sp.getCountryISO3Code());
          applicationServiceLocator.getCustomerRegistrationService().setPreselectedCountryIso2(sp.getCountryISO2Code());
        }
        selectedBillingSpCurrencyId = sp != null ? sp.getId() : selectedBillingSpCurrencyId;
        startWithCurrency(selectedBillingSpCurrencyId);
      }));
    } else {
      startWithCurrency(selectedBillingSpCurrencyId);
    }
  }

  @Override public void onValidationSucceeded() {
    // The method's result is not used here; the page reacts to the HOST_CODE_CHECK events in
    // onCustomerRegistrationServiceEvent.
    applicationServiceLocator.getCustomerRegistrationService().findHostByRegistrationNumber(code.getText().toString());
  }

  @Override public void onValidationFailed(final List<ValidationError> errors) {
    ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
  }

  @Handler(filters = @Filter(AliveObjectFilter.class))
  public void onCustomerRegistrationServiceEvent(CustomerRegistrationServiceEvent event) {
    // Event types not listed in this switch are ignored.
    switch (event.getType()) {
      case HOST_CODE_CHECK_BEGIN:
        systemServiceLocator.getApplicationDisplayFactory().showAlert(getContext(), getString(R.string.common_loading), null);
        break;
      case HOST_CODE_CHECK_END:
        systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
        break;
      case HOST_CODE_CHECK_SUCCESS:
        StationOwnerDto stationOwner = event.getStationOwner();

        // stationOwner is used without a null check, so SUCCESS events must carry one; its id and
        // name go onto the shared form before the plan lookup and stay there even if no plan is
        // found.
        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto().setStationOwnerId(stationOwner.getId());
        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto().setStationOwnerName(stationOwner.getStationOwnerName());

        BillingPlanDto billingPlanDto = applicationServiceLocator.getBillingPlanService()
            .findRegistrationBillingPlanById(selectedBillingSpCurrencyId, stationOwner.getDefaultDriverPlanId());
        // Only a found plan completes the step; a null plan shows the generic network error and
        // leaves the step open for another try.
        if (billingPlanDto != null) {
          applicationServiceLocator.getCustomerRegistrationService().setSelectedBillingPlan(billingPlanDto);
          notifyCompleted();
          callIsValidCallbackOnce();
        } else {
          systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.network_default_error_text));
        }
        break;
      case HOST_CODE_CHECK_ERROR:
        systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.fragment_reg_host_error));
        break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    AnalyticsUtil.get().log(DrAnalyticEvent.signup_host_page_show);
  }

  @Override public void onDetach() {
    super.onDetach();
    if (systemServiceLocator != null) {
      systemServiceLocator.getEventService().unsubscribe(this);
    }
  }

  @Handler(filters = @Filter(AliveObjectFilter.class))
  public void onBillingPlanServiceEvent(BillingPlanServiceEvent event) {
    ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
    BillingPlanServiceEventType type = event.getType();
    // Events that reach the page after it has left its activity are dropped here; the error branch
    // needs the activity in order to go back.
    if (getActivity() == null) return;

    switch (type) {
      case FIND_REGISTRATION_PLANS_BEGIN:
        // With auto-selection on, the loader is already showing from onCreate, so it is not shown
        // a second time.
        if (!applicationServiceLocator.getConfigurationManager().isCountryAutoSelection()) {
          showPlansLoader();
        }
        break;
      case FIND_REGISTRATION_PLANS_END:
        applicationDisplayFactory.dismissProgress();
        break;
      case FIND_REGISTRATION_PLANS_ERROR:
        ErrorMessage error = event.getError();
        // Only DRIVER_MUST_APPROVE_CONSENTS gets its own enum label; any other type, or a null
        // error, shows the generic plan-fetch message. The activity's back press is then
        // triggered.
        applicationDisplayFactory.showError(error != null && error.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS
            ? EnumUtil.getEnumLabel(getContext(), error.getErrorType())
            : getString(R.string.fragment_register_plans_fetching_error));
        getActivity().onBackPressed();
        break;
    }
  }

  /**
   * Starts a plan request only when getRegistrationBillingPlans returns null for this id, and
   * sends the currently preselected country id with it; a null currencyId is passed through
   * unchanged.
   */
  void startWithCurrency(Long currencyId) {
    BillingPlanService billingPlanService = applicationServiceLocator.getBillingPlanService();
    if (billingPlanService.getRegistrationBillingPlans(currencyId) == null) {
      billingPlanService.findRegistrationBillingPlansByCurrency(currencyId, applicationServiceLocator.getCustomerRegistrationService().getPreselectedCountryId());
    }
  }

  /**
   * Used by the auto-selection path in onCreate and by the plans BEGIN event when auto-selection
   * is off.
   */
  void showPlansLoader() {
    systemServiceLocator.getApplicationDisplayFactory()
        .showAlert(getActivity(), getString(R.string.common_loading), getString(R.string.fragment_register_plans_fetching));
  }
}
