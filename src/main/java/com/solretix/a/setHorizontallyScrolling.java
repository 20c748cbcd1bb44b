package com.solretix.a;

/**
 * Keeps entered challenge data as characters, not as a String, until the request is written.
 */
final class setHorizontallyScrolling {

    static char[] c(String value) {
        return value == null ? null : value.toCharArray();
    }
}
