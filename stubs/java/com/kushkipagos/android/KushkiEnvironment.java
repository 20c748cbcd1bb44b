// Stand-in for Kushki's KushkiEnvironment (com.kushkipagos:kushki-android, served by no registry).
package com.kushkipagos.android;

public enum KushkiEnvironment {
    TESTING, PRODUCTION
}
