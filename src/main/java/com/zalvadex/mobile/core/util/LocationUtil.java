/*
 * Computes the compass sector and the great-circle distance between two LocationDto points. The
 * sector comes from Android's Location bearing and the distance from the haversine formula.
 */
package com.zalvadex.mobile.core.util;

import android.location.Location;

import com.zalvadex.mobile.core.model.CardinalDirection;
import com.zalvadex.mobile.core.model.LocationDto;

public class LocationUtil {

    public static double earthRadius = 6371000;

    public static CardinalDirection cardinalDirectionBetween(LocationDto a,
                                                      LocationDto b){

        Location locA = new Location("");
        locA.setLatitude(a.getLatitude());
        locA.setLongitude(a.getLongitude());

        Location locB = new Location("");
        locB.setLatitude(b.getLatitude());
        locB.setLongitude(b.getLongitude());

        double bearing = locA.bearingTo(locB);
        if (bearing < 0) bearing += 360;
        // bearingTo returns -180..180, which is shifted to 0..360 above. Adding 45 centres four
        // 90-degree sectors: 350 gives 35/90 → 0, 90 gives 135/90 → 1, 180 gives 2 and 270 gives
        // 3. The enum's first four constants must follow this clockwise order.
        int val = (int) Math.floor(((bearing + 45) % 360) / 90);

        return CardinalDirection.values()[val];
    }

    public static double distanceBetween(LocationDto from, LocationDto to){

        double phi1 = Math.toRadians(from.getLatitude());
        double lambda1 = Math.toRadians(from.getLongitude());
        double phi2 = Math.toRadians(to.getLatitude());
        double lambda2 = Math.toRadians(to.getLongitude());

        double deltaPhi = phi2 - phi1;
        double deltaLambda = lambda2 - lambda1;

        double a = Math.sin(deltaPhi/2) * Math.sin(deltaPhi/2) +
                Math.cos(phi1) * Math.cos(phi2) * Math.sin(deltaLambda/2) * Math.sin(deltaLambda/2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

        // c is the central angle in radians, so the result is in whatever unit earthRadius uses.
        double distance = earthRadius * c;

        return distance;
    }
}
