/*
 * Makes checked a two-way attribute on the rey material Switch: each checked change signals the
 * binding, which then reads isChecked through getSwitchChecked into the model.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.rey.material.widget.Switch

object SwitchViewBinding {
    @JvmStatic
    @InverseBindingAdapter(attribute = "checked")
    fun getSwitchChecked(view: Switch): Boolean = view.isChecked

    @JvmStatic
    @BindingAdapter(value = ["checkedAttrChanged"])
    fun setInverseListener(view: Switch, listener: InverseBindingListener) {
        view.setOnCheckedChangeListener { s: Switch, isChecked: Boolean ->
            onCheckedChanged(listener, s, isChecked)
        }
    }

    private fun onCheckedChanged(listener: InverseBindingListener, @Suppress("UNUSED_PARAMETER") s: Switch, @Suppress("UNUSED_PARAMETER") isChecked: Boolean) {
        // The new state is read back through getSwitchChecked, so the switch and flag arguments go
        // unused.
        listener.onChange()
    }
}
