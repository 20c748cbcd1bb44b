/*
 * Connects a RegisterAddressPageFragment to the views of its layout and later disconnects it. The
 * constructor looks up every billing and shipping view by resource id inside the given root view,
 * casts it to the field's type and assigns it to the fragment. It also installs an editor-action
 * listener on the shipping zip code field. unbind reverses this: it clears every field, removes
 * that listener and works only once per binding. The fragment's view fields are therefore valid
 * only between these two calls.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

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
import com.rey.material.widget.Switch;

public class RegisterAddressPageFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear. It becomes null once unbind has run, which is
   * how a second unbind is detected.
   */
  private RegisterAddressPageFragment target;

  /**
   * Held so unbind can remove the zip code listener, because the fragment's own zip code field is
   * nulled before the listener is removed.
   */
  private View shippingZipCodeView;

  /**
   * source must be the inflated root that contains every id below. A lookup fails as soon as a
   * view is missing or has a different type, and its error carries the quoted field description. A
   * layout edit that drops or retypes one of these views therefore breaks binding for the whole
   * screen.
   */
  public RegisterAddressPageFragment_ViewBinding(final RegisterAddressPageFragment target,
      View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.root_scroll, "field 'scrollView'", ScrollView.class);
    target.billingCountryLayout = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_country_layout, "field 'billingCountryLayout'", ViewGroup.class);
    target.billingCountrySpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_country, "field 'billingCountrySpinner'", ValidatedSpinner.class);
    target.billingRegionSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_region_container, "field 'billingRegionSpinnerContainer'", LinearLayout.class);
    target.billingRegionSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_region, "field 'billingRegionSpinner'", ValidatedSpinner.class);
    target.billingUsaStateSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_usa_state_container, "field 'billingUsaStateSpinnerContainer'", LinearLayout.class);
    target.billingUsaStateSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_usa_state, "field 'billingUsaStateSpinner'", ValidatedSpinner.class);
    target.billingAddressText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_address, "field 'billingAddressText'", ZalvadexEditText.class);
    target.billingAddressLine2Field = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_address_line_2_field, "field 'billingAddressLine2Field'", LinearLayout.class);
    target.billingAddressLine2Text = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_address_line_2, "field 'billingAddressLine2Text'", ZalvadexEditText.class);
    target.billingCityText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_city, "field 'billingCityText'", ZalvadexEditText.class);
    target.billingMunicipalityContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_municipality_container, "field 'billingMunicipalityContainer'", LinearLayout.class);
    target.billingMunicipalityText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_municipality, "field 'billingMunicipalityText'", ZalvadexEditText.class);
    target.billingZipCodeText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_zipcode, "field 'billingZipCodeText'", ZalvadexEditText.class);
    // The shipping views mirror the billing ones under shipping ids. Shipping binds the USA state
    // spinner before the region spinner, the reverse of billing, which changes nothing because
    // each lookup is independent.
    target.shippingCountryLayout = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_country_layout, "field 'shippingCountryLayout'", ViewGroup.class);
    target.shippingCountrySpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_country, "field 'shippingCountrySpinner'", ValidatedSpinner.class);
    target.shippingUsaStateSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_usa_state_container, "field 'shippingUsaStateSpinnerContainer'", LinearLayout.class);
    target.shippingUsaStateSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_usa_state, "field 'shippingUsaStateSpinner'", ValidatedSpinner.class);
    target.shippingRegionSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_region_container, "field 'shippingRegionSpinnerContainer'", LinearLayout.class);
    target.shippingRegionSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_region, "field 'shippingRegionSpinner'", ValidatedSpinner.class);
    target.shippingAddressTextLine1 = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_address_line_1, "field 'shippingAddressTextLine1'", ZalvadexEditText.class);
    target.shippingAddressTextLine2Field = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_address_line_2_field, "field 'shippingAddressTextLine2Field'", LinearLayout.class);
    target.shippingAddressTextLine2 = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_address_line_2, "field 'shippingAddressTextLine2'", ZalvadexEditText.class);
    target.shippingCityText = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_city, "field 'shippingCityText'", ZalvadexEditText.class);
    target.shippingMunicipalityContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_municipality_container, "field 'shippingMunicipalityContainer'", LinearLayout.class);
    target.shippingMunicipalityText = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_municipality, "field 'shippingMunicipalityText'", ZalvadexEditText.class);
    // The zip code view is looked up untyped first because it is used twice: cast for the fragment
    // field, and treated as a TextView to receive the listener. The description names both the
    // field and the method, so a missing view reports both.
    View view = Utils.findRequiredView(source, R.id.fragment_register_shipping_address_zipcode, "field 'shippingZipCodeText' and method 'onEditorAction'");
    target.shippingZipCodeText = Utils.castView(view, R.id.fragment_register_shipping_address_zipcode, "field 'shippingZipCodeText'", ZalvadexEditText.class);
    shippingZipCodeView = view;
    ((TextView)view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only actionId is forwarded; the text view and key event are dropped. The fragment's
        // boolean becomes the listener's result, where true tells the TextView the action was
        // handled. The listener captures the constructor's target parameter, not this.target, so
        // it keeps calling the fragment after unbind clears the field until the listener itself is
        // removed.
        return target.onEditorAction(actionId);
      }
    });
    // The same-address switch, its container and the shipping container are bound after the zip
    // listener is installed. None of them gets a listener here.
    target.shippingAddressSameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_shipping_address_same_container, "field 'shippingAddressSameContainer'", LinearLayout.class);
    target.shippingAddressSame = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_shipping_address_same, "field 'shippingAddressSame'", Switch.class);
    target.shippingAddressContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_shipping_address_container, "field 'shippingAddressContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before touching any view means a second
    // unbind throws IllegalStateException instead of clearing the fragment again.
    RegisterAddressPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to this layout's views. Any
    // fragment code that reads these fields after unbind will see null.
    target.scrollView = null;
    target.billingCountryLayout = null;
    target.billingCountrySpinner = null;
    target.billingRegionSpinnerContainer = null;
    target.billingRegionSpinner = null;
    target.billingUsaStateSpinnerContainer = null;
    target.billingUsaStateSpinner = null;
    target.billingAddressText = null;
    target.billingAddressLine2Field = null;
    target.billingAddressLine2Text = null;
    target.billingCityText = null;
    target.billingMunicipalityContainer = null;
    target.billingMunicipalityText = null;
    target.billingZipCodeText = null;
    target.shippingCountryLayout = null;
    target.shippingCountrySpinner = null;
    target.shippingUsaStateSpinnerContainer = null;
    target.shippingUsaStateSpinner = null;
    target.shippingRegionSpinnerContainer = null;
    target.shippingRegionSpinner = null;
    target.shippingAddressTextLine1 = null;
    target.shippingAddressTextLine2Field = null;
    target.shippingAddressTextLine2 = null;
    target.shippingCityText = null;
    target.shippingMunicipalityContainer = null;
    target.shippingMunicipalityText = null;
    target.shippingZipCodeText = null;
    target.shippingAddressSameContainer = null;
    target.shippingAddressSame = null;
    target.shippingAddressContainer = null;

    ((TextView)shippingZipCodeView).setOnEditorActionListener(null);
    // The listener must be removed before this reference is dropped, because the cast in the
    // previous statement needs it. After this line the binding holds no view.
    shippingZipCodeView = null;
  }
}
