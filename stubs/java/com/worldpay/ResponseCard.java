// Stand-in for Worldpay's ResponseCard (Worldpay Android library, served by no registry): a token.
package com.worldpay;

public class ResponseCard {
    private final String token;

    public ResponseCard(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
