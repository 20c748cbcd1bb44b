/*
 * Contract for a charging cost estimate: duration, cost and currency alongside transaction,
 * socket, customer and payer ids, energy and rate figures, plus notification, locale and device
 * token fields.
 */
package com.zalvadex.mobile.core.model.api

import com.zalvadex.mobile.core.model.api.enums.Currency

import java.math.BigDecimal

interface BillingChargingEstimation {

    var duration: Long?

    var cost: BigDecimal?

    var currency: Currency?

    var stationChargeTransactionId: Long?

    var billingPlanDisplayCode: String?

    var stationSocketId: Long?

    var customerDetailId: Long?

    var payingCustomerDetailId: Long?

    var totalKw: Float?

    var rateEstimation: Float?

    var receiveMemberNotification: Boolean?

    var locale: String?

    var deviceToken: String?

    var serviceProviderId: Long?

}
