/*
 * Focus listener that validates a ZalvadexMaterialEditText or ValidatedSpinner when the user
 * leaves it, while gaining focus and other view types do nothing.
 */
package com.zalvadex.mobile.android.core.utils

import android.view.View
import com.zalvadex.mobile.android.core.view.ValidatedSpinner
import com.zalvadex.mobile.android.driver.view.ZalvadexMaterialEditText

class ValidateOnFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Validate the controls only when focus is lost.
        if (hasFocus) {
            return
        }
        if (v is ZalvadexMaterialEditText) {
            (v as ZalvadexMaterialEditText).validate()
        } else if (v is ValidatedSpinner) {
            (v as ValidatedSpinner).validate()
        }
    }
}
