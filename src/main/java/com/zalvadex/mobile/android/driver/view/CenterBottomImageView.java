/*
 * ImageView that scales its drawable up to cover the frame while keeping its aspect ratio, centres
 * it horizontally and pins its bottom edge to the view's bottom. setup picks the MATRIX scale type
 * by default, or CENTER_CROP when the first attribute of the styleable is false. setFrame computes
 * and sets the matrix on each layout either way.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalvadex.mobile.android.driver.R;

public class CenterBottomImageView extends ImageView {
    public CenterBottomImageView(Context context) {
        super(context);

        setup(null);
    }

    private void setup(AttributeSet attrs) {
        boolean matrix = true;
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.attrIdsSingle);
            matrix = a.getBoolean(0, true);
            a.recycle();
        }

        if (matrix)
            setScaleType(ScaleType.MATRIX);
        else
            setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Example: a 400x300 frame and a 200x200 drawable give scale max(2, 1.5) = 2, a 400x400
        // image, an x offset of 0 and a y offset of 300 - 400 = -100, so the top 100 pixels are
        // cropped.
        float frameWidth = r - l;
        float frameHeight = b - t;

        // Without a drawable there is nothing to position yet.
        if (null == getDrawable())
            return super.setFrame(l, t, r, b);
        float bitmapWidth = getDrawable().getIntrinsicWidth();
        float bitmapHeight = getDrawable().getIntrinsicHeight();

        float scale = 1;

        // The image is only ever enlarged. If it is at least as large as the frame in both
        // dimensions, scale stays 1 and the image is drawn at its intrinsic size, still centred
        // and bottom-aligned.
        if ((frameWidth > bitmapWidth) || (frameHeight > bitmapHeight)) {
            scale = Math.max(frameWidth / bitmapWidth, frameHeight / bitmapHeight);
        }


        float realWidth = bitmapWidth * scale;
        float realHeight = bitmapHeight * scale;

        Matrix matrix = getImageMatrix();
        matrix.setScale(scale, scale, 0, 0);
        matrix.postTranslate((frameWidth - realWidth) / 2, frameHeight - realHeight);
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }

    public CenterBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(attrs);
    }

    public CenterBottomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(attrs);
    }


}
