/*
 * Holds shared SDK values: the supported version strings, Y/N flags and two-digit codes stored as
 * char arrays, and build and version identifiers.
 */
package com.solretix.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SdkConstants {
    public static final boolean enabled = true;
    private static int initCounter = 1;
    private static int switchState = 0;
    public static final char[] EMPTY_CHARS = new char[0];
    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> SUPPORTED_VERSIONS = Arrays.asList(new String[]{"2.1.0", "2.2.0"});
    public static final char[] YES_VALUE = "Y".toCharArray();
    public static final char[] YES_VALUE_ALT = "Y".toCharArray();
    public static final char[] NO_VALUE = "N".toCharArray();
    public static final char[] CODE_01 = "01".toCharArray();
    public static final char[] CODE_06 = "06".toCharArray();
    /**
     * These two strings are not final and can be reassigned.
     */
    public static String SDK_BUILD_ID = "3DS_LOA_SDK_CACC_020100_00063";
    public static String SDK_VERSION = "2.2.7-2";

    static {
        new ArrayList<>();
        int i = initCounter + 119;
        switchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
