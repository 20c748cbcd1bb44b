/*
 * Adds the value icon binding on top of the base cell bindings. The super constructor binds the
 * three base views first, then this class binds valueIcon. Unbind clears valueIcon and then hands
 * over to the base unbind.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class TitledTextIconCellView_ViewBinding extends TitledTextCellView_ViewBinding {
    /**
     * Separate from the base class's private target, so each level checks its own double unbind.
     */
    private TitledTextIconCellView target;

    public TitledTextIconCellView_ViewBinding(final TitledTextIconCellView target) {
        this(target, target);
    }

    @UiThread
    public TitledTextIconCellView_ViewBinding(final TitledTextIconCellView target, final View source) {
        super(target, source);
        this.target = target;

        // Fails like the base lookups if the id is missing or is not an ImageView.
        target.valueIcon = Utils.findRequiredViewAsType(source, R.id.titled_text_cell_value_icon, "field 'valueIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        final TitledTextIconCellView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valueIcon = null;

        // Called last; the base check throws if its bindings were already cleared.
        super.unbind();
    }
}
