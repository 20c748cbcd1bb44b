/*
 * Binds the fifteen views of the payment-method screen into fields of a PaymentMethodPageActivity,
 * and unbind sets every one of them back to null. The views cover three groups: the name-on-card
 * and card-entry form, the read-only card summary with its delete and default buttons, and the
 * edit fields for expiry date and CVV. Every lookup is required and typed, so a layout that lacks
 * one of these ids, or uses a different view class for one, fails when the binding is created.
 * Binding must therefore run after the activity's layout is set.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.Button;
import com.stripe.android.view.CardInputWidget;

public class PaymentMethodPageActivity_ViewBinding implements Unbinder {
  private PaymentMethodPageActivity target;

  public PaymentMethodPageActivity_ViewBinding(PaymentMethodPageActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentMethodPageActivity_ViewBinding(PaymentMethodPageActivity target, View source) {
    this.target = target;

    // Each call passes the field name only for the failure message. The class argument fixes the
    // type the field receives, here the app's own edit text.
    target.nameOnCardText = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_nameoncard_text, "field 'nameOnCardText'", ZalvadexEditText.class);
    target.nameOnCardContainer = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_nameoncard_container, "field 'nameOnCardContainer'", LinearLayout.class);
    target.creditCardFormContainer = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_card_container, "field 'creditCardFormContainer'", LinearLayout.class);
    // The card entry uses the Stripe CardInputWidget, so the layout must declare that exact widget
    // class under this id.
    target.creditCardWidget = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_credit_card_widget, "field 'creditCardWidget'", CardInputWidget.class);
    // poweredLogos and editFieldsContainer are bound as plain ViewGroups, so the layout may use
    // any container type for them.
    target.poweredLogos = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_powered_logos, "field 'poweredLogos'", ViewGroup.class);
    target.cardViewContainer = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_card_view_container, "field 'cardViewContainer'", LinearLayout.class);
    target.cardViewTypeImage = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_card_view_type, "field 'cardViewTypeImage'", ImageView.class);
    target.cardViewNumber = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_card_view_number, "field 'cardViewNumber'", TextView.class);
    target.cardViewDate = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_card_view_date, "field 'cardViewDate'", TextView.class);
    // Both action buttons use the third-party material Button class imported above, not the
    // platform button.
    target.deletePaymentButton = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_delete, "field 'deletePaymentButton'", Button.class);
    target.defaultPaymentButton = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_default, "field 'defaultPaymentButton'", Button.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_edit_message, "field 'editMessage'", TextView.class);
    target.editFieldsContainer = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_edit_fields_container, "field 'editFieldsContainer'", ViewGroup.class);
    // Expiry date and CVV use the same edit-text class as the name field. They sit in
    // editFieldsContainer, apart from the card-entry widget.
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_expiration_date, "field 'expirationDate'", ZalvadexEditText.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.activity_payment_method_cvv, "field 'cvv'", ZalvadexEditText.class);
  }

  @Override
  public void unbind() {
    PaymentMethodPageActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view added to one list must be added
    // to the other.
    target.nameOnCardText = null;
    target.nameOnCardContainer = null;
    target.creditCardFormContainer = null;
    target.creditCardWidget = null;
    target.poweredLogos = null;
    target.cardViewContainer = null;
    target.cardViewTypeImage = null;
    target.cardViewNumber = null;
    target.cardViewDate = null;
    target.deletePaymentButton = null;
    target.defaultPaymentButton = null;
    target.editMessage = null;
    target.editFieldsContainer = null;
    target.expirationDate = null;
    target.cvv = null;
  }
}
