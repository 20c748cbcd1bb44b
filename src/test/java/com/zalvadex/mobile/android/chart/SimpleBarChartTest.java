package com.zalvadex.mobile.android.chart;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Library example: a bar chart of a day's occupancy, the busiest hour highlighted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleBarChartTest {

    @Test
    public void barsScaleToTheLargestValueAndTheHighlightedOneStandsOut() throws Exception {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sbcBarColor, "#FF0000FF")
                .addAttribute(R.attr.sbcBarBorderColor, "#FF0000FF")
                .addAttribute(R.attr.sbcHighlightColor, "#FFFF0000")
                .addAttribute(R.attr.sbcHighlightBorderColor, "#FFFF0000")
                .addAttribute(R.attr.sbcBarSpacing, "10px")
                .build();
        SimpleBarChart chart = new SimpleBarChart(RuntimeEnvironment.getApplication(), attributes);
        chart.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chart.layout(40, 0, 360, 200); // 40 px from its parent's left: the chart draws in its own coordinates

        BarViewModel morning = new BarViewModel("8:00", 25);
        BarViewModel noon = new BarViewModel("12:00", 50);
        BarViewModel evening = new BarViewModel("18:00", 100);
        evening.setHighlighted(true);
        chart.setData(Arrays.asList(morning, noon, evening));

        // three bars share the width less two gaps: (320 - 2 * 10) / 3 = 100 px each
        assertEquals(3, chart.bars.size());
        assertEquals(100f, chart.barWidth, 0.01f);
        assertEquals(100f, chart.maxValue, 0f);

        Bitmap picture = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(picture));
        Screens.save(chart, "library-chart");
        int baseline = Math.round(200 - chart.legendHeight);
        // the busiest hour reaches the top, in the highlight colour
        assertEquals(Color.RED, picture.getPixel(270, 2));
        // 12:00 is half as high: blue just under its half-way line, nothing just above it
        assertEquals(Color.BLUE, picture.getPixel(160, baseline / 2 + 3));
        assertEquals(Color.TRANSPARENT, picture.getPixel(160, baseline / 2 - 3));
        // 8:00 a quarter
        assertEquals(Color.BLUE, picture.getPixel(50, baseline * 3 / 4 + 3));
        assertEquals(Color.TRANSPARENT, picture.getPixel(50, baseline * 3 / 4 - 3));
        // the gaps between the bars stay empty, and the first bar starts at the chart's left edge
        assertEquals(Color.TRANSPARENT, picture.getPixel(105, baseline - 3));
        assertEquals(Color.BLUE, picture.getPixel(3, baseline - 3));

        // a quieter day is scaled to its own busiest hour
        chart.setData(Arrays.asList(new BarViewModel("8:00", 10), new BarViewModel("12:00", 20)));
        assertEquals(20f, chart.maxValue, 0f);
    }
}
