/*
 * Stores app settings in the default SharedPreferences and publishes a PreferenceChangeEvent with
 * the old and new values on the event bus after each typed write. Each put first reads the current
 * value, then writes through an editor and applies it before publishing, so listeners see both
 * values. Float and long reads map one sentinel value to null. Secured strings and OTP values go
 * through the supplied DataEncrypter. The application version name is read once in the
 * constructor.
 */
package com.zalvadex.mobile.android.core.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.PreferenceChangeEvent;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.PreferencesService;

import java.util.Map;
import java.util.Set;

import net.engio.mbassy.bus.MBassador;

/**
 * Implements the Android-specific {@link PreferencesService}
 */
public class AndroidPreferencesService implements PreferencesService {

    private static final String TAG = "APreferencesService";

    /**
     * The SharedPreferences service supplied by Android which are used as a basis for this service.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Supplied by and used to transmit {@link PreferenceChangeEvent}s.
     */
    private MBassador<Event<?>> eventService;

    /**
     * The current application Context
     */
    protected Context context;

    /**
     * The current version, as determined in the constructor from {@link PackageManager}
     */
    String versionName;
    /**
     * Handles secured strings and the OTP, and is available to subclasses for other encrypted
     * fields.
     */
    DataEncrypter dataEncrypter;

    /**
     * Initializes this preference's version cache, shared preferences service instance and event service
     *
     * @param context let Android initialize preferences using this context
     * @param eventService used to transmit {@link PreferenceChangeEvent}s.
     */
    public AndroidPreferencesService(Context context, MBassador<Event<?>> eventService, DataEncrypter dataEncrypter) {
        super();
        this.context = context;
        this.eventService = eventService;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.dataEncrypter = dataEncrypter;
        try {
            // If the package cannot be found, versionName stays null and getApplicationVersionName
            // returns null.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Couldn't find version name", e);
        }
    }

    @Override
    public Float getFloat(String property, Float defaultValue) {
        // Float.MIN_VALUE, the smallest positive float, stands for absent: a null default or a
        // stored value equal to it both read as null.
        float tmp = sharedPreferences.getFloat(property, defaultValue == null ? Float.MIN_VALUE : defaultValue);
        return (tmp == Float.MIN_VALUE ? null : tmp);
    }

    @Override
    public Long getLong(String property, Long defaultValue) {
        // Same sentinel scheme with Long.MIN_VALUE; a stored Long.MIN_VALUE therefore also reads
        // as null.
        long tmp = sharedPreferences.getLong(property, defaultValue == null ? Long.MIN_VALUE : defaultValue);
        return (tmp == Long.MIN_VALUE ? null : tmp);
    }

    @Override
    public void putBoolean(String property, boolean value) {
        // A missing key reports false as the old value, so the event cannot tell that it was
        // absent.
        Boolean oldValue = getBoolean(property, false);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(property, value);
        // apply updates the in-memory map at once and writes to disk asynchronously, so a read
        // right after this sees the new value.
        editor.apply();
        eventService.publish(new PreferenceChangeEvent(property, oldValue, value));

    }

    @Override
    public void putFloat(String property, float value) {
        Float oldValue = getFloat(property, null);
        Editor editor = sharedPreferences.edit();
        editor.putFloat(property, value);
        editor.apply();
        eventService.publish(new PreferenceChangeEvent(property, oldValue, value));
    }

    @Override
    public void putInt(String property, int value) {
        // -1 stands for a missing key in the published old value.
        int oldValue = getInt(property, -1);
        Editor editor = sharedPreferences.edit();
        editor.putInt(property, value);
        editor.apply();
        eventService.publish(new PreferenceChangeEvent(property, oldValue, value));
    }

    @Override
    public void putLong(String property, Long value) {
        Long oldValue = getLong(property, null);
        Editor editor = sharedPreferences.edit();

        // Null removes the key instead of storing a value, so a later getLong returns null.
        if (value != null) {
            editor.putLong(property, value);
        } else {
            editor.remove(property);
        }

        editor.apply();
        eventService.publish(new PreferenceChangeEvent(property, oldValue, value));
    }

    @Override
    public void putString(String property, String value) {
        String oldValue = getString(property, null);
        Editor editor = sharedPreferences.edit();
        editor.putString(property, value);
        editor.apply();
        eventService.publish(new PreferenceChangeEvent(property, oldValue, value));
    }

    @Override
    public void putStringSet(String property, Set<String> value) {
        Set<String> oldValue = getStringSet(property, null);
        Editor editor = sharedPreferences.edit();
        editor.putStringSet(property, value);
        editor.apply();
        eventService.publish(new PreferenceChangeEvent(property, oldValue, value));
    }

    protected void saveEncryptedOtp(String value) {
        // The OTP is kept by the encrypter rather than in SharedPreferences, so no change event is
        // published.
        dataEncrypter.saveOtp(value);

    }

    @Override
    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    @Override
    public String getApplicationVersionName() {
        return versionName;
    }

    @Override
    public Boolean getBoolean(String property, boolean defaultValue) {
        return sharedPreferences.getBoolean(property, defaultValue);
    }

    protected String getDecryptedOtp() {
        return dataEncrypter.getOtp();
    }

    protected void deleteOtp() {
        dataEncrypter.deleteOtp();
    }

    @Override
    public Integer getInt(String property, Integer defaultValue) {
        // The Integer default is unboxed, so callers must not pass null.
        return sharedPreferences.getInt(property, defaultValue);
    }

    @Override
    public String getSecuredString(String property, String defaultValue) {
        // The default value also goes through decryptToken when the key is absent, so a default
        // has to be in the encrypted form or be a value the encrypter accepts.
        String encryptedToken = getString(property, defaultValue);
        return dataEncrypter.decryptToken(encryptedToken);
    }

    @Override
    public String getString(String property, String defaultValue) {
        return sharedPreferences.getString(property, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String property, Set<String> defaultValue) {
        return sharedPreferences.getStringSet(property, defaultValue);
    }

    @Override
    public boolean hasField(String property) {
        return sharedPreferences.contains(property);
    }

    @Override
    public void registerOnSharedPreferencesChangedListener(OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferencesChangedListener(OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
