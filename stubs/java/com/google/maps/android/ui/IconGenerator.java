// Stand-in for maps-utils' IconGenerator (android-maps-utils): draws a marker icon from a content view
// on a background, with the text put into the content's TextView of id amu_text.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private View contentView;
    private TextView textView;

    /**
     * Starts with a bare text view and no background; maps-utils starts with its speech-bubble
     * layout and background.
     */
    public IconGenerator(Context context) {
        this.context = context;
        this.container = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setId(context.getResources().getIdentifier("amu_text", "id", context.getPackageName()));
        setContentView(text);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentView = contentView;
        View text = contentView instanceof TextView ? contentView
                : contentView.findViewById(context.getResources().getIdentifier("amu_text", "id", context.getPackageName()));
        this.textView = text instanceof TextView ? (TextView) text : null;
    }

    public void setTextAppearance(int resId) {
        if (textView != null) {
            textView.setTextAppearance(resId);
        }
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    public Bitmap makeIcon() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        // An empty content still gives a 1-by-1 bitmap here; maps-utils passes the measured zero
        // on, which Bitmap.createBitmap rejects.
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
