// Stand-in for MPAndroidChart's LineChart (MPAndroidChart, served by no registry): draws each data set as a line (straight or in
// steps) through its entries, with a circle at each.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : getData().getDataSets()) {
            YAxis axis = getAxis(set.getAxisDependency());
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 1; i < entries.size(); i++) {
                float x0 = toX(entries.get(i - 1).getX());
                float y0 = toY(entries.get(i - 1).getY(), axis);
                float x1 = toX(entries.get(i).getX());
                float y1 = toY(entries.get(i).getY(), axis);
                if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    canvas.drawLine(x0, y0, x1, y0, paint);
                    canvas.drawLine(x1, y0, x1, y1, paint);
                } else {
                    canvas.drawLine(x0, y0, x1, y1, paint);
                }
            }
            paint.setStrokeWidth(0);
            for (Entry e : entries) {
                float x = toX(e.getX());
                float y = toY(e.getY(), axis);
                // Highlighting recolours the circle, where MPAndroidChart draws highlight lines
                // through the point; circles are always drawn here, which MPAndroidChart lets
                // setDrawCircles(false) turn off.
                paint.setColor(e == highlighted ? set.getHighLightColor() : set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                }
                if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                    paint.setColor(0xFF000000);
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(6), paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
