package com.zalvadex.mobile.android.paymentMethods.stripe

/**
 * A listener notified when a Stripe setup intent succeeded.
 */
fun interface OnPaymentMethodReady {
	/**
	 * @param paymentMethod The payment method id and the Stripe customer id, joined by "|".
	 */
	fun onPaymentMethodReady(paymentMethod: String)
}
