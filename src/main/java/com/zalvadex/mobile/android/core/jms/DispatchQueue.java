/*
 * Runs posted Runnables one by one on its own HandlerThread. The thread must be started before
 * initHandler creates the Handler from its looper. Until then, post and cancelPending silently do
 * nothing.
 */
package com.zalvadex.mobile.android.core.jms;

import android.os.Handler;
import android.os.HandlerThread;

public class DispatchQueue extends HandlerThread {

    private Handler handler;

    public void post(Runnable runnable) {
        if (null != handler) {
            handler.post(runnable);
        }
    }

    public void cancelPending() {
        if (null != handler) {
            // The null token removes every pending callback and message, not just one kind.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public DispatchQueue(String s) {
        super(s);
    }

    public void initHandler() {
        handler = new Handler(getLooper());
    }
}
