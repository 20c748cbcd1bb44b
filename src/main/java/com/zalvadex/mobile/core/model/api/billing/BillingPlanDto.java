/*
 * Describes a billing plan: its names and codes, display and registration flags, texts and links
 * shown to a driver, vehicle and eligibility input settings, currency data, and the list of
 * products priced under it. Each property is a nullable field reached through a direct getter and
 * setter, with no defaults and no checks between related fields. The product list is held by
 * reference, so changes made through the getter are seen by every holder of this object. Because
 * the Boolean fields may be null, each caller decides whether null means false.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BalanceType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.math.BigDecimal;
import java.util.List;

public class BillingPlanDto extends PersistentEntityDto {
    /**
     * name, planCode, displayCode and filterDisplayCode are four separate strings; nothing here
     * keeps them in step, so each must be set on its own.
     */
    private String name;
    private String planCode;
    private String displayCode;
    private String filterDisplayCode;
    /**
     * description and mobileDesc are both kept, either may be null, and the caller picks which one
     * to show.
     */
    private String description;
    private String mobileDesc;
    private String planLogo;
    private BillingPlanType billingPlanType;
    /**
     * Uses the same BalanceType enum as billingPlanBalanceType in BillingCustomerContractDto, so a
     * plan's value and a contract's value can be compared directly.
     */
    private BalanceType balanceType;
    /**
     * currency holds the Currency enum, while billingSpCurrencyId and
     * billingSpCurrencyCountryCallingCode describe a currency record by id and calling code; all
     * three are set independently.
     */
    private Currency currency;
    private Long billingSpCurrencyId;
    private String billingSpCurrencyCountryCallingCode;
    /**
     * BigDecimal keeps its scale, so 5 and 5.00 are unequal under equals but equal under
     * compareTo; compare amounts with compareTo.
     */
    private BigDecimal fixedInitialPaymentAmount;
    /**
     * Each Boolean flag from active down to allowSelectionWithoutPaymentMethod has three states.
     * Boolean.TRUE.equals(flag) reads null as false, while unboxing a null flag throws
     * NullPointerException.
     */
    private Boolean active;
    private Boolean displayOnly;
    private Boolean showOnRegistration;
    /**
     * hiddenFromDriver and showOnRegistration are independent, so both can be true at once, and no
     * rule here decides which one wins.
     */
    private Boolean hiddenFromDriver;
    private Boolean showInFilterList;
    private Boolean allowSelectionWithoutPaymentMethod;
    /**
     * The texts and the two URLs are stored verbatim. A null URL only means none was set, and
     * nothing checks that the strings parse as links.
     */
    private String termsAgreementText;
    private String externalTermsAndConditionsURL;
    private String externalTermsOfServiceURL;
    private String marketingOptInText;
    /**
     * requireExtraConfirmation and extraConfirmationText are set separately, so the flag can be
     * true while the text is still null.
     */
    private Boolean requireExtraConfirmation;
    private String extraConfirmationText;
    /**
     * Each show flag has a matching required flag, and nothing stops required being true while
     * show is false; readers must decide what that pair means.
     */
    private Boolean showExistingVehicleInputOnRegistration;
    private Boolean existingVehicleInputIsRequired;
    private Boolean showExistingCardInputOnRegistration;
    private Boolean existingCardInputIsRequired;
    private String licenseNumberLabelKeySuffix;
    /**
     * requiresVin and showVinInputToDriver are independent Booleans, so a plan can require a VIN
     * without this object saying to show the input.
     */
    private Boolean requiresVin;
    private Boolean showVinInputToDriver;
    /**
     * supportsEligibility has companion name and description strings, and these stay null unless
     * set, even when the flag is true.
     */
    private Boolean supportsEligibility;
    private String eligibilityFieldName;
    private String eligibilityFieldDescription;
    /**
     * The product list is stored and returned by reference. Setting null leaves no list at all, so
     * loops over getBillingPlanProducts need a null check.
     */
    private List<BillingPlanProductDto> billingPlanProducts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getFilterDisplayCode() {
        return filterDisplayCode;
    }

    public void setFilterDisplayCode(String filterDisplayCode) {
        this.filterDisplayCode = filterDisplayCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMobileDesc() {
        return mobileDesc;
    }

    public void setMobileDesc(String mobileDesc) {
        this.mobileDesc = mobileDesc;
    }

    public String getPlanLogo() {
        return planLogo;
    }

    public void setPlanLogo(String planLogo) {
        this.planLogo = planLogo;
    }

    public BillingPlanType getBillingPlanType() {
        return billingPlanType;
    }

    public void setBillingPlanType(BillingPlanType billingPlanType) {
        this.billingPlanType = billingPlanType;
    }

    public BalanceType getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(BalanceType balanceType) {
        this.balanceType = balanceType;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Long getBillingSpCurrencyId() {
        return billingSpCurrencyId;
    }

    public void setBillingSpCurrencyId(Long billingSpCurrencyId) {
        this.billingSpCurrencyId = billingSpCurrencyId;
    }

    public String getBillingSpCurrencyCountryCallingCode() {
        return billingSpCurrencyCountryCallingCode;
    }

    public void setBillingSpCurrencyCountryCallingCode(String billingSpCurrencyCountryCallingCode) {
        this.billingSpCurrencyCountryCallingCode = billingSpCurrencyCountryCallingCode;
    }

    public BigDecimal getFixedInitialPaymentAmount() {
        return fixedInitialPaymentAmount;
    }

    public void setFixedInitialPaymentAmount(BigDecimal fixedInitialPaymentAmount) {
        this.fixedInitialPaymentAmount = fixedInitialPaymentAmount;
    }

    /**
     * Returns the wrapper as stored, so a plan built without setActive reports null rather than
     * false.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getDisplayOnly() {
        return displayOnly;
    }

    public void setDisplayOnly(Boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    public Boolean getShowOnRegistration() {
        return showOnRegistration;
    }

    public void setShowOnRegistration(Boolean showOnRegistration) {
        this.showOnRegistration = showOnRegistration;
    }

    public Boolean getHiddenFromDriver() {
        return hiddenFromDriver;
    }

    public void setHiddenFromDriver(Boolean hiddenFromDriver) {
        this.hiddenFromDriver = hiddenFromDriver;
    }

    public Boolean getShowInFilterList() {
        return showInFilterList;
    }

    public void setShowInFilterList(Boolean showInFilterList) {
        this.showInFilterList = showInFilterList;
    }

    public Boolean getAllowSelectionWithoutPaymentMethod() {
        return allowSelectionWithoutPaymentMethod;
    }

    public void setAllowSelectionWithoutPaymentMethod(Boolean allowSelectionWithoutPaymentMethod) {
        this.allowSelectionWithoutPaymentMethod = allowSelectionWithoutPaymentMethod;
    }

    public String getTermsAgreementText() {
        return termsAgreementText;
    }

    public void setTermsAgreementText(String termsAgreementText) {
        this.termsAgreementText = termsAgreementText;
    }

    public String getExternalTermsAndConditionsURL() {
        return externalTermsAndConditionsURL;
    }

    public void setExternalTermsAndConditionsURL(String externalTermsAndConditionsURL) {
        this.externalTermsAndConditionsURL = externalTermsAndConditionsURL;
    }

    public String getExternalTermsOfServiceURL() {
        return externalTermsOfServiceURL;
    }

    public void setExternalTermsOfServiceURL(String externalTermsOfServiceURL) {
        this.externalTermsOfServiceURL = externalTermsOfServiceURL;
    }

    public String getMarketingOptInText() {
        return marketingOptInText;
    }

    public void setMarketingOptInText(String marketingOptInText) {
        this.marketingOptInText = marketingOptInText;
    }

    public Boolean getRequireExtraConfirmation() {
        return requireExtraConfirmation;
    }

    public void setRequireExtraConfirmation(Boolean requireExtraConfirmation) {
        this.requireExtraConfirmation = requireExtraConfirmation;
    }

    public String getExtraConfirmationText() {
        return extraConfirmationText;
    }

    public void setExtraConfirmationText(String extraConfirmationText) {
        this.extraConfirmationText = extraConfirmationText;
    }

    public Boolean getShowExistingVehicleInputOnRegistration() {
        return showExistingVehicleInputOnRegistration;
    }

    public void setShowExistingVehicleInputOnRegistration(Boolean showExistingVehicleInputOnRegistration) {
        this.showExistingVehicleInputOnRegistration = showExistingVehicleInputOnRegistration;
    }

    public Boolean getExistingVehicleInputIsRequired() {
        return existingVehicleInputIsRequired;
    }

    public void setExistingVehicleInputIsRequired(Boolean existingVehicleInputIsRequired) {
        this.existingVehicleInputIsRequired = existingVehicleInputIsRequired;
    }

    public Boolean getShowExistingCardInputOnRegistration() {
        return showExistingCardInputOnRegistration;
    }

    public void setShowExistingCardInputOnRegistration(Boolean showExistingCardInputOnRegistration) {
        this.showExistingCardInputOnRegistration = showExistingCardInputOnRegistration;
    }

    public Boolean getExistingCardInputIsRequired() {
        return existingCardInputIsRequired;
    }

    public void setExistingCardInputIsRequired(Boolean existingCardInputIsRequired) {
        this.existingCardInputIsRequired = existingCardInputIsRequired;
    }

    public String getLicenseNumberLabelKeySuffix() {
        return licenseNumberLabelKeySuffix;
    }

    public void setLicenseNumberLabelKeySuffix(String licenseNumberLabelKeySuffix) {
        this.licenseNumberLabelKeySuffix = licenseNumberLabelKeySuffix;
    }

    public Boolean getRequiresVin() {
        return requiresVin;
    }

    public void setRequiresVin(Boolean requiresVin) {
        this.requiresVin = requiresVin;
    }

    public Boolean getShowVinInputToDriver() {
        return showVinInputToDriver;
    }

    public void setShowVinInputToDriver(Boolean showVinInputToDriver) {
        this.showVinInputToDriver = showVinInputToDriver;
    }

    public Boolean getSupportsEligibility() {
        return supportsEligibility;
    }

    public void setSupportsEligibility(Boolean supportsEligibility) {
        this.supportsEligibility = supportsEligibility;
    }

    public String getEligibilityFieldName() {
        return eligibilityFieldName;
    }

    public void setEligibilityFieldName(String eligibilityFieldName) {
        this.eligibilityFieldName = eligibilityFieldName;
    }

    public String getEligibilityFieldDescription() {
        return eligibilityFieldDescription;
    }

    public void setEligibilityFieldDescription(String eligibilityFieldDescription) {
        this.eligibilityFieldDescription = eligibilityFieldDescription;
    }

    public List<BillingPlanProductDto> getBillingPlanProducts() {
        return billingPlanProducts;
    }

    /**
     * Replaces the reference without copying, so later changes the caller makes to the passed list
     * are visible here.
     */
    public void setBillingPlanProducts(List<BillingPlanProductDto> billingPlanProducts) {
        this.billingPlanProducts = billingPlanProducts;
    }
}
