package com.zalvadex.mobile.core.model.api.config

import java.util.HashMap

class ConfigurationPropertiesDto {
    /**
     * Each parameter type has its own key-value map; empty by default.
     */
    var properties: Map<ConfigurationParamType, ConfigurationMap> = HashMap()
}
