/*
 * Ways of grouping charge-history graph buckets by time period.
 */
package com.zalvadex.mobile.android.driver.model;

public enum  GraphGroupMode {
    DAYS, WEEKS, MONTH, CUSTOM
}
