/*
 * Looks up the agreement web view and button in an AgreementPageActivity's view tree, stores them
 * in the activity's fields, and clears those fields again on unbind.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class AgreementPageActivity_ViewBinding implements Unbinder {
  private AgreementPageActivity target;

  public AgreementPageActivity_ViewBinding(AgreementPageActivity target) {
    // Searches the window's decor view, so the content layout must already be set; a missing or
    // mistyped view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementPageActivity_ViewBinding(AgreementPageActivity target, View source) {
    this.target = target;

    target.agreementView = Utils.findRequiredViewAsType(source, R.id.activity_agreement_page_agree_web_view, "field 'agreementView'", WebView.class);
    target.agreementButton = Utils.findRequiredViewAsType(source, R.id.activity_agreement_page_agree_button, "field 'agreementButton'", Button.class);
  }

  @Override
  public void unbind() {
    AgreementPageActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementView = null;
    target.agreementButton = null;
  }
}
