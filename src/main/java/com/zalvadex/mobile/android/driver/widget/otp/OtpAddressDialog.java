/*
 * Collects a billing address in a dialog and returns it to the caller as an OtpAdress through a
 * callback. onCreate injects services and fills the country and US-state adapters. onViewCreated
 * binds views, registers validation rules according to two configuration flags, makes the country
 * spinner show either the US-state spinner or a region spinner, and preselects a country. Next
 * runs the Saripaar validator only when address or zip code is required; otherwise it goes
 * straight to onValidationSucceeded. That method checks the visible region spinner, copies every
 * field into billingAdress, and closes the dialog.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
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
import com.zalvadex.mobile.core.model.RegexPatternKt;
import com.zalvadex.mobile.core.model.api.address.CountryDto;
import com.zalvadex.mobile.core.model.api.address.UsaStateDto;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.exception.ConversionException;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OtpAddressDialog extends DialogFragment implements Validator.ValidationListener {
  private static final String TAG = OtpAddressDialog.class.getSimpleName();

  @BindView(R.id.btn_back)
  public View btnBack;

  @BindView(R.id.btn_next)
  public View btnNext;

  @BindView(R.id.fragment_register_payment_municipality_container)
  public LinearLayout billingMunicipalityContainer;

  @BindView(R.id.fragment_register_payment_region_container)
  public LinearLayout billingRegionSpinnerContainer;

  @BindView(R.id.fragment_register_payment_usa_state_container)
  public LinearLayout billingUsaStateSpinnerContainer;

  @BindView(R.id.fragment_register_payment_country_layout)
  public ViewGroup billingCountryLayout;

  @BindView(R.id.fragment_register_payment_usa_state)
  public ValidatedSpinner billingUsaStateSpinner;

  @BindView(R.id.fragment_register_payment_region)
  public ValidatedSpinner billingRegionSpinner;

  @BindView(R.id.fragment_register_payment_country)
  public ValidatedSpinner billingCountrySpinner;

  @BindView(R.id.fragment_register_payment_municipality)
  public ZalvadexEditText billingMunicipalityText;

  @BindView(R.id.fragment_register_payment_zipcode)
  public ZalvadexEditText billingZipCodeText;

  @BindView(R.id.fragment_register_payment_address_line_2_field)
  public LinearLayout billingAddress2Field;

  @BindView(R.id.fragment_register_payment_address_line_2)
  public ZalvadexEditText billingAddress2Text;

  @BindView(R.id.fragment_register_payment_address)
  public ZalvadexEditText billingAddressText;

  @BindView(R.id.fragment_register_payment_city)
  public ZalvadexEditText billingCityText;

  @BindView(R.id.root_scroll)
  public ScrollView scrollView;

  @Inject
  public AndroidDriverApplicationServiceLocator applicationServiceLocator;

  @Inject
  public AndroidSystemServiceLocator systemServiceLocator;

  /**
   * Read only when the user presses Next, so it must be set before that happens; closeDialog calls
   * it without a null check.
   */
  Callback dataObtainedCallback;
  /**
   * Called both from onCancel (system back or a touch outside the dialog) and from the Back
   * button; it may be left null.
   */
  OnCancelCallback cancelCallback;

  /**
   * Created once in onCreate and filled by onValidationSucceeded just before it is handed to
   * dataObtainedCallback.
   */
  OtpAdress billingAdress;

  private TextFormatSpinnerItemAdapter<String> billingRegionAdapter;
  private TextFormatSpinnerItemAdapter<CountryDto> countriesAdapter;
  private TextFormatSpinnerItemAdapter<UsaStateDto> usaStatesAdapter;

  /**
   * Built in onViewCreated; its rules depend on isRequireAddressInOtp and isZipcodeIsRequired, and
   * the region spinner's rule is replaced each time a region country is chosen.
   */
  Validator validator;

  /**
   * Read only by preselectCountry, which runs in onViewCreated, so setStationAddressCountryIso3
   * must be called before the view is created to affect the preselected country.
   */
  private String stationAddressCountryIso3;
  private boolean isRequireAddressInOtp;
  /**
   * Boxed because it comes straight from ServiceProviderDto and may be null; every check goes
   * through ObjUtil.isTrue rather than unboxing.
   */
  private Boolean isZipcodeIsRequired;

  @Override
  public void onCancel(final DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelCallback != null) {
      cancelCallback.onCancel();
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
    // Injection must come before the next line, because applicationServiceLocator and
    // systemServiceLocator stay unset until the app component fills them.
    ZalvadexApplication.getAppComponent().injectOtpAddressDialog(this);

    final StateService stateService = applicationServiceLocator.getStateService();

    countriesAdapter =
        new TextFormatSpinnerItemAdapter<CountryDto>(getActivity()) {
          @Override
          protected String getText(CountryDto item)
          {
            return item.getName();
          }
        };

    usaStatesAdapter =
        new TextFormatSpinnerItemAdapter<UsaStateDto>(getActivity()) {
          @Override
          protected String getText(UsaStateDto item)
          {
            return item.getName();
          }
        };

    // Copied into a new list so that inserting the placeholder does not change the list owned by
    // StateService. Real states therefore start at adapter position 1, which preselectCountry
    // relies on.
    List<UsaStateDto> usaStates = new ArrayList<>(stateService.getUsaStates());
    // adding empty element to display the hint text
    usaStates.add(0, null);
    usaStatesAdapter.addAll(usaStates);

    systemServiceLocator.getEventService().subscribe(this);
    billingAdress = new OtpAdress();

    // Applied in onCreate because the dialog style has to be chosen before the framework creates
    // the dialog.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.OTPPersonDialog);
  }

  private void closeDialog() {
    dataObtainedCallback.onDataObtained(billingAdress);
    dismiss();
  }

  @Override
  public void onValidationSucceeded() {
    // Runs on both paths into this method, including the one where Next skips the validator, so a
    // visible but unselected state or region spinner always blocks submission.
    if (!validateRegionSpinners()) {
      // validateRegionSpinners will show popups
      // so no need to show popup from onValidationFailed
      return;
    }

    final CountryDto countryDto = (CountryDto) billingCountrySpinner.getSelectedItem();
    if (countryDto != null) {
      billingAdress.setCountryId(countryDto.getId());
      billingAdress.setCountryIso2Code(countryDto.getIso2Code());
    }

    // The two branches keep the state and region fields mutually exclusive: choosing a US state
    // clears region, and choosing a region clears both state fields. If neither container is
    // visible, all three keep whatever values they already had.
    if (billingUsaStateSpinnerContainer.getVisibility() == View.VISIBLE && billingUsaStateSpinner.getSelectedItem() != null) {
      billingAdress.setRegion(null);

      final UsaStateDto usaStateDto = (UsaStateDto) billingUsaStateSpinner.getSelectedItem();
      billingAdress.setUsaStateId(usaStateDto.getId());
      billingAdress.setUsaStateCode(usaStateDto.getCode());
    } else if (billingRegionSpinnerContainer.getVisibility() == View.VISIBLE && billingRegionSpinner.getSelectedItem() != null) {
      billingAdress.setUsaStateId(null);
      billingAdress.setUsaStateCode(null);

      final String regionName = (String) billingRegionSpinner.getSelectedItem();
      billingAdress.setRegion(regionName);
    }

    // Text fields are copied even when they are empty or were never validated, for example when
    // neither requirement flag is true.
    billingAdress.setAddress1(billingAddressText.getText().toString());
    billingAdress.setAddress2(billingAddress2Text.getText().toString());
    billingAdress.setCity(billingCityText.getText().toString());
    billingAdress.setZipCode(billingZipCodeText.getText().toString());

    closeDialog();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_otp_address, container, false);
    return view;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);
    // Every field starts with a required mark; initPageValidations later removes the marks the
    // configuration does not require.
    ValidationPostfixUtil.addRequiredMarks(billingCountrySpinner, billingUsaStateSpinner, billingAddressText, billingCityText, billingZipCodeText);
    FocusUtil.setupFragmentFocus(this, billingCountrySpinner, billingUsaStateSpinner, billingAddressText, billingCityText, billingZipCodeText);

    validator = new Validator(this);

    // Spinners without an adapter or with a single item are treated as valid
    validator.registerAdapter(
        ValidatedSpinner.class,
        new ViewDataAdapter<ValidatedSpinner, Integer>() {
          @Override
          public Integer getData(ValidatedSpinner spinner) throws ConversionException {
            if (spinner.getAdapter() == null || spinner.getAdapter().getCount() == 1) {
              // skip validation
              return 1;
            }
            // Index 0 is the null placeholder in lists that have one, so a placeholder selection
            // reaches the rules as position 0. When skipped, 1 is returned as if the first real
            // item were chosen; for example, a single-country list has no placeholder, so its
            // count is 1 and it passes.
            return spinner.getSelectedItemPosition();
          }
        });

    validator.setValidationListener(this);

    billingMunicipalityContainer.setVisibility(View.GONE);

    final ServiceProviderDto serviceProviderDto = systemServiceLocator.getServiceProviderManager().getServiceProvider();
    if (serviceProviderDto != null) {
      // Copied so that adding the placeholder does not change the provider's own country list.
      List<CountryDto> countryDtoList = new ArrayList<>(serviceProviderDto.getCountryDtos());
      // With exactly one country there is no placeholder, so position 0 is the real country. The
      // spinner is disabled, and preselectCountry then skips its +1 offset because that offset
      // assumes a placeholder.
      if (countryDtoList.size() != 1) {
        // Add first empty item to be replaced with title text
        countryDtoList.add(0, null);
      } else {
        // Disable country spinner on case only one country
        billingCountrySpinner.setEnabled(false);
      }
      countriesAdapter.addAll(countryDtoList);
    }

    countriesAdapter.setSpinner(billingCountrySpinner);
    usaStatesAdapter.setSpinner(billingUsaStateSpinner);
    // The tag is the country code that showRegionValidationError passes to ValidatorErrorUtil to
    // choose the error message; region countries set their own tag in setupBillingRegionSpinner.
    billingUsaStateSpinner.setTag("USA");

    // Fires on every selection, including the programmatic one from preselectCountry. The
    // placeholder (a null item), an unknown code, or an invalid position hides both region
    // containers, so validateRegionSpinners then checks neither.
    billingCountrySpinner.setOnItemSelectedListener((parent, view1, position, id) -> {
      if (position != AdapterView.INVALID_POSITION) {
        final CountryDto countryDto = countriesAdapter.getItem(position);
        if (countryDto != null && countryDto.getIso3Code() != null) {
          switch (countryDto.getIso3Code()) {
            case "USA":
              billingUsaStateSpinnerContainer.setVisibility(View.VISIBLE);
              billingRegionSpinnerContainer.setVisibility(View.GONE);
              break;
            case "ROU":
            case "IRL":
            case "CAN":
              billingUsaStateSpinnerContainer.setVisibility(View.GONE);
              billingRegionSpinnerContainer.setVisibility(View.VISIBLE);
              // The region adapter and validation rule are rebuilt on every selection of these
              // countries, so switching from Canada to Ireland replaces the province list and its
              // message with counties.
              setupBillingRegionSpinner(countryDto.getIso3Code());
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
      } else {
        billingUsaStateSpinnerContainer.setVisibility(View.GONE);
        billingRegionSpinnerContainer.setVisibility(View.GONE);
      }
    });

    // Both flags must be known before initPageValidations, which decides which rules to register
    // from them.
    isRequireAddressInOtp = applicationServiceLocator.getConfigurationManager().isRequireAddressInOtp();
    isZipcodeIsRequired = serviceProviderDto.getZipcodeIsRequired();
    initPageValidations();

    btnBack.setOnClickListener(v -> {
      if (cancelCallback != null) {
        cancelCallback.onCancel();
      }
      dismiss();
    });

    btnNext.setOnClickListener(v -> {
      // The Saripaar rules apply only on the validator path, so when both flags are false, the zip
      // code pattern rule registered by initZipcodeValidation is never checked on submit.
      if (ObjUtil.isTrue(isRequireAddressInOtp) || ObjUtil.isTrue(isZipcodeIsRequired)) {
        validator.validate();
      } else {
        onValidationSucceeded();
      }
    });

    // Runs after the country listener is attached, so the preselected country also shows the
    // matching state or region spinner.
    preselectCountry();

    initAddress2Visibility();
  }

  private void initPageValidations() {
    // When the address is required, country, city and address-line rules are registered; otherwise
    // only the required marks are removed and those fields get no rules.
    if (ObjUtil.isTrue(isRequireAddressInOtp)) {
      initCountryValidation();
      initCityValidation();
      initOTPAddressValidation();
    } else {
      ValidationPostfixUtil.removeRequiredMarks(billingCountrySpinner, billingUsaStateSpinner, billingAddressText, billingCityText);
    }

    // The zip code always gets a pattern rule; only its message and parameters depend on whether
    // the zip code is required.
    initZipcodeValidation();
  }

  private void initAddress2Visibility() {
    boolean isShowAddress2 = applicationServiceLocator.getConfigurationManager().isShowAddress2();
    billingAddress2Field.setVisibility(isShowAddress2 ? View.VISIBLE : View.GONE);
  }


  private void initZipcodeValidation() {
    // Both branches use the same zip pattern and differ in message and in the first boolean
    // argument, and only the optional branch removes the required mark.
    if (ObjUtil.isTrue(isZipcodeIsRequired)) {
      validator.put(billingZipCodeText,
          new EditTextWithPatterRule(R.string.validation_zip_code_required, RegexPatternKt.getZipRule(), true, false));
    } else {
      validator.put(billingZipCodeText,
          new EditTextWithPatterRule(R.string.validation_zip_code_invalid_format, RegexPatternKt.getZipRule(), false, false));
      // to remove "*" required marks
      ValidationPostfixUtil.removeRequiredMarks(billingZipCodeText);
    }
  }

  private void initOTPAddressValidation() {
    validator.put(billingAddressText, new EditTextNotEmptyRule(R.string.validation_address_required));
    // The focus listener shows validation feedback when the field loses focus, separately from the
    // validate() pass on submit.
    billingAddressText.setOnFocusChangeListener(new ValidateOnFocusListener());

    // This in-field RegexpValidator is separate from the Saripaar zip rule and is added only when
    // the address is required.
    billingZipCodeText.addValidator(
        new RegexpValidator(getString(R.string.validation_zip_code_invalid_format),
            RegexPatternKt.getZipRule()));
    billingZipCodeText.setOnFocusChangeListener(new ValidateOnFocusListener());
  }

  private void initCityValidation() {
    validator.put(billingCityText, new EditTextNotEmptyRule(R.string.common_required));
    billingCityText.setOnFocusChangeListener(new ValidateOnFocusListener());
  }

  private void initCountryValidation() {
    // Both spinners are marked required here, but the US-state spinner has no validator rule; its
    // selection is checked later by validateRegionSpinners.
    billingUsaStateSpinner.setIsRequired(true);
    billingCountrySpinner.setIsRequired(true);

    validator.put(
        billingCountrySpinner, new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_country_required));
  }

  private void setupBillingRegionSpinner(final String countryId) {
    // The same country code is used here as a key for getRegionNames and later as the spinner tag,
    // and a null placeholder is inserted at index 0 as with the other lists.
    List<String> regionList = new ArrayList<>(systemServiceLocator.getServiceProviderManager().getRegionNames(countryId));
    // adding empty element to display the hint text
    regionList.add(0, null);

    billingRegionAdapter =
        new TextFormatSpinnerItemAdapter<String>(getContext()) {
          @Override
          protected String getText(String item)
          {
            return item;
          }
        };

    billingRegionAdapter.addAll(regionList);
    billingRegionAdapter.setSpinner(billingRegionSpinner);
    int errorMessageResId;
    // Canada, Ireland and Romania set a label and the required flag. Any other code keeps the
    // spinner's current label and required state and only gets the generic region message.
    switch (countryId) {
      case "CAN":
        errorMessageResId = R.string.validation_province_required;
        billingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_provinces));
        billingRegionSpinner.setIsRequired(isRequireAddressInOtp);
        break;
      case "IRL":
      case "ROU":
        errorMessageResId = R.string.validation_county_required;
        billingRegionSpinner.setLabel(getString(R.string.fragment_reg_payment_counties));
        billingRegionSpinner.setIsRequired(isRequireAddressInOtp);
        break;
      default:
        errorMessageResId = R.string.validation_region_required;
        break;
    }

    billingRegionSpinner.setTag(countryId);
    // isRequireAddressInOtp is already known here, because this method runs from the country
    // listener, which fires only after the flag was set in onViewCreated.
    if (isRequireAddressInOtp) {
      ValidationPostfixUtil.addRequiredMarks(billingRegionSpinner);
    } else {
      ValidationPostfixUtil.removeRequiredMarks(billingRegionSpinner);
    }
    // Without this call, each change of country would add another placeholder rule for the same
    // spinner, and an earlier country's message would still fire.
    validator.removeRules(billingRegionSpinner);
    validator.put(billingRegionSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(errorMessageResId));
  }

  public void setCancelCallback(OnCancelCallback cancelCallback) {
    this.cancelCallback = cancelCallback;
  }

  private void updateBillingZipCodeSubmitButton(boolean enable) {
    if (enable) {
      billingZipCodeText.setImeOptions(EditorInfo.IME_ACTION_GO);
      billingZipCodeText.setImeActionLabel(getString(R.string.common_next), R.id.ime_action_signin);
      billingZipCodeText.setOnEditorActionListener((v, actionId, event) -> {
        if (actionId == R.id.ime_action_signin || actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_NULL) {
          onEditorAction(actionId);
          return true;
        }
        return false;
      });
    } else {
      billingZipCodeText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
      billingZipCodeText.setOnEditorActionListener(null);
    }
  }

  public void setDataObtainedCallback(Callback callback) {
    this.dataObtainedCallback = callback;
  }

  /**
   * Picks the country code in this order: the station country if it has text, then the service
   * provider's country, then the device locale's ISO3 country if the lookup returned -1. For the
   * US, a state is also chosen from the raw time-zone offset; for example, -18000000 ms becomes
   * -300 minutes.
   */
  void preselectCountry() {
    TimeZone tz = TimeZone.getDefault();
    long offsetInMinutes = TimeUnit.MINUTES.convert(tz.getRawOffset(), TimeUnit.MILLISECONDS);

    int indexCountry = -1;
    int indexUsaState = -1;

    String preselectCountryCode3Letters = stationAddressCountryIso3;
    if (!ObjUtil.hasText(stationAddressCountryIso3)) {
      preselectCountryCode3Letters = systemServiceLocator.getServiceProviderManager().getServiceProvider()
          .getCountryIso3Code();
    }

    if (preselectCountryCode3Letters != null && !preselectCountryCode3Letters.isEmpty()) {
      indexCountry = systemServiceLocator.getServiceProviderManager().getCountryIndexByCountryCode(preselectCountryCode3Letters);

      if (preselectCountryCode3Letters.equals("USA")) {
        indexUsaState = applicationServiceLocator.getStateService().getUsaStateIndexByTimezoneOffset(offsetInMinutes);
      }
    }

    if (indexCountry == -1) {
      Locale currentLocale = LanguageUtil.getInstance().getCurrentLocale();
      indexCountry = systemServiceLocator.getServiceProviderManager().getCountryIndexByCountryCode(currentLocale.getISO3Country());

      if (currentLocale.getISO3Country().equals("USA")) {
        indexUsaState = applicationServiceLocator.getStateService().getUsaStateIndexByTimezoneOffset(offsetInMinutes);
      } else {
        indexUsaState = -1;
      }
    }

    // Both indexes are shifted by one to skip the placeholder; for example, a country index of 2
    // selects position 3. The enabled check skips the single-country case, which has no
    // placeholder.
    if (indexCountry != -1 && billingCountrySpinner.isEnabled()) {
      billingCountrySpinner.setSelection(indexCountry + 1);
    }
    // indexUsaState is reset to -1 when the fallback locale is not the US, so a state chosen for
    // an earlier country code is not applied.
    if (indexUsaState != -1) {
      billingUsaStateSpinner.setSelection(indexUsaState + 1);
    }
  }

  @Override
  public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);
    if (visible) {
      // if page is shown
      AnalyticsUtil.get().log(DrAnalyticEvent.otp_address_page_show);
    }
  }

  @OnEditorAction(R.id.fragment_register_payment_zipcode)
  boolean onEditorAction(int actionId) {
    // Returning true consumes these actions after hiding the keyboard; any other action returns
    // false and keeps its default behaviour, such as moving focus.
    if (actionId == R.id.ime_action_signin || actionId == EditorInfo.IME_ACTION_GO ||
        actionId == EditorInfo.IME_NULL) {
      KeyboardUtils.hideKeyboard(getActivity(), billingZipCodeText);
      return true;
    }
    return false;
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Receives the errors from the Saripaar rules only; the state and region spinners report
    // through toasts in validateRegionSpinners instead.
    ValidatorErrorUtil.showErrorsWithScroll(getContext(), scrollView, systemServiceLocator, errors);
  }

  void showRegionValidationError(ValidatedSpinner spinner) {

    final String spinnerTag = (String) spinner.getTag();
    int errorMessageResId = ValidatorErrorUtil.getRegionRequiredResId(spinnerTag);
    String message = getString(errorMessageResId);

    systemServiceLocator.getApplicationDisplayFactory().showToast(message);
  }

  /**
   * Checks only containers that are visible, and the US-state spinner first. It stops at the first
   * failure, so at most one toast is shown per attempt.
   */
  boolean validateRegionSpinners() {
    if (billingUsaStateSpinnerContainer.getVisibility() == View.VISIBLE && !billingUsaStateSpinner.isValid()) {
      showRegionValidationError(billingUsaStateSpinner);
      return false;
    }

    if (billingRegionSpinnerContainer.getVisibility() == View.VISIBLE && !billingRegionSpinner.isValid()) {
      showRegionValidationError(billingRegionSpinner);
      return false;
    }

    return true;
  }

  public void setStationAddressCountryIso3(final String stationAddressCountryIso3) {
    this.stationAddressCountryIso3 = stationAddressCountryIso3;
  }

  public interface Callback {
    void onDataObtained(OtpAdress billingAdress);
  }

  public interface OnCancelCallback {
    void onCancel();
  }

  /**
   * Holds the result the dialog fills in. timezoneId and shippingSameAsBilling are not set by the
   * dialog and keep their defaults unless the caller changes them.
   */
  public static class OtpAdress {
    String region;
    Long timezoneId;
    Long usaStateId;
    Long countryId;
    String address1;
    String address2;
    String city;
    boolean shippingSameAsBilling = false;
    String zipCode;
    String usaStateCode;
    String countryIso2Code;

    public String getAddress1() {
      return address1;
    }

    public String getAddress2() {
      return address2;
    }

    public String getCity() {
      return city;
    }

    public Long getCountryId() {
      return countryId;
    }

    public String getCountryIso2Code() {
      return countryIso2Code;
    }

    public String getRegion() {
      return region;
    }

    public Long getTimezoneId() {
      return timezoneId;
    }

    public String getUsaStateCode() {
      return usaStateCode;
    }

    public Long getUsaStateId() {
      return usaStateId;
    }

    public String getZipCode() {
      return zipCode;
    }

    public boolean isShippingSameAsBilling() {
      return shippingSameAsBilling;
    }

    public void setAddress1(String address1) {
      this.address1 = address1;
    }

    public void setAddress2(String address2) {
      this.address2 = address2;
    }

    public void setCity(String city) {
      this.city = city;
    }

    public void setCountryId(Long countryId) {
      this.countryId = countryId;
    }

    public void setCountryIso2Code(String countryIso2Code) {
      this.countryIso2Code = countryIso2Code;
    }

    public void setRegion(String region) {
      this.region = region;
    }

    public void setShippingSameAsBilling(boolean shippingSameAsBilling) {
      this.shippingSameAsBilling = shippingSameAsBilling;
    }

    public void setTimezoneId(Long timezoneId) {
      this.timezoneId = timezoneId;
    }

    public void setUsaStateCode(String usaStateCode) {
      this.usaStateCode = usaStateCode;
    }

    public void setUsaStateId(Long usaStateId) {
      this.usaStateId = usaStateId;
    }

    public void setZipCode(String zipCode) {
      this.zipCode = zipCode;
    }

    /**
     * Builds a new instance with all eleven fields assigned from this one, so changing the copy's
     * fields leaves the original unchanged.
     */
    public OtpAdress createCopy() {
      OtpAdress copyAddress = new OtpAdress();
      copyAddress.usaStateId = usaStateId;
      copyAddress.countryId = countryId;
      copyAddress.address1 = address1;
      copyAddress.address2 = address2;
      copyAddress.city = city;
      copyAddress.zipCode = zipCode;
      copyAddress.timezoneId = timezoneId;
      copyAddress.region = region;
      copyAddress.usaStateCode = usaStateCode;
      copyAddress.countryIso2Code = countryIso2Code;
      copyAddress.shippingSameAsBilling = shippingSameAsBilling;

      return copyAddress;
    }
  }
}
