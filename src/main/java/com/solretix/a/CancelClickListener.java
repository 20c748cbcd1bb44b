/*
 * Handles a tap on the cancel control of the challenge activity: it logs the press under the
 * screen's tag and passes control back to the activity through access$3700. The two static
 * counters are shared by every instance and stepped on each click to choose between branches that
 * make the same log call and the same access$3700 call.
 */
package com.solretix.a;

import android.view.View;

final class CancelClickListener implements ViewCallbacks$Click {
    private static int bitState;
    private static int stepCounter = 1;
    private NativeChallengeActivity host;

    // Counter arithmetic picks between equivalent branches; some paths end in deliberate throws.
    @Override
    public final void onClick(View view) {
        // Since (s & 7) + (s | 7) equals s + 7, the initial bitState of 0 gives step 7, which is
        // odd, so the first branch runs.
        int state = CancelClickListener.bitState;
        int low = state & 7;
        int high = -(-(state | 7));
        int step = (low ^ high) + ((high & low) << 1);
        CancelClickListener.stepCounter = step % 128;
        if ((step % 2 == 0 ? 29 : 65) == 65) {
            ChallengeLogger.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
            NativeChallengeActivity.access$3700(host);
            int counter = CancelClickListener.stepCounter;
            int sum = (counter & 0x30) + (counter | 0x30);
            // next works out to counter + 47, so a counter of 7 gives 54; that is even, and the
            // method returns here.
            int next = ((sum | 0xffffffff) << 1) - ~sum;
            CancelClickListener.bitState = next % 128;
            if ((next % 2 != 0 ? 0 : 1) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        ChallengeLogger.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
        NativeChallengeActivity.access$3700(host);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    CancelClickListener(NativeChallengeActivity activity) {
        host = activity;
    }
}
