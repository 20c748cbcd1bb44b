/*
 * Toggles the access$5400 section between shown and hidden on each click, and swaps the end
 * drawable of the access$6000 view between the expanded and collapsed indicators to match. A
 * visibility of 0 (View.VISIBLE) counts as shown; any other value counts as hidden and leads to
 * showing the section.
 */
package com.solretix.a;

import android.view.View;

import com.solretix.cardinalmobilesdk.R;

final class DetailsToggleListener implements ViewCallbacks$Click {
    private static int bitState;
    private static int stepCounter = 1;
    private NativeChallengeActivity host;

    // Counter arithmetic picks between equivalent branches; some paths end in deliberate throws.
    @Override
    public final void onClick(View view) {
        // stepCounter is never reassigned in this class, so step is 1 + 59 = 60, which is even,
        // and the direct visibility check below is the one that runs.
        int step = DetailsToggleListener.stepCounter + 60 - 1;
        bitState = step % 128;
        hideDetails: {
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                int visibility = NativeChallengeActivity.access$5400(host).getVisibility();
                int visible;
                try {
                    int trap = 61 / 0;
                    visible = visibility == 0 ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (visible != 1) {
                    break hideDetails;
                }
            } else if ((NativeChallengeActivity.access$5400(host).getVisibility() == 0 ? 0 : 1) == 1) {
                break hideDetails;
            }
            NativeChallengeActivity.access$5400(host).setVisibility(View.GONE);
            // The indicator goes in the end slot of
            // setCompoundDrawablesRelativeWithIntrinsicBounds, so its side follows the layout
            // direction.
            NativeChallengeActivity.access$6000(host).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.indicator_collapsed, 0);
            // next is stepCounter + 97 and only updates bitState before the method returns.
            int next = DetailsToggleListener.stepCounter + 99 - 1 - 1;
            bitState = next % 128;
            int parity = next % 2;
            return;
        }
        NativeChallengeActivity.access$5400(host).setVisibility(View.VISIBLE);
        NativeChallengeActivity.access$6000(host).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.indicator_expanded, 0);
        int counter = DetailsToggleListener.stepCounter;
        int common = counter & 7;
        int diff = (counter | 7) & ~common;
        int carry = -(-(common << 1));
        // sum is counter + 7; with the fixed counter of 1 it is 8, which is even, so the method
        // returns.
        int sum = (diff ^ carry) + ((diff & carry) << 1);
        bitState = sum % 128;
        if ((sum % 2 != 0 ? 78 : 69) != 78) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    DetailsToggleListener(NativeChallengeActivity activity) {
        host = activity;
    }
}
