/*
 * Checks a ChallengeResponse and gathers the names of missing required fields into a
 * ValidationResult. buildFieldsForVersion requires the completion indicator first. When that
 * indicator is "N", it also requires a two-character UI type and branches on "01" to "05" to
 * type-specific checks. Each of those branches starts from populateRequestFields, the shared
 * checks for transaction IDs, counter and message version, plus transaction status when the
 * indicator is "Y". Any other indicator value runs only the shared checks. Both methods also
 * rewrite the two static counters, and the parity of some derived values decides between returning
 * a result and throwing.
 */
package com.solretix.core;

/**
 * Checks a challenge response for its required fields. The set of fields that
 * must be present depends on the ACS UI type.
 */
public final class ChallengeResponseValidator {
    // Opaque counters updated throughout; their parity also selects some branches.
    private static int flowState = 1;
    /**
     * Both counters are shared by every call and stay in 0 to 127. Each store takes a value
     * already in that range, adds a positive constant and reduces it mod 128, so no intermediate
     * sum can overflow.
     */
    private static int flowCounter = 0;

    /**
     * Builds a new result from the checks every UI type needs. Each absent field sets valid to
     * false and appends its name, so several names can be listed, in the order checked. Callers
     * then add their type-specific field names to this same object.
     */
    private static ValidationResult populateRequestFields(ChallengeResponse response) {
        ValidationResult result = new ValidationResult();
        if (!FieldChecks.isPresent(response.threeDSServerTransID)) {
            int counter = flowCounter;
            int low = counter & 27;
            int high = counter | 27;
            // Because (a&b)+(a|b) equals a+b, next is flowCounter+27. With flowCounter 0 that
            // gives 27, so flowState becomes 27 and the odd branch runs. Both branches set valid
            // to false, so the parity does not change the result.
            int next = (low & high) + (high | low);
            flowState = next % 128;
            if (next % 2 != 0) {
                result.valid = false;
            } else {
                result.valid = false;
            }
            result.addMissingField("ThreeDSServerTransID");
            int counterAfter = flowCounter;
            // By the same identity this is flowCounter+90-1; a counter of 0 gives 89.
            int nextAfter = (counterAfter & 90) + (counterAfter | 90) - 1;
            flowState = nextAfter % 128;
            int parityAfter = nextAfter % 2;
        }
        if (!FieldChecks.isPresent(response.acsCounterAtoS)) {
            int counter = flowCounter;
            int low = counter & 3;
            int high = counter ^ 3 | low;
            // high reduces to counter|3, and XOR plus twice the AND is ordinary addition, so next
            // is flowCounter+3.
            int next = (low ^ high) + ((high & low) << 1);
            flowState = next % 128;
            int parity = next % 2;
            result.valid = false;
            result.addMissingField("AcsCounterAtoS");
            int shifted = flowCounter + 72;
            // shifted & ~0 is shifted, and shifted | -1 is -1, so nextAfter is flowCounter+71.
            int nextAfter = (shifted & ~0) + (shifted | -1);
            flowState = nextAfter % 128;
            int parityAfter = nextAfter % 2;
        }
        if (!FieldChecks.isPresent(response.acsTransID)) {
            int state = flowState;
            // This is flowState+41; unlike the branches above, it is stored into flowCounter.
            int next = (state ^ 41) + ((state & 41) << 1);
            flowCounter = next % 128;
            int parity = next % 2;
            result.valid = false;
            result.addMissingField("AcsTransID");
            int counter = flowCounter;
            int low = counter & 29;
            int high = -(-(counter ^ 29 | low));
            // Twice the OR minus the XOR equals the sum, which gives flowCounter+29.
            int nextAfter = ((low | high) << 1) - (high ^ low);
            flowState = nextAfter % 128;
            int parityAfter = nextAfter % 2;
        }
        // Transaction status is required only when the indicator is present and equals "Y"
        // exactly. The comparison is case-sensitive, so "y" skips the status check.
        if (!FieldChecks.isPresent(response.challengeCompletionInd)) {
            int next = flowState + 34 - 1;
            flowCounter = next % 128;
            int parity = next % 2;
            result.valid = false;
            result.addMissingField("ChallengeCompletionInd");
            int state = flowState;
            int low = state & 69;
            int high = -(-(state | 69));
            int nextAfter = (low ^ high) + ((high & low) << 1);
            flowCounter = nextAfter % 128;
            int parityAfter = nextAfter % 2;
        } else if (response.challengeCompletionInd.equals("Y")) {
            int sum = flowCounter + 123 - 1;
            // ~sum is -sum-1, so next is sum-1, that is flowCounter+121. With flowCounter 10,
            // flowState becomes 131 % 128 = 3.
            int next = ~sum + ((sum & ~0) << 1);
            flowState = next % 128;
            int parity = next % 2;
            if (!FieldChecks.hasLength(response.transStatus, 1)) {
                int state = flowState;
                int low = state & 113;
                // low plus (state^113 | low) equals (state&113)+(state|113), which is
                // flowState+113.
                int mixed = low + (state ^ 113 | low);
                flowCounter = mixed % 128;
                if (mixed % 2 != 0) {
                    result.valid = false;
                } else {
                    result.valid = false;
                }
                result.addMissingField("TransStatus");
                int stateAfter = flowState;
                int lowAfter = stateAfter & 109;
                // (state|109) with the AND bits cleared is state^109. Adding twice the AND gives
                // flowState+109.
                int mixedAfter = ((stateAfter | 109) & ~lowAfter) + (lowAfter << 1);
                flowCounter = mixedAfter % 128;
                int parityAfter = mixedAfter % 2;
            }
        }
        if (!FieldChecks.isPresent(response.messageVersion)) {
            int counter = flowCounter;
            int doubled = (counter ^ 105 | counter & 105) << 1;
            int negated = -(~counter & 105 | counter & ~105);
            // doubled is twice counter|105 and negated is -(counter^105). The final expression
            // adds them, which gives flowCounter+105.
            int next = ((doubled | negated) << 1) - (negated ^ doubled);
            flowState = next % 128;
            if (next % 2 == 0) {
                result.valid = false;
            } else {
                result.valid = false;
            }
            result.addMissingField("MessageVersion");
        }
        if (!FieldChecks.isPresent(response.sdkTransID)) {
            int counter = flowCounter;
            // This is flowCounter+111.
            int next = (counter ^ 111) + ((counter & 111) << 1);
            flowState = next % 128;
            int parity = next % 2;
            result.valid = false;
            result.addMissingField("SdkTransID");
            int state = flowState;
            // This is flowState+6-1, that is flowState+5.
            int nextAfter = (state & 6) + (state | 6) - 1;
            flowCounter = nextAfter % 128;
            int parityAfter = nextAfter % 2;
        }
        // Runs on every call, whatever was missing, so each call leaves flowState at
        // (flowCounter+17) % 128.
        int counter = flowCounter;
        int next = (counter ^ 17) + ((counter & 17) << 1);
        flowState = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * The later calls on challengeCompletionInd and acsUiType come only after their own checks
     * have passed, which is why the indicator is tested before anything else.
     */
    static ValidationResult buildFieldsForVersion(ChallengeResponse response) {
        String acsUiType = response.acsUiType;
        ValidationResult result = new ValidationResult();
        boolean hasCompletionInd = FieldChecks.isPresent(response.challengeCompletionInd);
        // selectInfoFlag never changes, so the ternary further down reduces to a plain empty-list
        // test.
        int selectInfoFlag = 1;
        if (!hasCompletionInd) {
            int counter = flowCounter;
            int low = counter & 111;
            // low<<1 negated and passed through ~- becomes -2*low-1, so the whole expression is
            // flowCounter+111. The empty if that follows has no effect.
            int next = ((counter | 111) & ~low) - ~-(-(low << 1)) - 1;
            flowState = next % 128;
            if (next % 2 == 0) {}
            result.valid = false;
            result.addMissingField("ChallengeCompletionInd");
        }
        // Entered when the result reports invalid, as it does after the missing indicator above.
        // next is flowState+43. If next is even, the result is returned holding only
        // ChallengeCompletionInd. If it is odd, throw null raises a NullPointerException, which
        // the catch rethrows to the caller. Example: flowState 1 gives 44, which is even, so the
        // result is returned.
        if (!result.isValid()) {
            int state = flowState;
            int low = state & 43;
            int high = state ^ 43 | low;
            int next = (low ^ high) + ((high & low) << 1);
            flowCounter = next % 128;
            if (next % 2 == 0) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int entryState = flowState;
        int entryLow = entryState & 9;
        // (state&9) plus (state^9 | state&9) is flowState+9.
        int entryNext = entryLow + (entryState ^ 9 | entryLow);
        flowCounter = entryNext % 128;
        int entryParity = entryNext % 2;
        // This comparison ignores case, so "n" also enters. Any other present value goes to the
        // shared checks at the end.
        if (response.challengeCompletionInd.equalsIgnoreCase("N")) {
            int step = flowCounter + 111;
            flowState = step % 128;
            int stepParity = step % 2;
            // A UI type for which FieldChecks.hasLength(acsUiType, 2) is false marks the result
            // invalid. The next block then records AcsUiType and returns, skipping both
            // populateRequestFields and the type checks.
            if (!FieldChecks.hasLength(acsUiType, 2)) {
                int state = flowState;
                int sum = (state & 103) + (state | 103);
                flowCounter = sum % 128;
                if (sum % 2 != 0) {}
                result.valid = false;
            }
            if (!result.isValid()) {
                result.addMissingField("AcsUiType");
                int next = flowState + 41;
                flowCounter = next % 128;
                int parity = next % 2;
                return result;
            }
            int uiState = flowState;
            int uiSum = (uiState & 98) + (uiState | 98);
            // uiSum is flowState+98. Since uiSum|-1 is -1, the expression is -2 + uiSum + 1, which
            // is flowState+97.
            int uiNext = ((uiSum | -1) << 1) - ~uiSum;
            flowCounter = uiNext % 128;
            int uiParity = uiNext % 2;
            int uiTypeIndex;
            // Switches on String.hashCode, then confirms with equals, because different strings
            // can share a hash. "01" hashes to 48*31+49 = 1537, and "02" to "05" give 1538 to
            // 1541. "05" maps to 0, "01" to 1, "03" to 2 and "04" to 3; anything else maps to -1.
            switch (acsUiType.hashCode()) {
                case 1537:
                    if (acsUiType.equals("01")) {
                        int counter = flowCounter;
                        int sum = counter + 27 - 1;
                        // This store is flowCounter+25, but the next statement overwrites
                        // flowState with flowCounter+109.
                        int next = (sum & ~0) + (sum | -1);
                        flowState = next % 128;
                        int parity = next % 2;
                        int nextAfter = ((counter | 109) << 1) - (counter ^ 109);
                        flowState = nextAfter % 128;
                        int parityAfter = nextAfter % 2;
                        uiTypeIndex = 1;
                        break;
                    }
                    uiTypeIndex = -1;
                    break;
                case 1538:
                    {
                        if (!acsUiType.equals("02")) {
                            uiTypeIndex = -1;
                            break;
                        }
                        // "02" maps to index 2 when flowCounter+99 is even and to index 4 when it
                        // is odd. Both require the same three fields. Example: flowCounter 1 gives
                        // 100, which is even, so the index is 2.
                        int next = flowCounter + 99;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            uiTypeIndex = 2;
                            break;
                        }
                        uiTypeIndex = 4;
                        break;
                    }
                case 1539:
                    {
                        if (!acsUiType.equals("03")) {
                            uiTypeIndex = -1;
                            break;
                        }
                        int next = flowState + 31;
                        flowCounter = next % 128;
                        int parity = next % 2;
                        uiTypeIndex = 2;
                        break;
                    }
                case 1540:
                    {
                        if (!acsUiType.equals("04")) {
                            uiTypeIndex = -1;
                            break;
                        }
                        int state = flowState;
                        // Expands to (state^29) + 2*(state&29), which is flowState+29.
                        int next = (state ^ 29) - ~-(-((state & 29) << 1)) - 1;
                        flowCounter = next % 128;
                        int parity = next % 2;
                        uiTypeIndex = 3;
                        break;
                    }
                case 1541:
                    {
                        if (!acsUiType.equals("05")) {
                            uiTypeIndex = -1;
                            break;
                        }
                        int state = flowState;
                        // doubled is flowState+118, and next is one less, flowState+117. Either
                        // parity yields index 0.
                        int doubled = ((state | 118) << 1) - (state ^ 118);
                        int next = (doubled & ~0) + (doubled | -1);
                        flowCounter = next % 128;
                        if (next % 2 != 0) {
                            uiTypeIndex = 0;
                            break;
                        }
                        uiTypeIndex = 0;
                        break;
                    }
                default:
                    uiTypeIndex = -1;
                    break;
            }
            // The nested tests route each index: 0 falls through to the AcsHTML check, 1 to the
            // label-and-text block, 2 to the three-field block, 3 to the OOB block, 4 to the
            // three-field block with counter updates, and -1 to the innermost block.
            if (uiTypeIndex != 0) {
                if (uiTypeIndex != 1) {
                    if (uiTypeIndex != 2) {
                        if (uiTypeIndex != 3) {
                            if (uiTypeIndex != 4) {
                                // For an unrecognised two-character type, only the shared checks
                                // run. next is flowCounter+83. If it is odd, that result is
                                // returned; if it is even, throw null raises a
                                // NullPointerException out of the method.
                                ValidationResult checked = populateRequestFields(response);
                                int counter = flowCounter;
                                int low = counter & 83;
                                int next = low - ~(counter ^ 83 | low) - 1;
                                flowState = next % 128;
                                if (next % 2 != 0) {
                                    return checked;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            // Index 4 adds ChallengeInfoText, SubmitAuthenticationLabel and a
                            // non-empty challengeSelectInfo to the shared checks. Each failing
                            // check appends to the same result.
                            ValidationResult checked = populateRequestFields(response);
                            if (!FieldChecks.hasText(response.challengeInfoText)) {
                                int next = flowState + 39;
                                flowCounter = next % 128;
                                if (next % 2 != 0) {
                                    checked.valid = false;
                                } else {
                                    checked.valid = false;
                                }
                                checked.addMissingField("ChallengeInfoText");
                                int state = flowState;
                                int sum = (state & 31) + (state | 31);
                                flowCounter = sum % 128;
                                int parity = sum % 2;
                            }
                            if (!FieldChecks.hasText(response.submitAuthenticationLabel)) {
                                int state = flowState;
                                // This is again twice the OR minus the XOR (the ~- terms cancel
                                // the -1s), which gives flowState+85.
                                int next = ((state ^ 85 | state & 85) << 1) - ~-(~state & 85 | state & ~85) - 1;
                                flowCounter = next % 128;
                                int parity = next % 2;
                                checked.valid = false;
                                checked.addMissingField("SubmitAuthenticationLabel");
                                int counter = flowCounter;
                                // This is flowCounter+5.
                                int nextAfter = ((counter ^ 5 | counter & 5) << 1) - (~counter & 5 | counter & ~5);
                                flowState = nextAfter % 128;
                                int parityAfter = nextAfter % 2;
                            }
                            if (response.challengeSelectInfo.size() <= 0) {
                                int state = flowState;
                                int high = state | 23;
                                int doubled = high << 1;
                                int negated = -(~(state & 23) & high);
                                // negated is -(state^23), so next is twice state|23 minus
                                // state^23, which is flowState+23.
                                int next = (doubled ^ negated) + ((negated & doubled) << 1);
                                flowCounter = next % 128;
                                int parity = next % 2;
                                checked.valid = false;
                                checked.addMissingField("ChallengeSelectInfo");
                                int stateAfter = flowState;
                                int doubledAfter = (stateAfter ^ 103 | stateAfter & 103) << 1;
                                int negatedAfter = -(~stateAfter & 103 | stateAfter & ~103);
                                // (d&n)+(n|d) is d+n, which gives flowState+103.
                                int nextAfter = (doubledAfter & negatedAfter) + (negatedAfter | doubledAfter);
                                flowCounter = nextAfter % 128;
                                int parityAfter = nextAfter % 2;
                            }
                            int state = flowState;
                            int sum = (state & 27) + (state | 27);
                            flowCounter = sum % 128;
                            int parity = sum % 2;
                            return checked;
                        }
                        // Index 3 ("04") adds ChallengeInfoText and OobContinueLabel. Here the
                        // label is checked with isPresent rather than hasText.
                        ValidationResult checked = populateRequestFields(response);
                        if (!FieldChecks.hasText(response.challengeInfoText)) {
                            int state = flowState;
                            int sum = (state & 66) + (state | 66);
                            // sum is flowState+66, and next is sum-1, so flowState+65.
                            int next = ((sum | -1) << 1) - ~sum;
                            flowCounter = next % 128;
                            if (next % 2 != 0) {
                                checked.valid = false;
                            } else {
                                checked.valid = false;
                            }
                            checked.addMissingField("ChallengeInfoText");
                        }
                        if (!FieldChecks.isPresent(response.oobContinueLabel)) {
                            int state = flowState;
                            int low = state & 63;
                            int high = state | 63;
                            int next = (low ^ high) + ((high & low) << 1);
                            flowCounter = next % 128;
                            if (next % 2 != 0) {}
                            checked.valid = false;
                            checked.addMissingField("OobContinueLabel");
                            // flowState+103 replaces the flowCounter value set a few lines above.
                            int nextAfter = flowState + 103;
                            flowCounter = nextAfter % 128;
                            int parityAfter = nextAfter % 2;
                        }
                        return checked;
                    }
                    // Index 2 ("03", or "02" with even parity) adds ChallengeInfoText,
                    // SubmitAuthenticationLabel and a non-empty challengeSelectInfo.
                    ValidationResult checked = populateRequestFields(response);
                    if (!FieldChecks.hasText(response.challengeInfoText)) {
                        int counter = flowCounter;
                        int low = counter & 113;
                        int high = -(-(counter ^ 113 | low));
                        int next = (low ^ high) + ((high & low) << 1);
                        flowState = next % 128;
                        if (next % 2 == 0) {}
                        checked.valid = false;
                        checked.addMissingField("ChallengeInfoText");
                        int counterAfter = flowCounter;
                        // This is flowCounter+64-1, that is flowCounter+63.
                        int nextAfter = (counterAfter ^ 64) + ((counterAfter & 64) << 1) - 0 - 1;
                        flowState = nextAfter % 128;
                        int parityAfter = nextAfter % 2;
                    }
                    if (!FieldChecks.hasText(response.submitAuthenticationLabel)) {
                        // This is flowCounter+5.
                        int next = flowCounter + 7 - 1 - 1;
                        flowState = next % 128;
                        int parity = next % 2;
                        checked.valid = false;
                        checked.addMissingField("SubmitAuthenticationLabel");
                        int counter = flowCounter;
                        int low = counter & 25;
                        int high = -(-(counter ^ 25 | low));
                        int nextAfter = (low & high) + (high | low);
                        flowState = nextAfter % 128;
                        int parityAfter = nextAfter % 2;
                    }
                    // Because selectInfoFlag is always 1, this test is true exactly when the list
                    // is empty.
                    if ((response.challengeSelectInfo.size() <= 0 ? 0 : selectInfoFlag) == 0) {
                        int state = flowState;
                        int sum = (state & 91) + (state | 91);
                        flowCounter = sum % 128;
                        int parity = sum % 2;
                        checked.valid = false;
                        checked.addMissingField("ChallengeSelectInfo");
                    }
                    return checked;
                }
                // Index 1 ("01") checks SubmitAuthenticationLabel before ChallengeInfoText, so
                // that order also holds in the missing-field list.
                ValidationResult checked = populateRequestFields(response);
                if (!FieldChecks.hasText(response.submitAuthenticationLabel)) {
                    int counter = flowCounter;
                    // This is twice counter|41 minus counter^41, which is flowCounter+41.
                    int next = ((counter ^ 41 | counter & 41) << 1) - ~-(~counter & 41 | counter & ~41) - 1;
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        checked.valid = false;
                    } else {
                        checked.valid = false;
                    }
                    checked.addMissingField("SubmitAuthenticationLabel");
                }
                if (!FieldChecks.hasText(response.challengeInfoText)) {
                    int counter = flowCounter;
                    // (counter&117) minus ~(counter|117) minus 1 is flowCounter+117.
                    int next = (counter & 117) - ~(counter | 117) - 1;
                    flowState = next % 128;
                    if (next % 2 == 0) {}
                    checked.valid = false;
                    checked.addMissingField("ChallengeInfoText");
                }
                // When flowCounter+121 is even, 23/0 raises an ArithmeticException, which the
                // catch rethrows, so no result is returned. When it is odd, the result is
                // returned. Example: flowCounter 5 gives 126, which is even, so the exception is
                // thrown.
                int next = flowCounter + 121;
                flowState = next % 128;
                if (next % 2 == 0) {
                    try {
                        int quotient = 23 / 0;
                        return checked;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return checked;
            }
            // Index 0 ("05") adds only AcsHTML to the shared checks.
            ValidationResult checked = populateRequestFields(response);
            if (!FieldChecks.isPresent(response.acsHtml)) {
                int state = flowState;
                int low = state & 61;
                int high = state ^ 61 | low;
                // (low&high)+(high|low) is low+high, which is flowState+61.
                int next = (low & high) + (high | low);
                flowCounter = next % 128;
                int parity = next % 2;
                checked.valid = false;
                checked.addMissingField("AcsHTML");
                int counter = flowCounter;
                // (counter&41) minus (-(counter|41)-1) minus 1 is flowCounter+41.
                int nextAfter = (counter & 41) - ~-(-(counter | 41)) - 1;
                flowState = nextAfter % 128;
                int parityAfter = nextAfter % 2;
            }
            int counter = flowCounter;
            // This is twice counter|61 minus counter^61, which is flowCounter+61. If that is even,
            // 61/0 throws an ArithmeticException; if it is odd, the result is returned. Example:
            // flowCounter 3 gives 64, which throws.
            int next = ((counter | 61) << 1) - (~counter & 61 | counter & ~61);
            flowState = next % 128;
            if (next % 2 == 0) {
                try {
                    int quotient = 61 / 0;
                    return checked;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return checked;
        }
        // Reached when the indicator is present and is not "N" in any case. Only the shared checks
        // apply, and flowCounter becomes (flowState+95) % 128.
        ValidationResult checked = populateRequestFields(response);
        int state = flowState;
        int sum = (state & 95) + (state | 95);
        flowCounter = sum % 128;
        int parity = sum % 2;
        return checked;
    }
}
