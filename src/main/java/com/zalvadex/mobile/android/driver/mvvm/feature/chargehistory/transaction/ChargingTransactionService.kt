/*
 * Declares the API calls for transaction details. Each call takes an optional transaction id and
 * reports its result through an ApiCallback rather than a return value.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction

import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphData
import com.zalvadex.mobile.core.model.api.history.EnergyPricingStatisticsDto
import com.zalvadex.mobile.core.service.ApiCallback
import java.math.BigDecimal

/**
 * Defines the operations available via the API service.
 */
interface ChargingTransactionService {

    fun fetchEnergyConsumptionGraph(id: Long?, callback: ApiCallback<EnergyConsGraphData>)

    /**
     * The callback receives the cost as a BigDecimal.
     */
    fun fetchTransactionCost(id: Long?, callback: ApiCallback<BigDecimal>)


    fun fetchEnergyPricingStatistics(id: Long?, callback: ApiCallback<EnergyPricingStatisticsDto>)

}
