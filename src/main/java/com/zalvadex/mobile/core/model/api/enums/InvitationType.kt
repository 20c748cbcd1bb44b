package com.zalvadex.mobile.core.model.api.enums

/**
 * Kinds of invitation; APPROVAL is the only constant declared here.
 */
enum class InvitationType {
    APPROVAL
}
