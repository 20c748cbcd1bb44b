// Stand-in for Kushki's Transaction (com.kushkipagos:kushki-android, served by no registry): the
// answer to a token request.
package com.kushkipagos.android;

public class Transaction {
    private final String code;
    private final String message;
    private final String token;

    public Transaction(String code, String message, String token) {
        this.code = code;
        this.message = message;
        this.token = token;
    }

    public boolean isSuccessful() {
        return token != null && !token.isEmpty();
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
