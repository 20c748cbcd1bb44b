/*
 * Page event carrying an optional Long value that defaults to null.
 */
package com.zalvadex.mobile.core.event

class SmartChargingDefaultPageEvent(
    val value: Long? = null
) : PageEvent<Any>()
