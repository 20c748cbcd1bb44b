/*
 * Binds the view fields of OTPPersonDialog by resource id from a view tree: title and description
 * text, first and last name inputs, several checkboxes with their label texts, email and phone
 * inputs, a coupon checkbox and a group of business containers, inputs and spinners. The
 * constructor fills every field, and unbind clears each one and the stored target.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.CouponCheckBox;
import com.rey.material.widget.CheckBox;

public class OTPPersonDialog_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null after unbind.
   */
  private OTPPersonDialog target;

  /**
   * Uses the window's decor view, so the dialog's content view must be set before this constructor
   * runs, or the lookups fail.
   */
  public OTPPersonDialog_ViewBinding(OTPPersonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is looked up as required, so the layout must contain every id listed here with a
   * matching view type.
   */
  public OTPPersonDialog_ViewBinding(OTPPersonDialog target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, the lookup throws and the quoted field
    // name appears in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_otp_person_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.dialog_otp_desc, "field 'description'", TextView.class);
    target.nameContainer = Utils.findRequiredViewAsType(source, R.id.dialog_otp_person_name_container, "field 'nameContainer'", ViewGroup.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.dialog_otp_person_first_name, "field 'firstName'", ZalvadexEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.dialog_otp_person_last_name, "field 'lastName'", ZalvadexEditText.class);
    // The checkboxes here are the rey material CheckBox type, not the platform one, so the layout
    // must use that widget.
    target.tcAgree = Utils.findRequiredViewAsType(source, R.id.dialog_otp_tc_agree, "field 'tcAgree'", CheckBox.class);
    target.tcAgreeText = Utils.findRequiredViewAsType(source, R.id.dialog_otp_tc_agree_text, "field 'tcAgreeText'", TextView.class);
    target.gdprText = Utils.findRequiredViewAsType(source, R.id.dialog_otp_gdpr, "field 'gdprText'", TextView.class);
    target.marketing = Utils.findRequiredViewAsType(source, R.id.dialog_otp_marketing, "field 'marketing'", CheckBox.class);
    target.marketingText = Utils.findRequiredViewAsType(source, R.id.dialog_otp_marketing_text, "field 'marketingText'", TextView.class);
    // The save checkbox sits inside its own container, which is bound separately.
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.dialog_otp_save_layout, "field 'saveLayout'", ViewGroup.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.dialog_otp_save, "field 'save'", CheckBox.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.dialog_otp_person_email, "field 'email'", ZalvadexEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.dialog_otp_person_phone, "field 'phone'", ZalvadexEditText.class);
    // The coupon checkbox must be a CouponCheckBox in the layout, not a plain checkbox.
    target.offerCouponCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_dialog_otp_offer_coupons, "field 'offerCouponCheckBox'", CouponCheckBox.class);
    // The business group has three levels: an outer container for its checkbox, a container for
    // the name and tax inputs, and a country-selection container holding the remaining business
    // views.
    target.b2bCheckBoxContainer = Utils.findRequiredViewAsType(source, R.id.dialog_otp_b2b_checkbox_container, "field 'b2bCheckBoxContainer'", ViewGroup.class);
    target.b2bCheckbox = Utils.findRequiredViewAsType(source, R.id.dialog_otp_b2b_checkbox, "field 'b2bCheckbox'", CheckBox.class);
    target.b2bContainer = Utils.findRequiredViewAsType(source, R.id.dialog_otp_b2b_container, "field 'b2bContainer'", ViewGroup.class);
    target.b2bName = Utils.findRequiredViewAsType(source, R.id.dialog_otp_b2b_name, "field 'b2bName'", ZalvadexEditText.class);
    target.b2bTax = Utils.findRequiredViewAsType(source, R.id.dialog_otp_b2b_tax, "field 'b2bTax'", ZalvadexEditText.class);
    target.b2bCountrySelectionContainer = Utils.findRequiredViewAsType(source, R.id.dialog_otp_b2b_country_selection_container, "field 'b2bCountrySelectionContainer'", ViewGroup.class);
    target.b2bCustomerName = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_customer_name, "field 'b2bCustomerName'", ZalvadexEditText.class);
    // Both spinners must be ValidatedSpinner views.
    target.b2bCountryTaxNoSpinner = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_country_tax_no, "field 'b2bCountryTaxNoSpinner'", ValidatedSpinner.class);
    target.b2bTaxIdNumber = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_tax_id_number, "field 'b2bTaxIdNumber'", ZalvadexEditText.class);
    target.b2bVatRegNo = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_vat_reg_no, "field 'b2bVatRegNo'", ZalvadexEditText.class);
    target.b2bRegistrationNo = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_register_no, "field 'b2bRegistrationNo'", ZalvadexEditText.class);
    target.b2bTaxOfficeSpinner = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_tax_office, "field 'b2bTaxOfficeSpinner'", ValidatedSpinner.class);
    target.b2bProfession = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_profession, "field 'b2bProfession'", ZalvadexEditText.class);
  }

  /**
   * Clears the target first so a second call throws, then sets each bound field to null so the
   * dialog no longer refers to its views.
   */
  @Override
  public void unbind() {
    OTPPersonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; a field added to the constructor needs
    // a matching line here.
    target.title = null;
    target.description = null;
    target.nameContainer = null;
    target.firstName = null;
    target.lastName = null;
    target.tcAgree = null;
    target.tcAgreeText = null;
    target.gdprText = null;
    target.marketing = null;
    target.marketingText = null;
    target.saveLayout = null;
    target.save = null;
    target.email = null;
    target.phone = null;
    target.offerCouponCheckBox = null;
    target.b2bCheckBoxContainer = null;
    target.b2bCheckbox = null;
    target.b2bContainer = null;
    target.b2bName = null;
    target.b2bTax = null;
    target.b2bCountrySelectionContainer = null;
    target.b2bCustomerName = null;
    target.b2bCountryTaxNoSpinner = null;
    target.b2bTaxIdNumber = null;
    target.b2bVatRegNo = null;
    target.b2bRegistrationNo = null;
    target.b2bTaxOfficeSpinner = null;
    target.b2bProfession = null;
  }
}
