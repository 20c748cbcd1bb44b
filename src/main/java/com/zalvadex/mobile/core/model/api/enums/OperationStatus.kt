package com.zalvadex.mobile.core.model.api.enums

/**
 * Outcome of an operation: still PENDING, REJECTED, or SUCCESS.
 */
enum class OperationStatus {
    PENDING,
    REJECTED,
    SUCCESS
}
