/*
 * Turns a raw gateway outcome into one of two abstract callbacks: a non-null token goes straight
 * to onResult, and anything else becomes a localized error label that is looked up through
 * EnumUtil with a weakly held Context.
 */
package com.zalvadex.mobile.android.paymentMethods.gmo;

import android.content.Context;

import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.error.ErrorType;

import java.lang.ref.WeakReference;

public abstract class AndroidGmoCallback {

    WeakReference<Context> context;

    public AndroidGmoCallback(Context context) {
        this.context = new WeakReference<>(context);
    }

    public abstract void onResult(String token);

    public abstract void onError(String message);

    public void processResult(String token, String errorMessage) {

        if (token != null) {
            onResult(token);
        } else {

            // If the Context has already been collected, the error is dropped silently and neither
            // callback runs; a token is still delivered, because that path needs no Context.
            if (context.get() == null) {
                return;
            }

            if (errorMessage == null) {
                onError(EnumUtil.getEnumLabel(context.get(), ErrorType.UNEXPECTED_ERROR));
            } else {
                // A non-null errorMessage must exactly match the name of an ErrorType constant,
                // since valueOf looks the constant up by that name.
                onError(EnumUtil.getEnumLabel(context.get(), ErrorType.valueOf(errorMessage)));
            }
        }
    }


}
