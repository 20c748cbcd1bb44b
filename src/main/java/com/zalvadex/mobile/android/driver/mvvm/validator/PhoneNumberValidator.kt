/*
 * Checks phone numbers against a regex rule from the configuration, matched against what
 * getOnlyDigitsOfPhoneNumber returns for the input; blank input fails when required and passes
 * otherwise.
 */
package com.zalvadex.mobile.android.driver.mvvm.validator

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.core.model.getOnlyDigitsOfPhoneNumber
import com.zalvadex.mobile.core.model.getPhoneNumberRule
import com.zalvadex.mobile.driver.core.service.ConfigurationManager

class PhoneNumberValidator(
    configurationManager: ConfigurationManager,
    private val required: Boolean = true
) : Validator<String, Int>(R.string.validation_mobile_phone_not_valid) {
    /**
     * The rule is read once at construction, so this instance keeps using that regex text.
     */
    private val phoneNumberRegex = configurationManager.getPhoneNumberRule()

    override fun isValid(value: String?): Boolean {
        return when {
            required && value.isNullOrBlank() -> false
            !required && value.isNullOrBlank() -> true
            // The blank checks above already cover null; this branch lets value be smart-cast to
            // non-null in the else branch.
            value == null -> false
            else -> phoneNumberRegex.toRegex()
                .containsMatchIn(getOnlyDigitsOfPhoneNumber(value))
        }
    }
}
