package com.zalvadex.mobile.core.kotlinservice

import com.zalvadex.mobile.core.model.api.error.ErrorType

/**
 * Represents a return object of a data source
 */
sealed class Result<out T> {
    /**
     * Represent a successful data source call with its content
     */
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Represent an error from the backend or the network
     */
    data class Error(
        val errorType: ErrorType? = null,
        val throwable: Throwable? = null
    ) : Result<Nothing>()
}
