/*
 * Base binding for the queue join layout, with public references to its connector type, icon, text
 * and title views and its socket list container. Both inflate methods take only an inflater and
 * build fragment_queue_join with no parent and without attaching it, so the caller adds the root
 * view to a container itself.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public abstract class FragmentQueueJoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectorTypeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout socketListLayout;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The five views arrive already mapped
   * from the inflated layout.
   */
  protected FragmentQueueJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectorTypeView, ImageView iconView, TextView textView, TextView titleView,
      LinearLayout socketListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectorTypeView = connectorTypeView;
    this.iconView = iconView;
    this.textView = textView;
    this.titleView = titleView;
    this.socketListLayout = socketListLayout;
  }

  @NonNull
  public static FragmentQueueJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQueueJoinBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is a null parent and attachToRoot is false, no parent layout params are
    // applied to the root at inflation.
    return (FragmentQueueJoinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_queue_join, null, false, component);
  }
}
