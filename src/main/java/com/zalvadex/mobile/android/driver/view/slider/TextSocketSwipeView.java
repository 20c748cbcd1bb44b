/*
 * Concrete swipe control showing a lever, a main instruction and a secondary line, rebuilding its
 * children whenever the action switches between start and stop. init inflates the left or right
 * layout for the current layout direction and binds views before the base bindBase runs;
 * updateLayoutOnAction repeats inflation and binding for the new action. Text, sub-text
 * visibility, enabled colors, border and padding are then re-applied because the previous child
 * views were discarded. During a drag the main text fades with the drag progress, and resetSwipe
 * restores it.
 */
package com.zalvadex.mobile.android.driver.view.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.AppUtilKt;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;

public class TextSocketSwipeView extends SocketSwipeView {

    @BindView(R.id.swipe_lever_text)
    TextView slideText;

    @BindView(R.id.socket_slider_sub_text)
    TextView slideSubText;


    @BindView(R.id.swipe_view_lever)
    ImageView leverView;

    @BindView(R.id.swipe_view_layout)
    View layout;

    /**
     * Optional replacements for the default start texts; while null the string resources are used.
     */
    String firstInstruction;
    String secondInstruction;

    /**
     * One dp in pixels, set in init; init runs from the superclass constructor before this class's
     * field initializers, and this field has none, so the value survives.
     */
    int padding;

    boolean noMessageMode = false;


    public TextSocketSwipeView(Context context) {
        super(context);
    }

    public TextSocketSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSocketSwipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOverridenAvailableMessages(String startMessage, String swipeMessage) {
        this.firstInstruction = startMessage;
        this.secondInstruction = swipeMessage;
        slideText.setText(startMessage);
        slideSubText.setText(swipeMessage);
    }

    @Override
    public void setNoMessageMode(boolean noMessageMode) {
        this.noMessageMode = noMessageMode;
        int visibility = noMessageMode ? INVISIBLE : VISIBLE;
        if (slideText != null) {
            slideText.setVisibility(visibility);
        }
        // The sub text stays hidden for Hebrew regardless of the mode.
        slideSubText.setVisibility(LanguageUtil.getInstance().isHebrew() ? INVISIBLE : visibility);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        if (ActivityUtil.isRtl(getContext())) {
            // Inflation must come before ButterKnife.bind and the base bindBase, which both look
            // up children of this layout.
            FrameLayout.inflate(getContext(), R.layout.swipe_layout_left, this);
        } else {
            FrameLayout.inflate(getContext(), R.layout.swipe_layout_right, this);
        }
        ButterKnife.bind(this);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setPadding(0, padding, padding, padding);


        updateBackgroundResource();
    }

    @Override
    protected void updateLayoutOnAction(boolean startAction) {
        removeAllViews();

        // Start uses the right-hand layout in LTR and the left-hand one in RTL, stop the opposite,
        // matching the direction set in setAction.
        boolean isLeft = ActivityUtil.isRtl(getContext()) ? startAction : !startAction;
        int layoutId = isLeft ? R.layout.swipe_layout_left : R.layout.swipe_layout_right;
        FrameLayout.inflate(getContext(), layoutId, this);

        // The fresh children need the drag listener and bound fields again, since the previous
        // views were removed.
        bindBase();

        // Busy wins over both actions; otherwise start uses the override or default text, and stop
        // depends on whether configuration forbids stopping from the app.
        if (isChargerBusy()) {
            slideText.setText(R.string.charger_in_use);
        } else if (startAction) {
            if (firstInstruction != null) {
                slideText.setText(firstInstruction);
            } else {
                slideText.setText(R.string.charger_swipe_to_start_lever);
            }
        } else {
            if (isStopDenied()) {
                slideText.setText(R.string.charger_stop_from_charger);
            } else {
                slideText.setText(R.string.charger_swipe_to_stop);
            }
        }

        // Sizes the sub text between 12 and 16 in steps of 1, where unit 2 is TypedValue's
        // scaled-pixel unit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(slideSubText, 12, 16, 1, 2);
        // Only the start action sets the sub text; after switching to stop it keeps whatever the
        // freshly inflated layout holds.
        if (startAction) {
            if (secondInstruction != null) {
                slideSubText.setText(secondInstruction);
            } else {
                slideSubText.setText(R.string.charger_swipe_to_start_bg);
            }
        }
        updateSubTextVisibility();
        // Fresh views carry layout defaults, so enabled colors are re-derived from
        // blockSocketAction.
        updateLayoutOnEnabledState(!blockSocketAction);
        updateBackgroundResource();

        // The 1dp gap sits on the end side for start and on the start side for stop.
        if (startAction) {
            setPaddingRelative(0, padding, padding, padding);
        } else {
            setPaddingRelative(padding, padding, 0, padding);
        }
    }

    private void updateSubTextVisibility() {
        int visibilityMode = noMessageMode ? INVISIBLE : VISIBLE;
        int visibility = LanguageUtil.getInstance().isHebrew() ? INVISIBLE : visibilityMode;
        slideSubText.setVisibility(visibility);
    }

    private void updateBackgroundResource() {
        if (!AppUtilKt.isSwipeBorderHidden()) {
            setBackgroundResource(R.drawable.swipe_view_border_bg);
        }
    }

    @Override
    public void updateLayoutOnEnabledState(boolean enabled) {
        // Enabling removes the lever tint entirely; disabling tints it with SRC_ATOP.
        int colorId = enabled ? R.color.swipe_bg_color_enabled : R.color.swipe_bg_color_disabled;
        int color = getResources().getColor(colorId);


        layout.setBackgroundColor(color);

        if (enabled) {
            leverView.setColorFilter(null);
        } else {
            int filterColor = getResources().getColor(R.color.swipe_lever_color_disabled);
            leverView.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        }

        slideText.setEnabled(enabled);
        slideSubText.setEnabled(enabled);

        updateBackgroundResource();

    }

    @Override
    public void onSlideTransformation(float dragProgress) {
        // Progress 0 gives alpha 255 and 0.5 gives 127 after truncation; only the default color is
        // applied as one color, and later calls re-derive from it, changing only alpha.
        int alpha = (int) (255 - (dragProgress * 255));
        ColorStateList textColor = slideText.getTextColors();
        ColorStateList newTextColors = textColor.withAlpha(alpha);
        int color = newTextColors.getDefaultColor();
        slideText.setTextColor(color);
        slideText.invalidate();
    }

    @Override
    public void resetSwipe() {
        super.resetSwipe();

        // Restores full opacity immediately while the lever is still sliding back.
        onSlideTransformation(.0f);

    }

    /**
     * Reads the configuration through the injected application locator on each call.
     */
    protected boolean isStopDenied() {
        return applicationServiceLocator.getConfigurationManager().getDoNotAllowDriverStopTransaction();
    }
}
