package com.zalvadex.mobile.core.kotlinservice

import com.zalvadex.mobile.core.model.api.ControllerResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Allow to map a repository response to another type of object or delete the genericity
 */
inline fun <T, S> Result<T>.mapResult(transformation: (data: T) -> S): Result<S> = when (this) {
    is Result.Error -> this
    is Result.Success -> Result.Success(transformation(data))
}

/**
 * Runs a service call on the given dispatcher and wraps its response in a [Result]
 */
suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend () -> ControllerResponse<T>,
): Result<T> = withContext(dispatcher) {
    try {
        val response = block()
        if (response.isSuccess) {
            // Data may be null here, since T has no non-null bound.
            Result.Success(response.data as T)
        } else {
            val ex = response.firstErrorTypeOrNull
            Result.Error(ex)
        }
    } catch (e: Throwable) {
        // Failures thrown by block are returned as an error, not rethrown.
        Result.Error(throwable = e)
    }
}

/**
 * Like [safeApiCall], but requires non-null data on success; a thrown error yields an empty [NotNullResult.Error]
 */
suspend fun <T : Any> safeNotNullApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend () -> ControllerResponse<T>,
): NotNullResult<T> = withContext(dispatcher) {
    try {
        val response = block()
        if (response.isSuccess) {
            // A successful response with null data throws here, is caught below, and yields an
            // empty error.
            NotNullResult.Success(response.data!!)
        } else {
            val ex = response.firstErrorTypeOrNull
            NotNullResult.Error(ex)
        }
    } catch (e: Throwable) {
        // Unlike safeApiCall, the throwable is not kept, so this error carries neither type nor
        // cause.
        NotNullResult.Error()
    }
}
