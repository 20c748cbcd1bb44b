/*
 * Declares an anonymous session contract: starting a session from QR or barcode data with a
 * restricted station id and a reservation id, reading the session, checking whether one exists,
 * including one for a given station, and clearing it.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.driver.core.model.AnonymousSession;

public
interface AnonymousSessionService {
    AnonymousSession getAnonymousSession();
    void startAnonymousSession(
            String qrBarcodeData,
            Long restrictedStationId,
            Long reservationId
    );

    boolean hasSessionForId(
            Long stationId
    );

    boolean hasAnonymousSession();

    void clearAnonymousSession();
}
