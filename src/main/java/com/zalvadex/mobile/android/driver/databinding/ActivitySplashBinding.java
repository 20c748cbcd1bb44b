/*
 * Abstract binding for the splash layout that exposes its logo image, a relative-layout container
 * and a progress bar as final fields for a concrete subclass to fill.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final RelativeLayout poweredByContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses pass the located views in this order, and the local field count goes straight to
   * ViewDataBinding.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeLogo, RelativeLayout poweredByContainer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLogo = homeLogo;
    this.poweredByContainer = poweredByContainer;
    this.progressBar = progressBar;
  }
}
