/*
 * Serializable holder for an error's ErrorType and a message key string; both fields start null
 * and change only through their plain setters.
 */
package com.zalvadex.mobile.core.model.api.error;

import java.io.Serializable;

public class ErrorMessage implements Serializable {
    private ErrorType errorType;
    private String messageKey;

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }
}
