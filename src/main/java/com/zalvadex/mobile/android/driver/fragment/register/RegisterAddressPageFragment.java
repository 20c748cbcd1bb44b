/*
 * Collects the billing and shipping address for a registration wizard step and writes them into
 * the registration form's customer detail object. onCreate injects the service locators and builds
 * the country and US state adapters. onViewCreated attaches those adapters to both address blocks,
 * wires the listeners, sets the starting validation rules and preselects a billing country. A
 * country selection shows either a US state spinner or a region spinner and rebuilds its rules,
 * while the same-as-billing switch and edits to any shipping field decide whether the shipping
 * fields are required. When validation passes, onValidationSucceeded checks the visible region
 * spinners, copies the form into the customer detail object and publishes the address-set event.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.view.ShippingAddressTextWatcher;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.FocusUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter;
import com.zalvadex.mobile.android.validation.EditTextNotEmptyRule;
import com.zalvadex.mobile.android.validation.EditTextWithPatterRule;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerWithPlaceholderSelectRule;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.RegexPatternKt;
import com.zalvadex.mobile.core.model.api.address.CountryDto;
import com.zalvadex.mobile.core.model.api.address.UsaStateDto;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Select;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.rey.material.widget.Switch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A wizard step whose rules live in the inherited validator. Many paths change those rules at
 * runtime, and each of them removes a field's existing rules before it puts new ones, so a field
 * never carries two copies of a rule.
 */
public class RegisterAddressPageFragment extends ValidationWizardStep {

    @BindView(R.id.fragment_register_shipping_address_address_line_1)
    @NotEmpty(messageResId = R.string.validation_address_required)
    public ZalvadexEditText shippingAddressTextLine1;

    @BindView(R.id.fragment_register_shipping_address_address_line_2)
    public ZalvadexEditText shippingAddressTextLine2;

    @BindView(R.id.fragment_register_shipping_address_city)
    @NotEmpty(messageResId = R.string.validation_city_required)
    public ZalvadexEditText shippingCityText;

    @BindView(R.id.fragment_register_shipping_address_municipality)
    public ZalvadexEditText shippingMunicipalityText;

    @BindView(R.id.fragment_register_shipping_address_zipcode)
    public ZalvadexEditText shippingZipCodeText;

    @BindView(R.id.fragment_register_payment_address_line_2)
    public ZalvadexEditText billingAddressLine2Text;

    @BindView(R.id.fragment_register_payment_address)
    @NotEmpty(messageResId = R.string.validation_address_required)
    public ZalvadexEditText billingAddressText;

    @BindView(R.id.fragment_register_payment_zipcode)
    public ZalvadexEditText billingZipCodeText;

    @BindView(R.id.fragment_register_payment_city)
    @NotEmpty(messageResId = R.string.validation_city_required)
    public ZalvadexEditText billingCityText;

    @BindView(R.id.fragment_register_payment_municipality_container)
    public LinearLayout billingMunicipalityContainer;

    @BindView(R.id.fragment_register_payment_municipality)
    public ZalvadexEditText billingMunicipalityText;

    @BindView(R.id.root_scroll)
    public ScrollView scrollView;

    @BindView(R.id.fragment_register_payment_country_layout)
    public ViewGroup billingCountryLayout;

    @BindView(R.id.fragment_register_payment_country)
    @Select(messageResId = R.string.validation_country_required)
    public ValidatedSpinner billingCountrySpinner;

    @BindView(R.id.fragment_register_payment_usa_state)
    public ValidatedSpinner billingUsaStateSpinner;

    @BindView(R.id.fragment_register_payment_usa_state_container)
    public LinearLayout billingUsaStateSpinnerContainer;

    @BindView(R.id.fragment_register_payment_region)
    public ValidatedSpinner billingRegionSpinner;

    @BindView(R.id.fragment_register_payment_region_container)
    public LinearLayout billingRegionSpinnerContainer;

    @BindView(R.id.fragment_register_shipping_address_municipality_container)
    public LinearLayout shippingMunicipalityContainer;

    @BindView(R.id.fragment_register_shipping_address_country_layout)
    public ViewGroup shippingCountryLayout;

    @BindView(R.id.fragment_register_shipping_address_country)
    @Select(messageResId = R.string.validation_country_required)
    public ValidatedSpinner shippingCountrySpinner;

    @BindView(R.id.fragment_register_shipping_address_usa_state)
    @Select(messageResId = R.string.validation_state_required)
    public ValidatedSpinner shippingUsaStateSpinner;

    @BindView(R.id.fragment_register_shipping_address_usa_state_container)
    public LinearLayout shippingUsaStateSpinnerContainer;

    @BindView(R.id.fragment_register_shipping_address_region)
    public ValidatedSpinner shippingRegionSpinner;

    @BindView(R.id.fragment_register_shipping_address_region_container)
    public LinearLayout shippingRegionSpinnerContainer;

    /**
     * Checked means the shipping address equals the billing address. Its listener hides the
     * shipping block, changes the billing zip keyboard action and switches the shipping rules
     * between required and optional.
     */
    @BindView(R.id.fragment_register_payment_shipping_address_same)
    public Switch shippingAddressSame;

    @BindView(R.id.fragment_register_payment_shipping_address_same_container)
    public LinearLayout shippingAddressSameContainer;

    @BindView(R.id.fragment_register_shipping_address_container)
    public LinearLayout shippingAddressContainer;

    @BindView(R.id.fragment_register_shipping_address_address_line_2_field)
    public LinearLayout shippingAddressTextLine2Field;

    @BindView(R.id.fragment_register_payment_address_line_2_field)
    public LinearLayout billingAddressLine2Field;

    /**
     * Shared by the billing and the shipping country spinners, so a selected position means the
     * same country in both. Position 0 holds a null placeholder unless the service provider offers
     * exactly one country.
     */
    private TextFormatSpinnerItemAdapter<CountryDto> countriesAdapter;

    /**
     * Shared by both US state spinners. Item 0 is a null placeholder added in onCreate, which is
     * why preselectCountry adds 1 to a state index.
     */
    private TextFormatSpinnerItemAdapter<UsaStateDto> usaStatesAdapter;

    /**
     * Rebuilt on each call to setupShippingRegionSpinner for the chosen country, with a null
     * placeholder at position 0.
     */
    private TextFormatSpinnerItemAdapter<String> shippingRegionAdapter;

    /**
     * Rebuilt on each call to setupBillingRegionSpinner, with the same null placeholder at
     * position 0 as the shipping region adapter.
     */
    private TextFormatSpinnerItemAdapter<String> billingRegionAdapter;

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;

    /**
     * One configuration flag controls both line-2 rows together. A hidden row's text is still read
     * and stored by onValidationSucceeded.
     */
    private void initAddress2Visibility() {
        boolean isShowAddress2 = applicationServiceLocator.getConfigurationManager().isShowAddress2();
        shippingAddressTextLine2Field.setVisibility(isShowAddress2 ? View.VISIBLE : View.GONE);
        billingAddressLine2Field.setVisibility(isShowAddress2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the starting shipping rules from configuration rather than from the switch's current
     * state. When the provider allows the switch, the billing zip keyboard action follows the
     * default as well. For example, with the switch allowed and same-by-default true, the billing
     * zip acts as the last field and the shipping fields are optional. With same-by-default false
     * and a mandatory shipping address, the shipping fields become required.
     */
    private void initShippingAddressValidationRules() {
        boolean shippingSameAsBillingAddressEnabledBySP = ObjUtil.isTrue(systemServiceLocator.getServiceProviderManager()
                .getServiceProvider().getAllowShippingSameAsBillingAddress());
        boolean shippingSameAsBillingAddress = applicationServiceLocator.getConfigurationManager().isShippingSameAsBillingByDefault();

        if (shippingSameAsBillingAddressEnabledBySP) {
            updateBillingZipCodeSubmitButton(shippingSameAsBillingAddress);
            // If the same, then the shippingAddress fields are required, if they are mandatory. Otherwise they are not
            boolean isRequiredShippingAddress = !shippingSameAsBillingAddress && isShippingAddressMandatory();
            updateShippingAddressValidationRules(isRequiredShippingAddress);
        } else {
            if (shippingSameAsBillingAddress) {
                updateShippingAddressValidationRules(false);
            } else {
                updateShippingAddressValidationRules(isShippingAddressMandatory());
            }
        }
    }

    /**
     * Returns true only when all five shipping text fields are empty and no shipping country is
     * chosen. In that case the rules can fall back to the configured defaults instead of the
     * forced required mode.
     */
    private boolean needToInitShippingAddressValidationRules() {
        return shippingAddressTextLine1.textIsEmpty() && shippingAddressTextLine2.textIsEmpty()
                && shippingCityText.textIsEmpty() && shippingMunicipalityText.textIsEmpty()
                && shippingZipCodeText.textIsEmpty() && shippingCountrySpinner.isEmptySelection();
    }

    /**
     * A position of -1 means nothing is selected. Position 0 can be the null placeholder, which
     * falls into the null branch and hides both the state and the region row.
     */
    private void onBillingCountrySelectionChanged(int selectedPosition) {
        if (selectedPosition != -1) {
            CountryDto country = countriesAdapter.getItem(selectedPosition);

            if (country == null || country.getIso3Code() == null) {
                billingUsaStateSpinnerContainer.setVisibility(View.GONE);
                billingRegionSpinnerContainer.setVisibility(View.GONE);

                return;
            }

            // Ireland, Canada and Romania get the region spinner filled with that country's region
            // names. The USA gets the state spinner with a required-select rule. Every other
            // country gets neither.
            switch (country.getIso3Code()) {
                case "IRL":
                case "CAN":
                case "ROU":
                    billingUsaStateSpinnerContainer.setVisibility(View.GONE);
                    billingRegionSpinnerContainer.setVisibility(View.VISIBLE);
                    setupBillingRegionSpinner(country.getIso3Code());
                    break;
                case "USA":
                    billingUsaStateSpinnerContainer.setVisibility(View.VISIBLE);
                    billingRegionSpinnerContainer.setVisibility(View.GONE);
                    // The rule is removed before it is put again, so choosing USA several times
                    // leaves a single state rule on the spinner.
                    validator.removeRules(billingUsaStateSpinner);
                    validator.put(billingUsaStateSpinner,
                            new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_state_required));
                    break;
                default:
                    billingUsaStateSpinnerContainer.setVisibility(View.GONE);
                    billingRegionSpinnerContainer.setVisibility(View.GONE);
                    break;
            }

        } else {
            billingUsaStateSpinnerContainer.setVisibility(View.GONE);
            billingRegionSpinnerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the billing handler, but it also rebuilds the shipping rules. A real country puts
     * the shipping block into required mode. The placeholder or no selection lets
     * updateShippingAddressValidationRules decide between the defaults and required mode.
     */
    private void onShippingCountrySelectionChanged(int selectedPosition) {
        if (selectedPosition != -1) {
            CountryDto country = countriesAdapter.getItem(selectedPosition);

            if (country == null || country.getIso3Code() == null) {
                // A null country counts like no selection. If every shipping text field is also
                // empty, this restores the configured default rules.
                updateShippingAddressValidationRules();
                shippingUsaStateSpinnerContainer.setVisibility(View.GONE);
                shippingRegionSpinnerContainer.setVisibility(View.GONE);

                return;
            }

            switch (country.getIso3Code()) {
                case "IRL":
                case "CAN":
                case "ROU":
                    shippingUsaStateSpinnerContainer.setVisibility(View.GONE);
                    shippingRegionSpinnerContainer.setVisibility(View.VISIBLE);
                    setupShippingRegionSpinner(country.getIso3Code());
                    break;
                case "USA":
                    shippingUsaStateSpinnerContainer.setVisibility(View.VISIBLE);
                    shippingRegionSpinnerContainer.setVisibility(View.GONE);
                    // In this path the state rule is replaced again shortly afterwards, because
                    // updateShippingAddressValidationRules(true) removes all shipping rules and
                    // puts the same state rule back.
                    validator.removeRules(shippingUsaStateSpinner);
                    validator.put(shippingUsaStateSpinner,
                            new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_state_required));
                    break;
                default:
                    shippingUsaStateSpinnerContainer.setVisibility(View.GONE);
                    shippingRegionSpinnerContainer.setVisibility(View.GONE);
                    break;
            }

            updateShippingAddressValidationRules(true);
        } else {
            updateShippingAddressValidationRules();
            shippingUsaStateSpinnerContainer.setVisibility(View.GONE);
            shippingRegionSpinnerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the provider's region names into a new list and puts a null placeholder at position
     * 0. It then attaches a fresh adapter, sets the label and message for the country, and
     * replaces the spinner's rule with a required-select rule. For example, CAN gives the
     * provinces label and the province-required message.
     */
    private void setupBillingRegionSpinner(String iso3Code) {
        List<String> regionNames = new ArrayList<>(systemServiceLocator.getServiceProviderManager().getRegionNames(iso3Code));
        regionNames.add(0, null);
        billingRegionAdapter = new TextFormatSpinnerItemAdapter<String>(getContext()) {
            @Override
            protected String getText(String item) {
                return item;
            }
        };
        billingRegionAdapter.addAll(regionNames);
        billingRegionAdapter.setSpinner(billingRegionSpinner);
        int requiredMessage;
        switch (iso3Code) {
            case "CAN":
                requiredMessage = R.string.validation_province_required;
                billingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_provinces));
                billingRegionSpinner.setIsRequired(true);
                break;
            case "IRL":
            case "ROU":
                requiredMessage = R.string.validation_county_required;
                billingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_counties));
                billingRegionSpinner.setIsRequired(true);
                break;
            default:
                // Unreachable from the handlers shown, which call this method only for IRL, CAN or
                // ROU. Here the label and the required flag stay as they were.
                requiredMessage = R.string.validation_region_required;
        }

        // The tag holds the ISO3 code, which showRegionValidationError later uses to choose the
        // message for this spinner.
        billingRegionSpinner.setTag(iso3Code);
        ValidationPostfixUtil.addRequiredMarks(billingRegionSpinner);
        validator.removeRules(billingRegionSpinner);
        validator.put(billingRegionSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(requiredMessage));
    }

    /**
     * Builds the shipping region list the same way as the billing one. Unlike billing, IRL and ROU
     * mark the spinner as not required, and the required-select rule and required marks are added
     * only when the shipping address is mandatory.
     */
    private void setupShippingRegionSpinner(String iso3Code) {
        List<String> regionNames = new ArrayList<>(systemServiceLocator.getServiceProviderManager().getRegionNames(iso3Code));
        regionNames.add(0, null);
        shippingRegionAdapter = new TextFormatSpinnerItemAdapter<String>(getContext()) {
            @Override
            protected String getText(String item) {
                return item;
            }
        };
        shippingRegionAdapter.addAll(regionNames);
        shippingRegionAdapter.setSpinner(shippingRegionSpinner);
        int requiredMessage;
        switch (iso3Code) {
            case "CAN":
                requiredMessage = R.string.validation_province_required;
                shippingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_provinces));
                shippingRegionSpinner.setIsRequired(true);
                break;
            case "IRL":
            case "ROU":
                requiredMessage = R.string.validation_county_required;
                shippingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_counties));
                shippingRegionSpinner.setIsRequired(false);
                break;
            default:
                requiredMessage = R.string.validation_region_required;
        }
        shippingRegionSpinner.setTag(iso3Code);
        validator.removeRules(shippingRegionSpinner);
        // Any earlier marks are cleared first, so a non-mandatory shipping address shows no
        // required marks on the region spinner.
        ValidationPostfixUtil.removeRequiredMarks(shippingRegionSpinner);
        if (isShippingAddressMandatory()) {
            ValidationPostfixUtil.addRequiredMarks(shippingRegionSpinner);
            validator.put(shippingRegionSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(requiredMessage));
        }
    }

    /**
     * When shipping equals billing, the billing zip is the last visible field. Its keyboard action
     * then hides the keyboard and publishes a wizard-forward event for the custom sign-in action
     * id, for GO, or for IME_NULL as sent by a hardware enter key. Otherwise it acts as NEXT and
     * the listener is cleared, so the action moves focus on instead of submitting.
     */
    private void updateBillingZipCodeSubmitButton(boolean shippingAddressSame) {
        if (shippingAddressSame) {
            billingZipCodeText.setImeOptions(EditorInfo.IME_ACTION_GO);
            billingZipCodeText.setImeActionLabel(getString(R.string.common_next), R.id.ime_action_signin);
            billingZipCodeText.setOnEditorActionListener((v, event, evt) -> {
                if (event == R.id.ime_action_signin || event == EditorInfo.IME_ACTION_GO || event == EditorInfo.IME_NULL) {
                    KeyboardUtils.hideKeyboard(getActivity(), billingZipCodeText);
                    systemServiceLocator.getEventService().publish(
                            new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));

                    return true;
                }

                return false;
            });
        } else {
            billingZipCodeText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            billingZipCodeText.setOnEditorActionListener(null);
        }
    }

    private void updateShippingAddressValidationRules() {
        if (needToInitShippingAddressValidationRules()) {
            initShippingAddressValidationRules();
        } else {
            updateShippingAddressValidationRules(true);
        }
    }

    /**
     * Shipping is mandatory when configuration says so or when the registration form already holds
     * a visible card number.
     */
    boolean isShippingAddressMandatory() {
        return applicationServiceLocator.getConfigurationManager().isShippingAddressMandatory() ||
                applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getVisibleCardNumber() != null;
    }

    /**
     * Injection has to run before the locators are used below. The adapters are created here,
     * before the view exists, because onViewCreated attaches them to the spinners.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject dependencies
        ZalvadexApplication app = (ZalvadexApplication) this.getActivity().getApplication();
        app.getAppComponent().injectRegisterAddressPageFragment(this);
        StateService stateService = applicationServiceLocator.getStateService();

        countriesAdapter = new TextFormatSpinnerItemAdapter<CountryDto>(getActivity()) {
            @Override
            protected String getText(CountryDto item) {
                return item.getName();
            }
        };

        usaStatesAdapter = new TextFormatSpinnerItemAdapter<UsaStateDto>(getActivity()) {
            @Override
            protected String getText(UsaStateDto item) {
                return item.getName();
            }
        };

        List<UsaStateDto> usaStates = new ArrayList<>(stateService.getUsaStates());
        // A null placeholder at position 0 lets the state spinner start with no state chosen.
        usaStates.add(0, null);
        usaStatesAdapter.addAll(usaStates);

        // Registers this fragment with the app's event service.
        systemServiceLocator.getEventService().subscribe(this);
    }

    /**
     * The shipping zip is the last field while the shipping block is shown. The same action ids as
     * the billing zip listener hide the keyboard and ask the wizard to move forward.
     */
    @OnEditorAction(R.id.fragment_register_shipping_address_zipcode)
    boolean onEditorAction(int event) {
        if (event == R.id.ime_action_signin || event == EditorInfo.IME_ACTION_GO || event == EditorInfo.IME_NULL) {
            KeyboardUtils.hideKeyboard(getActivity(), shippingZipCodeText);
            systemServiceLocator.getEventService().publish(
                    new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));

            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first display.
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_address_page_show);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Marks the step incomplete before showing the errors, so the wizard does not treat the
        // page as done. The error display can scroll to the failing field.
        notifyIncomplete();
        ValidatorErrorUtil.showErrorsWithScroll(getContext(), scrollView, systemServiceLocator, errors);
    }

    /**
     * Runs after the validator's rules pass. The visible state and region spinners are checked
     * separately first, and a failure there returns before anything is written.
     */
    @Override
    public void onValidationSucceeded() {
        if (!validateRegionSpinners()) {
            return;
        }

        final Boolean isShowMunicipality = systemServiceLocator.getServiceProviderManager().getServiceProvider().getShowMunicipalityInAddress();
        final CustomerDetailDto customerDetailDto = applicationServiceLocator.getCustomerRegistrationService()
                .getCustomerRegistrationFormDto().getCustomerDetailDto();

        // The country ID and numeric code are written only when a billing country is selected.
        // With the placeholder chosen, any earlier values remain.
        if (billingCountrySpinner.getSelectedItem() != null) {
            customerDetailDto.setBillingAddressCountryId(((CountryDto) billingCountrySpinner.getSelectedItem()).getId());
            customerDetailDto.setBillingAddressCountryNumCode(((CountryDto) billingCountrySpinner.getSelectedItem()).getIsoNumericCode());
        }

        // Which of state or region is stored depends on which row is visible. The other pair is
        // set to null, so switching from USA to Canada does not leave a stale state ID behind.
        if (billingUsaStateSpinnerContainer.getVisibility() == View.VISIBLE && billingUsaStateSpinner.getSelectedItem() != null) {
            customerDetailDto.setBillingAddressRegion(null);
            customerDetailDto.setBillingAddressUsaStateId(((UsaStateDto) billingUsaStateSpinner.getSelectedItem()).getId());
            customerDetailDto.setBillingAddressUsaStateCode(((UsaStateDto) billingUsaStateSpinner.getSelectedItem()).getCode());
        } else if (billingRegionSpinnerContainer.getVisibility() == View.VISIBLE && billingRegionSpinner.getSelectedItem() != null) {
            customerDetailDto.setBillingAddressUsaStateId(null);
            customerDetailDto.setBillingAddressUsaStateCode(null);
            customerDetailDto.setBillingAddressRegion((String) billingRegionSpinner.getSelectedItem());
        }

        customerDetailDto.setBillingAddressAddress1(billingAddressText.getText().toString());
        customerDetailDto.setBillingAddressAddress2(billingAddressLine2Text.getText().toString());
        customerDetailDto.setBillingAddressCity(billingCityText.getText().toString());
        // Municipality is stored only when the provider shows it. A null flag from the provider
        // would fail when unboxed here.
        if (isShowMunicipality) {
            customerDetailDto.setBillingAddressMunicipality(billingMunicipalityText.getText().toString());
        }

        customerDetailDto.setBillingAddressZipCode(billingZipCodeText.getText().toString());

        // The stored switch value decides the shipping branch below.
        customerDetailDto.setShippingAddressSameAsBillingAddress(shippingAddressSame.isChecked());

        // Billing address is saved above, the shipping address below
        if (!customerDetailDto.getShippingAddressSameAsBillingAddress()) {
            // Whether a shipping country is selected
            boolean isNewAddress = countriesAdapter.getCount() > 0
                    && shippingCountrySpinner.getSelectedItemPosition() != -1
                    && shippingCountrySpinner.getSelectedItem() != null;

            String addressText = shippingAddressTextLine1.getText().toString();
            String cityText = shippingCityText.getText().toString();

            ApplicationDisplayFactory displayFactory = systemServiceLocator.getApplicationDisplayFactory();

            // conditionally enforce the entry of a new (populated) address
            if (isNewAddress || !shippingAddressTextLine1.getText().toString().isEmpty() || !cityText.isEmpty()) {
                // Country, address and city are mandatory
                if (!isNewAddress) {
                    // Each error returns before notifyCompleted, so the wizard stays on this page.
                    // The checks run in order country, address, city, and only the first problem
                    // is shown.
                    displayFactory.showError(getString(R.string.validation_country_required));
                    return;
                } else if (addressText.isEmpty()) {
                    displayFactory.showError(getString(R.string.validation_address_required));
                    return;
                } else if (cityText.isEmpty()) {
                    displayFactory.showError(getString(R.string.validation_city_required));
                    return;
                }
            }

            // A selected state takes priority over a region. Neither value is cleared when nothing
            // is selected.
            if (shippingCountrySpinner.getSelectedItem() != null) {
                customerDetailDto.setShippingAddressCountryId(((CountryDto) shippingCountrySpinner.getSelectedItem()).getId());
            }

            if (shippingUsaStateSpinner.getSelectedItem() != null) {
                customerDetailDto.setShippingAddressUsaStateId(((UsaStateDto) shippingUsaStateSpinner.getSelectedItem()).getId());
                customerDetailDto.setShippingAddressUsaStateCode(((UsaStateDto) shippingUsaStateSpinner.getSelectedItem()).getCode());
            } else if (shippingRegionSpinner.getSelectedItem() != null) {
                customerDetailDto.setShippingAddressRegion((String) shippingRegionSpinner.getSelectedItem());
            }

            customerDetailDto.setShippingAddressAddress1(shippingAddressTextLine1.getText().toString());
            customerDetailDto.setShippingAddressAddress2(shippingAddressTextLine2.getText().toString());
            customerDetailDto.setShippingAddressCity(shippingCityText.getText().toString());
            if (isShowMunicipality) {
                customerDetailDto.setShippingAddressMunicipality(shippingMunicipalityText.getText().toString());
            }

            customerDetailDto.setShippingAddressZipCode(shippingZipCodeText.getText().toString());
        } else {
            customerDetailDto.setShippingAddressCountryId(customerDetailDto.getBillingAddressCountryId());
            customerDetailDto.setShippingAddressUsaStateId(customerDetailDto.getBillingAddressUsaStateId());
            customerDetailDto.setShippingAddressUsaStateCode(customerDetailDto.getBillingAddressUsaStateCode());
            customerDetailDto.setShippingAddressAddress1(customerDetailDto.getBillingAddressAddress1());
            customerDetailDto.setShippingAddressCity(customerDetailDto.getBillingAddressCity());
            if (isShowMunicipality) {
                customerDetailDto.setShippingAddressMunicipality(customerDetailDto.getBillingAddressMunicipality());
            }
            customerDetailDto.setShippingAddressZipCode(customerDetailDto.getBillingAddressZipCode());
            customerDetailDto.setShippingAddressTimezoneId(customerDetailDto.getBillingAddressTimezoneId());
        }

        // The address-set event is published before the step reports completion and before the
        // one-time validity callback runs.
        systemServiceLocator.getEventService().publish(
                new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_ADDRESS_SET));

        notifyCompleted();

        callIsValidCallbackOnce();
    }

    /**
     * Wires the page once the view exists. A missing billing plan cancels the wizard and skips all
     * of the wiring below.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
         * If the BillingPlan can't be obtained, cancel the Wizard.
         */
        if (applicationServiceLocator != null && applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan() == null) {
            if (view != null) {
                // Posted to the view's queue, so the cancel event is published after view creation
                // finishes rather than during it.
                view.post(() ->
                        systemServiceLocator.getEventService().publish(
                                new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL))
                );
            }

            return;
        }

        // Setup mandatory fields
        ValidationPostfixUtil.addRequiredMarks(shippingCountrySpinner, shippingUsaStateSpinner, shippingAddressTextLine1, shippingCityText, shippingZipCodeText,
                billingCountrySpinner, billingUsaStateSpinner, billingAddressText, billingCityText, billingZipCodeText
        );

        // Fields are listed in the focus order used for the page, from the shipping block through
        // to the billing zip.
        FocusUtil.setupFragmentFocus(
                this,
                shippingCountrySpinner, shippingUsaStateSpinner, shippingAddressTextLine1, shippingAddressTextLine2, shippingCityText,
                shippingZipCodeText, billingCountrySpinner, billingUsaStateSpinner, billingAddressText, billingCityText, billingZipCodeText
        );

        applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto();

        ServiceProviderDto serviceProvider = systemServiceLocator.getServiceProviderManager().getServiceProvider();

        // With no provider the list stays empty, which adds only the placeholder below and gives a
        // one-item list of [null].
        List<CountryDto> spCountries = new ArrayList<>();
        if (serviceProvider != null) {
            spCountries.addAll(serviceProvider.getCountryDtos());
        }

        // For example, three countries give [null, A, B, C], while a single country gives [A] with
        // no placeholder. The single-country case is handled at the end of this method.
        if (spCountries.size() != 1) { // If single country, let it be
            spCountries.add(0, null);
        }
        countriesAdapter.addAll(spCountries);

        // The same adapters are attached to the shipping spinners here and to the billing spinners
        // further down.
        countriesAdapter.setSpinner(shippingCountrySpinner);
        usaStatesAdapter.setSpinner(shippingUsaStateSpinner);
        shippingUsaStateSpinner.setIsRequired(true);
        // The "USA" tag makes showRegionValidationError choose the state-required message for this
        // spinner.
        shippingUsaStateSpinner.setTag("USA");

        // The pattern needs at least one character. This check lives on the text field itself,
        // separate from the rules held by the validator.
        shippingAddressTextLine1.addValidator(new RegexpValidator(getString(R.string.common_required), ".{1,}?"));
        shippingAddressTextLine1.setOnFocusChangeListener(new ValidateOnFocusListener());
        shippingCityText.addValidator(new RegexpValidator(getString(R.string.common_required), ".{1,}?"));
        shippingCityText.setOnFocusChangeListener(new ValidateOnFocusListener());

        shippingCountrySpinner.setOnItemSelectedListener((parent, itemView, position, id) -> onShippingCountrySelectionChanged(position));

        final Boolean isShowMunicipality = systemServiceLocator.getServiceProviderManager().getServiceProvider().getShowMunicipalityInAddress();
        // The municipality rows for both addresses follow the same provider flag that
        // onValidationSucceeded uses when it stores municipality.
        shippingMunicipalityContainer.setVisibility(isShowMunicipality ? View.VISIBLE : View.GONE);
        billingMunicipalityContainer.setVisibility(isShowMunicipality ? View.VISIBLE : View.GONE);

        countriesAdapter.setSpinner(billingCountrySpinner);
        usaStatesAdapter.setSpinner(billingUsaStateSpinner);
        billingUsaStateSpinner.setIsRequired(true);
        billingUsaStateSpinner.setTag("USA");

        billingCountrySpinner.setIsRequired(true);
        billingAddressText.addValidator(new RegexpValidator(getString(R.string.common_required), ".{1,}?"));
        billingAddressText.setOnFocusChangeListener(new ValidateOnFocusListener());
        billingCityText.addValidator(new RegexpValidator(getString(R.string.common_required), ".{1,}?"));
        billingCityText.setOnFocusChangeListener(new ValidateOnFocusListener());
        // Billing zip gets a format check from the shared zip pattern. Its validator rule is set
        // further down from the provider's zip setting.
        billingZipCodeText.addValidator(new RegexpValidator(getString(R.string.validation_zip_code_invalid_format), RegexPatternKt.getZipRule()));
        billingZipCodeText.setOnFocusChangeListener(new ValidateOnFocusListener());

        // Keeps the shipping block, the billing zip keyboard action and the shipping rules in step
        // with the switch. When the switch is checked, the shipping fields are never required.
        shippingAddressSame.setOnCheckedChangeListener((compoundButton, checked) -> {
            shippingAddressContainer.setVisibility(checked ? View.GONE : View.VISIBLE);

            updateBillingZipCodeSubmitButton(checked);

            boolean isRequiredShippingAddress = !checked && isShippingAddressMandatory(); // If the same, then the shippingAddress fields are required, if they are mandatory. Otherwise they are not
            updateShippingAddressValidationRules(isRequiredShippingAddress);
        });

        // Wired before preselectCountry, so a preselected billing country goes through the same
        // show and hide logic as a user's choice.
        billingCountrySpinner.setOnItemSelectedListener((parent, itemView, position, id) -> onBillingCountrySelectionChanged(position));

        boolean shippingSameAsBillingAddressEnabledBySP = ObjUtil.isTrue(serviceProvider.getAllowShippingSameAsBillingAddress());
        boolean shippingSameAsBillingAddress = applicationServiceLocator.getConfigurationManager().isShippingSameAsBillingByDefault();
        // The block's visibility follows the configured default, while the switch row is shown
        // only when the provider allows it.
        shippingAddressContainer.setVisibility(shippingSameAsBillingAddress ? View.GONE : View.VISIBLE);
        shippingAddressSameContainer.setVisibility(shippingSameAsBillingAddressEnabledBySP ? View.VISIBLE : View.GONE);
        shippingAddressSame.setChecked(shippingSameAsBillingAddress);

        // reset shipping address validation rules for the case shipping address is empty and settings allow to check it
        final ShippingAddressTextWatcher shippingAddressTextWatcher = new ShippingAddressTextWatcher() {
            @Override
            public void onTextChanged(boolean isEmpty) {
                RegisterAddressPageFragment.this.updateShippingAddressValidationRules();
            }
        };

        shippingAddressTextLine1.addTextChangedListener(shippingAddressTextWatcher);
        shippingAddressTextLine2.addTextChangedListener(shippingAddressTextWatcher);
        shippingCityText.addTextChangedListener(shippingAddressTextWatcher);
        shippingMunicipalityText.addTextChangedListener(shippingAddressTextWatcher);
        shippingZipCodeText.addTextChangedListener(shippingAddressTextWatcher);

        // Sets the rules from configuration regardless of what the switch listener did when
        // setChecked ran above.
        initShippingAddressValidationRules();

        preselectCountry();

        // Existing billing zip marks and rules are removed before they are replaced. A provider
        // that requires zip gets the required-plus-pattern rule with a mark, and any other
        // provider gets a format-only rule.
        ValidationPostfixUtil.removeRequiredMarks(billingZipCodeText);
        validator.removeRules(billingZipCodeText);
        if (ObjUtil.isTrue(serviceProvider.getZipcodeIsRequired())) {
            validator.put(billingZipCodeText, new EditTextWithPatterRule(
                    R.string.validation_zip_code_required,
                    RegexPatternKt.getZipRule(),
                    true,
                    false
            ));
            ValidationPostfixUtil.addRequiredMarks(billingZipCodeText);
        } else {
            validator.put(billingZipCodeText, new EditTextWithPatterRule(
                    R.string.validation_zip_code_invalid_format,
                    RegexPatternKt.getZipRule(),
                    false,
                    false));
        }

        // Called after all other setup, so the line-2 rows end in the state the configuration flag
        // asks for.
        initAddress2Visibility();

        // With a single country, position 0 is that country, so both spinners are locked and both
        // handlers run directly. For example, a lone CAN shows the province spinners, and the
        // shipping call also puts the shipping rules into required mode.
        if (spCountries.size() == 1) {
            shippingCountrySpinner.setEnabled(false);
            billingCountrySpinner.setEnabled(false);
            onBillingCountrySelectionChanged(0);
            onShippingCountrySelectionChanged(0);
        }
    }

    /**
     * Chooses a billing country from the registration's preselected ISO3, then the provider's
     * country, then the device locale. For USA, a state is picked from the device's raw offset in
     * minutes, which leaves out daylight saving. For example, a raw offset of -18000000 ms becomes
     * -300 minutes. Only the billing spinners are changed.
     */
    void preselectCountry() {

        String preselectedCountryIso3Code = applicationServiceLocator.getCustomerRegistrationService().getPreselectedCountryIso3();
        if (preselectedCountryIso3Code == null) {
            // Get the Service Provider for a default country
            final ServiceProviderDto serviceProvider = systemServiceLocator.getServiceProviderManager().getServiceProvider();
            preselectedCountryIso3Code = serviceProvider.getCountryIso3Code();
        }

        // -1 means not found. It stays -1 when the ISO3 is null or empty, so the locale fallback
        // below runs.
        int preselectedCountryIndex = -1;
        int preselectedRegionIndex = -1;
        if (preselectedCountryIso3Code != null && !preselectedCountryIso3Code.isEmpty()) {
            preselectedCountryIndex = systemServiceLocator.getServiceProviderManager().getCountryIndexByCountryCode(preselectedCountryIso3Code);
            if (preselectedCountryIso3Code.equals("USA")) {
                preselectedRegionIndex = applicationServiceLocator.getStateService().getUsaStateIndexByTimezoneOffset(
                        TimeUnit.MINUTES.convert(TimeZone.getDefault().getRawOffset(), TimeUnit.MILLISECONDS));
            }
        }

        // The state index is reset here, so a state chosen for an earlier USA code that failed the
        // lookup is not kept.
        if (preselectedCountryIndex == -1) { // no known default country, so use the current locale
            Locale language = LanguageUtil.getInstance().getCurrentLocale();
            preselectedCountryIndex = systemServiceLocator.getServiceProviderManager().getCountryIndexByCountryCode(
                    language.getISO3Country());

            if (language.getISO3Country().equals("USA")) {
                final TimeZone device = TimeZone.getDefault();
                // get raw offset in minutes
                final long minutes = TimeUnit.MINUTES.convert(device.getRawOffset(), TimeUnit.MILLISECONDS);
                preselectedRegionIndex = applicationServiceLocator.getStateService().getUsaStateIndexByTimezoneOffset(minutes);
            } else {
                preselectedRegionIndex = -1;
            }
        }

        if (preselectedCountryIndex != -1) {
            // The +1 skips the null placeholder at position 0 of the countries list; a single
            // country has none.
            billingCountrySpinner.setSelection(preselectedCountryIndex + (countriesAdapter.getItem(0) == null ? 1 : 0));
        }

        if (preselectedRegionIndex != -1) {
            // The +1 skips the null placeholder that onCreate put at the front of the US state
            // list.
            billingUsaStateSpinner.setSelection(preselectedRegionIndex + 1);
        }
    }

    /**
     * Runs again each time the page becomes visible and re-applies the preselection. The null
     * checks cover calls made before injection or view binding has happened.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && applicationServiceLocator != null && billingCountrySpinner != null) {
            preselectCountry();
        }
    }

    /**
     * The message comes from the spinner's tag: "USA" for state spinners, or the ISO3 code set
     * when a region spinner was configured.
     */
    void showRegionValidationError(ValidatedSpinner spinner) {
        int requiredStringRes = ValidatorErrorUtil.getRegionRequiredResId((String) spinner.getTag());
        String message = getString(requiredStringRes);
        systemServiceLocator.getApplicationDisplayFactory().showError(message);
    }

    /**
     * Checks billing state, billing region, then shipping region and shipping state, the shipping
     * pair only while the switch is off. Hidden rows are skipped, and the first invalid spinner
     * shows one error and returns false.
     */
    boolean validateRegionSpinners() {
        //for both addresses
        if (billingUsaStateSpinnerContainer.getVisibility() == View.VISIBLE && !billingUsaStateSpinner.isValid()) {
            showRegionValidationError(billingUsaStateSpinner);

            return false;
        }
        if (billingRegionSpinnerContainer.getVisibility() == View.VISIBLE && !billingRegionSpinner.isValid()) {
            showRegionValidationError(billingRegionSpinner);

            return false;
        }

        if (!shippingAddressSame.isChecked()) {
            if (shippingRegionSpinnerContainer.getVisibility() == View.VISIBLE && !shippingRegionSpinner.isValid()) {
                showRegionValidationError(shippingRegionSpinner);

                return false;
            }
            if (shippingUsaStateSpinnerContainer.getVisibility() == View.VISIBLE && !shippingUsaStateSpinner.isValid()) {
                showRegionValidationError(shippingUsaStateSpinner);

                return false;
            }
        }

        return true;
    }

    //update shipping address mandatory/optional fields and validation rules according to whether the shipping address is required
    private void updateShippingAddressValidationRules(boolean isRequiredShippingAddress) {
        validator.removeRules(shippingCountrySpinner);
        validator.removeRules(shippingUsaStateSpinner);
        validator.removeRules(shippingAddressTextLine1);
        validator.removeRules(shippingCityText);
        validator.removeRules(shippingMunicipalityText);
        validator.removeRules(shippingZipCodeText);

        ValidationPostfixUtil.removeRequiredMarks(
                shippingCountrySpinner, shippingUsaStateSpinner, shippingAddressTextLine1, shippingCityText, shippingMunicipalityText, shippingZipCodeText
        );

        shippingAddressTextLine1.clearErrorText();
        shippingCityText.clearErrorText();
        shippingMunicipalityText.clearErrorText();
        shippingZipCodeText.clearErrorText();

        shippingCountrySpinner.setIsRequired(false);
        if (isRequiredShippingAddress) {
            validator.put(shippingCountrySpinner, new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_country_required));
            validator.put(shippingUsaStateSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_state_required));
            validator.put(shippingAddressTextLine1, new EditTextNotEmptyRule(R.string.validation_address_required));
            validator.put(shippingCityText, new EditTextNotEmptyRule(R.string.validation_city_required));
            // The municipality message is the social-security-required string formatted with the
            // field's hint text.
            String message = getString(R.string.validation_social_security_required, shippingMunicipalityText.getHint());
            validator.put(shippingMunicipalityText, new EditTextNotEmptyRule(message));
            validator.put(shippingZipCodeText, new EditTextWithPatterRule(R.string.validation_zip_code_required, RegexPatternKt.getZipRule(), true));

            shippingCountrySpinner.setIsRequired(true);
            ValidationPostfixUtil.addRequiredMarks(
                    shippingCountrySpinner, shippingUsaStateSpinner, shippingAddressTextLine1, shippingCityText, shippingMunicipalityText, shippingZipCodeText
            );
        }

        final ServiceProviderDto serviceProvider = systemServiceLocator.getServiceProviderManager().getServiceProvider();
        // A provider that does not require zip overrides the zip in both modes with a format-only
        // rule and no mark. For example, required mode with zip not required leaves the zip
        // optional but still checks its format when filled.
        if (!ObjUtil.isTrue(serviceProvider.getZipcodeIsRequired())) {
            validator.removeRules(shippingZipCodeText);
            ValidationPostfixUtil.removeRequiredMarks(shippingZipCodeText);
            validator.put(shippingZipCodeText, new EditTextWithPatterRule(R.string.validation_zip_code_invalid_format, RegexPatternKt.getZipRule()));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment framework.
        return inflater.inflate(R.layout.fragment_register_address_page, container, false);
    }
}
