/*
 * One map legend entry: an icon next to a text. init inflates the item layout into this view and
 * binds the two children. When XML attributes are present, it sets the icon either from a drawable
 * attribute or from a pin bitmap built from station flags, then sets the text. Code can later
 * replace the icon with a drawable resource or with a pin built from the same flags plus a taxi
 * flag, and replace the text with a string resource.
 */
package com.zalvadex.mobile.android.driver.view.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.R.styleable;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;

public class LegendItem extends LinearLayout {
    @BindView(R.id.li_icon)
    ImageView iconView;
    @BindView(R.id.li_text)
    TextView  text;

    public LegendItem(final Context context) {
        super(context);
        init(null);
    }

    void init(final AttributeSet attrs) {
        // The layout is attached to this view itself, so the bound children live directly under
        // it.
        LegendItem.inflate(getContext(), R.layout.view_legend_item, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            // Read through the theme, with no default style attribute or resource.
            final TypedArray attrArray =
                    getContext().getTheme().obtainStyledAttributes(attrs, styleable.LegendItem, 0, 0);
            final Drawable iconDrawable = attrArray.getDrawable(0);

            //this takes preference
            if (iconDrawable != null) {
                iconView.setImageDrawable(iconDrawable);
            } else {
                /* station status*/
                final int statusOrdinal = attrArray.getInt(6, 0);
                /* is Level 2 */
                final boolean isL2 = attrArray.getBoolean(2, false);
                /* is station 3rd party managed */
                final boolean isManaged = attrArray.getBoolean(3, true);
                /* is station in maintenance */
                final boolean isInMaintenance = attrArray.getBoolean(1, false);
                /* is station in replacement mode */
                final boolean isReplacement = attrArray.getBoolean(4, false);
                // The last argument, the taxi flag, is always false for entries built from XML.
                final Bitmap legendPin2 = AndroidDriverImageFactory.getLegendPin2(StationStatus.valueOf(Integer.valueOf(statusOrdinal)),
                                                                                  isL2,
                                                                                  isManaged,
                                                                                  isInMaintenance,
                                                                                  isReplacement,
                                                                                  false);
                iconView.setImageBitmap(legendPin2);

            }
            // The text is set whether or not an icon drawable was given; a missing attribute
            // passes null.
            text.setText(attrArray.getText(7));
            // Must come after the last read of attrArray.
            attrArray.recycle();
        }
    }

    public void setIconView(final @DrawableRes int resId) {
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Builds a new pin bitmap on each call; nothing is cached here.
     */
    public void setIconView(final StationStatus stationStatus,
                            final boolean isL2,
                            final boolean isManaged,
                            final boolean isInMaintenance,
                            final boolean isReplacement,
                            final boolean isTaxi) {
        final Bitmap bitpMap =
                AndroidDriverImageFactory.getLegendPin2(stationStatus, isL2, isManaged, isInMaintenance, isReplacement, isTaxi);
        iconView.setImageBitmap(bitpMap);
    }

    public LegendItem(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LegendItem(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setText(final int textResId) {
        text.setText(textResId);
    }
}
