/*
 * Shows a chart marker bubble for a highlighted entry. refreshContent writes the entry's y value,
 * with at most two fraction digits, into marker_tv, and getOffset places the bubble centred above
 * the point.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import android.content.Context
import android.widget.TextView
import com.zalvadex.mobile.android.afcon.driver.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat

class BarChartMakerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val markerText: TextView = findViewById(R.id.marker_tv)

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val df = DecimalFormat()
        df.maximumFractionDigits = 2
        markerText.text = df.format(e.y)
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF? {
        // A 100 by 40 px marker gets offset (-50, -40), so its bottom centre sits on the
        // highlighted point.
        return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
    }
}
