/*
 * Adds nothing to ViewPager beyond constructors and an OnPageChangeListener subtype, which
 * PagerIndicator and SliderLayout's listeners use.
 */
package com.zalvadex.mobile.android.slider.layout.ex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The slider's pager.
 */
public class ViewPagerEx extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
