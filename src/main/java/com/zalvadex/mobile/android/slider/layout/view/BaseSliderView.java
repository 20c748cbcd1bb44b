package com.zalvadex.mobile.android.slider.layout.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * One slide of a SliderLayout; getView builds its content.
 */
public abstract class BaseSliderView {

    private final Context context;
    private String description;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View getView();

    /**
     * The slide's text, e.g. the name of the plan it shows; it becomes the page's content
     * description.
     */
    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Shows the slide's view once its content is bound. No slide here loads an image, so the target
     * image view may be null.
     */
    protected void bindEventAndShow(View v, ImageView targetImageView) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }
}
