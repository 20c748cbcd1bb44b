package com.zalvadex.mobile.android.driver.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * A fully transparent window background for the app's dialogs, so only their own layout shows.
 */
public class ExtendedBlankDrawable extends ColorDrawable {

    private static ExtendedBlankDrawable instance;

    private ExtendedBlankDrawable() {
        super(Color.TRANSPARENT);
    }

    public static synchronized ExtendedBlankDrawable getInstance() {
        if (instance == null) {
            instance = new ExtendedBlankDrawable();
        }
        return instance;
    }
}
