/*
 * Checks that AndroidDataEncrypter keeps the session only in encrypted form in its own shared
 * preferences, reads it back through a new instance, and gives null for unreadable, null or
 * cleared values. The test runs on a plain Application, so none of the app's own start-up is
 * involved.
 */
package com.zalvadex.mobile.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session token is kept encrypted and read back after the app starts again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidDataEncrypterTest {

    @Test
    public void sessionIsStoredEncryptedAndReadBack() {
        Application context = RuntimeEnvironment.getApplication();
        new AndroidDataEncrypter(context).saveSession("JSESSIONID=abc123");

        // The preferences file is named after the class and the value sits under "session"; the
        // plain token must not appear in what is stored.
        String stored = context.getSharedPreferences(AndroidDataEncrypter.class.getName(), Context.MODE_PRIVATE)
                .getString("session", null);
        assertFalse(stored.contains("abc123"));

        // a new instance, as after a restart, reads it with the kept key
        AndroidDataEncrypter restarted = new AndroidDataEncrypter(context);
        assertEquals("JSESSIONID=abc123", restarted.getSession());
        // decryptToken turns the stored text back into the same token that getSession gives.
        assertEquals("JSESSIONID=abc123", restarted.decryptToken(stored));
    }

    @Test
    public void unreadableOrRemovedValuesGiveNull() {
        AndroidDataEncrypter encrypter = new AndroidDataEncrypter(RuntimeEnvironment.getApplication());
        // Text that is not a token and null both give null rather than an exception.
        assertNull(encrypter.decryptToken("not a token"));
        assertNull(encrypter.decryptToken(null));

        encrypter.saveRememberMe("SPRING_SECURITY_REMEMBER_ME_COOKIE=x");
        // Saving null after a value clears it, so reading gives null.
        encrypter.saveRememberMe(null);
        assertNull(encrypter.getRememberMe());
    }
}
