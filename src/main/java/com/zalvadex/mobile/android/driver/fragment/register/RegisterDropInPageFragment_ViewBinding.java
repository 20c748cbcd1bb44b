/*
 * Looks up the fragment's single title TextView by id under the given root, and clears it in
 * unbind. A second unbind throws because the target reference is already null.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adyen.threeds2.R;

public class RegisterDropInPageFragment_ViewBinding implements Unbinder {
  private RegisterDropInPageFragment target;

  public RegisterDropInPageFragment_ViewBinding(RegisterDropInPageFragment target, View source) {
    this.target = target;

    // The lookup throws, naming titleTv, if the root has no TextView under this id.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterDropInPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
