/*
 * Looks up the twelve sub-views of a SiteItemView by id, stores them in its fields, and clears
 * them again on unbind. The one-argument constructor searches inside the target itself, which fits
 * SiteItemView, because it inflates site_item into itself before binding. unbind nulls the
 * remembered target first and then each field, so it works once per binding object.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SiteItemView_ViewBinding implements Unbinder {
  private SiteItemView target;

  public SiteItemView_ViewBinding(SiteItemView target) {
    // The target also serves as the source, so the ids are searched within the view's own
    // hierarchy.
    this(target, target);
  }

  public SiteItemView_ViewBinding(SiteItemView target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class stops binding with an
    // error naming the quoted field, so the site_item layout must contain all twelve ids with
    // these classes.
    target.siteCaption = Utils.findRequiredViewAsType(source, R.id.site_item_station_caption, "field 'siteCaption'", TextView.class);
    target.siteAddress = Utils.findRequiredViewAsType(source, R.id.site_item_station_address, "field 'siteAddress'", TextView.class);
    target.socketsRecycler = Utils.findRequiredViewAsType(source, R.id.site_item_station_socket_list, "field 'socketsRecycler'", RecyclerView.class);
    target.ratingContainer = Utils.findRequiredViewAsType(source, R.id.site_item_rating_container, "field 'ratingContainer'", ConstraintLayout.class);
    target.averageRating = Utils.findRequiredViewAsType(source, R.id.site_item_average_rating, "field 'averageRating'", TextView.class);
    target.ratingBarCharger = Utils.findRequiredViewAsType(source, R.id.ratingBarCharger, "field 'ratingBarCharger'", MaterialRatingBar.class);
    target.safetyVoteCount = Utils.findRequiredViewAsType(source, R.id.site_item_safety_vote_count, "field 'safetyVoteCount'", TextView.class);
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.site_item_station_distance_container, "field 'distanceContainer'", LinearLayout.class);
    target.stationContainer = Utils.findRequiredViewAsType(source, R.id.site_item_station_container, "field 'stationContainer'", LinearLayout.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.site_item_station_distance, "field 'distanceTextView'", TextView.class);
    target.distanceUnitTextView = Utils.findRequiredViewAsType(source, R.id.site_item_station_distance_unit, "field 'distanceUnitTextView'", TextView.class);
    target.distanceDirectionImageView = Utils.findRequiredViewAsType(source, R.id.site_item_station_distance_direction, "field 'distanceDirectionImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SiteItemView target = this.target;
    // A second unbind on the same object finds the target already null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the references to the child views. The SiteItemView render methods use these
    // fields, so the view cannot be rendered after unbind.
    target.siteCaption = null;
    target.siteAddress = null;
    target.socketsRecycler = null;
    target.ratingContainer = null;
    target.averageRating = null;
    target.ratingBarCharger = null;
    target.safetyVoteCount = null;
    target.distanceContainer = null;
    target.stationContainer = null;
    target.distanceTextView = null;
    target.distanceUnitTextView = null;
    target.distanceDirectionImageView = null;
  }
}
