package com.zalvadex.mobile.android.core.utils;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts for enum values from string resources named after the enum: ErrorType.UNEXPECTED_ERROR
 * reads error_type_UNEXPECTED_ERROR. Without such a resource the label is the constant's name.
 */
public class EnumUtil {

    private static final Map<Enum<?>, String> overrideLabels = new HashMap<>();

    public static String getEnumLabel(Context context, Enum<?> value) {
        if (value == null) return null;
        synchronized (overrideLabels) {
            if (overrideLabels.containsKey(value)) return overrideLabels.get(value);
        }
        String label = findString(context, keyOf(value));
        return label != null ? label : value.name();
    }

    /**
     * The given label, which may be null, is returned for the value until removeOverrideLabel.
     */
    public static void putOverrideLabel(Enum<?> value, String label) {
        synchronized (overrideLabels) {
            overrideLabels.put(value, label);
        }
    }

    public static void removeOverrideLabel(Enum<?> value) {
        synchronized (overrideLabels) {
            overrideLabels.remove(value);
        }
    }

    /**
     * Compares with a value of another enum type, or with a string, by constant name.
     */
    public static boolean equalsByName(Enum<?> value, Object other) {
        if (value == null || other == null) return value == other;
        String otherName = other instanceof Enum ? ((Enum<?>) other).name() : other.toString();
        return value.name().equals(otherName);
    }

    public static String getSocketActionLabel(Context context, Enum<?> displayMode) {
        String label = findString(context, keyOf(displayMode) + "_action");
        return label != null ? label : getEnumLabel(context, displayMode);
    }

    public static String getSocketActionExplanation(Context context, Enum<?> displayMode) {
        return orEmpty(findString(context, keyOf(displayMode) + "_explanation"));
    }

    public static String getStatusInstruction(Context context, Enum<?> displayMode) {
        return orEmpty(findString(context, keyOf(displayMode) + "_instruction"));
    }

    public static String getValidationErrorAction(Context context, Enum<?> errorType) {
        String label = findString(context, keyOf(errorType) + "_action");
        return label != null ? label : getEnumLabel(context, errorType);
    }

    public static String getValidationErrorExplanation(Context context, Enum<?> errorType) {
        return orEmpty(findString(context, keyOf(errorType) + "_explanation"));
    }

    /**
     * Null when the error has no text of its own for the socket page.
     */
    public static String getSocketToastError(Context context, Enum<?> errorType) {
        return errorType == null ? null : findString(context, keyOf(errorType) + "_toast");
    }

    /**
     * The phone number example for a country calling code, e.g. mobile_phone_such_as_36 for "36",
     * else the general phone explanation.
     */
    public static String getMobilePhoneSuchAs(Context context, Object callingCode) {
        String text = findString(context, "mobile_phone_such_as_" + String.valueOf(callingCode).replace("+", "").trim());
        return text != null ? text : context.getString(R.string.fragment_register_customer_phone_explanation);
    }

    /**
     * ErrorType.UNEXPECTED_ERROR gives "error_type_UNEXPECTED_ERROR".
     */
    static String keyOf(Enum<?> value) {
        String type = value.getDeclaringClass().getSimpleName();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < type.length(); i++) {
            char c = type.charAt(i);
            if (Character.isUpperCase(c) && i > 0) key.append('_');
            key.append(Character.toLowerCase(c));
        }
        return key.append('_').append(value.name()).toString();
    }

    private static String findString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
