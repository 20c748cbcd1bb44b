/*
 * Keeps slides in a list that an inline PagerAdapter serves to an InfiniteViewPager. addSlider,
 * addAllSliders and removeAllSliders each end in dataChanged, which refreshes the adapter and then
 * the dot indicator. A runnable posted on a main-thread Handler advances the pager and reposts
 * itself. Attaching to a window reposts it unless stopAutoCycle has cleared autoCycling, and
 * detaching removes it. Listeners are kept in a list as well as on the pager so setCurrentPosition
 * can call them directly.
 */
package com.zalvadex.mobile.android.slider.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvadex.mobile.android.slider.layout.ex.InfiniteViewPager;
import com.zalvadex.mobile.android.slider.layout.ex.ViewPagerEx;
import com.zalvadex.mobile.android.slider.layout.indicator.PagerIndicator;
import com.zalvadex.mobile.android.slider.layout.view.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through slides, with dots below them. Its first child is a RelativeLayout holding the
 * pager and the default indicator. It moves to the next slide every few seconds until
 * stopAutoCycle is called.
 */
public class SliderLayout extends RelativeLayout {

    /**
     * Used both as the first delay after construction or attach and as the gap between later
     * steps.
     */
    private static final long CYCLE_DELAY_MS = 4000;

    private final List<BaseSliderView> sliders = new ArrayList<>();
    /**
     * Only these listeners are called by setCurrentPosition; the indicator registers on the pager
     * itself and is not in this list.
     */
    private final List<ViewPagerEx.OnPageChangeListener> listeners = new ArrayList<>();
    private final InfiniteViewPager viewPager;
    private final PagerIndicator defaultIndicator;
    private PagerIndicator indicator;
    /**
     * Bound to the main looper so the cycle runnable touches the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared only by stopAutoCycle; onAttachedToWindow checks it before restarting the cycle.
     */
    private boolean autoCycling = true;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // With no slides the step is skipped, which also avoids a modulo by zero, but the
            // runnable still reposts, so cycling starts once slides are added.
            if (!sliders.isEmpty()) {
                // With 3 slides at item 2, (2 + 1) % 3 = 0, so the pager wraps back to the first
                // slide with a smooth scroll.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliders.size(), true);
            }
            handler.postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseSliderView slider = sliders.get(position);
            // getView is asked for the slide's view each time the page is instantiated, and the
            // slide's description becomes its accessibility text.
            View view = slider.getView();
            view.setContentDescription(slider.getDescription());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so a cleared or changed list never leaves stale pages.
            return POSITION_NONE;
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An inner RelativeLayout holds the pager full size, with the default indicator laid over
        // its bottom centre.
        RelativeLayout root = new RelativeLayout(context);
        viewPager = new InfiniteViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        root.addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        defaultIndicator = new PagerIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        root.addView(defaultIndicator, indicatorParams);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Hooks the default indicator to the pager; the adapter is already set, so redraw reads
        // its count, which is zero at this point.
        setIndicator(defaultIndicator);
        // Cycling starts from construction; onAttachedToWindow removes this post and posts again,
        // so one runnable is pending.
        handler.postDelayed(cycle, CYCLE_DELAY_MS);
    }

    public void stopAutoCycle() {
        autoCycling = false;
        handler.removeCallbacks(cycle);
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        dataChanged();
    }

    public void addAllSliders(List<? extends BaseSliderView> newSliders) {
        sliders.addAll(newSliders);
        dataChanged();
    }

    public void removeAllSliders() {
        sliders.clear();
        dataChanged();
    }

    public int getSlideCount() {
        return sliders.size();
    }

    /**
     * Null while there are no slides.
     */
    public BaseSliderView getCurrentSlider() {
        int position = viewPager.getCurrentItem();
        return position < sliders.size() ? sliders.get(position) : null;
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * The pager tells its listeners of a new item only; the current one is told here as selected
     * too, as the callers draw a slide when it is selected.
     */
    public void setCurrentPosition(int position, boolean smooth) {
        // Only the listeners added through addOnPageChangeListener are told here, not the
        // indicator.
        if (position == viewPager.getCurrentItem()) {
            for (ViewPagerEx.OnPageChangeListener listener : listeners) {
                listener.onPageSelected(position);
            }
        }
        viewPager.setCurrentItem(position, smooth);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        listeners.add(listener);
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * The given indicator replaces the built-in one, which is hidden.
     */
    public void setCustomIndicator(PagerIndicator customIndicator) {
        defaultIndicator.setVisibility(GONE);
        setIndicator(customIndicator);
    }

    public PagerIndicator getPagerIndicator() {
        return indicator;
    }

    public void enableScrolling() {
        viewPager.setScrollingEnabled(true);
    }

    public void disableScrolling() {
        viewPager.setScrollingEnabled(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop while detached, leaving autoCycling as it is so a later attach resumes
        // cycling.
        handler.removeCallbacks(cycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            // Removing before posting keeps a single pending runnable, for example when the
            // constructor's post is still waiting.
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, CYCLE_DELAY_MS);
        }
    }

    private void setIndicator(PagerIndicator newIndicator) {
        indicator = newIndicator;
        // setViewPager registers the indicator as a page listener and redraws its dots.
        indicator.setViewPager(viewPager);
    }

    private void dataChanged() {
        // The adapter is notified first so that redraw reads the new slide count from the pager's
        // adapter.
        adapter.notifyDataSetChanged();
        indicator.redraw();
    }
}
