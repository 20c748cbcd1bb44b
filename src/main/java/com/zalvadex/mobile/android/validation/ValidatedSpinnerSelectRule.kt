/*
 * Rule that accepts a ValidatedSpinner only when its adapter holds at least one item and a
 * position is selected.
 */
package com.zalvadex.mobile.android.validation

import com.zalvadex.mobile.android.core.view.ValidatedSpinner

class ValidatedSpinnerSelectRule : MessageResourceRule<ValidatedSpinner> {

    constructor(messageResId: Int, messageText: String?) : super(messageResId, messageText)

    constructor(messageResId: Int) : this(messageResId, null)

    override fun isValid(spinner: ValidatedSpinner?): Boolean {
        return spinner?.let {
            // An empty adapter or a negative selectedItemPosition fails, and a null spinner falls
            // through to false.
            return (spinner.adapter.count > 0 && spinner.selectedItemPosition >= 0)
        } ?: run {
            false
        }
    }
}
