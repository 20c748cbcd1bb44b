/*
 * Exception whose message and cause are set after construction through setters; getMessage and
 * getCause return those fields, which are null until set.
 */
package com.zalvadex.mobile.core.client.http;

public class ZalvadexNetworkException extends Exception{

    Throwable cause;
    String message;

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
