/*
 * Records the system window insets in onApplyWindowInsets, which also sets whether this view draws
 * and asks for a redraw. draw then paints translucent strips over those edges after the children
 * are drawn. The strips are drawn on top of the content, so they darken the content that lies
 * under the bars.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A FrameLayout that lets its content reach under the system bars and paints a dark scrim over the
 * parts the bars cover.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    /**
     * One drawable paints all four strips; its bounds are reset before each strip.
     */
    private final Drawable insetForeground = new ColorDrawable(Color.argb(0x44, 0, 0, 0));
    private Rect insets;
    /**
     * Reused for every strip, so draw creates no new Rect.
     */
    private final Rect tempRect = new Rect();

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
        init();
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Drawing starts off; onApplyWindowInsets switches it by the recorded insets.
        setWillNotDraw(true);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets = new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        // Nothing to paint without insets, so drawing stays off then.
        setWillNotDraw(insets.isEmpty());
        postInvalidateOnAnimation();
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Until insets arrive, only the children are drawn.
        if (insets == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int sc = canvas.save();
        // Shifting by the scroll offset keeps the strips on the visible edges of a scrolled view.
        canvas.translate(getScrollX(), getScrollY());

        // top, bottom, left, right
        tempRect.set(0, 0, width, insets.top);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);

        tempRect.set(0, height - insets.bottom, width, height);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);

        // Side strips run between the top and bottom strips, so corners are painted once: with a
        // height of 800, a top inset of 24 and a bottom inset of 48, the left strip spans y 24 to
        // 752.
        tempRect.set(0, insets.top, insets.left, height - insets.bottom);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);

        tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
        insetForeground.setBounds(tempRect);
        insetForeground.draw(canvas);

        // Undoes the translation so later drawing is not shifted.
        canvas.restoreToCount(sc);
    }
}
