/*
 * Links EditText widgets to form validation: error lists become one error text, helper values
 * become helper text on ZalvadexMaterialEditText, and a StateField is validated whenever its field
 * loses focus.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.binding

import android.view.View
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.zalvadex.mobile.android.driver.mvvm.base.StateField
import com.zalvadex.mobile.android.driver.view.ZalvadexMaterialEditText

object ZalvadexEditTextBinding {
    @JvmStatic
    @BindingAdapter("error")
    fun <S : Any> setErrorMessages(view: EditText, list: ArrayList<S>?) {
        if(list == null) return

        val messages = StringBuilder()

        // Int entries are string resource ids and String entries literal text, each followed by a
        // newline, and other types are skipped; for example the id of "Required" plus "Too short"
        // gives Required, newline, Too short, newline.
        list.forEach {
            if(it is Int) {
                messages.apply {
                    append(view.resources.getString(it))
                    append("\n")
                }
            }
            if (it is String) {
                messages.apply {
                    append(it)
                    append("\n")
                }
            }
        }
        // A list with no usable entries clears the error, while a null list returns above and
        // leaves it unchanged.
        view.error = if (messages.isEmpty()) null else messages.toString()
    }

    @JvmStatic
    @BindingAdapter("helper")
    fun <T : Any?> setHelperMessage(view: ZalvadexMaterialEditText, helper: T?) {
        when (helper) {
            is String -> {
                view.setHelperText(helper)
                view.isHelperTextAlwaysShown = true
            }
            is Int -> {
                view.setHelperText(view.context.getString(helper))
                view.isHelperTextAlwaysShown = true
            }
            else -> {
                view.isHelperTextAlwaysShown = false
                view.setHelperText("")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("formField")
    fun <T, S> bindFocusChange(view: EditText, stateField: StateField<T, S>) {
        // This replaces any focus listener set earlier on the view.
        view.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFocusChanged(stateField, v, hasFocus)
        }
    }

    private fun <T, S> onFocusChanged(stateField: StateField<T, S>, @Suppress("UNUSED_PARAMETER") v: View, hasFocus: Boolean) {
        if (hasFocus.not()){
            stateField.validate()
        }
    }
}
