/*
 * Checks EditText or plain-string input against a regex that is compiled once for each rule.
 * checkEmpty decides whether empty input must also match. digitsOnly replaces the EditText text
 * with getOnlyDigitsOfPhoneNumber output before matching.
 */
package com.zalvadex.mobile.android.validation

import android.widget.EditText

import com.zalvadex.mobile.core.model.getOnlyDigitsOfPhoneNumber

import java.util.regex.Pattern

class EditTextWithPatterRule(messageResId: Int,
                             messageText:String?,
                             pattern: String,
                             private val checkEmpty: Boolean,
                             private val digitsOnly: Boolean) : EditTextValidateRule(messageResId, messageText) {

    constructor(messageResId: Int, pattern: String) : this(messageResId, null, pattern, false, false)
    constructor(messageText:String, pattern: String) : this(-1, messageText, pattern, false, false)
    constructor(messageResId: Int, pattern: String, checkEmpty: Boolean) : this(messageResId, null, pattern, checkEmpty, false)
    constructor(messageResId: Int, pattern: String, checkEmpty: Boolean, digitsOnly: Boolean) : this(messageResId, null, pattern, checkEmpty, digitsOnly)

    /**
     * The pattern is compiled at construction, so a malformed pattern throws
     * PatternSyntaxException when the rule is built, not when it runs.
     */
    private val pattert = Pattern.compile(pattern)

    override fun isValid(editText: EditText?): Boolean {
        return editText?.text?.let {
            var text = it.toString()

            // This return leaves isValid itself. For example, the pattern \d{3} without checkEmpty
            // accepts "" but rejects "12a". A single space is not empty, so it must match.
            if (text.isEmpty() && !checkEmpty) {
                return true;
            }

            if (digitsOnly) {
                text = text.getOnlyDigitsOfPhoneNumber()
            }

            return pattert.matcher(text).matches()
        } ?: false
    }

    /**
     * Uses the same rule for empty input, but matches the string as given, with no digit
     * reduction.
     */
    fun isValid(text: String): Boolean {
        return if (text.isEmpty() && !checkEmpty) {
            true
        } else pattert.matcher(text).matches()
    }
}
