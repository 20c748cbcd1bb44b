/*
 * Wires ReservationListFragment's RecyclerView and empty-state TextView to views in its inflated
 * layout, and clears them on unbind. The constructor looks up both views by id and casts them;
 * unbind nulls them and drops the target.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class ReservationListFragment_ViewBinding implements Unbinder {
    private ReservationListFragment target;

    public ReservationListFragment_ViewBinding(ReservationListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain both ids.
        target.reservationsRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_reservations_recycler, "field 'reservationsRecycler'", RecyclerView.class);
        target.reservationsEmptyText = Utils.findRequiredViewAsType(source, R.id.fragment_reservation_empty, "field 'reservationsEmptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReservationListFragment target = this.target;
        // Unbinding twice throws, because target was set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.reservationsRecycler = null;
        target.reservationsEmptyText = null;
    }
}
