/*
 * Holds the fields of a Vantiv token response as public strings, received through the callback
 * given to VantivService.submit. A token and a success flag are derived from these fields.
 */
package com.zalvadex.mobile.android.paymentMethods.vantiv.model;

public class VantivResponse {
    public static final String MESSAGE_SUCCESS = "Success";

    public String bin;
    public String firstSix;
    public String lastFour;
    public String paypageRegistrationId;
    public String type;
    public String id;
    public String litleTxnId;
    public String message;
    public String orderId;
    public String reportGroup;
    public String response;
    public String responseTime;

    /**
     * Joins the transaction id and the registration id with an underscore: A and B give A_B. A
     * null part appears as the text null.
     */
    public String getToken (){
        return litleTxnId + "_" + paypageRegistrationId;
    }
    public boolean isSuccess (){
        // Calling equals on the constant means a null message gives false instead of throwing. The
        // match is case-sensitive, so a lower-case "success" also gives false.
        return MESSAGE_SUCCESS.equals(message);
    }

    @Override
    public String toString() {
        return "VantivResponse{" +
                "bin='" + bin + '\'' +
                ", firstSix='" + firstSix + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", paypageRegistrationId='" + paypageRegistrationId + '\'' +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", litleTxnId='" + litleTxnId + '\'' +
                ", message='" + message + '\'' +
                ", orderId='" + orderId + '\'' +
                ", reportGroup='" + reportGroup + '\'' +
                ", response='" + response + '\'' +
                ", responseTime='" + responseTime + '\'' +
                '}';
    }
}
