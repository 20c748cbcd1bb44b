/*
 * Station row that shows only the station caption, on a single line.
 */
package com.zalvadex.mobile.android.driver.view.stationitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class NearestStationItemView extends StationItemView {
    public NearestStationItemView(final Context context) {
        super(context);
    }

    @Override
    void renderName() { // Line 1
        captionTextView.setText(item.getCaption());
        captionTextViewLine2.setVisibility(View.GONE);
    }

    public NearestStationItemView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public NearestStationItemView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }
}
