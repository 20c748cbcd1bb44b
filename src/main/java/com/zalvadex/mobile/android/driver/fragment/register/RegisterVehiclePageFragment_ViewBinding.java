/*
 * Links the fragment's seven view fields to views found by id under a root view, and unlinks them
 * later. The constructor resolves each id with Utils.findRequiredViewAsType, which throws if a
 * view is missing or has the wrong type. The string passed with each lookup names the field in
 * that error. unbind nulls the same seven fields and works once per binding.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class RegisterVehiclePageFragment_ViewBinding implements Unbinder {
  /**
   * Remembers which fragment to clear. A null value marks the bindings as already cleared.
   */
  private RegisterVehiclePageFragment target;

  /**
   * All seven lookups run at once, so a layout missing any of these ids fails here rather than on
   * first use.
   */
  public RegisterVehiclePageFragment_ViewBinding(RegisterVehiclePageFragment target, View source) {
    this.target = target;

    target.carManufacturerSpinner = Utils.findRequiredViewAsType(source, R.id.vehicle_manufacturer_spinner, "field 'carManufacturerSpinner'", ValidatedSpinner.class);
    target.carModelSpinner = Utils.findRequiredViewAsType(source, R.id.vehicle_model_spinner, "field 'carModelSpinner'", ValidatedSpinner.class);
    target.licensePlateField = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_page_license_plate_field, "field 'licensePlateField'", LinearLayout.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.vehicle_license_plate_edit_text, "field 'licensePlate'", ZalvadexEditText.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.register_vehicle_page_description, "field 'descriptionText'", TextView.class);
    target.carYearSpinner = Utils.findRequiredViewAsType(source, R.id.vehicle_year_spinner, "field 'carYearSpinner'", ValidatedSpinner.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.reg_vehicle_btn_skip, "field 'skipBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterVehiclePageFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views once the views are gone.
    target.carManufacturerSpinner = null;
    target.carModelSpinner = null;
    target.licensePlateField = null;
    target.licensePlate = null;
    target.descriptionText = null;
    target.carYearSpinner = null;
    target.skipBtn = null;
  }
}
