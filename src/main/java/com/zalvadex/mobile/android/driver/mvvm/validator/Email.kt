package com.zalvadex.mobile.android.driver.mvvm.validator

import com.zalvadex.mobile.core.model.EMAIL

class Email<S>(errorMessage: S): Validator<String, S>(errorMessage) {
    override fun isValid(value: String?): Boolean {
        if (value == null) return false
        // The whole value must be one address; surrounding spaces fail.
        return EMAIL.toRegex().matches(value)
    }
}
