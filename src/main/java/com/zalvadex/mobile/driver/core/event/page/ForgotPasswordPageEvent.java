/*
 * Page event with no data of its own; its type alone signals the page.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class ForgotPasswordPageEvent extends PageEvent<Object> {

}
