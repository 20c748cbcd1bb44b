package com.zalvadex.mobile.android.paymentMethods.stripe

import com.stripe.android.model.PaymentMethodCreateParams

/**
 * A listener interface for notifying when OTP card data is ready for Stripe processing.
 */
interface OnOtpStripCardReadyListener {
	/**
	 * Called when the card information is ready to be processed.
	 *
	 * @param card A `PaymentMethodCreateParams.Card` object containing the
	 * data from a collected credit card.
	 */
	fun onCardReady(card: PaymentMethodCreateParams.Card)
}
