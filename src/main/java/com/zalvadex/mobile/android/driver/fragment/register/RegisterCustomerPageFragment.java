/*
 * Collects a new customer's account details as one step of a registration wizard, validates them
 * and passes them to the shared customer registration service for a pre-registration check.
 * onViewCreated builds the form from the selected billing plan and from configuration, refills
 * fields from the service's registration form object, and sets up the business section, whose
 * per-country fields, required marks and validation rules are rebuilt by
 * updateB2bCountrySelectionContainer whenever the tax country changes. When annotation validation
 * passes, onValidationSucceeded checks the consent boxes, copies field values into the form object
 * and starts pre-registration. The outcome comes back as CustomerRegistrationServiceEvent on the
 * event bus, and its handler shows an alert or an error text, or completes the step. The view
 * setup needs a selected billing plan; without one it publishes a backward wizard event and stops.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.CustomLabelUtil;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.utils.comp.ExternalIdComp;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.activity.WebInfoPageActivity;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.FocusUtil;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditTextKt;
import com.zalvadex.mobile.android.driver.view.TooltipView;
import com.zalvadex.mobile.android.driver.widget.CouponCheckBox;
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerSelectRule;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerWithPlaceholderSelectRule;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.factory.GDPRFactory;
import com.zalvadex.mobile.core.model.RegexPatternKt;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.address.B2bTaxCountryDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.enums.CouponType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.Gender;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StringUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.rey.material.widget.CheckBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * A {@link ValidationWizardStep} that provides the view for creating a new
 * customer.
 */
@SuppressLint("NonConstantResourceId")
public class RegisterCustomerPageFragment extends ValidationWizardStep {
    /**
     * Configured external-id label keys, compared in the EXTERNAL_REGISTRATION_ID_INVALID error
     * case to choose the wording that names the ID inside the error message.
     */
    public static final String EXTERNAL_ID_FC_KEY = "FC";
    public static final String EXTERNAL_ID_KEY = "SSN";


    /**
     * Spinner adapters are created in onViewCreated and its helpers, and each turns an item into
     * display text through its own getText override.
     */
    private TextFormatSpinnerItemAdapter<Gender> genderSpinnerAdapter;
    private TextFormatSpinnerItemAdapter<String> userLocalesAdapter;
    private TextFormatSpinnerItemAdapter<B2bTaxCountryDto> b2bCountriesAdapter;
    /**
     * Replaced by a new adapter each time a tax office list arrives for the selected country;
     * entries map an office code to its display name, and the key is what gets stored as the tax
     * office.
     */
    private TextFormatSpinnerItemAdapter<Map.Entry<String, String>> b2bTaxOfficeAdapter;

    /**
     * Filled by the injection call in onCreate; onAttach runs before onCreate, so its null check
     * skips subscription on the first attach and onCreate subscribes instead.
     */
    @Inject public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject public AndroidSystemServiceLocator systemServiceLocator;
    @BindView(R.id.fragment_register_customer_gender_icon) public ImageView genderIcon;
    @BindView(R.id.fragment_register_customer_external_id_container) public LinearLayout externalIdContainer;
    @BindView(R.id.fragment_register_customer_gender_container) public LinearLayout genderContainer;
    @BindView(R.id.fragment_register_customer_external_id) public ZalvadexEditText externalIdText;
    @BindView(R.id.fragment_register_customer_last_name_text) public ZalvadexEditText lastNameText;
    @BindView(R.id.fragment_register_customer_first_name_text) public ZalvadexEditText firstNameText;
    @BindView(R.id.activity_profile_gender_spinner)
    public ValidatedSpinner genderSpinner;
    /**
     * The annotations are Saripaar rules run by the step's validator, and failures arrive in
     * onValidationFailed; onViewCreated also adds an inline regex rule that
     * passwordText.validate() checks again on submit.
     */
    @BindView(R.id.fragment_register_customer_password_text)
    @NotEmpty(messageResId = R.string.validation_password_required)
    @Password(messageResId = R.string.validation_password_invalid_short)
    public ZalvadexEditText passwordText;
    /**
     * Saripaar's ConfirmPassword compares this field with the field marked Password, and
     * onViewCreated adds an inline rule doing the same comparison for the error shown under the
     * field.
     */
    @BindView(R.id.fragment_register_customer_retype_password_text)
    @NotEmpty(messageResId = R.string.validation_password_confirm_required)
    @ConfirmPassword(messageResId = R.string.validation_password_confirm_not_match)
    public ZalvadexEditText retypePasswordText;
    /**
     * The same email expression is added again as an inline RegexpValidator in onViewCreated, so
     * both must be changed together to keep the inline error and the submit check in agreement.
     */
    @BindView(R.id.fragment_register_customer_email_text)
    @NotEmpty(messageResId = R.string.validation_email_required)
    @Pattern(messageResId = R.string.validation_email_invalid, regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    public ZalvadexEditText emailText;
    /**
     * Only digits, plus, spaces, parentheses and hyphens pass, which covers the formatting the
     * phone watcher inserts; onValidationSucceeded strips the formatting before saving.
     */
    @BindView(R.id.fragment_register_customer_mobile_phone_text)
    @NotEmpty(messageResId = R.string.validation_mobile_phone_required)
    @Pattern(messageResId = R.string.validation_mobile_phone_not_valid, regex = "[+0-9\\s()-]*")
    public ZalvadexEditText mobilePhoneText;
    @BindView(R.id.root_scroll) public ScrollView scrollView;
    @BindView(R.id.fragment_register_customer_agreement) public CheckBox agreementCheckBox;
    @BindView(R.id.fragment_register_customer_agreement_text) public TextView agreementText;
    @BindView(R.id.fragment_reg_customer_subscribe_to_email_updates) public CheckBox subscribeToEmailUpdates;
    @BindView(R.id.fragment_register_customer_locale_container) ViewGroup localeContainer;
    @BindView(R.id.fragment_register_customer_locale_spinner) ValidatedSpinner localeSpinner;

    // B2B
    @BindView(R.id.fragment_register_customer_business) CheckBox isBusiness;
    /**
     * Used by the simple business section, shown when tax-country selection is off; its text is
     * saved as the customer name.
     */
    @BindView(R.id.fragment_register_customer_business_company_name)
    @NotEmpty(messageResId = R.string.validation_business_name)
    ZalvadexEditText businessName;
    @BindView(R.id.fragment_register_customer_business_tax)
    @NotEmpty(messageResId = R.string.validation_business_tax)
    ZalvadexEditText businessTaxNumber;
    @BindView(R.id.fragment_register_customer_business_container) ViewGroup businessContainer;

    /**
     * Used instead of businessName when tax-country selection is on, inside the country selection
     * container.
     */
    @BindView(R.id.b2b_country_selection_customer_name)
    @NotEmpty(messageResId = R.string.validation_business_customer_name)
    ZalvadexEditText b2bCustomerName;

    /**
     * Per-country fields whose visibility, hints and validation rules come from the selected
     * B2bTaxCountryDto each time the country changes.
     */
    @BindView(R.id.b2b_country_selection_tax_id_number) ZalvadexEditText b2bTaxIdNumber;
    @BindView(R.id.b2b_country_selection_vat_reg_no) ZalvadexEditText b2bVatRegNo;
    @BindView(R.id.b2b_country_selection_profession) ZalvadexEditText b2bProfession;
    @BindView(R.id.b2b_country_selection_register_no) ZalvadexEditText b2bRegistrationNo;
    @BindView(R.id.b2b_country_selection_tax_office) ValidatedSpinner b2bTaxOfficeSpinner;

    /**
     * Selecting an item runs updateB2bCountrySelectionContainer; with more than one tax country
     * the list starts with a null placeholder item.
     */
    @BindView(R.id.b2b_country_selection_country_tax_no) ValidatedSpinner b2bCountryTaxNoSpinner;



    /**
     * Shown instead of businessContainer when configuration turns on tax-country selection.
     */
    @BindView(R.id.fragment_register_b2b_country_selection_container) ViewGroup b2bCountrySelectionContainer;
    @BindView(R.id.fragment_reg_customer_profiling) CheckBox profiling;
    @BindView(R.id.fragment_reg_customer_profiling_container) ViewGroup profilingContainer;
    @BindView(R.id.fragment_reg_customer_profiling_text) TextView profilingText;
    @BindView(R.id.fragment_reg_customer_subscribe_to_email_updates_title) TextView subscribeToEmailTitle;
    @BindView(R.id.fragment_register_customer_extra_confirmation) CheckBox extraConfirm;
    @BindView(R.id.fragment_register_customer_extra_confirmation_container) ViewGroup extraConfirmContainer;
    @BindView(R.id.fragment_register_customer_extra_confirmation_text) TextView extraConfirmText;
    @BindView(R.id.fragment_reg_customer_coupon) CouponCheckBox coupon;
    @BindView(R.id.fragment_register_customer_agreement_button_explanation) TextView agreementExplanation;
    @BindView(R.id.fragment_register_customer_agreement_button_explanation_container) ViewGroup agreementExplanationContainer;
    /**
     * Created in onViewCreated only after the billing plan check passes; it decides whether the
     * external-id input shows for private or business accounts.
     */
    ExternalIdComp externalIdComponent;

    @BindView(R.id.register_page_company_name) TextView companyName;
    @BindView(R.id.register_page_company_container) ViewGroup companyContainer;


    /**
     * Only inflates the layout without attaching it; all setup happens in onViewCreated.
     */
    @Override
    public View onCreateView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_register_customer_page, container, false);
    }

    /**
     * Forwards results so the coupon widget receives whatever an activity it started returns; the
     * null check covers a call arriving while no view is bound.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (coupon != null) coupon.processActivityResult(requestCode, resultCode, data);
    }

    /**
     * Subscribes to the event bus if injection has already happened, as on a later attach of the
     * same instance.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (systemServiceLocator != null) systemServiceLocator.getEventService().subscribe(this);
    }


    /**
     * Injects dependencies and subscribes to the event bus so onCustomerRegistrationServiceEvent
     * receives registration results.
     */
    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
        ZalvadexApplication.getAppComponent().injectRegisterCustomerPageFragment(this);
        systemServiceLocator.getEventService().subscribe(this);

        // Resets the stored agreement so a newly created fragment shows the agreement box
        // unchecked when onViewCreated reads the preference.
        applicationServiceLocator.getDriverPreferencesService().setAgreeToTerms(false);
    }

    /**
     * Receives registration service events from the event bus; only the success case moves its
     * work onto the UI thread before changing the wizard state.
     */
    @SuppressWarnings("unused")
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onCustomerRegistrationServiceEvent(CustomerRegistrationServiceEvent event) {
        ApplicationDisplayFactory displayFactory = systemServiceLocator.getApplicationDisplayFactory();
        switch (event.getType()) {
            // The alert stays up while the service validates, and the END event dismisses the
            // progress display.
            case PRE_REGISTRATION_VALIDATION_BEGIN:
                displayFactory.showAlert(
                getActivity(),
                getString(R.string.fragment_register_customer_validating_title),
                getString(R.string.fragment_register_customer_validating_message));
                break;
            case PRE_REGISTRATION_VALIDATION_END:
                displayFactory.dismissProgress();
                break;
            // Marks the step complete before firing the validity callback, so whatever the
            // callback triggers sees a completed step.
            case PRE_REGISTRATION_VALIDATION_SUCCESS:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RegisterCustomerPageFragment.this.notifyCompleted();
                        callIsValidCallbackOnce();
                    }
                });
                break;
            case PRE_REGISTRATION_VALIDATION_ERROR:
                // The step is marked incomplete first so the wizard does not move forward; a null
                // response has no error type to report, so a generic unknown-error text is shown.
                notifyIncomplete();
                ControllerResponse response = event.getResponse();


                if (response == null) {
                    displayFactory.showError(
                    getString(R.string.fragment_register_customer_unknown_error));
                } else {
                    switch (response.getErrorType()) {
                        case CUSTOMER_ALREADY_EXISTS_WITH_CLOSED_ACCOUNT:
                            displayFactory.showError(
                            getString(R.string.fragment_register_customer_email_closed));
                            break;
                        case USER_NAME_IS_ALREADY_BEING_USED:
                            displayFactory.showError(
                            getString(R.string.fragment_register_customer_name_used));
                            break;
                        case PHONE_NUMBER_IS_ALREADY_IN_USE:
                            displayFactory.showError(
                            getString(R.string.fragment_register_customer_phone_used));
                            break;
                        case CUSTOMER_ALREADY_EXIST:
                            displayFactory.showError(
                            getString(R.string.fragment_register_customer_exists));
                            break;
                            // The ID word in the message depends on the configured label key: SSN
                            // gives the SSN wording, FC gives the FC wording, and any other or
                            // null key keeps the generic external-id wording.
                            case EXTERNAL_REGISTRATION_ID_INVALID:
                                String externalIdLabel = applicationServiceLocator.
                                        getConfigurationManager().
                                        getExternalIdRegLabelKey();
                                String specifyExternalId = getString(R.string.fragment_reg_customer_external_id);
                                if(externalIdLabel!= null && externalIdLabel.equals(EXTERNAL_ID_KEY)){
                                    specifyExternalId = getString(R.string.fragment_reg_customer_external_id_ssn);
                                } else if (externalIdLabel!= null && externalIdLabel.equals(EXTERNAL_ID_FC_KEY)) {
                                    specifyExternalId = getString(R.string.fragment_reg_customer_business_external_id_fc);
                                }
                                displayFactory.showError(
                                    getString(R.string.error_type_EXTERNAL_REGISTRATION_ID_INVALID,specifyExternalId)
                                );
                                break;
                        // Any other error type is shown through its enum label from resources.
                        default:
                            displayFactory.showError(
                            EnumUtil.getEnumLabel(getActivity(), response.getErrorType()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unsubscribes so the event bus stops delivering registration events to this fragment once it
     * leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        systemServiceLocator.getEventService().unsubscribe(this);
    }

    /**
     * Logs the page-show analytics event every time the fragment resumes, not only the first time.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_account_details_page_show);
    }

    /**
     * Both consent boxes are cleared each time the step is entered, so consent must be ticked
     * again even though onViewCreated restored the agreement state.
     */
    @Override
    public void onStepEntered() {
        super.onStepEntered();
        agreementCheckBox.setChecked(false);
        extraConfirm.setChecked(false);

    }

    /**
     * Saves the tax office spinner position in the service, so updateB2bCountrySelectionContainer
     * can restore it when the same country's office list loads again.
     */
    @Override
    public void onStop() {
        super.onStop();
        applicationServiceLocator
                .getCustomerRegistrationService()
                .setLastSelectedPositionOfTaxOffice(b2bTaxOfficeSpinner.getSelectedItemPosition());

    }

    /**
     * Marks the step incomplete and shows the Saripaar errors, scrolling the form to them.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        notifyIncomplete();
        ValidatorErrorUtil.showErrorsWithScroll(getContext(), scrollView,
        systemServiceLocator, errors
        );
    }

    /**
     * Runs after all annotation rules pass; it still checks the consent boxes and the inline
     * password rules before sending anything to the service.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onValidationSucceeded() {

        boolean includeGenderContainer =  this.applicationServiceLocator.getConfigurationManager().getShowDriverGender();

        ApplicationDisplayFactory displayFactory = systemServiceLocator.getApplicationDisplayFactory();

        final boolean agreeCheckboxChecked = agreementCheckBox.isChecked();
        final boolean profilingRequired = applicationServiceLocator
        .getCustomerRegistrationService()
        .isProfilingRequired();
        final boolean profilingChecked = profiling.isChecked();
        // A hidden extra confirmation counts as given: a plan without extra confirmation leaves
        // the container GONE, so this is true.
        final boolean extraConfirmChecked =
        extraConfirmContainer.getVisibility() == View.GONE
        || extraConfirm.isChecked();
        // The agreement state is stored before the other checks, so it is kept even when
        // submission stops below and is restored by onViewCreated.
        applicationServiceLocator.getDriverPreferencesService().setAgreeToTerms(agreeCheckboxChecked);

        // All three conditions must hold: for example agreement ticked, profiling required but
        // unticked sends control to the else branch.
        if (agreeCheckboxChecked && (!profilingRequired || profilingChecked) && extraConfirmChecked) {
            CustomerRegistrationService registrationService =
            applicationServiceLocator.getCustomerRegistrationService();
            CustomerRegistrationFormDto registrationForm =
            registrationService.getCustomerRegistrationFormDto();
            WalletDto wallet = registrationForm.getWalletDto();

            // The service's selected currency is converted by enum constant name; with no
            // selection the wallet currency becomes null.
            wallet.setCurrency(
            registrationService.getSelectedCurrency() != null ?
            Currency.valueOf(registrationService.getSelectedCurrency().name()) :
            null);

            // Runs the inline MaterialEditText validators on the password; on failure it returns
            // after the currency and agreement have already been written.
            if (!passwordText.validate()) {
                displayFactory.showError(
                getString(R.string.fragment_register_customer_invalid_password));
                return;
            }

            CustomerDetailDto customerDetail = registrationForm.getCustomerDetailDto();
            customerDetail.setFirstName(firstNameText.getText().toString().trim());
            customerDetail.setLastName(lastNameText.getText().toString().trim());

            // The external ID is copied only when the component shows it for the current account
            // type, so a hidden field never overwrites the stored ID.
            if (externalIdComponent.isExternalIdVisible(isBusiness.isChecked()))
                customerDetail.setExternalRegistrationId(externalIdComponent.getExternalId().trim());

            customerDetail.setEmail(emailText.getText().toString().trim());
            // Spaces, brackets and hyphens added by the formatting watcher are removed before the
            // number is stored.
            customerDetail.setMobilePhone(removeNonNumericFromPhone(mobilePhoneText.getText().toString()));
            customerDetail.setUserPassword(passwordText.getText().toString());
            customerDetail.setCurrency(wallet.getCurrency());
            customerDetail.setB2bAccountTypeInRegistration(isBusiness.isChecked());

            // Business data comes from one of two layouts, matching the container that
            // showBusinessContainer made visible.
            if (isBusiness.isChecked()) {
                if (this.applicationServiceLocator.getConfigurationManager().showB2BTaxCountrySelection()) {
                    customerDetail.setCustomerName(b2bCustomerName.getText().toString());
                    customerDetail.setTaxNumber(b2bTaxIdNumber.getText().toString());
                    customerDetail.setProfession(b2bProfession.getText().toString());
                    // The spinners may hold the null placeholder item, so a null selection leaves
                    // the country or office unset.
                    if (b2bCountryTaxNoSpinner.getSelectedItem() != null)
                        customerDetail.setTaxCountryId(((B2bTaxCountryDto) b2bCountryTaxNoSpinner.getSelectedItem()).getTaxCountryId());
                    if (b2bTaxOfficeSpinner.getSelectedItem() != null)
                        customerDetail.setTaxOffice(((Map.Entry<String, String>) b2bTaxOfficeSpinner.getSelectedItem()).getKey());
                    customerDetail.setVatNumber(b2bVatRegNo.getText().toString());
                    customerDetail.setIdentificationNumber(b2bRegistrationNo.getText().toString());
                } else {
                    customerDetail.setCustomerName(businessName.getText().toString());
                    customerDetail.setTaxNumber(businessTaxNumber.getText().toString());
                }
            }

            // Gender is only sent when configuration shows the gender field.
            if (includeGenderContainer) {
                customerDetail.setGender((Gender) genderSpinner.getSelectedItem());
            }
            // Both acceptance flags are true here because this branch requires the agreement box
            // to be ticked.
            customerDetail.setUserAcceptedTerms(true);
            customerDetail.setUserAcceptedTermsAndConditions(true);
            customerDetail.setSubscribeToEmailUpdates(subscribeToEmailUpdates.isChecked());
            // The locale is only sent when the selector is shown, matching setupLocaleSelector.
            if (!applicationServiceLocator.getConfigurationManager().isHideLangSelectorFromCustomer())
                customerDetail.setUserLocale((String) localeSpinner.getSelectedItem());
            // Profiling consent is only recorded when the profiling option is visible.
            if (profilingContainer.getVisibility() == View.VISIBLE)
                customerDetail.setUserAcceptedProfiling(profiling.isChecked());
            registrationForm.setCouponCode(coupon.getCoupon());

            // Starts the asynchronous pre-registration check; its result arrives as events handled
            // in onCustomerRegistrationServiceEvent.
            registrationService.preRegisterCustomerDetail();
            AnalyticsUtil.get().log(DrAnalyticEvent.signup_account_details_submitted);
        } else {
            // Scrolling targets the first unmet consent in form order: agreement, then profiling,
            // then extra confirmation; posting runs the scroll after the keyboard is hidden and
            // layout settles.
            KeyboardUtils.hideKeyboard(getActivity(), retypePasswordText);

            if (!agreeCheckboxChecked) {
                scrollView.post(() -> scrollView.scrollTo(0, agreementCheckBox.getBottom()));
            } else if (profilingRequired && !profilingChecked) {
                scrollView.post(() -> scrollView.scrollTo(0, profiling.getBottom()));
            } else {
                scrollView.post(() -> scrollView.scrollTo(0, extraConfirmContainer.getBottom()));
            }

            // Message precedence is extra confirmation, then profiling, then agreement, so one
            // error is shown per attempt.
            notifyIncomplete();
            if (!extraConfirmChecked) {
                displayFactory.showError(getString(R.string.fragment_register_customer_extra_confirmation_required));
            } else if (profilingRequired && !profilingChecked) {
                displayFactory.showError(getString(R.string.validation_agree_profiling));
            } else if (!agreeCheckboxChecked) {
                // The service provider's name is inserted into the agreement message through
                // String.format.
                String serviceProvider =
                        systemServiceLocator
                        .getServiceProviderManager()
                        .getServiceProvider()
                        .getName();
                displayFactory.showError(
                String.format(
                getString(R.string.validation_agree_required),
                serviceProvider));
            }
        }
    }

    /**
     * Builds and fills the form; the order matters because several helpers need views, adapters
     * and the external-id component prepared by earlier steps.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //go back in the wizard if no billing plan is selected
        if (applicationServiceLocator != null
                && applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan() == null) {
            if (view != null) {
                view.post(() ->
                        systemServiceLocator
                                .getEventService()
                                .publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_BACKWARD))
                );
            }
            return;
        }

        // The component receives the validator so it can add or remove the external-id rule
        // itself.
        externalIdComponent = new ExternalIdComp(applicationServiceLocator.getConfigurationManager(),
        externalIdContainer, externalIdText, validator);

        final boolean profilingRequired = applicationServiceLocator
        .getCustomerRegistrationService()
        .isProfilingRequired();

        // Profiling text only gets a required mark when profiling is required; otherwise a null
        // entry is passed.
        ValidationPostfixUtil.addRequiredMarks(
        firstNameText,
        lastNameText,
        emailText,
        mobilePhoneText,
        passwordText,
        localeSpinner,
        retypePasswordText,
        businessName,
        businessTaxNumber,
        b2bCustomerName,
        b2bCountryTaxNoSpinner,
        profilingRequired ? profilingText : null
        );

        // Sets up the fragment's focus handling over these inputs, in this order.
        FocusUtil.setupFragmentFocus(
        this,
        firstNameText,
        lastNameText,
        genderSpinner,
        emailText,
        mobilePhoneText,
        passwordText,
        retypePasswordText, businessName, businessTaxNumber, externalIdText);

        // Info buttons for the tick boxes are shown or hidden together according to configuration.
        TooltipView.setVisibilityToAll(
        applicationServiceLocator.getConfigurationManager().showInfoButtonsForTickBoxes(),
        view,
        R.id.fragment_register_customer_agreement_tooltip,
        R.id.fragment_reg_customer_subscribe_to_email_updates_tooltip,
        R.id.fragment_reg_customer_profiling_tooltip
        );

        // Keeps the soft keyboard closed when the page opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final CustomerRegistrationFormDto form = applicationServiceLocator
        .getCustomerRegistrationService().getCustomerRegistrationFormDto();

        final BillingPlanDto selectedBillingPlan = applicationServiceLocator
                .getCustomerRegistrationService()
                .getSelectedBillingPlan();

        // The plan's marketing opt-in text replaces the default title of the email subscription
        // box when present.
        if (selectedBillingPlan != null) {
            String marketingOptInTExt = selectedBillingPlan.getMarketingOptInText();
            if (marketingOptInTExt != null) {
                subscribeToEmailTitle.setText(marketingOptInTExt);
            }
        }

        PasswordTransformationMethod pwTransform = new PasswordTransformationMethod();

        // Inline email rule for the error shown under the field, using the same expression as the
        // annotation.
        emailText.addValidator(
        new RegexpValidator(getString(R.string.validation_rule_email), "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"));

        // One transformation instance masks both password fields.
        passwordText.setTransformationMethod(pwTransform);
        retypePasswordText.setTransformationMethod(pwTransform);

        //noinspection deprecation
        ZalvadexEditTextKt.initFirstNameValidator(firstNameText, applicationServiceLocator.getConfigurationManager(), validator);
        // Name rules come from configuration and are registered with the shared validator, as for
        // the first name.
        ZalvadexEditTextKt.initLastNameValidator(lastNameText, applicationServiceLocator.getConfigurationManager(), validator);

        // mobile
        initMobilePhoneValidation();

        // With a calling code on the plan the helper text shows an example number for that code;
        // otherwise a general explanation is shown.
        if (selectedBillingPlan != null && selectedBillingPlan.getBillingSpCurrencyCountryCallingCode() != null) {
            mobilePhoneText.setHelperText(
                    EnumUtil.getMobilePhoneSuchAs(getContext(), selectedBillingPlan.getBillingSpCurrencyCountryCallingCode()));
        } else {
            mobilePhoneText.setHelperText(
                    getString(R.string.fragment_register_customer_phone_explanation));
        }


        // Hint and regex are both built from the same configured minimum length, so the helper
        // text describes the rule that is enforced.
        int minPasswordLength =
                this.applicationServiceLocator.getConfigurationManager().getMinPasswordLength();
        String passwordHint = RegexPatternKt.makePasswordHint(getString(R.string.validation_password_rule), minPasswordLength);
        passwordText.addValidator(
        new RegexpValidator(
        passwordHint,
        RegexPatternKt.getPasswordRule(minPasswordLength)));
        passwordText.setHelperText(passwordHint);

        // Inline retype rule: valid only when non-empty and equal to the password text at the
        // moment of checking.
        retypePasswordText.addValidator(
        new METValidator(getString(R.string.validation_password_confirm_equal)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return text.toString().equals(RegisterCustomerPageFragment.this.passwordText.getText().toString()) && !isEmpty;
            }
        });

        // Reads the stored agreement, which is false after onCreate's reset unless
        // onValidationSucceeded stored true since then.
        final boolean agreementPreviouslyChecked =
        applicationServiceLocator.getDriverPreferencesService().getAgreeToTerms();

        agreementCheckBox.setChecked(agreementPreviouslyChecked);


        // The plan's terms text gets external tags turned into links to its terms URLs; if no text
        // remains, the default agreement text is used.
        if (selectedBillingPlan != null) {
            String termsAgreementText = selectedBillingPlan.getTermsAgreementText();
            termsAgreementText = StringUtil.linkifyExternalTags(
                    termsAgreementText,
                    selectedBillingPlan.getExternalTermsAndConditionsURL(),
                    selectedBillingPlan.getExternalTermsOfServiceURL()
                    );
            if (ObjUtil.hasText(termsAgreementText)) {
                agreementText.setText(Html.fromHtml(ValidationPostfixUtil.addRequiredMark(termsAgreementText)));
                agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                updateAgreementText();
            }
            // Extra confirmation is shown only when the plan requires it and supplies its text;
            // otherwise the hidden container counts as confirmed on submit.
            if (selectedBillingPlan.getRequireExtraConfirmation() && ObjUtil.isNotEmpty(selectedBillingPlan.getExtraConfirmationText())) {
                extraConfirmContainer.setVisibility(View.VISIBLE);
                extraConfirmText.setText(ValidationPostfixUtil.addRequiredMark(selectedBillingPlan.getExtraConfirmationText()));
            } else {
                extraConfirmContainer.setVisibility(View.GONE);
            }
        } else {
            extraConfirmContainer.setVisibility(View.GONE);
            updateAgreementText();
        }

        // Refills the fields from the form object, so returning to this step shows earlier
        // entries; the retype field gets the stored password too.
        CustomerDetailDto customerDetail = form.getCustomerDetailDto();
        firstNameText.setText(customerDetail.getFirstName());
        lastNameText.setText(customerDetail.getLastName());
        emailText.setText(customerDetail.getEmail());
        mobilePhoneText.setText(customerDetail.getMobilePhone());
        passwordText.setText(customerDetail.getUserPassword());
        retypePasswordText.setText(customerDetail.getUserPassword());
        // Ticked if the customer chose it before or configuration ticks it by default; for example
        // a null stored value with default on gives true.
        boolean subscribeState = ObjUtil.isTrue(customerDetail.getSubscribeToEmailUpdates())
                || applicationServiceLocator.getConfigurationManager().isDefaultCheckSubscribeToEmail();
        subscribeToEmailUpdates.setChecked(subscribeState);

        // One listener instance is shared by all these fields.
        final ValidateOnFocusListener validateOnFocusListener = new ValidateOnFocusListener();
        firstNameText.setOnFocusChangeListener(validateOnFocusListener);
        lastNameText.setOnFocusChangeListener(validateOnFocusListener);
        emailText.setOnFocusChangeListener(validateOnFocusListener);
        mobilePhoneText.setOnFocusChangeListener(validateOnFocusListener);
        passwordText.setOnFocusChangeListener(validateOnFocusListener);
        retypePasswordText.setOnFocusChangeListener(validateOnFocusListener);
        b2bTaxIdNumber.setOnFocusChangeListener(validateOnFocusListener);
        b2bProfession.setOnFocusChangeListener(validateOnFocusListener);
        b2bVatRegNo.setOnFocusChangeListener(validateOnFocusListener);
        b2bRegistrationNo.setOnFocusChangeListener(validateOnFocusListener);
        externalIdText.setOnFocusChangeListener(validateOnFocusListener);

        // setup Soft Keyboard
        // on the retype field's action hide the keyboard and go to the next wizard step
        retypePasswordText.setImeOptions(-2147483646);
        // Gives the keyboard action a custom id and label, which the listener below recognises.
        retypePasswordText.setImeActionLabel(getString(R.string.common_next), R.id.ime_action_signin);
        // Pressing the keyboard action on the last field moves the wizard forward instead of only
        // closing the keyboard.
        retypePasswordText.setOnEditorActionListener((v, actionId, event) -> {

            // The custom id, GO and IME_NULL, which a hardware Enter key sends, are accepted;
            // other actions return false and keep default handling.
            if ((actionId == R.id.ime_action_signin) ||
            (actionId == EditorInfo.IME_ACTION_GO) ||
            (actionId == EditorInfo.IME_NULL)) {
                KeyboardUtils.hideKeyboard(getActivity(), retypePasswordText);

                systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));
                return true;
            }
            return false;
        });


        // Gender views are shown or hidden before the adapter is filled.
        initGenderVisibility();

        // NOT_SPECIFIED shows the empty-select text; other values show their enum labels.
        genderSpinnerAdapter =
        new TextFormatSpinnerItemAdapter<Gender>(getContext()) {
            @Override
            protected String getText(Gender gender) {
                if (gender == Gender.NOT_SPECIFIED) {
                    return RegisterCustomerPageFragment.this.getString(R.string.empty_select);
                }
                return EnumUtil.getEnumLabel(getContext(), gender);
            }
        };

        // All Gender values are listed in declaration order, and the first is selected.
        List<Gender> genders = new ArrayList<>();
        Collections.addAll(genders, Gender.values());
        genderSpinnerAdapter.addAll(genders);
        genderSpinnerAdapter.setSpinner(genderSpinner);
        genderSpinner.setSelection(0);

        // GDPR Agreement
        String gdprConsentText = null;
        // Consent text is read from HTML if present, else from plain text, and parsed for the
        // preselected country.
        if (ObjUtil.hasText(applicationServiceLocator.getConfigurationManager().getGDPRNoticeText())
                || ObjUtil.hasText(applicationServiceLocator.getConfigurationManager().getGDPRNoticeHtml())) {
            String text = applicationServiceLocator.getConfigurationManager().getGDPRNoticeText();
            String html = applicationServiceLocator.getConfigurationManager().getGDPRNoticeHtml();

            // HTML values are split on a pipe, escaped because the separator is a regular
            // expression, and plain text is split on a colon.
            String separator = ObjUtil.hasText(html) ? "\\|" : ":";
            gdprConsentText = GDPRFactory.parseConsentValue(
                    ObjUtil.hasText(html) ? html : text,
                    applicationServiceLocator.getCustomerRegistrationService().getPreselectedCountryIso2(),
                    separator
                    );
        }
        // With consent text the explanation is shown with clickable links; otherwise its container
        // is hidden and its text cleared.
        if (ObjUtil.hasText(gdprConsentText)) {
            agreementExplanationContainer.setVisibility(View.VISIBLE);
            agreementExplanation.setText(CommonExtKt.parseHtml(gdprConsentText));
            agreementExplanation.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            agreementExplanationContainer.setVisibility(View.GONE);
            agreementExplanation.setText(null);
        }

        // Company Name
        setupCompanyName();

        //hide the Business Customer check box if such functionality was set to be disabled
        if (!applicationServiceLocator.getConfigurationManager().showB2bInput()) {
            // With business input turned off the box is hidden and never gets a listener, so it
            // stays unticked.
            isBusiness.setVisibility(View.GONE);
        } else {
            // Toggling the box refreshes both the business fields and the external-id input, since
            // both depend on the account type.
            isBusiness.setOnCheckedChangeListener(
                (button, checked) -> {
                    showBusinessContainer(customerDetail);
                    updateExternalId(customerDetail);
                }
            );
        }
        // The country adapter must exist before showBusinessContainer reads the country spinner
        // through updateB2bCountrySelectionContainer.
        initB2bCountrySelector();
        showBusinessContainer(customerDetail);

        // Preselection only runs on a fresh creation, so a selection restored from saved state is
        // not overwritten.
        if (savedInstanceState == null) {
            preselectB2bCountry();
        }

        // Shows or hides the external-id input for the current account type and refills its stored
        // value.
        updateExternalId(customerDetail);

        // restore the business account choice
        if (ObjUtil.isTrue(customerDetail.getB2bAccountTypeInRegistration()) &&
        applicationServiceLocator.getConfigurationManager().showB2bInput()) {
            // The business choice is restored last, after the listener and business section are
            // set up, and only when business input is allowed.
            isBusiness.setChecked(true);
        }

        // Profiling visibility follows the service, and onValidationSucceeded only records
        // profiling when it is visible.
        profilingContainer.setVisibility(
        applicationServiceLocator.getCustomerRegistrationService().isProfilingEnabled() ? View.VISIBLE : View.GONE);

        // The coupon widget is hidden unless configuration offers coupons; it still receives its
        // activity, type, currency and stored code.
        coupon.setVisibility(!applicationServiceLocator.getConfigurationManager().isOfferCouponToDrivers() ? View.GONE : View.VISIBLE);
        coupon.setActivity(getActivity());
        coupon.setCouponType(CouponType.REGISTRATION);
        // The preselected currency id is preferred, falling back to the currency of the selected
        // billing plan.
        Long billingSpCurrencyId = applicationServiceLocator.getCustomerRegistrationService().getPreselectedCurrencyId();
        if (billingSpCurrencyId == null) {
            billingSpCurrencyId = applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingSpCurrencyId();
        }
        coupon.setBillingSpCurrencyId(billingSpCurrencyId);
        coupon.setCoupon(form.getCouponCode());
        // Coupon changes are written straight into the form object, so they survive leaving and
        // re-entering the step.
        coupon.setOnCouponChangeListener(couponCode -> applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().setCouponCode(couponCode));

        // Language / Locale
        setupLocaleSelector();
    }

    /**
     * Selects a tax country from the preselected ISO3 code or, when that code is empty, from the
     * current locale; the manager returns an index into the raw country list, which is shifted by
     * one when a null placeholder heads the spinner.
     */
    void preselectB2bCountry() {
        if (b2bCountriesAdapter != null && b2bCountriesAdapter.getCount() > 0) {
            String preSelectedCountryIso3 = applicationServiceLocator.
                    getCustomerRegistrationService().getPreselectedCountryIso3();

            // With no preselected code nothing is selected and the spinner keeps its default
            // position.
            if (preSelectedCountryIso3 == null) return;

            int taxCountryIndex = -1;
            if (!preSelectedCountryIso3.isEmpty()) {
                taxCountryIndex = systemServiceLocator.
                        getServiceProviderManager().
                        getB2bTaxCountryIndexByCountryCode(preSelectedCountryIso3);
                // For example three countries give a spinner with the placeholder first, so raw
                // index 1 becomes position 2.
                ++taxCountryIndex; // first item in the list is null
            }

            if (taxCountryIndex == -1) {
                //automatically choose country and tax country's selection
                Locale locale = LanguageUtil.getInstance().getCurrentLocale();
                taxCountryIndex = systemServiceLocator.getServiceProviderManager()
                        .getB2bTaxCountryIndexByCountryCode(locale.getISO3Country());
                // The placeholder only exists when there is more than one item, so a
                // single-country list keeps the raw index.
                if (taxCountryIndex != -1 && this.b2bCountriesAdapter.getCount() > 1) {
                    ++taxCountryIndex; // first item in the list is null
                }
            }

            //if have only one item in the spinner, disable the spinner
            if ((taxCountryIndex == -1 || taxCountryIndex == 0) && this.b2bCountriesAdapter.getCount() == 1) {
                taxCountryIndex = 0;
                b2bCountryTaxNoSpinner.setEnabled(false);
            }

            if (taxCountryIndex != -1) {
                b2bCountryTaxNoSpinner.setSelection(taxCountryIndex);
            }
        }
    }

    /**
     * Keeps a leading plus that digit extraction drops: "+44 20 1234" becomes "+" followed by its
     * digits, while "020 1234" keeps only digits.
     */
    @SuppressWarnings("SameParameterValue")
    String removeNonNumericFromPhone(String phone) {
        String purePhone = RegexPatternKt.getOnlyDigitsOfPhoneNumber(phone);
        return phone.startsWith("+") ? "+" + purePhone : purePhone;
    }

    /**
     * The company row shows only when the form holds a station owner name; an empty string still
     * shows an empty row.
     */
    void setupCompanyName() {
        final String stationOwnerName = applicationServiceLocator
                .getCustomerRegistrationService()
                .getCustomerRegistrationFormDto()
                .getCustomerDetailDto()
                .getStationOwnerName();
        companyContainer.setVisibility(stationOwnerName == null ? View.GONE : View.VISIBLE);
        companyName.setText(stationOwnerName);
    }

    /**
     * Fills the language spinner from the allowed languages and picks the current language, else
     * the default one, else a null placeholder that the required rule rejects.
     */
    void setupLocaleSelector() {
        if (applicationServiceLocator.getConfigurationManager().isHideLangSelectorFromCustomer()) {
            localeContainer.setVisibility(View.GONE);
            return;
        } else {
            localeContainer.setVisibility(View.VISIBLE);
        }
        String[] allowedLanguages = applicationServiceLocator.getConfigurationManager().getSpAllowedLanguages();
        List<String> spLanguages = new ArrayList<>();
        // A null allowed list leaves the list empty, which always leads to the placeholder branch
        // below.
        if (allowedLanguages != null) {
            spLanguages.addAll(Arrays.asList(allowedLanguages));
        }
        String selectedLanguage = LanguageUtil.getInstance().getCurrentLanguage();
        if (!spLanguages.contains(selectedLanguage)) {
            selectedLanguage = LanguageUtil.getInstance().getDefaultLanguage();
            if (!spLanguages.contains(selectedLanguage)) {
                // For example allowed "en" and "de" with current "fr" and default "fr" give a
                // leading null and the placeholder rule, and position 0 is selected below.
                spLanguages.add(0, null);
                validator.put(localeSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(R.string.common_required));
            } else {
                validator.put(localeSpinner, new ValidatedSpinnerSelectRule(R.string.common_required));
            }
        } else {
            validator.put(localeSpinner, new ValidatedSpinnerSelectRule(R.string.common_required));
        }

        userLocalesAdapter =
                new TextFormatSpinnerItemAdapter<String>(getContext()) {
                    @Override
                    protected String getText(String language) {
                        // Looks up a string resource named "language_" plus the code; a missing
                        // resource throws NotFoundException and the raw code is shown instead.
                        Resources resources = getResources();
                        try {
                            int rId = resources.getIdentifier(
                                    String.format("language_%s", language.trim()),
                                    "string", getContext().getPackageName()
                            );
                            return resources.getString(rId);
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                            return language;
                        }
                    }
                };
        userLocalesAdapter.addAll(spLanguages);
        userLocalesAdapter.setEmptySelectionText(getString(R.string.empty_select));
        userLocalesAdapter.setSpinner(localeSpinner);
        // Selects the chosen language's position, which already accounts for a leading placeholder
        // because indexOf searches the final list.
        if (spLanguages.contains(selectedLanguage)) {
            localeSpinner.setSelection(spLanguages.indexOf(selectedLanguage));
        } else {
            localeSpinner.setSelection(0);
        }
    }

    /**
     * Hides every per-country field and removes its rules, so fields the newly selected country
     * does not enable stay hidden and unvalidated.
     */
    private void clearB2bCountrySelectionFields() {
        hideB2bTaxIdNumberVisibility();
        hideB2bVatRegNo();
        hideB2bRegistrationNo();
        hideB2bProfessionVisibility();
        hideB2bTaxOfficeVisibility();
    }

    /**
     * The clear helpers drop the field's business rule and error but leave its visibility as it
     * is.
     */
    private void clearB2bProfessionVisibility() {
        ZalvadexEditTextKt.clearB2bValidator(b2bProfession, validator);
        b2bProfession.setError(null);
    }

    private void clearB2bRegistrationNo() {
        ZalvadexEditTextKt.clearB2bValidator(b2bRegistrationNo, validator);
        b2bRegistrationNo.setError(null);
    }

    private void clearB2bTaxIdNumberVisibility() {
        ZalvadexEditTextKt.clearB2bValidator(b2bTaxIdNumber, validator);
        b2bTaxIdNumber.setError(null);
    }

    /**
     * The tax office spinner uses a spinner rule and a required mark, so both are removed.
     */
    private void clearB2bTaxOfficeVisibility() {
        validator.removeRules(b2bTaxOfficeSpinner);
        ValidationPostfixUtil.removeRequiredMarks(b2bTaxOfficeSpinner);
    }

    private void clearB2bVatRegNo() {
        ZalvadexEditTextKt.clearB2bValidator(b2bVatRegNo, validator);
        b2bVatRegNo.setError(null);
    }

    /**
     * The hide helpers make the field GONE and then clear its rules.
     */
    private void hideB2bProfessionVisibility() {
        b2bProfession.setVisibility(View.GONE);
        clearB2bProfessionVisibility();
    }

    private void hideB2bRegistrationNo() {
        b2bRegistrationNo.setVisibility(View.GONE);
        clearB2bRegistrationNo();
    }

    private void hideB2bTaxIdNumberVisibility() {
        b2bTaxIdNumber.setVisibility(View.GONE);
        clearB2bTaxIdNumberVisibility();
    }

    private void hideB2bTaxOfficeVisibility() {
        b2bTaxOfficeSpinner.setVisibility(View.GONE);
        clearB2bTaxOfficeVisibility();
    }



    private void hideB2bVatRegNo() {
        b2bVatRegNo.setVisibility(View.GONE);
        clearB2bVatRegNo();
    }

    /**
     * Builds the tax country adapter; one country gives a disabled spinner with no placeholder,
     * several get a null placeholder first.
     */
    @SuppressLint("StringFormatInvalid")
    private void initB2bCountrySelector() {
        b2bCountriesAdapter =
                new TextFormatSpinnerItemAdapter<B2bTaxCountryDto>(getActivity()) {
                    @Override
                    protected String getText(B2bTaxCountryDto item) {
                        return item.getTaxCountryName();
                    }
                };

        if (systemServiceLocator.getServiceProviderManager().getB2bTaxCountries() != null) {
            List<B2bTaxCountryDto> newList = new ArrayList<>(systemServiceLocator.getServiceProviderManager().getB2bTaxCountries());

            if (newList.size() == 1) { //one element in spinner
                b2bCountryTaxNoSpinner.setEnabled(false);
            } else { //more than one element in spinner
                newList.add(0, null);
            }
            b2bCountriesAdapter.addAll(newList);
            //setup validator for the spinner
            String errorMessage = this.getContext().getString(R.string.validation_social_security_required,
                    ValidationPostfixUtil.removeRequiredMark(b2bCountryTaxNoSpinner.getLabel()).trim());
            validator.put(b2bCountryTaxNoSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(errorMessage));

        }
        b2bCountriesAdapter.setSpinner(b2bCountryTaxNoSpinner);

        // Every selection rebuilds the per-country fields, including the placeholder selection,
        // which leaves them all hidden.
        b2bCountryTaxNoSpinner.setOnItemSelectedListener((spinner, itemView, position, id) -> {
            updateB2bCountrySelectionContainer();
        });
    }

    /**
     * One configuration flag controls the container, spinner and icon together, and
     * onValidationSucceeded reads the same flag.
     */
    private void initGenderVisibility() {
        boolean includeGenderContainer = this.applicationServiceLocator.getConfigurationManager().getShowDriverGender();
        genderContainer.setVisibility(includeGenderContainer ? View.VISIBLE : View.GONE);
        genderSpinner.setVisibility(includeGenderContainer ? View.VISIBLE : View.GONE);
        genderIcon.setVisibility(includeGenderContainer ? View.VISIBLE : View.GONE);
    }

    /**
     * The watcher formats the number as it is typed, and the configured phone rule is registered
     * with the shared validator.
     */
    private void initMobilePhoneValidation() {
        mobilePhoneText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        ZalvadexEditTextKt.initMobilePhoneNumberValidator(
                mobilePhoneText, this.applicationServiceLocator.getConfigurationManager(), validator
        );
    }

    /**
     * The show helpers act only when the country's show flag is true; otherwise the field stays
     * hidden from the earlier clear, and a mandatory flag adds a rule whose message names the
     * field's hint.
     */
    private void showB2bProfessionVisibility(B2bTaxCountryDto item) {
        if (ObjUtil.isTrue(item.getProfessionShow())) {
            clearB2bProfessionVisibility();
            b2bProfession.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(item.getProfessionMandatory())) {
                String msg = getString(R.string.validation_social_security_required, b2bProfession.getHint().toString());
                ZalvadexEditTextKt.addB2bValidator(b2bProfession, validator, msg);
            }
        }
    }

    private void showB2bRegistrationNo(B2bTaxCountryDto item) {
        if (ObjUtil.isTrue(item.getIdentificationNumberShow())) {
            clearB2bRegistrationNo();
            b2bRegistrationNo.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(item.getIdentificationNumberMandatory())) {
                String msg = getString(R.string.validation_social_security_required, b2bRegistrationNo.getHint().toString());
                ZalvadexEditTextKt.addB2bValidator(b2bRegistrationNo, validator, msg);
            }
        }
    }

    private void showB2bTaxIdNumberVisibility(B2bTaxCountryDto item) {
        if (ObjUtil.isTrue(item.getTaxNumberShow())) {
            clearB2bTaxIdNumberVisibility();
            b2bTaxIdNumber.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(item.getTaxNumberMandatory())) {
                String msg = getString(R.string.validation_social_security_required,
                        ValidationPostfixUtil.removeRequiredMark(b2bTaxIdNumber.getHint().toString()).trim());
                ZalvadexEditTextKt.addB2bValidator(b2bTaxIdNumber, validator, msg);
            }
        }
    }

    /**
     * Unlike the other fields, the tax office also gets a required mark when mandatory and is
     * hidden explicitly when the show flag is off.
     */
    private void showB2bTaxOfficeVisibility(B2bTaxCountryDto item) {
        if (ObjUtil.isTrue(item.getTaxOfficeShow())) {
            clearB2bTaxOfficeVisibility();
            b2bTaxOfficeSpinner.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(item.getTaxOfficeMandatory())) {
                ValidationPostfixUtil.addRequiredMarks(b2bTaxOfficeSpinner);
                String msg = getString(R.string.validation_social_security_required,
                        ValidationPostfixUtil.removeRequiredMark(b2bTaxOfficeSpinner.getLabel()).trim());
                validator.put(b2bTaxOfficeSpinner,
                        new ValidatedSpinnerWithPlaceholderSelectRule(msg)
                );
            }
        } else {
            hideB2bTaxOfficeVisibility();
        }
    }

    private void showB2bVatRegNo(B2bTaxCountryDto item) {
        if (ObjUtil.isTrue(item.getVatNumberShow())) {
            clearB2bVatRegNo();
            b2bVatRegNo.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(item.getVatNumberMandatory())) {
                String msg = getString(R.string.validation_social_security_required,
                        ValidationPostfixUtil.removeRequiredMark(b2bVatRegNo.getHint().toString()));
                ZalvadexEditTextKt.addB2bValidator(b2bVatRegNo, validator, msg);
            }
        }
    }

    /**
     * Each call resets the visible business fields to the values stored in the form object, so
     * text typed since the last submit is replaced when the box is toggled.
     */
    private void showBusinessContainer(CustomerDetailDto customerDetail) {
        final boolean displayBusinessCustomerDetail = isBusiness.isChecked();
        if (this.applicationServiceLocator.getConfigurationManager().showB2BTaxCountrySelection()) {
            b2bCountrySelectionContainer.setVisibility(displayBusinessCustomerDetail ? View.VISIBLE : View.GONE);
            b2bCustomerName.setText(customerDetail.getCustomerName());
            b2bTaxIdNumber.setText(customerDetail.getTaxNumber());
            b2bProfession.setText(customerDetail.getProfession());
            updateB2bCountrySelectionContainer();
        } else {
            businessContainer.setVisibility(displayBusinessCustomerDetail ? View.VISIBLE : View.GONE);
            businessName.setText(customerDetail.getCustomerName());
            businessTaxNumber.setText(customerDetail.getTaxNumber());
        }
    }

    /**
     * With a privacy link configured the agreement shows linked terms and privacy text; without it
     * the whole text opens the terms page when tapped, if an intent is available.
     */
    private void updateAgreementText() {
        String termsLink = MultiLangUtil.resolveLocalizedStringFromLocators(
                applicationServiceLocator.getConfigurationManager().getDefaultPrivacyPolicyMobileLink(),
                systemServiceLocator,
                applicationServiceLocator
        );
        String agreeToTerms = getString(R.string.fragment_reg_customer_agree_to_terms);

        if (ObjUtil.hasText(termsLink)) {
            agreeToTerms = StringUtil.linkifyTermsLinks(
                    getString(R.string.dialog_otp_terms_of_service_and_privacy),
                    MultiLangUtil.resolveLocalizedStringFromLocators(
                            applicationServiceLocator.getConfigurationManager().getDefaultTermsAndConditionsLink(),
                            systemServiceLocator, applicationServiceLocator
                    ),
                    termsLink
            );
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            agreementText.setOnClickListener(
                    v -> {
                        Intent termsViewIntent =
                                WebInfoPageActivity.getTermsIntent(
                                        getContext(),
                                        systemServiceLocator,
                                        applicationServiceLocator );
                        if (termsViewIntent != null) {
                            getContext().startActivity(termsViewIntent);
                        }
                    });
        }
        agreementText.setText(Html.fromHtml(ValidationPostfixUtil.addRequiredMark(agreeToTerms)));

    }

    /**
     * Clears all per-country fields, then rebuilds them for the selected country; a null
     * selection, such as the placeholder, returns with them all hidden.
     */
    private void updateB2bCountrySelectionContainer() {
        clearB2bCountrySelectionFields();
        B2bTaxCountryDto item = null;
        if (b2bCountryTaxNoSpinner.getAdapter().getCount() > 0)
            item = (B2bTaxCountryDto) b2bCountryTaxNoSpinner.getSelectedItem();

        if (item == null) return;
        // Labels are set before the show helpers, because their error messages read the field
        // hints.
        updateB2bLabels(item);
        showB2bTaxIdNumberVisibility(item);
        showB2bVatRegNo(item);
        showB2bRegistrationNo(item);
        showB2bProfessionVisibility(item);
        showB2bTaxOfficeVisibility(item);

        //load tax offices list if show field is checked
        if (ObjUtil.isTrue(item.getTaxOfficeShow())) {
            final B2bTaxCountryDto itemF = item;
            applicationServiceLocator.getCustomerDetailService()
                    .findTaxOfficeCodes(item.getTaxCountryIso3Code(), new SimpleApiCallback<Map<String, String>>(getActivity())
                            .progress(R.string.common_loading)
                            .success(taxCodesList -> {
                                // The response may arrive after the fragment has lost its
                                // activity, in which case it is ignored.
                                if (applicationServiceLocator == null || getActivity() == null) {
                                    return;
                                }

                                if (taxCodesList == null || taxCodesList.isEmpty()) {
                                    b2bTaxOfficeAdapter =
                                            new TextFormatSpinnerItemAdapter<Map.Entry<String, String>>(getActivity()) {
                                                @Override
                                                protected String getText(Map.Entry<String, String> entry) {
                                                    return entry.getValue();
                                                }
                                            };
                                    List<Map.Entry<String, String>> taxCodesToAdd = taxCodesList == null
                                            ? new ArrayList<>()
                                            : new ArrayList<>(taxCodesList.entrySet());
                                    taxCodesToAdd.add(0, null);

                                    b2bTaxOfficeAdapter.addAll(taxCodesToAdd);
                                    b2bTaxOfficeAdapter.setSpinner(b2bTaxOfficeSpinner);
                                } else {
                                    b2bTaxOfficeAdapter =
                                            new TextFormatSpinnerItemAdapter<Map.Entry<String, String>>(getActivity()) {
                                                @Override
                                                protected String getText(Map.Entry<String, String> entry) {
                                                    return entry.getValue();
                                                }
                                            };

                                    //1. convert to List<Map.Entry<String, String>>
                                    List<Map.Entry<String, String>> taxCodesToAdd = new ArrayList<>(taxCodesList.entrySet());
                                    //2. sort
                                    Collections.sort(taxCodesToAdd, (entry1, entry2) -> entry1.getValue().compareTo(entry2.getValue()));
                                    //3. add null in the first position -> so user has possibility to skip tax office number selection
                                    taxCodesToAdd.add(0, null);

                                    b2bTaxOfficeAdapter.addAll(taxCodesToAdd);
                                    b2bTaxOfficeAdapter.setSpinner(b2bTaxOfficeSpinner);

                                    //restore the tax office selection when the same country is selected again
                                    if (itemF.getTaxCountryIso3Code().equals(applicationServiceLocator.getCustomerRegistrationService().getLastTaxCountryIso3Code())) {
                                        b2bTaxOfficeSpinner.setSelection(applicationServiceLocator.getCustomerRegistrationService().getLastSelectedPositionOfTaxOffice());
                                    }

                                    applicationServiceLocator.getCustomerRegistrationService()
                                            .setLastTaxCountryIso3Code(itemF.getTaxCountryIso3Code());
                                }
                            }));
        }
    }

    /**
     * Uses the country's custom label names where given, with built-in labels as fallback; the
     * helper is cleared once the labels are set.
     */
    private void updateB2bLabels(B2bTaxCountryDto item) {
        CustomLabelUtil labelUtil = new CustomLabelUtil(new WeakReference<>(getContext()));
        b2bTaxIdNumber.setHint(labelUtil.getLabel(item.getTaxNumberPropertyName(), R.string.fragment_reg_customer_business_tax_id_number));
        b2bVatRegNo.setHint(labelUtil.getLabel(item.getVatNumberPropertyName(), R.string.fragment_reg_customer_business_vat_reg_no));
        b2bRegistrationNo.setHint(labelUtil.getLabel(item.getIdentificationNumberPropertyName(), R.string.fragment_reg_customer_business_reg_no));
        b2bProfession.setHint(labelUtil.getLabel(item.getProfessionPropertyName(), R.string.fragment_reg_customer_business_profession));
        b2bTaxOfficeSpinner.setLabel(labelUtil.getLabel(item.getTaxOfficePropertyName(), R.string.fragment_reg_customer_business_tax_office));
        labelUtil.clear();
    }

    /**
     * Refreshes the external-id input for the account type and then puts back the stored ID.
     */
    private void updateExternalId(CustomerDetailDto customerDetail) {
        final boolean displayBusinessCustomerDetail = isBusiness.isChecked();
        externalIdComponent.refreshView(getResources(), displayBusinessCustomerDetail);
        externalIdComponent.setExternalId(customerDetail.getExternalRegistrationId());
    }
}
