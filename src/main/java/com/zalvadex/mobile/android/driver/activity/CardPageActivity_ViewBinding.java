/*
 * Binds twenty-two views of a CardPageActivity layout to the activity's fields by resource id and
 * sets them all back to null in unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches a given root. Each lookup throws if its id is absent or
 * the view is not of the stated class, so the layout must provide every id with a matching type.
 * Adding a field therefore needs both a lookup here and a clearing line in unbind.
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
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;

public class CardPageActivity_ViewBinding implements Unbinder {
  private CardPageActivity target;

  public CardPageActivity_ViewBinding(CardPageActivity target) {
    // The lookups run at once, so the content view must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public CardPageActivity_ViewBinding(CardPageActivity target, View source) {
    this.target = target;

    // The first argument fixes the search root, and the quoted string only labels the field in the
    // exception thrown when a lookup fails.
    target.cardStatusText = Utils.findRequiredViewAsType(source, R.id.activity_card_card_status_text, "field 'cardStatusText'", TextView.class);
    target.cardStatusContainer = Utils.findRequiredViewAsType(source, R.id.activity_card_status_container, "field 'cardStatusContainer'", LinearLayout.class);
    // Form factor has both a spinner and a plain-text variant, each with its own container, and
    // all four ids are required lookups.
    target.formFactorSpinnerContainer = Utils.findRequiredViewAsType(source, R.id.activity_card_form_factor_spinner_container, "field 'formFactorSpinnerContainer'", ViewGroup.class);
    target.formFactorSpinner = Utils.findRequiredViewAsType(source, R.id.activity_card_form_factor_spinner, "field 'formFactorSpinner'", ValidatedSpinner.class);
    target.formFactorTextContainer = Utils.findRequiredViewAsType(source, R.id.activity_card_form_factor_text_container, "field 'formFactorTextContainer'", LinearLayout.class);
    target.formFactorText = Utils.findRequiredViewAsType(source, R.id.activity_card_form_factor_text, "field 'formFactorText'", TextView.class);
    target.cardCostTextContainer = Utils.findRequiredViewAsType(source, R.id.activity_card_cost_container, "field 'cardCostTextContainer'", LinearLayout.class);
    target.costText = Utils.findRequiredViewAsType(source, R.id.activity_card_cost_text, "field 'costText'", TextView.class);
    target.costIcon = Utils.findRequiredViewAsType(source, R.id.activity_card_cost_icon, "field 'costIcon'", ImageView.class);
    target.agreeContainer = Utils.findRequiredViewAsType(source, R.id.activity_card_agree_container, "field 'agreeContainer'", LinearLayout.class);
    // Switch and Button here come from com.rey.material.widget, not android.widget, so the
    // matching views in the layout must be those classes for the typed lookup to succeed.
    target.agreeSwitch = Utils.findRequiredViewAsType(source, R.id.activity_card_agree_switch, "field 'agreeSwitch'", Switch.class);
    target.agreeSwitchLabel = Utils.findRequiredViewAsType(source, R.id.activity_card_agree_switch_label, "field 'agreeSwitchLabel'", TextView.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.activity_card_order_button, "field 'orderButton'", Button.class);
    target.activateButton = Utils.findRequiredViewAsType(source, R.id.activity_card_activate_button, "field 'activateButton'", Button.class);
    target.reassignButton = Utils.findRequiredViewAsType(source, R.id.activity_card_reassign_button, "field 'reassignButton'", Button.class);
    target.reactivateButton = Utils.findRequiredViewAsType(source, R.id.activity_card_reactivate_button, "field 'reactivateButton'", Button.class);
    target.suspendButton = Utils.findRequiredViewAsType(source, R.id.activity_card_suspend_button, "field 'suspendButton'", Button.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.activity_card_delete_button, "field 'deleteBtn'", Button.class);
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.activity_card_report_button, "field 'reportButton'", Button.class);
    target.oemMessage = Utils.findRequiredViewAsType(source, R.id.activity_card_oem_message, "field 'oemMessage'", TextView.class);
    // The contractSpinner field is bound to the activity_card_plan_spinner id, so field and id
    // names differ, and renaming either one means updating this lookup.
    target.contractSpinner = Utils.findRequiredViewAsType(source, R.id.activity_card_plan_spinner, "field 'contractSpinner'", ValidatedSpinner.class);
    // Field asigneeSpinner maps to id activity_card_assigne_spinner, and both spellings must
    // change together with the activity and the layout.
    target.asigneeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_card_assigne_spinner, "field 'asigneeSpinner'", ValidatedSpinner.class);
  }

  @Override
  public void unbind() {
    CardPageActivity target = this.target;
    // Rejects a second unbind, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, and any activity code
    // run after unbind sees these fields as null.
    target.cardStatusText = null;
    target.cardStatusContainer = null;
    target.formFactorSpinnerContainer = null;
    target.formFactorSpinner = null;
    target.formFactorTextContainer = null;
    target.formFactorText = null;
    target.cardCostTextContainer = null;
    target.costText = null;
    target.costIcon = null;
    target.agreeContainer = null;
    target.agreeSwitch = null;
    target.agreeSwitchLabel = null;
    target.orderButton = null;
    target.activateButton = null;
    target.reassignButton = null;
    target.reactivateButton = null;
    target.suspendButton = null;
    target.deleteBtn = null;
    target.reportButton = null;
    target.oemMessage = null;
    target.contractSpinner = null;
    target.asigneeSpinner = null;
  }
}
