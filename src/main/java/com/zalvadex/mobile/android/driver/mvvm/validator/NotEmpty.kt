/*
 * Marks itself required on construction; fails on null or an empty string and accepts any other
 * non-null value, including whitespace-only text.
 */
package com.zalvadex.mobile.android.driver.mvvm.validator

class NotEmpty<T, S>(errorMessage: S): Validator<T, S>(errorMessage) {
    init {
        isRequired = true
    }
    override fun isValid(value: T?): Boolean {
        if (value == null) return false
        if (value is String) return value.isNotEmpty()

        return true
    }
}
