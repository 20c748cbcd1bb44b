/*
 * Runs the vehicle step of the driver registration wizard: it collects the manufacturer, model,
 * year and license plate and writes them as the single car in the registration form held by the
 * customer registration service. onViewCreated binds the views, fills the three spinners and sets
 * up plate validation, the hint and the skip button from the selected billing plan and the
 * configuration. If no billing plan is selected, it posts a wizard-cancel event instead.
 * Manufacturers come from the service's cached list or from a later FETCH_SUCCESS event after
 * findAll; both paths end in initWithCarModels. Picking a manufacturer refills the model spinner.
 * A successful validation stores the car and publishes REGISTRATION_VEHICLE_SET, unless the skip
 * button set the always-valid flag.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.factory.VehicleYearsListFactory;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter;
import com.zalvadex.mobile.android.validation.EditTextNotEmptyRule;
import com.zalvadex.mobile.android.validation.EditTextWithPatterRule;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerSelectRule;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerWithPlaceholderSelectRule;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.RegexPatternKt;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.user.CarModelDto;
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CarModelManufacturerServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class RegisterVehiclePageFragment extends ValidationWizardStep {
  /**
   * Assigned in onCreate through the app component, so it is null during the first onAttach;
   * supplies the event bus and the display factory.
   */
  @Inject
  protected AndroidSystemServiceLocator systemServiceLocator;
  /**
   * Supplies the configuration manager, the manufacturer service and the registration service; it
   * is read after injection in onCreate.
   */
  @Inject
  public AndroidDriverApplicationServiceLocator applicationServiceLocator;
  @BindView(R.id.vehicle_manufacturer_spinner)
  public ValidatedSpinner carManufacturerSpinner;
  @BindView(R.id.vehicle_model_spinner)
  public ValidatedSpinner carModelSpinner;
  @BindView(R.id.activity_vehicle_page_license_plate_field)
  public LinearLayout licensePlateField;
  @BindView(R.id.vehicle_license_plate_edit_text)
  public ZalvadexEditText licensePlate;
  @BindView(R.id.register_vehicle_page_description)
  TextView descriptionText;
  @BindView(R.id.vehicle_year_spinner)
  @Select(messageResId = com.zalvadex.mobile.android.afcon.driver.R.string.validation_car_year_required)
  ValidatedSpinner carYearSpinner;
  @BindView(R.id.reg_vehicle_btn_skip)
  Button skipBtn;
  /**
   * Holds the year strings with a null placeholder at position 0.
   */
  private TextFormatSpinnerItemAdapter<String> vehicleYearAdapter;

  /**
   * Holds a null placeholder at position 0 followed by the sorted manufacturers; positions from
   * the spinner listener index straight into it.
   */
  private TextFormatSpinnerItemAdapter<CarModelManufacturerDto> carModelManufacturersAdapter;
  /**
   * Holds either a lone null placeholder or the models of the chosen manufacturer, with a leading
   * null only when there are two or more models.
   */
  private TextFormatSpinnerItemAdapter<CarModelDto> carModelsAdapter;

  /**
   * Clears focusable and clickable as well as enabled, so the spinner cannot be opened at all, not
   * just drawn greyed out.
   */
  private void disable(View view) {
    view.setEnabled(false);
    view.setFocusable(false);
    view.setClickable(false);
  }

  private void enable(View view) {
    view.setEnabled(true);
    view.setFocusable(true);
    view.setClickable(true);
  }

  /**
   * If the configuration hides the plate, the whole container is set to GONE and no plate rules
   * are attached. Otherwise a 5 to 12 character length rule is added. When the plate is required,
   * an empty-field rule also goes into the step validator; when it is optional, the required marks
   * added earlier in onViewCreated are stripped and a permanent "optional" helper text is shown.
   */
  private void initLicensePlateVisibility(final boolean required) {
    if (applicationServiceLocator.getConfigurationManager().isHideVehicleLicensePlateField()) {
      licensePlateField.setVisibility(View.GONE);
    } else {
      licensePlate.addValidator(
              new EditTextWithPatterRule(
                      R.string.vehicle_license_plate_validation,
                      RegexPatternKt.getMinMaxLengthRule(5, 12),
                      required
              )
      );
      if (required) {
        licensePlate.setHelperText("");
        licensePlate.setHelperTextAlwaysShown(false);
        validator.put(licensePlate, new EditTextNotEmptyRule(R.string.validation_license_plate_required));
      } else {
        ValidationPostfixUtil.removeRequiredMarks(licensePlate);
        licensePlate.setHelperText(getString(R.string.common_optional_postfix));
        licensePlate.setHelperTextAlwaysShown(true);
      }
    }
  }

  /**
   * A non-empty cached list builds the adapters right away. A null or empty list starts findAll,
   * whose result arrives later through onCarModelManufacturerServiceEvent. The placeholder rules
   * are registered either way, so validation fails until a real manufacturer and model are chosen.
   */
  void initSpinners() {
    final CarModelManufacturerServiceOld carModelManufacturerService =
            applicationServiceLocator.getCarModelManufacturerService();
    final List<CarModelManufacturerDto> carModelManufacturers =
            carModelManufacturerService.getCarModelManufacturers();
    if (carModelManufacturers != null && !carModelManufacturers.isEmpty()) {
      this.initWithCarModels(carModelManufacturers);
    } else {
      carModelManufacturerService.findAll();
    }
    validator.put(carManufacturerSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_car_manufacturer_required));
    validator.put(carModelSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_car_model_required));
    carManufacturerSpinner.setIsRequired(true);
    carModelSpinner.setIsRequired(true);
  }

  public void initWithCarModels(List<CarModelManufacturerDto> asyncData) {
    // Sort by name, keeping "Other" at the end
    Collections.sort(asyncData, (a1, a2) -> {
      // Sorts the caller's list in place. Example: ("Other", "Audi") gives other=1 and verse=1, a
      // positive result, so "Other" goes after "Audi". ("Audi", "Other") gives verse=-1, so "Audi"
      // stays first. Pairs without "Other" compare names ignoring case.
      int other = a1.getName().equals("Other") || a2.getName().equals("Other") ? 1 : 0;
      int verse = a1.getName().equals("Other") ? 1 : -1;
      return other == 0 ? a1.getName().compareToIgnoreCase(a2.getName()) : verse;
    });
    // Starts with one null entry, so the model spinner shows only its placeholder until a
    // manufacturer is picked.
    carModelsAdapter = new TextFormatSpinnerItemAdapter<CarModelDto>(getContext()) {
      @Override
      protected String getText(CarModelDto item) {
        return item.getName();
      }
    };
    carModelsAdapter.setSpinner(carModelSpinner);
    carModelsAdapter.addAll(Collections.singletonList(null));
    carModelManufacturersAdapter =
            new TextFormatSpinnerItemAdapter<CarModelManufacturerDto>(getContext()) {
              @Override
              protected String getText(CarModelManufacturerDto item) {
                return item.getName();
              }
            };
    // Copies the list before inserting the null placeholder, so the list passed in does not gain a
    // null entry.
    final List<CarModelManufacturerDto> manufacturerDtoss = new ArrayList<>(asyncData);
    manufacturerDtoss.add(0, null);
    carModelManufacturersAdapter.addAll(manufacturerDtoss);
    carModelManufacturersAdapter.setSpinner(carManufacturerSpinner);
    // A null item means the placeholder at position 0 was chosen; any other item drives the model
    // list and its validation rule.
    carManufacturerSpinner.setOnItemSelectedListener((parent, view, position, id) -> {
      final CarModelManufacturerDto item = carModelManufacturersAdapter.getItem(position);
      // Change notification is off during clear and switched back on before addAll, so the spinner
      // is refreshed with the new model list rather than with the empty one.
      carModelsAdapter.setNotifyOnChange(false);
      if (item != null) {
        List<CarModelDto> carModelDtos = new ArrayList<>(item.getCarModelDtos());
        // Drops the previous model rule first, so rules do not pile up as the user switches
        // manufacturers.
        validator.removeRules(carModelSpinner);
        // Example: with 3 models, the spinner gets 4 entries, null first, and the placeholder rule
        // forces a real choice. With 1 model, there is no placeholder, and position 0 is accepted
        // as valid, so that model counts as chosen. With 0 models, the list stays empty and no
        // model id is set on submit.
        if (carModelDtos.size() > 1) {
          carModelDtos.add(0, null);
          validator.put(carModelSpinner, new ValidatedSpinnerWithPlaceholderSelectRule(R.string.validation_car_model_required));
        } else {
          validator.put(carModelSpinner, new ValidatedSpinnerSelectRule(R.string.validation_car_model_required));
          carModelSpinner.setFirstItemValid(true);
        }
        carModelsAdapter.clear();
        carModelsAdapter.setNotifyOnChange(true);
        carModelsAdapter.addAll(carModelDtos);
        enable(carModelSpinner);
      } else {
        // Going back to the placeholder resets the model spinner to its lone null entry, selects
        // it and disables the spinner.
        carModelsAdapter.clear();
        carModelsAdapter.setNotifyOnChange(true);
        carModelsAdapter.addAll(Collections.singletonList(null));
        carModelSpinner.setSelection(0);
        disable(carModelSpinner);
      }
    });
  }


  /**
   * onAttach runs before onCreate, where injection happens, so on the first attach the locator is
   * still null and the subscription is left to onCreate.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (systemServiceLocator != null) {
      systemServiceLocator.getEventService().subscribe(this);
    }
  }

  /**
   * Only the event type is read. On success, the list comes from the service, not from the event.
   * FETCH_BEGIN shows a fetching alert, FETCH_END dismisses the progress display, and any other
   * type is ignored.
   */
  @Handler(filters = @Filter(AliveObjectFilter.class))
  public void onCarModelManufacturerServiceEvent(final CarModelManufacturerServiceEvent event) {
    final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
    switch (event.getType()) {
      case FETCH_BEGIN:
        applicationDisplayFactory.showAlert(getActivity(),
                getString(R.string.register_vehicle_page_fetching), null);
        break;
      case FETCH_SUCCESS:
        final CarModelManufacturerServiceOld carModelManufacturerService =
                applicationServiceLocator.getCarModelManufacturerService();
        final List<CarModelManufacturerDto> carModelManufacturers =
                carModelManufacturerService.getCarModelManufacturers();
        this.initWithCarModels(carModelManufacturers);
        break;
      case FETCH_ERROR:
        applicationDisplayFactory
                .showError(getString(R.string.register_vehicle_page_fetch_error));
        break;
      case FETCH_END:
        applicationDisplayFactory.dismissProgress();
        break;
    }

  }

  /**
   * Injects both locators, then subscribes before onViewCreated, where initSpinners may start a
   * fetch whose events must reach the handler.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ZalvadexApplication sampleApp = (ZalvadexApplication) getActivity().getApplication();
    ZalvadexApplication.getAppComponent().injectRegisterVehiclePageFragment(this);
    systemServiceLocator.getEventService().subscribe(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    systemServiceLocator.getEventService().unsubscribe(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsUtil.get().log(DrAnalyticEvent.signup_vehicle_page_show);
  }

  /**
   * Marks the step incomplete and shows the errors without scrolling the form.
   */
  @Override
  public void onValidationFailed(final List<ValidationError> errors) {
    notifyIncomplete();
    ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
  }

  /**
   * The skip button sets the always-valid flag. This branch clears the flag, so later submissions
   * are validated again, and it completes the step without writing any car into the form.
   */
  @Override
  public void onValidationSucceeded() {
    if (isAlwaysValid()) {
      setAlwaysValid(false);
      notifyCompleted();
      callIsValidCallbackOnce();
      AnalyticsUtil.get().log(DrAnalyticEvent.signup_vehicle_submitted);
      return;
    }
    // The plate's own pattern rule is checked here. If it fails, the method returns without
    // completing the step.
    if (!licensePlate.validate()) {
      return;
    }

    final CustomerRegistrationFormDto customerRegistrationFormDto =
            applicationServiceLocator.getCustomerRegistrationService()
                    .getCustomerRegistrationFormDto();
    List<CustomerCarDto> customerCars =
            customerRegistrationFormDto.getCustomerDetailDto().getCustomerCars();
    // A missing car list is created and stored on the form, so the car added below ends up in the
    // form.
    if (customerCars == null) {
      customerCars = new ArrayList<>();
      customerRegistrationFormDto.getCustomerDetailDto().setCustomerCars(customerCars);
    }

    final CustomerCarDto customerCarDto = new CustomerCarDto();

    final CarModelManufacturerDto carManufacturer =
            (CarModelManufacturerDto) carManufacturerSpinner.getSelectedItem();
    // Without a manufacturer, the step is neither completed nor saved.
    if (carManufacturer == null) return;
    customerCarDto.setCarModelManufacturerId(carManufacturer.getId());
    final CarModelDto carModel = (CarModelDto) carModelSpinner.getSelectedItem();
    if (carModel != null) customerCarDto.setCarModelId(carModel.getId());
    customerCarDto.setLicensePlateNumber(licensePlate.getText().toString());
    customerCarDto.setYear((String) carYearSpinner.getSelectedItem());
    customerCarDto.setMine(Boolean.TRUE);
    // Clearing first keeps exactly one car in the form, so a repeat submission replaces the car
    // instead of adding another.
    customerCars.clear();
    customerCars.add(customerCarDto);
    // The vehicle-set event is published before the step reports completion to the wizard.
    systemServiceLocator.getEventService().publish(new CustomerRegistrationServiceEvent(
            CustomerRegistrationServiceEventType.REGISTRATION_VEHICLE_SET));
    notifyCompleted();
    callIsValidCallbackOnce();
    AnalyticsUtil.get().log(DrAnalyticEvent.signup_vehicle_submitted);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without a selected billing plan this step cannot be shown, so the wizard is cancelled
    if (applicationServiceLocator != null
            && applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan() == null) {
      // Posting the cancel defers it until the view's message queue runs, after this method has
      // returned. Returning here leaves the views unbound and the spinners empty.
      if (view != null) view.post(() ->
              systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL))
      );
      return;
    }

    // Binding must come before initSpinners, which reads the bound spinners.
    ButterKnife.bind(this, view);
    initSpinners();
    // Marks are added before initLicensePlateVisibility, so its optional branch can remove the
    // plate mark again.
    ValidationPostfixUtil.addRequiredMarks(carManufacturerSpinner, carModelSpinner, carYearSpinner, licensePlate);
    // The model spinner starts disabled only on a fresh creation; with saved state, its enabled
    // state is left untouched.
    if (savedInstanceState == null) disable(carModelSpinner);

    // Sets the flag that makes the next onValidationSucceeded take its early completion branch,
    // then asks the wizard to move forward.
    skipBtn.setOnClickListener(v -> {
      setAlwaysValid(true);
      systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));

    });
    final boolean existingVehicleInputIsRequired =
            ObjUtil.isTrue(applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan().getExistingVehicleInputIsRequired());

    // When the billing plan requires vehicle input, the skip button is hidden and the vehicle must
    // be entered.
    skipBtn.setVisibility(existingVehicleInputIsRequired ? View.GONE : View.VISIBLE);


    final List<String> vehicleYears = VehicleYearsListFactory.create(applicationServiceLocator.getConfigurationManager());
    // The null at index 0 is the placeholder that the @Select rule treats as "nothing chosen".
    vehicleYears.add(0, null);
    vehicleYearAdapter =
            new TextFormatSpinnerItemAdapter<String>(getContext()) {
              @Override
              protected String getText(String item) {
                return item;
              }
            };
    vehicleYearAdapter.addAll(vehicleYears);
    vehicleYearAdapter.setSpinner(carYearSpinner);

    final BillingPlanDto billingPlan =
            applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan();
    final String licenseNumberLabelKeySuffix = billingPlan.getLicenseNumberLabelKeySuffix();
    // Whether the plate is required comes from the configuration, not from the billing plan.
    boolean licensePlateRequired = applicationServiceLocator.getConfigurationManager().getRequireLicenseNumberOnVehicleRequired();

    this.initLicensePlateVisibility(licensePlateRequired);

    // Example: suffix "registrationNumber" with the plate required gives the registration-number
    // label plus " *". Any other non-empty suffix uses the taxi plate label. An optional plate
    // gets a space and the optional postfix instead. A null or empty suffix keeps the layout's
    // hint.
    if (licenseNumberLabelKeySuffix != null && !licenseNumberLabelKeySuffix.isEmpty()) {
      int hintResFrom = "registrationNumber".equals(licenseNumberLabelKeySuffix) ?
              R.string.vehicle_registration_number
              : R.string.vehicle_taxi_license_plate;
      final String hint =
              licensePlateRequired ? " *" : (" " + getString(R.string.common_optional_postfix));
      licensePlate.setHint(getString(hintResFrom) + hint);
    }

    // Plans that require vehicle input show the explanatory description instead of the default
    // one.
    int descriptionTextResId = ObjUtil.isTrue(billingPlan.getExistingVehicleInputIsRequired())
            ? R.string.register_vehicle_page_description_explanation
            : R.string.register_vehicle_page_description;
    this.descriptionText.setText(descriptionTextResId);

  }

  /**
   * The view is inflated without attaching it to the container; binding and setup wait for
   * onViewCreated.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_register_vehicle_page, container, false);
  }
}
