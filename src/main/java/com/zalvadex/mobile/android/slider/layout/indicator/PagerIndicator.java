/*
 * Draws one plain View per slide as a dot, styled with a fresh GradientDrawable. redraw rebuilds
 * the dots from the pager adapter's count, and updateDots restyles them from selectedPosition.
 * setViewPager moves the listener registration to the new pager and syncs the position.
 * onPageSelected only restyles, so a change in the slide count needs redraw. Each style setter
 * stores its value and redraws.
 */
package com.zalvadex.mobile.android.slider.layout.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.slider.layout.ex.ViewPagerEx;

/**
 * A row of dots, one per slide, with the current slide's dot drawn selected.
 */
public class PagerIndicator extends LinearLayout implements ViewPagerEx.OnPageChangeListener {

    public enum Shape {
        Oval, Rectangle
    }

    public enum Unit {
        DP, Px
    }

    /**
     * Null until setViewPager is called; until then redraw builds no dots.
     */
    private ViewPagerEx pager;
    /**
     * If this is at or past the dot count, no dot is drawn as selected.
     */
    private int selectedPosition;
    private Shape shape = Shape.Oval;
    private int selectedColor = getContext().getColor(R.color.pager_indicator_selected);
    private int unselectedColor = getContext().getColor(R.color.pager_indicator_unselected);
    /**
     * Stored in pixels; setters given DP values convert them through toPx.
     */
    private float selectedWidth, selectedHeight, unselectedWidth, unselectedHeight;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // All four sizes default to 6dp, for example 12px at density 2.0.
        selectedWidth = selectedHeight = unselectedWidth = unselectedHeight = toPx(6, Unit.DP);
    }

    /**
     * Follows the given pager from now on.
     */
    public void setViewPager(ViewPagerEx pager) {
        if (this.pager != null) {
            // Unregisters from the old pager so its page changes no longer restyle these dots.
            this.pager.removeOnPageChangeListener(this);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        // Takes the pager's current item because onPageSelected only reports later changes.
        selectedPosition = pager.getCurrentItem();
        redraw();
    }

    public void setDefaultIndicatorColor(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        redraw();
    }

    public void setDefaultSelectedIndicatorSize(float width, float height, Unit unit) {
        selectedWidth = toPx(width, unit);
        selectedHeight = toPx(height, unit);
        redraw();
    }

    public void setDefaultUnselectedIndicatorSize(float width, float height, Unit unit) {
        unselectedWidth = toPx(width, unit);
        unselectedHeight = toPx(height, unit);
        redraw();
    }

    public void setDefaultIndicatorShape(Shape shape) {
        this.shape = shape;
        redraw();
    }

    /**
     * Rebuilds the dots for the pager's current number of slides.
     */
    public void redraw() {
        removeAllViews();
        // Zero when there is no pager or no adapter, which leaves the row empty.
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // A 0x0 size is a placeholder; updateDots sets the real width and height right after.
            LayoutParams params = new LayoutParams(0, 0);
            // 3dp on every side, so neighbouring dots sit 6dp apart.
            int margin = Math.round(toPx(3, Unit.DP));
            params.setMargins(margin, margin, margin, margin);
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(dot, params);
        }
        updateDots();
    }

    private void updateDots() {
        for (int i = 0; i < getChildCount(); i++) {
            // At most one dot matches, the one at selectedPosition.
            boolean selected = i == selectedPosition;
            View dot = getChildAt(i);
            // Each dot gets its own drawable, so changing one dot's colour leaves the others
            // unchanged.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape == Shape.Oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            drawable.setColor(selected ? selectedColor : unselectedColor);
            dot.setBackground(drawable);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            // Rounded from float pixels; 6dp at density 1.5 gives 9px.
            params.width = Math.round(selected ? selectedWidth : unselectedWidth);
            params.height = Math.round(selected ? selectedHeight : unselectedHeight);
            dot.setLayoutParams(params);
        }
    }

    private float toPx(float value, Unit unit) {
        // Px values pass through unchanged.
        return unit == Unit.DP
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics())
                : value;
    }

    /**
     * Only the final selection matters for the dots, so scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Restyles the existing dots without rebuilding them.
        selectedPosition = position;
        updateDots();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
