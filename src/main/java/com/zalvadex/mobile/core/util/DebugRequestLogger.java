/*
 * Writes HTTP debug messages to logcat and, when a log4j logger is set, to a log file whose path
 * can be shared as a content URI. One instance is created on the first getInstance call and reused
 * after that.
 */
package com.zalvadex.mobile.core.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zalvadex.mobile.android.afcon.driver.R;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class DebugRequestLogger {

    Logger logger;
    private static DebugRequestLogger instance;
    String path;

    public static DebugRequestLogger getInstance() {
        if (instance == null) {
            instance = new DebugRequestLogger();

        }
        return instance;
    }

    public Uri getLogUri(Context context) {
        File logFile = new File(getPath());

        // The file must lie under a path that this authority's FileProvider is configured to
        // share; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_authority), logFile);
    }

    public void logDebug(String msg) {
        Log.d("HTTP", msg);
        if (logger != null) {
            logger.log(Priority.DEBUG, msg);
        }
    }

    public String getPath() {
        return path;
    }
}
