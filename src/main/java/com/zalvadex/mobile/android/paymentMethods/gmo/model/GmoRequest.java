package com.zalvadex.mobile.android.paymentMethods.gmo.model;

/**
 * The three values of a GMO token request: the Base64 RSA-encrypted card JSON, the public key's
 * hash and the shop id.
 */
public class GmoRequest {

    public final String encrypted;
    public final String keyHash;
    public final String shopId;

    public GmoRequest(String encrypted, String keyHash, String shopId) {
        this.encrypted = encrypted;
        this.keyHash = keyHash;
        this.shopId = shopId;
    }
}
