/*
 * An empty PageEvent subclass whose class alone identifies it on the bus.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class UsageHistoryPageEvent extends PageEvent<Object> {

}
