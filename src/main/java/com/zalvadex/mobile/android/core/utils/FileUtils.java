/*
 * Helpers for saving a server file through the storage picker and for reading bundled raw text.
 * createDocumentIntent builds the picker request, and a caller can pass the Uri it returns to
 * downloadFile, which streams the HTTP body into it. downloadFile and readRawResource both move
 * their bytes through the shared copy loop.
 */
package com.zalvadex.mobile.android.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Asks the user where to save a PDF under the given name.
     */
    public static Intent createDocumentIntent(String fileName) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams, which
        // openOutputStream in downloadFile relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        return intent;
    }

    /**
     * Writes the body of a GET on url into fileUri. The request carries the session and remember-me
     * cookies that JEESessionCookieManager keeps; an answer other than 2xx throws.
     */
    public static void downloadFile(Context context, String url, Uri fileUri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The default CookieHandler is cast to JEESessionCookieManager, so that manager must be
        // installed as the default before any download.
        JEESessionCookieManager cookies = (JEESessionCookieManager) CookieHandler.getDefault();
        List<String> sent = new ArrayList<>();
        if (cookies.getSessionCookie() != null) {
            sent.add(cookies.getSessionCookie());
        }
        if (cookies.getRememberMeCookie() != null) {
            sent.add(cookies.getRememberMeCookie());
        }
        if (!sent.isEmpty()) {
            // Both cookies go into one header separated by "; ", session cookie first. With
            // neither cookie present, no Cookie header is set.
            connection.setRequestProperty("Cookie", TextUtils.join("; ", sent));
        }
        try {
            // getResponseCode sends the request. The status is checked before any body is read, so
            // an error response is never written into the file.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = context.getContentResolver().openOutputStream(fileUri)) {
                copy(in, out);
            }
        } finally {
            // disconnect runs in every case: after a full copy, after the HTTP status exception,
            // or after a read or write failure.
            connection.disconnect();
        }
    }

    /**
     * The raw resource's content as UTF-8 text.
     */
    public static String readRawResource(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers declare nothing.
            throw new IllegalStateException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1. Neither stream is closed here; the callers'
        // try-with-resources blocks close them.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
