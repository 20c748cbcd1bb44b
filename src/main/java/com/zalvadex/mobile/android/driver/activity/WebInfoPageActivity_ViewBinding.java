/*
 * Binds WebInfoPageActivity's webView field to the view with id activity_info_web_view, found in
 * the window's decor view by default, and clears it again on unbind.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class WebInfoPageActivity_ViewBinding implements Unbinder {
  private WebInfoPageActivity target;

  public WebInfoPageActivity_ViewBinding(WebInfoPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebInfoPageActivity_ViewBinding(WebInfoPageActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_info_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebInfoPageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
