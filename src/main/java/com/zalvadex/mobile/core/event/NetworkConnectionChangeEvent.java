/*
 * Event reporting the network connection type after a change; the type is fixed at construction
 * and read through getConnectionType.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.NetworkConnectionType;

public class NetworkConnectionChangeEvent extends Event<Object> {

    private NetworkConnectionType connectionType;

    public NetworkConnectionChangeEvent(NetworkConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public NetworkConnectionType getConnectionType() {
        return connectionType;
    }
}
