/*
 * Connects the view fields of StationItemView to the views in its inflated station_item layout,
 * and disconnects them again. The constructor looks up each ID inside source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type, and stores
 * the result in the matching field. unbind reverses this by setting the same fields to null, after
 * which the target can no longer render.
 */
package com.zalvadex.mobile.android.driver.view.stationitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.widget.ReservationRibbon;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StationItemView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used as the marker that unbinding has already happened.
   */
  private StationItemView target;

  @UiThread
  public StationItemView_ViewBinding(StationItemView target) {
    // Using the target as its own source means the layout must already be inflated into it, as
    // StationItemView.init does before ButterKnife.bind.
    this(target, target);
  }

  @UiThread
  public StationItemView_ViewBinding(StationItemView target, View source) {
    // Keeping the target lets unbind clear exactly the fields set here.
    this.target = target;

    // Lookups run in field order. The first missing or mistyped ID throws, leaves the later fields
    // unset, and puts the quoted field name in the message.
    target.captionTextView = Utils.findRequiredViewAsType(source, R.id.station_item_station_caption, "field 'captionTextView'", TextView.class);
    target.captionTextViewLine2 = Utils.findRequiredViewAsType(source, R.id.station_item_station_caption_line_2, "field 'captionTextViewLine2'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.station_item_station_address, "field 'addressTextView'", TextView.class);
    target.ratingContainer = Utils.findRequiredViewAsType(source, R.id.station_item_rating_container, "field 'ratingContainer'", ConstraintLayout.class);
    target.averageRating = Utils.findRequiredViewAsType(source, R.id.station_item_average_rating, "field 'averageRating'", TextView.class);
    target.ratingBarCharger = Utils.findRequiredViewAsType(source, R.id.ratingBarCharger, "field 'ratingBarCharger'", MaterialRatingBar.class);
    target.chargerVoteCount = Utils.findRequiredViewAsType(source, R.id.station_item_charger_vote_count, "field 'chargerVoteCount'", TextView.class);
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.station_item_station_left_container, "field 'leftContainer'", LinearLayout.class);
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.station_item_station_distance_container, "field 'distanceContainer'", LinearLayout.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.station_item_station_distance, "field 'distanceTextView'", TextView.class);
    target.distanceUnitTextView = Utils.findRequiredViewAsType(source, R.id.station_item_station_distance_unit, "field 'distanceUnitTextView'", TextView.class);
    target.distanceDirectionImageView = Utils.findRequiredViewAsType(source, R.id.station_item_station_distance_direction, "field 'distanceDirectionImageView'", ImageView.class);
    target.stationIcon = Utils.findRequiredViewAsType(source, R.id.station_item_icon, "field 'stationIcon'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.station_item_station_socket_list, "field 'listView'", RecyclerView.class);
    target.listViewContainer = Utils.findRequiredViewAsType(source, R.id.station_item_station_container, "field 'listViewContainer'", LinearLayout.class);
    target.stationDescription = Utils.findRequiredViewAsType(source, R.id.station_item_description, "field 'stationDescription'", TextView.class);
    target.reservationRibbon = Utils.findRequiredViewAsType(source, R.id.reservations_ribbon, "field 'reservationRibbon'", ReservationRibbon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw IllegalStateException instead
    // of clearing the fields twice.
    StationItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any render of the target reaches null views, so unbind belongs only where the
    // row is no longer used.
    target.captionTextView = null;
    target.captionTextViewLine2 = null;
    target.addressTextView = null;
    target.ratingContainer = null;
    target.averageRating = null;
    target.ratingBarCharger = null;
    target.chargerVoteCount = null;
    target.leftContainer = null;
    target.distanceContainer = null;
    target.distanceTextView = null;
    target.distanceUnitTextView = null;
    target.distanceDirectionImageView = null;
    target.stationIcon = null;
    target.listView = null;
    target.listViewContainer = null;
    target.stationDescription = null;
    target.reservationRibbon = null;
  }
}
