/*
 * Connects the loader view's WebView and retry-button fields to the views with the matching ids
 * under a source view. A missing view or a view of the wrong type makes the lookup throw. unbind
 * clears both fields and can run only once.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.rey.material.widget.Button;

public class ClearingHouseLoaderView_ViewBinding implements Unbinder {
  private ClearingHouseLoaderView target;

  public ClearingHouseLoaderView_ViewBinding(ClearingHouseLoaderView target) {
    // Uses the loader view itself as the root for the id lookups.
    this(target, target);
  }

  public ClearingHouseLoaderView_ViewBinding(ClearingHouseLoaderView target, View source) {
    this.target = target;

    target.clearingHouseWebview = Utils.findRequiredViewAsType(source, R.id.clearing_house_loader_web_view, "field 'clearingHouseWebview'", WebView.class);
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.clearing_house_loader_try_again, "field 'tryAgainButton'", Button.class);
  }

  @Override
  public void unbind() {
    ClearingHouseLoaderView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearingHouseWebview = null;
    target.tryAgainButton = null;
  }
}
