/*
 * Filters billing transactions by whether they have an invoice and by a created-on range between
 * two Dates. Each filter is a nullable field that stays null until set.
 */
package com.zalvadex.mobile.core.model.api.query;

import java.io.Serializable;
import java.util.Date;

public class BillingTransactionQueryInfo implements Serializable {
    private Boolean filterByHasInvoice;
    /**
     * Dates are mutable java.util.Date objects, and the setters keep the caller's instance rather
     * than a copy, so later changes to it show up here.
     */
    private Date filterByCreatedOnFrom;
    private Date filterByCreatedOnTo;

    public Boolean getFilterByHasInvoice() {
        return filterByHasInvoice;
    }

    public void setFilterByHasInvoice(Boolean filterByHasInvoice) {
        this.filterByHasInvoice = filterByHasInvoice;
    }

    public Date getFilterByCreatedOnFrom() {
        return filterByCreatedOnFrom;
    }

    public void setFilterByCreatedOnFrom(Date filterByCreatedOnFrom) {
        this.filterByCreatedOnFrom = filterByCreatedOnFrom;
    }

    public Date getFilterByCreatedOnTo() {
        return filterByCreatedOnTo;
    }

    public void setFilterByCreatedOnTo(Date filterByCreatedOnTo) {
        this.filterByCreatedOnTo = filterByCreatedOnTo;
    }
}
