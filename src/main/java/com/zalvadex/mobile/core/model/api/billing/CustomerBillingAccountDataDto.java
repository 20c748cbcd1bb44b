/*
 * Bundles a customer's billing account state for a single read: whether a valid payment method
 * exists, the customer's wallet and the list of billing contracts. The class stores these three
 * values and nothing more. hasValidPaymentMethod is a separate field and is not derived from the
 * wallet or the contracts.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.user.WalletDto;
import java.io.Serializable;
import java.util.List;

public class CustomerBillingAccountDataDto implements Serializable {
    /**
     * Boxed Boolean, so null is possible; test it with Boolean.TRUE.equals(...) to avoid a
     * NullPointerException on unboxing.
     */
    private Boolean hasValidPaymentMethod;
    private WalletDto customerWallet;
    private List<BillingCustomerContractDto> billingCustomerContracts;

    public Boolean getHasValidPaymentMethod() {
        return hasValidPaymentMethod;
    }

    public void setHasValidPaymentMethod(Boolean hasValidPaymentMethod) {
        this.hasValidPaymentMethod = hasValidPaymentMethod;
    }

    public WalletDto getCustomerWallet() {
        return customerWallet;
    }

    public void setCustomerWallet(WalletDto customerWallet) {
        this.customerWallet = customerWallet;
    }

    public List<BillingCustomerContractDto> getBillingCustomerContracts() {
        return billingCustomerContracts;
    }

    public void setBillingCustomerContracts(List<BillingCustomerContractDto> billingCustomerContracts) {
        this.billingCustomerContracts = billingCustomerContracts;
    }
}
