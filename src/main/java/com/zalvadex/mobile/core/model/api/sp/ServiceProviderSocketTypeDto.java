/*
 * Wraps a single SocketType value on top of the state inherited from PersistentEntityDto; the
 * setter stores the value as given, null included.
 */
package com.zalvadex.mobile.core.model.api.sp;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.SocketType;

public class ServiceProviderSocketTypeDto extends PersistentEntityDto {
    private SocketType socketType;

    public SocketType getSocketType() {
        return socketType;
    }

    public void setSocketType(SocketType socketType) {
        this.socketType = socketType;
    }
}
