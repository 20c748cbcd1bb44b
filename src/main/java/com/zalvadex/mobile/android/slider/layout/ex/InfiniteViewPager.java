/*
 * Lets swiping be switched off. While scrollingEnabled is false, both touch hooks return false
 * without calling ViewPager, so swipes are ignored, yet setCurrentItem still changes pages.
 */
package com.zalvadex.mobile.android.slider.layout.ex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Slider pager whose swiping can be switched off.
 */
public class InfiniteViewPager extends ViewPagerEx {

    private boolean scrollingEnabled = true;

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so ViewPager never sees the event when scrolling is disabled.
        return scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onTouchEvent(event);
    }
}
