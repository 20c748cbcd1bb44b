package com.zalvadex.mobile.core.model.api.enums

/**
 * All constants are offered as choices in the gender pickers.
 */
enum class Gender {
    NOT_SPECIFIED,
    MALE,
    FEMALE
}
