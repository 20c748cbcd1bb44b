/*
 * The base for drawer entries, holding an immutable Type that marks a row as a title, an option or
 * a sub-option.
 */
package com.zalvadex.mobile.android.core.model;

public class DrawerItem {

    private final Type type;

    public DrawerItem(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        SUB_OPTIONS_TITLE, OPTION, SUB_OPTION
    }
}
