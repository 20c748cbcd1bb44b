package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;

import com.solretix.internal.CCAButton;

/**
 * The resend button of the native challenge screen. The screen disables it while a response is
 * on its way.
 */
public class ChallengeControl extends CCAButton {

    public ChallengeControl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
