/*
 * Connects a RegisterCustomerPageFragment's view fields to views in its inflated layout, and later
 * releases them. The constructor looks up each field by resource id under the given root and
 * checks it against the expected class. unbind sets the same fields to null and drops its own
 * target reference, so a binding can be released only once. Both steps assign the fragment's
 * fields directly, so each must be non-private and typed to accept the view found under its id.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.CouponCheckBox;
import com.rey.material.widget.CheckBox;

public class RegisterCustomerPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound. unbind sets it to null, which makes a second unbind
   * throw.
   */
  private RegisterCustomerPageFragment target;

  /**
   * source is the root under which every id below must exist. findRequiredViewAsType throws,
   * naming the quoted field, when a view is missing or of the wrong class, so a layout lacking any
   * one of these ids cannot be bound at all.
   */
  public RegisterCustomerPageFragment_ViewBinding(RegisterCustomerPageFragment target,
      View source) {
    this.target = target;

    // Each lookup stands alone, with no order between them. Adding or removing a field therefore
    // means editing both its lookup here and its matching null assignment in unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.root_scroll, "field 'scrollView'", ScrollView.class);
    // CheckBox here is the com.rey.material widget imported above, not android.widget.CheckBox.
    // The layout must use that class for this id and for every other CheckBox field.
    target.agreementCheckBox = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_agreement, "field 'agreementCheckBox'", CheckBox.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_agreement_text, "field 'agreementText'", TextView.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_first_name_text, "field 'firstNameText'", ZalvadexEditText.class);
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_last_name_text, "field 'lastNameText'", ZalvadexEditText.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_email_text, "field 'emailText'", ZalvadexEditText.class);
    target.externalIdContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_external_id_container, "field 'externalIdContainer'", LinearLayout.class);
    target.externalIdText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_external_id, "field 'externalIdText'", ZalvadexEditText.class);
    target.mobilePhoneText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_mobile_phone_text, "field 'mobilePhoneText'", ZalvadexEditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_password_text, "field 'passwordText'", ZalvadexEditText.class);
    target.retypePasswordText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_retype_password_text, "field 'retypePasswordText'", ZalvadexEditText.class);
    target.subscribeToEmailUpdates = Utils.findRequiredViewAsType(source, R.id.fragment_reg_customer_subscribe_to_email_updates, "field 'subscribeToEmailUpdates'", CheckBox.class);
    target.genderContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_gender_container, "field 'genderContainer'", LinearLayout.class);
    // Unlike its neighbours, the gender spinner is looked up by an id with the activity_profile
    // prefix, so the inflated layout must contain a view under that exact id.
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_gender_spinner, "field 'genderSpinner'", ValidatedSpinner.class);
    target.genderIcon = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_gender_icon, "field 'genderIcon'", ImageView.class);
    target.subscribeToEmailTitle = Utils.findRequiredViewAsType(source, R.id.fragment_reg_customer_subscribe_to_email_updates_title, "field 'subscribeToEmailTitle'", TextView.class);
    // Container fields are declared as ViewGroup or LinearLayout. Any layout class in the XML that
    // is one of these, or a subclass, passes the type check.
    target.agreementExplanationContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_agreement_button_explanation_container, "field 'agreementExplanationContainer'", ViewGroup.class);
    target.agreementExplanation = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_agreement_button_explanation, "field 'agreementExplanation'", TextView.class);
    target.companyContainer = Utils.findRequiredViewAsType(source, R.id.register_page_company_container, "field 'companyContainer'", ViewGroup.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.register_page_company_name, "field 'companyName'", TextView.class);
    target.isBusiness = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_business, "field 'isBusiness'", CheckBox.class);
    target.businessContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_business_container, "field 'businessContainer'", ViewGroup.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_business_company_name, "field 'businessName'", ZalvadexEditText.class);
    target.businessTaxNumber = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_business_tax, "field 'businessTaxNumber'", ZalvadexEditText.class);
    target.profilingContainer = Utils.findRequiredViewAsType(source, R.id.fragment_reg_customer_profiling_container, "field 'profilingContainer'", ViewGroup.class);
    target.profiling = Utils.findRequiredViewAsType(source, R.id.fragment_reg_customer_profiling, "field 'profiling'", CheckBox.class);
    target.profilingText = Utils.findRequiredViewAsType(source, R.id.fragment_reg_customer_profiling_text, "field 'profilingText'", TextView.class);
    target.extraConfirmContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_extra_confirmation_container, "field 'extraConfirmContainer'", ViewGroup.class);
    target.extraConfirm = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_extra_confirmation, "field 'extraConfirm'", CheckBox.class);
    target.extraConfirmText = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_extra_confirmation_text, "field 'extraConfirmText'", TextView.class);
    // coupon is typed as the app's own CouponCheckBox, so a plain checkbox under this id fails the
    // type check.
    target.coupon = Utils.findRequiredViewAsType(source, R.id.fragment_reg_customer_coupon, "field 'coupon'", CouponCheckBox.class);
    // Apart from this container, the b2b fields use ids with the b2b_country_selection prefix. Two
    // of them are ValidatedSpinner rather than text fields.
    target.b2bCountrySelectionContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_b2b_country_selection_container, "field 'b2bCountrySelectionContainer'", ViewGroup.class);
    target.b2bCustomerName = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_customer_name, "field 'b2bCustomerName'", ZalvadexEditText.class);
    target.b2bCountryTaxNoSpinner = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_country_tax_no, "field 'b2bCountryTaxNoSpinner'", ValidatedSpinner.class);
    target.b2bTaxOfficeSpinner = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_tax_office, "field 'b2bTaxOfficeSpinner'", ValidatedSpinner.class);
    target.b2bProfession = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_profession, "field 'b2bProfession'", ZalvadexEditText.class);
    target.b2bTaxIdNumber = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_tax_id_number, "field 'b2bTaxIdNumber'", ZalvadexEditText.class);
    target.b2bVatRegNo = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_vat_reg_no, "field 'b2bVatRegNo'", ZalvadexEditText.class);
    target.b2bRegistrationNo = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_register_no, "field 'b2bRegistrationNo'", ZalvadexEditText.class);
    target.localeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_locale_container, "field 'localeContainer'", ViewGroup.class);
    target.localeSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_customer_locale_spinner, "field 'localeSpinner'", ValidatedSpinner.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method clear this.target before the null assignments,
    // while still reaching the fragment's fields through the local.
    RegisterCustomerPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to its views, so they can be
    // reclaimed while the fragment object lives on. Any code that reads these fields after unbind
    // sees null.
    target.scrollView = null;
    target.agreementCheckBox = null;
    target.agreementText = null;
    target.firstNameText = null;
    target.lastNameText = null;
    target.emailText = null;
    target.externalIdContainer = null;
    target.externalIdText = null;
    target.mobilePhoneText = null;
    target.passwordText = null;
    target.retypePasswordText = null;
    target.subscribeToEmailUpdates = null;
    target.genderContainer = null;
    target.genderSpinner = null;
    target.genderIcon = null;
    target.subscribeToEmailTitle = null;
    target.agreementExplanationContainer = null;
    target.agreementExplanation = null;
    target.companyContainer = null;
    target.companyName = null;
    target.isBusiness = null;
    target.businessContainer = null;
    target.businessName = null;
    target.businessTaxNumber = null;
    target.profilingContainer = null;
    target.profiling = null;
    target.profilingText = null;
    target.extraConfirmContainer = null;
    target.extraConfirm = null;
    target.extraConfirmText = null;
    target.coupon = null;
    target.b2bCountrySelectionContainer = null;
    target.b2bCustomerName = null;
    target.b2bCountryTaxNoSpinner = null;
    target.b2bTaxOfficeSpinner = null;
    target.b2bProfession = null;
    target.b2bTaxIdNumber = null;
    target.b2bVatRegNo = null;
    target.b2bRegistrationNo = null;
    target.localeContainer = null;
    target.localeSpinner = null;
  }
}
