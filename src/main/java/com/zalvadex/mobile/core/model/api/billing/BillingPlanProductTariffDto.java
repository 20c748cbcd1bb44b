/*
 * Holds one tariff row: a day of week, a currency, flat fees, and rates split into a first and a
 * second level. Each level is priced per kWh, per minute, per hour, and per plug-in minute and
 * plug-in hour, with a Float duration for the first level only. All values are nullable fields
 * with direct accessors and no arithmetic, so any charge built from them is computed by the
 * caller. Rows are grouped into lists under BillingPlanProductTariffKey in
 * BillingCustomerContractProductDto.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.DayOfWeek;
import java.math.BigDecimal;

public class BillingPlanProductTariffDto extends PersistentEntityDto {
    /**
     * The DayOfWeek enum comes from the api enums package, not java.time.DayOfWeek, so values of
     * the two types cannot be assigned to each other.
     */
    private DayOfWeek dayOfWeek;
    /**
     * Stored separately from any plan or contract currency, and nothing here ties them together.
     */
    private Currency billingTariffCurrency;
    /**
     * Minimum fee, transaction fee, fixed price and added cost to utility rate are separate
     * BigDecimal values; this class never combines them, and any of them may be null.
     */
    private BigDecimal billingTariffMinimumFee;
    private BigDecimal billingTariffTransactionFee;
    private BigDecimal billingTariffFixedPrice;
    private BigDecimal billingTariffAddedCostToUtilityRate;
    /**
     * This is the only Float field. Binary floating point stores a value such as 0.1 only
     * approximately, unlike the BigDecimal rates around it, and the class does not fix the unit.
     */
    private Float billingTariffFirstLevelPeriodDuration;
    /**
     * First-level rates come in five kinds (kWh, minute, hour, plug-in minute, plug-in hour). The
     * minute and hourly rates are stored separately, so nothing keeps an hourly rate at sixty
     * times the minute rate.
     */
    private BigDecimal billingTariffFirstLevelPeriodKWHRate;
    private BigDecimal billingTariffFirstLevelPeriodMinuteRate;
    private BigDecimal billingTariffFirstLevelPeriodHourlyRate;
    /**
     * Plug-in rates sit beside the ordinary minute and hourly rates, so a row can carry both kinds
     * at once, and the reader chooses which one applies.
     */
    private BigDecimal billingTariffFirstLevelPeriodPlugInMinuteRate;
    private BigDecimal billingTariffFirstLevelPeriodPlugInHourlyRate;
    /**
     * The second level repeats the five first-level rate kinds but has no duration field of its
     * own.
     */
    private BigDecimal billingTariffSecondLevelPeriodKWHRate;
    private BigDecimal billingTariffSecondLevelPeriodMinuteRate;
    private BigDecimal billingTariffSecondLevelPeriodHourlyRate;
    private BigDecimal billingTariffSecondLevelPeriodPlugInMinuteRate;
    private BigDecimal billingTariffSecondLevelPeriodPlugInHourlyRate;

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public Currency getBillingTariffCurrency() {
        return billingTariffCurrency;
    }

    public void setBillingTariffCurrency(Currency billingTariffCurrency) {
        this.billingTariffCurrency = billingTariffCurrency;
    }

    public BigDecimal getBillingTariffMinimumFee() {
        return billingTariffMinimumFee;
    }

    public void setBillingTariffMinimumFee(BigDecimal billingTariffMinimumFee) {
        this.billingTariffMinimumFee = billingTariffMinimumFee;
    }

    public BigDecimal getBillingTariffTransactionFee() {
        return billingTariffTransactionFee;
    }

    public void setBillingTariffTransactionFee(BigDecimal billingTariffTransactionFee) {
        this.billingTariffTransactionFee = billingTariffTransactionFee;
    }

    public BigDecimal getBillingTariffFixedPrice() {
        return billingTariffFixedPrice;
    }

    public void setBillingTariffFixedPrice(BigDecimal billingTariffFixedPrice) {
        this.billingTariffFixedPrice = billingTariffFixedPrice;
    }

    public BigDecimal getBillingTariffAddedCostToUtilityRate() {
        return billingTariffAddedCostToUtilityRate;
    }

    public void setBillingTariffAddedCostToUtilityRate(BigDecimal billingTariffAddedCostToUtilityRate) {
        this.billingTariffAddedCostToUtilityRate = billingTariffAddedCostToUtilityRate;
    }

    /**
     * Returns a boxed Float, so unboxing a null duration to float throws NullPointerException.
     */
    public Float getBillingTariffFirstLevelPeriodDuration() {
        return billingTariffFirstLevelPeriodDuration;
    }

    public void setBillingTariffFirstLevelPeriodDuration(Float billingTariffFirstLevelPeriodDuration) {
        this.billingTariffFirstLevelPeriodDuration = billingTariffFirstLevelPeriodDuration;
    }

    public BigDecimal getBillingTariffFirstLevelPeriodKWHRate() {
        return billingTariffFirstLevelPeriodKWHRate;
    }

    /**
     * A rate set with a different scale, for example 0.25 against 0.250, makes equals report a
     * difference even though compareTo returns 0.
     */
    public void setBillingTariffFirstLevelPeriodKWHRate(BigDecimal billingTariffFirstLevelPeriodKWHRate) {
        this.billingTariffFirstLevelPeriodKWHRate = billingTariffFirstLevelPeriodKWHRate;
    }

    public BigDecimal getBillingTariffFirstLevelPeriodMinuteRate() {
        return billingTariffFirstLevelPeriodMinuteRate;
    }

    public void setBillingTariffFirstLevelPeriodMinuteRate(BigDecimal billingTariffFirstLevelPeriodMinuteRate) {
        this.billingTariffFirstLevelPeriodMinuteRate = billingTariffFirstLevelPeriodMinuteRate;
    }

    public BigDecimal getBillingTariffFirstLevelPeriodHourlyRate() {
        return billingTariffFirstLevelPeriodHourlyRate;
    }

    public void setBillingTariffFirstLevelPeriodHourlyRate(BigDecimal billingTariffFirstLevelPeriodHourlyRate) {
        this.billingTariffFirstLevelPeriodHourlyRate = billingTariffFirstLevelPeriodHourlyRate;
    }

    public BigDecimal getBillingTariffFirstLevelPeriodPlugInMinuteRate() {
        return billingTariffFirstLevelPeriodPlugInMinuteRate;
    }

    public void setBillingTariffFirstLevelPeriodPlugInMinuteRate(BigDecimal billingTariffFirstLevelPeriodPlugInMinuteRate) {
        this.billingTariffFirstLevelPeriodPlugInMinuteRate = billingTariffFirstLevelPeriodPlugInMinuteRate;
    }

    public BigDecimal getBillingTariffFirstLevelPeriodPlugInHourlyRate() {
        return billingTariffFirstLevelPeriodPlugInHourlyRate;
    }

    public void setBillingTariffFirstLevelPeriodPlugInHourlyRate(BigDecimal billingTariffFirstLevelPeriodPlugInHourlyRate) {
        this.billingTariffFirstLevelPeriodPlugInHourlyRate = billingTariffFirstLevelPeriodPlugInHourlyRate;
    }

    public BigDecimal getBillingTariffSecondLevelPeriodKWHRate() {
        return billingTariffSecondLevelPeriodKWHRate;
    }

    public void setBillingTariffSecondLevelPeriodKWHRate(BigDecimal billingTariffSecondLevelPeriodKWHRate) {
        this.billingTariffSecondLevelPeriodKWHRate = billingTariffSecondLevelPeriodKWHRate;
    }

    public BigDecimal getBillingTariffSecondLevelPeriodMinuteRate() {
        return billingTariffSecondLevelPeriodMinuteRate;
    }

    public void setBillingTariffSecondLevelPeriodMinuteRate(BigDecimal billingTariffSecondLevelPeriodMinuteRate) {
        this.billingTariffSecondLevelPeriodMinuteRate = billingTariffSecondLevelPeriodMinuteRate;
    }

    public BigDecimal getBillingTariffSecondLevelPeriodHourlyRate() {
        return billingTariffSecondLevelPeriodHourlyRate;
    }

    public void setBillingTariffSecondLevelPeriodHourlyRate(BigDecimal billingTariffSecondLevelPeriodHourlyRate) {
        this.billingTariffSecondLevelPeriodHourlyRate = billingTariffSecondLevelPeriodHourlyRate;
    }

    public BigDecimal getBillingTariffSecondLevelPeriodPlugInMinuteRate() {
        return billingTariffSecondLevelPeriodPlugInMinuteRate;
    }

    public void setBillingTariffSecondLevelPeriodPlugInMinuteRate(BigDecimal billingTariffSecondLevelPeriodPlugInMinuteRate) {
        this.billingTariffSecondLevelPeriodPlugInMinuteRate = billingTariffSecondLevelPeriodPlugInMinuteRate;
    }

    public BigDecimal getBillingTariffSecondLevelPeriodPlugInHourlyRate() {
        return billingTariffSecondLevelPeriodPlugInHourlyRate;
    }

    /**
     * Like every setter here, this stores the value as passed, including null or negative amounts.
     */
    public void setBillingTariffSecondLevelPeriodPlugInHourlyRate(BigDecimal billingTariffSecondLevelPeriodPlugInHourlyRate) {
        this.billingTariffSecondLevelPeriodPlugInHourlyRate = billingTariffSecondLevelPeriodPlugInHourlyRate;
    }
}
