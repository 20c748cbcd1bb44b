/*
 * Page event carrying a search result for the station finder.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;
import com.zalvadex.mobile.core.model.SearchResult;

public class FindStationPageEvent extends PageEvent<Object> {
	
	/**
	 * Null until setSearchResult is called; no constructor sets it.
	 */
	private SearchResult searchResult;

	/**
	 * Starts false; nothing in this class changes it.
	 */
	private boolean searchActive = false;
	
	public SearchResult getSearchResult() {
		return searchResult;
	}

	public boolean getSearchActive() {
		return searchActive;
	}

	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

}
