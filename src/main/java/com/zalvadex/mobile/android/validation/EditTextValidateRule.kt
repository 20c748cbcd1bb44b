/*
 * Abstract base for EditText rules that holds the message constructors and an optional
 * ZalvadexMaterialEditText for the check without arguments.
 */
package com.zalvadex.mobile.android.validation

import android.widget.EditText

import com.zalvadex.mobile.android.driver.view.ZalvadexMaterialEditText

abstract class EditTextValidateRule : MessageResourceRule<EditText> {
    var editText: ZalvadexMaterialEditText? = null

    constructor(messageResId: Int, messageText: String?) : super(messageResId, messageText)

    constructor(messageResId: Int) : this(messageResId, null)

    /**
     * The -1 id is never looked up, because getMessage returns the given text first.
     */
    constructor(messageText: String) : this(-1, messageText)

    fun isValid() = editText?.validate()
}
