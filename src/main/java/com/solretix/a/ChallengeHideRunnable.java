/*
 * Puts the challenge screen into a blocked state. It disables the access$4600 control when one
 * exists and access$6100 is true, and makes the access$4000 view non-focusable when access$4700
 * returns "01". It then disables the access$4900 view, shows the access$5800 view and stops the
 * window from taking touches. ChallengeReadyRunnable reverses each of these steps under the same
 * conditions. The static counters are shared across instances and only select between branches.
 */
package com.solretix.a;

import android.view.View;
import android.view.WindowManager;

final class ChallengeHideRunnable implements Runnable {
    private static int bitState;
    private static int stepCounter = 1;
    private NativeChallengeActivity host;

    // Counter arithmetic picks between equivalent branches; some paths end in deliberate throws.
    @Override
    public final void run() {
        int state = ChallengeHideRunnable.bitState;
        int common = state & 0x67;
        int either = state | 0x67;
        // This reduces to bitState + 103, because common | either is just either and either ^
        // common is state ^ 0x67. From the initial 0 it gives 103.
        int step = ((common | either) << 1) - (either ^ common);
        ChallengeHideRunnable.stepCounter = step % 128;
        int parity = step % 2;
        ChallengeControl control = NativeChallengeActivity.access$4600(host);
        int zero = 0;
        disableControl: {
            if ((control != null ? 1 : 0) == 1) {
                int counter = ChallengeHideRunnable.stepCounter;
                int common1 = counter & 0x75;
                // next reduces to counter + 117, because - ~x - 1 adds x back. A counter of 103
                // gives 220, which is even, so the plain access$6100 check below decides.
                int next = common1 - ~-(-(counter ^ 0x75 | common1)) - 1;
                ChallengeHideRunnable.bitState = next % 128;
                if ((next % 2 != 0 ? 39 : 67) != 67) {
                    boolean enabled = NativeChallengeActivity.access$6100(host);
                    int flag;
                    try {
                        int trap = 84 / 0;
                        flag = enabled ? 4 : 65;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag != 4) {
                        break disableControl;
                    }
                } else if ((NativeChallengeActivity.access$6100(host) ? 0 : 1) == 1) {
                    break disableControl;
                }
                // This is reached only when a control exists and access$6100 is true; otherwise
                // the labelled block is left and the control keeps its state.
                NativeChallengeActivity.access$4600(host).setEnabled(false);
                int counter1 = ChallengeHideRunnable.stepCounter;
                int doubled = (counter1 ^ 0x7d | counter1 & 0x7d) << 1;
                int negated = -(~counter1 & 0x7d | counter1 & ~0x7d);
                int sum = (doubled & negated) + (negated | doubled);
                ChallengeHideRunnable.bitState = sum % 128;
                int sumParity = sum % 2;
            }
        }
        // The condition holds exactly when access$4700 returns "01", and only then is the
        // access$4000 view made non-focusable.
        if ((NativeChallengeActivity.access$4700(host).equals("01") ? 0 : 1) != 1) {
            int counter = ChallengeHideRunnable.stepCounter;
            int xor = counter ^ 0x2f;
            int carry = (counter & 0x2f) << 1;
            int next = ((xor | carry) << 1) - (carry ^ xor);
            ChallengeHideRunnable.bitState = next % 128;
            int nextParity = next % 2;
            NativeChallengeActivity.access$4000(host).setFocusable(false);
            // after is bitState + 99. With bitState at 22 from the step above (103 + 47 = 150, mod
            // 128), it is 121.
            int after = ChallengeHideRunnable.bitState + 101 - 1 - 1;
            ChallengeHideRunnable.stepCounter = after % 128;
            int afterParity = after % 2;
        }
        NativeChallengeActivity.access$4900(host).setEnabled(false);
        NativeChallengeActivity.access$5800(host).setVisibility(View.VISIBLE);
        // Changes no other window flag. ChallengeReadyRunnable clears it.
        host.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        int counter = ChallengeHideRunnable.stepCounter;
        int common2 = counter & 0xb;
        // result is counter + 11, so a counter of 103 or 121 gives 114 or 132; both are even, and
        // the method returns normally.
        int result = common2 + (counter ^ 0xb | common2);
        ChallengeHideRunnable.bitState = result % 128;
        if ((result % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    ChallengeHideRunnable(NativeChallengeActivity activity) {
        host = activity;
    }
}
