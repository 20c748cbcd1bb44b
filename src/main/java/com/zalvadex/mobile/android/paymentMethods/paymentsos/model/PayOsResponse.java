/*
 * Reply to a token request, filled by Jackson. @JsonProperty maps the snake_case JSON names, and
 * fields without it, such as token, state and vendor, bind under their own names. The data is
 * exposed only through getters, and isSuccess reduces the reply to a single check on state.
 */
package com.zalvadex.mobile.android.paymentMethods.paymentsos.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PayOsResponse {

    public static final String STATE_SUCCESS = "created";

    String token;
    String created;
    /**
     * Boxed, so a reply without this flag leaves it null rather than false.
     */
    @JsonProperty("pass_luhn_validation")
    Boolean passLuhnValidation;
    @JsonProperty("encrypted_cvv")
    String encryptedCvv;
    @JsonProperty("token_type")
    String tokenType;
    String type;
    /**
     * Only isSuccess interprets this value; every other state is kept exactly as received.
     */
    String state;
    @JsonProperty("bin_number")
    String binNumber;
    String vendor;
    @JsonProperty("card_type")
    String cardType;
    String issuer;
    String level;
    @JsonProperty("country_code")
    String countryCode;
    @JsonProperty("holder_name")
    String holderName;
    @JsonProperty("expiration_date")
    String expirationDate;
    @JsonProperty("last_4_digits")
    String last4Digits;
    /**
     * Stored from the reply but, unlike the other fields, left out of toString.
     */
    String description;

    public String getBinNumber() {
        return binNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getEncryptedCvv() {
        return encryptedCvv;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public String getLevel() {
        return level;
    }

    public Boolean getPassLuhnValidation() {
        return passLuhnValidation;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * True only when state equals "created" exactly; a null state, any other value or a different
     * letter case gives false. Calling equals on the constant keeps a missing state from throwing.
     */
    public boolean isSuccess() {
        return STATE_SUCCESS.equals(state);
    }

    /**
     * Prints the fields under labels matching their JSON names, without description. created is
     * printed without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "PayOsResponse{" +
                "token='" + token + '\'' +
                ", created=" + created +
                ", pass_luhn_validation=" + passLuhnValidation +
                ", encrypted_cvv='" + encryptedCvv + '\'' +
                ", token_type='" + tokenType + '\'' +
                ", type='" + type + '\'' +
                ", state='" + state + '\'' +
                ", bin_number='" + binNumber + '\'' +
                ", vendor='" + vendor + '\'' +
                ", card_type='" + cardType + '\'' +
                ", issuer='" + issuer + '\'' +
                ", level='" + level + '\'' +
                ", country_code='" + countryCode + '\'' +
                ", holder_name='" + holderName + '\'' +
                ", expiration_date='" + expirationDate + '\'' +
                ", last_4_digits='" + last4Digits + '\'' +
                '}';
    }
}
