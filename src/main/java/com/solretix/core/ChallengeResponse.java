/*
 * Holds a challenge response read from ACS JSON, and also serves as the parameters of the next
 * challenge screen. fromJson copies each known key into a public String field, leaving absent keys
 * null, and turns challengeSelectInfo into key and label pairs. validate hands the filled object
 * to ChallengeResponseValidator. Because it is Serializable, the challenge screens can read it
 * from their intent extra "StepUpData".
 */
package com.solretix.core;

import com.solretix.a.setCompoundDrawablesRelativeWithIntrinsicBounds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A challenge response (CRes) from the ACS. It also serves as the parameters of the next challenge
 * screen, so it travels in the screen's intent.
 */
public class ChallengeResponse implements Serializable {
    /**
     * All fields are public and mutable, and each stays null unless fromJson found its key.
     */
    public String threeDSServerTransID;
    public String acsCounterAtoS;
    public String acsTransID;
    public String challengeCompletionInd;
    public String transStatus;
    public String messageVersion;
    public String sdkTransID;
    public String acsUiType;
    public String challengeInfoHeader;
    public String challengeInfoLabel;
    public String challengeInfoText;
    public String submitAuthenticationLabel;
    public String oobContinueLabel;
    public String resendInformationLabel;
    public String whyInfoLabel;
    public String whyInfoText;
    public String expandInfoLabel;
    public String expandInfoText;
    public String whitelistingInfoText;
    public String acsHtml;
    /** The choices of a select challenge; empty, never null, when the ACS sends none. */
    public List<setCompoundDrawablesRelativeWithIntrinsicBounds> challengeSelectInfo = new ArrayList<>();

    /**
     * Reads a CRes. challengeSelectInfo is a list of one-entry objects, key to label.
     */
    public static ChallengeResponse fromJson(JSONObject json) {
        ChallengeResponse response = new ChallengeResponse();
        // optString with a null fallback leaves a field null when its key is absent, so readers
        // test for null as well as for empty.
        response.threeDSServerTransID = json.optString("threeDSServerTransID", null);
        response.acsCounterAtoS = json.optString("acsCounterAtoS", null);
        response.acsTransID = json.optString("acsTransID", null);
        response.challengeCompletionInd = json.optString("challengeCompletionInd", null);
        response.transStatus = json.optString("transStatus", null);
        response.messageVersion = json.optString("messageVersion", null);
        response.sdkTransID = json.optString("sdkTransID", null);
        response.acsUiType = json.optString("acsUiType", null);
        response.challengeInfoHeader = json.optString("challengeInfoHeader", null);
        response.challengeInfoLabel = json.optString("challengeInfoLabel", null);
        response.challengeInfoText = json.optString("challengeInfoText", null);
        response.submitAuthenticationLabel = json.optString("submitAuthenticationLabel", null);
        response.oobContinueLabel = json.optString("oobContinueLabel", null);
        response.resendInformationLabel = json.optString("resendInformationLabel", null);
        response.whyInfoLabel = json.optString("whyInfoLabel", null);
        response.whyInfoText = json.optString("whyInfoText", null);
        response.expandInfoLabel = json.optString("expandInfoLabel", null);
        response.expandInfoText = json.optString("expandInfoText", null);
        response.whitelistingInfoText = json.optString("whitelistingInfoText", null);
        // The JSON key is "acsHTML", which is spelled differently from the field.
        response.acsHtml = json.optString("acsHTML", null);
        // A missing challengeSelectInfo, or one that is not an array, leaves the list empty.
        JSONArray choices = json.optJSONArray("challengeSelectInfo");
        for (int i = 0; choices != null && i < choices.length(); i++) {
            JSONObject choice = choices.optJSONObject(i);
            // Entries that are not objects, or are empty objects, are skipped. From every other
            // entry only the first key is used, so {"A":"First"} gives key "A" and label "First".
            if (choice != null && choice.keys().hasNext()) {
                String key = choice.keys().next();
                response.challengeSelectInfo.add(new setCompoundDrawablesRelativeWithIntrinsicBounds(key, choice.optString(key)));
            }
        }
        return response;
    }

    /**
     * Names the required fields this response lacks for its UI type.
     */
    public ValidationResult validate() {
        // setProgressTintBlendMode.b checks the resulting list of missing fields, and any entry in
        // it ends the challenge with error 201.
        return ChallengeResponseValidator.buildFieldsForVersion(this);
    }
}
