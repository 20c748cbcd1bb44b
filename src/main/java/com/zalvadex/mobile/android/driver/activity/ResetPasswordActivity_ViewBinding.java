/*
 * Connects ResetPasswordActivity's view fields and callbacks to its inflated layout, and undoes
 * that in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up both edit texts and the button by id, failing if one is missing or has the
 * wrong type. It forwards the confirm field's editor actions to onEditorAction and button clicks
 * to onResetClick. unbind clears those fields and listeners and may run only once.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.Button;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can remove the listener set on the confirm field.
   */
  private View passwordConfirmView;

  private View resetButtonView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_reset_password_password, "field 'etPassword'", ZalvadexEditText.class);
    // The description names both the field and the method, so the error for a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.activity_reset_password_password_confirm, "field 'etPasswordConfirm' and method 'onEditorAction'");
    target.etPasswordConfirm = Utils.castView(view, R.id.activity_reset_password_password_confirm, "field 'etPasswordConfirm'", ZalvadexEditText.class);
    passwordConfirmView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_reset_password_btn_reset, "field 'btnConfirm' and method 'onResetClick'");
    target.btnConfirm = Utils.castView(view, R.id.activity_reset_password_btn_reset, "field 'btnConfirm'", Button.class);
    resetButtonView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, which keeps a
    // quick double tap from running onResetClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btnConfirm = null;

    ((TextView) passwordConfirmView).setOnEditorActionListener(null);
    passwordConfirmView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
