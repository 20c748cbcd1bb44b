/*
 * Passes when the regex matches anywhere in the string, not the whole string unless the pattern
 * anchors itself; null fails.
 */
package com.zalvadex.mobile.android.driver.mvvm.validator

class Pattern<S>(private val pattern: String, errorMessage: S): Validator<String, S>(errorMessage) {
    override fun isValid(value: String?): Boolean {
        if (value == null) return false
        return pattern.toRegex().containsMatchIn(value)
    }
}
