/*
 * Charge event payload that names a customer detail by its Long id, which is null until set.
 */
package com.zalvadex.mobile.core.model.api.message;

import java.io.Serializable;

public class CustomerDetailChargeEventDto implements Serializable {
    private Long customerDetailId;

    public Long getCustomerDetailId() {
        return customerDetailId;
    }

    public void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }
}
