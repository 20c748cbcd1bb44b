/*
 * Reports which operations are allowed or pending, as three maps from a Long key to sets of
 * StationOperation or StationServerOperation values, plus an ErrorType. The maps are stored and
 * returned by reference, with no copying or validation.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.enums.StationOperation;
import com.zalvadex.mobile.core.model.api.enums.StationServerOperation;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class StationCapabilitiesDto implements Serializable {
    private ErrorType errorType;
    /**
     * The allowed and pending maps share key and value types but are independent of each other;
     * get on a key absent from a map returns null, not an empty set.
     */
    private Map<Long, Set<StationOperation>> allowedSocketOperations;
    private Map<Long, Set<StationOperation>> pendingSocketOperations;
    private Map<Long, Set<StationServerOperation>> allowedStationServerSocketOperations;

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public Map<Long, Set<StationOperation>> getAllowedSocketOperations() {
        // Returns the live map, so changes made through it alter this DTO; it is null until set.
        return allowedSocketOperations;
    }

    public void setAllowedSocketOperations(Map<Long, Set<StationOperation>> allowedSocketOperations) {
        this.allowedSocketOperations = allowedSocketOperations;
    }

    public Map<Long, Set<StationOperation>> getPendingSocketOperations() {
        return pendingSocketOperations;
    }

    public void setPendingSocketOperations(Map<Long, Set<StationOperation>> pendingSocketOperations) {
        this.pendingSocketOperations = pendingSocketOperations;
    }

    public Map<Long, Set<StationServerOperation>> getAllowedStationServerSocketOperations() {
        return allowedStationServerSocketOperations;
    }

    public void setAllowedStationServerSocketOperations(Map<Long, Set<StationServerOperation>> allowedStationServerSocketOperations) {
        this.allowedStationServerSocketOperations = allowedStationServerSocketOperations;
    }
}
