/*
 * Binds the three child views of a TitledTextCellView to its fields by id, and nulls them again on
 * unbind. The constructor looks up each view in source and fails if a view is missing or has the
 * wrong type. Unbind clears the fields once and throws if called a second time.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class TitledTextCellView_ViewBinding implements Unbinder {
    private TitledTextCellView target;

    /**
     * Uses the cell itself as the view tree to search.
     */
    public TitledTextCellView_ViewBinding(final TitledTextCellView target) {
        this(target, target);
    }

    @UiThread
    public TitledTextCellView_ViewBinding(final TitledTextCellView target, final View source) {
        this.target = target;

        // The string argument only names the field in the failure message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.titled_text_cell_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titled_text_cell_title, "field 'tvTitle'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.titled_text_cell_value, "field 'tvValue'", TextView.class);
    }

    @Override
    public void unbind() {
        final TitledTextCellView target = this.target;
        // target is nulled on the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvValue = null;
    }
}
