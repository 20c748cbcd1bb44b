/*
 * Static helper that turns a LongSparseArray into an Iterable over its values for for-each loops.
 */
package com.zalvadex.mobile.core.util.array;

import android.util.LongSparseArray;

public abstract class SparseArrayUtils {

    public static <T> Iterable<T> asIterable(final LongSparseArray<T> array) {
        return new LongSparseArrayIterable<T>(array);
    }
}
