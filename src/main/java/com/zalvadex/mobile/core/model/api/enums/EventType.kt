package com.zalvadex.mobile.core.model.api.enums

/**
 * What a push message asks the app to do; the message carries the constant's name as its action.
 */
enum class EventType {
    SEND_STATION_TO_DEVICE,
    SMART_CHARGING_ACTIVATION_PROMPT
}
