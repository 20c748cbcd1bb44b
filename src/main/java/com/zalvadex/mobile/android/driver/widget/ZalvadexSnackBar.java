package com.zalvadex.mobile.android.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A notice that slides in at the top of an activity, below the status bar, and goes away by
 * itself after a few seconds or when tapped.
 */
public class ZalvadexSnackBar extends FrameLayout {

    static final long SHOW_DURATION_MS = 5000L;
    static final long ANIMATION_DURATION_MS = 300L;

    public interface OnDismissListener {
        void onDismiss();
    }

    private final TextView textView;
    private OnDismissListener onDismissListener;
    private int statusHeight = 0;
    private final Runnable autoDismiss = this::dismiss;

    public ZalvadexSnackBar(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        setOnClickListener(v -> dismiss());
    }

    /**
     * The notice is kept clear of the activity's status bar.
     */
    public void updateStatusHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusHeight = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
        setPadding(0, statusHeight, 0, 0);
    }

    public ZalvadexSnackBar text(String text) {
        textView.setText(text);
        return this;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Adds the notice on top of the root's content; a missing root shows nothing.
     */
    public void show(FrameLayout root) {
        if (root == null) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * Slides the notice down into view and starts the time after which it goes away.
     */
    public void expand() {
        post(() -> {
            setTranslationY(-getHeight());
            animate().translationY(0).setDuration(ANIMATION_DURATION_MS).start();
        });
        removeCallbacks(autoDismiss);
        postDelayed(autoDismiss, SHOW_DURATION_MS);
    }

    public void dismiss() {
        removeCallbacks(autoDismiss);
        animate().cancel();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onDismissListener != null) {
            OnDismissListener listener = onDismissListener;
            onDismissListener = null;
            listener.onDismiss();
        }
    }
}
