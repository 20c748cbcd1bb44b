/*
 * Fills the five view fields of a SiteSocketItemView by id lookup under a source view, and clears
 * them again on unbind. The binding has to exist before those fields are read. It can be unbound
 * only once.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class SiteSocketItemView_ViewBinding implements Unbinder {
  private SiteSocketItemView target;

  public SiteSocketItemView_ViewBinding(SiteSocketItemView target) {
    // Uses the target itself as the root to search, so its views must already be inflated into it.
    this(target, target);
  }

  public SiteSocketItemView_ViewBinding(SiteSocketItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type, and the
    // quoted field name appears in that error. A field is never left null this way.
    target.socketName = Utils.findRequiredViewAsType(source, R.id.site_socket_item_name, "field 'socketName'", TextView.class);
    target.teslaMarker = Utils.findRequiredViewAsType(source, R.id.site_socket_item_tesla, "field 'teslaMarker'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.site_socket_item_status, "field 'statusImage'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.site_socket_item_count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.site_socket_item_price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteSocketItemView target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socketName = null;
    target.teslaMarker = null;
    target.statusImage = null;
    target.count = null;
    target.price = null;
  }
}
