package com.zalvadex.mobile.android.paymentMethods.vantiv;

/**
 * Represents the information necessary to submit a token request to Vantiv.
 *
 * Instances are passed to the {@link VantivService} to perform the actual request.
 */
public class VantivConfiguration {

    private final String baseUrl;
    private final String paypageId;
    private final String reportGroup;
    private final Integer timeout;

    /**
     * The card details are the only mutable fields. They stay null until setCardDetails is called.
     */
    private String accountNumber;
    private String cvv2;

    private final String orderId;

    private final String id;

    /**
     *
     * @param baseUrl base url of the Vantiv service
     * @param paypageId paypage id
     * @param reportGroup report group
     * @param id request id
     * @param timeout request timeout in seconds
     */
    public VantivConfiguration(String baseUrl, String paypageId, String reportGroup, String id, Integer timeout) {
        this.baseUrl = baseUrl;
        this.paypageId = paypageId;
        this.reportGroup = reportGroup;
        this.id = id;
        this.timeout = timeout;
        // The order id is "order_" plus an int from 0 to 9999. For example, Math.random()
        // returning 0.12345 gives "order_1234". It is fixed for the life of this object, so every
        // request built from the same configuration carries the same order id.
        orderId = "order_" + (int)(Math.random()* 10000);
    }

    public void setCardDetails(String accountNumber, String cvv2) {
        this.accountNumber = accountNumber;
        this.cvv2 = cvv2;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getId() {
        return id;
    }

    public String getPaypageId() {
        return paypageId;
    }

    public String getReportGroup() {
        return reportGroup;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getOrderId() {
        return orderId;
    }
}
