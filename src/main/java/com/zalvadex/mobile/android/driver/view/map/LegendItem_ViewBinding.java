/*
 * Binds the icon and text views of a LegendItem to its fields by id, and fails when either is
 * missing or has the wrong type. Unbind nulls both fields; a second unbind throws because target
 * is cleared on the first.
 */
package com.zalvadex.mobile.android.driver.view.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class LegendItem_ViewBinding implements Unbinder {
    private LegendItem target;

    /**
     * Uses the item itself as the view tree to search.
     */
    public LegendItem_ViewBinding(final LegendItem target) {
        this(target, target);
    }

    @UiThread
    public LegendItem_ViewBinding(final LegendItem target, final View source) {
        this.target = target;

        target.iconView = Utils.findRequiredViewAsType(source, R.id.li_icon, "field 'iconView'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.li_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        final LegendItem target = this.target;
        // target is nulled on the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.text = null;
    }
}
