/*
 * Fans touch input out to registered views. The layout intercepts every touch and copies each
 * event with all y coordinates set to 0. It then dispatches a fresh copy to each synced view in
 * the order the views were added, so views fed the same gesture (here two pagers) move together.
 */
package com.zalvadex.mobile.android.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.PointerCoords
import android.view.MotionEvent.PointerProperties
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class TutorSyncLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val syncedViews = ArrayList<View>()

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        event?.run {

            val pointerProperties = ArrayList<PointerProperties>(pointerCount)
            val pointerCoords = ArrayList<PointerCoords>(pointerCount)

            repeat(pointerCount){
                PointerProperties().apply {
                    getPointerProperties(it, this)
                    pointerProperties.add(this)
                }

                PointerCoords().apply {
                    getPointerCoords(it, this)
                    // Only y is zeroed. x stays in this layout's coordinates, so synced views get
                    // the horizontal position unchanged.
                    y = 0f
                    pointerCoords.add(this)
                }
            }

            syncedViews.forEach{
                val syncedEvent = MotionEvent.obtain(
                        downTime,
                        eventTime,
                        action,
                        pointerCount,
                        pointerProperties.toTypedArray(),
                        pointerCoords.toTypedArray(),
                        metaState,
                        buttonState,
                        xPrecision,
                        yPrecision,
                        deviceId,
                        edgeFlags,
                        source,
                        flags
                    )
                it.dispatchTouchEvent(syncedEvent)
                // Each copy comes from MotionEvent.obtain and is recycled as soon as its dispatch
                // returns.
                syncedEvent.recycle()
            }

            // Returning true consumes the gesture, so this layout keeps receiving its later
            // events. A null event is also consumed, without forwarding.
            return true
        }

        return true
    }

    fun addSyncedView(view: View){
        syncedViews.add(view)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
