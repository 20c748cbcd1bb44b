package com.zalvadex.mobile.android.driver.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages wrap around: swiping on past the last page goes to the first one, and
 * swiping back before the first page goes to the last one.
 */
public class CircularViewPager extends ViewPager {

    private int scrollState = SCROLL_STATE_IDLE;
    private boolean movedSinceDrag = false;

    public CircularViewPager(Context context) {
        super(context);
        init();
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffsetPixels != 0) {
                    movedSinceDrag = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                movedSinceDrag = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag that ends on the same edge page without moving means the user pulled past
                // the edge, so the pager jumps to the other end.
                if (state == SCROLL_STATE_IDLE && scrollState == SCROLL_STATE_DRAGGING && !movedSinceDrag) {
                    wrapAround();
                }
                if (state == SCROLL_STATE_DRAGGING) {
                    movedSinceDrag = false;
                }
                scrollState = state;
            }
        });
    }

    void wrapAround() {
        if (getAdapter() == null || getAdapter().getCount() < 2) {
            return;
        }
        int last = getAdapter().getCount() - 1;
        if (getCurrentItem() == last) {
            setCurrentItem(0, false);
        } else if (getCurrentItem() == 0) {
            setCurrentItem(last, false);
        }
    }

    /**
     * Sets the adapter of fragment pages. Pages that an earlier adapter left in the fragment
     * manager for this pager are removed first, so the new adapter builds its pages afresh.
     */
    public void setFragmentAdapter(FragmentPagerAdapter adapter, FragmentManager fragmentManager) {
        String tagPrefix = "android:switcher:" + getId() + ":";
        FragmentTransaction transaction = null;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getTag() != null && fragment.getTag().startsWith(tagPrefix)) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                transaction.remove(fragment);
            }
        }
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }
        setAdapter(adapter);
    }
}
