package com.zalvadex.mobile.core.model.api.station

/**
 * True when the socket has at least one price entry; a null socket or price list gives false.
 */
fun StationSocketDto?.isNotEmptySocketPrices(): Boolean = !this?.socketPrices.isNullOrEmpty()
