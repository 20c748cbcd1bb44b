/*
 * Lifecycle states of a statistics request that feeds a transaction graph.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction

enum class ConsumptionState {Loading, NoData, Ready}
