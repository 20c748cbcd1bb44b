/*
 * Base binding for the queue error layout. It holds the close button, icon and text as public
 * final views and inflates fragment_queue_error through static methods. The root and attachToRoot
 * arguments go straight to the inflater, and inflate fills in the default DataBindingComponent.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public abstract class FragmentQueueErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observed sources the concrete binding tracks, passed through
   * to ViewDataBinding.
   */
  protected FragmentQueueErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, ImageView iconView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentQueueErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQueueErrorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the layout's root, cast here to this base type.
    return (FragmentQueueErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_queue_error, root, attachToRoot, component);
  }
}
