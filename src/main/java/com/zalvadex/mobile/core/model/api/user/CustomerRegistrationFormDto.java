/*
 * Bundles what one registration form carries: a CustomerDetailDto, a BillingCardDto, a WalletDto,
 * a list of OrderCardDto, plan and coupon codes, card number and eligibility strings, a top-up
 * amount, device details and a vinNumber. It implements Serializable, and Java serialization
 * writes every non-transient field, so each nested object present at that moment must itself be
 * serializable or writeObject throws NotSerializableException. All fields are nullable and the
 * accessors pass references through unchanged.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CustomerRegistrationFormDto implements Serializable {
    /**
     * The embedded CustomerDetailDto is the same object the caller set, so editing it after
     * setCustomerDetailDto also changes this form.
     */
    private CustomerDetailDto customerDetailDto;
    private BillingCardDto billingCardDto;
    private WalletDto walletDto;
    /**
     * A List reference stored as given; null and empty are different values, and duplicates are
     * kept.
     */
    private List<OrderCardDto> orderCardDtos;
    private String billingPlanCode;
    private String couponCode;
    /**
     * Separate from CardDto.visibleNumber; this form holds only the string, not a CardDto.
     */
    private String visibleCardNumber;
    private String customerEligibilityValue;
    /**
     * Compare amounts with compareTo: 10.0 and 10.00 are equal by compareTo but not by equals,
     * because BigDecimal.equals also compares scale.
     */
    private BigDecimal topUpAmount;
    private String registrationNumber;
    private String deviceTokenId;
    private String deviceName;
    private DeviceType deviceType;
    private String vinNumber;

    public CustomerDetailDto getCustomerDetailDto() {
        return customerDetailDto;
    }

    public void setCustomerDetailDto(CustomerDetailDto customerDetailDto) {
        this.customerDetailDto = customerDetailDto;
    }

    public BillingCardDto getBillingCardDto() {
        return billingCardDto;
    }

    public void setBillingCardDto(BillingCardDto billingCardDto) {
        this.billingCardDto = billingCardDto;
    }

    public WalletDto getWalletDto() {
        return walletDto;
    }

    public void setWalletDto(WalletDto walletDto) {
        this.walletDto = walletDto;
    }

    public List<OrderCardDto> getOrderCardDtos() {
        return orderCardDtos;
    }

    public void setOrderCardDtos(List<OrderCardDto> orderCardDtos) {
        this.orderCardDtos = orderCardDtos;
    }

    public String getBillingPlanCode() {
        return billingPlanCode;
    }

    public void setBillingPlanCode(String billingPlanCode) {
        this.billingPlanCode = billingPlanCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getVisibleCardNumber() {
        return visibleCardNumber;
    }

    public void setVisibleCardNumber(String visibleCardNumber) {
        this.visibleCardNumber = visibleCardNumber;
    }

    public String getCustomerEligibilityValue() {
        return customerEligibilityValue;
    }

    public void setCustomerEligibilityValue(String customerEligibilityValue) {
        this.customerEligibilityValue = customerEligibilityValue;
    }

    public BigDecimal getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(BigDecimal topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getDeviceTokenId() {
        return deviceTokenId;
    }

    public void setDeviceTokenId(String deviceTokenId) {
        this.deviceTokenId = deviceTokenId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }
}
