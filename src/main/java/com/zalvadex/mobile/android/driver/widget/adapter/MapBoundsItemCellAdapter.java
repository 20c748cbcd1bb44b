package com.zalvadex.mobile.android.driver.widget.adapter;

import com.zalvadex.mobile.core.model.LocationDto;

/**
 * A list adapter whose rows depend on the centre of the map area the list was taken from.
 */
public interface MapBoundsItemCellAdapter {

    void setMapBoundsCenter(LocationDto mapBoundsCenter);
}
