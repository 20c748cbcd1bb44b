/*
 * Contract for a UI that can show messages, errors and titles and dismiss its dialog.
 */
package com.zalvadex.mobile.android.driver.mvvm.base

import com.zalvadex.mobile.core.model.api.error.ErrorType

interface BaseUIBridge {
  fun showMessage(messageId: Int)
  fun showError(errorType: ErrorType?, message: String?)
  fun showTitle(titleId: Int)
  fun dismissDialog()
}
