package com.zalvadex.mobile.android.driver.factory;

import android.graphics.Color;

import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.util.ObjUtil;

/**
 * Colours for socket states, in the scheme of the socket pins: green free, blue charging, red
 * unavailable or faulted, cyan reserved, gray unknown.
 */
public class AndroidDriverColorFactory {

    static final int COLOR_AVAILABLE = Color.rgb(0x4C, 0xAF, 0x50);
    static final int COLOR_CHARGING = Color.rgb(0x21, 0x96, 0xF3);
    static final int COLOR_UNAVAILABLE = Color.rgb(0xE5, 0x39, 0x35);
    static final int COLOR_RESERVED = Color.rgb(0x00, 0xBC, 0xD4);
    static final int COLOR_UNKNOWN = Color.rgb(0x9E, 0x9E, 0x9E);

    /**
     * A preparing or finishing socket takes the station's side status when that is AVAILABLE or
     * CHARGING. A station not managed here shows its status only when 3rd-party statuses are
     * shown; otherwise it is gray. A reservation wins over any other status.
     */
    public static int getSocketStatusColor(SocketStatus socketStatus, Boolean reserved, Boolean stationIsManaged,
                                           boolean showStatusFor3rdPartyStations, StationStatus stationStatus) {
        if (!ObjUtil.isTrue(stationIsManaged) && !showStatusFor3rdPartyStations) {
            return COLOR_UNKNOWN;
        }
        if (ObjUtil.isTrue(reserved)) {
            return COLOR_RESERVED;
        }
        if (socketStatus == null) {
            return COLOR_UNKNOWN;
        }
        if (stationStatus != null && (socketStatus == SocketStatus.PREPARING || socketStatus == SocketStatus.FINISHING)) {
            if (stationStatus == StationStatus.AVAILABLE) {
                socketStatus = SocketStatus.AVAILABLE;
            } else if (stationStatus == StationStatus.CHARGING) {
                socketStatus = SocketStatus.CHARGING;
            }
        }
        switch (socketStatus) {
            case AVAILABLE:
            case PREPARING:
            case FINISHING:
                return COLOR_AVAILABLE;
            case CHARGING:
            case DISCHARGING:
            case PAUSED:
                return COLOR_CHARGING;
            case UNAVAILABLE:
            case FAULTED:
                return COLOR_UNAVAILABLE;
            case RESERVED:
                return COLOR_RESERVED;
            default:
                return COLOR_UNKNOWN;
        }
    }
}
