/*
 * Accepts a non-null string only when it equals the paired email field's current valueData value,
 * read at the moment of checking.
 */
package com.zalvadex.mobile.android.driver.mvvm.validator

import com.zalvadex.mobile.android.driver.mvvm.base.StateField

class EmailConfirm<S>(private val emailField: StateField<String, S>, errorMessage: S): Validator<String, S>(errorMessage) {
    override fun isValid(value: String?): Boolean {
        return value != null && value == emailField.valueData.value
    }
}
