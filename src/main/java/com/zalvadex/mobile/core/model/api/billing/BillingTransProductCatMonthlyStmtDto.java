/*
 * Represents one category row of a monthly statement, holding a product category together with an
 * amount and a debit amount. BillingTransactionMonthlyStatementDto carries a list of these rows.
 * The class extends PersistentEntityDto and adds only these three fields with plain accessors, all
 * of which start null.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BillingProductCategoryType;
import java.math.BigDecimal;

public class BillingTransProductCatMonthlyStmtDto extends PersistentEntityDto {
    private BillingProductCategoryType billingProductCategoryType;
    private BigDecimal amount;
    /**
     * The amount and the debit amount are stored separately; nothing here sums them, nets one
     * against the other or checks their sign.
     */
    private BigDecimal amountDebit;

    public BillingProductCategoryType getBillingProductCategoryType() {
        return billingProductCategoryType;
    }

    public void setBillingProductCategoryType(BillingProductCategoryType billingProductCategoryType) {
        this.billingProductCategoryType = billingProductCategoryType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmountDebit() {
        return amountDebit;
    }

    public void setAmountDebit(BigDecimal amountDebit) {
        this.amountDebit = amountDebit;
    }
}
