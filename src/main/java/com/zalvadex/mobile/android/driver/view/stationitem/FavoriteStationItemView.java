/*
 * Station row for favourites: the caption shows the site display name followed by the station
 * caption in parentheses, and the second caption line is hidden.
 */
package com.zalvadex.mobile.android.driver.view.stationitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class FavoriteStationItemView extends StationItemView {
    public FavoriteStationItemView(final Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        // Android calls this after inflating this view from XML, so the second line is hidden once
        // at that point, not on every render.
        super.onFinishInflate();
        captionTextViewLine2.setVisibility(View.GONE);
    }

    public FavoriteStationItemView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public FavoriteStationItemView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void renderName() {
        captionTextView.setText(item.getSiteDisplayName() + String.format(" (%s)", item.getCaption()));
    }
}
