/*
 * Turns an error type into the text that is shown for it.
 */
package com.zalvadex.mobile.android.driver.mvvm.base

import android.content.Context
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.core.model.api.error.ErrorType

class ErrorUtil {

  companion object {
    fun resolveMessage(context: Context, errorType: ErrorType?, errorMessage: String?): String {
      val errorTypeName = EnumUtil.getEnumLabel(context, errorType)
      // The label is used only when it differs from the constant's name; otherwise errorMessage is
      // used, or an empty string if that is null.
      return (if (errorType != null && errorType.name != errorTypeName)
        errorTypeName
      else
        errorMessage) ?: ""
    }
  }
}
