/*
 * Collects one-time-payment user details (name, email, phone, terms and marketing consent,
 * optional coupon and business data) in a full-screen AlertDialog and, once they pass local and
 * server checks, hands them back as a Person. The constructor stores the visibility flags and
 * calls init, which injects services, binds views, builds a Saripaar Validator and its rules, and
 * then sets up the coupon and business sections. The positive button runs the validator, success
 * runs onSave, and onSave packs the fields into a Person and sends its CustomerDetailDto to
 * validateOtpPersonalDetails. Only a successful server reply dismisses the dialog and calls the
 * Callback. Business-section fields add or drop their validator rules as the business checkbox and
 * selected tax country change.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.CustomLabelUtil;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.activity.WebInfoPageActivity;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.FocusUtil;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditTextKt;
import com.zalvadex.mobile.android.driver.view.TooltipView;
import com.zalvadex.mobile.android.driver.widget.CouponCheckBox;
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter;
import com.zalvadex.mobile.android.validation.EditTextNotEmptyRule;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerWithPlaceholderSelectRule;
import com.zalvadex.mobile.core.factory.GDPRFactory;
import com.zalvadex.mobile.core.model.api.address.B2bTaxCountryDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.enums.CouponType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StringUtil;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.rey.material.widget.CheckBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Dialog whose views are bound by ButterKnife and whose services are injected in init, so no bound
 * field or locator can be used before init has run.
 */
public class OTPPersonDialog extends AlertDialog {

    @BindView(R.id.dialog_otp_person_title)
    TextView title;

    @BindView(R.id.dialog_otp_person_name_container)
    ViewGroup nameContainer;

    @BindView(R.id.dialog_otp_person_first_name)
    ZalvadexEditText firstName;

    @BindView(R.id.dialog_otp_person_last_name)
    ZalvadexEditText lastName;

    @BindView(R.id.dialog_otp_person_email)
    ZalvadexEditText email;

    @BindView(R.id.dialog_otp_person_phone)
    ZalvadexEditText phone;

    @BindView(R.id.dialog_otp_save)
    CheckBox save;

    @BindView(R.id.dialog_otp_desc)
    TextView description;

    @BindView(R.id.dialog_otp_tc_agree_text)
    TextView tcAgreeText;

    @BindView(R.id.dialog_otp_tc_agree)
    CheckBox tcAgree;

    @BindView(R.id.dialog_otp_marketing_text)
    TextView marketingText;

    @BindView(R.id.dialog_otp_marketing)
    CheckBox marketing;

    @BindView(R.id.dialog_otp_b2b_checkbox_container)
    ViewGroup b2bCheckBoxContainer;

    @BindView(R.id.dialog_otp_b2b_checkbox)
    CheckBox b2bCheckbox;

    @BindView(R.id.dialog_otp_b2b_container)
    ViewGroup b2bContainer;

    @BindView(R.id.dialog_otp_b2b_name)
    ZalvadexEditText b2bName;

    @BindView(R.id.dialog_otp_b2b_tax)
    ZalvadexEditText b2bTax;

    @BindView(R.id.dialog_otp_b2b_country_selection_container)
    ViewGroup b2bCountrySelectionContainer;

    /**
     * Tax-country spinner; in country-selection mode its selection decides which business fields
     * are shown and which are mandatory.
     */
    @BindView(R.id.b2b_country_selection_country_tax_no)
    ValidatedSpinner b2bCountryTaxNoSpinner;

    /**
     * The NotEmpty annotation is read by Saripaar's annotation scan when the Validator is built
     * with this dialog as its controller.
     */
    @BindView(R.id.b2b_country_selection_customer_name)
    @NotEmpty(messageResId = R.string.validation_business_customer_name)
    ZalvadexEditText b2bCustomerName;

    @BindView(R.id.b2b_country_selection_tax_id_number)
    ZalvadexEditText b2bTaxIdNumber;

    @BindView(R.id.b2b_country_selection_vat_reg_no)
    ZalvadexEditText b2bVatRegNo;

    @BindView(R.id.b2b_country_selection_register_no)
    ZalvadexEditText b2bRegistrationNo;

    @BindView(R.id.b2b_country_selection_profession)
    ZalvadexEditText b2bProfession;

    /**
     * Tax-office spinner, filled asynchronously from findTaxOfficeCodes; its items are map entries
     * whose key is submitted and whose value is shown.
     */
    @BindView(R.id.b2b_country_selection_tax_office)
    ValidatedSpinner b2bTaxOfficeSpinner;

    /**
     * Coupon checkbox; it is configured with the host activity and currency in initCouponField and
     * receives activity results through onActivityResult.
     */
    @BindView(R.id.cb_dialog_otp_offer_coupons)
    CouponCheckBox offerCouponCheckBox;

    @BindView(R.id.dialog_otp_gdpr)
    TextView gdprText;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    /**
     * Set through withCallback; onSave calls it after a successful server check, so it must be set
     * before the user can submit.
     */
    private Callback callback;

    /**
     * Billing currency passed on to the coupon checkbox.
     */
    Long currencyId;

    private BillingPlanDto billingPlanDto;

    private String stationIso2;

    /**
     * The three show flags control which of the name, email and phone inputs are visible, which
     * values onSave reads and which field's editor action triggers validation.
     */
    private boolean showName;

    private boolean showEmail;

    private boolean showMobile;

    private boolean sendNotificationAfterOTP;

    /**
     * Set in init rather than the constructor; when true the coupon checkbox stays hidden and the
     * free-charging description is used.
     */
    private boolean isFree;

    /**
     * Cached configuration flag; onSave uses it to decide whether to read a coupon code.
     */
    private boolean isOfferCouponToDrivers;

    private AppCompatActivity activity;

    /**
     * Created midway through init; every helper that puts or removes rules depends on it, which is
     * why setupB2b and initMobilePhoneValidation run only after it exists.
     */
    private Validator validator;

    /**
     * Adapter for the tax-country spinner; with more than one country its first item is a null
     * placeholder.
     */
    private TextFormatSpinnerItemAdapter<B2bTaxCountryDto> b2bCountriesAdapter;

    /**
     * Replaced with a new adapter each time tax-office codes arrive for a newly selected country.
     */
    private TextFormatSpinnerItemAdapter<Map.Entry<String, String>> b2bTaxOfficeAdapter;

    /**
     * Every flag and value is stored before init is called because init reads showName, showEmail,
     * showMobile, stationIso2 and billingPlanDto directly.
     */
    public OTPPersonDialog(AppCompatActivity activity, BillingPlanDto billingPlanDto, Long currencyId,
                           boolean showName, boolean showEmail, boolean showMobile, boolean sendNotificationAfterOTP,
                           boolean isFree, String stationIso2) {
        super(activity, R.style.OTPPersonDialog);

        // Stretches the dialog window to the full screen width and height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        this.activity = activity;
        this.currencyId = currencyId;
        this.billingPlanDto = billingPlanDto;
        this.stationIso2 = stationIso2;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With adjust-resize the dialog content shrinks when the soft keyboard opens, so lower
        // fields can still be scrolled to.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        getWindow().setAttributes(params);
        this.showName = showName;
        this.showEmail = showEmail;
        this.showMobile = showMobile;
        this.sendNotificationAfterOTP = sendNotificationAfterOTP;

        // isFree is passed in and stored by init itself, which must happen before initCouponField
        // reads it.
        init(isFree);
    }

    /**
     * Hides every country-dependent business field and strips its rules and required marks, giving
     * a blank state before a newly selected country shows its own fields.
     */
    private void cleanB2bCountrySelectionFields() {
        hideB2bTaxIdNumberVisibility();
        hideB2bVatRegNo();
        hideB2bRegistrationNo();
        hideB2bProfessionVisibility();
        hideB2bTaxOfficeVisibility();
    }

    /**
     * Each clean helper clears the shown error, removes the field's validator rules and removes
     * its required marks; the show helpers call these first so that re-selecting a country does
     * not stack a second rule on the same field.
     */
    private void cleanB2bRegistrationNo() {
        b2bRegistrationNo.setError(null);
        validator.removeRules(b2bRegistrationNo);
        ValidationPostfixUtil.removeRequiredMarks(b2bRegistrationNo);
    }

    private void cleanB2bTaxIdNumberVisibility() {
        b2bTaxIdNumber.setError(null);
        validator.removeRules(b2bTaxIdNumber);
        ValidationPostfixUtil.removeRequiredMarks(b2bTaxIdNumber);
    }

    private void cleanB2bVatRegNo() {
        b2bVatRegNo.setError(null);
        validator.removeRules(b2bVatRegNo);
        ValidationPostfixUtil.removeRequiredMarks(b2bVatRegNo);
    }

    /**
     * Validator removal for the profession field goes through the Kotlin extension, which pairs
     * with addB2bValidator used when the field is mandatory.
     */
    private void clearB2bProfessionVisibility() {
        ZalvadexEditTextKt.clearB2bValidator(b2bProfession, validator);
        b2bProfession.setError(null);
    }

    /**
     * The spinner has no error text to clear, so only its rules and required marks are removed.
     */
    private void clearB2bTaxOfficeVisibility() {
        validator.removeRules(b2bTaxOfficeSpinner);
        ValidationPostfixUtil.removeRequiredMarks(b2bTaxOfficeSpinner);
    }

    /**
     * Returns the key of the selected tax-office entry; the null placeholder at position zero, or
     * a spinner with nothing selected, yields an empty string.
     */
    private String getB2bTaxOffice() {
        if (b2bTaxOfficeSpinner.getSelectedItem() != null) {
            return ((Map.Entry<String, String>) b2bTaxOfficeSpinner.getSelectedItem()).getKey();
        }
        return "";
    }

    private void hideB2bProfessionVisibility() {
        b2bProfession.setVisibility(View.GONE);
        clearB2bProfessionVisibility();
    }

    private void hideB2bRegistrationNo() {
        cleanB2bRegistrationNo();
        b2bRegistrationNo.setVisibility(View.GONE);
    }

    private void hideB2bTaxIdNumberVisibility() {
        b2bTaxIdNumber.setVisibility(View.GONE);
        cleanB2bTaxIdNumberVisibility();
    }

    private void hideB2bTaxOfficeVisibility() {
        b2bTaxOfficeSpinner.setVisibility(View.GONE);
        clearB2bTaxOfficeVisibility();
    }

    private void hideB2bVatRegNo() {
        cleanB2bVatRegNo();
        b2bVatRegNo.setVisibility(View.GONE);
    }

    /**
     * Fills the tax-country spinner from the service provider manager and attaches the selection
     * listener that rebuilds the country-dependent fields.
     */
    @SuppressLint("StringFormatInvalid")
    private void initB2bCountrySelector() {
        b2bCountriesAdapter = new TextFormatSpinnerItemAdapter<B2bTaxCountryDto>(getContext()) {
            @Override
            protected String getText(B2bTaxCountryDto b2bTaxCountryDto) {
                return b2bTaxCountryDto.getTaxCountryName();
            }
        };

        // When the provider has no country list, the adapter stays empty and no rule is put on the
        // country spinner.
        if (systemServiceLocator.getServiceProviderManager().getB2bTaxCountries() != null) {
            List<B2bTaxCountryDto> b2bTaxCountries = new ArrayList<>(systemServiceLocator
                    .getServiceProviderManager()
                    .getB2bTaxCountries());

            // With exactly one country there is no placeholder, so that country is selected and
            // the spinner is locked; with, say, three countries the adapter gets four items, the
            // first being null, so the user must pick one.
            if (b2bTaxCountries.size() == 1) {
                b2bCountryTaxNoSpinner.setEnabled(false);
            } else {
                b2bTaxCountries.add(0, null);
            }

            b2bCountriesAdapter.addAll(b2bTaxCountries);

            // The message is built from the spinner label with its required mark stripped and
            // trimmed, so the marker does not appear inside the error text.
            String validationErrorMsg = getContext().getString(R.string.validation_social_security_required,
                    ValidationPostfixUtil.removeRequiredMark(b2bCountryTaxNoSpinner.getLabel()).trim());
            validator.put(b2bCountryTaxNoSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(validationErrorMsg));
        }

        b2bCountriesAdapter.setSpinner(b2bCountryTaxNoSpinner);

        // Every selection change, including moving back to the placeholder, clears and re-applies
        // the dependent business fields.
        b2bCountryTaxNoSpinner.setOnItemSelectedListener((parent, view, position, id) ->
                updateB2bCountrySelectionContainer());
    }

    /**
     * The coupon checkbox is shown only when drivers may be offered coupons and the charge is not
     * free; the checkbox is told to use charging coupons in the billing currency.
     */
    private void initCouponField() {
        isOfferCouponToDrivers = applicationServiceLocator.getConfigurationManager().isOfferCouponToDrivers();
        offerCouponCheckBox.setVisibility(isOfferCouponToDrivers && !isFree ? View.VISIBLE : View.GONE);
        offerCouponCheckBox.setActivity(activity);
        offerCouponCheckBox.setCouponType(CouponType.CHARGING);
        offerCouponCheckBox.setBillingSpCurrencyId(currencyId);
    }

    /**
     * Formats the phone number as it is typed and adds a mobile-number rule that, going by the
     * helper's name, accepts an empty field; it is only called when the phone input is shown.
     */
    private void initMobilePhoneValidation() {
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        ZalvadexEditTextKt.initNotRequiredMobilePhoneNumberValidator(phone, applicationServiceLocator.getConfigurationManager(), validator);
    }

    /**
     * Each show helper does nothing unless the country's show flag is true; otherwise it resets
     * the field, makes it visible and, if the country's mandatory flag is true, adds a required
     * rule whose message names the field by its current hint.
     */
    private void showB2bProfessionVisibility(B2bTaxCountryDto b2bTaxCountry) {
        if (ObjUtil.isTrue(b2bTaxCountry.getProfessionShow())) {
            clearB2bProfessionVisibility();

            b2bProfession.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(b2bTaxCountry.getProfessionMandatory())) {
                String validationErrorMsg = getContext().getString(R.string.validation_social_security_required,
                        b2bProfession.getHint().toString());
                ZalvadexEditTextKt.addB2bValidator(b2bProfession, validator, validationErrorMsg);
            }
        }
    }

    /**
     * The message uses the registration-number hint as it stands, after updateB2bLabels has set it
     * from the country's property name.
     */
    private void showB2bRegistrationNo(B2bTaxCountryDto b2bTaxCountry) {
        if (ObjUtil.isTrue(b2bTaxCountry.getIdentificationNumberShow())) {
            cleanB2bRegistrationNo();

            b2bRegistrationNo.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(b2bTaxCountry.getIdentificationNumberMandatory())) {
                String validationErrorMsg = getContext().getString(R.string.validation_social_security_required,
                        b2bRegistrationNo.getHint().toString());
                ZalvadexEditTextKt.addB2bValidator(b2bRegistrationNo, validator, validationErrorMsg);
            }
        }
    }

    /**
     * Here the required mark is stripped from the hint and the result trimmed before it goes into
     * the error message.
     */
    @SuppressLint("StringFormatInvalid")
    private void showB2bTaxIdNumberVisibility(B2bTaxCountryDto b2bTaxCountry) {
        if (ObjUtil.isTrue(b2bTaxCountry.getTaxNumberShow())) {
            cleanB2bTaxIdNumberVisibility();

            b2bTaxIdNumber.setVisibility(View.VISIBLE);

            if (ObjUtil.isTrue(b2bTaxCountry.getTaxNumberMandatory())) {
                String validationErrorMsg = getContext().getString(R.string.validation_social_security_required,
                        ValidationPostfixUtil.removeRequiredMark(b2bTaxIdNumber.getHint().toString()).trim());
                ZalvadexEditTextKt.addB2bValidator(b2bTaxIdNumber, validator, validationErrorMsg);
            }
        }
    }

    /**
     * Unlike the text fields, the spinner gets its required mark added here explicitly and is
     * checked with the placeholder-select rule, so leaving the null placeholder selected fails
     * validation.
     */
    private void showB2bTaxOfficeVisibility(B2bTaxCountryDto b2bTaxCountry) {
        if (ObjUtil.isTrue(b2bTaxCountry.getTaxOfficeShow())) {
            clearB2bTaxOfficeVisibility();

            b2bTaxOfficeSpinner.setVisibility(View.VISIBLE);

            if (ObjUtil.isTrue(b2bTaxCountry.getTaxOfficeMandatory())) {
                ValidationPostfixUtil.addRequiredMarks(b2bTaxOfficeSpinner);
                String validationErrorMsg = getContext().getString(R.string.validation_social_security_required,
                        ValidationPostfixUtil.removeRequiredMark(b2bTaxOfficeSpinner.getLabel()).trim());
                validator.put(b2bTaxOfficeSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(validationErrorMsg));
            }
        }
    }

    /**
     * The VAT hint has its required mark removed but is not trimmed before being placed in the
     * message.
     */
    private void showB2bVatRegNo(B2bTaxCountryDto b2bTaxCountry) {
        if (ObjUtil.isTrue(b2bTaxCountry.getVatNumberShow())) {
            cleanB2bVatRegNo();

            b2bVatRegNo.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(b2bTaxCountry.getVatNumberMandatory())) {
                String validationErrorMsg = getContext().getString(R.string.validation_social_security_required,
                        ValidationPostfixUtil.removeRequiredMark(b2bVatRegNo.getHint().toString()));
                ZalvadexEditTextKt.addB2bValidator(b2bVatRegNo, validator, validationErrorMsg);
            }
        }
    }

    /**
     * Switches between two business layouts: the country-selection container when tax-country
     * selection is configured, otherwise the simple name and tax-number container.
     */
    private void showBusinessContainer() {
        boolean b2bChecked = b2bCheckbox.isChecked();

        // In country-selection mode the country-dependent rules are rebuilt from the current
        // spinner selection on every call, whatever the checkbox state.
        if (applicationServiceLocator.getConfigurationManager().showB2BTaxCountrySelection()) {
            b2bCountrySelectionContainer.setVisibility(b2bChecked ? View.VISIBLE : View.GONE);
            b2bContainer.setVisibility(View.GONE);
            updateB2bCountrySelectionContainer();
        } else {
            // In simple mode the name and tax-number rules exist only while the checkbox is
            // ticked, so an unticked business section never blocks validation.
            if (b2bChecked) {
                validator.put(b2bName, new EditTextNotEmptyRule(R.string.validation_business_name));
                validator.put(b2bTax, new EditTextNotEmptyRule(R.string.validation_business_tax));
                ValidationPostfixUtil.addRequiredMarks(b2bName, b2bTax);
            } else {
                validator.removeRules(b2bName);
                validator.removeRules(b2bTax);
                ValidationPostfixUtil.removeRequiredMarks(b2bName, b2bTax);
            }

            b2bCountrySelectionContainer.setVisibility(View.GONE);
            b2bContainer.setVisibility(b2bChecked ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the required terms-agreement label when the billing plan supplies no terms text.
     */
    private void updateAgreementText() {
        String privacyProcessingPolicy = MultiLangUtil.resolveLocalizedStringFromLocators(applicationServiceLocator
                .getConfigurationManager().getDefaultPrivacyPolicyMobileLink(), systemServiceLocator, applicationServiceLocator);

        String labelText = getContext().getString(R.string.fragment_reg_customer_agree_to_terms);

        // With a privacy-policy link, the label gets inline links for terms and privacy and link
        // clicks are routed through LinkMovementMethod; without one, the whole label opens the
        // terms page instead.
        if (ObjUtil.hasText(privacyProcessingPolicy)) {
            String privacyPolicyLabel = getContext().getString(R.string.dialog_otp_terms_of_service_and_privacy);
            String tosUrl = MultiLangUtil.resolveLocalizedStringFromLocators(applicationServiceLocator.getConfigurationManager().getDefaultTermsAndConditionsLink(),
                    systemServiceLocator, applicationServiceLocator);
            labelText = StringUtil.linkifyTermsLinks(privacyPolicyLabel, tosUrl, privacyProcessingPolicy);
            tcAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tcAgreeText.setOnClickListener(v -> {
                // The terms intent can be null, in which case a tap on the label does nothing.
                Intent intent = WebInfoPageActivity.getTermsIntent(getContext(), systemServiceLocator, applicationServiceLocator);
                if (intent != null) {
                    getContext().startActivity(intent);
                }
            });
        }

        // The required mark is appended in both branches before the HTML is parsed, so the label
        // always reads as mandatory.
        labelText = ValidationPostfixUtil.addRequiredMark(labelText);
        tcAgreeText.setText(Html.fromHtml(labelText));
    }

    /**
     * Rebuilds the country-dependent business fields: it hides them all, reads the selected
     * country and, if there is one, sets its labels, shows its fields with their rules and starts
     * loading its tax offices.
     */
    private void updateB2bCountrySelectionContainer() {
        cleanB2bCountrySelectionFields();

        // An empty adapter means no country list was loaded; then no selection is read and the
        // fields stay hidden.
        B2bTaxCountryDto b2bTaxCountry = b2bCountryTaxNoSpinner.getAdapter().getCount() > 0
                ? (B2bTaxCountryDto) b2bCountryTaxNoSpinner.getSelectedItem() : null;

        // A null selection is the placeholder, so the fields stay hidden with no rules attached.
        if (b2bTaxCountry == null) {
            return;
        }

        // Labels must be set before the show helpers run because their error messages are built
        // from the field hints.
        updateB2bLabels(b2bTaxCountry);

        showB2bTaxIdNumberVisibility(b2bTaxCountry);

        showB2bVatRegNo(b2bTaxCountry);

        showB2bRegistrationNo(b2bTaxCountry);

        showB2bProfessionVisibility(b2bTaxCountry);

        showB2bTaxOfficeVisibility(b2bTaxCountry);

        // Tax offices are loaded only for countries that show the tax-office field; the spinner is
        // filled when the reply arrives.
        if (ObjUtil.isTrue(b2bTaxCountry.getTaxOfficeShow())) {
            applicationServiceLocator.getCustomerDetailService().findTaxOfficeCodes(b2bTaxCountry.getTaxCountryIso3Code(),
                    new SimpleApiCallback<Map<String, String>>(getContext())
                            .progress(R.string.common_loading)
                            .success(data -> {
                                // The reply can arrive after the dialog has lost its context, in
                                // which case the result is dropped.
                                if (getContext() != null) {
                                    if (data != null && !data.isEmpty()) {
                                        b2bTaxOfficeAdapter = new TextFormatSpinnerItemAdapter<Map.Entry<String, String>>(getContext()) {
                                            @Override
                                            protected String getText(Map.Entry<String, String> taxOffice) {
                                                return taxOffice.getValue();
                                            }
                                        };

                                        List<Map.Entry<String, String>> taxOfficeList = new ArrayList<>(data.entrySet());
                                        // Offices are sorted by their display name, so codes
                                        // {"B"->"Zeta","A"->"Alpha"} are listed as Alpha then
                                        // Zeta.
                                        Collections.sort(taxOfficeList, (t1, t2) -> t1.getValue().compareTo(t2.getValue()));
                                        // A null placeholder goes first so that no office is
                                        // preselected and the mandatory rule can detect a missing
                                        // choice.
                                        taxOfficeList.add(0, null);
                                        b2bTaxOfficeAdapter.addAll(taxOfficeList);
                                        b2bTaxOfficeAdapter.setSpinner(b2bTaxOfficeSpinner);
                                    } else {
                                        b2bTaxOfficeAdapter = new TextFormatSpinnerItemAdapter<Map.Entry<String, String>>(getContext()) {
                                            @Override
                                            protected String getText(Map.Entry<String, String> taxOffice) {
                                                return taxOffice.getValue();
                                            }
                                        };

                                        // An empty or null reply still gets a new adapter holding
                                        // only the placeholder, replacing any offices from the
                                        // previously selected country.
                                        List<Map.Entry<String, String>> taxOfficeList = new ArrayList<>();
                                        taxOfficeList.add(0, null);
                                        b2bTaxOfficeAdapter.addAll(taxOfficeList);
                                        b2bTaxOfficeAdapter.setSpinner(b2bTaxOfficeSpinner);
                                    }
                                }
                            }));

        }
    }

    /**
     * Each label comes from the country's property name, with the given string resource used as
     * the fallback, and the label helper is cleared once all five are set.
     */
    private void updateB2bLabels(B2bTaxCountryDto b2bTaxCountry) {
        CustomLabelUtil customLabelUtil = new CustomLabelUtil(new WeakReference<>(getContext()));
        b2bTaxIdNumber.setHint(customLabelUtil.getLabel(b2bTaxCountry.getTaxNumberPropertyName(),
                R.string.fragment_reg_customer_business_tax_id_number));
        b2bVatRegNo.setHint(customLabelUtil.getLabel(b2bTaxCountry.getVatNumberPropertyName(),
                R.string.fragment_reg_customer_business_vat_reg_no));
        b2bRegistrationNo.setHint(customLabelUtil.getLabel(b2bTaxCountry.getIdentificationNumberPropertyName(),
                R.string.fragment_reg_customer_business_reg_no));
        b2bProfession.setHint(customLabelUtil.getLabel(b2bTaxCountry.getProfessionPropertyName(),
                R.string.fragment_reg_customer_business_profession));
        b2bTaxOfficeSpinner.setLabel(customLabelUtil.getLabel(b2bTaxCountry.getTaxOfficePropertyName(),
                R.string.fragment_reg_customer_business_tax_office));
        customLabelUtil.clear();
    }

    /**
     * Builds the whole dialog; the order matters: injection before any locator call, inflation and
     * binding before any view access, the validator before any rule is put, and the business setup
     * last because it puts and removes rules.
     */
    void init(boolean isFree) {
        this.isFree = isFree;
        ZalvadexApplication.getApplicationComponent(getContext()).injectOTPPersonDialog(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The layout is set as the dialog's view before ButterKnife binds to it, so every bound
        // field refers to a view in that layout.
        View view = inflater.inflate(R.layout.dialog_one_time_user_info, null, false);
        setView(view);

        ButterKnife.bind(this, view);

        // Info buttons next to the terms and marketing checkboxes are shown or hidden together
        // according to configuration.
        TooltipView.setVisibilityToAll(applicationServiceLocator.getConfigurationManager().showInfoButtonsForTickBoxes(),
                view, R.id.dialog_otp_tc_agree_tooltip, R.id.dialog_otp_marketing_tooltip);

        // The business customer name and tax-country spinner are always marked as required,
        // independent of the country chosen.
        ValidationPostfixUtil.addRequiredMarks(b2bCustomerName, b2bCountryTaxNoSpinner);

        FocusUtil.setupDialogFocus(this, email, firstName, lastName, phone, tcAgree);

        email.addValidator(new RegexpValidator(getContext().getString(R.string.validation_email_invalid),
                "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"));

        nameContainer.setVisibility(showName ? View.VISIBLE : View.GONE);
        email.setVisibility(showEmail ? View.VISIBLE : View.GONE);
        phone.setVisibility(showMobile ? View.VISIBLE : View.GONE);

        String otpgdprNoticeText = applicationServiceLocator.getConfigurationManager().getOTPGDPRNoticeText();
        String otpgdprNoticeHtml = applicationServiceLocator.getConfigurationManager().getOTPGDPRNoticeHtml();
        // The HTML notice, when present, wins over the plain-text one and is split on a literal
        // pipe, written as an escaped regex; the plain text is split on a colon; the station's
        // country code picks the value.
        String delimiter = ObjUtil.hasText(otpgdprNoticeHtml) ? "\\|" : ":";

        String textValue = ObjUtil.hasText(otpgdprNoticeHtml) ? otpgdprNoticeHtml : otpgdprNoticeText;

        String gdprString = GDPRFactory.parseConsentValue(textValue, stationIso2, delimiter);

        // An empty consent value hides the notice; otherwise it is shown as HTML with clickable
        // links.
        if (ObjUtil.hasText(gdprString)) {
            gdprText.setText(Html.fromHtml(gdprString));
            gdprText.setMovementMethod(LinkMovementMethod.getInstance());
            gdprText.setVisibility(View.VISIBLE);
        } else {
            gdprText.setVisibility(View.GONE);
        }

        // When no personal field is shown, the dialog only asks for terms agreement, so the title
        // and save-details option are hidden and the terms-only description is used.
        if (showName == false && showEmail == false && showMobile == false) {
            title.setVisibility(View.GONE);
            saveLayout.setVisibility(View.GONE);

            description.setText(R.string.dialog_otp_terms_desc);
        } else {
            title.setVisibility(View.VISIBLE);

            if (isFree) {
                description.setText(R.string.dialog_otp_free_desc);
            } else {
                description.setText(R.string.dialog_otp_desc);
            }

            boolean allowSavePersonalDetails = applicationServiceLocator.getConfigurationManager().isAllowSaveOTPPersonalDetails();
            saveLayout.setVisibility(allowSavePersonalDetails ? View.VISIBLE : View.GONE);
        }

        // The billing plan's own terms text, with its external links inserted, takes priority;
        // updateAgreementText is used when the plan is missing or its text is empty.
        if (billingPlanDto != null) {
            String termsAgreement = StringUtil.linkifyExternalTags(billingPlanDto.getTermsAgreementText(),
                    billingPlanDto.getExternalTermsAndConditionsURL(), billingPlanDto.getExternalTermsOfServiceURL());
            if (ObjUtil.hasText(termsAgreement)) {
                termsAgreement = ValidationPostfixUtil.addRequiredMark(termsAgreement);
                tcAgreeText.setText(Html.fromHtml(termsAgreement));
                tcAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                updateAgreementText();
            }

            // The marketing label keeps its layout text unless the plan supplies opt-in text.
            if (ObjUtil.hasText(billingPlanDto.getMarketingOptInText())) {
                marketingText.setText(billingPlanDto.getMarketingOptInText());
            }

        } else {
            updateAgreementText();
        }

        validator = new Validator(this);

        // Email and name become mandatory only by configuration; otherwise they may be left blank.
        if (applicationServiceLocator.getConfigurationManager().isRequireEmailInOtp()) {
            ValidationPostfixUtil.addRequiredMarks(email);
            validator.put(email, new EditTextNotEmptyRule(R.string.validation_email_required));
        }

        if (applicationServiceLocator.getConfigurationManager().isRequireNameInOtp()) {
            validator.put(firstName, new EditTextNotEmptyRule(R.string.validation_first_name_required));
            validator.put(lastName, new EditTextNotEmptyRule(R.string.validation_last_name_required));
            ValidationPostfixUtil.addRequiredMarks(firstName, lastName);
        }

        if (showMobile) {
            initMobilePhoneValidation();
        }

        // The terms checkbox must be ticked, and the failure message names the current service
        // provider.
        validator.put(tcAgree, new QuickRule<CheckBox>() {
            public boolean isValid(CheckBox view) {
                return view.isChecked();
            }

            public String getMessage(Context context) {
                return getContext().getString(R.string.validation_agree_required, systemServiceLocator.getServiceProviderManager().getServiceProvider().getName());
            }

        });

        // Failed validation shows all errors without scrolling; success goes on to onSave, which
        // still performs the email-pattern and server checks.
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
            }

            @Override
            public void onValidationSucceeded() {
                onSave();
            }
        });

        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.common_continue), (dialog, which) -> {
            //needed to override auto dismiss;
        });

        // The button only exists once the dialog is shown, so its click listener is replaced here;
        // validating instead of dismissing keeps the dialog open while errors remain.
        setOnShowListener(dialog ->
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view1 -> validator.validate())
        );

        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.common_cancel), (dialog, which) ->
                dismiss()
        );

        // The IME action on the last visible input validates the form: phone when email and phone
        // are shown, email when only email is, last name in every other case.
        if (showEmail) {
            if (showMobile) {
                phone.setOnEditorActionListener((v, actionId, event) -> {
                    validator.validate();
                    return true;
                });
            } else {
                email.setOnEditorActionListener((v, actionId, event) -> {
                    validator.validate();
                    return true;
                });
            }
        } else {
            lastName.setOnEditorActionListener((v, actionId, event) -> {
                validator.validate();
                return true;
            });
        }

        // Description visibility is decided last by configuration, overriding the visible state
        // set earlier.
        boolean showDescription = applicationServiceLocator.getConfigurationManager().showOTPDescriptionText();
        description.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        initCouponField();
        // Coupon and business setup run after the validator exists because both read configuration
        // and the business part puts rules on it.
        setupB2b();
    }

    /**
     * Called after the validator passes; it reads only the inputs that are shown, so hidden inputs
     * stay null in the Person.
     */
    public void onSave() {
        String enteredFirstName = null;
        String enteredLastName = null;
        String enteredEmail = null;
        String enteredPhone = null;

        if (showName) {
            enteredFirstName = firstName.getText().toString();
            enteredLastName = lastName.getText().toString();
        }

        // A non-empty email must also match the regex validator; if it does not, submission stops
        // here with nothing sent.
        if (showEmail) {
            if (!email.getText().toString().isEmpty()) {
                if (!email.validate())
                    return;
            }

            enteredEmail = email.getText().toString();
        }

        if (showMobile) {
            enteredPhone = phone.getText().toString();
        }

        // The coupon is read only when coupons are offered by configuration.
        String couponCode = isOfferCouponToDrivers ? offerCouponCheckBox.getCoupon() : null;
        // Business data is sent only when the business input is enabled by configuration and the
        // checkbox is ticked.
        final boolean isB2b = applicationServiceLocator.getConfigurationManager()
                .showB2bInput() && b2bCheckbox.isChecked();

        Person person = new Person(enteredEmail, enteredFirstName, enteredLastName, enteredPhone, couponCode);

        // The save choice is copied only when saving details is allowed; otherwise Person keeps
        // its default of false.
        if (applicationServiceLocator.getConfigurationManager().isAllowSaveOTPPersonalDetails()) {
            person.setSave(save.isChecked());
        }

        person.setAgreeMarketing(marketing.isChecked());

        if (isB2b) {
            person.isB2b(true);
            if (applicationServiceLocator.getConfigurationManager().showB2BTaxCountrySelection()) {
                // The selected country can be the null placeholder, in which case no tax-country
                // id is sent.
                B2bTaxCountryDto selectedTaxCountry = (B2bTaxCountryDto) b2bCountryTaxNoSpinner.getSelectedItem();
                person.setB2b(b2bCustomerName.getText().toString(),
                        b2bTaxIdNumber.getText().toString(),
                        selectedTaxCountry != null ? selectedTaxCountry.getTaxCountryId() : null,
                        b2bVatRegNo.getText().toString(),
                        b2bRegistrationNo.getText().toString(),
                        b2bProfession.getText().toString(),
                        getB2bTaxOffice());
            } else {
                // The simple mode fills only name and tax number; the other business fields of the
                // Person remain null.
                person.setB2b(b2bName.getText().toString(), b2bTax.getText().toString());
            }

        }

        // The server checks the collected details; only a successful reply closes the dialog, and
        // the progress indicator is shown meanwhile.
        applicationServiceLocator.getCustomerDetailService().validateOtpPersonalDetails(
                person.toCustomerDetailDto(), new SimpleApiCallback<Object>(getContext()).progress(R.string.common_loading)
                        .success(data -> {
                            // The dismiss listener registered through withOnCancelListener is
                            // removed first, so a successful submission does not also report a
                            // cancel.
                            setOnDismissListener(null);
                            dismiss();
                            callback.onPersonalInfoCollected(person);
                        })
        );
    }

    /**
     * Shows the business checkbox according to configuration, fills the tax-country spinner, and
     * applies the initial business layout for the checkbox's starting state.
     */
    void setupB2b() {
        b2bCheckBoxContainer.setVisibility(applicationServiceLocator.getConfigurationManager().showB2BInputInOTP()
                ? View.VISIBLE : View.GONE);
        b2bCheckbox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> showBusinessContainer());
        initB2bCountrySelector();
        showBusinessContainer();
    }

    /**
     * Logs a page-show analytics event each time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();

        AnalyticsUtil.get().log(DrAnalyticEvent.otp_user_info_page_show);
    }

    /**
     * Container of the save-details checkbox; it is hidden when no personal field is shown or when
     * saving details is not allowed.
     */
    @BindView(R.id.dialog_otp_save_layout)
    ViewGroup saveLayout;


    /**
     * Prefills the four text inputs and returns this dialog for chaining; the terms flag is not
     * applied to the terms checkbox.
     */
    public OTPPersonDialog withData(String firstName, String lastName, String email, String phone, boolean agreedToTerms) {
        this.firstName.setText(firstName);
        this.lastName.setText(lastName);
        this.email.setText(email);
        this.phone.setText(phone);

        return this;
    }

    /**
     * Forwards an activity result to the coupon checkbox and always reports it as handled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        this.offerCouponCheckBox.processActivityResult(requestCode, resultCode, data);
        return true;
    }

    /**
     * Returns this dialog so the callback can be chained after construction.
     */
    public OTPPersonDialog withCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Receives the Person after the server has accepted the details.
     */
    public interface Callback {
        void onPersonalInfoCollected(Person person);
    }

    /**
     * Registers a dismiss listener; it fires on cancel or back but is removed before the dismiss
     * that follows a successful save.
     */
    public OTPPersonDialog withOnCancelListener(OnDismissListener listener) {
        this.setOnDismissListener(listener);
        return this;
    }

    /**
     * Holds the values collected by the dialog; business fields stay null unless a setB2b overload
     * is called.
     */
    public static class Person {
        String email;
        String firstName;
        String lastName;
        String phone;
        String couponCode;
        String b2bTax;
        String b2bName;
        Long b2bTaxCountryId;
        String b2bVatNumber;
        String b2bIdentificationNumber;
        String b2bProfession;
        String b2bTaxOffice;

        /**
         * Flags default to false, so a Person that is never marked otherwise is sent as a
         * non-business account.
         */
        boolean isB2b = false;
        boolean save = false;

        boolean agreeMarketing = false;

        public Person(String email, String firstName, String lastName, String phone, String couponCode) {
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.couponCode = couponCode;
        }

        /**
         * Used in simple business mode; the country, VAT, identification, profession and
         * tax-office fields are left untouched.
         */
        public void setB2b(String b2bName, String b2bTax) {
            this.b2bName = b2bName;
            this.b2bTax = b2bTax;
        }

        /**
         * Used in country-selection mode; empty fields arrive as empty strings, while the tax
         * country id can be null.
         */
        public void setB2b(String b2bName, String b2bTax, Long b2bTaxCountryId, String b2bVatNumber,
                           String b2bIdentificationNumber, String b2bProfession, String b2bTaxOffice) {
            this.b2bName = b2bName;
            this.b2bTax = b2bTax;
            this.b2bTaxCountryId = b2bTaxCountryId;
            this.b2bVatNumber = b2bVatNumber;
            this.b2bIdentificationNumber = b2bIdentificationNumber;
            this.b2bProfession = b2bProfession;
            this.b2bTaxOffice = b2bTaxOffice;
        }

        public void isB2b(boolean b2b) {
            this.isB2b = b2b;
        }

        public void setAgreeMarketing(boolean agreeMarketing) {
            this.agreeMarketing = agreeMarketing;
        }

        public void setSave(boolean save) {
            this.save = save;
        }

        /**
         * Copies the personal and business fields into a new CustomerDetailDto for the server
         * check; the coupon code, save flag and marketing consent are not copied and stay only on
         * the Person.
         */
        public CustomerDetailDto toCustomerDetailDto() {
            CustomerDetailDto personalDetailsDto = new CustomerDetailDto();
            personalDetailsDto.setEmail(email);
            personalDetailsDto.setB2bAccountType(isB2b);
            personalDetailsDto.setFirstName(firstName);
            personalDetailsDto.setLastName(lastName);
            personalDetailsDto.setPhone1(phone);

            personalDetailsDto.setCustomerName(b2bName);
            personalDetailsDto.setTaxNumber(b2bTax);
            personalDetailsDto.setTaxCountryId(b2bTaxCountryId);
            personalDetailsDto.setVatNumber(b2bVatNumber);
            personalDetailsDto.setIdentificationNumber(b2bIdentificationNumber);
            personalDetailsDto.setProfession(b2bProfession);
            personalDetailsDto.setTaxOffice(b2bTaxOffice);
            return personalDetailsDto;
        }
    }
}
