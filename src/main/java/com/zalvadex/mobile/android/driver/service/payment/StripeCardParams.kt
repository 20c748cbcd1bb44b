/*
 * Defines key names for card parameter maps and extension getters that read the number, CVC and
 * expiry from CardParams.typeDataParams by those keys. Each getter casts directly, so a missing
 * key or a value of another type throws at the call.
 */
package com.zalvadex.mobile.android.driver.service.payment

import com.stripe.android.model.CardParams

const val PARAM_CVC = "cvc"
const val PARAM_EXP_YEAR = "exp_year"
const val PARAM_EXP_MONTH = "exp_month"
const val PARAM_NUMBER = "number"

const val PARAM_NAME = "name"
const val PARAM_ADDRESS_LINE1 = "address_line1"
const val PARAM_ADDRESS_LINE2 = "address_line2"
const val PARAM_ADDRESS_CITY = "address_city"
const val PARAM_ADDRESS_STATE = "address_state"
const val PARAM_ADDRESS_ZIP = "address_zip"
const val PARAM_ADDRESS_COUNTRY = "address_country"
const val PARAM_CURRENCY = "currency"
const val PARAM_METADATA = "metadata"

fun CardParams.cvc() = typeDataParams[PARAM_CVC] as String
fun CardParams.expMonth() = typeDataParams[PARAM_EXP_MONTH] as Int
fun CardParams.expYear() = typeDataParams[PARAM_EXP_YEAR] as Int
fun CardParams.number() = typeDataParams[PARAM_NUMBER] as String
