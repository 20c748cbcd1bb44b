package com.zalvadex.mobile.android.core.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.rey.material.widget.ImageView;

/**
 * Binds a ToastView's text and icon fields to the views with the matching ids under source, and
 * clears them on unbind.
 */
public class ToastView_ViewBinding implements Unbinder {
  private ToastView target;

  public ToastView_ViewBinding(ToastView target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.toast_text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.toast_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToastView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.icon = null;
  }
}
