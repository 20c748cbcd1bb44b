/*
 * Shows the billing plans available for a registration currency in a swipeable slider as one step
 * of the registration wizard, and records the plan the driver picks. On resume it subscribes to
 * the event bus and settles on a currency id. In auto country mode that id is the first currency
 * the registration service returns. It then renders plans the plan service already holds, or asks
 * that service to fetch them and renders when the success event arrives. Each page change rebuilds
 * the VIN and eligibility inputs and their validator rules for the plan on screen. On validation
 * success it runs a VIN check, an eligibility check or finishes at once.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.BillingPlanSliderView;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.android.slider.layout.ex.ViewPagerEx;
import com.zalvadex.mobile.android.slider.layout.indicator.PagerIndicator;
import com.zalvadex.mobile.android.validation.EditTextNotEmptyRule;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanType;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.BillingPlanServiceEventType;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class RegisterPlansPageFragment extends ValidationWizardStep {

    /**
     * Set by the generated members injector during onCreate; until then both are null, which is
     * why onResume, onPause and setUserVisibleHint test them.
     */
    @Inject public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject public AndroidSystemServiceLocator systemServiceLocator;

    @BindView(R.id.fragment_register_plans_pager_indicator) public PagerIndicator pagerIndicator;
    @BindView(R.id.fragment_register_plans_slider) public SliderLayout sliderLayout;
    @BindView(R.id.fragment_register_no_plans_text) public TextView noPlansText;

    /**
     * invalidateEligibilityValue and invalidateVinMode clear the validator's rules for these
     * inputs on every page change, and add a non-empty rule back only when the plan on screen
     * needs the field.
     */
    @BindView(R.id.fragment_register_plans_eligibility) @NotEmpty(messageResId = R.string.common_required) ZalvadexEditText eligibilityValueView;
    @BindView(R.id.fragment_register_plans_eligibility_container) ViewGroup eligibilityValueContainer;
    @BindView(R.id.fragment_register_plans_eligibility_title) TextView eligibilityValueTitle;

    @BindView(R.id.fragment_register_plans_vin) @NotEmpty(messageResId = R.string.common_required) ZalvadexEditText vinView;
    @BindView(R.id.fragment_register_plans_vin_container) ViewGroup vinContainer;
    @BindView(R.id.fragment_register_plans_vin_title) TextView vinTitle;

    /**
     * These mirror the plan on the current slide. The invalidate methods write them, and
     * invalidateAlwaysValid and onValidationSucceeded read them. showVinInput only shows the
     * field; vinRequiredMode forces a VIN check even when the field is empty.
     */
    boolean vinRequiredMode = false;
    boolean showVinInput = false;
    boolean eligibilityValueRequired = false;

    /**
     * Key for the plan service's cached plan lists. It is read from the registration service on
     * each resume, and in auto mode it is replaced by the first available currency. When it is
     * null, startWithCurrency fetches plans without a currency.
     */
    Long selectedBillingSpCurrencyId;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalvadexApplication application = (ZalvadexApplication) this.getActivity().getApplication();
        ZalvadexApplication.getAppComponent().injectRegisterPlansPageFragment(this);
        // The step starts always valid; invalidateAlwaysValid turns this off once a selected plan
        // needs a VIN or an eligibility value.
        setAlwaysValid(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_register_plans_page, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i2) {
            }

            @Override public void onPageSelected(int i) {
                ((BillingPlanSliderView) sliderLayout.getCurrentSlider()).bindData();
                if (((BillingPlanSliderView) sliderLayout.getCurrentSlider()).isDisplayOnly()) {
                    systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_HIDE_NEXT));
                }
                else {
                    systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_SHOW_NEXT));
                }
                // The two invalidate calls must come first, because invalidateAlwaysValid reads
                // the flags they set.
                invalidateVinMode();
                invalidateEligibilityValue();
                invalidateAlwaysValid();
            }

            @Override public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_plan_page_show);
        // onPause applies the same null check, so subscribe and unsubscribe stay paired.
        if (systemServiceLocator != null) {
            systemServiceLocator.getEventService().subscribe(this);
        }
        // Re-read on each resume so the id reflects the registration service's current selection
        // before any auto-mode override.
        selectedBillingSpCurrencyId = applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingSpCurrencyId();

        // auto mode: take the first available currency
        if (applicationServiceLocator.getConfigurationManager().isCountryAutoSelection()) {
            // In auto mode the loader is shown here, because the FIND_REGISTRATION_PLANS_BEGIN
            // handler skips its loader when auto selection is on.
            showLoader();
            applicationServiceLocator.getCustomerRegistrationService().findAvailableCurrencies(new SimpleApiCallback<List<BillingSpCurrencyDto>>(this.getContext()).success(results -> {
                BillingSpCurrencyDto spCurrencyDto;
                // Only the first currency is used. For example, results [A with id 7, B with id 9]
                // make 7 the currency and preselect A's country codes. A null or empty list keeps
                // the id read from the registration service.
                if (results != null && !results.isEmpty()) {
                    spCurrencyDto = results.get(0);
                }
                else {
                    spCurrencyDto = null;
                }

                // auto select country
                if (spCurrencyDto != null) {
                    applicationServiceLocator.getCustomerRegistrationService().setPreselectedCountryIso3(spCurrencyDto.getCountryISO3Code());
                    applicationServiceLocator.getCustomerRegistrationService().setPreselectedCountryIso2(spCurrencyDto.getCountryISO2Code());
                }

                selectedBillingSpCurrencyId = (spCurrencyDto != null) ? spCurrencyDto.getId() : selectedBillingSpCurrencyId;
                applicationServiceLocator.getCustomerRegistrationService().setPreselectedCurrencyId(selectedBillingSpCurrencyId);

                // Plans are loaded only once the currency request succeeds, so in auto mode
                // rendering waits for two calls in turn.
                startWithCurrency(selectedBillingSpCurrencyId);
            }));
        }
        else {
            startWithCurrency(selectedBillingSpCurrencyId);
        }
    }

    void showLoader() {
        systemServiceLocator.getApplicationDisplayFactory().showAlert(this.getActivity(),
                this.getString(R.string.common_loading),
                this.getString(R.string.fragment_register_plans_fetching));
    }

    /**
     * A null list from the plan service means plans for this currency are not cached yet. In that
     * case a fetch starts, by currency with the preselected country when an id exists, otherwise
     * for all registration plans. The fetch answers through onBillingPlanServiceEvent, which
     * renders on FIND_REGISTRATION_PLANS_SUCCESS.
     */
    public void startWithCurrency(Long selectedBillingSpCurrencyId) {
        BillingPlanService planService = applicationServiceLocator.getBillingPlanService();
        List<BillingPlanDto> billingPlans = planService.getRegistrationBillingPlans(selectedBillingSpCurrencyId);

        if (billingPlans == null) {
            Long preselectedCountryId = applicationServiceLocator.getCustomerRegistrationService().getPreselectedCountryId();
            if (selectedBillingSpCurrencyId != null) {
                planService.findRegistrationBillingPlansByCurrency(selectedBillingSpCurrencyId, preselectedCountryId);
            }
            else {
                planService.findRegistrationBillingPlans();
            }
        }
        else if (sliderLayout != null) {
            renderBillingPlans(billingPlans);
        }
    }

    /**
     * For example, a plan with requiresVin true makes this false, so the validator's rules must
     * pass before onValidationSucceeded runs.
     */
    private void invalidateAlwaysValid() {
        setAlwaysValid(!vinRequiredMode && !eligibilityValueRequired);
    }

    @Override public void onPause() {
        super.onPause();
        if (systemServiceLocator != null) {
            systemServiceLocator.getEventService().unsubscribe(this);
        }
    }

    /**
     * Handles the step becoming visible in a pager after it has resumed. It uses the currency now
     * selected in the registration service, and either renders cached plans or starts a fetch by
     * currency.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // if fragment is set as visible
        // and its services are already injected
        if (isVisibleToUser && applicationServiceLocator != null) {
            BillingPlanService planService = applicationServiceLocator.getBillingPlanService();
            Long currencyId = applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingSpCurrencyId();
            List<BillingPlanDto> billingPlans = planService.getRegistrationBillingPlans(currencyId);
            if (billingPlans == null) {
                planService.findRegistrationBillingPlansByCurrency(
                        currencyId,
                        applicationServiceLocator.getCustomerRegistrationService().getPreselectedCountryId());
            }
            else if (sliderLayout != null) {
                renderBillingPlans(billingPlans);
            }
        }
    }

    /**
     * Reached after the validator's rules pass. The slider position indexes the cached list
     * because renderBillingPlans adds one slide per plan in list order. The plan is stored as
     * selected before a single path is taken: VIN validation, which finishes through
     * VEHICLE_VALIDATION events; the eligibility call; or an immediate proceed.
     */
    @Override public void onValidationSucceeded() {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        BillingPlanService planService = applicationServiceLocator.getBillingPlanService();
        List<BillingPlanDto> billingPlans = planService.getRegistrationBillingPlans(this.selectedBillingSpCurrencyId);
        if (billingPlans != null && billingPlans.size() > 0) {
            BillingPlanDto billingPlan = billingPlans.get(sliderLayout.getCurrentPosition());

            CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();
            customerRegistrationService.setSelectedBillingPlan(billingPlan);

            if (billingPlan != null) {
                // Clears any eligibility value stored for an earlier plan, so it is not kept for a
                // plan that does not ask for one.
                if (!eligibilityValueRequired) {
                    customerRegistrationService.getCustomerRegistrationFormDto().setCustomerEligibilityValue(null);
                }

                String vinNumber = vinView.getText().toString();

                // For example, with the field shown, not required and left empty, no VIN check
                // runs; once text is typed, it is checked. When the VIN is checked, the
                // eligibility check is not started from this call.
                if (showVinInput && (vinRequiredMode || !vinNumber.isEmpty())) {
                    customerRegistrationService.validateVINNumber(vinNumber);
                }
                else if (eligibilityValueRequired) {
                    validateEligibilityValue(billingPlan.getId());
                }
                else {
                    proceed();
                }
            }
            else {
                //show error if null is selected
                applicationDisplayFactory.showError(getString(R.string.fragment_register_plans_must_be_picked));
            }
        }
        else {
            applicationDisplayFactory.showError(getString(R.string.fragment_register_plans_not_found));
        }
    }

    /**
     * The step is marked incomplete so the wizard does not move on.
     */
    @Override public void onValidationFailed(List<ValidationError> errors) {
        ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
        notifyIncomplete();
    }

    /**
     * Precondition: the list has at least one plan. The first plan becomes the registration
     * service's selection.
     */
    private void preselectBillingPlan(List<BillingPlanDto> billingPlans) {
        BillingPlanDto billingPlan = billingPlans.get(0);
        applicationServiceLocator.getCustomerRegistrationService().setSelectedBillingPlan(billingPlan);
    }

    /**
     * True only for exactly one plan of type IN_CHARGE, and in that case the plan is preselected
     * as a side effect. For example, [IN_CHARGE] returns true, while two plans, or one plan of
     * another type, return false.
     */
    private boolean shouldSkipRegisterPlansPage(List<BillingPlanDto> billingPlans) {
        if (billingPlans != null && !billingPlans.isEmpty()) {
            if (billingPlans.size() == 1) {
                if (billingPlans.get(0).getBillingPlanType() == BillingPlanType.IN_CHARGE) {
                    preselectBillingPlan(billingPlans);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the slider from scratch on each call. It restores the position of the plan already
     * selected in the registration service, found with indexOf and so by BillingPlanDto equality,
     * and falls back to the first slide.
     */
    private void renderBillingPlans(List<BillingPlanDto> billingPlans) {

        if (shouldSkipRegisterPlansPage(billingPlans)) {
            // With nothing to choose, the step marks itself valid, closes the loader and asks the
            // wizard to move forward after 500 ms, published asynchronously.
            setAlwaysValid(true);
            systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
            systemServiceLocator.getEventService()
                    .publishAsync(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD),
                            500L, TimeUnit.MILLISECONDS);
            return;
        }

        if (billingPlans != null) {
            BillingPlanDto selectedBillingPlan = applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan();
            sliderLayout.removeAllSliders();
            for (BillingPlanDto billingPlan : billingPlans) {
                BillingPlanSliderView planSelectedView = new BillingPlanSliderView(this.getActivity(), billingPlan);
                // Drawing optimisation is turned on only when there are more than two plans.
                planSelectedView.setDrawingOptimizationEnabled(billingPlans.size() > 2);
                planSelectedView.setSystemServiceLocator(systemServiceLocator);
                planSelectedView
                        .description(billingPlan.getName());
                sliderLayout.addSlider(planSelectedView);
            }
            sliderLayout.setCustomIndicator(pagerIndicator);

            if (selectedBillingPlan != null && billingPlans.indexOf(selectedBillingPlan) != -1) {
                int selectedPosition = billingPlans.indexOf(selectedBillingPlan);
                sliderLayout.setCurrentPosition(selectedPosition, false);
                pagerIndicator.onPageSelected(selectedPosition);
            }
            else if (billingPlans.size() > 0) {
                sliderLayout.setCurrentPosition(0, false);
                pagerIndicator.onPageSelected(0);
            }
            // The indicator is hidden for a single plan, and the no-plans text shows only for an
            // empty list. Auto cycling is stopped and swiping is allowed only with two or more
            // plans. For example, one plan gives no indicator and a fixed slider.
            pagerIndicator.setVisibility(billingPlans.size() == 1 ? View.GONE : View.VISIBLE);
            noPlansText.setVisibility(billingPlans.isEmpty() ? View.VISIBLE : View.GONE);
            sliderLayout.stopAutoCycle();
            if (billingPlans.size() > 1) {
                sliderLayout.enableScrolling();
            }
            else {
                sliderLayout.disableScrolling();
            }

        }

    }

    /**
     * The plan id and the typed value go to the service. A true result stores the value on the
     * registration form and proceeds; a false result shows the not-eligible error and the step
     * stays put.
     */
    private void validateEligibilityValue(Long billingPlanId) {
        CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        String eligibilityValue = eligibilityValueView.getText().toString();

        customerRegistrationService.validatePlanEligibility(billingPlanId, eligibilityValue,
                new SimpleApiCallback<Boolean>(getContext())
                        .success(result -> {
                            if (result) {
                                customerRegistrationService.getCustomerRegistrationFormDto().setCustomerEligibilityValue(eligibilityValue);
                                proceed();
                            }
                            else {
                                applicationDisplayFactory.showErrorRes(R.string.error_type_IDENTIFIER_NOT_ELIGIBLE_FOR_PLAN);

                            }
                        })
                        .error((errorType, message) -> {
                            // A null label, or one equal to the constant's name, counts as no
                            // readable text, so the generic not-eligible message is shown instead.
                            String label = EnumUtil.getEnumLabel(getContext(), errorType);
                            applicationDisplayFactory.showError((label == null || label.equals(errorType.name()))
                                    ? getContext().getString(R.string.error_type_IDENTIFIER_NOT_ELIGIBLE_FOR_PLAN)
                                    : label);
                        }));

    }

    /**
     * Shared final step of all three success paths: direct, eligibility accepted and VIN
     * validated. It logs the selection, then reports the step complete to the wizard.
     */
    void proceed() {
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_plan_selected);
        notifyCompleted();
        callIsValidCallbackOnce();
    }

    /**
     * Title marks and validator rules are removed before they are re-added, so repeated page
     * changes never stack asterisks or duplicate rules.
     */
    protected void invalidateVinMode() {
        BillingPlanDto planDto = ((BillingPlanSliderView) sliderLayout.getCurrentSlider()).getPlanDto();
        vinRequiredMode = ObjUtil.isTrue(planDto.getRequiresVin());
        showVinInput = ObjUtil.isTrue(planDto.getShowVinInputToDriver());

        vinContainer.setVisibility(showVinInput ? View.VISIBLE : View.GONE);

        ValidationPostfixUtil.removeRequiredMarks(vinTitle);
        validator.removeRules(vinView);
        if (vinRequiredMode) {
            validator.put(vinView, new EditTextNotEmptyRule(R.string.common_required));
            // in RTL layouts the required mark is put in front of the title
            if (vinTitle.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // The title is rebuilt from the string resource, not from its current text, so
                // only one asterisk appears after any number of page changes.
                String text = getContext().getString(R.string.available_billing_plan_vin);
                vinTitle.setTextDirection(TextView.TEXT_DIRECTION_LTR);
                vinTitle.setText("*" + text);
            }
            else {
                ValidationPostfixUtil.addRequiredMarks(vinTitle);
            }
        }
    }

    /**
     * The title and hint are replaced by the current plan's field name and description on every
     * call, even when the field stays hidden.
     */
    void invalidateEligibilityValue() {
        BillingPlanDto planDto = ((BillingPlanSliderView) sliderLayout.getCurrentSlider()).getPlanDto();
        eligibilityValueRequired = planDto.getSupportsEligibility();

        eligibilityValueContainer.setVisibility(eligibilityValueRequired ? View.VISIBLE : View.GONE);

        ValidationPostfixUtil.removeRequiredMarks(eligibilityValueTitle);
        validator.removeRules(eligibilityValueView);

        eligibilityValueTitle.setText(planDto.getEligibilityFieldName());
        eligibilityValueView.setHint(planDto.getEligibilityFieldDescription());

        if (eligibilityValueRequired) {
            validator.put(eligibilityValueView, new EditTextNotEmptyRule(R.string.common_required));
            // in RTL layouts the required mark is put in front of the title
            if (eligibilityValueTitle.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // The plan's field name is used rather than the current title, so the asterisk is
                // not doubled when the same plan is selected again.
                String text = planDto.getEligibilityFieldName();
                eligibilityValueTitle.setTextDirection(TextView.TEXT_DIRECTION_LTR);
                eligibilityValueTitle.setText("*" + text);
            }
            else {
                ValidationPostfixUtil.addRequiredMarks(eligibilityValueTitle);
            }
        }
    }

    /**
     * Handles events from the plan service's fetch. UI work goes through runOnUiThread so it runs
     * on the main thread whichever thread delivers the event. Events are ignored when the fragment
     * has no activity. The success case renders the cached list for this fragment's currency, and
     * the error case shows a message and goes back a screen.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onBillingPlanServiceEvent(BillingPlanServiceEvent event) {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        BillingPlanServiceEventType eventType = event.getType();

        if (this.getActivity() != null) {
            switch (eventType) {
                case FIND_REGISTRATION_PLANS_BEGIN:
                    if (!applicationServiceLocator.getConfigurationManager().isCountryAutoSelection()) {
                        this.getActivity().runOnUiThread(this::showLoader);
                    }
                    break;

                case FIND_REGISTRATION_PLANS_END:
                    if (this.getActivity() != null) {
                        this.getActivity().runOnUiThread(applicationDisplayFactory::dismissProgress);
                    }
                    break;

                case FIND_REGISTRATION_PLANS_ERROR:
                    this.getActivity().runOnUiThread(() -> {
                        applicationDisplayFactory.showError(this.getString(R.string.fragment_register_plans_fetching_error));
                        this.getActivity().onBackPressed();
                    });
                    break;

                case FIND_REGISTRATION_PLANS_SUCCESS:
                    if (this.getActivity() != null) {
                        this.getActivity().runOnUiThread(() -> {
                            BillingPlanService planService = applicationServiceLocator.getBillingPlanService();
                            List<BillingPlanDto> billingPlans = planService.getRegistrationBillingPlans(this.selectedBillingSpCurrencyId);
                            this.renderBillingPlans(billingPlans);
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Handles events from validateVINNumber. An error marks the step incomplete and shows the
     * label of the response's error type, or a generic message when there is no response. Success
     * stores the VIN as typed in the field at that moment, then proceeds on the main thread.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onCustomerRegistrationServiceEvent(CustomerRegistrationServiceEvent event) {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        switch (event.getType()) {
            case VEHICLE_VALIDATION_BEGIN:
                applicationDisplayFactory.showAlert(this.getActivity(),
                        this.getString(R.string.fragment_register_customer_validating_title),
                        this.getString(R.string.fragment_register_customer_validating_message));
                break;

            case VEHICLE_VALIDATION_END:
                applicationDisplayFactory.dismissProgress();
                break;

            case VEHICLE_VALIDATION_ERROR:
                notifyIncomplete();
                ControllerResponse response = event.getResponse();
                if (response != null) {
                    ErrorType errorType = response.getErrorType();
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this.getActivity(), errorType));
                }
                else {
                    applicationDisplayFactory.showError(this.getString(R.string.fragment_register_customer_unknown_error));
                }
                break;

            case VEHICLE_VALIDATION_SUCCESS:
                applicationServiceLocator.getCustomerRegistrationService()
                        .getCustomerRegistrationFormDto()
                        .setVinNumber(vinView.getText().toString());
                this.getActivity().runOnUiThread(this::proceed);
                break;
        }
    }
}
