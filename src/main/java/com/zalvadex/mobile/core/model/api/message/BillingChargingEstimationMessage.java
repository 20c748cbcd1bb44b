package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.BillingChargingEstimation;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.io.Serializable;
import java.math.BigDecimal;

public class BillingChargingEstimationMessage implements BillingChargingEstimation, Serializable {
    private Long duration;
    private BigDecimal cost;
    private Currency currency;
    private Long stationChargeTransactionId;
    private String billingPlanDisplayCode;
    private Long stationSocketId;
    private Long customerDetailId;
    private Long payingCustomerDetailId;
    private Float totalKw;
    private Float rateEstimation;
    private Boolean receiveMemberNotification;
    private String locale;
    private String deviceToken;
    private Long serviceProviderId;

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Long getStationChargeTransactionId() {
        return stationChargeTransactionId;
    }

    public void setStationChargeTransactionId(Long stationChargeTransactionId) {
        this.stationChargeTransactionId = stationChargeTransactionId;
    }

    public String getBillingPlanDisplayCode() {
        return billingPlanDisplayCode;
    }

    public void setBillingPlanDisplayCode(String billingPlanDisplayCode) {
        this.billingPlanDisplayCode = billingPlanDisplayCode;
    }

    public Long getStationSocketId() {
        return stationSocketId;
    }

    public void setStationSocketId(Long stationSocketId) {
        this.stationSocketId = stationSocketId;
    }

    public Long getCustomerDetailId() {
        return customerDetailId;
    }

    public void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }

    public Long getPayingCustomerDetailId() {
        return payingCustomerDetailId;
    }

    public void setPayingCustomerDetailId(Long payingCustomerDetailId) {
        this.payingCustomerDetailId = payingCustomerDetailId;
    }

    public Float getTotalKw() {
        return totalKw;
    }

    public void setTotalKw(Float totalKw) {
        this.totalKw = totalKw;
    }

    public Float getRateEstimation() {
        return rateEstimation;
    }

    public void setRateEstimation(Float rateEstimation) {
        this.rateEstimation = rateEstimation;
    }

    public Boolean getReceiveMemberNotification() {
        return receiveMemberNotification;
    }

    public void setReceiveMemberNotification(Boolean receiveMemberNotification) {
        this.receiveMemberNotification = receiveMemberNotification;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public Long getServiceProviderId() {
        return serviceProviderId;
    }

    public void setServiceProviderId(Long serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
    }
}
