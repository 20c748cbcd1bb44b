// Stand-in for MaterialTabs' SlidingTabLayout (com.gustavofao MaterialTabs, served by no registry): a
// row of tabs for a ViewPager, each with its page's title and/or icon (from a
// SlidingFragmentPagerAdapter); a tap selects the page and the selected tab is underlined.
package com.gustavofao.materialtabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private TabType tabType = TabType.TEXT_ONLY;
    private boolean distributeEvenly;
    private int focusedColor = 0xFFFFFFFF;
    private int unfocusedColor = 0xB3FFFFFF;
    private int[] indicatorColors = {0xFF33B5E5};
    private int selected;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setCustomFocusedColor(int color) {
        focusedColor = color;
        updateTabs();
    }

    public void setCustomUnfocusedColor(int color) {
        unfocusedColor = color;
        updateTabs();
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        invalidate();
    }

    public void setTabType(TabType tabType) {
        this.tabType = tabType;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                updateTabs();
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            if (tabType != TabType.ICON_ONLY) {
                tab.setText(adapter.getPageTitle(i));
            }
            if (tabType != TabType.TEXT_ONLY && adapter instanceof SlidingFragmentPagerAdapter) {
                Drawable icon = ((SlidingFragmentPagerAdapter) adapter).getPageDrawable(i);
                tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            LayoutParams params = distributeEvenly
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(tab, params);
        }
        selected = viewPager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? focusedColor : unfocusedColor);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(selected);
        if (tab == null || indicatorColors.length == 0) {
            return;
        }
        indicatorPaint.setColor(indicatorColors[selected % indicatorColors.length]);
        float thickness = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), indicatorPaint);
    }
}
