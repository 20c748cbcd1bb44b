package com.zalvadex.mobile.android.paymentMethods.stripe

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Define allowed authentication methods for Google Pay.
private val allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

// Define allowed card networks for Google Pay.
private val allowedCardNetworks = listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA")

/**
 * Creates a `PaymentsClient` instance for use with the Google Pay API.
 *
 * @param activity The current `Activity` context.
 * @return A configured `PaymentsClient` instance.
 */
fun createPaymentsClient(activity: Activity): PaymentsClient {
	val walletOptions =
		Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST)
			.build()

	return Wallet.getPaymentsClient(activity, walletOptions)
}

/**
 * Creates a `JSONObject` to authorize the use of Google Pay for card payments.
 *
 * @return A JSON object with card payment configuration.
 */
@Throws(JSONException::class)
private fun createCardPaymentMethod(): JSONObject {
	return JSONObject().apply {
		put("type", "CARD")

		put("parameters", JSONObject().apply {
			put("allowedAuthMethods", getAllowedAuthMethodsArray())
			put("allowedCardNetworks", getAllowedCardNetworksArray())

			// Setting this property to true means the user is required to set an address for their card.
			put("billingAddressRequired", true)

			put("billingAddressParameters", JSONObject().apply {
				put("format", "FULL")
			})
		})
	}
}

/**
 * Creates the final JSON request object for Google Pay.
 *
 * @return A JSON object with the API version and the allowed payment methods, or null on error.
 */
fun getPaymentDataRequest(): JSONObject? {
	return try {
		createBaseRequest().apply {
			put("allowedPaymentMethods", JSONArray().put(createCardPaymentMethod()))
		}
	} catch (e: JSONException) {
		null
	}
}

/**
 * Retrieves the list of allowed authentication methods as a JSONArray.
 *
 * @return A `JSONArray` containing the allowed authentication methods.
 */
private fun getAllowedAuthMethodsArray(): JSONArray {
	return JSONArray(allowedAuthMethods)
}

/**
 * Retrieves the list of allowed card networks as a JSONArray.
 *
 * @return A `JSONArray` containing the allowed card networks.
 */
private fun getAllowedCardNetworksArray(): JSONArray {
	return JSONArray(allowedCardNetworks)
}

/**
 * Creates the base request for the Google Pay API.
 *
 * @return A `JSONObject` containing the base API version information.
 */
@Throws(JSONException::class)
private fun createBaseRequest(): JSONObject {
	return JSONObject()
		.put("apiVersion", 2)
		.put("apiVersionMinor", 0)
}
