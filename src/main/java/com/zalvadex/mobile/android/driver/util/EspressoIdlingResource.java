/*
 * Exposes one app-wide SimpleCountingIdlingResource through static increment and decrement; each
 * decrement needs an earlier increment, since a negative count throws.
 */
package com.zalvadex.mobile.android.driver.util;

public class EspressoIdlingResource {

    private static SimpleCountingIdlingResource idlingResource = new SimpleCountingIdlingResource("GLOBAL");

    public static void decrement() {
        idlingResource.decrement();
    }

    public static void increment() {
        idlingResource.increment();
    }
}
