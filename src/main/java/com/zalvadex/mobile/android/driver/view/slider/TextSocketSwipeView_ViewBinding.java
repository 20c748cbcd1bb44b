/*
 * Connects the four view fields of a TextSocketSwipeView to children found by id and clears them
 * again on unbind. The one-argument constructor searches the view itself. Each lookup requires its
 * id, failing instead of leaving a field null, and the three typed lookups also check the view
 * class.
 */
package com.zalvadex.mobile.android.driver.view.slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class TextSocketSwipeView_ViewBinding implements Unbinder {
  private TextSocketSwipeView target;

  public TextSocketSwipeView_ViewBinding(TextSocketSwipeView target) {
    this(target, target);
  }

  public TextSocketSwipeView_ViewBinding(TextSocketSwipeView target, View source) {
    this.target = target;

    target.slideText = Utils.findRequiredViewAsType(source, R.id.swipe_lever_text, "field 'slideText'", TextView.class);
    target.slideSubText = Utils.findRequiredViewAsType(source, R.id.socket_slider_sub_text, "field 'slideSubText'", TextView.class);
    target.leverView = Utils.findRequiredViewAsType(source, R.id.swipe_view_lever, "field 'leverView'", ImageView.class);
    target.layout = Utils.findRequiredView(source, R.id.swipe_view_layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    TextSocketSwipeView target = this.target;
    // Usable once: the target reference is nulled before clearing fields, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideText = null;
    target.slideSubText = null;
    target.leverView = null;
    target.layout = null;
  }
}
