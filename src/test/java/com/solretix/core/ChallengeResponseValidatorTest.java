/*
 * Tests ChallengeResponse.validate by starting from a fully filled response and breaking chosen
 * fields, then comparing the ordered list of missing field names. Together the tests pin down
 * these rules. A missing ChallengeCompletionInd ends validation at once. With "Y", the common ids
 * and a one-letter TransStatus are checked but no UI fields; "y" also needs no UI fields but is
 * not held to the TransStatus rule. Otherwise a two-character AcsUiType comes first, then the
 * common fields, then those of that UI type. Unknown types need only the common ones, and blank
 * strings count as missing just as null does.
 */
package com.solretix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solretix.a.setCompoundDrawablesRelativeWithIntrinsicBounds;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ChallengeResponseValidatorTest {

    /** A response that holds every field the validator knows of. */
    private static ChallengeResponse complete(String completionInd, String uiType) {
        // Every string is non-blank and the select list has one entry, so a test reports only the
        // fields it clears.
        ChallengeResponse response = new ChallengeResponse();
        response.threeDSServerTransID = "server-1";
        response.acsCounterAtoS = "001";
        response.acsTransID = "acs-1";
        response.challengeCompletionInd = completionInd;
        response.transStatus = "Y";
        response.messageVersion = "2.2.0";
        response.sdkTransID = "sdk-1";
        response.acsUiType = uiType;
        response.challengeInfoText = "Enter the code we sent";
        response.submitAuthenticationLabel = "Submit";
        response.oobContinueLabel = "Continue";
        response.acsHtml = "<html></html>";
        // The select types 02 and 03 need this list non-empty; tests clear it to make
        // ChallengeSelectInfo missing.
        response.challengeSelectInfo.add(new setCompoundDrawablesRelativeWithIntrinsicBounds("phone", "Phone"));
        return response;
    }

    @Test
    public void completeResponsesOfEveryUiTypePass() {
        // The UI type doubles as the assertion message, so a failure names the type that broke.
        for (String uiType : Arrays.asList("01", "02", "03", "04", "05")) {
            ValidationResult result = complete("N", uiType).validate();
            assertEquals(uiType, Collections.emptyList(), result.getMissingFields());
            assertTrue(uiType, result.isValid());
        }
        // With "Y" even a null UI type is accepted.
        assertEquals(Collections.emptyList(), complete("Y", null).validate().getMissingFields());
    }

    @Test
    public void missingCompletionIndicatorStopsAllOtherChecks() {
        ChallengeResponse response = complete(null, null);
        // Both of these are reported in other tests, yet here only the indicator is named.
        response.threeDSServerTransID = null;
        response.sdkTransID = "";

        ValidationResult result = response.validate();

        assertFalse(result.isValid());
        assertEquals(Collections.singletonList("ChallengeCompletionInd"), result.getMissingFields());
    }

    @Test
    public void finishedChallengeNeedsOneLetterTransStatusAndTheCommonIds() {
        ChallengeResponse response = complete("Y", null);
        // "YY" has two letters and is reported as TransStatus, between AcsTransID and SdkTransID.
        response.transStatus = "YY";
        response.acsTransID = null;
        response.sdkTransID = "";
        assertEquals(Arrays.asList("AcsTransID", "TransStatus", "SdkTransID"), response.validate().getMissingFields());

        // "y" is not "Y": no TransStatus rule, and a finished challenge needs no UI fields
        ChallengeResponse lowerCase = complete("y", "01");
        lowerCase.transStatus = null;
        lowerCase.submitAuthenticationLabel = null;
        assertEquals(Collections.emptyList(), lowerCase.validate().getMissingFields());
    }

    @Test
    public void openChallengeNeedsATwoCharacterUiType() {
        // Lowercase "n" still means an open challenge, and "1" is one character. acsTransID is
        // null but not reported, so a bad UI type ends validation before the common fields.
        ChallengeResponse response = complete("n", "1");
        response.acsTransID = null;

        ValidationResult result = response.validate();

        assertFalse(result.isValid());
        assertEquals(Collections.singletonList("AcsUiType"), result.getMissingFields());
    }

    @Test
    public void eachUiTypeNamesItsOwnMissingFieldsAfterTheCommonOnes() {
        ChallengeResponse text = complete("N", "01");
        text.messageVersion = null;
        // Three spaces count as missing. For type 01, SubmitAuthenticationLabel is listed before
        // ChallengeInfoText, after the common MessageVersion.
        text.challengeInfoText = "   ";
        text.submitAuthenticationLabel = null;
        assertEquals(Arrays.asList("MessageVersion", "SubmitAuthenticationLabel", "ChallengeInfoText"),
                text.validate().getMissingFields());

        // Type 02 lists ChallengeInfoText before SubmitAuthenticationLabel, the reverse of type
        // 01, and then the select list.
        ChallengeResponse select = complete("N", "02");
        select.challengeInfoText = null;
        select.submitAuthenticationLabel = " ";
        select.challengeSelectInfo.clear();
        assertEquals(Arrays.asList("ChallengeInfoText", "SubmitAuthenticationLabel", "ChallengeSelectInfo"),
                select.validate().getMissingFields());

        // Type 03 needs only the select list beyond the common fields.
        ChallengeResponse multiSelect = complete("N", "03");
        multiSelect.challengeSelectInfo.clear();
        assertEquals(Collections.singletonList("ChallengeSelectInfo"), multiSelect.validate().getMissingFields());

        // Type 04 needs OobContinueLabel; a null submit label is not reported.
        ChallengeResponse outOfBand = complete("N", "04");
        outOfBand.oobContinueLabel = "";
        outOfBand.submitAuthenticationLabel = null;
        assertEquals(Collections.singletonList("OobContinueLabel"), outOfBand.validate().getMissingFields());

        // Type 05 needs AcsHTML but not challengeInfoText.
        ChallengeResponse html = complete("N", "05");
        html.threeDSServerTransID = null;
        html.acsHtml = null;
        html.challengeInfoText = null;
        assertEquals(Arrays.asList("ThreeDSServerTransID", "AcsHTML"), html.validate().getMissingFields());
    }

    @Test
    public void unknownUiTypeNeedsOnlyTheCommonFields() {
        // "09" matches no UI type, so the null acsHtml and challengeInfoText go unreported.
        ChallengeResponse response = complete("N", "09");
        response.acsCounterAtoS = null;
        response.challengeInfoText = null;
        response.acsHtml = null;

        ValidationResult result = response.validate();

        assertFalse(result.isValid());
        assertEquals(Collections.singletonList("AcsCounterAtoS"), result.getMissingFields());
    }
}
