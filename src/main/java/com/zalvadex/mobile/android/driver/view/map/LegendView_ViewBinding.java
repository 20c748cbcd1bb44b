/*
 * Finds the legend's RecyclerView under a source view and stores it on the LegendView, then clears
 * it again on unbind.
 */
package com.zalvadex.mobile.android.driver.view.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class LegendView_ViewBinding implements Unbinder {
	private LegendView target;

	public LegendView_ViewBinding(LegendView target) {
		// The view itself is the root that is searched for the list.
		this(target, target);
	}

	public LegendView_ViewBinding(LegendView target, View source) {
		this.target = target;

		target.legendItemsRecycler = Utils.findRequiredViewAsType(source, R.id.legend_items_list, "field 'legendItemsRecycler'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		LegendView target = this.target;
		// Clearing target below makes unbind single-use, so a repeat call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.legendItemsRecycler = null;
	}
}
