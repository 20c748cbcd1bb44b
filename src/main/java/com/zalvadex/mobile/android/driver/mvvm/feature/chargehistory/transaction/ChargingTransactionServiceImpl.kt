/*
 * Fetches three kinds of per-transaction charging data (an energy consumption graph, cost savings
 * and pricing statistics) and reports the results through ApiCallback. Each fetch calls onStart,
 * then issues a request whose ZalvadexCallback maps the reply to onSuccess or onError, each
 * followed by onComplete. Both station-transaction requests carry a Cookie header built from the
 * session and remember-me cookies held by the process-wide CookieHandler. The cost request sends
 * no cookie header. An empty result list counts as an error, while a missing list passes through
 * as success.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction

import android.text.TextUtils
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.client.StationChargeTransactionsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphData
import com.zalvadex.mobile.core.model.api.history.EnergyPricingStatisticsDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import java.math.BigDecimal
import java.net.CookieHandler
import javax.inject.Inject
import retrofit2.Response

class ChargingTransactionServiceImpl @Inject constructor(
    apiService: ApiService
) : ChargingTransactionService {

    /**
     * Both API clients are fetched once at construction and shared by every request made through
     * this instance.
     */
    private val billingTransactionsApi = apiService.getBillingTransactionsApi()
    private val stationChargeTransactionsApi: StationChargeTransactionsApi = apiService.getStationChargeTransactionsApi()

    // Joins the available session cookies into a single Cookie header value, or null if there are none.
    private fun buildCookieHeader(): String? {
        // The cast throws if the process-wide default handler is not a JEESessionCookieManager,
        // including when no handler is set.
        val cookieManager = CookieHandler.getDefault() as JEESessionCookieManager
        val sessionCookie = cookieManager.getSessionCookie()
        val rememberMeCookie= cookieManager.getRememberMeCookie()
        val cookies: MutableList<String> = ArrayList()
        if (sessionCookie != null) cookies.add(sessionCookie)
        if (rememberMeCookie != null) cookies.add(rememberMeCookie)

        // For example, session "A=1" and remember-me "B=2" give "A=1; B=2". With only one cookie,
        // that cookie is sent alone.
        return if (!cookies.isEmpty())  TextUtils.join("; ", cookies) else null
    }

    override fun fetchEnergyConsumptionGraph(
        transactionId: Long?,
        callback: ApiCallback<EnergyConsGraphData>
    ) {
        // onStart is signalled before the request is issued, so callers see it ahead of any
        // result.
        callback.onStart()

        stationChargeTransactionsApi.fetchEnergyStatistics(
            transactionId,
            buildCookieHeader(),
            object : ZalvadexCallback<ControllerResponse<EnergyConsGraphData>>() {
                override fun success(
                    t: ControllerResponse<EnergyConsGraphData>?,
                    response: Response<*>?
                ) {
                    // A reply without a body is treated as an error.
                    if (t == null) {
                        callback.onError().onComplete()
                        return
                    }

                    // t is known to be non-null here, so the block always runs. Its parameter
                    // shadows the outer Response argument named response.
                    t?.let { response ->
                        if (!response.isResponseOk) {
                            callback.onError().onComplete()
                            return
                        }

                        // A null data object also lands here, since its time frame reads as null,
                        // so onSuccess can receive null. Without a time frame, the statistics list
                        // is not checked: timeFrameInMinutes null with statistics [] still
                        // succeeds.
                        if (response.data?.timeFrameInMinutes == null) {
                            callback.onSuccess(response.data).onComplete()
                            return
                        }

                        // A time frame with no statistics list is still success.
                        if (response.data?.chargeTransactionEnergyStatistics == null) {
                            callback.onSuccess(response.data).onComplete()
                            return
                        }

                        // Reaching past this check means the time frame is set and the statistics
                        // list is present but empty.
                        if (response.data?.chargeTransactionEnergyStatistics?.isNotEmpty() == true) {
                            callback.onSuccess(response.data).onComplete()
                            return
                        }

                        // An empty statistics list is reported as an error
                        callback.onError().onComplete()
                    }
                }

                override fun onFailure(
                    cause: Throwable?,
                    t: Response<ControllerResponse<EnergyConsGraphData>>?
                ) {
                    // Transport or HTTP failures become a plain onError. The cause and the raw
                    // response are not passed on.
                    callback.onError().onComplete()
                }

            })
    }

    override fun fetchTransactionCost(
        transactionId: Long?,
        callback: ApiCallback<BigDecimal>
    ) {
        callback.onStart()
        // This call goes to the billing API and gets no cookie header, unlike the two station
        // requests.
        billingTransactionsApi.calculateCostSavings(
            transactionId,
            object  : ZalvadexCallback<ControllerResponse<BigDecimal>>() {
                override fun success(
                    t: ControllerResponse<BigDecimal>?,
                    response: Response<*>?
                ) {
                    // A null body makes the flag null, which is then judged by isTrue. When the
                    // flag is accepted, data is forwarded as is, even if null.
                    if (t?.isResponseOk.isTrue) {
                        callback.onSuccess(t?.data).onComplete()
                        return
                    }

                    callback.onError().onComplete()
                }

                override fun onFailure(
                    cause: Throwable?,
                    t: Response<ControllerResponse<BigDecimal>>?
                ) {
                    callback.onError().onComplete()
                }
            }
        )
    }

    override fun fetchEnergyPricingStatistics(
        transactionId: Long?,
        callback: ApiCallback<EnergyPricingStatisticsDto>
    ) {
        callback.onStart()
        stationChargeTransactionsApi.fetchPricingStatistics(
            transactionId,
            buildCookieHeader(),
            object : ZalvadexCallback<ControllerResponse<EnergyPricingStatisticsDto>>() {
                override fun success(
                    t: ControllerResponse<EnergyPricingStatisticsDto>?,
                    response: Response<*>?
                ) {
                    if (t == null) {
                        callback.onError().onComplete()
                        return
                    }
                    t?.let { response ->
                        if (!response.isResponseOk) {
                            callback.onError().onComplete()
                            return
                        }

                        // This check also covers null data and a missing energyPriceList, so each
                        // of these reports success with whatever data holds.
                        if (response.data?.energyPriceList?.data == null) {
                            callback.onSuccess(response.data).onComplete()
                            return
                        }

                        // Only a present, non-empty price list passes here. An empty list falls
                        // through to the error below.
                        if (response.data?.energyPriceList?.data?.isNotEmpty() == true) {
                            callback.onSuccess(response.data).onComplete()
                            return
                        }

                        // An empty price list is reported as an error
                        callback.onError().onComplete()
                    }
                }

                override fun onFailure(
                    cause: Throwable?,
                    t: Response<ControllerResponse<EnergyPricingStatisticsDto>>?
                ) {
                    // Failures are reported exactly as in the other two fetches, with the cause
                    // dropped.
                    callback.onError().onComplete()
                }
            })
    }

}
