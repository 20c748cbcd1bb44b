/*
 * Event reporting a stage of a password reset. The error starts null and is set only through
 * setError, so getError returns null until then.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.api.error.ErrorType;

public class ResetPasswordEvent extends Event<Object> {

    public enum Type {
        BEGIN,
        END,
        SUCCESS,
        ERROR
    }

    Type type;
    ErrorType error;

    public ResetPasswordEvent(Type type) {
        this.type = type;
    }

    public ErrorType getError() {
        return error;
    }

    public Type getType() {
        return type;
    }

    public void setError(ErrorType error) {
        this.error = error;
    }
}
