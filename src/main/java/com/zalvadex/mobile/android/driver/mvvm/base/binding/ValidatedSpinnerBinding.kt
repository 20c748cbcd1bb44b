/*
 * Adapts ValidatedSpinner to data binding: selection is two-way, list and initial pick are applied
 * together, the first validation error is painted into the selected row, and enabled state is
 * bound. Its selection-changed listener makes the binding pull the value back through
 * getSpinnerSelection.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.binding

import android.graphics.Color
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zalvadex.mobile.android.core.view.ValidatedSpinner

object ValidatedSpinnerBinding {

    @JvmStatic
    @InverseBindingAdapter(attribute = "selection")
    fun <T> getSpinnerSelection(spinner: ValidatedSpinner): T? {
        val adapter = spinner.adapter
        // Returns null when the adapter is not an ArrayAdapter or has no items; otherwise the item
        // at the current position is cast to the caller's type.
        val selection = if (adapter is ArrayAdapter<*> && adapter.isEmpty.not())
            (adapter.getItem(spinner.selectedItemPosition) as T)
        else null
        return selection
    }

    @JvmStatic
    @BindingAdapter(value = ["selectionAttrChanged"])
    fun setInverseListener(spinner: ValidatedSpinner, listener: InverseBindingListener) {
        spinner.setOnSelectionChangedListener { selectedSpinner: ValidatedSpinner, v: View, i: Int, index: Long ->
            onItemSelected(listener, selectedSpinner, v, i, index)
        }
    }

    private fun onItemSelected(
        listener: InverseBindingListener,
        @Suppress("UNUSED_PARAMETER") spinner: ValidatedSpinner,
        @Suppress("UNUSED_PARAMETER") v: View,
        @Suppress("UNUSED_PARAMETER") i: Int,
        @Suppress("UNUSED_PARAMETER") index: Long
    ) {
        // Only the change signal is passed on, and the value itself is read afterwards by
        // getSpinnerSelection.
        listener.onChange()
    }

    @JvmStatic
    @BindingAdapter("errors")
    fun <S: Any> showFirstError(view: ValidatedSpinner, list: ArrayList<S>?) {
        val selectedView = view.selectedView as? TextView

        // A null or empty list changes nothing, so an earlier error text stays on the selected
        // row.
        if (list != null) {
            list.firstOrNull()?.let { error ->
                selectedView?.setError("", null)
                selectedView?.setTextColor(Color.RED)
                // An Int is used as a string resource id and a String as literal text, while other
                // types only get the red colour.
                if (error is Int)
                    selectedView?.setText(error)
                else if (error is String)
                    selectedView?.text = error
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["spinnerList", "spinnerSelection"])
    fun <T : Any?> setSpinnerInitialSelection(spinner: ValidatedSpinner, list: List<*>?, selection: T?) {
        spinner.setData(list)
        val adapter = spinner.adapter
        if (adapter is ArrayAdapter<*>) {
            val realAdapter = adapter as ArrayAdapter<T>
            // ArrayAdapter.getPosition yields -1 when selection is not in the list.
            val position = realAdapter.getPosition(selection)
            spinner.setSelection(position)
        }
    }

    @JvmStatic
    @BindingAdapter("spinnerEnabled")
    fun setSpinnerEnabled(spinner: ValidatedSpinner, value: Boolean) {
        spinner.isEnabled = value
    }
}
