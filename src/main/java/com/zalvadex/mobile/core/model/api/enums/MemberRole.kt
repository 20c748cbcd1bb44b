package com.zalvadex.mobile.core.model.api.enums

/**
 * Roles a member can hold: FLEET_MANAGER, plain MEMBER or PRIMARY_MEMBER.
 */
enum class MemberRole {
    FLEET_MANAGER,
    MEMBER,
    PRIMARY_MEMBER
}
