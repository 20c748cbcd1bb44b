package com.zalvadex.mobile.android.driver.service.map;

import android.os.Handler;
import android.os.Looper;

/**
 * Debounces map fetches: an attempt runs on the main thread once no newer attempt has been made
 * within the delay. A newer attempt replaces the pending one.
 */
public class MapFetchDebouncer {

    /**
     * Debounce window in milliseconds.
     */
    public static final long DEFAULT_DELAY_MS = 500L;

    private final Handler handler;
    private final long delayMs;
    private Runnable pending;

    public MapFetchDebouncer() {
        this(DEFAULT_DELAY_MS);
    }

    public MapFetchDebouncer(long delayMs) {
        this.handler = new Handler(Looper.getMainLooper());
        this.delayMs = delayMs;
    }

    /**
     * Schedules the fetch; a fetch that's still pending is dropped.
     */
    public synchronized void attempt(Runnable fetch) {
        cancel();
        final Runnable[] holder = new Runnable[1];
        holder[0] = () -> {
            synchronized (MapFetchDebouncer.this) {
                if (pending != holder[0]) {
                    return;
                }
                pending = null;
            }
            fetch.run();
        };
        pending = holder[0];
        handler.postDelayed(pending, delayMs);
    }

    /**
     * Drops the pending fetch, if any.
     */
    public synchronized void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
