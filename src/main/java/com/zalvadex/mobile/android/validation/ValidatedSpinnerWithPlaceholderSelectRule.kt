package com.zalvadex.mobile.android.validation

import com.zalvadex.mobile.android.core.view.ValidatedSpinner

/**
 * For spinners whose first row is a placeholder: only a selection past it passes.
 */
class ValidatedSpinnerWithPlaceholderSelectRule : MessageResourceRule<ValidatedSpinner> {

    constructor(messageResId: Int, messageText: String?) : super(messageResId, messageText)

    constructor(messageResId: Int) : this(messageResId, null)

    constructor(messageText: String) : this(-1, messageText)

    override fun isValid(spinner: ValidatedSpinner?): Boolean {
        return spinner != null && spinner.selectedItemPosition > 0 && spinner.selectedItem != null
    }
}
