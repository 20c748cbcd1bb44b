/*
 * Serializable holder that groups ConfigurationMap instances by ConfigurationParamType, starting
 * from an empty map.
 */
package com.zalvadex.mobile.core.model.api.config

import java.io.Serializable
import java.util.HashMap

class ConfigurationPropertiesDto : Serializable {
    var properties: Map<ConfigurationParamType, ConfigurationMap> = HashMap()
}
