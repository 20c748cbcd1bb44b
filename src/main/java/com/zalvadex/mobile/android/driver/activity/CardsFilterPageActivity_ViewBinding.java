/*
 * Binds the cards filter page's views to a CardsFilterPageActivity. The constructor finds the
 * required hide-suspended CheckBox and the reset button under a root view, and routes each button
 * click to target.reset(). unbind() undoes this by clearing the field and the click listener. It
 * may run only once, because the first call nulls target and a second call throws
 * IllegalStateException.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.rey.material.widget.CheckBox;

public class CardsFilterPageActivity_ViewBinding implements Unbinder {
    private CardsFilterPageActivity target;
    private View resetButton;

    public CardsFilterPageActivity_ViewBinding(CardsFilterPageActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CardsFilterPageActivity_ViewBinding(final CardsFilterPageActivity target, View source) {
        this.target = target;

        target.hideSuspended = Utils.findRequiredViewAsType(source, R.id.cards_filter_suspended_hide, "field 'hideSuspended'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cards_filter_reset_button, "method 'reset'");
        // The button is kept so unbind can remove its listener later.
        resetButton = view;
        // DebouncingOnClickListener passes clicks on to doClick, which calls reset on the target
        // captured by the constructor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reset();
            }
        });
    }

    @Override
    public void unbind() {
        CardsFilterPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hideSuspended = null;

        resetButton.setOnClickListener(null);
        resetButton = null;
    }
}
