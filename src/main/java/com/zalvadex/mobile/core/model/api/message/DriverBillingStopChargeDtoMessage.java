/*
 * Extends BillingStopChargeDto with a transaction id; OtpBillingStopChargeDtoMessage extends the
 * same class without adding one.
 */
package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.billing.BillingStopChargeDto;

public class DriverBillingStopChargeDtoMessage extends BillingStopChargeDto {
    private Long transactionId;

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }
}
