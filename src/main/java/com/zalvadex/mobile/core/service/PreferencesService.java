package com.zalvadex.mobile.core.service;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Simple values kept on the device under string keys. Each put publishes a PreferenceChangeEvent.
 */
public interface PreferencesService {

    Map<String, ?> getAll();

    String getApplicationVersionName();

    Boolean getBoolean(String key, boolean defaultValue);

    Float getFloat(String key, Float defaultValue);

    Integer getInt(String key, Integer defaultValue);

    Long getLong(String key, Long defaultValue);

    /**
     * The stored value of key decrypted, or defaultValue decrypted when key is absent.
     */
    String getSecuredString(String key, String defaultValue);

    String getString(String key, String defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    boolean hasField(String key);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, Long value);

    void putString(String key, String value);

    void putStringSet(String key, Set<String> value);

    void registerOnSharedPreferencesChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnSharedPreferencesChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
