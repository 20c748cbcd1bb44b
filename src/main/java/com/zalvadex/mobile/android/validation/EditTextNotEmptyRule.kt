/*
 * Saripaar rule that passes an EditText only when its text, once trimmed, still has at least one
 * character.
 */
package com.zalvadex.mobile.android.validation

import android.widget.EditText

class EditTextNotEmptyRule : EditTextValidateRule {
    constructor(messageResId: Int, messageText: String?) : super(messageResId, messageText)
    constructor(messageResId: Int) : this(messageResId, null)
    constructor(messageText: String) : this(-1, messageText)

    override fun isValid(editText: EditText?): Boolean {
        // A null view or null text yields false, and text made only of spaces trims to empty and
        // fails.
        return editText?.text?.toString()?.trim()?.isNotEmpty() == true
    }
}
