package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports scrolling to optional listeners. Every scroll position change calls
 * onScroll, and every scroll computation reports whether content can still scroll further down.
 * Either listener may be left null, in which case its event is skipped.
 */
public class ObservableWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;
    private OnScrollComputedCallback onScrollComputedCallback;

    public ObservableWebView(final Context context) {
        super(context);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (onScrollComputedCallback != null) {
            // A direction of 1 checks downward; it passes false once the bottom of the content is
            // reached.
            onScrollComputedCallback.canScrollVertically(canScrollVertically(1));
        }
    }

    public void setOnScrollComputedCallback(OnScrollComputedCallback onScrollComputedCallback) {
        this.onScrollComputedCallback = onScrollComputedCallback;
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen to the webview
     */
    public static interface OnScrollChangedCallback {
        public void onScroll();
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen scroll compute
     */
    public static interface OnScrollComputedCallback {
        public void canScrollVertically(boolean canScrollVertically);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // The callback gets no positions; listeners needing the offset must read it from the view.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll();
        }
    }

}
