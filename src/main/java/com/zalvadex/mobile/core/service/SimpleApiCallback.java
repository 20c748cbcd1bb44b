package com.zalvadex.mobile.core.service;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.config.ConfigModule;
import com.zalvadex.mobile.core.model.api.error.ErrorType;

import java.lang.ref.WeakReference;

/** Provides a callback mechanism for ApiCallback classes. */
public class SimpleApiCallback<T> extends ApiCallback<T> {

    OnError onErrorCallbackOverride;
    OnProgress onProgressCallbackOverride;

    OnSuccess<T> successCallback;
    OnComplete completeCallback;

    /**
     * Replaced by progress(int) and used only by the default progress dialog.
     */
    int progressMessage = R.string.common_please_wait;
    boolean isSilent = false;

    /**
     * Held weakly so a pending callback does not keep the Context alive. Every default UI step
     * checks isContextOk first.
     */
    WeakReference<Context> context;
    AndroidSystemServiceLocator systemServiceLocator;


    /**
     * Construct
     * @param context the context
     */
    public SimpleApiCallback(Context context) {
        this.context = new WeakReference<>( context);

        // The context must be non-null here, because it is used right away to reach the system
        // service locator.
        ConfigModule application = ZalvadexApplication.getConfigModule( context.getApplicationContext());
        systemServiceLocator = application.getSystemServiceLocator();
    }

    /**
       An optional custom progress handler. By default, the progress handler shows a progress dialog.
       When this function is called, no default progress handling takes place.
     * @param progressCallbackOverride the progress handler callback
     */
    public SimpleApiCallback<T> progress(OnProgress progressCallbackOverride) {
        this.onProgressCallbackOverride = progressCallbackOverride;
        return this;
    }

    /**
       An optional handler that is called with the result upon successful operation.
     *
     * @param callback the success handler callback
     */
    public SimpleApiCallback<T> success(OnSuccess<T> callback) {
        this.successCallback = callback;
        return this;
    }



    /**
     An optional custom progress message to show. By default, progress message is R.string.common_please_wait.
     * @param progressMessage the string resource of the progress message
     */
    public SimpleApiCallback<T> progress(int progressMessage) {
        this.progressMessage = progressMessage;
        return this;
    }


    @Override
    public SimpleApiCallback<T> onStart() {
        // noProgress suppresses even a custom progress handler.
        if (isSilent) return this;

        // A custom handler replaces the default dialog and runs even when the context has been
        // collected.
        if (onProgressCallbackOverride != null ) {
            onProgressCallbackOverride.onProgress();
        }
        else if (isContextOk()) {
            systemServiceLocator.getApplicationDisplayFactory().showInfo(context.get(), null, getString(progressMessage));
        }

        return this;
    }


    /**
       An optional custom completion callback. By default, completion handler dismisses the progress indication.
     *
     * @param completeCallback the completion callback handler
     */
    public  SimpleApiCallback<T> complete(OnComplete completeCallback) {
        this.completeCallback = completeCallback;
        return this;
    }


    @Override
    public SimpleApiCallback<T> onComplete() {
        // When the context is gone, neither the custom completion handler nor dismissProgress
        // runs.
        if (isContextOk()) {
            if (completeCallback != null) {
                completeCallback.onComplete();
            }
            else {
                systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
            }
        }

        return this;
    }


    /**
     An optional custom error callback. By default, error callback shows the error message.
     When this function is called, no default error handling takes place.
     *
     * @param errorCallbackOverride the error callback handler
     */
    public SimpleApiCallback<T> error(OnError errorCallbackOverride) {
        this.onErrorCallbackOverride = errorCallbackOverride;
        return this;
    }


    @Override
    public SimpleApiCallback<T> onSuccess(T result) {
         if (successCallback != null) successCallback.onSuccess(result);
        return this;
    }

    @Override
    public SimpleApiCallback<T> onError(ErrorType errorType, String errorMessage) {
        // A custom error handler runs whatever the context state and receives the original message
        // unchanged.
        if (onErrorCallbackOverride != null) {
            onErrorCallbackOverride.onError(errorType,errorMessage);
        }
        else if (isContextOk()) {
            String message = EnumUtil.getEnumLabel( context.get(), errorType);

            // prefer the localized label when one exists for the error type
            if (errorType != null && !errorType.name().equals(message)) {
                errorMessage = message;
            }

            // With no distinct label and a null message, nothing is shown.
            if (errorMessage != null) systemServiceLocator.getApplicationDisplayFactory().showError( errorMessage);

        }

        return this;
    }


    String getString(int id) {
        // Returns null once the context has been collected.
        return isContextOk() ? context.get().getString(id) : null;
    }


    boolean isContextOk() {
        return context.get() != null;
    }

    /**
     Disable progress indication
     */
    public SimpleApiCallback<T> noProgress() {
        isSilent = true;
        return this;
    }



    /**
       Success handler.
     *
     * @param <T> the API result
     */
    public interface OnSuccess<T> {
        void onSuccess(T result);
    }

    /**
       Error handler.
     */
    public interface OnError {
        void onError(ErrorType error, String message);
    }

    /**
       Complete handler.
     */
    public interface OnComplete {
        void onComplete();
    }

    /**
       Progress handler.
     */
    public interface OnProgress {
        void onProgress();
    }
}
