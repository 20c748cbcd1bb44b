package com.zalvadex.mobile.core.model.api.enums

/**
 * Form factor values; WALLET_SIZE is the only one declared here.
 */
enum class FormFactor {
    WALLET_SIZE
}
