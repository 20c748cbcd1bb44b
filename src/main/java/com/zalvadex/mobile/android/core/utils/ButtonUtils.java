/*
 * Recolors all four relative compound drawables of a button with one color resource.
 */
package com.zalvadex.mobile.android.core.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.core.graphics.drawable.DrawableCompat;

public class ButtonUtils {

    /**
     * Tint compound drawables to specified color
     * @param colorRes color resource id of the required tint
     */
    public static void tintCompoundDrawables (Button button, int colorRes) {
        Drawable[] drawables = button.getCompoundDrawablesRelative();

        for (int i=0; i<drawables.length; i++) {
            if (drawables[i] != null) {
                Rect bounds = drawables[i].getBounds();
                // The wrapper gets the original bounds because setCompoundDrawablesRelative draws
                // with existing bounds. It is mutated so the tint does not reach other views that
                // share the drawable's state.
                Drawable wrapped = DrawableCompat.wrap(drawables[i]);
                wrapped.setBounds(bounds);
                DrawableCompat.setTint(wrapped.mutate(), button.getContext().getResources().getColor(colorRes));
                drawables[i] = wrapped;
            }
        }
        // The array order is start, top, end, bottom; null slots are passed back as null.
        button.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
