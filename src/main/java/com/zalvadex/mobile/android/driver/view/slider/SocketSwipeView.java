/*
 * Base swipe-to-act control: a drag object follows the finger horizontally toward a drag target,
 * and releasing it at the full target distance reports a swipe, otherwise it animates back.
 * Constructors call init, which injects services and picks a direction from the layout direction,
 * then bindBase, which finds both child views and attaches the touch listener, so a subclass's
 * init must have inflated a layout holding both ids. The drag starts on the drag object's
 * ACTION_DOWN, after which onInterceptTouchEvent routes the rest of the gesture to this view's
 * onTouchEvent. blockSocketAction, carDragMode, startX and distance carry state across these
 * steps.
 */
package com.zalvadex.mobile.android.driver.view.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.nineoldandroids.animation.ValueAnimator;

import javax.inject.Inject;

public abstract class SocketSwipeView extends FrameLayout {

    View dragTarget;
    View dragObject;

    Direction direction;

    /**
     * Set from setEnabled; while true a new drag cannot start and releases are ignored.
     */
    boolean blockSocketAction = false;
    boolean chargerBusy = false;
    /**
     * True from an accepted ACTION_DOWN until the following ACTION_UP; moves translate the drag
     * object only in this state.
     */
    boolean carDragMode = false;

    /**
     * Touch start in this view's coordinates, so it can be compared with event.getX() in
     * onTouchEvent.
     */
    float startX = .0f;
    /**
     * Signed pixels the drag object must travel to reach the target: positive for RIGHT, negative
     * for LEFT when the target lies to the left.
     */
    float distance = .0f;

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    public enum Direction {
        LEFT,
        RIGHT
    }

    Callback callback;

    public interface Callback {
        void onSwiped();

        void onStartDrag();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public SocketSwipeView(Context context) {
        super(context);
        init(null);
        bindBase();
    }

    public SocketSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        bindBase();
    }

    public SocketSwipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
        bindBase();
    }

    public boolean isChargerBusy() {
        return chargerBusy;
    }

    public void setChargerBusy(boolean chargerBusy) {
        this.chargerBusy = chargerBusy;
    }

    /**
     * May run again after a subclass re-inflates its children, so the listener is attached to the
     * current drag object each time; a missing id throws at once rather than failing later on
     * touch.
     */
    protected void bindBase() {

        dragObject = findViewById(R.id.socket_slider_drag_object);
        if (dragObject == null)
            throw new IllegalStateException("socket_slider_drag_object view isn't defined in layout");

        dragTarget = findViewById(R.id.socket_slider_drag_target);
        if (dragTarget == null)
            throw new IllegalStateException("socket_slider_drag_target view isn't defined in layout");


        dragObject.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!blockSocketAction) {
                            if (callback != null) {
                                callback.onStartDrag();
                            }
                            // The touch x is relative to dragObject, so adding its left edge
                            // converts it to parent coordinates; left 20 and a touch at 15 gives
                            // startX 35.
                            startX = (float) (dragObject.getLeft() + motionEvent.getX());
                            carDragMode = true;
                            // Consuming the down event is what keeps the gesture alive; when
                            // blocked, returning false leaves the drag unstarted.
                            return true;
                        }

                }

                return false;
            }
        });

        ButterKnife.bind(this);

    }

    protected void calculateDistance() {

        // getRight() is 0 before the first layout pass, so the calculation waits for onLayout,
        // which calls this again.
        if (getRight() <= 0)
            return;

        // For RIGHT, with the object's right edge at 100 and the target's left edge at 400,
        // distance is 300; for LEFT it runs from the target's right edge to the object's left
        // edge.
        if (direction == Direction.RIGHT)
            distance = dragTarget.getLeft() - dragObject.getRight();
        else
            distance = dragTarget.getRight() - dragObject.getLeft();

    }

    protected abstract void updateLayoutOnAction(boolean startAction);

    public abstract void updateLayoutOnEnabledState(boolean enabled);

    public abstract void setOverridenAvailableMessages(String startMessage, String swipeMessage);

    public abstract void onSlideTransformation(float dragProgress);

    public abstract void setNoMessageMode(boolean noMessageMode);


    protected void init(AttributeSet attrs) {
        ZalvadexApplication.getApplicationComponent(getContext()).injectSocketSwipeView(this);
        // RTL layouts swipe leftward and others rightward until setAction chooses again.
        direction = ActivityUtil.isRtl(getContext()) ? Direction.LEFT : Direction.RIGHT;
    }

    public void onDragEnd() {
        if (callback != null) {
            callback.onSwiped();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Lets ACTION_DOWN reach the drag object's listener, then intercepts every later event so
        // moves and the release arrive here even when the finger leaves the drag object.
        return ev.getAction() != MotionEvent.ACTION_DOWN;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        calculateDistance();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currX = event.getX();

        float delta = currX - startX;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:

                if (carDragMode) {

                    // The object moves by the clamped delta while subclasses get the raw ratio;
                    // delta 150 over distance 300 gives progress 0.5, and a finger past the target
                    // gives more than 1.
                    dragObject.setTranslationX(turnicateDelta(delta));

                    onSlideTransformation(delta / distance);

                }
                break;

            case MotionEvent.ACTION_UP:
                if (!blockSocketAction) {

                    if (carDragMode) {


                        // turnicateDelta caps travel at the absolute distance, so a release at or
                        // beyond the target yields equality and fires onDragEnd; anything shorter
                        // slides back.
                        if (Math.abs(turnicateDelta(delta)) >= Math.abs(distance))
                            onDragEnd();
                        else
                            resetSwipe();

                        carDragMode = false;
                    }

                }
                break;
        }
        return true;
    }

    /**
     * Animates translationX from its current value back to 0 with the animator's default timing.
     */
    public void resetSwipe() {
        final ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(dragObject.getTranslationX(), 0.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dragObject.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * In left-to-right layouts starting swipes right and stopping swipes left, mirrored in RTL;
     * the subclass re-lays out first so calculateDistance measures the new children.
     */
    public void setAction(boolean startAction) {
        if (ActivityUtil.isRtl(getContext())) {
            direction = startAction ? Direction.LEFT : Direction.RIGHT;
        } else {
            direction = startAction ? Direction.RIGHT : Direction.LEFT;
        }
        updateLayoutOnAction(startAction);
        calculateDistance();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The superclass setEnabled is not called, so enabled state lives only in
        // blockSocketAction and the subclass's visual update.
        blockSocketAction = !enabled;

        updateLayoutOnEnabledState(enabled);
    }

    /**
     * Caps the magnitude at the absolute distance, then zeroes movement against the swipe
     * direction; with distance 300 and RIGHT, 350 becomes 300 and -40 becomes 0.
     */
    float turnicateDelta(float delta) {
        if (Math.abs(delta) > Math.abs(distance))
            delta = Math.signum(delta) * Math.abs(distance);

        if (direction == Direction.RIGHT && delta < 0 || direction == Direction.LEFT && delta > 0)
            delta = 0;

        return delta;
    }

}
