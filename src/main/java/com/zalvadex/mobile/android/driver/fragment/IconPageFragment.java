package com.zalvadex.mobile.android.driver.fragment;

/**
 * A page of a tabbed pager, shown with an icon and a title. The pager tells it when it becomes the
 * selected page and when it stops being so.
 */
public interface IconPageFragment extends PageFragment {

    int getIconResId();

    void onPageSelection(boolean selected);
}
