/*
 * LiveEvent subclass used for one-shot signals; setValue passes values through to LiveEvent.
 */
package com.zalvadex.mobile.android.driver.mvvm.base

import com.hadilq.liveevent.LiveEvent

class DrEvent<T> : LiveEvent<T>() {

  private var version = 0

  override fun setValue(value: T?) {
    super.setValue(value)
    version++
  }
}
