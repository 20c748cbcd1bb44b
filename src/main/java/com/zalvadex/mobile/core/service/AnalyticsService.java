package com.zalvadex.mobile.core.service;

/**
 * Records which pages the driver opens. An implementation listens to the page events on the event
 * bus, so it has no methods of its own to call.
 */
public interface AnalyticsService {
}
