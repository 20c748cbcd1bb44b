/*
 * Declares the no-data binding: an icon and a text view, plus a nullable Boolean loading value
 * that a subclass sets through the abstract setter.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ChargingTransactionNoDataBinding extends ViewDataBinding {
  protected Boolean mLoading;

  protected ChargingTransactionNoDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView noDataIcon,
      AppCompatTextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
  }

  /**
   * Left to a subclass, which stores the value in mLoading.
   */
  public abstract void setLoading(Boolean loading);

  public final AppCompatImageView noDataIcon;

  public final AppCompatTextView noDataText;

}
