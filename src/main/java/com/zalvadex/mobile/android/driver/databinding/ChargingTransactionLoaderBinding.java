/*
 * Declares the charging transaction loader binding: a ProgressBar and a text view, plus a nullable
 * Boolean loading value set through an abstract setter.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ChargingTransactionLoaderBinding extends ViewDataBinding {
  protected Boolean mLoading;

  protected ChargingTransactionLoaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar,
      AppCompatTextView loaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.loaderText = loaderText;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setLoading(Boolean loading);

  public final ProgressBar progressBar;

  public final AppCompatTextView loaderText;

}
