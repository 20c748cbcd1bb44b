package com.solretix.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of ChallengeResponseValidator: the names of the absent fields, in the order they were
 * checked.
 */
public final class ValidationResult {
    boolean valid = true;
    private final List<String> missingFields = new ArrayList<>();

    void addMissingField(String name) {
        missingFields.add(name);
    }

    public boolean isValid() {
        return valid;
    }

    public List<String> getMissingFields() {
        return missingFields;
    }
}
