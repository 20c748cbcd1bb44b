/*
 * Identifies one billing statement by id, month, year and BillingStatementType as a Serializable
 * value with plain accessors; unlike most DTOs here, it does not extend PersistentEntityDto.
 */
package com.zalvadex.mobile.core.model.api.billing;

import java.io.Serializable;

public class BillingMonthlyStatementListDto implements Serializable {
    private Long billingTransactionMonthlyStatementId;
    /**
     * month and year are boxed Integers with no range check, so any int or null can be stored, and
     * nothing in this class fixes whether month counts from 0 or 1.
     */
    private Integer month;
    private Integer year;
    private BillingStatementType billingStatementType;

    public Long getBillingTransactionMonthlyStatementId() {
        return billingTransactionMonthlyStatementId;
    }

    public void setBillingTransactionMonthlyStatementId(Long billingTransactionMonthlyStatementId) {
        this.billingTransactionMonthlyStatementId = billingTransactionMonthlyStatementId;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public BillingStatementType getBillingStatementType() {
        return billingStatementType;
    }

    public void setBillingStatementType(BillingStatementType billingStatementType) {
        this.billingStatementType = billingStatementType;
    }
}
