/*
 * Success wraps data; Error is a Result<Nothing>, so it fits any Result<T>, and carries an
 * optional error type.
 */
package com.zalvadex.mobile.driver.core.kotlinservice

import com.zalvadex.mobile.core.model.api.error.ErrorType

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val errorType: ErrorType? = null) : Result<Nothing>()
}
