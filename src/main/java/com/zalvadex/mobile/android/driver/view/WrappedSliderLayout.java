/*
 * A slider that never auto-cycles and takes the height of its tallest page. Each constructor stops
 * auto-cycling right after the base constructor runs. onMeasure measures once as usual, then finds
 * the first InfiniteViewPager among the children of the first child. It measures every page with
 * unbounded height and measures again with the tallest height forced exactly.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.android.slider.layout.ex.InfiniteViewPager;

public class WrappedSliderLayout extends SliderLayout {
    public WrappedSliderLayout(Context context) {
        super(context);
        stopAutoCycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass lets the base layout measure its children before the pager is searched.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Requires the first child to be a RelativeLayout; the first InfiniteViewPager among its
        // direct children is used.
        RelativeLayout root = (RelativeLayout) getChildAt(0);
        InfiniteViewPager viewPager = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i);
            if (view instanceof InfiniteViewPager) {
                viewPager = (InfiniteViewPager) view;
                break;
            }
        }
        // the slider takes the height of its tallest page
        int maxHeight = 0;
        if(viewPager != null) {
            for (int position = 0; position < viewPager.getChildCount(); position++) {
                View child = viewPager.getChildAt(position);
                // An UNSPECIFIED height lets each page report its natural height. For example,
                // pages of 120 and 200 px give a maxHeight of 200. Only pages currently attached
                // to the pager are measured.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > maxHeight) {
                    maxHeight = h;
                }
            }
        }
        // The height becomes exactly maxHeight, whatever the parent offered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        viewPager.measure(widthMeasureSpec, heightMeasureSpec);
        // A second base pass lays out the whole slider with that exact height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public WrappedSliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stopAutoCycle();
    }

    public WrappedSliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stopAutoCycle();
    }
}
