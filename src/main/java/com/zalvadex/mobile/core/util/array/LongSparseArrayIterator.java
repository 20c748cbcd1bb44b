/*
 * Walks a LongSparseArray's values in index order, which LongSparseArray keeps sorted by key, with
 * one position counter shared by hasNext, next and remove.
 */
package com.zalvadex.mobile.core.util.array;

import android.util.LongSparseArray;

import java.util.Iterator;

public class LongSparseArrayIterator<T> implements Iterator<T> {

    private final LongSparseArray<T> array;
    /**
     * Index of the next value to return; starts at zero.
     */
    private int position;

    public LongSparseArrayIterator(final LongSparseArray<T> array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return array.size() > position;
    }

    @Override
    public T next() {
        return array.valueAt(position++);
    }

    @Override
    public void remove() {
        // Removes the element last returned by next()
        if (position > 0) {
            // Stepping back first keeps position on the following value: after next() returned
            // index 2, position is 3; remove() deletes index 2 and sets position to 2, where that
            // following value now sits.
            array.removeAt(--position);
        }
    }
}
