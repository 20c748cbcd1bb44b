package com.zalvadex.mobile.core.model.api.config

/**
 * Category key of a configuration map. The app reads every map the same way; a category name without
 * a constant here is read as a null key.
 */
enum class ConfigurationParamType {
    GENERAL
}
