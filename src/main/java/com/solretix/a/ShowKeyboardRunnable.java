/*
 * Requests the soft keyboard for the access$4000 input view of the activity held by the owning
 * InputFocusListener. It uses the input method service of the Context obtained from access$5100.
 * It runs from a post on that view and does nothing when the service is unavailable.
 */
package com.solretix.a;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    private static int bitState;
    private static int stepCounter = 1;
    private InputFocusListener owner;

    // Counter arithmetic has no effect on the keyboard request.
    @Override
    public final void run() {
        int state = ShowKeyboardRunnable.bitState;
        int sum = ((state | 0x6e) << 1) - (state ^ 0x6e);
        // sum is bitState + 110 and step is one less, so from the initial 0 stepCounter becomes
        // 109.
        int step = ((sum | 0xffffffff) << 1) - ~sum;
        ShowKeyboardRunnable.stepCounter = step % 128;
        int parity = step % 2;
        InputMethodManager inputManager = (InputMethodManager) ((Context) NativeChallengeActivity.access$5100(owner.host).get())
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and only a non-null manager is asked to show the
        // keyboard.
        if ((inputManager != null ? 13 : 71) != 71) {
            int counter = ShowKeyboardRunnable.stepCounter;
            int next = ((counter | 0x49) << 1) - ~-(~counter & 0x49 | counter & ~0x49) - 1;
            ShowKeyboardRunnable.bitState = next % 128;
            if (next % 2 != 0) {}
            // SHOW_IMPLICIT marks the request as implicit
            // rather than a direct user request.
            inputManager.showSoftInput(NativeChallengeActivity.access$4000(owner.host), InputMethodManager.SHOW_IMPLICIT);
        }
        int counter = ShowKeyboardRunnable.stepCounter;
        int result = (counter ^ 0x6f) + ((counter & 0x6f) << 1);
        ShowKeyboardRunnable.bitState = result % 128;
        int resultParity = result % 2;
    }

    ShowKeyboardRunnable(InputFocusListener listener) {
        owner = listener;
    }
}
