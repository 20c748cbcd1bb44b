/*
 * Gives typed, final references to the five views of the station sockets page: a note text, a
 * replacement container, an empty-state text, a notes container and a socket list. Callers can use
 * these fields instead of looking views up by id.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStationSocketsPageBinding
        extends ViewDataBinding {
    public final TextView noteText;
    public final LinearLayout replacementContainer;
    public final TextView socketsEmptyText;
    public final LinearLayout socketsNotesContainer;
    public final RecyclerView socketsRecycler;

    /**
     * Each view is stored exactly as passed. The argument order must match how the subclass casts
     * its bindings array. A swap between two views of the same type would compile and silently
     * attach the wrong view to a field.
     */
    protected FragmentStationSocketsPageBinding(Object bindingComponent, View root, int localFieldCount, TextView noteText, LinearLayout replacementContainer, TextView socketsEmptyText, LinearLayout socketsNotesContainer, RecyclerView socketsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.noteText = noteText;
        this.replacementContainer = replacementContainer;
        this.socketsEmptyText = socketsEmptyText;
        this.socketsNotesContainer = socketsNotesContainer;
        this.socketsRecycler = socketsRecycler;
    }
}
