/*
 * Shows a cell with an icon, a title and a value, laid out either vertically or horizontally.
 * Every constructor ends in init, which reads the styled attributes and sets the orientation. It
 * then calls inflateView to inflate the layout and bind the three child views, and only after that
 * fills them. Subclasses can override inflateView to inflate another layout that holds the same
 * ids. The public setters only touch the bound views, so they depend on init having run.
 */
package com.zalvadex.mobile.android.driver.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.R.styleable;

public class TitledTextCellView extends LinearLayout {
    /**
     * Bound by inflateView; all three fields stay null until that call, so nothing may touch them
     * before it.
     */
    @BindView(R.id.titled_text_cell_icon)
    ImageView ivIcon;
    @BindView(R.id.titled_text_cell_title)
    TextView  tvTitle;
    @BindView(R.id.titled_text_cell_value)
    TextView  tvValue;

    public TitledTextCellView(final Context context) {
        super(context);
        init(null);
    }

    /**
     * Inflates straight into this view and binds the annotated fields; init calls it after
     * setOrientation and before it fills ivIcon, tvTitle and tvValue.
     */
    protected void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_titled_text_view, this);
        ButterKnife.bind(this);
    }

    /**
     * With null attrs the defaults hold: no title, no icon, vertical orientation, and value
     * aligned to the view start.
     */
    void init(final AttributeSet attrs) {
        String title = null;

        Drawable iconId = null;
        int orientation = LinearLayout.VERTICAL;
        boolean valueAlignmentStart = true;

        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, styleable.TitledTextCellView);
            title = attributes.getString(2);
            // A result of -1 marks that no icon resource was given, so iconId stays null and the
            // image view is cleared below.
            final int iconRes =
                    attributes.getResourceId(0, -1);
            if (iconRes != -1) {
                iconId = AppCompatResources.getDrawable(getContext(), iconRes);
            }
            // A true or missing boolean at index 3 gives VERTICAL, and false gives HORIZONTAL.
            orientation = attributes.getBoolean(3, true) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
            valueAlignmentStart = attributes.getBoolean(1, true);
            // Must come after every read of attributes.
            attributes.recycle();
        }
        setOrientation(orientation);
        inflateView();
        ivIcon.setImageDrawable(iconId);
        tvTitle.setText(title);
        // Vertical cells put the value at the start, horizontal ones at the end.
        tvValue.setGravity(orientation == LinearLayout.VERTICAL ? Gravity.START : Gravity.END);
        // When the flag is false, tvValue keeps whatever text alignment it already has.
        if (valueAlignmentStart) {
            tvValue.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        }
    }

    public void setIcon(@DrawableRes final int resourceId) {
        ivIcon.setImageResource(resourceId);
    }

    /**
     * With true the value shows one line, cut with an ellipsis at the end. With false max lines
     * become unbounded, but an ellipsize mode set by an earlier true call is left in place.
     */
    public void setSingleLine(final boolean value) {
        tvValue.setSingleLine(value);
        if(value) {
            tvValue.setEllipsize(TextUtils.TruncateAt.END);
        }
        tvValue.setMaxLines(value ? 1 : Integer.MAX_VALUE);
    }


    public void setIcon(final Drawable resourceId) {
        ivIcon.setImageDrawable(resourceId);
    }

    public TitledTextCellView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitledTextCellView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * This four-argument form needs API 21, as its base constructor does.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitledTextCellView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }


    public CharSequence getValue() {
        return tvValue.getText();
    }

    /**
     * Mirrors the icon horizontally through a negative x scale; no method here sets it back to 1.
     */
    public void setRtlIcon() {
        ivIcon.setScaleX(-1);
    }

    public void setTitle(final String text) {
        tvTitle.setText(text);
    }

    public void setValue(final String text) {
        tvValue.setText(text);
    }
}
