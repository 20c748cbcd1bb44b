package com.solretix.a;

import android.util.Log;

/**
 * Writes what happens on the challenge screens to the device log, one line per event.
 */
final class ChallengeLogger {
    private static final ChallengeLogger INSTANCE = new ChallengeLogger();

    static ChallengeLogger getInstance() {
        return INSTANCE;
    }

    /**
     * detail may be null; it is appended to the message when given.
     */
    void log(String screen, String message, String detail) {
        Log.i(screen, detail == null ? message : message + ": " + detail);
    }
}
