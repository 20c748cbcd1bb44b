/*
 * Base view model holding one-shot event channels that BindingActivity observes to show errors,
 * toasts and progress, and to close the activity.
 */
package com.zalvadex.mobile.android.driver.mvvm.base

import androidx.lifecycle.ViewModel
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ProgressEvent
import com.zalvadex.mobile.core.model.api.error.ErrorType

abstract class AbstractVM : ViewModel() {
  val messageId = DrEvent<Int>()
  val toastMessage = DrEvent<String>()
  val progress = DrEvent<ProgressEvent>()
  val loadingState = DrEvent<Boolean>()
  val error = DrEvent<ErrorType>()
  val toastResId = DrEvent<Int>()
  val finish = DrEvent<Unit>()

  /**
   * Publishes exactly one event: the error type when there is one, otherwise the message resource
   * id.
   */
  fun showError(errorType: ErrorType?, messageId: Int) {
    if (errorType != null)
      error.value = errorType
    else
      this.messageId.value = messageId
  }
}
