/*
 * An image view with a help icon that, when tapped, shows a tooltip anchored to itself, using text
 * from its XML attribute. The click listener is attached only when attributes are given, so an
 * instance built from code alone shows the icon but reacts to no taps. The class also has two
 * static helpers that show or hide a set of views by id, under a root view or in an activity.
 */
package com.zalvadex.mobile.android.driver.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.R.styleable;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class TooltipView extends AppCompatImageView {
    /**
     * Read from index 0 of the styled attributes; stays null when no attrs are passed.
     */
    String toolTipText;
    /**
     * A non-null value makes the next showTooltip call clear it and return without building a
     * tooltip, so taps alternate between building one and resetting this field.
     */
    SimpleTooltip tooltip;

    public TooltipView(final Context context) {
        super(context);
        init(null);
    }

    /**
     * Ids that are not found under root are skipped. True gives VISIBLE and false gives GONE; with
     * no ids the loop does nothing.
     */
    public static void setVisibilityToAll(final boolean visibility, final View root, final int... resIds) {
        for (final int resId : resIds) {
            final View childView = root.findViewById(resId);
            if (childView == null) {
                continue;
            }
            childView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    void init(final AttributeSet attrs) {
        // The icon is set even when attrs is null, before the early return.
        setImageResource(R.drawable.ic_help_black);
        if (attrs == null) {
            return;
        }
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs, styleable.TooltipView);
        toolTipText = attributes.getString(0);
        attributes.recycle();
        setOnClickListener(view -> showTooltip());
    }

    void showTooltip() {
        if(tooltip != null) {
            tooltip = null;
            return;
        }
        // Arrow and background share the primary colour, the text uses the light text colour, and
        // there is no animation or transparent overlay.
        tooltip = new SimpleTooltip.Builder(getContext())
                .anchorView(this)
                .text(toolTipText)
                .animated(false)
                .transparentOverlay(false)
                .arrowColor(getResources().getColor(R.color.primary))
                .backgroundColor(getResources().getColor(R.color.primary))
                .textColor(getResources().getColor(R.color.light_text))
                .build();

        tooltip.show();

    }

    public TooltipView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Same rule as the root-view overload, but it searches the activity's view hierarchy.
     */
    public static void setVisibilityToAll(final boolean visibility, final Activity fragment, final int... resIds) {
        for (final int resId : resIds) {
            final View childView = fragment.findViewById(resId);
            if (childView == null) {
                continue;
            }
            childView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public TooltipView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
