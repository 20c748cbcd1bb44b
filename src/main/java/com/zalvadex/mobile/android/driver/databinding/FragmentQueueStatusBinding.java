/*
 * Base binding for the queue status layout. It exposes the icon, the detail, subtitle, time and
 * title text views, and the action button. Its inflate methods build fragment_queue_status with no
 * parent and without attaching it.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public abstract class FragmentQueueStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button actionButton;

  /**
   * _localFieldCount goes to ViewDataBinding. The six views are stored as given and are final, so
   * they never change after construction.
   */
  protected FragmentQueueStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView detailView, TextView subtitleView, TextView timeView,
      TextView titleView, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.detailView = detailView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.actionButton = actionButton;
  }

  @NonNull
  public static FragmentQueueStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQueueStatusBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return (FragmentQueueStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_queue_status, null, false, component);
  }
}
