package com.zalvadex.mobile.android.driver.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that shows a ripple from the touched point when it is pressed. The ripple is a
 * foreground, so the children stay as they are drawn.
 */
public class CustomRippleView extends RelativeLayout {

    static final long RIPPLE_DURATION_MS = 300L;

    public CustomRippleView(Context context) {
        this(context, null, 0);
    }

    public CustomRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setForeground(new RippleDrawable(ColorStateList.valueOf(Color.argb(0x33, 0, 0, 0)), null,
                new ColorDrawable(Color.WHITE)));
    }

    /**
     * Plays one ripple from the given point, as a press there would.
     */
    public void animateRipple(int x, int y) {
        final Drawable foreground = getForeground();
        if (foreground == null) {
            return;
        }
        foreground.setHotspot(x, y);
        foreground.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
        postDelayed(() -> foreground.setState(new int[]{android.R.attr.state_enabled}), RIPPLE_DURATION_MS);
    }
}
