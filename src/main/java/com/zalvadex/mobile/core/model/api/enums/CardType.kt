/*
 * Names three card kinds, RFID, VEHICLE_ID and VIRTUAL, with no data beyond the constant name.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class CardType {
    RFID,
    VEHICLE_ID,
    VIRTUAL
}
