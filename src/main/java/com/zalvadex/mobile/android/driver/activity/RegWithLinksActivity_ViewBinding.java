/*
 * Routes clicks on the link button to RegWithLinksActivity.onLinkClick, passing the clicked view
 * so the id switch there can pick the URL. The one-argument constructor searches the window's
 * decor view. unbind detaches the listener and throws if called a second time.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class RegWithLinksActivity_ViewBinding implements Unbinder {
  private RegWithLinksActivity target;

  private View linkView;

  public RegWithLinksActivity_ViewBinding(RegWithLinksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegWithLinksActivity_ViewBinding(final RegWithLinksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_link_nissan, "method 'onLinkClick'");
    linkView = view;
    // Debounced, so taps in quick succession do not each open the link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    linkView.setOnClickListener(null);
    linkView = null;
  }
}
