/*
 * Holds configuration properties by name and turns their string values into typed results. Each
 * typed getter first checks that the map is non-empty and holds the key, then converts the
 * property's value. A missing key gives null from the typed getters, but gives a fresh empty
 * property from the get operator.
 */
package com.zalvadex.mobile.core.model.api.config

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ConfigurationMap : HashMap<String, ConfigurationPropertyDto>() {

    // Falls back to an empty property when the key is missing
    open operator fun get(key: Any?) =
            if (!isEmpty() && containsKey(key.toString())) super.get(key.toString()) else ConfigurationPropertyDto()

    /**
     * If the map is empty, key!! is never evaluated, so a null key returns null; on a non-empty
     * map, a null key throws.
     */
    open fun getBoolean(key: String?): Boolean? {
        // toBoolean gives true only for "true" in any letter case, so "yes" or "1" read as false.
        return if (!isEmpty() && containsKey(key!!)) get(key)?.value?.toBoolean() else null
    }

    open fun getString(key: String?): String? {
        return if (!isEmpty() && containsKey(key!!)) get(key)?.value else null
    }

    open fun getDouble(key: String?): Double? {
        return if (!isEmpty() && containsKey(key!!)) get(key)?.value?.toDouble() else null
    }

    open fun getInt(key: String?): Int? {
        return if (!isEmpty() && containsKey(key!!)) {
            val value = get(key)?.value
            // A blank value becomes null instead of failing, and "42" gives 42.
            if (value.isNullOrBlank()) null else value.toInt()
        } else {
            null
        }
    }

    open fun <T : Enum<T>> getEnum(key: String?, classOfT: Class<T>?): T? {
        return if (!isEmpty() && containsKey(key!!)) {
            try {
                get(key)?.value?.let { java.lang.Enum.valueOf(classOfT, it) }
            } catch (e: IllegalArgumentException) {
                // The value must match a constant name exactly, case included; otherwise the
                // exception is sent to Crashlytics and the result is null.
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        } else {
            null
        }
    }

    open fun getLong(key: String?): Long? {
        return if (!isEmpty() && containsKey(key!!)) get(key)?.value?.toLong() else null
    }
}
