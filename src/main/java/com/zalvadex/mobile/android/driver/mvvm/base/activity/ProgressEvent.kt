/*
 * Value object for progress dialog requests. Two requests are equal when all three fields match.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.activity

class ProgressEvent(val showLoader: Boolean, val titleId: Int? = null, val messageId: Int? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProgressEvent) return false

        if (showLoader != other.showLoader) return false
        if (titleId != other.titleId) return false
        if (messageId != other.messageId) return false

        return true
    }


    /**
     * Uses the same fields as equals; for example, ProgressEvent(true) gives 1, then 31*1+0=31,
     * then 31*31+0=961.
     */
    override fun hashCode(): Int {
        var result = if (showLoader) 1 else 0
        result = 31 * result + (titleId?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ProgressEvent(showLoader=$showLoader, titleId=$titleId, messageId=$messageId)"
    }
}
