// Stand-in for Worldpay's ResponseError (Worldpay Android library, served by no registry): an error
// answered by the service.
package com.worldpay;

public class ResponseError {
    private final String message;

    public ResponseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
