@file:JvmName("ResultKt")

package com.zalvadex.mobile.driver.core.kotlinservice

import com.zalvadex.mobile.core.model.api.ControllerResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes a suspend block that returns [ControllerResponse] on [dispatcher] and wraps the result:
 * - On API success (isSuccess()): returns Result.Success(data). (note: data can be null even on "success")
 * - On API error: returns Result.Error(firstErrorTypeOrNull).
 * - On any thrown exception: returns Result.Error().
 */
suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend () -> ControllerResponse<T>
): Result<T> = withContext(dispatcher) {
    // The try runs inside withContext, so anything thrown on dispatcher is caught here and never
    // reaches the caller.
    try {
        val resp = block()
        if (resp.isSuccess) {
            Result.Success(resp.data as T)          // data may be null
        } else {
            // firstErrorTypeOrNull may be null; Error then carries no type, the same as the
            // exception path.
            Result.Error(resp.firstErrorTypeOrNull)
        }
    } catch (t: Throwable) {
        // Any failure while calling or reading the response maps to a generic error
        Result.Error()
    }
}
