package com.zalvadex.mobile.core.kotlinservice

import com.zalvadex.mobile.core.model.api.error.ErrorType

/**
 * Represents a return object of a data source
 */
sealed class NotNullResult<out T> {
    /**
     * Represent a successful data source call with its content
     */
    data class Success<out T : Any>(val data : T) : NotNullResult<T>()

    /**
     * Represent an error from the backend or the network
     */
    data class Error(val errorType : ErrorType? = null) : NotNullResult<Nothing>()
}
