// Stand-in for Kushki's KushkiException (com.kushkipagos:kushki-android, served by no registry).
package com.kushkipagos.android;

public class KushkiException extends Exception {
    public KushkiException(String message) {
        super(message);
    }
}
