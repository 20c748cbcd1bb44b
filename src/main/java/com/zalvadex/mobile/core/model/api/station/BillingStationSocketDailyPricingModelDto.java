/*
 * Holds one pricing model for a station socket: billing plan and currency ids, a Currency, a
 * description, a set of BigDecimal rates and an Integer free-time value. Fields are set and read
 * directly, all of them start as null, and no method combines the rates into a price.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.io.Serializable;
import java.math.BigDecimal;

public class BillingStationSocketDailyPricingModelDto implements Serializable {
    /**
     * Both ids are Long wrappers, so compare them with equals rather than ==, which compares
     * references and can fail for values outside the cached range of -128 to 127.
     */
    private Long billingPlanId;
    private Long billingSpCurrencyId;
    private Currency currency;
    private String displayDescription;
    /**
     * Each rate field is independent and may be null, so callers that combine fixPrice,
     * transactionFee and the hourly, minute and kWh prices must treat null as unset rather than
     * zero.
     */
    private BigDecimal fixPrice;
    private BigDecimal transactionFee;
    private BigDecimal hourlyPrice;
    private BigDecimal minutePrice;
    private BigDecimal kwhPrice;
    private BigDecimal addedCostToUtilityRate;
    /**
     * An Integer with no unit recorded here; null means not set.
     */
    private Integer firstPeriodFreeTime;

    public Long getBillingPlanId() {
        return billingPlanId;
    }

    public void setBillingPlanId(Long billingPlanId) {
        this.billingPlanId = billingPlanId;
    }

    public Long getBillingSpCurrencyId() {
        return billingSpCurrencyId;
    }

    public void setBillingSpCurrencyId(Long billingSpCurrencyId) {
        this.billingSpCurrencyId = billingSpCurrencyId;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public void setDisplayDescription(String displayDescription) {
        this.displayDescription = displayDescription;
    }

    public BigDecimal getFixPrice() {
        return fixPrice;
    }

    public void setFixPrice(BigDecimal fixPrice) {
        this.fixPrice = fixPrice;
    }

    public BigDecimal getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(BigDecimal transactionFee) {
        this.transactionFee = transactionFee;
    }

    public BigDecimal getHourlyPrice() {
        return hourlyPrice;
    }

    public void setHourlyPrice(BigDecimal hourlyPrice) {
        this.hourlyPrice = hourlyPrice;
    }

    public BigDecimal getMinutePrice() {
        return minutePrice;
    }

    public void setMinutePrice(BigDecimal minutePrice) {
        this.minutePrice = minutePrice;
    }

    public BigDecimal getKwhPrice() {
        return kwhPrice;
    }

    public void setKwhPrice(BigDecimal kwhPrice) {
        this.kwhPrice = kwhPrice;
    }

    public BigDecimal getAddedCostToUtilityRate() {
        return addedCostToUtilityRate;
    }

    public void setAddedCostToUtilityRate(BigDecimal addedCostToUtilityRate) {
        this.addedCostToUtilityRate = addedCostToUtilityRate;
    }

    public Integer getFirstPeriodFreeTime() {
        return firstPeriodFreeTime;
    }

    public void setFirstPeriodFreeTime(Integer firstPeriodFreeTime) {
        this.firstPeriodFreeTime = firstPeriodFreeTime;
    }
}
