/*
 * Message that carries one SiteListDataDto, holding a site's location, status, socket-type data
 * and stations. The wrapped DTO is null until set.
 */
package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import java.io.Serializable;

public class RefreshSiteMapDataDtoMessage implements Serializable {
    private SiteListDataDto siteListDataDto;

    public SiteListDataDto getSiteListDataDto() {
        return siteListDataDto;
    }

    public void setSiteListDataDto(SiteListDataDto siteListDataDto) {
        this.siteListDataDto = siteListDataDto;
    }
}
