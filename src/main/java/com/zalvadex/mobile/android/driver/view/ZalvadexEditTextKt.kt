/*
 * Attaches validation rules to ZalvadexEditText in two places: the field's own validators, added
 * with addValidator, and a Saripaar Validator that checks a whole form. The B2B helpers mark a
 * field as required and demand at least one character, and clearB2bValidator removes all three of
 * those steps again. The name helpers take their minimum length from ConfigurationManager. The
 * phone helpers check only the digits of the entered number against its configured pattern.
 */
@file:JvmName("ZalvadexEditTextKt")

package com.zalvadex.mobile.android.driver.view

import android.widget.EditText

import androidx.annotation.StringRes

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil
import com.zalvadex.mobile.android.validation.EditTextNotEmptyRule
import com.zalvadex.mobile.android.validation.EditTextValidateRule
import com.zalvadex.mobile.android.validation.EditTextWithPatterRule
import com.zalvadex.mobile.core.model.getMinLengthRule
import com.zalvadex.mobile.core.model.getOnlyDigitsOfPhoneNumber
import com.zalvadex.mobile.core.model.getPhoneNumberRule
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.mobsandgeeks.saripaar.Validator

//******************************************************
//  B2B validation
//******************************************************

internal fun ZalvadexEditText.addB2bValidator(validator: Validator, @StringRes errorTextResId: Int) {
    ValidationPostfixUtil.addRequiredMarks(this)
    // The pattern matches any text of one or more characters, so only an empty field fails.
    addValidator(EditTextWithPatterRule(errorTextResId, ".{1,}?")) // at least 1 character
    validator.put(this, EditTextNotEmptyRule(errorTextResId))
}

/**
 * Works like the overload above, but takes a literal message instead of a string resource.
 */
internal fun ZalvadexEditText.addB2bValidator(validator: Validator, validatorText: String) {
    ValidationPostfixUtil.addRequiredMarks(this)
    addValidator(EditTextWithPatterRule(validatorText, ".{1,}?")) // at least 1 character
    validator.put(this, EditTextNotEmptyRule(validatorText))

}


/**
 * Undoes addB2bValidator on both the field and the form Validator and strips the required marks,
 * so a field can switch between required and optional.
 */
internal fun ZalvadexEditText.clearB2bValidator(validator: Validator) {
    clearValidators()
    validator.removeRules(this)
    ValidationPostfixUtil.removeRequiredMarks(this)
}


//******************************************************
//  Personal info validation
//******************************************************

internal fun ZalvadexEditText.initFirstNameValidator(
    configurationManager: ConfigurationManager,
    validator: Validator
) {
    // The field and the form use the same configured minimum length but show different messages:
    // the invalid text inline, and the required text on form validation.
    configurationManager.minCharactersInFirstLastName.let { minChars ->
        addValidator(
                EditTextWithPatterRule(
                        R.string.validation_first_name_invalid,
                        getMinLengthRule(minChars),
                        true
                )
        )
        validator.put(
                this,
                EditTextWithPatterRule(
                        R.string.validation_first_name_required,
                        getMinLengthRule(minChars),
                        true
                )
        )
    }
    setAutoValidate(true)
}

internal fun ZalvadexEditText.initLastNameValidator(
    configurationManager: ConfigurationManager,
    validator: Validator
) {
    configurationManager.minCharactersInFirstLastName.let { minChars ->
        addValidator(
                EditTextWithPatterRule(
                        R.string.validation_last_name_invalid,
                        getMinLengthRule(minChars),
                        true
                )
        )
        validator.put(
                this,
                EditTextWithPatterRule(
                        R.string.validation_last_name_required,
                        getMinLengthRule(minChars),
                        true
                )
        )
    }
    setAutoValidate(true)
}

/**
 * Adds a field-level rule that strips the text down to the digits of the phone number before
 * matching the configured pattern. It returns the bare pattern rule so that callers can register
 * it with a form Validator; only the field rule strips the text first.
 */
internal fun ZalvadexEditText.getPhoneNumberValidator(
    configurationManager: ConfigurationManager,
    @StringRes errorTextResId: Int,
    required: Boolean = false
): EditTextValidateRule {
    val regExp = configurationManager.getPhoneNumberRule()
    val rule: EditTextWithPatterRule =
            EditTextWithPatterRule(errorTextResId, regExp, required, true)
    addValidator(
            object : EditTextValidateRule(context.getString(errorTextResId)) {
                override fun isValid(editText: EditText?): Boolean {
                    // If editText is null, its text is null, and toString on null gives the string
                    // "null".
                    val text = editText?.text.toString()
                    return rule.isValid(getOnlyDigitsOfPhoneNumber(text))
                }
            }
    )

    return rule
}

internal fun ZalvadexEditText.initMobilePhoneNumberValidator(
    configurationManager: ConfigurationManager,
    validator: Validator
) {
    // The cast cannot fail, because getPhoneNumberValidator always builds an
    // EditTextWithPatterRule even though it declares the wider type.
    val rule: EditTextWithPatterRule = getPhoneNumberValidator(
            configurationManager,
            R.string.validation_mobile_phone_not_valid,
            true
    ) as EditTextWithPatterRule
    validator.put(this, rule)
}

internal fun ZalvadexEditText.initNotRequiredMobilePhoneNumberValidator(
    configurationManager: ConfigurationManager,
    validator: Validator
) {
    // Differs from the mobile variant only in passing false for required.
    val rule: EditTextWithPatterRule = getPhoneNumberValidator(
            configurationManager,
            R.string.validation_mobile_phone_not_valid,
            false
    ) as EditTextWithPatterRule
    validator.put(this, rule)
}

internal fun ZalvadexEditText.initPhoneNumberValidator(
    configurationManager: ConfigurationManager
) {
    // Adds only the field-level check; the returned rule is dropped, and no form Validator is
    // involved.
    getPhoneNumberValidator(
            configurationManager,
            R.string.validation_phone_not_valid,
            false
    )
}
