/*
 * Serializable configuration property: a string value read by ConfigurationMap's typed getters,
 * plus flags and ids that default to null.
 */
package com.zalvadex.mobile.core.model.api.config

import java.io.Serializable

class ConfigurationPropertyDto (
    var value: String? = null
) : Serializable {
    var showToOperator: Boolean? = null
    var showToDriver: Boolean? = null
    var referencedId: Long? = null
    var ossId: Long? = null
}
