// Stand-in for MPAndroidChart's Chart (MPAndroidChart, served by no registry): a view that draws its data; a touch highlights the
// nearest entry and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private T data;
    private IMarker marker;
    private boolean touchEnabled = true;
    protected Entry highlighted;
    protected Highlight highlight;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** The entry highlighted last, or null. */
    public Entry getHighlightedEntry() {
        return highlighted;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The entry nearest to a touch at the given point, and its highlight, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** Screen position of an entry. */
    protected abstract float[] getPosition(Entry entry, int dataSetIndex);

    public void highlightValue(Highlight h) {
        highlight = h;
        highlighted = h == null ? null : getEntryForHighlight(h);
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Only the finger's lift highlights, and no value-selected listener exists to be told,
        // unlike MPAndroidChart, where a tap or a drag highlights and reports the selected value.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xFFF7BD33);
            paint.setTextSize(dp(12));
            // Drawn from 8 dp at the left edge, where MPAndroidChart centres this text in the
            // view.
            canvas.drawText("No chart data available.", dp(8), getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        if (description != null && description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            canvas.drawText(description.getText(), getWidth() - paint.measureText(description.getText()) - dp(4), getHeight() - dp(4), paint);
        }
        if (highlighted != null && marker != null && highlight != null) {
            float[] p = getPosition(highlighted, highlight.getDataSetIndex());
            marker.draw(canvas, p[0], p[1]);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
