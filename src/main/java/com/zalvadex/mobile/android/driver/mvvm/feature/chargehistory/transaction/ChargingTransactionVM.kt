/*
 * Turns one charge transaction into display strings and fetches its savings, price statistics and
 * energy graph. Setting transactionDto recomputes every mapped text, while the three fetch methods
 * each take the same transaction and fill their own LiveData through service callbacks.
 * energyState and priceState follow each request from Loading to Ready or NoData. The currency
 * comes from the transaction when present, otherwise from the billing account wallet.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.CurrencyUtils
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.EnergyPriceGraphItem
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.toEnergyPriceGraphItems
import com.zalvadex.mobile.core.model.api.enums.Currency
import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphData
import com.zalvadex.mobile.core.model.api.history.EnergyPricingStatisticsDto
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService
import java.math.BigDecimal
import javax.inject.Inject

class ChargingTransactionVM @Inject constructor(
    val context: Context,
    private val chargingTransactionService: ChargingTransactionService,
    val customerBillingAccountService: CustomerBillingAccountService,
) : ActivityVM() {

    val transactionDto = MutableLiveData<StationChargeTransactionGridListViewDto>()

    val savingsText = MediatorLiveData<String>()

    val savingsTextVisibility = MutableLiveData(View.GONE)

    /**
     * The trailing space here and the leading " - " in stopDateText make the two texts join as
     * "start - stop"; a missing date yields an empty string.
     */
    val startDateText: LiveData<String> = transactionDto.map {
        dto ->
        dto.startOn?.let {
            "${DateUtil.getDateTimeFormat().format(it)} "
        } ?: ""
    }

    val stopDateText: LiveData<String> = transactionDto.map {
        dto ->
        dto.stoppedOn?.let {
            " - ${DateUtil.getDateTimeFormat().format(it)}"
        } ?: ""
    }

    val energySubtitle = MutableLiveData(context.getString(R.string.transaction_details_energy_field_subtitle, ""))

    val energyText: LiveData<String> = transactionDto.map { dto ->
        dto.totalEnergy?.let { energy ->
            val consumption = (if (energy.toDouble() > .00001) BigDecimal(energy.toDouble() / 1000) else BigDecimal(0))
            var text = String.format("%.3f %s", consumption.toDouble(),
                context.getString(R.string.common_kwh))
            // Any total below .001 shows the no-data text instead, which also covers the zero
            // branch above.
            if (energy.toDouble() < .001) {
                text = context.getString(R.string.transaction_details_no_data_available)
            }
            text
        } ?: context.getString(R.string.transaction_details_no_data_available)
    }

    val costText: LiveData<String> = transactionDto.map { dto ->
        val currency = (dto.currency?.let { Currency.valueOf(it.name) }) ?: customerBillingAccountService.walletDto?.currency
        // A missing cost or an unresolved currency both fall back to the no-data text.
        val text = dto.cost?.let { cost ->
            currency?.let {
                CurrencyUtils.formatPrice(context, cost, it, false)
            }
        } ?: context.getString(R.string.transaction_details_no_data_available)

        text
    }

    val durationText: LiveData<String> = transactionDto.map { dto ->
        dto.duration ?: context.getString(R.string.transaction_details_no_data_available)
    }
    val energyState = MutableLiveData(ConsumptionState.NoData)
    val priceState = MutableLiveData(ConsumptionState.NoData)

    val currencySymbol: LiveData<String> = transactionDto.map { dto ->
        val currency = (dto.currency?.let { Currency.valueOf(it.name) }) ?: customerBillingAccountService.walletDto?.currency
        currency?.let {
            context.getString(R.string.transaction_details_line_graph_y_lable, it.symbol)
        } ?: Currency.USD.symbol
    }

    val energyGraphData = MutableLiveData<EnergyConsGraphData>()

    val priceGraphItems = MutableLiveData<List<EnergyPriceGraphItem>>(emptyList())

    fun calculateTransactionCostSavings(dto: StationChargeTransactionGridListViewDto) {
        chargingTransactionService.fetchTransactionCost(dto.id, VMApiCallback<BigDecimal>()
            .success { value ->
                savingsTextVisibility.value = if (value != null && value >= BigDecimal(0)) View.VISIBLE else View.GONE
                (dto.currency?.let { Currency.valueOf(it.name) } ?: customerBillingAccountService.walletDto?.currency)?.let {
                    val formattedValue = CurrencyUtils.formatPlainPrice(context, value, it)
                    savingsText.postValue(
                        context.getString(R.string.transaction_details_energy_savings_text,formattedValue))
                }
            }
        )
    }

    fun getEnergyPricingStatistics(dto: StationChargeTransactionGridListViewDto) {
        chargingTransactionService.fetchEnergyPricingStatistics(dto.id, VMApiCallback<EnergyPricingStatisticsDto>()
            .progress { priceState.value = ConsumptionState.Loading }
            .success { dto ->
                priceGraphItems.postValue(dto?.energyPriceList?.data?.toEnergyPriceGraphItems())
                priceState.value = ConsumptionState.Ready
            }
            .error { _, _ ->
                priceState.value = ConsumptionState.NoData
            }
        )
    }

    fun getEnergyStatistics(dto: StationChargeTransactionGridListViewDto) {
        chargingTransactionService.fetchEnergyConsumptionGraph(dto.id, VMApiCallback<EnergyConsGraphData>()
            .progress { energyState.value = ConsumptionState.Loading }
            .success { data ->
                energyGraphData.postValue(data)
                // Without a time frame, the subtitle keeps the empty placeholder set at
                // construction.
                data?.timeFrameInMinutes?.let {
                    updateEnergySubtitle(it.toLong())
                }
                energyState.value = ConsumptionState.Ready
            }
            .error { _, _ ->
                energyState.value = ConsumptionState.NoData
            }
        )
    }

    private fun updateEnergySubtitle(timeFrameInMinutes: Long) {
        // Under an hour shows minutes; otherwise whole hours, truncated, so 150 minutes shows as 2
        // hours.
        val timeText = if (timeFrameInMinutes < 60L) {
            context.resources.getQuantityString(R.plurals.plural_mins,
                timeFrameInMinutes.toInt(), timeFrameInMinutes.toInt())
        } else {
            context.resources.getQuantityString(R.plurals.plural_hrs,
                (timeFrameInMinutes / 60L).toInt(), (timeFrameInMinutes / 60L).toInt())
        }
        energySubtitle.value = context.getString(R.string.transaction_details_energy_field_subtitle, timeText)
    }

}
