/*
 * Callback-based lookups: list a customer's transactions in a date range, then fetch the line
 * items of one transaction.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;
import com.zalvadex.mobile.core.service.ApiCallback;

import java.util.Date;
import java.util.List;

import kotlin.Pair;

/**
 * The driver's billing transactions and their line items.
 */
public interface BillingTransactionService {

    /**
     * The result pairs the transaction passed in with its line items, so a caller loading several
     * transactions can tell which list belongs to which.
     */
    void findBillingTransactionsLineItemByBillingTransactionId(BillingTransactionCustomerGridListViewDto transaction,
                                                               ApiCallback<Pair<BillingTransactionCustomerGridListViewDto, List<BillingTransactionsLineItemDto>>> apiCallback);

    /**
     * Results arrive through the callback, not as a return value.
     */
    void findBillingTransactionsOfCustomer(Date createdOnFrom, Date createdOnTo, boolean hasInvoice,
                                           ApiCallback<List<BillingTransactionCustomerGridListViewDto>> apiCallback);
}
