package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.error.ErrorType;

/**
 * Receives the steps of a service call: onStart, then onSuccess or onError, then onComplete. Each
 * step returns the callback, so the steps chain. Subclasses override the steps they handle.
 */
public abstract class ApiCallback<T> {

    public ApiCallback<T> onStart() {
        return this;
    }

    public ApiCallback<T> onComplete() {
        return this;
    }

    public ApiCallback<T> onSuccess(T data) {
        return this;
    }

    public ApiCallback<T> onSuccess() {
        return onSuccess(null);
    }

    public ApiCallback<T> onError(ErrorType errorType, String message) {
        return this;
    }

    public ApiCallback<T> onError(ErrorType errorType) {
        return onError(errorType, null);
    }

    /**
     * An error with nothing known about it, as after a failed request.
     */
    public ApiCallback<T> onError() {
        return onError((ErrorType) null, null);
    }

    /**
     * The error of a server answer: the type of its first error, if any.
     */
    public ApiCallback<T> onError(ControllerResponse<?> response) {
        return onError(response != null ? response.getFirstErrorTypeOrNull() : null, null);
    }
}
