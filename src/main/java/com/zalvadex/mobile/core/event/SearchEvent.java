/*
 * Event carrying a search result, typed for SearchHandler as its handler.
 */
package com.zalvadex.mobile.core.event;

import com.zalvadex.mobile.core.model.SearchResult;

public class SearchEvent extends Event<SearchHandler> {

    private SearchResult result;

    public SearchEvent(SearchResult result) {
        this.result = result;
    }

    public SearchResult getResult() {
        return result;
    }
}
