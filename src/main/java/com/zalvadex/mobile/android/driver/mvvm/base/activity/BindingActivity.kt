/*
 * Base activity that inflates a data-binding layout, attaches its view model and forwards its
 * lifecycle callbacks to it. It also turns the view model's events into dialogs, progress
 * indicators and toasts. Subclasses must provide layoutId and viewModel before onCreate runs,
 * because onCreate reads both. Every observer uses the activity as its lifecycle owner, so none
 * outlives it.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.activity

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.mvvm.base.ErrorUtil

abstract class BindingActivity<Bind, VM> : ApiAwareActionBarActivity()
  where Bind : ViewDataBinding, VM : ActivityVM {
  protected abstract val layoutId: Int
  lateinit var binding: Bind

  abstract val viewModel: VM

  abstract var viewModelFactory: ViewModelFactory

  lateinit var listener : ViewTreeObserver.OnGlobalLayoutListener

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    viewModel.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    // Super runs first and may already finish the activity; the view model is still notified
    // afterwards.
    super.onBackPressed()
    viewModel.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated without a parent and then set as the content view.
    binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
    setContentView(binding.root)
    // Lets LiveData expressions in the layout update while the activity is active.
    binding.lifecycleOwner = this
    // binding variable id of the view model
    binding.setVariable(4, viewModel)
    // Applies the view model binding now instead of on the next frame.
    binding.executePendingBindings()

    // The view model's hooks run after binding, so values they set reach a layout that is already
    // bound.
    viewModel.onCreate(savedInstanceState, intent)
    viewModel.onCreated()
    viewModel.finish.observe(this, { finish() })

    // True shows the loader and false dismisses it.
    viewModel.loadingState.observe(this, { showLoader ->
      if (showLoader)
        applicationDisplayFactory.showProgress(this)
      else
        applicationDisplayFactory.dismissProgress()
    })

    // Title and message ids are resolved to strings; a null id stays null.
    viewModel.progress.observe(this, { event ->
      if (event.showLoader)
        applicationDisplayFactory.showInfo(this, event.titleId?.let { getString(it) },
          event.messageId?.let { getString(it) })
      else
        applicationDisplayFactory.dismissProgress()
    })

    viewModel.messageId.observe(this, {
      applicationDisplayFactory.showErrorRes(it)
    })

    // No fallback message is passed, so a type whose label equals its name shows an empty string.
    viewModel.error.observe(this, { errorType ->

      val toShow = ErrorUtil.resolveMessage(this, errorType, null)

      applicationDisplayFactory.showError(toShow)
    })

    viewModel.toastResId.observe(this, {
      applicationDisplayFactory.showToast(getString(it))
    })

    viewModel.toastMessage.observe(this, {
      applicationDisplayFactory.showError(it)
    })

  }

  override fun onDestroy() {
    super.onDestroy()
    viewModel.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The view model is told first; the return value comes from super alone.
    viewModel.onOptionsItemSelected(item.itemId)
    return super.onOptionsItemSelected(item)
  }

  override fun onPause() {
    super.onPause()
    viewModel.onPause()
  }

  override fun onResume() {
    super.onResume()
    viewModel.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Runs before super so view-model state is written before the bundle is saved.
    viewModel.onSaveInstanceState(outState)
    super.onSaveInstanceState(outState)
  }

  override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    // This overload is only called for activities declared persistAcrossReboots; super passes
    // outState on to the one-argument overload.
    super.onSaveInstanceState(outState, outPersistentState)
  }

  override fun onStart() {
    super.onStart()
    viewModel.onStart()
  }

  override fun onStop() {
    super.onStop()
    viewModel.onStop()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
  }
}
