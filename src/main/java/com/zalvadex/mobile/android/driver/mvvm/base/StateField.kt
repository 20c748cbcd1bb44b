/*
 * Holds a form field's value, visibility, enabled flag and validation errors as LiveData for data
 * binding. Validators run in order against the current value and fill the errors list.
 */
package com.zalvadex.mobile.android.driver.mvvm.base

import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.driver.mvvm.validator.Validator

class StateField<T, S>(
  vararg var validators: Validator<T, S>
) : BaseObservable() {

  val valueData = MutableLiveData<T>()
  var value: T?
    get() = valueData.value
    set(value) {
      valueData.value = value
    }

  fun setVisible(visible: Boolean) {
    this.visible = visible
    visibilityData.value = toVisibility(visible)
  }

  private var visible = true

  /**
   * Stays empty until setVisible is first called.
   */
  val visibilityData = MutableLiveData<Int>()

  val enabledData = MutableLiveData<Boolean>(true)

  private val hasValidators = MutableLiveData<Boolean>(validators.isNotEmpty())

  /**
   * Returns true when no validator reported an error; errors gets a new list on every call.
   */
  fun validate(): Boolean {
    errors.value = arrayListOf()
    val value = valueData.value
    for (validator in validators) {
      val error = validator.validate(value)
      if (error != null) {
        errors.value?.add(error)
        // A failing required validator stops the run, so later validators add no errors.
        if (validator.isRequired) {
          break
        }
      }
    }
    return errors.value?.isEmpty() ?: true
  }

  /**
   * Hidden fields use GONE, so they take no layout space.
   */
  fun toVisibility(visible: Boolean) = if (visible) View.VISIBLE else hiddenVisibility

  private var hiddenVisibility = View.GONE

  val errors = MutableLiveData<ArrayList<S>>()
}
