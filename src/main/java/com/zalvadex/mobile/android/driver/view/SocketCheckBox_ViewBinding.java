/*
 * Assigns the icon, name and check box fields of a SocketCheckBox by id lookup under a source
 * view, and nulls them on unbind. ButterKnife.bind(this) in SocketCheckBox reaches the
 * two-argument constructor with the view as both target and source.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class SocketCheckBox_ViewBinding implements Unbinder {
  private SocketCheckBox target;

  public SocketCheckBox_ViewBinding(SocketCheckBox target) {
    this(target, target);
  }

  public SocketCheckBox_ViewBinding(SocketCheckBox target, View source) {
    this.target = target;

    // Throws at construction if any of the three ids is missing or holds a view of another type.
    target.socketIcon = Utils.findRequiredViewAsType(source, R.id.iv_socket_icon, "field 'socketIcon'", ImageView.class);
    target.socketName = Utils.findRequiredViewAsType(source, R.id.tv_socket_name, "field 'socketName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_socket_compound, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SocketCheckBox target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socketIcon = null;
    target.socketName = null;
    target.checkBox = null;
  }
}
