/*
 * Event with no data of its own, typed by the handler it targets.
 */
package com.zalvadex.mobile.core.event;

public class PageEvent<Handler> extends Event<Handler> {
}
