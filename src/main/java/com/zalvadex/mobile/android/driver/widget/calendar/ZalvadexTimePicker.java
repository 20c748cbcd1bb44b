/*
 * A TimePicker fixed to a 24-hour display, which can tint itself with a flat color to mark its
 * current time as valid or not, and which carries a day number that callers set and read. setValid
 * swaps the Paint used when dispatchDraw draws all child views into an offscreen layer, then
 * invalidates. Before the first setValid call the layer paint is null and the picker looks normal.
 */
package com.zalvadex.mobile.android.driver.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TimePicker;

public class ZalvadexTimePicker extends TimePicker {
    int day = 0;
    public ZalvadexTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ZalvadexTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZalvadexTimePicker(Context context) {
        super(context);
        init();
    }



    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    protected void init() {
        // Called from every constructor, so the picker always shows hours 0-23 whatever the device
        // setting.
        setIs24HourView(Boolean.TRUE);
    }

    Paint foregroundPaint;

    /**
     * Same matrices as in ZalvadexNumberPicker: each replaces RGB with its last-column constant
     * and keeps source alpha.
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

    /**
     * Only dispatchDraw is wrapped, since the visible parts of a TimePicker are drawn by its child
     * views.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(null, foregroundPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void setValid(boolean valid)
    {   ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(valid ? greenFilter : redFilter);
        Paint greyscalePaint = new Paint();
        greyscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        foregroundPaint = greyscalePaint;

        invalidate();
    }
}
