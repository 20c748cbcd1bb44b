package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;

import net.engio.mbassy.bus.MBassador;

/**
 * Holds what the application locator needs of the driver's charge transactions. The screens load
 * the transactions themselves; this service keeps nothing, so clear has nothing to drop.
 */
public class StationChargeTransactionService {

    private final MBassador<Event<?>> eventService;
    private final ApiService apiService;
    private final AuthenticationService authenticationService;

    public StationChargeTransactionService(MBassador<Event<?>> eventService, ApiService apiService, AuthenticationService authenticationService) {
        this.eventService = eventService;
        this.apiService = apiService;
        this.authenticationService = authenticationService;
    }

    public void clear() {
    }
}
