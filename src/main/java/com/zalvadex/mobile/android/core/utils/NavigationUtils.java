package com.zalvadex.mobile.android.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class NavigationUtils {

    /**
     * Opens a maps app at the given point, labelled with the caption. Nothing happens when no app
     * can show a geo location.
     */
    public static void openNavigation(Context context, Double latitude, Double longitude, String caption) {
        String label = caption == null ? "" : "(" + Uri.encode(caption) + ")";
        Uri uri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f%s", latitude, longitude, label));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no maps app installed
        }
    }
}
