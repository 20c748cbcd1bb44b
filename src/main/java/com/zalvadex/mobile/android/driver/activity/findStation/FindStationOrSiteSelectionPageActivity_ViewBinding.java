/*
 * Looks up the four views of the station or site selection screen and stores them in the
 * activity's fields, then sets those fields back to null on unbind. Each lookup uses Butter
 * Knife's findRequiredViewAsType, which throws, naming the field, when a view is missing or has
 * the wrong type. One instance binds once in its constructor and can be unbound once.
 */
package com.zalvadex.mobile.android.driver.activity.findStation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class FindStationOrSiteSelectionPageActivity_ViewBinding implements Unbinder {
    private FindStationOrSiteSelectionPageActivity target;

    public FindStationOrSiteSelectionPageActivity_ViewBinding(FindStationOrSiteSelectionPageActivity target) {
        // The window's decor view is the search root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public FindStationOrSiteSelectionPageActivity_ViewBinding(FindStationOrSiteSelectionPageActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.stations_rv, "field 'listView'", RecyclerView.class);
        target.listEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_list_tv, "field 'listEmptyTextView'", TextView.class);
        target.listViewProgress = Utils.findRequiredViewAsType(source, com.stripe.android.link.R.id.progress_bar, "field 'listViewProgress'", ProgressBar.class);
        target.changeFilterTextView = Utils.findRequiredViewAsType(source, R.id.change_filter_tv, "field 'changeFilterTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FindStationOrSiteSelectionPageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.listView = null;
        target.listEmptyTextView = null;
        target.listViewProgress = null;
        target.changeFilterTextView = null;
    }
}
