/*
 * A drawer option that also carries the PageEvent to fire when selected; the event is null until
 * set, and the caller must supply the type.
 */
package com.zalvadex.mobile.android.core.model;

import com.zalvadex.mobile.core.event.PageEvent;

public class MenuItem extends DrawerOption {


    private PageEvent pageEvent;

    public MenuItem(Type type) {
        super(type);
    }


    public PageEvent getPageEvent() {
        return pageEvent;
    }

    public void setPageEvent(PageEvent pageEvent) {
        this.pageEvent = pageEvent;
    }
}
