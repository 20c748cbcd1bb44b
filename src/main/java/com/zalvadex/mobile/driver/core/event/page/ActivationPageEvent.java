/*
 * Page event with no data, typed on itself rather than on Object.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class ActivationPageEvent extends PageEvent<ActivationPageEvent> {

}
