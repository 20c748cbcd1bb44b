/*
 * Bundles the inputs of a one-time-payment start-charge approval: a station socket id, a uuid
 * string, a coupon code string and a BillingCardDto, each stored as given.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import java.io.Serializable;

public class ApproveOneTimePaymentStartChargeRequest implements Serializable {
    private Long stationSocketId;
    private String uuid;
    private String couponCode;
    /**
     * The card object is held by reference, not copied, so later changes to that object show
     * through this request.
     */
    private BillingCardDto billingCardDto;

    public Long getStationSocketId() {
        return stationSocketId;
    }

    public void setStationSocketId(Long stationSocketId) {
        this.stationSocketId = stationSocketId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public BillingCardDto getBillingCardDto() {
        return billingCardDto;
    }

    public void setBillingCardDto(BillingCardDto billingCardDto) {
        this.billingCardDto = billingCardDto;
    }
}
