/*
 * A vertical layout that puts a bold-italic title above a 100dp bar chart of usage groups. setData
 * stores the view model and then builds the chart from it, so the chart stays empty until setData
 * is called. The x axis maps bar indices back to group labels. The y axis runs from zero to a top
 * value, with a label step from getGranularity that is doubled until no more than MAX_LABELS_COUNT
 * steps fit.
 */
package com.zalvadex.mobile.android.driver.view.usagegraph;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UsageHistoryGraph extends LinearLayout {


    /**
     * Upper bound on how many y-axis steps may fit into the largest value.
     */
    public static final int MAX_LABELS_COUNT = 5;
    UsageGraphViewModel model;
    TextView titleView;
    BarChart barChart;

    public UsageHistoryGraph(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();

    }

    public UsageHistoryGraph(Context context) {

        super(context);

        init();
    }

    public UsageHistoryGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {

        setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(Color.WHITE);

        barChart = new BarChart(getContext());

        titleView = new TextView(getContext());

        titleView.setTextColor(Color.BLACK);

        titleView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));

        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD_ITALIC);

        LinearLayout.LayoutParams titleViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        titleViewLayoutParams.gravity = Gravity.START;

        addView(titleView, titleViewLayoutParams);

        // The chart fills the width, and 100dp is converted to pixels for the screen density, so
        // its physical height is the same on every device.
        LinearLayout.LayoutParams barChartLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics())));

        addView(barChart, barChartLayoutParams);

    }

    /**
     * Reads model here and inside the axis formatter, so model must be set first; setData does
     * this before calling.
     */
    void initChart() {

        barChart.setDescription(null);

        barChart.getLegend().setEnabled(false);

        barChart.setDrawValueAboveBar(false);

        barChart.setPinchZoom(false);

        barChart.setTouchEnabled(false);

        XAxis xAxis = barChart.getXAxis();

        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                int index = (int) value;

                // The axis spans -1 to the group count, so the values -1 and count fall outside
                // the bars and get an empty label.
                if (index >= 0 && index < model.getGroupsCount()) {

                    return model.getGroup(index).label;

                }

                return "";
            }
        });

        xAxis.setDrawAxisLine(true);

        xAxis.setDrawGridLines(false);

        xAxis.setDrawLabels(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // One extra unit on each side of bars 0..n-1 keeps the end bars off the axis edges; with 3
        // groups the axis runs from -1 to 3 and five labels are requested.
        xAxis.setAxisMinimum(-1f);

        xAxis.setAxisMaximum(model.groups.size());

        xAxis.setLabelCount(model.groups.size()+1);

        xAxis.setTextSize(8f);

        xAxis.setGranularity(1);

        xAxis.setLabelRotationAngle(-20f);

        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                // Shows up to three decimals in the default locale, e.g. 0.12345 is shown as 0.123
                // and 2.0 as 2.
                DecimalFormat formatter = new DecimalFormat();
                formatter.setMaximumFractionDigits(3);

                return formatter.format(value);
            }
        });

        leftAxis.setEnabled(true);

        float max = model.getMaxValue();

        float step = getGranularity(model.getMaxValue());

        // Keeps at least one full step on the axis: if the largest value is 0.05, the step is 0.1
        // and the axis top becomes 0.1.
        if (max < step) {
            max = step;
        }

        leftAxis.setAxisMaximum(max);

        leftAxis.setGranularity(step);

        leftAxis.setAxisMinimum(0f);

        leftAxis.setDrawAxisLine(true);

        leftAxis.setDrawGridLines(true);

        leftAxis.setDrawLabels(true);

        leftAxis.setDrawTopYLabelEntry(true);

        leftAxis.setTextColor(Color.BLACK);

        leftAxis.setTextSize(10f);

        YAxis rightAxis = barChart.getAxisRight();

        rightAxis.setEnabled(false);

        List<BarEntry> barValues = new ArrayList<BarEntry>();

        for (int x = 0; x < model.groups.size(); x++) {

            // Each bar's x is its group index, which matches the label formatter, and its height
            // is the group total as a float.
            barValues.add(new BarEntry(x, model.getGroup(x).energyDuration.floatValue()));

        }

        BarDataSet dataSet = new BarDataSet(barValues, "");

        dataSet.setColor(getResources().getColor(R.color.graph_bar_color));

        dataSet.setDrawValues(false);

        BarData barData = new BarData(dataSet);

        barChart.setData(barData);

        barChart.notifyDataSetChanged();

        barChart.invalidate();

    }

    public void setData(UsageGraphViewModel graphViewModel) {

        model = graphViewModel;

        for (UsageGraphViewModel.Group group : model.groups) {

            Log.d("CHART", group.toString());

        }

        initChart();
    }

    /**
     * The step starts at 1 for values of 1 or more and at 0.1 otherwise, then widens. For max 7.3,
     * a step of 1 gives 7.3 steps, which is more than 5, so it doubles to 2. That gives 3.65
     * steps, so 2 is returned.
     */
    public float getGranularity(float max) {

        float step;

        if (max >= 1) {

            step = 1;

        } else {

            step = 0.1f;

        }

        step = turnicateGranularity(step, max, MAX_LABELS_COUNT);

        return step;

    }

    public void setTitle(String title) {

        titleView.setText(title);

    }

    public float turnicateGranularity(float granularity, float scaleValue, int maxLabels) {

        float g = granularity;

        // Doubles the step rather than adding to it. For 0.35 with a start of 0.1, the ratio 3.5
        // already fits, so 0.1 is kept.
        while (scaleValue / g > maxLabels) {

            g = g * 2;

        }

        return g;

    }

}
