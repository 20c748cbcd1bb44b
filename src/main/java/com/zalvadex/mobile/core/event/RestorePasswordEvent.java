/*
 * Event reporting a stage of a password restore as a Type value. Its ErrorType stays null unless
 * setError is called after construction.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.api.error.ErrorType;

public class RestorePasswordEvent extends Event<Object> {

    public enum Type {
        BEGIN,
        END,
        SUCCESS,
        ERROR
    }

    Type type;
    ErrorType error = null;

    public RestorePasswordEvent(Type type) {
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
