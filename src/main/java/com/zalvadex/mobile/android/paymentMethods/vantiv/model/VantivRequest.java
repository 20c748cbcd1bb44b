/*
 * Holds the six values of a Vantiv token request as immutable fields, built either from separate
 * values or by copying them from a VantivConfiguration.
 */
package com.zalvadex.mobile.android.paymentMethods.vantiv.model;

import com.zalvadex.mobile.android.paymentMethods.vantiv.VantivConfiguration;

/**
 * Parameters of a Vantiv token request.
 * Can be built from a {@link VantivConfiguration}
 */
public class VantivRequest {

    private final String paypageId;
    private final String reportGroup;
    private final String orderId;
    private final String id;
    private final String accountNumber;
    private final String cvv2;

    public VantivRequest(String paypageId, String reportGroup, String orderId,
                         String id, String accountNumber, String cvv2) {
        this.paypageId = paypageId;
        this.reportGroup = reportGroup;
        this.orderId = orderId;
        this.id = id;
        this.accountNumber = accountNumber;
        this.cvv2 = cvv2;
    }

    /**
     * Copies the configuration's values at call time, so card details set on that configuration
     * afterwards do not reach this request. If setCardDetails was never called, both card fields
     * are null.
     */
    public VantivRequest (VantivConfiguration configuration){
        this.paypageId = configuration.getPaypageId();
        this.reportGroup = configuration.getReportGroup();
        this.orderId = configuration.getOrderId();
        this.id = configuration.getId();
        this.accountNumber = configuration.getAccountNumber();
        this.cvv2 = configuration.getCvv2();
    }
}
