package com.solretix.a;

import com.solretix.core.ChallengeResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A challenge request (CReq): the ids of the response it answers plus what the cardholder did.
 */
final class setTypeface {
    private final ChallengeResponse response;
    private final setCompoundDrawablesWithIntrinsicBounds entry;

    setTypeface(ChallengeResponse response, setCompoundDrawablesWithIntrinsicBounds entry) {
        this.response = response;
        this.entry = entry;
    }

    /**
     * counter is the number of requests sent before this one in the same challenge, e.g. 0 gives
     * sdkCounterStoA "000".
     */
    JSONObject toJson(int counter) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("messageType", "CReq");
        json.put("messageVersion", response.messageVersion);
        json.put("threeDSServerTransID", response.threeDSServerTransID);
        json.put("acsTransID", response.acsTransID);
        json.put("sdkTransID", response.sdkTransID);
        json.put("sdkCounterStoA", String.format(Locale.US, "%03d", counter));
        putChars(json, "challengeCancel", entry.a);
        putChars(json, "challengeDataEntry", entry.b);
        putChars(json, "challengeHTMLDataEntry", entry.c);
        if (entry.d) {
            json.put("oobContinue", true);
        }
        putChars(json, "resendChallenge", entry.e);
        putChars(json, "whitelistingDataEntry", entry.f);
        return json;
    }

    private static void putChars(JSONObject json, String name, char[] value) throws JSONException {
        if (value != null) {
            json.put(name, new String(value));
        }
    }
}
