/*
 * Assigns the icon, name and check box fields of a SpeedCheckBox by id lookup under a source view,
 * and nulls them on unbind. It looks up the same three ids as the socket check box because both
 * views inflate the same layout.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class SpeedCheckBox_ViewBinding implements Unbinder {
  private SpeedCheckBox target;

  public SpeedCheckBox_ViewBinding(SpeedCheckBox target) {
    this(target, target);
  }

  public SpeedCheckBox_ViewBinding(SpeedCheckBox target, View source) {
    this.target = target;

    // Throws at construction if any id is missing or holds a view of another type.
    target.speedIcon = Utils.findRequiredViewAsType(source, R.id.iv_socket_icon, "field 'speedIcon'", ImageView.class);
    target.speedName = Utils.findRequiredViewAsType(source, R.id.tv_socket_name, "field 'speedName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_socket_compound, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SpeedCheckBox target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedIcon = null;
    target.speedName = null;
    target.checkBox = null;
  }
}
