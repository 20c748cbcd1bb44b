/*
 * Accepts strings at least minLength long; null always fails, and an empty string passes only if
 * minLength is zero or less.
 */
package com.zalvadex.mobile.android.driver.mvvm.validator

class MinLength<S>(private val minLength: Int, errorMessage: S): Validator<String, S>(errorMessage) {
    override fun isValid(value: String?): Boolean {
        if (value == null) return false
        return value.length >= minLength
    }
}
