/*
 * Holds a queue position, a station count, a queue status, a matched station and socket id, a
 * maximum charge time, and the site's id and name. All of these are plain getters and setters that
 * a mapper can fill. Every field is a boxed or object type, so any of them can be null, and
 * callers must check before unboxing.
 */
package com.zalvadex.mobile.core.model.api;

import com.zalvadex.mobile.core.model.api.enums.DriverQueueStatus;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import java.io.Serializable;

public class SiteChargingQueueStatusDto implements Serializable {
    /**
     * Boxed Integer: check a null position before comparing or unboxing it.
     */
    private Integer positionInQueue;
    private Integer stationsInQueue;
    /**
     * Stays null when the answer has no such field, since nothing here sets a default.
     */
    private DriverQueueStatus driverQueueStatus;
    private StationDto matchedStation;
    /**
     * Only an id, not a socket object; the station itself is in matchedStation.
     */
    private Long matchedSocketId;
    private Integer maxChargeTime;
    private Long siteId;
    private String siteName;

    public Integer getPositionInQueue() {
        return positionInQueue;
    }

    public void setPositionInQueue(Integer positionInQueue) {
        this.positionInQueue = positionInQueue;
    }

    public Integer getStationsInQueue() {
        return stationsInQueue;
    }

    public void setStationsInQueue(Integer stationsInQueue) {
        this.stationsInQueue = stationsInQueue;
    }

    public DriverQueueStatus getDriverQueueStatus() {
        return driverQueueStatus;
    }

    public void setDriverQueueStatus(DriverQueueStatus driverQueueStatus) {
        this.driverQueueStatus = driverQueueStatus;
    }

    public StationDto getMatchedStation() {
        return matchedStation;
    }

    public void setMatchedStation(StationDto matchedStation) {
        this.matchedStation = matchedStation;
    }

    public Long getMatchedSocketId() {
        return matchedSocketId;
    }

    public void setMatchedSocketId(Long matchedSocketId) {
        this.matchedSocketId = matchedSocketId;
    }

    public Integer getMaxChargeTime() {
        return maxChargeTime;
    }

    public void setMaxChargeTime(Integer maxChargeTime) {
        this.maxChargeTime = maxChargeTime;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
