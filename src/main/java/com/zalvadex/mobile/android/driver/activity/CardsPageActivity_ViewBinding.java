/*
 * Finds the cards list, its empty-state container and the empty-list explanation text under a root
 * view, and assigns them to a CardsPageActivity's public fields. unbind sets those fields back to
 * null; a second call throws IllegalStateException because the first call clears target.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class CardsPageActivity_ViewBinding implements Unbinder {
    private CardsPageActivity target;

    public CardsPageActivity_ViewBinding(CardsPageActivity target) {
        // With no root given, the search starts at the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CardsPageActivity_ViewBinding(CardsPageActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.activity_cards_list, "field 'listView'", RecyclerView.class);
        target.listEmptyTextContainer = Utils.findRequiredViewAsType(source, R.id.activity_cards_list_empty, "field 'listEmptyTextContainer'", LinearLayout.class);
        target.emptyExplainText = Utils.findRequiredViewAsType(source, R.id.activity_cards_list_empty_explain_text, "field 'emptyExplainText'", TextView.class);
    }

    @Override
    public void unbind() {
        CardsPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, which is what makes a repeated unbind fail.
        this.target = null;

        target.listView = null;
        target.listEmptyTextContainer = null;
        target.emptyExplainText = null;
    }
}
