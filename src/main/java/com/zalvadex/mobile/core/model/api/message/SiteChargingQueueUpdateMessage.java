/*
 * Reports whether a site has a charging queue and, alongside, the queue's status as a
 * SiteChargingQueueStatusDto. The flag and the status are separate fields, and nothing in this
 * class ties them together. Either can be null, or be set without the other.
 */
package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto;
import java.io.Serializable;

public class SiteChargingQueueUpdateMessage implements Serializable {
    private Boolean hasSiteChargingQueue;
    private SiteChargingQueueStatusDto siteChargingQueue;

    public Boolean getHasSiteChargingQueue() {
        return hasSiteChargingQueue;
    }

    public void setHasSiteChargingQueue(Boolean hasSiteChargingQueue) {
        this.hasSiteChargingQueue = hasSiteChargingQueue;
    }

    public SiteChargingQueueStatusDto getSiteChargingQueue() {
        return siteChargingQueue;
    }

    public void setSiteChargingQueue(SiteChargingQueueStatusDto siteChargingQueue) {
        this.siteChargingQueue = siteChargingQueue;
    }
}
