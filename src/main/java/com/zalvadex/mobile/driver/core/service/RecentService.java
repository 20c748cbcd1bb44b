/*
 * Declares how to record a search result as recent, and how to read or remove recents. Reads and
 * removals go through an ApiCallback and work with CustomerLandmarkDto rather than SearchResult.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.SearchResult;
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto;
import com.zalvadex.mobile.core.service.ApiCallback;

import java.util.List;

/**
 * The places and stations the driver searched for lately.
 */
public interface RecentService {

    void addRecentSearch(SearchResult searchResult);

    void getRecents(ApiCallback<List<CustomerLandmarkDto>> apiCallback);

    void removeRecentLandmark(CustomerLandmarkDto customerLandmarkDto, ApiCallback<CustomerLandmarkDto> apiCallback);
}
