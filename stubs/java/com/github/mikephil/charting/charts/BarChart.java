// Stand-in for MPAndroidChart's BarChart (MPAndroidChart, served by no registry): draws each entry as a bar from zero (or the
// axis' bottom) to its value, in its data set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /**
     * Pads x by half a bar always; MPAndroidChart does so only with setFitBars(true).
     */
    @Override
    protected float xPadding() {
        return getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float half = getData().getBarWidth() / 2f;
        for (IBarDataSet set : getData().getDataSets()) {
            YAxis axis = getAxis(set.getAxisDependency());
            float[] range = yRange(axis);
            float base = toY(Math.max(range[0], Math.min(range[1], 0f)), axis);
            for (BarEntry e : set.getEntries()) {
                float left = Math.max(content.left, toX(e.getX() - half));
                float right = Math.min(content.right, toX(e.getX() + half));
                float top = Math.max(content.top, Math.min(content.bottom, toY(e.getY(), axis)));
                paint.setColor(e == highlighted ? set.getHighLightColor() : set.getColor());
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                    // Uses the axis' formatter, where MPAndroidChart formats bar values with the
                    // data set's own.
                    String text = axis.getValueFormatter().getFormattedValue(e.getY());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setColor(0xFF000000);
                    float y = drawValueAboveBar ? top - dp(2) : top + paint.getTextSize();
                    canvas.drawText(text, (left + right - paint.measureText(text)) / 2, y, paint);
                }
            }
        }
    }
}
