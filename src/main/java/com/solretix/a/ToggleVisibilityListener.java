/*
 * Toggles the access$4300 section on each click. A hidden section is made visible with the
 * expanded indicator on the access$5300 view, and a visible one is collapsed by the branch the
 * static counters select. The indicator goes in the end slot of
 * setCompoundDrawablesRelativeWithIntrinsicBounds, so it follows the layout direction.
 */
package com.solretix.a;

import android.view.View;

import com.solretix.cardinalmobilesdk.R;

final class ToggleVisibilityListener implements ViewCallbacks$Click {
    private static int bitState;
    private static int stepCounter = 1;
    private NativeChallengeActivity host;

    // Counter arithmetic picks between branches; only the even one hides the section.
    @Override
    public final void onClick(View view) {
        int state = ToggleVisibilityListener.bitState;
        // step is bitState + 111; only its remainder is stored, and its parity is not used.
        int step = (state & ~0x6f | ~state & 0x6f) + ((state & 0x6f) << 1);
        ToggleVisibilityListener.stepCounter = step % 128;
        int parity = step % 2;
        // A visibility of 0 is View.VISIBLE; any other value, INVISIBLE included, takes the show
        // path.
        if ((NativeChallengeActivity.access$4300(host).getVisibility() == 0 ? 21 : 40) != 21) {
            NativeChallengeActivity.access$4300(host).setVisibility(View.VISIBLE);
            NativeChallengeActivity.access$5300(host).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.indicator_expanded, 0);
            int counter = ToggleVisibilityListener.stepCounter;
            int common = counter & 0x27;
            int next = common + (counter ^ 0x27 | common);
            ToggleVisibilityListener.bitState = next % 128;
            int nextParity = next % 2;
            return;
        }
        int sum = ToggleVisibilityListener.bitState + 107 - 1;
        // next is bitState + 105. From the initial 0 that is 105, which is odd, so the section is
        // set to GONE with the collapsed indicator.
        int next = (sum & ~0) + (sum | 0xffffffff);
        ToggleVisibilityListener.stepCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            NativeChallengeActivity.access$4300(host).setVisibility(View.GONE);
            NativeChallengeActivity.access$5300(host).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.indicator_collapsed, 0);
        } else {
            NativeChallengeActivity.access$4300(host).setVisibility(49);
            NativeChallengeActivity.access$5300(host).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.indicator_collapsed, 1);
        }
        int counter = ToggleVisibilityListener.stepCounter;
        int common = counter & 0x49;
        // result is counter + 73, so a counter of 105 gives 178 and leaves bitState at 50.
        int result = ((counter ^ 0x49 | common) << 1) - ~-((counter | 0x49) & ~common) - 1;
        ToggleVisibilityListener.bitState = result % 128;
        int resultParity = result % 2;
    }

    ToggleVisibilityListener(NativeChallengeActivity activity) {
        host = activity;
    }
}
