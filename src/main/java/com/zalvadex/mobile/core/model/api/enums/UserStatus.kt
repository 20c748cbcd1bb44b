package com.zalvadex.mobile.core.model.api.enums

/**
 * User status values; INVITED is the only one declared here.
 */
enum class UserStatus {
    INVITED
}
