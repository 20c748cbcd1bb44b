/*
 * Carries prepaid and automatic top-up amounts for one currency record, identified by
 * billingSpCurrencyId and a country code string alongside a Currency enum. It extends
 * PersistentEntityDto and exposes each amount through a direct getter and setter with no
 * calculation. The recommended flag and the threshold and top-up sums are stored side by side, and
 * any rule that uses them is applied by the caller.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.math.BigDecimal;

public class BillingSPGlobalProductPricesDto extends PersistentEntityDto {
    private Long billingSpCurrencyId;
    /**
     * Stored as given, with no length or case check.
     */
    private String billingSpCurrencyCountryIso2Code;
    private Currency currency;
    private BigDecimal initialPrePaidSum;
    /**
     * A Boolean that may be null; Boolean.TRUE.equals reads null as false.
     */
    private Boolean automaticTopUpRecommended;
    /**
     * Threshold and top-up sum are separate amounts, for example a threshold of 10 with a sum of
     * 20, and nothing here compares them with each other or with a balance.
     */
    private BigDecimal automaticTopUpThreshold;
    private BigDecimal automaticTopUpSum;
    /**
     * Stored independently of the threshold, since no value in this class is derived from another.
     */
    private BigDecimal potentialAllocatedThresholdCharge;

    public Long getBillingSpCurrencyId() {
        return billingSpCurrencyId;
    }

    public void setBillingSpCurrencyId(Long billingSpCurrencyId) {
        this.billingSpCurrencyId = billingSpCurrencyId;
    }

    public String getBillingSpCurrencyCountryIso2Code() {
        return billingSpCurrencyCountryIso2Code;
    }

    public void setBillingSpCurrencyCountryIso2Code(String billingSpCurrencyCountryIso2Code) {
        this.billingSpCurrencyCountryIso2Code = billingSpCurrencyCountryIso2Code;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public BigDecimal getInitialPrePaidSum() {
        return initialPrePaidSum;
    }

    public void setInitialPrePaidSum(BigDecimal initialPrePaidSum) {
        this.initialPrePaidSum = initialPrePaidSum;
    }

    public Boolean getAutomaticTopUpRecommended() {
        return automaticTopUpRecommended;
    }

    public void setAutomaticTopUpRecommended(Boolean automaticTopUpRecommended) {
        this.automaticTopUpRecommended = automaticTopUpRecommended;
    }

    public BigDecimal getAutomaticTopUpThreshold() {
        return automaticTopUpThreshold;
    }

    public void setAutomaticTopUpThreshold(BigDecimal automaticTopUpThreshold) {
        this.automaticTopUpThreshold = automaticTopUpThreshold;
    }

    public BigDecimal getAutomaticTopUpSum() {
        return automaticTopUpSum;
    }

    public void setAutomaticTopUpSum(BigDecimal automaticTopUpSum) {
        this.automaticTopUpSum = automaticTopUpSum;
    }

    public BigDecimal getPotentialAllocatedThresholdCharge() {
        return potentialAllocatedThresholdCharge;
    }

    public void setPotentialAllocatedThresholdCharge(BigDecimal potentialAllocatedThresholdCharge) {
        this.potentialAllocatedThresholdCharge = potentialAllocatedThresholdCharge;
    }
}
