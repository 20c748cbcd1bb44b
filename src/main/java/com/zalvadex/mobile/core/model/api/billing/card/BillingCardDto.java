/*
 * Represents a full payment-card record. It inherits the card number, name, type, expiry and token
 * from BillingCardEncryptedDto and adds status flags, a payment method type, a return URL and
 * threeDSActionData, a copy of the customer's details, business tax data, and flattened billing
 * and shipping addresses. Every field is a boxed type or a String that starts null. Each accessor
 * stores or returns its value unchanged, with no check across fields, so, for example, isExpired
 * is not computed from the inherited expiry month and year. BillingPending3dsDataDto carries one
 * of these records alongside a payment identification.
 */
package com.zalvadex.mobile.core.model.api.billing.card;

import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import com.zalvadex.mobile.core.model.api.enums.PaymentMethodType;

public class BillingCardDto extends BillingCardEncryptedDto {
    /**
     * These flags are boxed Booleans, so null, false and true are distinct; a plain if on their
     * value throws when they are null.
     */
    private Boolean isDefault;
    private Boolean isExpired;
    /**
     * The flag is stored as given; nothing in this class behaves differently depending on its
     * value.
     */
    private Boolean managedByExternalGateway;
    private PaymentMethodType paymentMethodType;
    /**
     * Both strings pass through unchanged; this class neither builds the URL nor parses the action
     * data.
     */
    private String returnUrl;
    private String threeDSActionData;
    /**
     * The customer fields are flat copies kept on the card record; setting them here keeps no link
     * to any customer object and updates none.
     */
    private String customerDetailFirstName;
    private String customerDetailLastName;
    private String customerDetailEmail;
    private String customerDetailMobilePhone;
    /**
     * The device token and its type are stored side by side. DeviceType declares only ANDROID, so
     * the type is either that constant or null.
     */
    private String customerDetailUserDeviceToken;
    private DeviceType customerDetailUserDeviceType;
    private Boolean customerDetailSubscribeToEmailUpdates;
    /**
     * The field name b2B matches the bean property name: Introspector.decapitalize turns the B2B
     * in getB2B into b2B, because only the first letter is lowered when the second character ('2')
     * is not upper-case.
     */
    private Boolean b2B;
    /**
     * Names and tax numbers are kept as strings, so the letters and leading zeros such identifiers
     * can contain survive. taxCountryId is the only numeric field in this group.
     */
    private String customerName;
    private String taxNumber;
    private Long taxCountryId;
    private String taxOffice;
    private String profession;
    private String vatNumber;
    private String identificationNumber;
    /**
     * The billing address is flattened into prefixed fields. The country appears both as
     * billingAddressCountryId and as billingAddressCountryIso2Code, and the state both as an id
     * and as a code. Each pair is stored independently, so nothing keeps its two values
     * consistent.
     */
    private String billingAddressAddress1;
    private String billingAddressAddress2;
    private String billingAddressCity;
    private String billingAddressZipCode;
    /**
     * The free-text region sits beside the USA state fields; none of these fields is required or
     * checked against the others.
     */
    private String billingAddressRegion;
    private Long billingAddressCountryId;
    private String billingAddressCountryIso2Code;
    private Long billingAddressUsaStateId;
    private String billingAddressUsaStateCode;
    /**
     * Only the billing address carries a timezone id.
     */
    private Long billingAddressTimezoneId;
    /**
     * The shipping address mirrors the billing address with fewer fields: it has no region, no
     * country or state ids and no timezone, only the country and state codes.
     */
    private String shippingAddressAddress1;
    private String shippingAddressAddress2;
    private String shippingAddressCity;
    private String shippingAddressZipCode;
    private String shippingAddressCountryIso2Code;
    private String shippingAddressUsaStateCode;

    /**
     * The getter is named isDefault and returns Boolean, so java.beans introspection, which
     * accepts an is-getter only for primitive boolean, may see the default property as write-only;
     * tools that read fields directly are unaffected. The same applies to isExpired.
     */
    public Boolean isDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean isExpired() {
        return isExpired;
    }

    public void setExpired(Boolean isExpired) {
        this.isExpired = isExpired;
    }

    public Boolean getManagedByExternalGateway() {
        return managedByExternalGateway;
    }

    public void setManagedByExternalGateway(Boolean managedByExternalGateway) {
        this.managedByExternalGateway = managedByExternalGateway;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(PaymentMethodType paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getThreeDSActionData() {
        return threeDSActionData;
    }

    public void setThreeDSActionData(String threeDSActionData) {
        this.threeDSActionData = threeDSActionData;
    }

    public String getCustomerDetailFirstName() {
        return customerDetailFirstName;
    }

    public void setCustomerDetailFirstName(String customerDetailFirstName) {
        this.customerDetailFirstName = customerDetailFirstName;
    }

    public String getCustomerDetailLastName() {
        return customerDetailLastName;
    }

    public void setCustomerDetailLastName(String customerDetailLastName) {
        this.customerDetailLastName = customerDetailLastName;
    }

    public String getCustomerDetailEmail() {
        return customerDetailEmail;
    }

    public void setCustomerDetailEmail(String customerDetailEmail) {
        this.customerDetailEmail = customerDetailEmail;
    }

    public String getCustomerDetailMobilePhone() {
        return customerDetailMobilePhone;
    }

    public void setCustomerDetailMobilePhone(String customerDetailMobilePhone) {
        this.customerDetailMobilePhone = customerDetailMobilePhone;
    }

    public String getCustomerDetailUserDeviceToken() {
        return customerDetailUserDeviceToken;
    }

    public void setCustomerDetailUserDeviceToken(String customerDetailUserDeviceToken) {
        this.customerDetailUserDeviceToken = customerDetailUserDeviceToken;
    }

    public DeviceType getCustomerDetailUserDeviceType() {
        return customerDetailUserDeviceType;
    }

    public void setCustomerDetailUserDeviceType(DeviceType customerDetailUserDeviceType) {
        this.customerDetailUserDeviceType = customerDetailUserDeviceType;
    }

    public Boolean getCustomerDetailSubscribeToEmailUpdates() {
        return customerDetailSubscribeToEmailUpdates;
    }

    public void setCustomerDetailSubscribeToEmailUpdates(Boolean customerDetailSubscribeToEmailUpdates) {
        this.customerDetailSubscribeToEmailUpdates = customerDetailSubscribeToEmailUpdates;
    }

    public Boolean getB2B() {
        return b2B;
    }

    public void setB2B(Boolean b2B) {
        this.b2B = b2B;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public Long getTaxCountryId() {
        return taxCountryId;
    }

    public void setTaxCountryId(Long taxCountryId) {
        this.taxCountryId = taxCountryId;
    }

    public String getTaxOffice() {
        return taxOffice;
    }

    public void setTaxOffice(String taxOffice) {
        this.taxOffice = taxOffice;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getBillingAddressAddress1() {
        return billingAddressAddress1;
    }

    public void setBillingAddressAddress1(String billingAddressAddress1) {
        this.billingAddressAddress1 = billingAddressAddress1;
    }

    public String getBillingAddressAddress2() {
        return billingAddressAddress2;
    }

    public void setBillingAddressAddress2(String billingAddressAddress2) {
        this.billingAddressAddress2 = billingAddressAddress2;
    }

    public String getBillingAddressCity() {
        return billingAddressCity;
    }

    public void setBillingAddressCity(String billingAddressCity) {
        this.billingAddressCity = billingAddressCity;
    }

    public String getBillingAddressZipCode() {
        return billingAddressZipCode;
    }

    public void setBillingAddressZipCode(String billingAddressZipCode) {
        this.billingAddressZipCode = billingAddressZipCode;
    }

    public String getBillingAddressRegion() {
        return billingAddressRegion;
    }

    public void setBillingAddressRegion(String billingAddressRegion) {
        this.billingAddressRegion = billingAddressRegion;
    }

    public Long getBillingAddressCountryId() {
        return billingAddressCountryId;
    }

    public void setBillingAddressCountryId(Long billingAddressCountryId) {
        this.billingAddressCountryId = billingAddressCountryId;
    }

    public String getBillingAddressCountryIso2Code() {
        return billingAddressCountryIso2Code;
    }

    public void setBillingAddressCountryIso2Code(String billingAddressCountryIso2Code) {
        this.billingAddressCountryIso2Code = billingAddressCountryIso2Code;
    }

    public Long getBillingAddressUsaStateId() {
        return billingAddressUsaStateId;
    }

    public void setBillingAddressUsaStateId(Long billingAddressUsaStateId) {
        this.billingAddressUsaStateId = billingAddressUsaStateId;
    }

    public String getBillingAddressUsaStateCode() {
        return billingAddressUsaStateCode;
    }

    public void setBillingAddressUsaStateCode(String billingAddressUsaStateCode) {
        this.billingAddressUsaStateCode = billingAddressUsaStateCode;
    }

    public Long getBillingAddressTimezoneId() {
        return billingAddressTimezoneId;
    }

    public void setBillingAddressTimezoneId(Long billingAddressTimezoneId) {
        this.billingAddressTimezoneId = billingAddressTimezoneId;
    }

    public String getShippingAddressAddress1() {
        return shippingAddressAddress1;
    }

    public void setShippingAddressAddress1(String shippingAddressAddress1) {
        this.shippingAddressAddress1 = shippingAddressAddress1;
    }

    public String getShippingAddressAddress2() {
        return shippingAddressAddress2;
    }

    public void setShippingAddressAddress2(String shippingAddressAddress2) {
        this.shippingAddressAddress2 = shippingAddressAddress2;
    }

    public String getShippingAddressCity() {
        return shippingAddressCity;
    }

    public void setShippingAddressCity(String shippingAddressCity) {
        this.shippingAddressCity = shippingAddressCity;
    }

    public String getShippingAddressZipCode() {
        return shippingAddressZipCode;
    }

    public void setShippingAddressZipCode(String shippingAddressZipCode) {
        this.shippingAddressZipCode = shippingAddressZipCode;
    }

    public String getShippingAddressCountryIso2Code() {
        return shippingAddressCountryIso2Code;
    }

    public void setShippingAddressCountryIso2Code(String shippingAddressCountryIso2Code) {
        this.shippingAddressCountryIso2Code = shippingAddressCountryIso2Code;
    }

    public String getShippingAddressUsaStateCode() {
        return shippingAddressUsaStateCode;
    }

    public void setShippingAddressUsaStateCode(String shippingAddressUsaStateCode) {
        this.shippingAddressUsaStateCode = shippingAddressUsaStateCode;
    }
}
