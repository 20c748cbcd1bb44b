/*
 * A recent-search place entry that adds a recent flag, a stationId and a placeId to the
 * AbstractPlaceDto fields. All three are boxed and stay null until set, so getRecent can return
 * null rather than false.
 */
package com.zalvadex.mobile.core.model.api.geo;

public class RecentSearchPlaceDto extends AbstractPlaceDto {
    private Boolean recent;
    private Long stationId;
    private String placeId;

    public Boolean getRecent() {
        return recent;
    }

    public void setRecent(Boolean recent) {
        this.recent = recent;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }
}
