/*
 * Wraps an Android LongSparseArray so a for-each loop can walk its values, handing out a fresh
 * LongSparseArrayIterator over the same array.
 */
package com.zalvadex.mobile.core.util.array;

import android.util.LongSparseArray;

import java.util.Iterator;

public class LongSparseArrayIterable<T> implements Iterable<T> {

    private final LongSparseArray<T> array;

    public LongSparseArrayIterable(final LongSparseArray<T> array) {
        this.array = array;
    }

    @Override
    public Iterator<T> iterator() {
        // A new iterator on each call starts at index zero, so the same wrapper can be looped more
        // than once.
        return new LongSparseArrayIterator<T>(array);
    }
}
