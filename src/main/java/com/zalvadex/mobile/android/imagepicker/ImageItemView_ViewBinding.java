/*
 * Binds the picture view and the selector overlay of an ImageItemView from its root view. unbind
 * clears both fields. A missing or wrongly typed id makes the constructor throw, and unbind may
 * run only once.
 */
package com.zalvadex.mobile.android.imagepicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class ImageItemView_ViewBinding implements Unbinder {
  private ImageItemView target;

  public ImageItemView_ViewBinding(ImageItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_picker_view, "field 'imageView'", ImageView.class);
    // Stored as a plain View because it is only shown or hidden.
    target.selectorView = Utils.findRequiredView(source, R.id.image_picker_selector_view, "field 'selectorView'");
  }

  @Override
  public void unbind() {
    ImageItemView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.selectorView = null;
  }
}
