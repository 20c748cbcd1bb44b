/*
 * A station owner as the API sends it: its name and the id of its default driver plan.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;

public class StationOwnerDto extends PersistentEntityDto {
    private String stationOwnerName;
    /**
     * The plan is referenced by its Long id rather than by a nested object, and it is null when
     * unset.
     */
    private Long defaultDriverPlanId;

    public String getStationOwnerName() {
        return stationOwnerName;
    }

    public void setStationOwnerName(String stationOwnerName) {
        this.stationOwnerName = stationOwnerName;
    }

    public Long getDefaultDriverPlanId() {
        return defaultDriverPlanId;
    }

    public void setDefaultDriverPlanId(Long defaultDriverPlanId) {
        this.defaultDriverPlanId = defaultDriverPlanId;
    }
}
