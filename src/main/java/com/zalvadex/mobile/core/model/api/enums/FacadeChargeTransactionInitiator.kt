package com.zalvadex.mobile.core.model.api.enums

/**
 * Who started a facade charge transaction; MOBILE is the only declared value.
 */
enum class FacadeChargeTransactionInitiator {
    MOBILE
}
