/*
 * Reacts to focus changes on a view. When focus is gained and the access$4000 input view is both
 * enabled and focusable, it queues a ShowKeyboardRunnable on that view to raise the soft keyboard.
 * Losing focus, or an input that is disabled or non-focusable, leaves the keyboard untouched.
 */
package com.solretix.a;

import android.view.View;

final class InputFocusListener implements ViewCallbacks$FocusChange {
    private static int bitState;
    private static int stepCounter = 1;
    /**
     * This field is package-visible because ShowKeyboardRunnable reads the activity through
     * owner.host.
     */
    final NativeChallengeActivity host;

    // Counter arithmetic picks between equivalent branches; some paths end in deliberate throws.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int state = InputFocusListener.bitState;
        // step is bitState + 121, so from the initial 0 it is 121.
        int step = (state ^ 0x7a) + ((state & 0x7a) << 1) - 0 - 1;
        InputFocusListener.stepCounter = step % 128;
        int parity = step % 2;
        showKeyboard: {
            if ((hasFocus ? 1 : 0) != 0) {
                state += 25;
                int shifted = state - 1;
                // Adding shifted | 0xffffffff subtracts 1, so next is bitState + 23 and does not
                // depend on step.
                int next = (shifted & ~0) + (shifted | 0xffffffff);
                InputFocusListener.stepCounter = next % 128;
                int nextParity = next % 2;
                if ((NativeChallengeActivity.access$4000(host).isEnabled() ? 36 : 4) != 4) {
                    int state1 = InputFocusListener.bitState;
                    // check is bitState + 77; from 0 it is 77, which is odd, so the plain
                    // isFocusable check runs.
                    int check = ((state1 | 0x4e) << 1) - (state1 ^ 0x4e) - 0 - 1;
                    InputFocusListener.stepCounter = check % 128;
                    if ((check % 2 == 0 ? 6 : 64) != 64) {
                        boolean focusable = NativeChallengeActivity.access$4000(host).isFocusable();
                        try {
                            int trap = 81 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!focusable) {
                            break showKeyboard;
                        }
                    } else if (!NativeChallengeActivity.access$4000(host).isFocusable()) {
                        break showKeyboard;
                    }
                    // post queues the runnable on the view's UI thread, so the keyboard request
                    // runs after this focus callback has returned.
                    NativeChallengeActivity.access$4000(host).post(new ShowKeyboardRunnable(this));
                    int counter = InputFocusListener.stepCounter;
                    int xor = counter & ~0x7b | ~counter & 0x7b;
                    int carry = -(-((counter & 0x7b) << 1));
                    int sum = (xor ^ carry) + ((carry & xor) << 1);
                    InputFocusListener.bitState = sum % 128;
                    int sumParity = sum % 2;
                }
            }
        }
        int counter = InputFocusListener.stepCounter;
        // result is counter + 19. That gives 96 from 77, and 140 from 121 when there is no focus;
        // both are even, so the method returns.
        int result = (counter & 0x13) + (counter | 0x13);
        InputFocusListener.bitState = result % 128;
        if ((result % 2 != 0 ? 88 : 53) != 88) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    InputFocusListener(NativeChallengeActivity activity) {
        host = activity;
    }
}
