/*
 * A rounded toast body holding a text and an optional icon, styled red for errors and green with a
 * tick for success. The constructor inflates the layout into this view and binds the icon and text
 * fields, so the show methods can be chained right after construction. Each show method sets the
 * text first and then applies its style. A listener set through setOnFinishedListener is told when
 * the view is detached from its window.
 */
package com.zalvadex.mobile.android.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.rey.material.widget.ImageView;

public class ToastView extends LinearLayout {

    OnToastFinishedListener listener;
    @BindView(R.id.toast_icon)
    ImageView icon;
    @BindView(R.id.toast_text)
    TextView text;

    public ToastView(Context context) {
        super(context);
        inflateLayout();
    }

    private void applyErrorStyle() {
        text.setGravity(Gravity.CENTER);
        icon.setVisibility(View.GONE);

        // Each call builds a new background drawable, replacing the one set by the previous style.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels and is the same in both styles.
        gd.setCornerRadius(50);
        gd.setColor(Color.RED);
        setBackgroundDrawable(gd);
    }

    private void applySuccessStyle() {
        // Left-aligned with the icon shown, unlike the centered error text that hides it.
        text.setGravity(Gravity.LEFT);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.ic_done_white_24dp);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(50);
        gd.setColor(getContext().getResources().getColor(R.color.toast_green));
        setBackgroundDrawable(gd);
    }

    public ToastView showErrorRes(int resId) {
        text.setText(resId);
        applyErrorStyle();
        return this;
    }

    public ToastView showError(String txt) {
        text.setText(txt);
        applyErrorStyle();
        return this;
    }

    public ToastView showSuccessRes(int resId) {
        text.setText(resId);
        applySuccessStyle();
        return this;
    }

    public ToastView showSuccess(String txt) {
        text.setText(txt);
        applySuccessStyle();
        return this;
    }

    void inflateLayout() {
        inflate(getContext(), R.layout.toast_colored, this);
        // Binding must follow inflation, because the bound views exist only after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Notifies the listener, if one was set, when the view is detached.
        if (listener != null) {
            listener.onFinished();
        }
    }

    public void setOnFinishedListener(OnToastFinishedListener listener) {
        this.listener = listener;
    }

    public interface OnToastFinishedListener {
        void onFinished();
    }
}
