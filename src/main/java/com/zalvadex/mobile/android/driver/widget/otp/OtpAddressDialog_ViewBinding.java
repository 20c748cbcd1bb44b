/*
 * Looks up every view of the OtpAddressDialog address form inside a root view and stores each one
 * in the dialog's fields. unbind later clears those fields. The constructor fails at once if any
 * id is missing or has the wrong type, because the required-view lookups throw instead of
 * returning null. The zip code field also gets an editor-action listener that forwards to the
 * dialog. That view is kept in its own field so unbind can still detach the listener after the
 * dialog's fields are nulled. A binding can be unbound once; a second unbind throws.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class OtpAddressDialog_ViewBinding implements Unbinder {
  private OtpAddressDialog target;

  /**
   * Holds the zip code view separately from target.billingZipCodeText. unbind nulls that dialog
   * field before it removes the listener, so it still needs this reference.
   */
  private View billingZipCodeView;

  public OtpAddressDialog_ViewBinding(OtpAddressDialog target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.root_scroll, "field 'scrollView'", ScrollView.class);
    target.billingCountryLayout = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_country_layout, "field 'billingCountryLayout'", ViewGroup.class);
    target.billingCountrySpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_country, "field 'billingCountrySpinner'", ValidatedSpinner.class);
    target.billingRegionSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_region_container, "field 'billingRegionSpinnerContainer'", LinearLayout.class);
    target.billingRegionSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_region, "field 'billingRegionSpinner'", ValidatedSpinner.class);
    target.billingUsaStateSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_usa_state_container, "field 'billingUsaStateSpinnerContainer'", LinearLayout.class);
    target.billingUsaStateSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_usa_state, "field 'billingUsaStateSpinner'", ValidatedSpinner.class);
    target.billingAddressText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_address, "field 'billingAddressText'", ZalvadexEditText.class);
    target.billingAddress2Field = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_address_line_2_field, "field 'billingAddress2Field'", LinearLayout.class);
    target.billingAddress2Text = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_address_line_2, "field 'billingAddress2Text'", ZalvadexEditText.class);
    target.billingCityText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_city, "field 'billingCityText'", ZalvadexEditText.class);
    target.billingMunicipalityContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_municipality_container, "field 'billingMunicipalityContainer'", LinearLayout.class);
    target.billingMunicipalityText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_municipality, "field 'billingMunicipalityText'", ZalvadexEditText.class);
    // The view is fetched as a plain View first because the same view serves both the field and
    // the listener. castView then checks that it is the edit-text type. The description names both
    // uses so a lookup error points at each.
    view = Utils.findRequiredView(source, R.id.fragment_register_payment_zipcode, "field 'billingZipCodeText' and method 'onEditorAction'");
    target.billingZipCodeText = Utils.castView(view, R.id.fragment_register_payment_zipcode, "field 'billingZipCodeText'", ZalvadexEditText.class);
    billingZipCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id reaches the dialog. The boolean the dialog returns tells the TextView
        // whether the editor action was handled.
        return target.onEditorAction(actionId);
      }
    });
    // Both buttons are stored as plain Views, and no click listener is attached to either of them
    // here.
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
  }

  @Override
  public void unbind() {
    OtpAddressDialog target = this.target;
    // This guard makes unbind single-use. The first call clears target, so any later call throws
    // instead of touching a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.billingCountryLayout = null;
    target.billingCountrySpinner = null;
    target.billingRegionSpinnerContainer = null;
    target.billingRegionSpinner = null;
    target.billingUsaStateSpinnerContainer = null;
    target.billingUsaStateSpinner = null;
    target.billingAddressText = null;
    target.billingAddress2Field = null;
    target.billingAddress2Text = null;
    target.billingCityText = null;
    target.billingMunicipalityContainer = null;
    target.billingMunicipalityText = null;
    target.billingZipCodeText = null;
    target.btnBack = null;
    target.btnNext = null;

    ((TextView) billingZipCodeView).setOnEditorActionListener(null);
    billingZipCodeView = null;
  }
}
