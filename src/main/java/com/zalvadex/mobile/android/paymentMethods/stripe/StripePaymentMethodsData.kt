package com.zalvadex.mobile.android.paymentMethods.stripe

/**
 * A data class to hold the data needed to confirm a Stripe setup intent.
 *
 * This class encapsulates the client secret required for a `SetupIntent`
 * and the corresponding Stripe customer ID.
 *
 * @property clientSecret The client secret for a Stripe `SetupIntent`.
 * @property customerId The Stripe customer ID associated with the intent.
 */
data class StripePaymentMethodsData(
	val clientSecret: String? = null,
	val customerId: String? = null
)
