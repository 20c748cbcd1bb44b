/*
 * Accepts strings whose length lies in the inclusive range minLength..maxLength; with allowBlank,
 * null or whitespace-only input passes before any length check.
 */
package com.zalvadex.mobile.android.driver.mvvm.validator

class MinMaxLength<S>(private val minLength: Int, private val maxLength: Int, errorMessage: S, private val allowBlank: Boolean = false): Validator<String, S>(errorMessage) {
    override fun isValid(value: String?): Boolean {
        // Blank input is tested first, so "  " passes with allowBlank even when minLength is 3.
        if ((value.isNullOrBlank() ) && allowBlank) return true
        if (value == null) return false
        return minLength <= value.length &&  value.length <= maxLength
    }
}
