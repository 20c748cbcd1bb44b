/*
 * Unboxes a Long varargs array with null entries becoming 0, so (5, null, 7) gives [5, 0, 7], and
 * returns the last element of an Iterable, or null when it is empty.
 */
package com.zalvadex.mobile.android.core.utils;

import java.util.Iterator;

public class ArrayUtils {
    public static long[] unboxLongs(Long ... boxed) {
        long [] unboxed = new long[boxed.length];
        for (int i=0; i<boxed.length; i++)
            if (boxed[i] != null)
                unboxed[i] = boxed[i];

        return  unboxed;
    }

    public static <T> T lastElement(Iterable<T> iterable) {
        Iterator<T> iterator = iterable.iterator();
        T last = null;
        while (iterator.hasNext())
            last = iterator.next();
        return last;
    }
}
