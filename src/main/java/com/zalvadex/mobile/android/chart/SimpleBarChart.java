/*
 * A custom View that draws one vertical bar per BarViewModel, with a label strip and a horizontal
 * axis below the bars. setData always rebuilds the bars through layoutBars. A size change or a new
 * legend text size also rebuilds them, but only when data is non-empty. layoutBars works out sizes
 * and the largest value, then builds a SimpleBarView with fixed coordinates for each item, and
 * onDraw only paints those prebuilt views. Styling attributes are read once in the constructor,
 * and in the layout editor random sample data is loaded.
 */
package com.zalvadex.mobile.android.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zalvadex.mobile.android.driver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SimpleBarChart extends View {
    /**
     * Prebuilt drawables, one per data item and in data order; layoutBars rebuilds them from
     * scratch, so a change to data shows only after another layout.
     */
    ArrayList<SimpleBarView> bars = new ArrayList<SimpleBarView>();

    /**
     * computeMaxValue starts it again from -1 for each layout, so any value of 0 or more replaces
     * it.
     */
    float maxValue = -1;
    /**
     * Chooses which of barWidth and barSpacing computeBarSizes derives; the other keeps its
     * attribute value.
     */
    LayoutType layoutType = LayoutType.ADJUST_WITDTH;


    int barColor = Color.GREEN;
    int barBorderColor = Color.GREEN;
    int highlightColor = Color.GREEN;
    int highlightBorderColor = Color.GREEN;
    float barWidth = 0;
    float strokeWidth = 0;
    float barSpacing = 0;

    float legendTextSize = 14;
    /**
     * Height of the label strip under the bars, set by updateLegendMetrics; bars and the axis end
     * this far above the bottom padding.
     */
    float legendHeight = 0;

    /**
     * Null until setData; layoutBars iterates it with no null check, so it must be set before
     * layoutBars runs.
     */
    List<BarViewModel> data;

    /**
     * Configured only in readAttributes, so without attributes the axis uses default Paint
     * settings.
     */
    Paint axisPaint = new Paint();

    public SimpleBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    enum LayoutType {
        ADJUST_WITDTH,
        ADJUST_PADS
    }

    /**
     * Sizes and maxValue must be current before createBarView reads them through valueToY.
     * Example: left padding 10, barWidth 20 and barSpacing 5 place bars at x 10, 35 and 60.
     */
    void layoutBars() {
        bars.clear();
        computeBarSizes();
        computeMaxValue();

        float barX = getPaddingLeft();

        for(BarViewModel m : data) {
            bars.add(createBarView(m, barX));
            barX += barWidth + barSpacing;
        }

        // Requests a redraw so onDraw paints the rebuilt bars.
        invalidate();
    }

    /**
     * The content width (view width minus horizontal padding) is shared by n bars and n-1 gaps.
     * ADJUST_WITDTH with content 300, spacing 10 and 5 bars gives (300 - 40) / 5 = 52 per bar;
     * ADJUST_PADS with width 40 gives (300 - 200) / 4 = 25 per gap.
     */
    void computeBarSizes() {
        if(layoutType == LayoutType.ADJUST_WITDTH)
            barWidth = ((getWidth() - getPaddingLeft() - getPaddingRight()) - barSpacing*(data.size()-1)) / (float)data.size();
        else
            barSpacing = ((getWidth() - getPaddingLeft() - getPaddingRight()) - barWidth*data.size()) / (float)(data.size()-1);
    }

    void computeMaxValue() {
        maxValue = -1;
        for(BarViewModel m : data) {
            if(m.value > maxValue)
                maxValue = m.value;
        }
    }

    /**
     * Builds 24 bars labelled 0:00 to 23:00 with random whole values from 0 to 99, then lays them
     * out through setData.
     */
    public void loadSampleData() {
        List<BarViewModel> data = new ArrayList<BarViewModel>();
        Random rand = new Random();
        for(int i=0; i<24; ++i) {
            BarViewModel m = new BarViewModel(null, 0);
            m.label = Integer.toString(i) + ":00";
            m.value = rand.nextInt(100);
            data.add(m);
        }
        setData(data);
    }

    /**
     * Legend metrics are computed even without attributes, so legendHeight follows the default
     * text size of 14.
     */
    void initFromAttributes(AttributeSet attrs) {
        if(attrs != null) readAttributes(attrs);
        updateLegendMetrics();

        if (isInEditMode()) {
            loadSampleData();
        }
    }

    /**
     * The bar runs from its scaled top down to the baseline above the label strip. The highlight
     * flag picks the alternate colour pair, and a null label leaves the bar without text.
     */
    public SimpleBarView createBarView(BarViewModel viewModel, float barX) {
        float barTop = valueToY(viewModel.value);
        float barRight = barX + barWidth;
        float barBottom = getHeight() - getPaddingBottom() - legendHeight;

        SimpleBarView barView = new SimpleBarView(barX, barTop, barRight, barBottom);
        barView.setStrokeWidth(strokeWidth);

        if(viewModel.highlighted) {
            barView.setFillColor(highlightColor);
            barView.setStrokeColor(highlightBorderColor);
        } else {
            barView.setFillColor(barColor);
            barView.setStrokeColor(barBorderColor);
        }

        if(viewModel.label != null) {
            barView.setLabel(viewModel.label, legendTextSize, legendHeight);
        }

        return barView;
    }

    /**
     * Measures the digit glyphs at the legend text size and reserves three times their height. For
     * example, digits 10 px tall give a 30 px strip.
     */
    void updateLegendMetrics() {
        Paint textPaint = new Paint();
        textPaint.setTextSize(legendTextSize);

        Rect bounds = new Rect();
        textPaint.getTextBounds("0123456789", 0, 10, bounds);

        legendHeight = bounds.height() * 3;
    }

    /**
     * The numeric indices are positions in R.styleable.SimpleBarChart, and each read falls back to
     * the current field value. The TypedArray is recycled in finally, so this happens even when a
     * read throws.
     */
    void readAttributes(AttributeSet attrs) {
        TypedArray a =
                getContext().getTheme().obtainStyledAttributes(
                        attrs,
                        R.styleable.SimpleBarChart,
                        0, 0);

        try {
            // The stored integer is used as an ordinal into LayoutType; -1 keeps the current
            // layout type.
            int index = a.getInteger(7, layoutType.ordinal());
            if(index != -1)
                layoutType = LayoutType.values()[index];

            barColor = a.getColor(0, barColor);
            barBorderColor = a.getColor(3, barBorderColor);
            highlightColor = a.getColor(1, highlightColor);
            highlightBorderColor = a.getColor(2, highlightBorderColor);
            strokeWidth = a.getDimension(4, strokeWidth);
            barWidth = a.getDimension(5, barWidth);
            barSpacing = a.getDimension(6, barSpacing);
            legendTextSize = a.getDimension(8, legendTextSize);

            // The axis is stroked in the highlight border colour at the bar stroke width.
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(highlightBorderColor);
            axisPaint.setStrokeWidth(strokeWidth);
        } finally {
            a.recycle();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Bars are painted first so the axis line lies over their bottom edges.
        for(SimpleBarView barView : bars)
            barView.draw(canvas);

        // draw axis
        float axisY = getHeight() - getPaddingBottom() - legendHeight;
        // The axis spans the view's full width at the same baseline the bars end on.
        float axisStartX = 0;
        float axisEndX = getWidth();
        canvas.drawLine(axisStartX, axisY, axisEndX, axisY, axisPaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int sizeX, int sizeY, int prevSizeX, int prevSizeY) {
        super.onSizeChanged(sizeX, sizeY, prevSizeX, prevSizeY);
        if(data != null && !data.isEmpty())
            layoutBars();
    }

    /**
     * The list is kept by reference and laid out immediately.
     */
    public void setData(List<BarViewModel> data) {
        this.data = data;
        layoutBars();
    }

    /**
     * A new text size changes legendHeight, which moves every bar bottom, so existing bars are
     * rebuilt.
     */
    public void setLegendTextSize(float legendTextSize) {
        this.legendTextSize = legendTextSize;
        updateLegendMetrics();

        if(data != null && !data.isEmpty())
            layoutBars();
    }

    // maps a value to its bar top, scaled against the largest value
    float valueToY(float value) {
        // Example: height 400, bottom padding 10 and legendHeight 30 give 360; with top padding 10
        // and maxValue 100, a value of 50 maps to 360 - 350 * 0.5 = 185 and the maximum reaches y
        // 10.
        float top = getHeight() - getPaddingBottom() - legendHeight;
        // All-zero data would divide by zero, so each bar collapses onto the baseline.
        if(maxValue == 0)
            return top;
        return top - (top - getPaddingTop()) * value / maxValue;
    }
}
