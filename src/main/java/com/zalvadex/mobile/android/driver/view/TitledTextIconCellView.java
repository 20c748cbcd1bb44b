/*
 * Extends the titled cell with a second image that can stand in for the value text. Its
 * inflateView override, called from the base init, inflates a different layout. The init override
 * then places the value icon to match the orientation. Setting a text value shows the text and
 * hides the icon, and setting a value icon does the reverse, so after either setter only one of
 * the two is visible.
 */
package com.zalvadex.mobile.android.driver.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;

public class TitledTextIconCellView extends TitledTextCellView {
    @BindView(R.id.titled_text_cell_value_icon)
    ImageView valueIcon;

    public TitledTextIconCellView(final Context context) {
        super(context);
    }

    /**
     * Exactly one of valueIcon and tvValue ends VISIBLE; the other is GONE, so it takes no space.
     */
    private void setIconTextVisibility(final boolean iconVisible) {
       valueIcon.setVisibility(iconVisible ? VISIBLE : GONE);
       tvValue.setVisibility(iconVisible ? GONE : VISIBLE);

    }

    /**
     * Runs inside the base init during construction, so this layout must also hold the base icon,
     * title and value ids, which are bound and filled right after.
     */
    @Override
    protected void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_titled_icon_text_view, this);
        ButterKnife.bind(this);

    }

    /**
     * Runs after super.init, so the orientation is already set and valueIcon is bound. The cast
     * requires valueIcon's parent in the inflated layout to be a FrameLayout.
     */
    @Override
    void init(final AttributeSet attrs) {
        super.init(attrs);
        final boolean vertical = getOrientation() == LinearLayout.VERTICAL;
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) valueIcon.getLayoutParams();
        // Vertical gives start and vertical centring; horizontal gives end and vertical centring,
        // matching the gravity the base init gives tvValue.
        layoutParams.gravity = (vertical ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;;
        valueIcon.setLayoutParams(layoutParams);
    }

    @Override
    public void setValue(final String text) {
         super.setValue(text);
         setIconTextVisibility(false);
    }

    /**
     * Showing an icon hides the value text until setValue is called again.
     */
    public void setValueIcon(final int iconRes) {
        valueIcon.setImageResource(iconRes);
        setIconTextVisibility(true);
    }

    public void setValueIcon(final Drawable drawable) {
        valueIcon.setImageDrawable(drawable);
        setIconTextVisibility(true);
    }

    public TitledTextIconCellView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public TitledTextIconCellView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitledTextIconCellView(final Context context,
                                  @Nullable final AttributeSet attrs,
                                  final int defStyleAttr,
                                  final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
