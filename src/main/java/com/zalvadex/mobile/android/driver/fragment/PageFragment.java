package com.zalvadex.mobile.android.driver.fragment;

/**
 * A page that MainActivity shows in its content frame. A title id of -1 means the page has no
 * title.
 */
public interface PageFragment {

    int getTitleResId();
}
