package com.solretix.core;

/**
 * The field tests of ChallengeResponseValidator.
 */
final class FieldChecks {

    /** Set and not empty. */
    static boolean isPresent(String value) {
        return value != null && !value.isEmpty();
    }

    /** Set and exactly length characters long, e.g. the one-letter TransStatus. */
    static boolean hasLength(String value, int length) {
        return value != null && value.length() == length;
    }

    /** Set and holding more than white space, so a label of blanks fails. */
    static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
