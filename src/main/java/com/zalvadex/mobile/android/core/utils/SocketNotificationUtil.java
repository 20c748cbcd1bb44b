package com.zalvadex.mobile.android.core.utils;

import com.zalvadex.mobile.android.driver.view.map.MapClusterItem;
import com.zalvadex.mobile.core.model.api.message.RefreshSiteMapDataDtoMessage;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.site.SiteMapSocketTypeDataDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decides whether a site pushed over the web socket differs in its state from the cached copy,
 * so that the site is fetched again.
 */
public class SocketNotificationUtil {

    public static boolean shouldRefreshSite(RefreshSiteMapDataDtoMessage message, SiteListDataDto cached) {
        SiteListDataDto pushed = message.getSiteListDataDto();
        if (pushed == null) return false;
        if (cached == null) return true;
        return !stateOf(pushed).equals(stateOf(cached));
    }

    /**
     * For a cached marker: its site is compared; a marker without site data is always refetched.
     */
    public static boolean shouldRefetch(RefreshSiteMapDataDtoMessage message, MapClusterItem<?> cached) {
        Object data = cached == null ? null : cached.getDataDto();
        return data instanceof SiteListDataDto ? shouldRefreshSite(message, (SiteListDataDto) data) : true;
    }

    private static List<Object> stateOf(SiteListDataDto site) {
        List<Object> state = new ArrayList<>(Arrays.asList(site.getSiteStatus(), site.isReservedNow(),
                site.isManaged(), site.getNumOfStationInSite()));
        if (site.getSiteMapSocketTypeDataDtos() != null) {
            for (SiteMapSocketTypeDataDto socketType : site.getSiteMapSocketTypeDataDtos()) {
                state.add(Arrays.asList(socketType.getSocketType(), socketType.getSocketStatus(),
                        socketType.getNumOfSocketTypeInSite(), socketType.getNumOfAvailableSocketTypeInSite(),
                        socketType.isReservedNow(), socketType.getInMaintenance()));
            }
        }
        return state;
    }
}
