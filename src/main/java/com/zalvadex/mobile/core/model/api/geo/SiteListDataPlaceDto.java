/*
 * A place that names a site: it adds the site's id and whether the site has a gate to
 * AbstractPlaceDto's fields, both as nullable boxed values.
 */
package com.zalvadex.mobile.core.model.api.geo;

public class SiteListDataPlaceDto extends AbstractPlaceDto {
    private Long siteId;
    private Boolean siteHasGate;

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public Boolean getSiteHasGate() {
        return siteHasGate;
    }

    public void setSiteHasGate(Boolean siteHasGate) {
        this.siteHasGate = siteHasGate;
    }
}
