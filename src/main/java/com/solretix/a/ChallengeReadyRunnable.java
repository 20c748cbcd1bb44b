/*
 * Brings the challenge screen back from its blocked state. It re-enables the access$4600 control
 * when one exists and access$6100 is true, and makes the access$4000 view focusable again when
 * access$4700 returns "01". It then hides the access$5800 view, lets the window take touches and
 * enables the access$4900 view. Each step undoes the matching one in ChallengeHideRunnable, so the
 * screen's interactive state depends on which of the two ran last.
 */
package com.solretix.a;

import android.view.View;
import android.view.WindowManager;

final class ChallengeReadyRunnable implements Runnable {
    private static int bitState;
    private static int stepCounter = 1;
    private NativeChallengeActivity host;

    // Counter arithmetic picks between equivalent branches; some paths end in deliberate throws.
    @Override
    public final void run() {
        int counter = ChallengeReadyRunnable.stepCounter;
        int common = counter & 0x11;
        int xor = (counter | 0x11) & ~common;
        int carry = common << 1;
        // step reduces to stepCounter + 17, since xor and carry together add 0x11. With the
        // initial counter of 1 it is 18, which is even, so the plain null check on the control
        // runs.
        int step = ((xor | carry) << 1) - (xor ^ carry);
        ChallengeReadyRunnable.bitState = step % 128;
        enableControl: {
            if ((step % 2 != 0 ? 27 : 99) != 99) {
                ChallengeControl control = NativeChallengeActivity.access$4600(host);
                int present;
                try {
                    int trap = 46 / 0;
                    present = control != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (present == 0) {
                    break enableControl;
                }
            } else if ((NativeChallengeActivity.access$4600(host) != null ? 77 : 86) == 86) {
                break enableControl;
            }
            int counter1 = ChallengeReadyRunnable.stepCounter;
            // next is counter + 115, which is twice (c | 0x73) minus (c ^ 0x73); a counter of 1
            // gives 116.
            int next = ((counter1 ^ 0x73 | counter1 & 0x73) << 1) - ~-(~counter1 & 0x73 | counter1 & ~0x73) - 1;
            ChallengeReadyRunnable.bitState = next % 128;
            int parity = next % 2;
            // The control is re-enabled only when access$6100 is true, the same condition under
            // which ChallengeHideRunnable disabled it.
            if ((NativeChallengeActivity.access$6100(host) ? 52 : 91) == 52) {
                int state = ChallengeReadyRunnable.bitState;
                // mixed is bitState + 87, so 116 gives 203, which is stored as 75.
                int mixed = ((state ^ 0x57 | state & 0x57) << 1) - (~state & 0x57 | state & ~0x57);
                ChallengeReadyRunnable.stepCounter = mixed % 128;
                if (mixed % 2 == 0) {}
                NativeChallengeActivity.access$4600(host).setEnabled(true);
                int counter2 = ChallengeReadyRunnable.stepCounter;
                int common2 = counter2 & 0x4d;
                int doubled = (counter2 ^ 0x4d | common2) << 1;
                int negated = -((counter2 | 0x4d) & ~common2);
                // sum is counter + 77, so a counter of 75 leaves bitState at 24.
                int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                ChallengeReadyRunnable.bitState = sum % 128;
                int sumParity = sum % 2;
            }
        }
        // This is true only when access$4700 returns "01", the same test ChallengeHideRunnable
        // uses before making the view non-focusable.
        if ((NativeChallengeActivity.access$4700(host).equals("01") ? 12 : 63) != 63) {
            int state = ChallengeReadyRunnable.bitState;
            int common1 = state & 0x43;
            int xor1 = (state | 0x43) & ~common1;
            int carry1 = -(-(common1 << 1));
            int next = ((xor1 | carry1) << 1) - (xor1 ^ carry1);
            ChallengeReadyRunnable.stepCounter = next % 128;
            int parity = next % 2;
            NativeChallengeActivity.access$4000(host).setFocusable(true);
            int state1 = ChallengeReadyRunnable.bitState;
            // This second sum, bitState + 45, overwrites the stepCounter value written a few lines
            // up.
            int sum = (state1 & 0x2d) + (state1 | 0x2d);
            ChallengeReadyRunnable.stepCounter = sum % 128;
            int sumParity = sum % 2;
        }
        NativeChallengeActivity.access$5800(host).setVisibility(View.GONE);
        // Clearing it lets the window receive
        // touch events again.
        host.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        NativeChallengeActivity.access$4900(host).setEnabled(true);
        int state = ChallengeReadyRunnable.bitState;
        // result is bitState + 13; its parity is computed, but no branch depends on it.
        int result = (state & 0xe) + (state | 0xe) - 0 - 1;
        ChallengeReadyRunnable.stepCounter = result % 128;
        int resultParity = result % 2;
    }

    ChallengeReadyRunnable(NativeChallengeActivity activity) {
        host = activity;
    }
}
