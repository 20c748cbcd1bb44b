package com.solretix.a;

import android.view.View;

// Click listener that only advances its static counters.
final class setTextLocales$9 implements ViewCallbacks$Click {
    private static int a;
    private static int b = 1;

    @Override
    public final void onClick(View view) {
        // b is never written in this class, so it stays 1, and every click stores 96 in a.
        int next = b + 95;
        a = next % 128;
        int parity = next % 2;
    }
}
