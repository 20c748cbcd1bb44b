/*
 * Checks how safeApiCall maps three outcomes of a call block into Result: an unsuccessful
 * ControllerResponse, a thrown exception, and a successful answer. Each test runs inside
 * runBlocking and passes Dispatchers.Unconfined, so the block runs on the test's own thread.
 */
package com.zalvadex.mobile.core.kotlinservice

import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.error.ErrorMessage
import com.zalvadex.mobile.core.model.api.error.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

/** safeApiCall turns a server answer or a failed call into a Result. */
class SafeApiCallTest {

    @Test
    fun failedAnswerGivesItsFirstErrorType() = runBlocking {
        val answer = ControllerResponse<String>().apply {
            isSuccess = false
            addError(ErrorMessage().apply { errorType = ErrorType.NETWORK_ERROR })
            addError(ErrorMessage().apply { errorType = ErrorType.UNEXPECTED_ERROR })
        }

        // Of the two errors, only the first one's type is taken.
        assertEquals(Result.Error(ErrorType.NETWORK_ERROR), safeApiCall(Dispatchers.Unconfined) { answer })
    }

    @Test
    fun thrownFailureIsReturnedWithItsCause() = runBlocking {
        val failure = IOException("offline")

        val result = safeApiCall<String>(Dispatchers.Unconfined) { throw failure }

        // The very same exception instance comes back, and no error type is set.
        assertSame(failure, (result as Result.Error).throwable)
        assertEquals(null, result.errorType)
    }

    @Test
    fun successfulAnswerGivesItsData() = runBlocking {
        // Only data is set on the answer, and it must come back unwrapped inside Success.
        val answer = ControllerResponse<String>().apply { data = "station" }

        assertEquals(Result.Success("station"), safeApiCall(Dispatchers.Unconfined) { answer })
    }
}
