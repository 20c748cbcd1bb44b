/*
 * Binds the fragment's six view fields with ButterKnife. The constructor looks up each view by id
 * under source and casts it to its field's type through findRequiredViewAsType, so each view must
 * exist in the layout. unbind clears the fields and the stored target, so the fragment must not
 * touch those views afterwards.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.Button;
import com.stripe.android.view.CardInputWidget;

public class RegisterPaymentPageFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can clear the fields; it becomes null after the first unbind.
   */
  private RegisterPaymentPageFragment target;

  /**
   * source is the root of the inflated layout; each id below must resolve inside it.
   */
  public RegisterPaymentPageFragment_ViewBinding(RegisterPaymentPageFragment target,
      View source) {
    this.target = target;

    target.nameOnCardText = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_nameoncard_text, "field 'nameOnCardText'", ZalvadexEditText.class);
    target.nameOnCardContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_nameoncard_container, "field 'nameOnCardContainer'", LinearLayout.class);
    target.creditCardFormContainer = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_credit_card_container, "field 'creditCardFormContainer'", LinearLayout.class);
    target.creditCardWidget = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_credit_card_form, "field 'creditCardWidget'", CardInputWidget.class);
    target.poweredLogos = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_powered_logos, "field 'poweredLogos'", ViewGroup.class);
    target.addExternalPaymentButton = Utils.findRequiredViewAsType(source, R.id.fragment_register_payment_add_external_button, "field 'addExternalPaymentButton'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterPaymentPageFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment no longer holds the old view hierarchy.
    target.nameOnCardText = null;
    target.nameOnCardContainer = null;
    target.creditCardFormContainer = null;
    target.creditCardWidget = null;
    target.poweredLogos = null;
    target.addExternalPaymentButton = null;
  }
}
