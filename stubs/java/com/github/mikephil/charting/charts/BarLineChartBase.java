// Stand-in for MPAndroidChart's BarLineChartBase (MPAndroidChart, served by no registry): a chart with an x axis and left and right
// y axes; it draws the grid, the axis lines and the labels, then the data (by its subclasses).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private int gridBackgroundColor = 0xFFF0F0F0;
    private boolean drawBorders;
    private boolean pinchZoom;
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * The flag is stored but never read: this stub has no dragging, scaling or pinch zoom, which
     * MPAndroidChart drives from touch gestures.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Extra x range on each side, e.g. half a bar. */
    protected float xPadding() {
        return 0f;
    }

    protected float xMin() {
        return xAxis.hasCustomMinimum() ? xAxis.getAxisMinimum() : getData().getXMin() - xPadding();
    }

    protected float xMax() {
        return xAxis.hasCustomMaximum() ? xAxis.getAxisMaximum() : getData().getXMax() + xPadding();
    }

    /** The y range of an axis: its own minimum and maximum, else the data's with some space. */
    protected float[] yRange(YAxis axis) {
        float dataMin = Float.MAX_VALUE;
        float dataMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : getData().getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                dataMin = Math.min(dataMin, e.getY());
                dataMax = Math.max(dataMax, e.getY());
            }
        }
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        float span = Math.max(dataMax - dataMin, 1f);
        float min = axis.hasCustomMinimum() ? axis.getAxisMinimum() : dataMin - span * axis.getSpaceBottom() / 100f;
        float max = axis.hasCustomMaximum() ? axis.getAxisMaximum() : dataMax + span * axis.getSpaceTop() / 100f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    protected float toX(float x) {
        float min = xMin();
        float max = xMax();
        return content.left + (max > min ? (x - min) / (max - min) : 0.5f) * content.width();
    }

    protected float toY(float y, YAxis axis) {
        float[] range = yRange(axis);
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float label = dp(Math.max(xAxis.getTextSize(), Math.max(axisLeft.getTextSize(), axisRight.getTextSize()))) + dp(6);
        // Fixed insets of 40 dp for an enabled y axis and 8 dp otherwise, where MPAndroidChart
        // sizes the offsets from the axis labels.
        content.set(axisLeft.isEnabled() ? dp(40) : dp(8), xAxis.getPosition() == XAxis.XAxisPosition.TOP ? label : dp(8),
                getWidth() - (axisRight.isEnabled() ? dp(40) : dp(8)),
                getHeight() - (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? dp(8) : label));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        // The grid background is always filled here, while MPAndroidChart fills it only after
        // setDrawGridBackground(true), which is off by default.
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(gridBackgroundColor);
        canvas.drawRect(content, paint);
        drawYAxis(canvas, axisLeft, content.left, true);
        drawYAxis(canvas, axisRight, content.right, false);
        drawXAxis(canvas);
        drawValues(canvas);
        if (drawBorders) {
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(content, paint);
            paint.setStyle(android.graphics.Paint.Style.FILL);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = yRange(axis);
        int count = axis.getLabelCount();
        paint.setTextSize(dp(axis.getTextSize()));
        for (int i = 0; i < count; i++) {
            if (i == count - 1 && !axis.isDrawTopYLabelEntryEnabled()) {
                break;
            }
            // Labels are always spread evenly over the whole range, as if setLabelCount had force
            // on; MPAndroidChart, when not forced, picks rounded intervals instead.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = toY(value, axis);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String text = axis.getValueFormatter().getFormattedValue(value);
                paint.setColor(axis.getTextColor());
                float w = paint.measureText(text);
                canvas.drawText(text, left ? x - w - dp(4) : x + dp(4), y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = top ? content.top : content.bottom;
        float min = xMin();
        float max = xMax();
        float step = xAxis.isGranularityEnabled() ? Math.max(xAxis.getGranularity(), 1e-6f)
                : Math.max((max - min) / Math.max(1, xAxis.getLabelCount() - 1), 1e-6f);
        paint.setTextSize(dp(xAxis.getTextSize()));
        int widest = 1;
        for (float value = (float) Math.ceil(min / step) * step; value <= max + 1e-4f; value += step) {
            float x = toX(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String text = xAxis.getValueFormatter().getFormattedValue(value);
                float w = paint.measureText(text);
                widest = Math.max(widest, (int) w);
                paint.setColor(xAxis.getTextColor());
                int save = canvas.save();
                float y = top ? axisY - dp(4) : axisY + paint.getTextSize() + dp(2);
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(text, x - w / 2, y, paint);
                canvas.restoreToCount(save);
            }
        }
        xAxis.mLabelWidth = widest;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
    }

    protected abstract void drawValues(Canvas canvas);

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // Picks the entry nearest to the touch in x alone and with no distance limit;
        // MPAndroidChart's line charts also weigh the vertical distance and ignore touches beyond
        // a maximum highlight distance.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = getData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                float[] p = getPosition(e, i);
                float d = Math.abs(p[0] - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        List<? extends IDataSet<? extends Entry>> sets = getData().getDataSets();
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= sets.size()) {
            return null;
        }
        for (Entry e : sets.get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected float[] getPosition(Entry entry, int dataSetIndex) {
        IDataSet<? extends Entry> set = getData().getDataSets().get(dataSetIndex);
        return new float[]{toX(entry.getX()), toY(entry.getY(), getAxis(set.getAxisDependency()))};
    }
}
