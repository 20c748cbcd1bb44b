/*
 * Holds one bar's rectangle and paints, and draws the bar as a fill, an outline on top and an
 * optional label underneath. The geometry is fixed when the bar is constructed, and setLabel works
 * out the label position from it. Colours and stroke width can change later, but the position
 * cannot.
 */
package com.zalvadex.mobile.android.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class SimpleBarView {
    String label = null;

    Paint fillPaint;
    Paint strokePaint;
    Paint textPaint;

    private RectF barRect;
    /**
     * Legend cell directly under the bar, as wide as the bar and legendHeight tall; used only to
     * compute labelX and labelY.
     */
    private RectF labelBounds;
    private float labelX;
    private float labelY;

    public SimpleBarView(float barX, float barY, float barRight, float barBottom) {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();

        barRect = new RectF(barX, barY, barRight, barBottom);
    }

    private void drawLabel(Canvas canvas) {
        canvas.save();
        canvas.drawText(label, labelX, labelY, textPaint);
        canvas.restore();
    }

    /**
     * The fill is drawn before the stroke so the outline stays visible on top of the fill.
     */
    public void draw(Canvas canvas) {
        canvas.drawRect(barRect, fillPaint);
        canvas.drawRect(barRect, strokePaint);

        if(label != null) {
            drawLabel(canvas);
        }
    }

    /**
     * The label must be non-null, since its length is read. Example: a bar from x 10 to 30 ending
     * at y 360, with legendHeight 30, gets a cell centred at (20, 375).
     */
    public void setLabel(String label, float textSize, float legendHeight) {
        this.label = label;

        textPaint.setTextSize(textSize);

        Rect bounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), bounds);

        labelBounds = new RectF();
        labelBounds.left = barRect.left;
        labelBounds.right = barRect.right;
        labelBounds.top = barRect.bottom;
        labelBounds.bottom = labelBounds.top + legendHeight;

        labelX = labelBounds.centerX() - bounds.exactCenterX();
        // drawText takes a baseline, so subtracting the glyph bounds' center puts the text's
        // vertical middle at the box center. X is shifted the same way to center the text.
        labelY = labelBounds.centerY() - bounds.exactCenterY();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
    }
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
    }
}
