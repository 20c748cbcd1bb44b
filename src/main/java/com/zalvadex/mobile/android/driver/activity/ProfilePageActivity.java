/*
 * Shows and edits the logged-in driver's profile: personal details, language, billing and shipping
 * addresses, business tax data, password, consent checkboxes and profile picture. onCreate binds
 * the views, builds the spinner adapters, registers Saripaar rules on the shared validator and
 * renders the cached customer. It then asks the server for a fresh copy, which replaces
 * customerDetailDto and is rendered again. The save menu item runs validator.validate(). On
 * success, onValidationSucceeded runs further checks, copies the view values back into
 * customerDetailDto and sends it; the server's reply replaces the DTO and is rendered. Shipping
 * and B2B rules are rebuilt whenever their inputs change, so required marks and validator rules
 * stay in step with what is shown.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.CustomLabelUtil;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.view.ShippingAddressTextWatcher;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.FocusUtil;
import com.zalvadex.mobile.android.driver.util.ImagePickerUtil;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditTextKt;
import com.zalvadex.mobile.android.driver.view.TooltipView;
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter;
import com.zalvadex.mobile.android.validation.EditTextNotEmptyRule;
import com.zalvadex.mobile.android.validation.EditTextWithPatterRule;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerSelectRule;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerWithPlaceholderSelectRule;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.RegexPatternKt;
import com.zalvadex.mobile.core.model.api.address.B2bTaxCountryDto;
import com.zalvadex.mobile.core.model.api.address.CountryDto;
import com.zalvadex.mobile.core.model.api.address.UsaStateDto;
import com.zalvadex.mobile.core.model.api.enums.Gender;
import com.zalvadex.mobile.core.model.api.enums.MemberRole;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.model.api.user.ProfileDetailsUpdateFormDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StringUtil;
import com.zalvadex.mobile.driver.core.event.page.CardsPageEvent;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.exception.ConversionException;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.Switch;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.engio.mbassy.bus.MBassador;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Implements Validator.ValidationListener so the validator built in onCreate reports back through
 * onValidationSucceeded and onValidationFailed after the save button triggers validate().
 */
@SuppressLint("NonConstantResourceId")
public class ProfilePageActivity extends ApiAwareActionBarActivity implements Validator.ValidationListener {

    @Inject
    public ServiceProviderManager serviceProviderManager;
    @Inject
    public ApiService apiService;

    @Inject
    public OldCustomerDetailService customerDetailService;
    @Inject
    public CustomerRegistrationService customerRegistrationService;
    @Inject
    public StateService stateService;
    @Inject
    public BillingSPGlobalProductPricesService billingSPGlobalProductPricesService;

    @Inject
    public AuthenticationService authenticationService;

    @Inject
    public ApplicationDisplayFactory applicationDisplayFactory;

    @Inject
    public MBassador<Event<?>> eventService;

    @Inject
    public Picasso picasso;

    @Inject
    public ConfigurationManager configurationManager;

    /**
     * Created in onCreate. The floating button uses it to start picking, and onActivityResult uses
     * it to recognise the matching request code.
     */
    ImagePickerUtil imagePickerUtil;
    @BindView(R.id.button_bt_float_color)
    public FloatingActionButton floatingButton;
    @BindView(R.id.activity_profile_profile_image)
    public ImageView profileImage;

    @BindView(R.id.activity_profile_first_name_text)
    public ZalvadexEditText firstNameText;
    @BindView(R.id.activity_profile_last_name_text)
    public ZalvadexEditText lastNameText;
    @BindView(R.id.activity_profile_gender_container)
    public LinearLayout genderContainer;
    @BindView(R.id.activity_profile_gender_spinner)
    public ValidatedSpinner genderSpinner;
    @BindView(R.id.activity_profile_email_text)
    public ZalvadexEditText emailText;
    @BindView(R.id.activity_profile_user_locale_container)
    public ViewGroup userLocaleContainer;
    @BindView(R.id.activity_profile_member_role_spinner)
    public ValidatedSpinner memberRoleSpinner;
    @BindView(R.id.activity_profile_phone_field)
    public LinearLayout phoneField;
    @BindView(R.id.activity_profile_phone_text)
    public ZalvadexEditText phoneText;
    @BindView(R.id.activity_profile_mobile_phone_text)
    public ZalvadexEditText mobilePhoneText;
    @BindView(R.id.activity_profile_user_locale_spinner)
    public ValidatedSpinner userLocaleSpinner;
    @BindView(R.id.activity_profile_scroll)
    public ScrollView scrollView;

    @BindView(R.id.activity_profile_shipping_country_layout)
    public ViewGroup shippingCountryLayout;
    @BindView(R.id.activity_profile_shipping_country_spinner)
    public ValidatedSpinner shippingCountrySpinner;
    @BindView(R.id.activity_profile_shipping_usa_state_spinner)
    public ValidatedSpinner shippingUsaStateSpinner;
    @BindView(R.id.activity_profile_shipping_address_2_field)
    public LinearLayout shippingAddress2Field;
    @BindView(R.id.activity_profile_shipping_address_1_text)
    public ZalvadexEditText shippingAddress1Text;
    @BindView(R.id.activity_profile_shipping_address_2_text)
    public ZalvadexEditText shippingAddress2Text;
    @BindView(R.id.activity_profile_shipping_city_text)
    public ZalvadexEditText shippingCityText;
    @BindView(R.id.activity_profile_shipping_municipality_container)
    public LinearLayout shippingMunicipalityContainer;
    @BindView(R.id.activity_profile_shipping_municipality_text)
    public ZalvadexEditText shippingMunicipalityText;
    @BindView(R.id.activity_profile_shipping_zip_code_text)
    public ZalvadexEditText shippingZipcodeText;
    @BindView(R.id.fragment_profile_shipping_address_same_container)
    public ViewGroup shippingAddressSameContainer;
    @BindView(R.id.fragment_profile_shipping_address_same)
    public Switch shippingAddressSameSwitch;

    @BindView(R.id.activity_profile_billing_country_layout)
    public ViewGroup billingCountryLayout;
    @BindView(R.id.activity_profile_billing_country_spinner)
    public ValidatedSpinner billingCountrySpinner;
    @BindView(R.id.activity_profile_billing_usa_state_spinner)
    public ValidatedSpinner billingUsaStateSpinner;
    @BindView(R.id.activity_profile_billing_address_2_field)
    public LinearLayout billingAddress2Field;
    /**
     * Saripaar reads this annotation when validate() runs, in addition to the rules registered
     * with validator.put in onCreate.
     */
    @BindView(R.id.activity_profile_billing_address_1_text)
    @NotEmpty(messageResId = R.string.validation_address_required)
    public ZalvadexEditText billingAddress1Text;
    @BindView(R.id.activity_profile_billing_address_2_text)
    public ZalvadexEditText billingAddress2Text;
    @BindView(R.id.activity_profile_billing_city_text)
    @NotEmpty(messageResId = R.string.validation_city_required)
    public ZalvadexEditText billingCityText;
    @BindView(R.id.activity_profile_billing_municipality_container)
    public LinearLayout billingMunicipalityContainer;
    @BindView(R.id.activity_profile_billing_municipality_text)
    public ZalvadexEditText billingMunicipalityText;
    @BindView(R.id.activity_profile_billing_zip_code_text)
    public ZalvadexEditText billingZipcodeText;

    @BindView(R.id.activity_profile_shipping_region_spinner_container)
    public LinearLayout shippingRegionSpinnerContainer;
    @BindView(R.id.activity_profile_shipping_region_spinner)
    public ValidatedSpinner shippingRegionSpinner;

    @BindView(R.id.activity_profile_shipping_usa_state_spinner_container)
    public LinearLayout shippingUsaStateSpinnerContainer;
    @BindView(R.id.activity_profile_billing_region_spinner_container)
    public LinearLayout billingRegionSpinnerContainer;
    @BindView(R.id.activity_profile_billing_region_spinner)
    public ValidatedSpinner billingRegionSpinner;

    @BindView(R.id.activity_profile_billing_usa_state_spinner_container)
    public LinearLayout billingUsaStateSpinnerContainer;

    @BindView(R.id.fragment_profile_shipping_address_container)
    public LinearLayout shippingAddressContainer;
    @BindView(R.id.fragment_profile_billing_address_container)
    public LinearLayout billingAddressContainer;
    @BindView(R.id.activity_profile_business_container)
    ViewGroup businessContainer;
    /**
     * Annotated rules such as this one sit alongside the B2B rules that are added and removed at
     * runtime by the show and clean helpers further down.
     */
    @BindView(R.id.activity_profile_business_name)
    @NotEmpty(messageResId = R.string.validation_business_name)
    ZalvadexEditText businessName;
    @BindView(R.id.activity_profile_business_tax)
    @NotEmpty(messageResId = R.string.validation_business_tax)
    ZalvadexEditText businessTaxNumber;

    @BindView(R.id.activity_profile_business)
    CheckBox isBusiness;
    @BindView(R.id.register_page_company_container)
    ViewGroup companyContainer;
    @BindView(R.id.register_page_company_name)
    TextView companyName;
    @BindView(R.id.fragment_profile_agreement_text)
    public TextView agreementText;
    @BindView(R.id.fragment_profile_agreement_container)
    public ViewGroup agreementContainer;
    @BindView(R.id.activity_profile_current_password_text)
    public ZalvadexEditText currentPasswordText;
    @BindView(R.id.activity_profile_password_text)
    public ZalvadexEditText passwordText;
    @BindView(R.id.activity_profile_password_confirm_text)
    public ZalvadexEditText confirmPasswordText;

    /**
     * Shared state for the whole page. It starts as the cached logged-in customer, is replaced by
     * the server copy, the upload result and the save result, and is changed in place by
     * onValidationSucceeded before sending. onDestroy sets it to null, which the asynchronous
     * callbacks check for.
     */
    private CustomerDetailDto customerDetailDto;
    private TextFormatSpinnerItemAdapter<CountryDto> countriesAdapter;
    private TextFormatSpinnerItemAdapter<B2bTaxCountryDto> b2bCountriesAdapter;
    private TextFormatSpinnerItemAdapter<Map.Entry<String, String>> b2bTaxOfficeAdapter;
    private TextFormatSpinnerItemAdapter<UsaStateDto> usaStatesAdapter;
    /**
     * Stays null until a region country is chosen in the shipping country spinner. Rendering and
     * saving both check for null before using it.
     */
    private TextFormatSpinnerItemAdapter<String> shippingRegionAdapter;
    /**
     * Stays null until a region country is chosen in the billing country spinner. It is rebuilt on
     * every such selection by setupBillingRegionSpinner.
     */
    private TextFormatSpinnerItemAdapter<String> billingRegionAdapter;
    private TextFormatSpinnerItemAdapter<String> userLocalesAdapter;
    private TextFormatSpinnerItemAdapter<MemberRole> memberRolesAdapter;
    private TextFormatSpinnerItemAdapter<Gender> genderSpinnerAdapter;

    /**
     * A single Saripaar validator whose rules change at runtime: shipping, region, B2B and locale
     * rules are removed and added again as selections change.
     */
    private Validator validator;
    /**
     * Null until onCreateOptionsMenu runs, so updateViewWithApiServiceStatus must guard against
     * it.
     */
    private MenuItem saveMenuItem;
    /**
     * Set from the service provider in onCreate. When false, the required zip rules are swapped
     * for format-only rules, and the zip checks in onValidationSucceeded are skipped.
     */
    boolean isZipCodeRequired = true;

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // onCreate reads the logged-in customer and the paying-entity state, so the page reports
        // that it needs an authenticated session.
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests pass through untouched; only the image picker's request code
        // is handled here.
        boolean didSelectImage = imagePickerUtil.isRequestCode(requestCode);

        if (didSelectImage && resultCode == RESULT_OK) {
            // The returned Intent can be null, so the Uri can be null too. resizeImage then
            // decides whether a file is produced.
            Uri resultUri = data != null ? data.getData() : null;
            File selectedFile = imagePickerUtil.resizeImage(ProfilePageActivity.this, resultUri);

            // A null file means nothing usable was picked or resized, so no upload is attempted.
            if (selectedFile != null) {
                customerDetailService.uploadCustomerProfilePicture(selectedFile, new SimpleApiCallback<String>(this).success(
                        response -> {
                            // The upload can finish after onDestroy has cleared the DTO; rendering
                            // a null DTO would fail, so the reply is dropped.
                            if (customerDetailDto == null) {
                                return;
                            }
                            // The server replies with the stored picture name.
                            // renderCustomerDetailFields builds the image URL from this name, the
                            // member id and the customer id.
                            customerDetailDto.setProfilePicture(response);
                            renderCustomerDetailFields();
                        }).error((t, s) -> applicationDisplayFactory.showError(getString(R.string.profile_picture_error))));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops here before injection or layout work, so none of the fields below are set when
        // creation is aborted.
        if (shouldAbortCreation()) {
            return;
        }
        // Created before any listener that refers to it is attached, including the floating
        // button's click listener set later in onCreate.
        imagePickerUtil = new ImagePickerUtil();
        // Dependency injection has to run before any @Inject service is used, and the very next
        // steps already use configurationManager and serviceProviderManager.
        component().injectProfilePageActivity(this);
        setContentView(R.layout.activity_profile_page);

        // View binding must follow setContentView; every @BindView field is null before this call.
        injectViews();

        // The service provider's flag decides whether zip codes are mandatory; it is read once
        // here and used by every zip rule and check after this.
        isZipCodeRequired = ObjUtil.isTrue(serviceProviderManager.getServiceProvider().getZipcodeIsRequired());
        // The cards link text is only filled in when cards are shown; otherwise its container is
        // hidden below.
        if (!configurationManager.isHideCardsInDPApp()) {
            manageMyCardsLink.setText(Html.fromHtml(getString(R.string.profile_manage_my_cards)));
        }
        manageMyCardsContainer.setVisibility(
                configurationManager.isHideCardsInDPApp() ? View.GONE : View.VISIBLE);
        setTitle(R.string.menu_item_profile);

        // Registers this activity on the event bus, which is the same bus onManageCardsLinkClick
        // publishes to.
        eventService.subscribe(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Appends the required mark to these labels up front. The B2B fields are marked here even
        // though their container may stay hidden.
        ValidationPostfixUtil.addRequiredMarks(
                firstNameText,
                lastNameText,
                emailText,
                mobilePhoneText,
                userLocaleSpinner,
                billingCountrySpinner,
                billingUsaStateSpinner,
                billingAddress1Text,
                billingCityText,
                billingZipcodeText,
                businessName,
                b2bCustomerName,
                businessTaxNumber,
                b2bCountryTaxNoSpinner);

        FocusUtil.setupActivityFocus(this, firstNameText, lastNameText, genderSpinner, emailText, phoneText, mobilePhoneText, passwordText, confirmPasswordText, businessName, businessTaxNumber);

        //Load form entries
        ServiceProviderDto serviceProvider = serviceProviderManager.getServiceProvider();

        // Each role label comes from a string resource looked up by name, built from the prefix
        // and the enum constant's name.
        memberRolesAdapter = new TextFormatSpinnerItemAdapter<MemberRole>(this) {
            @Override
            protected String getText(MemberRole item) {
                Resources res = getResources();
                return res.getString(
                        res.getIdentifier(
                                "member_role_" + item,
                                "string",
                                getPackageName()
                        ));
            }
        };

        // A null placeholder is put at position 0, so memberRoles.indexOf below returns the same
        // index the spinner uses.
        List<MemberRole> memberRoles = new ArrayList<>(EnumSet.allOf(MemberRole.class));
        memberRoles.add(0, null);
        memberRolesAdapter.addAll(memberRoles);

        // NOT_SPECIFIED is shown with the empty-select text. renderCustomerDetailFields removes it
        // once the customer has a real gender.
        genderSpinnerAdapter = new TextFormatSpinnerItemAdapter<Gender>(this) {
            @Override
            protected String getText(Gender item) {
                if (item == Gender.NOT_SPECIFIED) {
                    return getString(R.string.empty_select);
                }

                return EnumUtil.getEnumLabel(ProfilePageActivity.this, item);
            }
        };
        List<Gender> genders = new ArrayList<>(EnumSet.allOf(Gender.class));
        genderSpinnerAdapter.addAll(genders);

        // The gender row is shown only when the configuration asks for it; onValidationSucceeded
        // reads the same flag before saving gender.
        genderContainer.setVisibility(configurationManager.getShowDriverGender()
                ? View.VISIBLE
                : View.GONE);

        // Builds b2bCountriesAdapter and its listener now, because showBusinessContainer uses the
        // adapter during the first render.
        initB2bCountrySelector();

        countriesAdapter = new TextFormatSpinnerItemAdapter<CountryDto>(this) {
            @Override
            protected String getText(CountryDto item) {
                return item.getName();
            }
        };

        usaStatesAdapter = new TextFormatSpinnerItemAdapter<UsaStateDto>(this) {
            @Override
            protected String getText(UsaStateDto item) {
                return item.getName();
            }
        };

        // States get a null placeholder at position 0, which is why the render code adds one to
        // the index stateService returns.
        List<UsaStateDto> usaStates = new ArrayList<>(stateService.getUsaStates());
        usaStates.add(0, null);
        usaStatesAdapter.addAll(usaStates);

        memberRolesAdapter.setSpinner(memberRoleSpinner);
        genderSpinnerAdapter.setSpinner(genderSpinner);
        // The role is derived from the paying-entity state and the spinner is then locked, so the
        // user can only see it, not change it.
        MemberRole role = authenticationService.isLoggedInPayingEntity() ? MemberRole.PRIMARY_MEMBER : MemberRole.MEMBER;
        memberRoleSpinner.setSelection(memberRoles.indexOf(role));
        memberRoleSpinner.setEnabled(false);

        // The language selector can be hidden by configuration. updateCustomerDetail checks the
        // same flag before applying a language change.
        userLocaleContainer.setVisibility(configurationManager.isHideLangSelectorFromCustomer()
                ? View.GONE
                : View.VISIBLE);

        // With exactly one country there is no placeholder, so position 0 is that country and both
        // spinners are locked on it. With zero or several countries, a null placeholder goes
        // first.
        List<CountryDto> countries = new ArrayList<>(serviceProvider.getCountryDtos());
        if (countries.size() != 1) {
            countries.add(0, null);
        } else {
            billingCountrySpinner.setEnabled(false);
            shippingCountrySpinner.setEnabled(false);
        }
        countriesAdapter.addAll(countries);

        // One adapter feeds both country spinners and another feeds both state spinners, so their
        // item positions match on the billing and shipping sides.
        countriesAdapter.setSpinner(shippingCountrySpinner);
        usaStatesAdapter.setSpinner(shippingUsaStateSpinner);
        countriesAdapter.setSpinner(billingCountrySpinner);
        usaStatesAdapter.setSpinner(billingUsaStateSpinner);

        // Shows either the USA state spinner or the region spinner for the chosen billing country.
        // Example: choosing "CAN" hides the state row, shows the region row and rebuilds it with
        // provinces through setupBillingRegionSpinner. The placeholder, a country without an ISO3
        // code, or any other code hides both rows.
        billingCountrySpinner.setOnItemSelectedListener((parent, selectedView, position, id) -> {
            if (position != -1) {
                CountryDto country = countriesAdapter.getItem(position);
                if (country == null || country.getIso3Code() == null) {
                    billingUsaStateSpinnerContainer.setVisibility(View.GONE);
                    billingRegionSpinnerContainer.setVisibility(View.GONE);
                    return;
                }
                String iso3Code = country.getIso3Code();

                switch (iso3Code) {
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
                        break;
                    default:
                        billingUsaStateSpinnerContainer.setVisibility(View.GONE);
                        billingRegionSpinnerContainer.setVisibility(View.GONE);
                }
            } else {
                billingUsaStateSpinnerContainer.setVisibility(View.GONE);
                billingRegionSpinnerContainer.setVisibility(View.GONE);
            }
        });

        // Works like the billing listener, but also rebuilds the shipping validation rules.
        // Picking the placeholder falls back to the no-argument update, which restores the default
        // rules when every shipping field is empty.
        shippingCountrySpinner.setOnItemSelectedListener((parent, selectedView, position, id) -> {
            if (position != -1) {
                CountryDto country = countriesAdapter.getItem(position);
                if (country == null || country.getIso3Code() == null) {
                    updateShippingAddressValidationRules();
                    shippingUsaStateSpinnerContainer.setVisibility(View.GONE);
                    shippingRegionSpinnerContainer.setVisibility(View.GONE);
                    return;
                }
                String iso3Code = country.getIso3Code();

                switch (iso3Code) {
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
                        break;
                    default:
                        shippingUsaStateSpinnerContainer.setVisibility(View.GONE);
                        shippingRegionSpinnerContainer.setVisibility(View.GONE);
                }
                // Any real shipping country makes the whole shipping block required, even when the
                // configuration does not make shipping mandatory.
                updateShippingAddressValidationRules(true);
            } else {
                updateShippingAddressValidationRules();
                shippingUsaStateSpinnerContainer.setVisibility(View.GONE);
                shippingRegionSpinnerContainer.setVisibility(View.GONE);
            }
        });
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Saripaar needs an adapter to read a ValidatedSpinner; the spinner rules below receive
        // the selected position as their Integer input.
        validator.registerAdapter(ValidatedSpinner.class, new ViewDataAdapter<ValidatedSpinner, Integer>() {
            @Override
            public Integer getData(ValidatedSpinner spinner) throws ConversionException {
                return spinner.getSelectedItemPosition();
            }
        });

        // Billing country, state and region rules are registered once here. The region rule is
        // replaced each time setupBillingRegionSpinner runs for a new country.
        validator.put(billingCountrySpinner,
                new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_country_required));
        validator.put(billingUsaStateSpinner,
                new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_state_required));

        validator.put(billingRegionSpinner,
                new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_county_required));

        // Captured by the switch listener below, so the paying-entity state is read once rather
        // than on every toggle.
        boolean loggedInPayingEntity = authenticationService.isLoggedInPayingEntity();

        // Checking "same as billing" hides the shipping block and drops its forced rules.
        // Unchecking forces them only when shipping is mandatory. Example: mandatory shipping and
        // the user unchecks, so the rules are forced and the block is shown. Non-paying customers
        // never see the block through this switch.
        shippingAddressSameSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateShippingAddressValidationRules(!isChecked && configurationManager.isShippingAddressMandatory());
            shippingAddressContainer.setVisibility(isChecked || !loggedInPayingEntity ? View.GONE : View.VISIBLE);
        });

        // One watcher is shared by all five shipping text fields. Any change recomputes the rules,
        // so typing one value makes the block required and clearing everything restores the
        // defaults.
        ShippingAddressTextWatcher s = new ShippingAddressTextWatcher() {
            @Override
            public void onTextChanged(boolean isEmpty) {
                updateShippingAddressValidationRules();
            }
        };
        shippingAddress1Text.addTextChangedListener(s);
        shippingAddress2Text.addTextChangedListener(s);
        shippingCityText.addTextChangedListener(s);
        shippingMunicipalityText.addTextChangedListener(s);
        shippingZipcodeText.addTextChangedListener(s);

        // Sets the initial shipping rules and the switch state after the listeners exist;
        // setChecked inside it can therefore fire the switch listener.
        initShippingAddressValidationRules();

        // Paying customers see billing with shipping hidden; others see only shipping. The later
        // render then sets shipping visibility again from the DTO's same-as-billing flag.
        if (configurationManager.showDriverAddress()) {
            billingAddressContainer.setVisibility(loggedInPayingEntity ? View.VISIBLE : View.GONE);
            shippingAddressContainer.setVisibility(loggedInPayingEntity ? View.GONE : View.VISIBLE);
        } else {
            billingAddressContainer.setVisibility(View.GONE);
            shippingAddressContainer.setVisibility(View.GONE);
        }

        // Municipality rows follow the provider flag. The same flag decides whether municipality
        // values are rendered and saved.
        boolean showMunicipalityInAddress = serviceProvider.getShowMunicipalityInAddress();
        billingMunicipalityContainer.setVisibility(showMunicipalityInAddress ? View.VISIBLE : View.GONE);
        shippingMunicipalityContainer.setVisibility(showMunicipalityInAddress ? View.VISIBLE : View.GONE);

        // First and last name rules come from the Kotlin helpers and are registered on this page's
        // validator.
        ZalvadexEditTextKt.initFirstNameValidator(firstNameText, configurationManager, validator);
        ZalvadexEditTextKt.initLastNameValidator(lastNameText, configurationManager, validator);

        // Masks the new and confirm password fields.
        passwordText.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordText.setTransformationMethod(new PasswordTransformationMethod());

        // Phone visibility and both phone validators are set up before the first render fills in
        // the numbers.
        initPhoneVisibility();
        initPhoneValidation();
        initMobilePhoneValidation();

        floatingButton.setOnClickListener(v -> imagePickerUtil.checkPermissionAndPick(ProfilePageActivity.this));
        // Renders the cached customer at once; the server copy requested further down replaces it
        // when it arrives.
        customerDetailDto = authenticationService.getLoggedInCustomer();
        renderCustomerDetailFields();

        // These MaterialEditText regex validators show inline format errors when focus changes.
        // They are separate from the Saripaar zip rules registered next.
        billingZipcodeText.addValidator(new RegexpValidator(
                getString(R.string.validation_zip_code_invalid_format), RegexPatternKt.getZipRule()));
        billingZipcodeText.setOnFocusChangeListener(new ValidateOnFocusListener());
        shippingZipcodeText.addValidator(new RegexpValidator(
                getString(R.string.validation_zip_code_invalid_format), RegexPatternKt.getZipRule()));
        shippingZipcodeText.setOnFocusChangeListener(new ValidateOnFocusListener());

        // When zip is required, billing zip gets the required pattern rule. Otherwise its required
        // mark and rules are removed and a rule that only checks the format is put in their place.
        if (isZipCodeRequired) {
            validator.put(billingZipcodeText, new EditTextWithPatterRule(
                    R.string.validation_zip_code_required,
                    RegexPatternKt.getZipRule(), true, false));
        } else {
            ValidationPostfixUtil.removeRequiredMarks(billingZipcodeText);
            validator.removeRules(billingZipcodeText);
            validator.put(billingZipcodeText, new EditTextWithPatterRule(
                    R.string.validation_zip_code_invalid_format,
                    RegexPatternKt.getZipRule(), false, false));
        }

        // The terms and privacy links are resolved for the customer's language and inserted into
        // the localized agreement sentence.
        String termsAndConditionsLink = MultiLangUtil.resolveLocalizedStringForCustomer(
                configurationManager.getDefaultTermsAndConditionsLink(),
                authenticationService,
                billingSPGlobalProductPricesService);
        String terms = StringUtil.linkifyTermsLinks(
                getString(R.string.dialog_otp_terms_of_service_and_privacy),
                termsAndConditionsLink,
                MultiLangUtil.resolveLocalizedStringForCustomer(
                        configurationManager.getDefaultPrivacyPolicyMobileLink(),
                        authenticationService,
                        billingSPGlobalProductPricesService));

        // The agreement text is rendered as HTML with a required mark, and LinkMovementMethod
        // makes its links respond to taps.
        agreementText.setText(Html.fromHtml(ValidationPostfixUtil.addRequiredMark(terms)));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        // The info buttons for the profiling and agreement boxes follow one configuration flag.
        TooltipView.setVisibilityToAll(
                configurationManager.showInfoButtonsForTickBoxes(),
                this,
                R.id.fragment_profile_profiling_tooltip,
                R.id.fragment_profile_agreement_tooltip
        );

        // Only paying customers see the agreement.
        agreementContainer.setVisibility(
                authenticationService.isLoggedInPayingEntity() ? View.VISIBLE : View.GONE
        );

        // Profiling copies the agreement's visibility, which was set just above, so it only
        // appears for paying customers and only when profiling is enabled.
        profilingContainer.setVisibility(customerRegistrationService.isProfilingEnabled()
                ? agreementContainer.getVisibility()
                : View.GONE);

        // An empty new password passes, so leaving it blank keeps the current password; any other
        // text must match the length-aware pattern. Example: with a minimum of 8, "abc" fails and
        // the helper text explains the rule.
        final int MIN_PASSWORD_LENGTH = configurationManager.getMinPasswordLength();
        String helperText = RegexPatternKt.makePasswordHint(getString(R.string.validation_password_rule), MIN_PASSWORD_LENGTH);
        passwordText.addValidator(new RegexpValidator(helperText, RegexPatternKt.getPasswordRule(MIN_PASSWORD_LENGTH)) {

            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return isEmpty || super.isValid(text, false);
            }
        });

        passwordText.setHelperText(helperText);
        passwordText.setAutoValidate(true);

        // The confirmation is compared with whatever the new password field holds right now, and
        // auto-validate re-runs the check on every edit.
        confirmPasswordText.addValidator(new METValidator(getString(R.string.validation_password_confirm_not_match)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return text.toString().equals(passwordText.getText().toString());
            }
        });
        confirmPasswordText.setAutoValidate(true);

        // The marketing tooltip follows the same tick-box info flag as the tooltips above.
        boolean showTooltipForTickBoxes = configurationManager.showInfoButtonsForTickBoxes();
        marketingToolTip.setVisibility(
                showTooltipForTickBoxes ? View.VISIBLE : View.GONE
        );

        // Marketing updates are offered only to paying customers, matching the only save path that
        // writes that flag.
        marketingUpdatesContainer.setVisibility(
                loggedInPayingEntity ? View.VISIBLE : View.GONE);

        initAddress2Visibility();

        // The lambda parameter shadows the field, so "this." is needed to replace the shared DTO
        // before rendering it again.
        customerDetailService.findCustomerDetail(new SimpleApiCallback<CustomerDetailDto>(this).success(
                customerDetailDto -> {
                    this.customerDetailDto = customerDetailDto;
                    renderCustomerDetailFields();
                }));

        // The delete button follows the configuration flag and always asks for confirmation before
        // doing anything.
        deleteMyAccountButton.setVisibility(configurationManager.getShowDeletePiiOption()
                ? View.VISIBLE
                : View.GONE);
        deleteMyAccountButton.setOnClickListener(onClickView -> showDeleteMyAccountDialog());
    }

    private void initAddress2Visibility() {
        final boolean visible = configurationManager.isShowAddress2();
        billingAddress2Field.setVisibility(visible ? View.VISIBLE : View.GONE);
        shippingAddress2Field.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides all five country-dependent B2B fields and drops their rules and required marks, so
     * each country selection starts from a blank set. Customer name and the country spinner are
     * left alone.
     */
    private void clearB2bCountrySelectionFields() {
        hideB2bTaxIdNumberVisibility();
        hideB2bVatRegNo();
        hideB2bRegistrationNo();
        hideB2bProfessionVisibility();
        hideB2bTaxOfficeVisibility();
    }

    /**
     * The "clean" helpers keep the field visible and only reset its error, rules and mark; the
     * matching "hide" helpers also set it to GONE.
     */
    private void cleanB2bVatRegNo() {
        b2bVatRegNo.setError(null);
        validator.removeRules(b2bVatRegNo);
        ValidationPostfixUtil.removeRequiredMarks(b2bVatRegNo);
    }

    private void hideB2bVatRegNo() {
        cleanB2bVatRegNo();
        b2bVatRegNo.setVisibility(View.GONE);
    }

    private void cleanB2bRegistrationNo() {
        b2bRegistrationNo.setError(null);
        validator.removeRules(b2bRegistrationNo);
        ValidationPostfixUtil.removeRequiredMarks(b2bRegistrationNo);
    }

    private void hideB2bRegistrationNo() {
        cleanB2bRegistrationNo();
        b2bRegistrationNo.setVisibility(View.GONE);
    }

    /**
     * Profession rules are removed through the Kotlin helper instead of removeRules directly.
     */
    private void clearB2bProfessionVisibility() {
        ZalvadexEditTextKt.clearB2bValidator(b2bProfession, validator);
        b2bProfession.setError(null);
    }

    /**
     * Removes the tax office rule and mark without touching the spinner's visibility.
     */
    private void clearB2bTaxOfficeVisibility() {
        validator.removeRules(b2bTaxOfficeSpinner);
        ValidationPostfixUtil.removeRequiredMarks(b2bTaxOfficeSpinner);
    }

    private void hideB2bTaxOfficeVisibility() {
        b2bTaxOfficeSpinner.setVisibility(View.GONE);
        clearB2bTaxOfficeVisibility();
    }

    private void hideB2bProfessionVisibility() {
        b2bProfession.setVisibility(View.GONE);
        clearB2bProfessionVisibility();
    }

    private void cleanB2bTaxIdNumberVisibility() {
        b2bTaxIdNumber.setError(null);
        validator.removeRules(b2bTaxIdNumber);
        ValidationPostfixUtil.removeRequiredMarks(b2bTaxIdNumber);
    }

    private void hideB2bTaxIdNumberVisibility() {
        b2bTaxIdNumber.setVisibility(View.GONE);
        cleanB2bTaxIdNumberVisibility();
    }

    @BindView(R.id.b2b_country_selection_vat_reg_no)
    ZalvadexEditText b2bVatRegNo;
    @BindView(R.id.b2b_country_selection_register_no)
    ZalvadexEditText b2bRegistrationNo;
    @BindView(R.id.b2b_country_selection_profession)
    ZalvadexEditText b2bProfession;

    @BindView(R.id.b2b_country_selection_tax_id_number)
    ZalvadexEditText b2bTaxIdNumber;
    @BindView(R.id.b2b_country_selection_customer_name)
    @NotEmpty(messageResId = R.string.validation_business_customer_name)
    ZalvadexEditText b2bCustomerName;
    @BindView(R.id.b2b_country_selection_country_tax_no)
    ValidatedSpinner b2bCountryTaxNoSpinner;
    @BindView(R.id.b2b_country_selection_tax_office)
    ValidatedSpinner b2bTaxOfficeSpinner;
    @BindView(R.id.activity_profile_b2b_country_selection_container)
    ViewGroup b2bCountrySelectionContainer;
    @BindView(R.id.activity_profile_manage_my_cards_container)
    ViewGroup manageMyCardsContainer;
    @BindView(R.id.btn_delete_my_account)
    Button deleteMyAccountButton;

    /**
     * No placeholder is added here, unlike the address spinners. The first tax country is selected
     * by default, and every selection rebuilds the dependent fields.
     */
    private void initB2bCountrySelector() {
        b2bCountriesAdapter = new TextFormatSpinnerItemAdapter<B2bTaxCountryDto>(this) {
            @Override
            protected String getText(B2bTaxCountryDto item) {
                return item.getTaxCountryName();
            }
        };
        if (serviceProviderManager.getB2bTaxCountries() != null) {
            b2bCountriesAdapter.addAll(serviceProviderManager.getB2bTaxCountries());
        }
        b2bCountriesAdapter.setSpinner(b2bCountryTaxNoSpinner);

        b2bCountryTaxNoSpinner.setOnItemSelectedListener((spinner, selectedView, position, id) -> {
            updateB2bCountrySelectionContainer();
        });
    }

    /**
     * Rebuilds the country-dependent B2B fields. Labels are set before the show helpers because
     * their error messages quote the hint or label text. The tax office list is then loaded
     * asynchronously for countries that use it.
     */
    private void updateB2bCountrySelectionContainer() {
        clearB2bCountrySelectionFields();

        final B2bTaxCountryDto tag = (B2bTaxCountryDto) b2bCountryTaxNoSpinner.getSelectedItem();
        // With no country selected, every dependent field stays hidden from the clear step above.
        if (tag == null) {
            return;
        }

        updateB2bLabels(tag);
        showB2bTaxIdNumberVisibility(tag);
        showB2bVatRegNo(tag);
        showB2bRegistrationNo(tag);
        showB2bProfessionVisibility(tag);
        showB2bTaxOfficeVisibility(tag);

        if (ObjUtil.isTrue(tag.getTaxOfficeShow())) {
            customerDetailService.findTaxOfficeCodes(
                    tag.getTaxCountryIso3Code(),
                    new SimpleApiCallback<Map<String, String>>(
                            this
                    ).progress(R.string.common_loading).success(taxOffices -> {
                        // The reply can arrive after the user has left the page, so a finishing
                        // activity ignores it.
                        if (isFinishing()) {
                            return;
                        }

                        if (taxOffices != null && !taxOffices.isEmpty()) {
                            b2bTaxOfficeAdapter = new TextFormatSpinnerItemAdapter<Map.Entry<String, String>>(
                                    (this)) {
                                @Override
                                protected String getText(Map.Entry<String, String> item) {
                                    return item.getValue();
                                }
                            };
                            // Offices are sorted by display name and given a null placeholder at
                            // the front, which the placeholder rule treats as no choice.
                            List<Map.Entry<String, String>> entries = new ArrayList<>(taxOffices.entrySet());
                            Collections.sort(entries, (lhs, rhs) -> lhs.getValue().compareTo(rhs.getValue()));
                            entries.add(0, null);
                            b2bTaxOfficeAdapter.addAll(entries);
                            b2bTaxOfficeAdapter.setSpinner(b2bTaxOfficeSpinner);

                            // Preselects the saved office by building a key and name pair. As a
                            // Map.Entry it compares equal to the matching map entry by key and
                            // value, so getPosition can find it.
                            if (customerDetailDto.getTaxOffice() != null && !customerDetailDto.getTaxOffice().isEmpty()) {
                                Map.Entry<String, String> taxOffice = new ImmutablePair<>(customerDetailDto.getTaxOffice(), taxOffices.get(customerDetailDto.getTaxOffice()));
                                b2bTaxOfficeSpinner.setSelection(b2bTaxOfficeAdapter.getPosition(taxOffice));
                            }
                        } else {
                            // With no offices, the spinner gets an adapter holding only the
                            // placeholder.
                            b2bTaxOfficeAdapter = new TextFormatSpinnerItemAdapter<Map.Entry<String, String>>(
                                    (this)) {
                                @Override
                                protected String getText(Map.Entry<String, String> item) {
                                    return item.getValue();
                                }
                            };
                            List<Map.Entry<String, String>> emptyList = new ArrayList<>();
                            emptyList.add(0, null);
                            b2bTaxOfficeAdapter.addAll(emptyList);
                            b2bTaxOfficeAdapter.setSpinner(b2bTaxOfficeSpinner);
                        }
                    }));
        }
    }

    private void updateB2bLabels(B2bTaxCountryDto tag) {
        // Labels can be overridden per tax country by property name; each call falls back to the
        // given string resource. clear() afterwards drops the helper's activity reference.
        CustomLabelUtil customLabelUtil = new CustomLabelUtil(new WeakReference<>(this));
        b2bTaxIdNumber.setHint(customLabelUtil.getLabel(
                tag.getTaxNumberPropertyName(), R.string.fragment_reg_customer_business_tax_id_number
        ));
        b2bVatRegNo.setHint(customLabelUtil.getLabel(
                tag.getVatNumberPropertyName(), R.string.fragment_reg_customer_business_vat_reg_no
        ));
        b2bRegistrationNo.setHint(customLabelUtil.getLabel(
                tag.getIdentificationNumberPropertyName(), R.string.fragment_reg_customer_business_reg_no
        ));
        b2bProfession.setHint(customLabelUtil.getLabel(
                tag.getProfessionPropertyName(), R.string.fragment_reg_customer_business_profession
        ));

        b2bTaxOfficeSpinner.setLabel(customLabelUtil.getLabel(
                tag.getTaxOfficePropertyName(), R.string.fragment_reg_customer_business_tax_office
        ));
        customLabelUtil.clear();
    }

    private void showB2bTaxIdNumberVisibility(B2bTaxCountryDto tag) {
        // Shows the tax ID field for countries that use it. If it is mandatory, a validator is
        // added whose message names the field by its current hint.
        if (ObjUtil.isTrue(tag.getTaxNumberShow())) {
            cleanB2bTaxIdNumberVisibility();
            b2bTaxIdNumber.setVisibility(View.VISIBLE);
            if (ObjUtil.isTrue(tag.getTaxNumberMandatory())) {
                String error = getString(R.string.validation_social_security_required,
                        b2bTaxIdNumber.getHint().toString());
                ZalvadexEditTextKt.addB2bValidator(b2bTaxIdNumber, validator, error);
            }
        }
    }

    private void showB2bVatRegNo(B2bTaxCountryDto tag) {
        if (ObjUtil.isTrue(tag.getVatNumberShow())) {
            cleanB2bVatRegNo();
            b2bVatRegNo.setVisibility(View.VISIBLE);

            if (ObjUtil.isTrue(tag.getVatNumberMandatory())) {
                String error = getString(R.string.validation_social_security_required,
                        ValidationPostfixUtil.removeRequiredMark(b2bVatRegNo.getHint().toString()));
                ZalvadexEditTextKt.addB2bValidator(b2bVatRegNo, validator, error);
            }
        }
    }

    private void showB2bRegistrationNo(B2bTaxCountryDto tag) {
        if (ObjUtil.isTrue(tag.getIdentificationNumberShow())) {
            cleanB2bRegistrationNo();
            b2bRegistrationNo.setVisibility(View.VISIBLE);

            if (ObjUtil.isTrue(tag.getIdentificationNumberMandatory())) {
                String error = getString(R.string.validation_social_security_required,
                        b2bRegistrationNo.getHint().toString());
                ZalvadexEditTextKt.addB2bValidator(b2bRegistrationNo, validator, error);
            }
        }
    }

    private void showB2bProfessionVisibility(B2bTaxCountryDto tag) {
        if (ObjUtil.isTrue(tag.getProfessionShow())) {
            clearB2bProfessionVisibility();
            b2bProfession.setVisibility(View.VISIBLE);

            if (ObjUtil.isTrue(tag.getProfessionMandatory())) {
                String error = getString(R.string.validation_social_security_required,
                        b2bProfession.getHint().toString());
                ZalvadexEditTextKt.addB2bValidator(b2bProfession, validator, error);
            }
        }
    }

    private void showB2bTaxOfficeVisibility(B2bTaxCountryDto tag) {
        // The tax office spinner gets its required mark and a placeholder-aware rule whose message
        // quotes the spinner label.
        if (ObjUtil.isTrue(tag.getTaxOfficeShow())) {
            clearB2bTaxOfficeVisibility();
            b2bTaxOfficeSpinner.setVisibility(View.VISIBLE);

            if (ObjUtil.isTrue(tag.getTaxOfficeMandatory())) {
                String error = getString(R.string.validation_social_security_required,
                        b2bTaxOfficeSpinner.getLabel());
                ValidationPostfixUtil.addRequiredMarks(b2bTaxOfficeSpinner);
                validator.put(b2bTaxOfficeSpinner,
                        new ValidatedSpinnerWithPlaceholderSelectRule(error));
            }
        }
    }

    private void initPhoneVisibility() {
        // The landline row can be hidden; mobile phone has no such switch here.
        boolean visible = configurationManager.isShowPhoneField();
        phoneField.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initPhoneValidation() {
        // Formats numbers while typing. removeNonNumericFromPhone strips that formatting before
        // saving.
        phoneText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneText.setAutoValidate(true);

        ZalvadexEditTextKt.initPhoneNumberValidator(phoneText, configurationManager);
    }

    private void initMobilePhoneValidation() {
        mobilePhoneText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mobilePhoneText.setAutoValidate(true);

        // Unlike the landline validator, the mobile validator is also registered on the Saripaar
        // validator, so it takes part in validate().
        ZalvadexEditTextKt.initMobilePhoneNumberValidator(mobilePhoneText, configurationManager, validator);
    }

    private void showDeleteMyAccountDialog() {
        // Cancel only closes the dialog; the positive action starts the account deletion request.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.activity_account_delete_my_account_dialog_header)
                .setMessage(R.string.activity_account_delete_my_account_dialog_body)
                .setNegativeButton(
                        R.string.common_cancel,
                        (dialog1, which) -> {
                        }
                )
                .setPositiveButton(
                        R.string.activity_account_delete_my_account_dialog_action_button,
                        (dialog1, which) -> deleteMyAccountButton()
                )
                .create();

        // AlertDialog buttons can only be reached once the dialog is shown, so the colours are
        // applied in the show listener.
        dialog.setOnShowListener(dialogInterface -> {
            //Change dialog button color
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(this, R.color.dialog_negative_alt)
            );
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(this, R.color.dialog_positive)
            );
        });

        dialog.show();
    }

    @BindView(R.id.fragment_profile_marketing_tooltip)
    View marketingToolTip;
    @BindView(R.id.fragment_profile_marketing_updates_container)
    ViewGroup marketingUpdatesContainer;
    @BindView(R.id.fragment_profile_marketing_updates)
    CheckBox marketingUpdates;
    @BindView(R.id.fragment_profile_profiling_container)
    ViewGroup profilingContainer;
    @BindView(R.id.fragment_profile_profiling)
    CheckBox profiling;
    @BindView(R.id.activity_profile_manage_my_cards)
    TextView manageMyCardsLink;

    private void deleteMyAccountButton() {
        // Shows a loading indicator during the request and a toast on success. No error handler is
        // attached here.
        customerDetailService.deleteMyAccount(
                new SimpleApiCallback<>(this)
                        .progress(R.string.common_loading)
                        .success(response -> systemServiceLocator.getApplicationDisplayFactory().showToast(
                                getString(
                                        R.string.activity_account_delete_my_account_success_message
                                )
                        ))
        );
    }

    /**
     * Copies the shared DTO into every view. It runs after the cached load, the server fetch, a
     * picture upload and a save. Changing spinner selections fires their listeners, which then
     * adjust state or region rows and shipping rules.
     */
    private synchronized void renderCustomerDetailFields() {
        ServiceProviderDto serviceProvider = serviceProviderManager.getServiceProvider();
        Boolean showMunicipalityInAddress = serviceProvider.getShowMunicipalityInAddress();


        // The company row is shown only when the customer has a station owner name.
        if (customerDetailDto.getStationOwnerName() != null) {
            companyContainer.setVisibility(View.VISIBLE);
            companyName.setText(customerDetailDto.getStationOwnerName());
        } else {
            companyContainer.setVisibility(View.GONE);
        }

        firstNameText.setText(customerDetailDto.getFirstName());
        lastNameText.setText(customerDetailDto.getLastName());

        // Once a real gender is stored, NOT_SPECIFIED is removed from the adapter, so it can no
        // longer be chosen.
        if (customerDetailDto.getGender() != null && customerDetailDto.getGender() != Gender.NOT_SPECIFIED) {
            genderSpinnerAdapter.remove(Gender.NOT_SPECIFIED);
        }

        genderSpinner.setSelection(genderSpinnerAdapter.getPosition(customerDetailDto.getGender()));
        emailText.setText(customerDetailDto.getEmail());
        phoneText.setText(customerDetailDto.getPhone1());
        mobilePhoneText.setText(customerDetailDto.getMobilePhone());

        // The locale spinner is rebuilt on every render, because the locale rules depend on
        // whether the DTO has a saved locale.
        initLanguageSelector();

        Long shippingAddressCountryId = customerDetailDto.getShippingAddressCountryId();
        // Adds one to skip the null placeholder. Example: a country at index 2 in the provider
        // list sits at spinner position 3. With no country saved, the placeholder is selected.
        if (shippingAddressCountryId != null) {
            shippingCountrySpinner.setSelection(serviceProviderManager.getCountryIndexById(shippingAddressCountryId) + 1);
        } else {
            shippingCountrySpinner.setSelection(0);
        }

        Long shippingAddressUsaStateId = customerDetailDto.getShippingAddressUsaStateId();
        if (shippingAddressUsaStateId != null) {
            // Same +1 shift for the placeholder at the front of the states list.
            shippingUsaStateSpinner.setSelection(stateService.getUsaStateIndexById(shippingAddressUsaStateId) + 1);
        } else {
            shippingUsaStateSpinner.setSelection(0);
        }


        String shippingRegionString = customerDetailDto.getShippingAddressRegion();
        // The region can only be restored when a region adapter was already built by an earlier
        // country selection.
        if (shippingRegionAdapter != null && shippingRegionString != null && !shippingRegionString.isEmpty()) {
            shippingRegionSpinner.setSelection(shippingRegionAdapter.getPosition(shippingRegionString));
        }

        shippingAddress1Text.setText(customerDetailDto.getShippingAddressAddress1());
        shippingAddress2Text.setText(customerDetailDto.getShippingAddressAddress2());
        shippingCityText.setText(customerDetailDto.getShippingAddressCity());

        // Municipality is only filled in when the provider shows it; the Boolean is unboxed here.
        if (showMunicipalityInAddress) {
            shippingMunicipalityText.setText(customerDetailDto.getShippingAddressMunicipality());
        }

        shippingZipcodeText.setText(customerDetailDto.getShippingAddressZipCode());

        Long billingAddressCountryId = customerDetailDto.getBillingAddressCountryId();
        // Unlike shipping, billing country and state selections are left as they are when the DTO
        // has no value.
        if (billingAddressCountryId != null) {
            billingCountrySpinner.setSelection(serviceProviderManager.getCountryIndexById(billingAddressCountryId) + 1);

        }

        Long billingAddressUsaStateId = customerDetailDto.getBillingAddressUsaStateId();
        if (billingAddressUsaStateId != null) {
            billingUsaStateSpinner.setSelection(stateService.getUsaStateIndexById(billingAddressUsaStateId) + 1);
        }

        String billingRegionSpinnerString = customerDetailDto.getBillingAddressRegion();
        if (billingRegionAdapter != null && billingRegionSpinnerString != null && !billingRegionSpinnerString.isEmpty()) {
            billingRegionSpinner.setSelection(billingRegionAdapter.getPosition(billingRegionSpinnerString));
        }


        billingAddress1Text.setText(customerDetailDto.getBillingAddressAddress1());
        billingAddress2Text.setText(customerDetailDto.getBillingAddressAddress2());
        billingCityText.setText(customerDetailDto.getBillingAddressCity());

        if (showMunicipalityInAddress) {
            billingMunicipalityText.setText(customerDetailDto.getBillingAddressMunicipality());
        }

        billingZipcodeText.setText(customerDetailDto.getBillingAddressZipCode());

        // The switch and the shipping block both follow the DTO's stored same-as-billing flag.
        shippingAddressSameSwitch.setChecked(customerDetailDto.getShippingAddressSameAsBillingAddress());
        shippingAddressContainer.setVisibility(customerDetailDto.getShippingAddressSameAsBillingAddress() ? View.GONE : View.VISIBLE);

        String profilePicture = customerDetailDto.getProfilePicture();
        // The image URL is built from the API server, the member id, the customer id and the
        // picture name; Picasso shows the contact placeholder while it loads.
        if (profilePicture != null && profilePicture.length() > 0) {
            String profileImageUrl = String.format("%s/apiServer/secured/customer/profile-picture/image/%d/%d/%s",
                    apiService.getApiServerUrl(), customerDetailDto.getMemberId(), customerDetailDto.getId(), customerDetailDto.getProfilePicture());
            picasso.load(profileImageUrl)
                    .placeholder(R.drawable.ic_contact_picture)
                    .into(profileImage);
        } else {
            profileImage.setImageResource(R.drawable.ic_contact_picture);
        }

        //Render business account fields
        if (configurationManager.showB2bInput() && ObjUtil.isTrue(customerDetailDto.getB2bAccountType()) && authenticationService.isLoggedInPayingEntity()) {
            isBusiness.setChecked(true);
            isBusiness.setEnabled(false);
            showBusinessContainer();
        } else {
            isBusiness.setVisibility(View.GONE);
        }

        profiling.setChecked(ObjUtil.isTrue(customerDetailDto.getUserAcceptedProfiling()));
        marketingUpdates.setChecked(ObjUtil.isTrue(customerDetailDto.getSubscribeToEmailUpdates()));
    }

    /**
     * Builds the locale spinner from the provider's allowed languages. Example: allowed [en, de],
     * current fr, nothing saved. The default language is tried; if it is allowed the plain select
     * rule applies. If not, a null placeholder goes first with a placeholder-aware rule so the
     * user must pick one.
     */
    void initLanguageSelector() {
        String[] spAllowedLanguages = configurationManager.getSpAllowedLanguages();
        List<String> userLocales = new ArrayList<>();
        String selectedLanguage = LanguageUtil.getInstance().getCurrentLanguage();
        if (spAllowedLanguages != null) {
            userLocales.addAll(Arrays.asList(spAllowedLanguages));
        }

        // Without a saved locale, fall back to the default language, else ask the user to pick one
        if (customerDetailDto != null && customerDetailDto.getUserLocale() == null && !userLocales.contains(selectedLanguage)) {
            selectedLanguage = LanguageUtil.getInstance().getDefaultLanguage();
            if (!userLocales.contains(selectedLanguage)) {
                userLocales.add(0, null);
                validator.put(userLocaleSpinner,
                        new ValidatedSpinnerWithPlaceholderSelectRule(R.string.common_required));
            } else {
                validator.put(userLocaleSpinner, new ValidatedSpinnerSelectRule(R.string.common_required));
            }
        } else {
            validator.put(userLocaleSpinner, new ValidatedSpinnerSelectRule(R.string.common_required));
        }

        userLocalesAdapter = new TextFormatSpinnerItemAdapter<String>(this) {
            @Override
            protected String getText(String item) {
                Resources res = ProfilePageActivity.this.getResources();
                try {
                    return res.getString(
                            res.getIdentifier(
                                    String.format("language_%s", item.trim()),
                                    "string",
                                    ProfilePageActivity.this.getPackageName()
                            ));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    return item;
                }
            }
        };
        userLocalesAdapter.addAll(userLocales);
        userLocalesAdapter.setSpinner(userLocaleSpinner);
        userLocalesAdapter.setEmptySelectionText(getString(R.string.empty_select));

        if (customerDetailDto != null) {
            // A saved locale wins. Otherwise the resolved language is selected, or position 0 when
            // it is not in the list.
            if (customerDetailDto.getUserLocale() != null) {
                userLocaleSpinner.setSelection(userLocalesAdapter.getPosition(customerDetailDto.getUserLocale()));
            } else {
                int position = userLocalesAdapter.getPosition(selectedLanguage);
                userLocaleSpinner.setSelection(position != -1 ? position : 0);
            }
        }
    }

    /**
     * Two business layouts exist. The tax-country layout fills its fields and selects the saved
     * country; that index is used as is because this adapter has no placeholder. It then rebuilds
     * the dependent fields, whose clean helpers reset errors and rules but keep the text set here.
     */
    private void showBusinessContainer() {
        boolean businessChecked = isBusiness.isChecked();
        if (configurationManager.showB2BTaxCountrySelection()) {
            b2bCountrySelectionContainer.setVisibility(businessChecked ? View.VISIBLE : View.GONE);

            b2bCustomerName.setText(customerDetailDto.getCustomerName());
            b2bTaxIdNumber.setText(customerDetailDto.getTaxNumber());

            b2bCountryTaxNoSpinner.setSelection(serviceProviderManager.getB2bTaxCountryIndexById(customerDetailDto.getTaxCountryId()));
            // The country spinner is locked when only one tax country exists.
            b2bCountryTaxNoSpinner.setEnabled(b2bCountriesAdapter.getCount() != 1);

            b2bVatRegNo.setText(customerDetailDto.getVatNumber());
            b2bRegistrationNo.setText(customerDetailDto.getIdentificationNumber());
            b2bProfession.setText(customerDetailDto.getProfession());

            updateB2bCountrySelectionContainer();
        } else {
            // Simple business layout: just name and tax number, shown when the checkbox is
            // checked.
            businessContainer.setVisibility(businessChecked ? View.VISIBLE : View.GONE);

            businessName.setText(customerDetailDto.getCustomerName());
            businessTaxNumber.setText(customerDetailDto.getTaxNumber());
        }
    }

    private void setupBillingRegionSpinner(String country) {

        // Region names get a null placeholder at the front, which the placeholder rule treats as
        // nothing chosen.
        List<String> statesNames = new ArrayList<>(serviceProviderManager.getRegionNames(country));
        statesNames.add(0, null);

        billingRegionAdapter = new TextFormatSpinnerItemAdapter<String>(this) {
            @Override
            protected String getText(String item) {
                return item;
            }
        };
        billingRegionAdapter.addAll(statesNames);
        billingRegionAdapter.setSpinner(billingRegionSpinner);

        int errorText;
        // Counties for IRL and ROU, provinces for CAN, each with a matching label and message. Any
        // other code keeps the generic region message.
        switch (country) {
            case "IRL":
                errorText = R.string.validation_county_required;
                billingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_counties));
                billingRegionSpinner.setIsRequired(true);
                break;
            case "ROU":
                errorText = R.string.validation_county_required;
                billingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_counties));
                billingRegionSpinner.setIsRequired(true);
                break;
            case "CAN":
                errorText = R.string.validation_province_required;
                billingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_provinces));
                billingRegionSpinner.setIsRequired(true);
                break;
            default:
                errorText = R.string.validation_region_required;
        }

        // The billing region is always marked required, and the old rule is removed before the new
        // one is added, so only one rule stays on the spinner.
        billingRegionSpinner.setTag(country);
        ValidationPostfixUtil.addRequiredMarks(billingRegionSpinner);
        validator.removeRules(billingRegionSpinner);
        validator.put(billingRegionSpinner,
                new ValidatedSpinnerWithPlaceholderSelectRule(errorText));

    }

    private void setupShippingRegionSpinner(String country) {

        List<String> statesNames = new ArrayList<>(serviceProviderManager.getRegionNames(country));
        statesNames.add(0, null);

        shippingRegionAdapter = new TextFormatSpinnerItemAdapter<String>(this) {
            @Override
            protected String getText(String item) {
                return item;
            }
        };
        shippingRegionAdapter.addAll(statesNames);
        shippingRegionAdapter.setSpinner(shippingRegionSpinner);

        int errorText;
        // Same label and message choice as the billing version for the three region countries.
        switch (country) {
            case "IRL":
                errorText = R.string.validation_county_required;
                shippingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_counties));
                shippingRegionSpinner.setIsRequired(true);
                break;
            case "ROU":
                errorText = R.string.validation_county_required;
                shippingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_counties));
                shippingRegionSpinner.setIsRequired(true);
                break;
            case "CAN":
                errorText = R.string.validation_province_required;
                shippingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_provinces));
                shippingRegionSpinner.setIsRequired(true);
                break;
            default:
                errorText = R.string.validation_region_required;
        }

        shippingRegionSpinner.setTag(country);
        validator.removeRules(shippingRegionSpinner);
        ValidationPostfixUtil.removeRequiredMarks(shippingRegionSpinner);

        // Unlike billing, the shipping region is only marked required and validated when shipping
        // is mandatory.
        if (configurationManager.isShippingAddressMandatory()) {
            ValidationPostfixUtil.addRequiredMarks(shippingRegionSpinner);
            validator.put(shippingRegionSpinner,
                    new ValidatedSpinnerWithPlaceholderSelectRule(errorText));
        }

    }

    /**
     * Picks the default shipping rules from who the customer is and the provider settings.
     * Example: a paying customer, same-as-billing allowed and on by default, so the switch is
     * checked, the block hidden and nothing forced. Non-paying customers, and paying ones without
     * the switch who don't default to same-as-billing, follow the mandatory flag.
     */
    private void initShippingAddressValidationRules() {
        boolean loggedInPayingEntity = authenticationService.isLoggedInPayingEntity();

        boolean allowSameAsBillingAddress = ObjUtil.isTrue(
                serviceProviderManager.getServiceProvider().getAllowShippingSameAsBillingAddress());
        shippingAddressSameContainer.setVisibility(loggedInPayingEntity && allowSameAsBillingAddress ? View.VISIBLE : View.GONE);
        if (loggedInPayingEntity) {
            boolean shippingSameAsBillingByDefault = configurationManager.isShippingSameAsBillingByDefault();
            shippingAddressContainer.setVisibility(shippingSameAsBillingByDefault ? View.GONE : View.VISIBLE);
            shippingAddressSameSwitch.setChecked(shippingSameAsBillingByDefault);
            if (allowSameAsBillingAddress) {
                updateShippingAddressValidationRules(!shippingSameAsBillingByDefault
                        && configurationManager.isShippingAddressMandatory());
            } else if (shippingSameAsBillingByDefault) {
                updateShippingAddressValidationRules(false);
            } else {
                updateShippingAddressValidationRules(configurationManager.isShippingAddressMandatory());
            }
        } else {
            updateShippingAddressValidationRules(configurationManager.isShippingAddressMandatory());
        }
    }

    /**
     * With every shipping field empty, the rules fall back to their defaults. Otherwise any entry
     * forces them; for example, typing only a city makes country, address, zip and the other
     * fields required.
     */
    private void updateShippingAddressValidationRules() {
        if (needToInitShippingAddressValidationRules()) {
            initShippingAddressValidationRules();
        } else {
            updateShippingAddressValidationRules(true);
        }
    }

    /**
     * The USA state spinner is not part of this emptiness check.
     */
    private boolean needToInitShippingAddressValidationRules() {
        return shippingAddress1Text.textIsEmpty()
                && shippingAddress2Text.textIsEmpty()
                && shippingCityText.textIsEmpty()
                && shippingMunicipalityText.textIsEmpty()
                && shippingZipcodeText.textIsEmpty()
                && shippingCountrySpinner.isEmptySelection();
    }

    /**
     * Always strips the shipping marks, rules and stale error texts first, then adds them all back
     * only when forced. The zip rule is finally downgraded to a format-only check when zip is not
     * required.
     */
    private void updateShippingAddressValidationRules(boolean force) {
        ValidationPostfixUtil.removeRequiredMarks(shippingCountrySpinner, shippingUsaStateSpinner, shippingAddress1Text, shippingCityText, shippingMunicipalityText, shippingZipcodeText);
        validator.removeRules(shippingCountrySpinner);
        validator.removeRules(shippingUsaStateSpinner);
        validator.removeRules(shippingAddress1Text);
        validator.removeRules(shippingCityText);
        validator.removeRules(shippingMunicipalityText);
        validator.removeRules(shippingZipcodeText);

        shippingAddress1Text.clearErrorText();
        shippingCityText.clearErrorText();
        shippingMunicipalityText.clearErrorText();
        shippingZipcodeText.clearErrorText();

        if (force) {
            ValidationPostfixUtil.addRequiredMarks(shippingCountrySpinner, shippingUsaStateSpinner, shippingAddress1Text,
                    shippingCityText, shippingMunicipalityText, shippingZipcodeText);

            validator.put(shippingCountrySpinner,
                    new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_country_required));
            // The shipping state uses the plain select rule, while the country uses the
            // placeholder-aware one.
            validator.put(shippingUsaStateSpinner,
                    new ValidatedSpinnerSelectRule(R.string.validation_state_required));

            validator.put(shippingAddress1Text, new EditTextNotEmptyRule(R.string.validation_address_required));
            validator.put(shippingCityText, new EditTextNotEmptyRule(R.string.validation_city_required));

            // The municipality message is built from the field's current hint.
            String municipalityText = getString(R.string.validation_social_security_required,
                    shippingMunicipalityText.getHint());
            validator.put(shippingMunicipalityText, new EditTextNotEmptyRule(municipalityText));
            validator.put(shippingZipcodeText, new EditTextWithPatterRule(
                    R.string.validation_zip_code_required,
                    RegexPatternKt.getZipRule(), true, false));
        }

        if (!isZipCodeRequired) {
            ValidationPostfixUtil.removeRequiredMarks(shippingZipcodeText);
            validator.removeRules(shippingZipcodeText);
            validator.put(shippingZipcodeText, new EditTextWithPatterRule(
                    R.string.validation_zip_code_invalid_format,
                    RegexPatternKt.getZipRule(), false, false));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared before inflating so items are not added twice, then the save item is
        // enabled or disabled to match the API status.
        menu.clear();
        getMenuInflater().inflate(R.menu.save_menu, menu);
        saveMenuItem = menu.findItem(R.id.save_menu_button);
        updateViewWithApiServiceStatus(apiService.isApiOnline());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * While the API is offline, the editable fields and the save item are disabled. Country
     * spinners are only toggled when there is more than one country, so a single country stays
     * locked. Email, gender, member role and business fields are not changed here.
     */
    @Override
    protected void updateViewWithApiServiceStatus(boolean serviceOnline) {
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(serviceOnline);
        }

        ServiceProviderDto serviceProvider = serviceProviderManager.getServiceProvider();
        boolean shouldEnableCountrySelector = serviceProvider != null
                && new ArrayList<>(serviceProvider.getCountryDtos()).size() != 1;

        if (shouldEnableCountrySelector) {
            shippingCountrySpinner.setEnabled(serviceOnline);
            billingCountrySpinner.setEnabled(serviceOnline);
        }

        firstNameText.setEnabled(serviceOnline);
        lastNameText.setEnabled(serviceOnline);
        phoneText.setEnabled(serviceOnline);
        mobilePhoneText.setEnabled(serviceOnline);
        userLocaleSpinner.setEnabled(serviceOnline);

        shippingUsaStateSpinner.setEnabled(serviceOnline);
        shippingAddress1Text.setEnabled(serviceOnline);
        shippingAddress2Text.setEnabled(serviceOnline);
        shippingCityText.setEnabled(serviceOnline);
        shippingMunicipalityText.setEnabled(serviceOnline);
        shippingZipcodeText.setEnabled(serviceOnline);

        billingUsaStateSpinner.setEnabled(serviceOnline);
        billingAddress1Text.setEnabled(serviceOnline);
        billingAddress2Text.setEnabled(serviceOnline);
        billingCityText.setEnabled(serviceOnline);
        billingMunicipalityText.setEnabled(serviceOnline);
        billingZipcodeText.setEnabled(serviceOnline);

        passwordText.setEnabled(serviceOnline);
        confirmPasswordText.setEnabled(serviceOnline);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release view and adapter references explicitly
        firstNameText = null;
        lastNameText = null;
        emailText = null;
        memberRoleSpinner = null;
        phoneText = null;
        mobilePhoneText = null;
        userLocaleSpinner = null;

        shippingCountrySpinner = null;
        shippingUsaStateSpinner = null;
        shippingAddress1Text = null;
        shippingAddress2Text = null;
        shippingCityText = null;
        shippingMunicipalityText = null;
        shippingZipcodeText = null;

        billingCountrySpinner = null;
        billingUsaStateSpinner = null;
        billingAddress1Text = null;
        billingAddress2Text = null;
        billingCityText = null;
        billingMunicipalityText = null;
        billingZipcodeText = null;

        passwordText = null;
        confirmPasswordText = null;


        // Each adapter is detached from its spinner, and notifications are turned off before
        // clear() so clearing does not refresh views.
        if (countriesAdapter != null) {
            countriesAdapter.setSpinner(null);
            countriesAdapter.setNotifyOnChange(false);
            countriesAdapter.clear();
            countriesAdapter = null;
        }

        if (userLocalesAdapter != null) {
            userLocalesAdapter.setSpinner(null);
            userLocalesAdapter.setNotifyOnChange(false);
            userLocalesAdapter.clear();
            userLocalesAdapter = null;
        }

        if (memberRolesAdapter != null) {
            memberRolesAdapter.setSpinner(null);
            memberRolesAdapter.setNotifyOnChange(false);
            memberRolesAdapter.clear();
            memberRolesAdapter = null;
        }

        if (validator != null) {
            // Cancels any validation still running in the background before the validator is
            // dropped.
            validator.cancelAsync();
            validator = null;
        }

        customerDetailDto = null;
        saveMenuItem = null;
    }

    @OnClick(R.id.activity_profile_manage_my_cards)
    public void onManageCardsLinkClick() {
        // Logs the click for analytics, then publishes the cards page event on the bus this page
        // subscribed to.
        AnalyticsUtil.get().log(DrAnalyticEvent.profile_manage_cards_button_click);
        eventService.publish(new CardsPageEvent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Save only starts validation; the outcome arrives through onValidationSucceeded or
            // onValidationFailed.
            case R.id.save_menu_button:
                AnalyticsUtil.get().log(DrAnalyticEvent.profile_save_button_click);
                validator.validate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs checks that Saripaar does not cover and shows the first problem as an error, sending
     * nothing. It then copies the view values into the shared DTO and sends it, with any password
     * change wrapped in the update form.
     */
    @Override
    public void onValidationSucceeded() {
        if (customerDetailDto == null) {
            return;
        }

        boolean showDriverGender = configurationManager.getShowDriverGender();
        ProfileDetailsUpdateFormDto dto = new ProfileDetailsUpdateFormDto();

        String currentPassword = currentPasswordText.getText().toString();
        String newPassword = passwordText.getText().toString();
        String confirmPassword = confirmPasswordText.getText().toString();

        // The password block only applies when any of the three password fields has text. Example:
        // only the confirmation is typed, so the current-password error is shown and the save
        // stops.
        if (!newPassword.isEmpty() || !currentPassword.isEmpty() || !confirmPassword.isEmpty()) {
            if (currentPassword.isEmpty()) {
                applicationDisplayFactory.showError(getString(R.string.profile_required_current_password));
                return;
            }
            if (newPassword.isEmpty()) {
                applicationDisplayFactory.showError(getString(R.string.profile_required_password));
                return;
            }
            // Runs the MaterialEditText pattern validator, which shows its own inline error.
            if (!passwordText.validate()) {
                return;
            }
            if (confirmPassword.isEmpty()) {
                applicationDisplayFactory.showError(getString(R.string.profile_required_confirm_password));
                return;
            }
            if (!confirmPassword.equals(newPassword)) {
                applicationDisplayFactory.showError(getString(R.string.profile_confirm_password_wrong));
                return;
            }

            dto.setOldPassword(currentPassword);
            dto.setNewPassword(newPassword);
            dto.setNewPasswordConfirmation(confirmPassword);
        }

        ServiceProviderDto serviceProvider = serviceProviderManager.getServiceProvider();
        Boolean showMunicipalityInAddress = serviceProvider.getShowMunicipalityInAddress();

        boolean loggedInPayingEntity = authenticationService.isLoggedInPayingEntity();
        boolean showAddress = configurationManager.showDriverAddress();

        // Business data and billing address are only written for paying customers.
        if (loggedInPayingEntity) {

            if (isBusiness.isChecked()) {

                if (configurationManager.showB2BTaxCountrySelection()) {
                    customerDetailDto.setB2bAccountTypeInRegistration(true);
                    customerDetailDto.setCustomerName(b2bCustomerName.getText().toString());
                    customerDetailDto.setTaxNumber(b2bTaxIdNumber.getText().toString());
                    customerDetailDto.setProfession(b2bProfession.getText().toString());
                    if (b2bCountryTaxNoSpinner.getSelectedItem() != null) {
                        customerDetailDto.setTaxCountryId(((B2bTaxCountryDto) b2bCountryTaxNoSpinner.getSelectedItem()).getTaxCountryId());
                    }
                    if (b2bTaxOfficeSpinner.getSelectedItem() != null) {
                        customerDetailDto.setTaxOffice(((Map.Entry<String, String>) b2bTaxOfficeSpinner.getSelectedItem()).getKey());
                    }
                    customerDetailDto.setVatNumber(b2bVatRegNo.getText().toString());
                    customerDetailDto.setIdentificationNumber(b2bRegistrationNo.getText().toString());
                } else {
                    customerDetailDto.setB2bAccountTypeInRegistration(true);
                    customerDetailDto.setCustomerName(businessName.getText().toString());
                    customerDetailDto.setTaxNumber(businessTaxNumber.getText().toString());
                }
            }

            if (showAddress) {
                // The placeholder is a null item, so a position of 0 on a list with a placeholder
                // counts as no country.
                boolean billingCountrySelected = countriesAdapter.getCount() > 0
                        && billingCountrySpinner.getSelectedItemPosition() != -1
                        && billingCountrySpinner.getSelectedItem() != null;

                boolean billingProvinceSelected = usaStatesAdapter.getCount() > 0
                        && billingUsaStateSpinner.getSelectedItemPosition() != -1
                        && billingUsaStateSpinner.getSelectedItem() != null;

                // The region counts as selected only once a region adapter exists and a non-null
                // name is selected.
                boolean billingRegionSelected = billingRegionAdapter != null
                        && billingRegionAdapter.getCount() > 0
                        && billingRegionSpinner.getSelectedItemPosition() != -1
                        && billingRegionSpinner.getSelectedItem() != null;

                String billingAddressOne = billingAddress1Text.getText().toString();
                String billingAddressTwo = billingAddress2Text.getText().toString();
                String billingCity = billingCityText.getText().toString();
                String billingZip = billingZipcodeText.getText().toString();

                //Billing address validation
                if (!billingCountrySelected || billingAddressOne.isEmpty() || billingCity.isEmpty() || (billingZip.isEmpty() && isZipCodeRequired)) {
                    if (!billingCountrySelected) {
                        applicationDisplayFactory.showError(getString(R.string.profile_required_bil_country));
                        return;
                    } else if (billingAddressOne.isEmpty()) {
                        applicationDisplayFactory.showError(getString(R.string.profile_required_bil_address));
                        return;
                    } else if (billingCity.isEmpty()) {
                        applicationDisplayFactory.showError(getString(R.string.profile_required_bil_city));
                        return;
                    } else if (billingZip.isEmpty() && isZipCodeRequired) {
                        applicationDisplayFactory.showError(getString(R.string.profile_required_bil_zip));
                        return;
                    }
                }

                if (billingCountrySelected) {
                    customerDetailDto.setBillingAddressCountryId(((CountryDto) billingCountrySpinner.getSelectedItem()).getId());
                } else {
                    customerDetailDto.setBillingAddressCountryId(null);
                }

                if (billingProvinceSelected) {
                    customerDetailDto.setBillingAddressUsaStateId(((UsaStateDto) billingUsaStateSpinner.getSelectedItem()).getId());
                    customerDetailDto.setBillingAddressUsaStateCode(((UsaStateDto) billingUsaStateSpinner.getSelectedItem()).getCode());
                } else {
                    customerDetailDto.setBillingAddressUsaStateId(null);
                    customerDetailDto.setBillingAddressUsaStateCode(null);
                }

                if (billingRegionSelected) {
                    customerDetailDto.setBillingAddressRegion((String) billingRegionSpinner.getSelectedItem());
                } else {
                    customerDetailDto.setBillingAddressRegion(null);
                }

                customerDetailDto.setBillingAddressAddress1(billingAddressOne);
                customerDetailDto.setBillingAddressAddress2(billingAddressTwo);
                customerDetailDto.setBillingAddressCity(billingCity);

                if (showMunicipalityInAddress) {
                    String municipality = billingMunicipalityText.getText().toString();
                    customerDetailDto.setBillingAddressMunicipality(municipality);
                }

                customerDetailDto.setBillingAddressZipCode(billingZip);
                // The timezone is cleared on every saved billing address.
                customerDetailDto.setBillingAddressTimezoneId(null);
                // The marketing flag is only saved on this paying, address-shown path.
                customerDetailDto.setSubscribeToEmailUpdates(
                        marketingUpdates.isChecked()
                );
            }
        }

        // Shipping is written only when the switch is off and addresses are shown at all.
        if (!shippingAddressSameSwitch.isChecked() && showAddress) {

            boolean shippingCountrySelected = countriesAdapter.getCount() > 0
                    && shippingCountrySpinner.getSelectedItemPosition() != -1
                    && shippingCountrySpinner.getSelectedItem() != null;

            boolean shippingProvinceSelected = usaStatesAdapter.getCount() > 0
                    && shippingUsaStateSpinner.getSelectedItemPosition() != -1
                    && shippingUsaStateSpinner.getSelectedItem() != null;

            boolean shippingRegionSelected = shippingRegionAdapter != null
                    && shippingRegionAdapter.getCount() > 0
                    && shippingRegionSpinner.getSelectedItemPosition() != -1
                    && shippingRegionSpinner.getSelectedItem() != null;

            String shippingAddressOne = shippingAddress1Text.getText().toString();
            String shippingAddressTwo = shippingAddress2Text.getText().toString();
            String shippingCity = shippingCityText.getText().toString();
            String shippingZip = shippingZipcodeText.getText().toString();

            // Mandatory shipping needs country, address, city and, when required, zip. Optional
            // shipping is checked only once country, address or city is filled in, and zip is
            // never demanded. Example: only a city typed, so the country error is shown.
            if (configurationManager.isShippingAddressMandatory()) {
                if (!shippingCountrySelected) {
                    applicationDisplayFactory.showError(getString(R.string.profile_required_ship_country));
                    return;
                } else if (shippingAddressOne.isEmpty()) {
                    applicationDisplayFactory.showError(getString(R.string.profile_required_ship_address));
                    return;
                } else if (shippingCity.isEmpty()) {
                    applicationDisplayFactory.showError(getString(R.string.profile_required_ship_city));
                    return;
                } else if (shippingZip.isEmpty() && isZipCodeRequired) {
                    applicationDisplayFactory.showError(getString(R.string.profile_required_ship_zip));
                    return;
                }
            } else if (shippingCountrySelected || !shippingAddressOne.isEmpty() || !shippingCity.isEmpty()) {
                if (!shippingCountrySelected) {
                    applicationDisplayFactory.showError(getString(R.string.profile_required_ship_country));
                    return;
                } else if (shippingAddressOne.isEmpty()) {
                    applicationDisplayFactory.showError(getString(R.string.profile_required_ship_address));
                    return;
                } else if (shippingCity.isEmpty()) {
                    applicationDisplayFactory.showError(getString(R.string.profile_required_ship_city));
                    return;
                }
            }

            if (shippingCountrySelected) {
                customerDetailDto.setShippingAddressCountryId(((CountryDto) shippingCountrySpinner.getSelectedItem()).getId());
            } else {
                customerDetailDto.setShippingAddressCountryId(null);
            }

            if (shippingProvinceSelected) {
                customerDetailDto.setShippingAddressUsaStateId(((UsaStateDto) shippingUsaStateSpinner.getSelectedItem()).getId());
                customerDetailDto.setShippingAddressUsaStateCode(((UsaStateDto) shippingUsaStateSpinner.getSelectedItem()).getCode());
            } else {
                customerDetailDto.setShippingAddressUsaStateId(null);
                customerDetailDto.setShippingAddressUsaStateCode(null);
            }
            if (shippingRegionSelected) {
                customerDetailDto.setShippingAddressRegion((String) shippingRegionSpinner.getSelectedItem());
            } else {
                customerDetailDto.setShippingAddressRegion(null);
            }
            customerDetailDto.setShippingAddressAddress1(shippingAddressOne);
            // An empty second address line is sent as this fixed string constant instead of an
            // empty string.
            if (shippingAddressTwo.isEmpty()) {
                customerDetailDto.setShippingAddressAddress2("5fbd3605-9340-45d6-bf35-0494048b72dd");
            } else {
                customerDetailDto.setShippingAddressAddress2(shippingAddressTwo);
            }
            customerDetailDto.setShippingAddressCity(shippingCity);

            if (showMunicipalityInAddress) {
                String municipality = shippingMunicipalityText.getText().toString();
                customerDetailDto.setShippingAddressMunicipality(municipality);
            }

            // An empty shipping zip is replaced by the same fixed string constant before it is
            // stored.
            if (shippingZip.isEmpty()) {
                shippingZip = "5fbd3605-9340-45d6-bf35-0494048b72dd";
            }

            customerDetailDto.setShippingAddressZipCode(shippingZip);
            customerDetailDto.setShippingAddressTimezoneId(null);

        }

        // The same-as-billing flag is only stored when billing was handled too.
        if (loggedInPayingEntity && showAddress) {
            customerDetailDto.setShippingAddressSameAsBillingAddress(shippingAddressSameSwitch.isChecked());
        }

        // Names are trimmed, unlike the other text fields.
        customerDetailDto.setFirstName(firstNameText.getText().toString().trim());
        customerDetailDto.setLastName(lastNameText.getText().toString().trim());

        if (showDriverGender) {
            customerDetailDto.setGender((Gender) genderSpinner.getSelectedItem());
        }

        // Position -1 or the null placeholder both clear the member role.
        if (memberRoleSpinner.getSelectedItemPosition() != -1 && memberRoleSpinner.getSelectedItem() != null) {
            customerDetailDto.setMemberRole(((MemberRole) memberRoleSpinner.getSelectedItem()));
        } else {
            customerDetailDto.setMemberRole(null);
        }

        // Phone numbers lose their formatting characters before saving; see
        // removeNonNumericFromPhone.
        customerDetailDto.setPhone1(removeNonNumericFromPhone(phoneText.getText().toString()));
        customerDetailDto.setMobilePhone(removeNonNumericFromPhone(mobilePhoneText.getText().toString()));

        // Position -1 or the null placeholder both clear the saved locale.
        if (userLocaleSpinner.getSelectedItemPosition() != -1 && userLocaleSpinner.getSelectedItem() != null) {
            customerDetailDto.setUserLocale(((String) userLocaleSpinner.getSelectedItem()));
        } else {
            customerDetailDto.setUserLocale(null);
        }

        customerDetailDto.setUserAcceptedProfiling(profiling.isChecked());
        dto.setCustomerDetailDto(customerDetailDto);

        // On success the server copy goes to updateCustomerDetail. On error, a missing error value
        // is shown as the unexpected-error label; otherwise the returned value's label is shown.
        customerDetailService.updateCustomerDetail(dto,
                new SimpleApiCallback<CustomerDetailDto>(this).success(this::updateCustomerDetail).error((t, s) -> {
                    if (t == null) {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, ErrorType.UNEXPECTED_ERROR));
                    } else {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, t));
                    }
                })
        );
    }


    /**
     * Replaces the shared DTO with the server reply, renders it and clears the password fields.
     * Then, unless the selector is hidden, it either asks to restart for a different language or
     * applies the locale directly.
     */
    private void updateCustomerDetail(CustomerDetailDto customerDetailDto) {
        this.customerDetailDto = customerDetailDto;
        renderCustomerDetailFields();

        currentPasswordText.setText("");
        passwordText.setText("");
        confirmPasswordText.setText("");

        applicationDisplayFactory.showToast(getString(R.string.profile_updated));
        if (!configurationManager.isHideLangSelectorFromCustomer()) {
            String selectedUserLocale = this.customerDetailDto.getUserLocale();
            if (LanguageUtil.getInstance().isLanguageDifferent(selectedUserLocale)) {
                LanguageUtil.getInstance().showRestartDialog(this, selectedUserLocale);
            } else {
                LanguageUtil.getInstance().setLanguage(selectedUserLocale);
            }
        }
    }

    @Override
    public void onSocketReconnected() {
        // nop
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Hands every error, together with the scroll view, to the shared error display helper.
        ValidatorErrorUtil.showErrors(this, this.scrollView, applicationDisplayFactory, errors);
    }

    /**
     * Only removes parentheses, spaces, dashes and plus signs, and puts back a leading plus.
     * Example: "+1 (555) 123-4567" becomes "+15551234567", and "(555) 123" becomes "555123". Dots
     * and letters are kept.
     */
    String removeNonNumericFromPhone(String phoneNumber) {
        String filteredPhone = phoneNumber
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("-", "")
                .replace("+", "");

        return phoneNumber.startsWith("+") ? "+" + filteredPhone : filteredPhone;
    }

}
