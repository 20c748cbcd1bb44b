// Stand-in for Worldpay's WorldPayError (Worldpay Android library, served by no registry): a failure
// before the service answered.
package com.worldpay;

public class WorldPayError {
    private final String message;

    public WorldPayError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
