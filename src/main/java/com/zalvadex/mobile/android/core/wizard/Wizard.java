package com.zalvadex.mobile.android.core.wizard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvadex.mobile.android.core.wizard.layouts.CustomViewPager;

import java.util.HashSet;
import java.util.Set;

/**
 * Walks a WizardFlow one step at a time and shows the current step in a ViewPager, which holds the
 * steps reached so far (a step's page is made when the user gets to it). Steps can be
 * marked to be skipped; the marks take effect with skipForward and are dropped again by
 * refreshNavigation.
 */
public class Wizard {

    private final WizardFlow flow;
    private final FragmentManager fragmentManager;
    private final Runnable onStepChanged;
    private final Set<Integer> pendingSkips = new HashSet<>();
    private final Set<Integer> skipped = new HashSet<>();
    private CustomViewPager viewPager;
    private FragmentPagerAdapter adapter;
    private int position;
    // the furthest step reached: later steps get no page (and so no view) before the user gets there
    private int reached;

    public Wizard(WizardFlow flow, FragmentManager fragmentManager, Runnable onStepChanged) {
        this.flow = flow;
        this.fragmentManager = fragmentManager;
        this.onStepChanged = onStepChanged;
    }

    public void setViewPager(CustomViewPager viewPager) {
        if (this.viewPager == viewPager) return;
        this.viewPager = viewPager;
        adapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentManager.getFragmentFactory().instantiate(viewPager.getContext().getClassLoader(), flow.getStepClass(position).getName());
            }

            @Override
            public int getCount() {
                return Math.min(reached + 1, flow.getStepsCount());
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Null until a ViewPager has been set.
     */
    public WizardStep getCurrentStep() {
        if (viewPager == null) return null;
        WizardStep step = (WizardStep) adapter.instantiateItem(viewPager, position);
        adapter.finishUpdate(viewPager);
        return step;
    }

    public int getCurrentStepPosition() {
        return position;
    }

    public boolean isFirstStep() {
        return previousPosition() < 0;
    }

    public boolean isLastStep() {
        return nextPosition() < 0;
    }

    /**
     * Moves to the next step that is not skipped. A required step must be completed first.
     */
    public void goForward() {
        int next = nextPosition();
        if (next < 0) return;
        if (flow.isStepRequired(position)) {
            WizardStep step = getCurrentStep();
            if (step == null || !step.isCompleted()) return;
        }
        moveTo(next);
    }

    public void goBackward() {
        int previous = previousPosition();
        if (previous < 0) return;
        WizardStep step = getCurrentStep();
        if (step != null) step.onBackPressed();
        moveTo(previous);
    }

    public void goToStep(int position) {
        if (position < 0 || position >= flow.getStepsCount()) return;
        moveTo(position);
    }

    /**
     * Marks a step to be skipped; returns false for a position outside the flow.
     */
    public boolean skipToStep(int position) {
        if (position < 0 || position >= flow.getStepsCount()) return false;
        pendingSkips.add(position);
        return true;
    }

    /**
     * Applies the steps marked by skipToStep to the navigation.
     */
    public void skipForward() {
        skipped.addAll(pendingSkips);
        pendingSkips.clear();
    }

    /**
     * Drops all skip marks, so every step of the flow can be reached again.
     */
    public void refreshNavigation() {
        pendingSkips.clear();
        skipped.clear();
    }

    public void close() {
        if (viewPager != null) viewPager.setAdapter(null);
        viewPager = null;
        adapter = null;
    }

    private int nextPosition() {
        for (int i = position + 1; i < flow.getStepsCount(); i++) {
            if (!skipped.contains(i)) return i;
        }
        return -1;
    }

    private int previousPosition() {
        for (int i = position - 1; i >= 0; i--) {
            if (!skipped.contains(i)) return i;
        }
        return -1;
    }

    private void moveTo(int newPosition) {
        position = newPosition;
        if (position > reached) {
            reached = position;
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        if (viewPager != null) viewPager.setCurrentItem(position, false);
        onStepChanged.run();
    }
}
