/*
 * Base view model that receives the activity lifecycle callbacks forwarded by BindingActivity; all
 * hooks are empty, and only the open ones can be overridden.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalvadex.mobile.android.driver.mvvm.base.AbstractVM

abstract class ActivityVM : AbstractVM() {
  /**
   * Posts work to the main thread.
   */
  val handler = Handler(Looper.getMainLooper())

  open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
  }

  open fun onCreate(savedInstanceState: Bundle?, intent: Intent?) {
  }
  /**
   * Called right after onCreate; like onStart it is not open, so subclasses cannot override it.
   */
  fun onCreated() {}

  open fun onDestroy() {
  }

  open fun onOptionsItemSelected(itemId: Int) {
  }

  open fun onPause() {
  }

  open fun onResume() {
  }

  open fun onSaveInstanceState(outState: Bundle) {
  }

  open fun onBackPressed() {}

  fun onStart() {
  }

  open fun onStop() {
  }
}
