/*
 * Serializable bundle of the server's startup data: the logged-in user, customer details, wallet,
 * reservations, favorite stations, the service provider with its charging speeds, socket types,
 * consent dates and prices, tax countries, plus server and anonymous configuration and API
 * version. Every reference field starts null and every flag starts false until filled in, so
 * readers must treat any section as possibly absent.
 */
package com.zalvadex.mobile.core.model.api

import com.zalvadex.mobile.core.model.api.address.B2bTaxCountryDto
import com.zalvadex.mobile.core.model.api.billing.BillingSPGlobalProductPricesDto
import com.zalvadex.mobile.core.model.api.config.ConfigurationPropertiesDto
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderChargingSpeedDto
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderDto
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderLegalConsentDateDto
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderSocketTypeDto
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationReservationDto
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto
import com.zalvadex.mobile.core.model.api.user.SimpleUserDto
import com.zalvadex.mobile.core.model.api.user.WalletDto

import java.io.Serializable

class InitialServerDataDto : Serializable {

    var loggedInUser: SimpleUserDto? = null
    var reservationDtos: List<StationReservationDto>? = null
    var customerDetail: CustomerDetailDto? = null
    var serviceProviderDto: ServiceProviderDto? = null
    var walletDto: WalletDto? = null
    var hasSiteChargingQueue: Boolean = false

    /**
     * Kept as the raw string sent by the server, with no parsing here.
     */
    var serverApiVersion: String? = null
    var serverConfiguration: ConfigurationPropertiesDto? = null
    var anonymousConfiguration: ConfigurationPropertiesDto? = null

    /**
     * Declared val with a null initializer, so Kotlin code cannot assign it and it stays null
     * unless set outside normal property assignment.
     */
    val stationAccessLevels: List<StationAccessLevel>? = null
    var hasValidPaymentMethod = false
    var isRequiredPaymentMethodOnLogin = false

    var serviceProviderChargingSpeedDtos: List<ServiceProviderChargingSpeedDto>? = null

    var serviceProviderSocketTypeDtos: List<ServiceProviderSocketTypeDto>? = null
    var serviceProviderLegalConsentDateDtos: List<ServiceProviderLegalConsentDateDto>? = null

    /**
     * The consent dates read through a getter call.
     */
    @JvmName("serviceProviderLegalConsentDateDtosOf")
    fun getServiceProviderLegalConsentDateDtos() = serviceProviderLegalConsentDateDtos
    var favoriteStations: List<StationDto>? = null
    /**
     * A list of price sets and a single price set sit side by side, and nothing here keeps them in
     * step.
     */
    var billingSPGlobalProductPricesList: List<BillingSPGlobalProductPricesDto>? = null
    var billingSPGlobalProductPrices: BillingSPGlobalProductPricesDto? = null
    var b2bTaxCountries: List<B2bTaxCountryDto>? = null
}
