/*
 * Holds one date range as a customerDetailId with startOn and endOn instants, all nullable;
 * StationSocketReservationLiteDto keeps a list of these.
 */
package com.zalvadex.mobile.core.model.api.station;

import java.io.Serializable;
import java.util.Date;

public class StationSocketReservationDateRangeLiteDto implements Serializable {
    private Long customerDetailId;
    /**
     * Nothing here checks that startOn comes before endOn, and the getters return the same mutable
     * Date objects that were set.
     */
    private Date startOn;
    private Date endOn;

    public Long getCustomerDetailId() {
        return customerDetailId;
    }

    public void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }

    public Date getStartOn() {
        return startOn;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public Date getEndOn() {
        return endOn;
    }

    public void setEndOn(Date endOn) {
        this.endOn = endOn;
    }
}
