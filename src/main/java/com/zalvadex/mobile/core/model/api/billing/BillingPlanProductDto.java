/*
 * Pairs a BillingProductType with a BigDecimal price as one product of a billing plan; both values
 * are nullable and set independently.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import java.math.BigDecimal;

public class BillingPlanProductDto extends PersistentEntityDto {
    private BillingProductType billingProductType;
    /**
     * price keeps its BigDecimal scale, so compare values with compareTo rather than equals.
     */
    private BigDecimal price;

    public BillingProductType getBillingProductType() {
        return billingProductType;
    }

    public void setBillingProductType(BillingProductType billingProductType) {
        this.billingProductType = billingProductType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
