/*
 * Binds ProfilePageActivity's view fields to the views of its layout by id, following
 * ButterKnife's Unbinder contract. The constructor looks up the view for each field under one root
 * view and stores it in the activity. It fails at once if any id is missing or a view has the
 * wrong type, and it wires one click listener that calls onManageCardsLinkClick. unbind reverses
 * this: it nulls each field the constructor set, detaches that listener and marks the binding as
 * used, so a second call throws. The activity's content view must be set before binding, and the
 * activity must not read these fields after unbind.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.Switch;

/**
 * Keeps only two references of its own, the activity and the clickable view. Every other view
 * reference lives in the activity's fields.
 */
public class ProfilePageActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until the first unbind and
   * null afterwards, which is what makes a second unbind throw.
   */
  private ProfilePageActivity target;

  /**
   * The same view object that is stored in manageMyCardsLink, held as a plain View so that unbind
   * can remove its click listener.
   */
  private View manageMyCardsView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window.
   * setContentView must already have run, or every required lookup below throws.
   */
  public ProfilePageActivity_ViewBinding(ProfilePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is a required one. A layout that lacks any of these ids, even for a section
   * the screen may later hide, throws during construction instead of leaving that field null.
   */
  public ProfilePageActivity_ViewBinding(final ProfilePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when source has no view with the id or
    // the view is not the given class. The quoted field description only feeds that message, so it
    // should stay in step with the field it names.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_profile_scroll, "field 'scrollView'",
        ScrollView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.activity_profile_profile_image, "field 'profileImage'",
        ImageView.class);
    target.floatingButton = Utils.findRequiredViewAsType(source, R.id.button_bt_float_color, "field 'floatingButton'",
        FloatingActionButton.class);
    // Ids come from several naming groups (activity_profile, register_page, fragment_profile,
    // b2b_country_selection, button_bt_float_color, btn_delete_my_account). All of them must
    // resolve under the one source root.
    target.companyContainer = Utils.findRequiredViewAsType(source, R.id.register_page_company_container, "field 'companyContainer'",
        ViewGroup.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.register_page_company_name, "field 'companyName'",
        TextView.class);
    // The class argument has to match the activity field's declared type. ZalvadexEditText and
    // ValidatedSpinner are project view classes, so a layout that puts a plain EditText or Spinner
    // at these ids fails the type check.
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.activity_profile_first_name_text, "field 'firstNameText'",
        ZalvadexEditText.class);
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.activity_profile_last_name_text, "field 'lastNameText'",
        ZalvadexEditText.class);
    target.genderContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_gender_container, "field 'genderContainer'",
        LinearLayout.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_gender_spinner, "field 'genderSpinner'",
        ValidatedSpinner.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.activity_profile_email_text, "field 'emailText'",
        ZalvadexEditText.class);
    target.memberRoleSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_member_role_spinner, "field 'memberRoleSpinner'",
        ValidatedSpinner.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.activity_profile_phone_field, "field 'phoneField'",
        LinearLayout.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.activity_profile_phone_text, "field 'phoneText'",
        ZalvadexEditText.class);
    target.mobilePhoneText = Utils.findRequiredViewAsType(source, R.id.activity_profile_mobile_phone_text, "field 'mobilePhoneText'",
        ZalvadexEditText.class);
    target.userLocaleSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_user_locale_spinner, "field 'userLocaleSpinner'",
        ValidatedSpinner.class);
    target.userLocaleContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_user_locale_container, "field 'userLocaleContainer'",
        ViewGroup.class);
    target.billingCountryLayout = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_country_layout, "field 'billingCountryLayout'",
        ViewGroup.class);
    target.billingCountrySpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_country_spinner, "field 'billingCountrySpinner'",
        ValidatedSpinner.class);
    // Billing and shipping each get the same set of views: a container plus a spinner for US state
    // and for region, two address lines, city, municipality and zip code. A view added to one
    // group needs its binding here and its null assignment in unbind.
    target.billingUsaStateSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_usa_state_spinner_container, "field 'billingUsaStateSpinnerContainer'",
        LinearLayout.class);
    target.billingUsaStateSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_usa_state_spinner, "field 'billingUsaStateSpinner'",
        ValidatedSpinner.class);
    target.billingRegionSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_region_spinner_container, "field 'billingRegionSpinnerContainer'",
        LinearLayout.class);
    target.billingRegionSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_region_spinner, "field 'billingRegionSpinner'",
        ValidatedSpinner.class);
    target.billingAddress1Text = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_address_1_text, "field 'billingAddress1Text'",
        ZalvadexEditText.class);
    target.billingAddress2Field = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_address_2_field, "field 'billingAddress2Field'",
        LinearLayout.class);
    target.billingAddress2Text = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_address_2_text, "field 'billingAddress2Text'",
        ZalvadexEditText.class);
    target.billingCityText = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_city_text, "field 'billingCityText'",
        ZalvadexEditText.class);
    target.billingMunicipalityContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_municipality_container, "field 'billingMunicipalityContainer'",
        LinearLayout.class);
    target.billingMunicipalityText = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_municipality_text, "field 'billingMunicipalityText'",
        ZalvadexEditText.class);
    target.billingZipcodeText = Utils.findRequiredViewAsType(source, R.id.activity_profile_billing_zip_code_text, "field 'billingZipcodeText'",
        ZalvadexEditText.class);
    target.shippingCountryLayout = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_country_layout, "field 'shippingCountryLayout'",
        ViewGroup.class);
    target.shippingCountrySpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_country_spinner, "field 'shippingCountrySpinner'",
        ValidatedSpinner.class);
    target.shippingUsaStateSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_usa_state_spinner_container, "field 'shippingUsaStateSpinnerContainer'",
        LinearLayout.class);
    target.shippingUsaStateSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_usa_state_spinner, "field 'shippingUsaStateSpinner'",
        ValidatedSpinner.class);
    target.shippingRegionSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_region_spinner_container, "field 'shippingRegionSpinnerContainer'",
        LinearLayout.class);
    target.shippingRegionSpinner = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_region_spinner, "field 'shippingRegionSpinner'",
        ValidatedSpinner.class);
    target.shippingAddress1Text = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_address_1_text, "field 'shippingAddress1Text'",
        ZalvadexEditText.class);
    target.shippingAddress2Field = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_address_2_field, "field 'shippingAddress2Field'",
        LinearLayout.class);
    target.shippingAddress2Text = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_address_2_text, "field 'shippingAddress2Text'",
        ZalvadexEditText.class);
    target.shippingCityText = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_city_text, "field 'shippingCityText'",
        ZalvadexEditText.class);
    target.shippingMunicipalityContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_municipality_container, "field 'shippingMunicipalityContainer'",
        LinearLayout.class);
    target.shippingMunicipalityText = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_municipality_text, "field 'shippingMunicipalityText'",
        ZalvadexEditText.class);
    target.shippingZipcodeText = Utils.findRequiredViewAsType(source, R.id.activity_profile_shipping_zip_code_text, "field 'shippingZipcodeText'",
        ZalvadexEditText.class);
    // These four bindings use fragment_profile ids while the fields around them use
    // activity_profile ones. Only the id value is checked, not its prefix.
    target.shippingAddressSameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_profile_shipping_address_same_container, "field 'shippingAddressSameContainer'",
        ViewGroup.class);
    target.shippingAddressSameSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_profile_shipping_address_same, "field 'shippingAddressSameSwitch'",
        Switch.class);
    target.billingAddressContainer = Utils.findRequiredViewAsType(source, R.id.fragment_profile_billing_address_container, "field 'billingAddressContainer'",
        LinearLayout.class);
    target.shippingAddressContainer = Utils.findRequiredViewAsType(source, R.id.fragment_profile_shipping_address_container, "field 'shippingAddressContainer'",
        LinearLayout.class);
    target.currentPasswordText = Utils.findRequiredViewAsType(source, R.id.activity_profile_current_password_text, "field 'currentPasswordText'",
        ZalvadexEditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.activity_profile_password_text, "field 'passwordText'",
        ZalvadexEditText.class);
    target.confirmPasswordText = Utils.findRequiredViewAsType(source, R.id.activity_profile_password_confirm_text, "field 'confirmPasswordText'",
        ZalvadexEditText.class);
    target.manageMyCardsContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_manage_my_cards_container, "field 'manageMyCardsContainer'",
        ViewGroup.class);
    // Looked up with the untyped findRequiredView because the raw View is also needed for the
    // listener. The description names both the field and the click method, so a missing id reports
    // both.
    View view = Utils.findRequiredView(source, R.id.activity_profile_manage_my_cards, "field 'manageMyCardsLink' and method 'onManageCardsLinkClick'");
    // castView checks the TextView type separately and throws IllegalStateException on a mismatch,
    // before the same view is kept in manageMyCardsView.
    target.manageMyCardsLink = Utils.castView(view, R.id.activity_profile_manage_my_cards, "field 'manageMyCardsLink'", TextView.class);
    manageMyCardsView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind detaches it. DebouncingOnClickListener drops a click that arrives before the
    // re-enable it posts to the main thread has run, so a fast double tap calls
    // onManageCardsLinkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onManageCardsLinkClick();
      }
    });
    // The CheckBox, FloatingActionButton and Switch types here are the com.rey.material widgets,
    // not the android.widget classes, so the layout must use those widgets at these ids.
    target.isBusiness = Utils.findRequiredViewAsType(source, R.id.activity_profile_business, "field 'isBusiness'",
        CheckBox.class);
    target.businessContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_business_container, "field 'businessContainer'",
        ViewGroup.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.activity_profile_business_name, "field 'businessName'",
        ZalvadexEditText.class);
    target.businessTaxNumber = Utils.findRequiredViewAsType(source, R.id.activity_profile_business_tax, "field 'businessTaxNumber'",
        ZalvadexEditText.class);
    target.agreementContainer = Utils.findRequiredViewAsType(source, R.id.fragment_profile_agreement_container, "field 'agreementContainer'",
        ViewGroup.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.fragment_profile_agreement_text, "field 'agreementText'",
        TextView.class);
    target.profilingContainer = Utils.findRequiredViewAsType(source, R.id.fragment_profile_profiling_container, "field 'profilingContainer'",
        ViewGroup.class);
    target.profiling = Utils.findRequiredViewAsType(source, R.id.fragment_profile_profiling, "field 'profiling'",
        CheckBox.class);
    target.marketingUpdatesContainer = Utils.findRequiredViewAsType(source, R.id.fragment_profile_marketing_updates_container, "field 'marketingUpdatesContainer'",
        ViewGroup.class);
    target.marketingUpdates = Utils.findRequiredViewAsType(source, R.id.fragment_profile_marketing_updates, "field 'marketingUpdates'",
        CheckBox.class);
    // Fetched without a class check, so whatever view sits at this id is accepted.
    target.marketingToolTip = Utils.findRequiredView(source, R.id.fragment_profile_marketing_tooltip, "field 'marketingToolTip'");
    target.b2bCountrySelectionContainer = Utils.findRequiredViewAsType(source, R.id.activity_profile_b2b_country_selection_container, "field 'b2bCountrySelectionContainer'",
        ViewGroup.class);
    target.b2bCustomerName = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_customer_name, "field 'b2bCustomerName'",
        ZalvadexEditText.class);
    target.b2bCountryTaxNoSpinner = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_country_tax_no, "field 'b2bCountryTaxNoSpinner'",
        ValidatedSpinner.class);
    target.b2bTaxIdNumber = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_tax_id_number, "field 'b2bTaxIdNumber'",
        ZalvadexEditText.class);
    target.b2bVatRegNo = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_vat_reg_no, "field 'b2bVatRegNo'",
        ZalvadexEditText.class);
    target.b2bRegistrationNo = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_register_no, "field 'b2bRegistrationNo'",
        ZalvadexEditText.class);
    target.b2bTaxOfficeSpinner = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_tax_office, "field 'b2bTaxOfficeSpinner'",
        ValidatedSpinner.class);
    target.b2bProfession = Utils.findRequiredViewAsType(source, R.id.b2b_country_selection_profession, "field 'b2bProfession'",
        ZalvadexEditText.class);
    target.deleteMyAccountButton = Utils.findRequiredViewAsType(source, R.id.btn_delete_my_account, "field 'deleteMyAccountButton'",
        Button.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field. The null assignments below still reach
    // the activity, while any later unbind sees null.
    ProfilePageActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. Any activity code that
    // reads one of these fields after unbind gets null.
    target.scrollView = null;
    target.profileImage = null;
    target.floatingButton = null;
    target.companyContainer = null;
    target.companyName = null;
    target.firstNameText = null;
    target.lastNameText = null;
    target.genderContainer = null;
    target.genderSpinner = null;
    target.emailText = null;
    target.memberRoleSpinner = null;
    target.phoneField = null;
    target.phoneText = null;
    target.mobilePhoneText = null;
    target.userLocaleSpinner = null;
    target.userLocaleContainer = null;
    target.billingCountryLayout = null;
    target.billingCountrySpinner = null;
    target.billingUsaStateSpinnerContainer = null;
    target.billingUsaStateSpinner = null;
    target.billingRegionSpinnerContainer = null;
    target.billingRegionSpinner = null;
    target.billingAddress1Text = null;
    target.billingAddress2Field = null;
    target.billingAddress2Text = null;
    target.billingCityText = null;
    target.billingMunicipalityContainer = null;
    target.billingMunicipalityText = null;
    target.billingZipcodeText = null;
    target.shippingCountryLayout = null;
    target.shippingCountrySpinner = null;
    target.shippingUsaStateSpinnerContainer = null;
    target.shippingUsaStateSpinner = null;
    target.shippingRegionSpinnerContainer = null;
    target.shippingRegionSpinner = null;
    target.shippingAddress1Text = null;
    target.shippingAddress2Field = null;
    target.shippingAddress2Text = null;
    target.shippingCityText = null;
    target.shippingMunicipalityContainer = null;
    target.shippingMunicipalityText = null;
    target.shippingZipcodeText = null;
    target.shippingAddressSameContainer = null;
    target.shippingAddressSameSwitch = null;
    target.billingAddressContainer = null;
    target.shippingAddressContainer = null;
    target.currentPasswordText = null;
    target.passwordText = null;
    target.confirmPasswordText = null;
    target.manageMyCardsContainer = null;
    target.manageMyCardsLink = null;
    target.isBusiness = null;
    target.businessContainer = null;
    target.businessName = null;
    target.businessTaxNumber = null;
    target.agreementContainer = null;
    target.agreementText = null;
    target.profilingContainer = null;
    target.profiling = null;
    target.marketingUpdatesContainer = null;
    target.marketingUpdates = null;
    target.marketingToolTip = null;
    target.b2bCountrySelectionContainer = null;
    target.b2bCustomerName = null;
    target.b2bCountryTaxNoSpinner = null;
    target.b2bTaxIdNumber = null;
    target.b2bVatRegNo = null;
    target.b2bRegistrationNo = null;
    target.b2bTaxOfficeSpinner = null;
    target.b2bProfession = null;
    target.deleteMyAccountButton = null;

    // Removing the listener breaks the link from the view to the activity that the anonymous
    // listener held. The field is cleared only after this call, because nulling it first would
    // make this line throw NullPointerException.
    manageMyCardsView.setOnClickListener(null);
    manageMyCardsView = null;
  }
}
