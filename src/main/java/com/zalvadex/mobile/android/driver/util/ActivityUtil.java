/*
 * Static helpers that find the Activity behind a Context, read values from a saved-state Bundle
 * with the launching Intent's extras as the fallback, and check for right-to-left layout. Every
 * extra getter tries savedBundle first, so restored state takes precedence over the original
 * intent values.
 */
package com.zalvadex.mobile.android.driver.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.io.Serializable;

public class ActivityUtil {

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. A null
     * context, or a chain that ends in a context that is neither Activity nor wrapper, yields
     * null. For example, a ContextThemeWrapper around an Activity returns that Activity.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * Bundle.getBoolean returns false for a missing key. So savedBundle is read only when it holds
     * the key; otherwise the intent is consulted.
     */
    public static boolean getBooleanExtra(Intent intent, Bundle savedBundle, String key) {
        Boolean returnValue = null;

        if (savedBundle != null && savedBundle.containsKey(key)) {
            returnValue = savedBundle.getBoolean(key);
        }

        // Present extras return false for a missing key, so once extras exist returnValue is no
        // longer null; false is also the result when both sources are missing.
        if (returnValue == null && intent != null && intent.getExtras() != null) {
            returnValue = intent.getExtras().getBoolean(key);
        }

        return returnValue != null && returnValue;
    }

    /**
     * Same precedence as getBooleanExtra: savedBundle is read only when it holds the key, and
     * null is returned only when neither source is available.
     */
    public static Float getFloatExtra(Intent intent, Bundle savedBundle, String key) {
        Float returnValue = null;

        if (savedBundle != null && savedBundle.containsKey(key)) {
            returnValue = savedBundle.getFloat(key);
        }

        if (returnValue == null && intent != null && intent.getExtras() != null) {
            // Present extras return 0.0 for a missing key, so the intent leaves null only when the
            // intent or its extras are absent.
            returnValue = intent.getExtras().getFloat(key);
        }

        return returnValue;
    }

    /**
     * -1 is returned only when savedBundle lacks the key and the intent has no extras. Present
     * intent extras yield 0 for a missing key.
     */
    public static Long getLongExtra(Intent intent, Bundle savedBundle, String key) {
        Long returnValue = null;

        if (savedBundle != null && savedBundle.containsKey(key)) {
            returnValue = savedBundle.getLong(key);
        }

        if (returnValue == null && intent != null && intent.getExtras() != null) {
            returnValue = intent.getExtras().getLong(key);
        }

        if (returnValue == null) {
            returnValue = -1L;
        }

        return returnValue;
    }

    /**
     * T is not checked here; a stored value of another Parcelable type surfaces as a
     * ClassCastException where the caller assigns the result.
     */
    public static <T extends Parcelable> T getParcelableExtra(Intent intent, Bundle savedBundle, String key) {
        T returnValue = null;

        // Unlike the primitive getters, no containsKey check is needed: a missing key returns null
        // and falls through to the intent, as does a key stored with a null value.
        if (savedBundle != null) {
            returnValue = savedBundle.getParcelable(key);
        }

        if (returnValue == null && intent != null && intent.getExtras() != null) {
            returnValue = intent.getExtras().getParcelable(key);
        }

        return returnValue;
    }

    public static Serializable getSerializableExtra(Intent intent, Bundle savedBundle, String key) {
        Serializable returnValue = null;

        if (savedBundle != null) {
            returnValue = savedBundle.getSerializable(key);
        }

        if (returnValue == null && intent != null && intent.getExtras() != null) {
            returnValue = intent.getExtras().getSerializable(key);
        }

        return returnValue;
    }

    public static String getStringExtra(Intent intent, Bundle savedBundle, String key) {
        String returnValue = null;

        if (savedBundle != null) {
            returnValue = savedBundle.getString(key);
        }

        if (returnValue == null && intent != null && intent.getExtras() != null) {
            returnValue = intent.getExtras().getString(key);
        }

        return returnValue;
    }


    /**
     * getLayoutDirection exists from API level 17, which the annotation declares as this method's
     * target.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
