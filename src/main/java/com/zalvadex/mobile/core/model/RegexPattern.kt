/*
 * Regex strings and text helpers for checking phone numbers, passwords, emails and field lengths;
 * callers compile the returned strings, and the phone rule takes its digit bounds from
 * ConfigurationManager.
 */
package com.zalvadex.mobile.core.model

import com.zalvadex.mobile.driver.core.service.ConfigurationManager

/**
 * Strips only parentheses, spaces, hyphens and plus signs, so letters or other symbols stay, and
 * null gives an empty string.
 */
fun getOnlyDigitsOfPhoneNumber(s: String?) =
    s?.replace("(", "")?.replace(")", "")?.replace(" ", "")?.replace("-", "")
        ?.replace("+", "") ?: ""

/**
 * The same rule in receiver form, e.g. "+1 (555) 123".getOnlyDigitsOfPhoneNumber() gives "1555123".
 */
@JvmName("getOnlyDigitsOfPhoneNumberOf")
fun String?.getOnlyDigitsOfPhoneNumber() = getOnlyDigitsOfPhoneNumber(this)

fun ConfigurationManager.getPhoneNumberRule(): String {
    return when {
        minPhoneLength == maxPhoneLength -> "^[0-9]{$minPhoneLength,}$"
        // Reversed bounds are swapped, so min 10 and max 7 yield ^[0-9]{7,10}$.
        minPhoneLength > maxPhoneLength -> "^[0-9]{$maxPhoneLength,$minPhoneLength}$"
        else -> "^[0-9]{$minPhoneLength,$maxPhoneLength}$"
    }
}

fun String.makePasswordHint(integer: Int): String = replace("%s", integer.toString())

fun String.makePasswordHint(integer: Int?): String = replace("%s", integer.toString())

fun getMaxLengthRule(value: Int) = ".{1,${value}}$"
fun getMinLengthRule(value: Int) = ".{${value},}?"
fun getMinMaxLengthRule(min: Int, max: Int) = ".{${min},${max}}$"
/**
 * PASSWORD's lookaheads require a digit, an upper and a lower letter and a symbol, and min 8 then
 * demands eight or more characters overall.
 */
fun getPasswordRule(min: Int) =
    "$PASSWORD.{$min,}$"
fun getZipRule() = getMinMaxLengthRule(3, 10)

const val EMAIL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
const val DEFAULT_PASSWORD_PATTERN =
    "^(?=.*\\d)(?=.*[A-Z])(?=.*[a-z])(?=.*[!\"#\\$%&'\\(\\)\\*\\+,-\\.\\/:;<=>\\?@\\[\\\\\\]\\^_`\\{\\|\\}~]).{2,}$"
const val PASSWORD =
    "^(?=.*\\d)(?=.*[A-Z])(?=.*[a-z])(?=.*[!\"#\\$%&'\\(\\)\\*\\+,-\\.\\/:;<=>\\?@\\[\\\\\\]\\^_`\\{\\|\\}~])"
const val TEXT_AT_LEAST_ONE_LETTERS_PATTERN = ".{1,}?"
const val PHONE_NUMBER_PATTERN =
    "^[0-9+() ]{1}[0-9-() ]{3,49}[0-9]{1}$"
