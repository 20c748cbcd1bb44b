/*
 * Filters cards by the customer detail they belong to and by a list of CardStatus values held
 * under filterByNotCardStatuses.
 */
package com.zalvadex.mobile.core.model.api.query;

import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import java.io.Serializable;
import java.util.List;

public class CardQueryInfo implements Serializable {
    private Long filterByCustomerDetailId;
    /**
     * The list is kept by reference, so adding to it after the setter call changes this query too.
     */
    private List<CardStatus> filterByNotCardStatuses;

    public Long getFilterByCustomerDetailId() {
        return filterByCustomerDetailId;
    }

    public void setFilterByCustomerDetailId(Long filterByCustomerDetailId) {
        this.filterByCustomerDetailId = filterByCustomerDetailId;
    }

    public List<CardStatus> getFilterByNotCardStatuses() {
        return filterByNotCardStatuses;
    }

    public void setFilterByNotCardStatuses(List<CardStatus> filterByNotCardStatuses) {
        this.filterByNotCardStatuses = filterByNotCardStatuses;
    }
}
