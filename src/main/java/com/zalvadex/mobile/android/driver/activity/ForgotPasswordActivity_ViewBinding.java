/*
 * Binds the email field and confirm button of ForgotPasswordActivity with ButterKnife, routes
 * button clicks to onConfirmClicked, and undoes both on unbind.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.Button;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View confirmView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.forgot_password_email, "field 'etEmail'", ZalvadexEditText.class);
    // One lookup serves both the field and the click hookup; castView checks that the view is the
    // material Button type and throws otherwise.
    view = Utils.findRequiredView(source, R.id.forgot_password_confirm, "field 'btnConfirm' and method 'onConfirmClicked'");
    target.btnConfirm = Utils.castView(view, R.id.forgot_password_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.btnConfirm = null;

    // Removing the listener stops the button from calling back into the activity after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
