/*
 * Pairs a SocketStatus with the set of StationOperation values listed as pending; both are
 * nullable and passed through unchanged by plain accessors.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.StationOperation;
import java.io.Serializable;
import java.util.Set;

public class StationSocketStatusDto implements Serializable {
    private SocketStatus socketStatus;
    /**
     * Being a Set, it holds each StationOperation at most once; a null set and an empty set are
     * distinct values to callers.
     */
    private Set<StationOperation> pendingOperations;

    public SocketStatus getSocketStatus() {
        return socketStatus;
    }

    public void setSocketStatus(SocketStatus socketStatus) {
        this.socketStatus = socketStatus;
    }

    public Set<StationOperation> getPendingOperations() {
        return pendingOperations;
    }

    public void setPendingOperations(Set<StationOperation> pendingOperations) {
        this.pendingOperations = pendingOperations;
    }
}
