package com.solretix.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the challenge screens whose background shows whether it is the chosen one.
 */
public class CCAButton extends Button {

    public CCAButton(Context context) {
        super(context);
    }

    public CCAButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCCAButtonDrawable(int drawableId) {
        setBackgroundResource(drawableId);
    }
}
