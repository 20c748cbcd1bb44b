package com.zalvadex.mobile.core.service;

/**
 * Keeps the sign-in secrets (session and remember-me cookies, one-time password, mail) on the device
 * in encrypted form.
 */
public interface DataEncrypter {

    void saveSession(String session);

    String getSession();

    void saveRememberMe(String rememberMe);

    String getRememberMe();

    void saveOtp(String otp);

    String getOtp();

    void deleteOtp();

    void saveMail(String mail);

    String getMail();

    /**
     * Decrypts a value this encrypter produced; null, or a value it cannot read, gives null.
     */
    String decryptToken(String encryptedToken);
}
