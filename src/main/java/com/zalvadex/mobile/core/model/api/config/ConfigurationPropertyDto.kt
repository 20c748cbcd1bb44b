package com.zalvadex.mobile.core.model.api.config

/**
 * The value is kept as raw text; ConfigurationMap parses it on read.
 */
class ConfigurationPropertyDto (
    var value: String? = null
) {
    var showToOperator: Boolean? = null
    var showToDriver: Boolean? = null
    var referencedId: Long? = null
    var ossId: Long? = null
}
