package com.zalvadex.mobile.android.driver.util;

import androidx.test.espresso.IdlingResource;

import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A simple counter that notifies a callback when it reaches zero.
 */
public final class SimpleCountingIdlingResource {
    private final String name;
    private final AtomicInteger counter = new AtomicInteger(0);

    private volatile IdlingResource.ResourceCallback callback;

    public SimpleCountingIdlingResource(String resourceName) {
        name = Preconditions.checkNotNull(resourceName);
    }

    /**
     * Decrements the counter. If it reaches zero, the callback is called to notify of an idle
     * transition. This method is thread-safe.
     */
    public void decrement() {
        // Only the call that brings the counter exactly to zero notifies the callback, and only if
        // one is set.
        int counterVal = counter.decrementAndGet();
        if (counterVal == 0 && callback != null) {
            callback.onTransitionToIdle();
        }

        // The check runs after the decrement, so once this throws the counter stays negative.
        if (counterVal < 0) {
            throw new IllegalArgumentException("Counter has been corrupted!");
        }
    }

    /**
     * Increments the counter. This method is thread-safe.
     */
    public void increment() {
        counter.getAndIncrement();
    }
}
