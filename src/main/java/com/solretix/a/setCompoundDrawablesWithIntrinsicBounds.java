package com.solretix.a;

/**
 * What the cardholder did on a challenge screen, as sent in the next challenge request. Fields
 * left null are not sent. a: cancel reason, b: the entered or chosen data, c: the HTML form data,
 * d: out-of-band step done, e: resend asked for, f: whitelisting answer.
 */
final class setCompoundDrawablesWithIntrinsicBounds {
    char[] a;
    char[] b;
    char[] c;
    boolean d;
    char[] e;
    char[] f;
}
