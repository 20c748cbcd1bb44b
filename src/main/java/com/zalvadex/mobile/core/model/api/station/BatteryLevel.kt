package com.zalvadex.mobile.core.model.api.station

/**
 * Battery level ranges a driver can report at the start of a smart-charging session; text is the
 * range as shown in the picker.
 */
enum class BatteryLevel(val text: String) {
    LEVEL_0_25("0-25%"),
    LEVEL_26_50("26-50%"),
    LEVEL_51_75("51-75%"),
    LEVEL_76_100("76-100%")
}
