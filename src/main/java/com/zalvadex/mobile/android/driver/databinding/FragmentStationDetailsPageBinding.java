/*
 * Holds final, typed references to the views of the station details page, set once through the
 * constructor by a subclass. It carries no variables or binding state of its own. Callers reach
 * the address, description and opening-hours views, four InfoTextView rows, two image sliders with
 * a page indicator, and an image placeholder directly through these fields. A subclass must pass
 * views in the constructor's parameter order. Several parameters share a type, such as the four
 * InfoTextView and the three TextView ones, so a swap would still compile but would wire the wrong
 * widget to a field.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvadex.mobile.android.driver.widget.CircularViewPager;
import com.zalvadex.mobile.android.driver.widget.InfoTextView;
import com.rd.PageIndicatorView;

public abstract class FragmentStationDetailsPageBinding extends ViewDataBinding {
    public final InfoTextView accessInfo;
    public final TextView addressText;
    public final LinearLayout addressContainer;
    public final InfoTextView chargingSpeedInfo;
    public final LinearLayout descriptionContainer;
    public final TextView descriptionText;
    public final ViewPager detailsImageSlider;
    public final ImageView imagePlaceholder;
    public final CircularViewPager imageSliderCircular;
    public final InfoTextView modelNameInfo;
    public final TextView openingHoursText;
    public final PageIndicatorView pagerIndicator;
    public final InfoTextView stationStatusInfo;

    /**
     * A subclass's slot numbers do not follow this parameter order; for example, accessInfo comes
     * first here but is taken from slot 8.
     */
    protected FragmentStationDetailsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                InfoTextView accessInfo, TextView addressText,
                                                LinearLayout addressContainer, InfoTextView chargingSpeedInfo,
                                                LinearLayout descriptionContainer, TextView descriptionText, ViewPager detailsImageSlider,
                                                ImageView imagePlaceholder, CircularViewPager imageSliderCircular,
                                                InfoTextView modelNameInfo, TextView openingHoursText, PageIndicatorView pagerIndicator,
                                                InfoTextView stationStatusInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessInfo = accessInfo;

        this.addressText = addressText;
        this.addressContainer = addressContainer;

        this.chargingSpeedInfo = chargingSpeedInfo;

        this.descriptionContainer = descriptionContainer;
        this.descriptionText = descriptionText;
        this.detailsImageSlider = detailsImageSlider;
        this.imagePlaceholder = imagePlaceholder;
        this.imageSliderCircular = imageSliderCircular;
        this.modelNameInfo = modelNameInfo;
        this.openingHoursText = openingHoursText;
        this.pagerIndicator = pagerIndicator;
        this.stationStatusInfo = stationStatusInfo;
    }
}
