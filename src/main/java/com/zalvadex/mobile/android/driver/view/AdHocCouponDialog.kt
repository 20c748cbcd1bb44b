/*
 * Shows a dialog with a single coupon-code field. When the user confirms, it sends the entered
 * code to CouponService, reports success as a toast and reports failures through the display
 * factory. The activity is held only weakly and read again at each use, so no dialog is built if
 * the activity is already gone, and later callbacks tolerate its loss. The confirm button stays
 * disabled while the field is empty.
 */
package com.zalvadex.mobile.android.driver.view

import android.app.Activity
import android.app.AlertDialog
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.service.SimpleApiCallback
import com.zalvadex.mobile.driver.core.service.CouponService

import java.lang.ref.WeakReference

class AdHocCouponDialog(
    val couponService: CouponService,
    val displayFactory: ApplicationDisplayFactory
) {

    fun show(activityWR: WeakReference<Activity?>) {
        if (activityWR.get() == null) {
            return
        }

        val dialogBuilder = AlertDialog.Builder(activityWR.get(), R.style.ZalvadexAlertDialog)

        val layout = FrameLayout(activityWR.get()!!)
        val input = ZalvadexEditText(activityWR.get())
        input.setHint(R.string.loyalty_coupo_dialog_coupon_code)
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(45))
        input.maxCharacters = 45
        // Converts 20dp to pixels for the current screen density, truncating the result; at
        // density 2.0 this gives 40 px.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20.0f,
            activityWR.get()?.resources?.displayMetrics
        ).toInt()
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Sets margins on the left, top and right, with none below.
        params.setMargins(px, px, px, 0)

        layout.addView(input, params)

        dialogBuilder.setView(layout)

        dialogBuilder.setPositiveButton(R.string.loyalty_coupo_dialog_button) { _, _ ->
            couponService.validateAdHocCoupon(
                input.text.toString(),
                SimpleApiCallback<Void>(activityWR.get()).success {
                    displayFactory.showToast(activityWR.get()?.getString(R.string.loyalty_coupo_dialog_success))
                }.error { errorType: ErrorType?, _: String ->
                    if (errorType == null || errorType == ErrorType.NETWORK_ERROR) {
                        // Null and network errors get one generic message; every other ErrorType
                        // is shown by its label from EnumUtil.
                        displayFactory.showErrorRes(R.string.loyalty_coupo_dialog_error)
                    } else {
                        displayFactory.showError(EnumUtil.getEnumLabel(activityWR.get(), errorType))
                    }
                })
        }

        // The cancel label comes from the Stripe library resources; a null listener only dismisses
        // the dialog.
        dialogBuilder.setNegativeButton(com.stripe.android.R.string.cancel, null)
        val dialog = dialogBuilder.create()
        dialog.show()
        // The dialog's buttons exist only once it is created, so this runs after show(); the field
        // starts empty, so the button starts disabled.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any character, even a space, enables confirming; clearing the field disables it
                // again.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = s.isNotEmpty()
            }
        })
    }
}
