/*
 * Displays a pricing section: an icon and title, a list of label/value rows, a variable-rate
 * notice and an optional details button. Every constructor funnels into init, which reads the icon
 * and title from XML attributes when they are given, then inflates and binds the layout and logs
 * an analytics event. setValue rebuilds the rows from a map in label order. setVariableRate and
 * showMoreDetailsBtn toggle which of the rows, the notice and the button are visible.
 */
package com.zalvadex.mobile.android.driver.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PricingView extends LinearLayout {


    @BindView(R.id.pricing_view_icon)
    ImageView ivIcon;

    @BindView(R.id.pricing_view_title)
    TextView tvTitle;

    @BindView(R.id.pricing_view_variable)
    TextView tvVariable;

    @BindView(R.id.pricing_view_values_layout) LinearLayout valuesLayout;

    @BindView(R.id.pricing_view_btn_details) LinearLayout btnDetails;
    @BindView(R.id.pricing_view_btn_details_text) TextView btnDetailsText;

    public PricingView(Context context) {
        super(context);
        init(null);
    }

    /**
     * This is protected so that a subclass can inflate a different layout, provided that layout
     * has the bound ids.
     */
    protected void inflateView(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_pricing_view, this);

        ButterKnife.bind(this);
    }

    void init(AttributeSet attrs) {
        String title = null;
        // A value of -1 means no icon; in that case the drawable stays null and the image is
        // cleared.
        int iconId = -1;
        Drawable iconDrawable = null;
        if(attrs != null) {
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, com.zalvadex.mobile.android.driver.R.styleable.PricingView);
            // attribute 1 is the title, attribute 0 the icon
            title = styledAttributes.getString(1);
            iconId = styledAttributes.getResourceId(0, -1);
            iconDrawable = iconId != -1 ? AppCompatResources.getDrawable(getContext(), iconId) : null;
            // Recycling releases the TypedArray, so it has to come after every read from it.
            styledAttributes.recycle();
        }

        setOrientation(VERTICAL);

        // Inflation and binding must happen before ivIcon and tvTitle are used below.
        inflateView();

        ivIcon.setImageDrawable(iconDrawable);
        tvTitle.setText(title);

        // The event is logged once for every instance, including those inflated from XML.
        AnalyticsUtil.get().log(DrAnalyticEvent.pricing_details_page_show);
    }

    public void setIcon(Drawable iconDrawable) {
        ivIcon.setImageDrawable(iconDrawable);
    }
    public void setIcon(int iconRId) {
        ivIcon.setImageResource(iconRId);
    }
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @TargetApi(21)
    public PricingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public PricingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PricingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setValue(Map<String, String> pricingMap) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        valuesLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<String> labels = new ArrayList<>(pricingMap.keySet());
        // Sorting makes the row order independent of the map's iteration order; for example, the
        // keys "Per kWh" and "Idle" show "Idle" first.
        Collections.sort(labels);
        int cellIdx = 0;
        for (String label: labels) {
            ViewGroup newCell = (ViewGroup) inflater.inflate(R.layout.item_pricing_view_price_cell, valuesLayout, false);
            // Ids start at 1 and increase by one per row, so each cell has its own positive id
            // within valuesLayout.
            newCell.setId(++cellIdx);

            TextView titleText = newCell.findViewById(R.id.price_title);
            titleText.setText(label);

            TextView valueText = newCell.findViewById(R.id.price_val);
            valueText.setText(pricingMap.get(label));

            valuesLayout.addView(newCell);
        }
    }

    public void setVariableRate(boolean variable) {
        // The notice and the price rows are never shown together.
        tvVariable.setVisibility(variable ? VISIBLE : GONE);
        valuesLayout.setVisibility(variable ? GONE : VISIBLE);
    }

    public void showMoreDetailsBtn (View.OnClickListener listener) {
        btnDetails.setVisibility(VISIBLE);
        btnDetails.setOnClickListener(listener);

        // The rows are hidden here whatever setVariableRate last chose.
        valuesLayout.setVisibility(GONE);
    }
}
