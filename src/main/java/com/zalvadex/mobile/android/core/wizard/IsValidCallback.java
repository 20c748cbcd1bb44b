package com.zalvadex.mobile.android.core.wizard;

/**
 * Called by a validating step once its input has been accepted.
 */
public interface IsValidCallback {
    void isValid();
}
