/*
 * Turns a press into a setCompoundDrawablesWithIntrinsicBounds filled from screen state. The
 * challenge type from access$4700 decides what is stored on it: the text from access$4000, the
 * selection from access$5900 with the value from access$4400, the value from access$3900, or only
 * field d. Along each path the static counters b and c each gain a constant, and their parity
 * picks between branches. If the access$4900 view is found disabled after this step, it is
 * re-enabled and nothing is sent. On the even-parity path the object is wrapped with access$4500's
 * object in a setTypeface and passed to access$5000, and then access$3800 runs.
 */
package com.solretix.a;

import android.view.View;

import com.solretix.internal.SdkConstants;

// Handles the submit button of the native challenge screen: builds the
// response for the current challenge type and sends it.
final class setTextLocales$6 implements ViewCallbacks$Click {
    /**
     * b and c are static, so every instance of this listener shares them; they start at 0 and 1.
     * Each step adds a positive constant and stores the result modulo 128, so both stay in 0..127.
     */
    private static int b;
    private static int c = 1;
    /**
     * The screen that is read and updated; only the constructor assigns it.
     */
    private NativeChallengeActivity a;

    @Override
    public final void onClick(View view) {
        ChallengeLogger.getInstance().log("Native Challenge Screen", "Submit authentication pressed", null);
        // A fresh object on each press; this method writes only its fields b, d and f, each on its
        // own path.
        setCompoundDrawablesWithIntrinsicBounds bounds = new setCompoundDrawablesWithIntrinsicBounds();
        // The type string must not be null, because hashCode is called on it directly.
        String type = NativeChallengeActivity.access$4700(this.a);
        // The switch matches on the hash first, and equals in each case rules out other strings
        // with the same hash. For example, "01" hashes to 48*31+49 = 1537 and "04" to 1540, while
        // any other string, such as "05", gives typeIndex -1.
        int typeHash = type.hashCode();
        // These three values serve only as the "false" results of ternaries further down: at the
        // text null check, the text length check and the final parity check.
        int presentMarker = 75;
        int lengthMarker = 91;
        int zero = 0;
        int typeIndex;
        // The b/c counter arithmetic below only updates the static counters.
        switch (typeHash) {
            case 1537: {
                // Each (cond ? X : Y) != Z test in this method reduces to a plain boolean; here
                // the case goes on only when type equals "01".
                if ((type.equals("01") ? 24 : 17) != 24) {
                    typeIndex = -1;
                    break;
                }
                int seed = setTextLocales$6.b;
                // These bit steps compute seed + 0x75, because (s & ~k | ~s & k) is s ^ k and
                // adding twice s & k puts the carries back. For example, b = 10 gives 127, so c =
                // 127, and then c is overwritten with (10 + 125) % 128 = 7.
                int mixed = seed & ~0x75 | ~seed & 0x75;
                int carry = (seed & 0x75) << 1;
                int sum = (mixed ^ carry) + ((mixed & carry) << 1);
                setTextLocales$6.c = sum % 128;
                int parity = sum % 2;
                int next = seed + 125;
                setTextLocales$6.c = next % 128;
                int nextParity = next % 2;
                typeIndex = 0;
                break;
            }
            case 1538: {
                if ((type.equals("02") ? 91 : 8) != 8) {
                    int seed = setTextLocales$6.b;
                    // These lines reduce to c = (b + 5) % 128; then ~x + 2x = x - 1 gives c = (b +
                    // 33) % 128.
                    int common = seed & 5;
                    int doubled = (seed ^ 5 | common) << 1;
                    int negated = -(~common & (seed | 5));
                    int sum = ((doubled | negated) << 1) - (doubled ^ negated);
                    setTextLocales$6.c = sum % 128;
                    int parity = sum % 2;
                    int shifted = seed + 34;
                    int next = ~shifted + ((shifted & ~0) << 1);
                    setTextLocales$6.c = next % 128;
                    int nextParity = next % 2;
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case 1539: {
                if ((type.equals("03") ? 12 : 30) != 30) {
                    int seed = setTextLocales$6.c;
                    // These lines put c + 23 into b and then add 75 for c. For example, c = 100
                    // gives b = 123 and c = 198 % 128 = 70.
                    int mixed = seed & ~0x17 | ~seed & 0x17;
                    int carry = (seed & 0x17) << 1;
                    int sum = ((mixed | carry) << 1) - (carry ^ mixed);
                    int reduced = sum % 128;
                    setTextLocales$6.b = reduced;
                    int parity = sum % 2;
                    int common = reduced & 0x4b;
                    int combined = reduced ^ 0x4b | common;
                    int next = ((common | combined) << 1) - (combined ^ common);
                    setTextLocales$6.c = next % 128;
                    int nextParity = next % 2;
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            }
            case 1540: {
                if ((type.equals("04") ? 2 : 39) != 2) {
                    typeIndex = -1;
                    break;
                }
                int seed = setTextLocales$6.c;
                // Both expressions equal seed + 9, so b ends as (c + 9) % 128.
                int sum = (seed & ~9 | ~seed & 9) + ((seed & 9) << 1);
                setTextLocales$6.b = sum % 128;
                int parity = sum % 2;
                int common = seed & 9;
                int next = common + (seed ^ 9 | common);
                setTextLocales$6.b = next % 128;
                int nextParity = next % 2;
                typeIndex = 3;
                break;
            }
            default:
                typeIndex = -1;
                break;
        }
        handled: {
            // typeIndex 0 ("01") takes the final else branch and 1 ("02") takes the selection
            // branch. Values 2 and 3 take the nested checks, and -1 writes nothing to bounds.
            if (typeIndex != 0) {
                int emptyMarker = 15;
                int sum;
                if (typeIndex != 1) {
                    if (typeIndex == 2) {
                        // For "03", a non-empty access$3900 goes into bounds.b through
                        // setHorizontallyScrolling.c. When it is empty, an empty string is stored
                        // only if access$5500 is true; otherwise bounds.b stays unset.
                        if ((NativeChallengeActivity.access$3900(this.a).isEmpty() ? 40 : emptyMarker) != 40) {
                            int next = setTextLocales$6.b + 92 - 0 - 1;
                            setTextLocales$6.c = next % 128;
                            if ((next % 2 == 0 ? 0 : 1) != 1) {
                                bounds.b = setHorizontallyScrolling.c(NativeChallengeActivity.access$3900(this.a));
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            bounds.b = setHorizontallyScrolling.c(NativeChallengeActivity.access$3900(this.a));
                            int after = setTextLocales$6.b + 63;
                            setTextLocales$6.c = after % 128;
                            int afterParity = after % 2;
                        } else if ((NativeChallengeActivity.access$5500(this.a) ? 0 : 1) != 1) {
                            int seed = setTextLocales$6.c;
                            // (s & 0x1d) ^ (s | 0x1d) plus twice their AND is (s & 0x1d) + (s |
                            // 0x1d) = s + 29. For example, c = 100 gives b = 129 % 128 = 1.
                            int common = seed & 0x1d;
                            int combined = -(-(seed ^ 0x1d | common));
                            int next = (common ^ combined) + ((combined & common) << 1);
                            setTextLocales$6.b = next % 128;
                            if ((next % 2 != 0 ? 1 : 0) != 0) {
                                bounds.b = setHorizontallyScrolling.c("");
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            bounds.b = setHorizontallyScrolling.c("");
                            int seedAfter = setTextLocales$6.c;
                            // The same identity with 0x65 gives b = (c + 101) % 128.
                            int commonAfter = seedAfter & 0x65;
                            int combinedAfter = seedAfter ^ 0x65 | commonAfter;
                            int after = (commonAfter & combinedAfter) + (combinedAfter | commonAfter);
                            setTextLocales$6.b = after % 128;
                            int afterParity = after % 2;
                        }
                    } else if (typeIndex == 3) {
                        // Type "04" stores no input and only sets bounds.d.
                        bounds.d = true;
                        int seed = setTextLocales$6.b;
                        // 2(s | 0x39) - (s ^ 0x39) is s + 57; for example, b = 80 gives 137, so c
                        // = 9.
                        int common = seed & 0x39;
                        int doubled = (seed ^ 0x39 | common) << 1;
                        int negated = -((seed | 0x39) & ~common);
                        sum = (doubled ^ negated) + ((negated & doubled) << 1);
                        setTextLocales$6.c = sum % 128;
                        int parity = sum % 2;
                    }
                } else {
                    selectionMissing: {
                        // For "02", a selection counts only when access$5900 is non-null and its
                        // selectedId is not -1. Otherwise control leaves selectionMissing and
                        // falls to the access$5500 check further down.
                        if ((NativeChallengeActivity.access$5900(this.a) != null ? 1 : 0) == 1) {
                            int seed = setTextLocales$6.b;
                            // Doubling s | 0x59 and subtracting s ^ 0x59 yields b + 89 for c.
                            int diff = seed ^ 0x59;
                            int doubled = (seed & 0x59 | diff) << 1;
                            int negated = -diff;
                            int next = (doubled & negated) + (doubled | negated);
                            setTextLocales$6.c = next % 128;
                            if ((next % 2 == 0 ? 37 : 42) != 42) {
                                int position = NativeChallengeActivity.access$5900(this.a).selectedId;
                                int selected;
                                try {
                                    int trap = 46 / 0;
                                    selected = position != -1 ? 1 : 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (selected == 0) {
                                    break selectionMissing;
                                }
                            } else if ((NativeChallengeActivity.access$5900(this.a).selectedId != -1 ? 0 : 1) != 0) {
                                break selectionMissing;
                            }
                            int seedAfter = setTextLocales$6.b;
                            int after = (seedAfter & 0xf) + (seedAfter | 0xf);
                            setTextLocales$6.c = after % 128;
                            int afterParity = after % 2;
                            NativeChallengeActivity screen = this.a;
                            // With a valid selection, access$4100 is called with access$6300's
                            // value and true. Then access$4800 receives field a of the access$5700
                            // entry at index selectedId, so selectedId is used directly as that
                            // index.
                            NativeChallengeActivity.access$4100(screen, NativeChallengeActivity.access$6300(screen), true);
                            NativeChallengeActivity target = this.a;
                            NativeChallengeActivity.access$4800(target,
                                    ((setCompoundDrawablesRelativeWithIntrinsicBounds) NativeChallengeActivity.access$5700(target)
                                    .get(NativeChallengeActivity.access$5900(this.a).selectedId)).a);
                            // bounds.b is filled from access$4400 only when access$4400 is
                            // non-empty. Either way, break handled skips the handling for a
                            // missing selection.
                            if ((!NativeChallengeActivity.access$4400(this.a).isEmpty() ? 74 : 65) != 65) {
                                int seedValue = setTextLocales$6.b;
                                int common = seedValue & 0x39;
                                // (s ^ 0x39) - ~(2(s & 0x39)) - 1 equals s + 57, since -~x is x +
                                // 1.
                                int value = ((seedValue | 0x39) & ~common) - ~(common << 1) - 1;
                                setTextLocales$6.c = value % 128;
                                int valueParity = value % 2;
                                bounds.b = setHorizontallyScrolling.c(NativeChallengeActivity.access$4400(this.a));
                                int last = setTextLocales$6.b + 99;
                                setTextLocales$6.c = last % 128;
                                int lastParity = last % 2;
                            }
                            break handled;
                        }
                    }
                    // Without a selection, a true access$5500 stores an empty string in bounds.b.
                    // A false one disables the access$4900 view, which the isEnabled check after
                    // this block re-enables before returning without sending.
                    if ((NativeChallengeActivity.access$5500(this.a) ? 0 : 1) != 1) {
                        int next = setTextLocales$6.b + 97;
                        setTextLocales$6.c = next % 128;
                        if ((next % 2 == 0 ? 1 : 0) != 0) {
                            bounds.b = setHorizontallyScrolling.c("");
                            try {
                                int trap = 36 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            bounds.b = setHorizontallyScrolling.c("");
                        }
                        int seed = setTextLocales$6.c;
                        // These lines store c + 113 in b; for example, c = 20 gives 133, so b = 5.
                        int combined = seed | 0x71;
                        int doubled = combined << 1;
                        int negated = -(~(seed & 0x71) & combined);
                        int after = (doubled & negated) + (negated | doubled);
                        setTextLocales$6.b = after % 128;
                        int afterParity = after % 2;
                    } else {
                        NativeChallengeActivity.access$4900(this.a).setEnabled(false);
                        int seed = setTextLocales$6.c;
                        int common = seed & 0xb;
                        int combined = seed | 0xb;
                        // s & 0xb lies inside s | 0xb, so this is (s | 0xb) + (s & 0xb) = s + 11.
                        sum = ((common | combined) << 1) - (combined ^ common);
                        setTextLocales$6.b = sum % 128;
                        int parity = sum % 2;
                    }
                }
            } else {
                // For "01", a non-null text with a length above 0 is stored as a String in
                // bounds.b and jumps past the access$5500 check. Null or empty text falls through
                // to that check.
                if ((NativeChallengeActivity.access$4000(this.a).getText() == null ? 10 : presentMarker) != 10) {
                    int seed = setTextLocales$6.b;
                    int common = seed & 0x69;
                    int next = ((seed | 0x69) & ~common) + (common << 1);
                    setTextLocales$6.c = next % 128;
                    if ((next % 2 == 0 ? 45 : 49) != 49) {
                        NativeChallengeActivity.access$4000(this.a).getText().length();
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if ((NativeChallengeActivity.access$4000(this.a).getText().length() > 0 ? 40 : lengthMarker) == 40) {
                        int seedValue = setTextLocales$6.b;
                        int commonValue = seedValue & 0x3f;
                        int doubled = (seedValue ^ 0x3f | commonValue) << 1;
                        int negated = -((seedValue | 0x3f) & ~commonValue);
                        int value = (doubled & negated) + (negated | doubled);
                        setTextLocales$6.c = value % 128;
                        int valueParity = value % 2;
                        bounds.b = setHorizontallyScrolling.c(NativeChallengeActivity.access$4000(this.a).getText()
                                .toString());
                        int seedAfter = setTextLocales$6.c;
                        int after = ((seedAfter | 5) << 1) - (~seedAfter & 5 | seedAfter & ~5);
                        setTextLocales$6.b = after % 128;
                        int afterParity = after % 2;
                        break handled;
                    }
                }
                // Missing or empty text stores an empty string only when access$5500 is true;
                // otherwise bounds.b stays unset.
                if ((NativeChallengeActivity.access$5500(this.a) ? 1 : 0) == 1) {
                    int seed = setTextLocales$6.c;
                    int next = (seed & 0x23) + (seed | 0x23);
                    setTextLocales$6.b = next % 128;
                    int parity = next % 2;
                    bounds.b = setHorizontallyScrolling.c("");
                    int seedAfter = setTextLocales$6.b;
                    int mixed = seedAfter & ~9 | ~seedAfter & 9;
                    int carry = (seedAfter & 9) << 1;
                    int after = (mixed ^ carry) + ((carry & mixed) << 1);
                    setTextLocales$6.c = after % 128;
                    int afterParity = after % 2;
                }
            }
        }
        // This check runs after every branch above. A disabled view is re-enabled, and when c + 19
        // is even the method returns before anything is built.
        if ((NativeChallengeActivity.access$4900(this.a).isEnabled() ? 1 : 0) != 1) {
            NativeChallengeActivity.access$4900(this.a).setEnabled(true);
            int seed = setTextLocales$6.c;
            int mixed = seed ^ 0x13;
            int carry = -(-((seed & 0x13) << 1));
            int next = (mixed ^ carry) + ((carry & mixed) << 1);
            setTextLocales$6.b = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // (s & 0x43) + (s | 0x43) equals s + 67. For example, c = 61 gives 128, so b = 0 and the
        // even branch below builds and sends the result.
        int seed = setTextLocales$6.c;
        int next = (seed & 0x43) + (seed | 0x43);
        setTextLocales$6.b = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            resolved: {
                // f is left unset when K is null or empty. Otherwise it is SdkConstants.NO_VALUE when
                // access$6200 is non-null with a non-zero a, and SdkConstants.YES_VALUE in every other case.
                if ((NativeChallengeActivity.access$4500(this.a).whitelistingInfoText != null ? 22 : 89) != 89) {
                    int seedValue = setTextLocales$6.b;
                    int value = (seedValue & 0x69) + (seedValue | 0x69);
                    setTextLocales$6.c = value % 128;
                    int valueParity = value % 2;
                    if ((!NativeChallengeActivity.access$4500(this.a).whitelistingInfoText.isEmpty() ? 50 : 19) == 50) {
                        int seedCheck = setTextLocales$6.c;
                        // (s & 2) + (s | 2) - 1 is s + 1.
                        int check = (seedCheck & 2) + (seedCheck | 2) - 0 - 1;
                        setTextLocales$6.b = check % 128;
                        int checkParity = check % 2;
                        // NO_VALUE needs both a non-null access$6200 and a selectedId other than
                        // 0. A null access$6200 or a selectedId of 0 reaches YES_VALUE, while a
                        // selectedId of 1 or -1 gives NO_VALUE.
                        if ((NativeChallengeActivity.access$6200(this.a) != null ? 0 : 1) == 0) {
                            int seedState = setTextLocales$6.b;
                            int state = (seedState ^ 0x6f) + ((seedState & 0x6f) << 1);
                            setTextLocales$6.c = state % 128;
                            int stateParity = state % 2;
                            if ((NativeChallengeActivity.access$6200(this.a).selectedId != 0 ? 29 : 94) == 29) {
                                int seedFlag = setTextLocales$6.c;
                                int flag = ((seedFlag | 0x5f) << 1) - (seedFlag ^ 0x5f);
                                setTextLocales$6.b = flag % 128;
                                if ((flag % 2 != 0 ? 67 : 30) != 30) {
                                    bounds.f = SdkConstants.NO_VALUE;
                                    try {
                                        int trap = 6 / 0;
                                        break resolved;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                bounds.f = SdkConstants.NO_VALUE;
                                break resolved;
                            }
                        }
                        bounds.f = SdkConstants.YES_VALUE;
                        int seedFlag = setTextLocales$6.c;
                        int common = seedFlag & 0x27;
                        // masked is s ^ 0x27 and doubled is twice s & 0x27, so flag is s + 39.
                        int masked = (seedFlag | 0x27) & ~common;
                        int doubled = -(-(common << 1));
                        int flag = ((masked | doubled) << 1) - (masked ^ doubled);
                        setTextLocales$6.b = flag % 128;
                        int flagParity = flag % 2;
                    }
                }
            }
            // bounds is wrapped with access$4500's object in a new setTypeface and passed to
            // access$5000; only after that is access$3800 called with access$4200's value.
            NativeChallengeActivity.access$5000(this.a, new setTypeface(NativeChallengeActivity.access$4500(this.a), bounds));
            NativeChallengeActivity screen = this.a;
            NativeChallengeActivity.access$3800(screen, NativeChallengeActivity.access$4200(screen));
            int seedLast = setTextLocales$6.b;
            // The method ends with c = (b + 37) % 128.
            int doubled = (seedLast ^ 0x25 | seedLast & 0x25) << 1;
            int negated = -(~seedLast & 0x25 | seedLast & ~0x25);
            int last = (doubled ^ negated) + ((negated & doubled) << 1);
            setTextLocales$6.c = last % 128;
            int lastParity = last % 2;
            return;
        }
        String pending = NativeChallengeActivity.access$4500(this.a).whitelistingInfoText;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Binds the listener to one screen; no other code here assigns a.
     */
    setTextLocales$6(NativeChallengeActivity locales) {
        a = locales;
    }
}
