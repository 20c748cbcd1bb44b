/*
 * Renders a view into an ARGB_8888 bitmap and writes it as a PNG named after the given label, in
 * the screens.dir directory or target/screens, which is created first if needed.
 */
package com.zalvadex.mobile.android.driver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes what a view shows as a PNG to target/screens/ (or the screens.dir property), as AppStartRun does. */
public final class Screens {

    private Screens() {
    }

    public static void save(View view, String name) throws IOException {
        File screens = new File(System.getProperty("screens.dir", "target/screens"));
        screens.mkdirs();
        // Math.max(1, …) keeps a view that is not yet laid out, with width or height 0, from
        // failing bitmap creation.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
