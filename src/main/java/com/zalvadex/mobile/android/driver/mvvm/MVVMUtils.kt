/*
 * Runs a callback repeatedly on a coroutine until the returned Job is cancelled.
 */
package com.zalvadex.mobile.android.driver.mvvm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun launchTimer(
    interval: Long = 1000,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    inFrontCall: () -> Unit
):Job{
    // The timer has its own scope, so the loop stops only when the caller cancels the returned
    // Job.
    return CoroutineScope(Job() + dispatcher).launch {
        while (isActive) {
            inFrontCall()
            // The delay starts after the callback returns, so each period is the callback's run
            // time plus interval.
            delay(interval)
        }
    }
}
