/*
 * Looks up six child views of a StationSocketGridView by id and assigns them to its
 * package-private fields, then nulls them again on unbind. ButterKnife.bind(this) in that view
 * passes the view as both target and source, after its layout has been inflated into it.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class StationSocketGridView_ViewBinding implements Unbinder {
  private StationSocketGridView target;

  public StationSocketGridView_ViewBinding(StationSocketGridView target) {
    this(target, target);
  }

  public StationSocketGridView_ViewBinding(StationSocketGridView target, View source) {
    this.target = target;

    target.socketName = Utils.findRequiredViewAsType(source, R.id.site_socket_item_name, "field 'socketName'", TextView.class);
    target.teslaMarker = Utils.findRequiredViewAsType(source, R.id.site_socket_item_tesla, "field 'teslaMarker'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.site_socket_item_status, "field 'statusImage'", ImageView.class);
    // charging_speed_iv and max_power_tv must exist in the inflated layout, or construction throws
    // rather than leaving the field null.
    target.chargingImage = Utils.findRequiredViewAsType(source, R.id.charging_speed_iv, "field 'chargingImage'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.site_socket_item_price, "field 'price'", TextView.class);
    target.maxPower = Utils.findRequiredViewAsType(source, R.id.max_power_tv, "field 'maxPower'", TextView.class);
  }

  @Override
  public void unbind() {
    StationSocketGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws from the check above.
    this.target = null;

    target.socketName = null;
    target.teslaMarker = null;
    target.statusImage = null;
    target.chargingImage = null;
    target.price = null;
    target.maxPower = null;
  }
}
