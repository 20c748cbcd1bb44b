/*
 * Names fourteen colour constants, including NOT_SPECIFIED and OTHER; each ordinal follows
 * declaration order.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class CarColor {
    NOT_SPECIFIED,
    OTHER,
    RED,
    GREEN,
    BLUE,
    SILVER,
    WHITE,
    BLACK,
    BROWN,
    ORANGE,
    TAN,
    PURPLE,
    TURQUOISE,
    YELLOW
}
