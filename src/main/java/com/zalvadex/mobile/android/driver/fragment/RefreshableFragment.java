package com.zalvadex.mobile.android.driver.fragment;

/**
 * A page whose content can be reloaded on request.
 */
public interface RefreshableFragment {

    void refresh();
}
