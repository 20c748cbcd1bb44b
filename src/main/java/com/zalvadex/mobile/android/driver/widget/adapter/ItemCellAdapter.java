package com.zalvadex.mobile.android.driver.widget.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * An abstract base class for managing adapters and ItemCells.
 * <br>
 * T is the type of the items, VH the view holder type, which must descend from RecyclerView.ViewHolder.
 * <br>
 * To create a specific RecyclerView adapter, extend this class with concrete type arguments:
 *
 * <br><br>
 *
 * <code>
 * public class NoteRecyclerViewAdapter extends ItemCellAdapter&lt;Note,NoteRecyclerViewAdapter.ViewHolder&gt;{
 * ...
 * }
 * </code>
 */
public abstract class ItemCellAdapter< T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Resolved once in the constructor from the subclass's declared type arguments and never
     * changed afterwards.
     */
    private final Class<T> type;
    private View.OnClickListener clickListener;

    /**
     * Creates the ItemCellAdapter
     * with the Type Parameter resolved.
     */
    @SuppressWarnings("unchecked")
    public ItemCellAdapter(){
        super();

        // This works only when the runtime class directly extends ItemCellAdapter with concrete
        // type arguments. An intermediate generic or raw subclass makes this cast throw
        // ClassCastException.
        ParameterizedType tt =
                (ParameterizedType)getClass()
                        .getGenericSuperclass();
        // The first type argument must be a plain class. A parameterized one such as List<Note> is
        // not a Class, so this cast fails.
        type = (Class) tt.getActualTypeArguments()[0];
    }

    public abstract void setItems(List<T> items);

    public abstract boolean add(T item);

    public abstract boolean addAll(List<T> items);

    public abstract void destroy();

    public abstract T getItemByPosition(int position);

    public abstract void refresh(List<T> items);

    public abstract void clear();

    /**
     * Reports oldSize items replaced by newSize items: the positions both share as changed, the
     * rest as inserted or removed at the end.
     */
    protected void notifyRefreshed(int oldSize, int newSize) {
        notifyItemRangeChanged(0, Math.min(oldSize, newSize));
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
    }

    public void setOnClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    public View.OnClickListener getOnClickListener(){
        return this.clickListener;
    }

    public Class<T> getType(){
        return this.type;
    }
}
