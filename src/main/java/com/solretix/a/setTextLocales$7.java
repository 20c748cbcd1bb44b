/*
 * Turns a press of the resend button into a setCompoundDrawablesWithIntrinsicBounds whose field e
 * holds setHorizontallyScrolling.c("Y"). It reads no input, wraps that object with access$4500's
 * object in a setTypeface for access$5000, then calls access$3800 with access$4200's value.
 */
package com.solretix.a;

import android.view.View;

// Handles the resend button of the native challenge screen.
final class setTextLocales$7 implements ViewCallbacks$Click {
    private static int b;
    private static int c = 1;
    private NativeChallengeActivity a;

    @Override
    public final void onClick(View view) {
        ChallengeLogger.getInstance().log("Native Challenge Screen", "Resend challenge pressed", null);
        setCompoundDrawablesWithIntrinsicBounds bounds = new setCompoundDrawablesWithIntrinsicBounds();
        bounds.e = setHorizontallyScrolling.c("Y");
        NativeChallengeActivity.access$5000(this.a, new setTypeface(NativeChallengeActivity.access$4500(this.a), bounds));
        NativeChallengeActivity screen = this.a;
        NativeChallengeActivity.access$3800(screen, NativeChallengeActivity.access$4200(screen));
        int seed = setTextLocales$7.c;
        // 2(c | 0x77) - (c ^ 0x77) equals c + 119. Since c is never assigned after its initial 1,
        // next is always 120, so b becomes 120 and the method returns here.
        int next = ((seed | 0x77) << 1) - (seed ^ 0x77);
        b = next % 128;
        if ((next % 2 != 0 ? 20 : 12) != 20) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    setTextLocales$7(NativeChallengeActivity locales) {
        a = locales;
    }
}
