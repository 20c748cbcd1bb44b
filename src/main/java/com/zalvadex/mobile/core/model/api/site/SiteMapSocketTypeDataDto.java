/*
 * Describes one socket type at a site for the map. It holds the type and status, a total count and
 * an available count for that type, Boolean flags, and a price block made of a currency, a
 * description, several BigDecimal rates and a free-time value. It implements Serializable
 * directly. All fields are nullable wrappers that are read and written without checks or
 * derivation.
 */
package com.zalvadex.mobile.core.model.api.site;

import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import java.io.Serializable;
import java.math.BigDecimal;

public class SiteMapSocketTypeDataDto implements Serializable {
    private SocketType socketType;
    private SocketStatus socketStatus;
    private Boolean hasTeslaAdapter;
    /**
     * The total and available counts are stored separately, and nothing here requires available to
     * be at most the total, so a pair such as 3 available of 2 passes through unchanged.
     */
    private Integer numOfSocketTypeInSite;
    private Integer numOfAvailableSocketTypeInSite;
    private Boolean isManaged;
    private Boolean isReservedNow;
    private Boolean inMaintenance;
    /**
     * The price fields from here down match those of BillingStationSocketDailyPricingModelDto, but
     * this class carries neither the billing plan id nor the currency id, and it combines none of
     * the rates into a total.
     */
    private Currency currency;
    private String displayDescription;
    /**
     * Money values are BigDecimal, so two prices should be compared with compareTo, because equals
     * also compares scale: 1.0 and 1.00 are not equal under equals, but compareTo returns 0 for
     * them.
     */
    private BigDecimal fixPrice;
    private BigDecimal transactionFee;
    private BigDecimal hourlyPrice;
    private BigDecimal minutePrice;
    private BigDecimal kwhPrice;
    private BigDecimal addedCostToUtilityRate;
    /**
     * A plain Integer with no unit recorded in this class; null means unset rather than zero.
     */
    private Integer firstPeriodFreeTime;

    public SocketType getSocketType() {
        return socketType;
    }

    public void setSocketType(SocketType socketType) {
        this.socketType = socketType;
    }

    public SocketStatus getSocketStatus() {
        return socketStatus;
    }

    public void setSocketStatus(SocketStatus socketStatus) {
        this.socketStatus = socketStatus;
    }

    public Boolean getHasTeslaAdapter() {
        return hasTeslaAdapter;
    }

    public void setHasTeslaAdapter(Boolean hasTeslaAdapter) {
        this.hasTeslaAdapter = hasTeslaAdapter;
    }

    public Integer getNumOfSocketTypeInSite() {
        return numOfSocketTypeInSite;
    }

    public void setNumOfSocketTypeInSite(Integer numOfSocketTypeInSite) {
        this.numOfSocketTypeInSite = numOfSocketTypeInSite;
    }

    public Integer getNumOfAvailableSocketTypeInSite() {
        return numOfAvailableSocketTypeInSite;
    }

    public void setNumOfAvailableSocketTypeInSite(Integer numOfAvailableSocketTypeInSite) {
        this.numOfAvailableSocketTypeInSite = numOfAvailableSocketTypeInSite;
    }

    /**
     * Returns the Boolean wrapper; isReservedNow works the same way, and either one can be null.
     */
    public Boolean isManaged() {
        return isManaged;
    }

    public void setManaged(Boolean isManaged) {
        this.isManaged = isManaged;
    }

    public Boolean isReservedNow() {
        return isReservedNow;
    }

    public void setReservedNow(Boolean isReservedNow) {
        this.isReservedNow = isReservedNow;
    }

    public Boolean getInMaintenance() {
        return inMaintenance;
    }

    public void setInMaintenance(Boolean inMaintenance) {
        this.inMaintenance = inMaintenance;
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
