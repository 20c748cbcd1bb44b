package com.solretix.a;

import java.io.Serializable;

/**
 * One choice of a select challenge: a is the key sent back to the ACS, b the label shown.
 */
public final class setCompoundDrawablesRelativeWithIntrinsicBounds implements Serializable {
    public final String a;
    public final String b;

    public setCompoundDrawablesRelativeWithIntrinsicBounds(String key, String label) {
        a = key;
        b = label;
    }
}
