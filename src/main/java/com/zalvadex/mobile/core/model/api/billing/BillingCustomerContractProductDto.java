/*
 * Describes one product inside a customer contract: its product type, price and payment term, a
 * free-unit allowance with the amount used, and a map from tariff key to lists of tariff rows. All
 * state lives in plain nullable fields with direct accessors. The map and its lists are shared by
 * reference with whoever set them or reads them.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class BillingCustomerContractProductDto extends PersistentEntityDto {
    private BillingProductType billingPlanProductBillingProductType;
    private BigDecimal billingPlanProductPrice;
    private String billingPlanProductPaymentTerm;
    /**
     * freeUnits and usedFreeUnits are separate values, and either may be null. A remaining amount
     * must be computed by the caller, for example 10 minus 3 via BigDecimal.subtract giving 7.
     */
    private BigDecimal freeUnits;
    private BigDecimal usedFreeUnits;
    /**
     * Keyed by BillingPlanProductTariffKey, which pairs a ChargingSpeed with a SocketType, and
     * each value is a list of tariff rows; get on a key that is not present returns null.
     */
    private Map<BillingPlanProductTariffKey, List<BillingPlanProductTariffDto>> billingPlanProductTariffDtosMap;

    public BillingProductType getBillingPlanProductBillingProductType() {
        return billingPlanProductBillingProductType;
    }

    public void setBillingPlanProductBillingProductType(BillingProductType billingPlanProductBillingProductType) {
        this.billingPlanProductBillingProductType = billingPlanProductBillingProductType;
    }

    public BigDecimal getBillingPlanProductPrice() {
        return billingPlanProductPrice;
    }

    public void setBillingPlanProductPrice(BigDecimal billingPlanProductPrice) {
        this.billingPlanProductPrice = billingPlanProductPrice;
    }

    public String getBillingPlanProductPaymentTerm() {
        return billingPlanProductPaymentTerm;
    }

    public void setBillingPlanProductPaymentTerm(String billingPlanProductPaymentTerm) {
        this.billingPlanProductPaymentTerm = billingPlanProductPaymentTerm;
    }

    public BigDecimal getFreeUnits() {
        return freeUnits;
    }

    public void setFreeUnits(BigDecimal freeUnits) {
        this.freeUnits = freeUnits;
    }

    public BigDecimal getUsedFreeUnits() {
        return usedFreeUnits;
    }

    public void setUsedFreeUnits(BigDecimal usedFreeUnits) {
        this.usedFreeUnits = usedFreeUnits;
    }

    public Map<BillingPlanProductTariffKey, List<BillingPlanProductTariffDto>> getBillingPlanProductTariffDtosMap() {
        return billingPlanProductTariffDtosMap;
    }

    public void setBillingPlanProductTariffDtosMap(Map<BillingPlanProductTariffKey, List<BillingPlanProductTariffDto>> billingPlanProductTariffDtosMap) {
        this.billingPlanProductTariffDtosMap = billingPlanProductTariffDtosMap;
    }
}
