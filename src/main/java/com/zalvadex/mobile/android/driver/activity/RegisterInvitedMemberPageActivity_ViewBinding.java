/*
 * Finds the five registration form fields in the activity's view tree by id, assigns them to the
 * activity's public fields, and clears them again on unbind. The activity must have set its
 * content view before binding, or the lookups fail.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class RegisterInvitedMemberPageActivity_ViewBinding implements Unbinder {
  private RegisterInvitedMemberPageActivity target;

  public RegisterInvitedMemberPageActivity_ViewBinding(RegisterInvitedMemberPageActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInvitedMemberPageActivity_ViewBinding(RegisterInvitedMemberPageActivity target,
      View source) {
    this.target = target;

    // The ids and the ZalvadexEditText type must match activity_register_invited_member_page.
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.activity_register_invited_member_first_name_text, "field 'firstNameText'", ZalvadexEditText.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a ZalvadexEditText,
    // instead of leaving the field null.
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.activity_register_invited_member_last_name_text, "field 'lastNameText'", ZalvadexEditText.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.activity_register_invited_member_email_text, "field 'emailText'", ZalvadexEditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.activity_register_invited_member_password_text, "field 'passwordText'", ZalvadexEditText.class);
    target.retypePasswordText = Utils.findRequiredViewAsType(source, R.id.activity_register_invited_member_retype_password_text, "field 'retypePasswordText'", ZalvadexEditText.class);
  }

  @Override
  public void unbind() {
    RegisterInvitedMemberPageActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.firstNameText = null;
    target.lastNameText = null;
    target.emailText = null;
    target.passwordText = null;
    target.retypePasswordText = null;
  }
}
