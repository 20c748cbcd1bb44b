/*
 * A NumberPicker that tints everything it draws with one flat color to show whether the current
 * choice is valid. setValid builds a color-filter Paint and invalidates. onDraw and dispatchDraw
 * then draw the picker's own content and its children into an offscreen layer composited with that
 * Paint. Until setValid is first called the paint is null and the picker draws untinted.
 */
package com.zalvadex.mobile.android.driver.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class ZalvadexNumberPicker extends NumberPicker {

    public ZalvadexNumberPicker(Context context) {
        super(context);
    }

    public ZalvadexNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvadexNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Paint foregroundPaint;

    /**
     * 4x5 ColorMatrix rows for red, green, blue and alpha: the first three ignore the source and
     * output only their last-column constant, while the alpha row copies source alpha, so shapes
     * keep their outline but take one flat color.
     */
    float[] redFilter = new float[] {
            0, 0, 0, 0, 255,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 1, 0};

    float[] greenFilter = new float[] {
            0, 0, 0, 0, 102,
            0, 0, 0, 0, 153,
            0, 0, 0, 0, 83,
            0, 0, 0, 1, 0
    };

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        canvas.saveLayer(null, foregroundPaint, android.graphics.Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.saveLayer(null, foregroundPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setValid(boolean valid)
    {   ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(valid ? greenFilter : redFilter);
        Paint greyscalePaint = new Paint();
        greyscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Replaced on each call rather than mutated; invalidate makes the next draw pick it up.
        foregroundPaint = greyscalePaint;

        invalidate();
    }
}
