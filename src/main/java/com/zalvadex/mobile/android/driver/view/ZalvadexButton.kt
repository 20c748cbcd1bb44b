/*
 * A button that adds the custom state_pending drawable state while isPending is true, so
 * state-list drawables can style a pending button.
 */
package com.zalvadex.mobile.android.driver.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.zalvadex.mobile.android.afcon.driver.R

class ZalvadexButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatButton(context, attrs, defStyleAttr) {

    private val STATE_PENDING = intArrayOf(R.attr.state_pending)


    /**
     * When set to true, the drawable state also contains state_pending.
     */
    var isPending: Boolean = false
        set(value) {
            field = value
            // Makes onCreateDrawableState run again, so drawables pick up the change.
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slots leave room to merge state_pending into the base states.
        val state = super.onCreateDrawableState(extraSpace + 2)

        if (isPending) {
            mergeDrawableStates(state, STATE_PENDING)
        }
        return state
    }
}
