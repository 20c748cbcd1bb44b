/*
 * Draws the marker over a highlighted chart point and shows that entry's y value in the marker_tv
 * view of the given layout.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import android.content.Context
import android.widget.TextView
import com.zalvadex.mobile.android.afcon.driver.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class LineChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val markerText: TextView = findViewById(R.id.marker_tv)

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // The text is set before super.refreshContent, which measures and lays out the view for
        // the new content.
        markerText.text = e.y.toString()
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Negative width and height put the marker's bottom-right corner on the point, so the
        // marker draws above and to the left of it.
        return MPPointF(-width.toFloat(), -height.toFloat())
    }
}
