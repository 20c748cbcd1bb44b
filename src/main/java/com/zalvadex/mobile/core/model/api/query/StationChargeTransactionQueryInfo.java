/*
 * Filters station charge transactions by customer detail id, by member id and by a started-on
 * range between two Dates. Each value is nullable and stored as given.
 */
package com.zalvadex.mobile.core.model.api.query;

import java.io.Serializable;
import java.util.Date;

public class StationChargeTransactionQueryInfo implements Serializable {
    private Long filterByCustomerDetailId;
    private Long filterByMemberId;
    /**
     * As with BillingTransactionQueryInfo's range, the from and to Dates are the caller's mutable
     * instances, so changing one afterwards changes the query.
     */
    private Date filterByStartedOnFrom;
    private Date filterByStartedOnTo;

    public Long getFilterByCustomerDetailId() {
        return filterByCustomerDetailId;
    }

    public void setFilterByCustomerDetailId(Long filterByCustomerDetailId) {
        this.filterByCustomerDetailId = filterByCustomerDetailId;
    }

    public Long getFilterByMemberId() {
        return filterByMemberId;
    }

    public void setFilterByMemberId(Long filterByMemberId) {
        this.filterByMemberId = filterByMemberId;
    }

    public Date getFilterByStartedOnFrom() {
        return filterByStartedOnFrom;
    }

    public void setFilterByStartedOnFrom(Date filterByStartedOnFrom) {
        this.filterByStartedOnFrom = filterByStartedOnFrom;
    }

    public Date getFilterByStartedOnTo() {
        return filterByStartedOnTo;
    }

    public void setFilterByStartedOnTo(Date filterByStartedOnTo) {
        this.filterByStartedOnTo = filterByStartedOnTo;
    }
}
