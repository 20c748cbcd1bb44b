/*
 * Service result event for billing transactions, typed at construction; an error, a list of line
 * items and a transaction grid can be attached afterwards by setters.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.driver.core.model.BillingTransactionServiceEventType;

import java.util.List;

public class BillingTransactionServiceEvent extends Event<Object> {

    private ErrorMessage error;
    /**
     * Holds the caller's list reference rather than a copy, so later changes to that list show
     * through.
     */
    private List<BillingTransactionsLineItemDto> lineItems;
    private BillingTransactionCustomerGridListViewDto transactionGrid;
    /**
     * Fixed by the constructor; no setter changes it.
     */
    private BillingTransactionServiceEventType type;

    /**
     * Every other field starts null until its setter is called.
     */
    public BillingTransactionServiceEvent(BillingTransactionServiceEventType type) {
        this.type = type;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public void setLineItems(List<BillingTransactionsLineItemDto> lineItems) {
        this.lineItems = lineItems;
    }

    public void setTransactionGrid(BillingTransactionCustomerGridListViewDto transactionGrid) {
        this.transactionGrid = transactionGrid;
    }

}
