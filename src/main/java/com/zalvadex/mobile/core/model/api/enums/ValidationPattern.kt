package com.zalvadex.mobile.core.model.api.enums

/**
 * Input rule for a card's visible number; patternAsString is the regular expression a typed value
 * must (still be able to) match.
 */
enum class ValidationPattern(val patternAsString: String) {
    NUMERIC("[0-9]+")
}
