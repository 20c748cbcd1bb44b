/*
 * Holds the point of a stations-in-radius query as two Double coordinates that stay null until
 * their setters run. Unlike SiteMapDataQueryInfo, it uses Double rather than BigDecimal.
 */
package com.zalvadex.mobile.core.model.api.query;

import java.io.Serializable;

public class StationsInRadiusQueryInfo implements Serializable {
    private Double filterByLatitude;
    private Double filterByLongitude;

    public Double getFilterByLatitude() {
        return filterByLatitude;
    }

    public void setFilterByLatitude(Double filterByLatitude) {
        this.filterByLatitude = filterByLatitude;
    }

    public Double getFilterByLongitude() {
        return filterByLongitude;
    }

    public void setFilterByLongitude(Double filterByLongitude) {
        this.filterByLongitude = filterByLongitude;
    }
}
