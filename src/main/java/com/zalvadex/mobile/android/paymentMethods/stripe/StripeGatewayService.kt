/*
 * Gets a Stripe setup-intent client secret and customer id from the backend, keeps them, then
 * confirms a collected card against that secret and reports the outcome. One of
 * addCustomerPaymentMethod, startRegistrationPaymentMethod or startOtpSetup must finish before
 * confirmCardSetup. The stripe client is only created in onRequestComplete, and clientSecret is
 * only filled on a successful fetch. onSetupResult then reads the result Intent through the same
 * stripe client and appends the stored customerId. clientSecret, customerId and stripe are shared
 * state, overwritten by each new request.
 */
package com.zalvadex.mobile.android.paymentMethods.stripe

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.util.extention.isGreaterThan
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.client.PaymentMethodsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import com.zalvadex.mobile.core.model.api.enums.Currency
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.core.service.SimpleApiCallback
import com.zalvadex.mobile.core.util.ObjUtil
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import javax.inject.Inject
import retrofit2.Response

// Handles the communication with the backend and Stripe for setting up payment methods.
// fetchStripePaymentMethods returns a string in the format clientSecret|customerId

class StripeGatewayService(
	private var context: Context,
	private var apiService: ApiService,
) {
	/**
	 * All six lateinit fields must be injected before any public method runs, or Kotlin throws
	 * UninitializedPropertyAccessException on first access.
	 */
	@Inject
	lateinit var serviceProviderManager: ServiceProviderManager

	@Inject
	lateinit var authenticationService: AuthenticationService

	@Inject
	lateinit var applicationDisplayFactory: ApplicationDisplayFactory

	@Inject
	lateinit var customerBillingAccountService: CustomerBillingAccountService

	@Inject
	lateinit var customerRegistrationService: CustomerRegistrationService

	@Inject
	lateinit var configurationManager: ConfigurationManager

	/**
	 * Stays null until a fetch succeeds; confirmCardSetup then sends an empty string in its place.
	 */
	private var clientSecret: String? = null

	/**
	 * Readable from outside but set only by storeClientSecret; onSetupResult appends it to the
	 * payment method id.
	 */
	var customerId: String? = null
		private set

	private var stripe: Stripe? = null
	/**
	 * Guards PaymentConfiguration.init so it runs at most once per instance, even across repeated
	 * setup requests.
	 */
	private var stripeInitialized = false
	private var paymentMethodsApi: PaymentMethodsApi = apiService.paymentMethodsApi

	private fun getStripeClientSecret(
		setupType: String,
		currency: Currency,
		countryIso2: String?,
		stationOwnerId: Long?,
		callback: SimpleApiCallback<StripePaymentMethodsData>,
	) {
		if (!stripeInitialized) {
			PaymentConfiguration.init(
				context,
				configurationManager.clearingHousePaypageId
			)
			stripeInitialized = true
		}

		paymentMethodsApi.fetchStripePaymentMethods(
			setupType, currency, countryIso2, stationOwnerId, object : ZalvadexCallback<String>() {
				override fun success(
					data: String?,
					response: Response<*>?,
				) {
					// The backend answer "abc|cus_1" splits into clientSecret "abc" and customerId
					// "cus_1"; any parts after the second are ignored.
					val arrData = data?.split("|")

					// At least two parts are required; null data or a string without "|" goes to
					// the error branch.
					if (isTrue(arrData?.size?.isGreaterThan(1))) {
						val stripePaymentMethodsData = StripePaymentMethodsData(
							clientSecret = arrData?.getOrNull(0) ?: "",
							customerId = arrData?.getOrNull(1) ?: ""
						)

						callback.onSuccess(stripePaymentMethodsData)
						callback.onComplete()
					} else {
						// onError's return value is chained into onComplete, so the completion
						// handler also runs on failure.
						callback.onError(ErrorType.UNEXPECTED_ERROR, "").onComplete()
					}
				}

				override fun onFailure(
					t: Throwable?,
					response: Response<String?>?,
				) {
					// The Throwable and response are discarded; every transport failure maps to
					// UNEXPECTED_ERROR.
					callback.onError(ErrorType.UNEXPECTED_ERROR, "").onComplete()
				}
			}
		)

		// onStart is called after the request has been issued, not before it.
		callback.onStart()
	}

	/**
	 * Builds a fresh Stripe client on every call, using the same key passed to
	 * PaymentConfiguration.init.
	 */
	private fun initStripe() {
		stripe = Stripe(
			context,
			configurationManager.clearingHousePaypageId
		)
	}

	private fun requestSetupIntent(
		setupType: String,
		currency: Currency,
		countryIso2: String?,
		stationOwnerId: Long?,
	) {
		// This loading alert is dismissed in onRequestComplete, which runs on both success and
		// error.
		applicationDisplayFactory.showAlert(
			context,
			context.getString(R.string.common_loading),
			null
		)

		getStripeClientSecret(
			setupType, currency, countryIso2, stationOwnerId,
			SimpleApiCallback<StripePaymentMethodsData>(context)
				.success { storeClientSecret(it) }
				.complete { onRequestComplete() }
				.error { errorType: ErrorType?, errorMessage: String -> showSetupError(errorType, errorMessage) }
		)
	}

	private fun storeClientSecret(data: StripePaymentMethodsData) {
		clientSecret = data.clientSecret
		customerId = data.customerId
	}

	private fun onRequestComplete() {
		applicationDisplayFactory.dismissProgress()
		// Runs after a failed fetch as well, so stripe exists even when clientSecret was never
		// set.
		initStripe()
	}

	/**
	 * Confirms the Stripe setup intent for the given card using the stored client secret.
	 * The outcome is delivered through [onSetupResult].
	 */
	fun confirmCardSetup(activity: FragmentActivity, card: PaymentMethodCreateParams.Card) {
		// Billing details are built empty; only the card data goes into the create params.
		val paymentMethod = PaymentMethod.BillingDetails.Builder().build()

		val params = PaymentMethodCreateParams.create(
			card = card,
			billingDetails = paymentMethod,
		)

		val confirmParams = ConfirmSetupIntentParams.create(
			params,
			clientSecret.orEmpty()
		)

		// The safe call does nothing when no setup request has completed yet, because stripe is
		// still null.
		stripe?.confirmSetupIntent(activity, confirmParams)
		applicationDisplayFactory.showAlert(
			activity,
			activity.getString(R.string.common_loading), ""
		)
	}

	/**
	 * Request a required setup for generating stripe intent using customer's billing info
	 */
	fun addCustomerPaymentMethod() {
		val currency = customerBillingAccountService.currency
		var countryIso2Code = authenticationService.loggedInCustomer.billingAddressCountryIso2Code
		// When the customer has no billing country, it is derived from the billing currency; if no
		// country matches, the original empty value is passed on.
		if (!ObjUtil.isNotEmpty(countryIso2Code)) {
			val countryByCurrency = serviceProviderManager.getCountryByCurrency(currency)
			if (countryByCurrency != null) {
				countryIso2Code = countryByCurrency.iso2Code
			}
		}

		requestSetupIntent("CUSTOMER", currency, countryIso2Code, authenticationService.loggedInCustomer.stationOwnerId)
	}

	/**
	 * Request a required setup for generating stripe intent using preselected iso2 and currency
	 * (used during registration)
	 */
	fun startRegistrationPaymentMethod() {
		val currency = customerRegistrationService.selectedCurrency
		var countryIso2Code = customerRegistrationService.preselectedCountryIso2
		if (!ObjUtil.isNotEmpty(countryIso2Code)) {
			val countryByCurrency = serviceProviderManager.getCountryByCurrency(currency)
			if (countryByCurrency != null) {
				countryIso2Code = countryByCurrency.iso2Code
			}
		}

		// Null when the registration form has no customer details yet.
		val stationOwnerId = customerRegistrationService.customerRegistrationFormDto.customerDetailDto?.stationOwnerId

		// Registration uses the same "CUSTOMER" setup type as addCustomerPaymentMethod; only the
		// source of currency, country and station owner differs.
		requestSetupIntent("CUSTOMER", currency, countryIso2Code, stationOwnerId)
	}

	/**
	 * Both parameters are ignored; every setup failure shows the same generic message.
	 */
	private fun showSetupError(errorType: ErrorType?, errorMessage: String?) {
		applicationDisplayFactory.showErrorRes(R.string.error_type_UNEXPECTED_ERROR)
	}

	/**
	 * Request a required setup for generating stripe intent for an OTP payment method
	 * using the given currency and iso2
	 */
	fun startOtpSetup(currency: Currency, countryIso2: String, stationOwnerId: Long?) {
		requestSetupIntent("OTP", currency, countryIso2, stationOwnerId)
	}

	/**
	 * Expects the requestCode and Intent from the activity result that follows confirmCardSetup;
	 * does nothing if stripe is null. On success the callback gets "pm_1|cus_1", the same
	 * paymentMethodId|customerId pattern as the backend string.
	 */
	fun onSetupResult(
		requestCode: Int,
		intent: Intent?,
		callback: OnPaymentMethodReady,
	) {
		stripe?.onSetupResult(requestCode, intent, object : ApiResultCallback<SetupIntentResult> {
			override fun onSuccess(result: SetupIntentResult) {
				val status = result.intent.status
				if (status == StripeIntent.Status.Succeeded) {
					callback.onPaymentMethodReady(
						"${result.intent.paymentMethodId}|$customerId"
					)
				} else {
					if (status == StripeIntent.Status.RequiresPaymentMethod) {
						// RequiresPaymentMethod means the card was declined or failed
						// authentication, so it gets its own authorization message.
						applicationDisplayFactory.showErrorRes(R.string.error_type_AUTHORIZATION_FAILED)
					} else {
						applicationDisplayFactory.showErrorRes(R.string.error_type_UNEXPECTED_ERROR)
					}
					// Progress is dismissed only on failure paths here; the success branch leaves
					// that to the callback receiver.
					applicationDisplayFactory.dismissProgress()
				}
			}

			override fun onError(e: java.lang.Exception) {
				// A null or blank exception message falls back to the generic error text.
				if (e.localizedMessage.isNullOrBlank()) {
					applicationDisplayFactory.showErrorRes(R.string.error_type_UNEXPECTED_ERROR)
				} else {
					applicationDisplayFactory.showError(e.localizedMessage)
				}
				applicationDisplayFactory.dismissProgress()
			}
		})
	}
}
