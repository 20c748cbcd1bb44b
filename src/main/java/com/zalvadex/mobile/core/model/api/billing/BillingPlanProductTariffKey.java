/*
 * Pairs a ChargingSpeed with a SocketType and serves as the map key that groups tariff rows in
 * BillingCustomerContractProductDto. Both parts are mutable, nullable, and exposed through plain
 * accessors, and the class is Serializable.
 */
package com.zalvadex.mobile.core.model.api.billing;

import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import java.io.Serializable;

public class BillingPlanProductTariffKey implements Serializable {
    private ChargingSpeed chargingSpeed;
    private SocketType socketType;

    public ChargingSpeed getChargingSpeed() {
        return chargingSpeed;
    }

    public void setChargingSpeed(ChargingSpeed chargingSpeed) {
        this.chargingSpeed = chargingSpeed;
    }

    public SocketType getSocketType() {
        return socketType;
    }

    public void setSocketType(SocketType socketType) {
        this.socketType = socketType;
    }
}
