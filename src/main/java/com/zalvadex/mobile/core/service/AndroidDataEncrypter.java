/*
 * Encrypts each sign-in value with AES in GCM mode and stores it Base64-encoded in a private
 * preferences file, one entry per value. Every save builds a fresh random IV, puts it in front of
 * the ciphertext and tag, and encodes the result; reads reverse this in decryptToken. The AES key
 * is created on first use, kept in the same file and cached in memory, so values written in
 * earlier runs can still be read. Any value that cannot be decoded, authenticated or decrypted
 * reads as null, never as an exception.
 */
package com.zalvadex.mobile.core.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values with AES-GCM under a key made on first use, and keeps them in the app's
 * private preferences named after this class.
 */
public class AndroidDataEncrypter implements DataEncrypter {

    /**
     * The AES key itself is stored under this name, Base64-encoded, next to the encrypted values.
     */
    private static final String KEY = "data_key";
    private static final String SESSION = "session";
    private static final String REMEMBER_ME = "remember_me";
    private static final String OTP = "otp";
    private static final String MAIL = "mail";

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * GCM takes a 12-byte IV, and it is stored as the first 12 bytes of each saved value.
     */
    private static final int IV_LENGTH = 12;
    /**
     * A 16-byte tag follows the ciphertext, so a 5-byte value becomes 12 + 5 + 16 = 33 bytes,
     * which Base64 encodes as 44 characters.
     */
    private static final int TAG_BITS = 128;

    private final SharedPreferences store;
    private SecretKey secretKey;

    public AndroidDataEncrypter(Context context) {
        // Uses the application context, so the store does not keep the Context passed in.
        this.store = context.getApplicationContext().getSharedPreferences(AndroidDataEncrypter.class.getName(), Context.MODE_PRIVATE);
    }

    @Override
    public void saveSession(String session) {
        save(SESSION, session);
    }

    @Override
    public String getSession() {
        return read(SESSION);
    }

    @Override
    public void saveRememberMe(String rememberMe) {
        save(REMEMBER_ME, rememberMe);
    }

    @Override
    public String getRememberMe() {
        return read(REMEMBER_ME);
    }

    @Override
    public void saveOtp(String otp) {
        save(OTP, otp);
    }

    @Override
    public String getOtp() {
        return read(OTP);
    }

    @Override
    public void deleteOtp() {
        // Has the same effect as saveOtp(null), removing the entry without encrypting anything.
        store.edit().remove(OTP).apply();
    }

    @Override
    public void saveMail(String mail) {
        save(MAIL, mail);
    }

    @Override
    public String getMail() {
        return read(MAIL);
    }

    @Override
    public String decryptToken(String encryptedToken) {
        if (encryptedToken == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(encryptedToken, Base64.NO_WRAP);
            // With 12 bytes or fewer there is no ciphertext or tag after the IV, so it returns
            // null before building a cipher.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            // doFinal checks the tag, so a changed value or a different key throws
            // AEADBadTagException, which is caught below as null.
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A null value removes the stored one.
     */
    private void save(String name, String value) {
        if (value == null) {
            store.edit().remove(name).apply();
            return;
        }
        // apply() writes in the background, so a read that follows at once still sees the new
        // value through the same SharedPreferences object.
        store.edit().putString(name, encrypt(value)).apply();
    }

    private String read(String name) {
        return decryptToken(store.getString(name, null));
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV for every save, because GCM must never reuse an IV with the same
            // key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    /**
     * synchronized so two threads that reach the first use together cannot each create a key and
     * overwrite each other's entry.
     */
    private synchronized SecretKey getKey() throws GeneralSecurityException {
        if (secretKey == null) {
            String stored = store.getString(KEY, null);
            if (stored != null) {
                // Reusing the stored key lets values saved in earlier runs be decrypted.
                secretKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
            } else {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                secretKey = generator.generateKey();
                // commit() writes at once and waits, so the key is on disk before any value
                // encrypted with it is saved; losing the key would make every stored value read as
                // null.
                store.edit().putString(KEY, Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP)).commit();
            }
        }
        return secretKey;
    }
}
