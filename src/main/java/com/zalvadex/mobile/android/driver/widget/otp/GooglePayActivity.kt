/*
 * Collects a card through Google Pay and returns the payment method id as the activity result.
 * onCreate reads the currency and country from the intent extras and a publishable key from the
 * configuration manager. If any of these is missing, onCreate finishes with RESULT_ERROR at once.
 * Otherwise it initialises Stripe's PaymentConfiguration and builds the launcher, whose ready
 * callback opens the sheet once. Every outcome ends in finishWith, which sets the result and
 * closes the activity.
 */
package com.zalvadex.mobile.android.driver.widget.otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.core.model.api.enums.Currency

/**
 * Collects a card through Google Pay for a one-time payment and hands back the Stripe payment
 * method id. OTPCardDialog starts it (request code 2222) after StripeGatewayService.startOtpSetup;
 * OneTimeDialogs joins the returned [TOKEN_EXTRA] with the gateway's customer id.
 *
 * Results: [Activity.RESULT_OK] with [TOKEN_EXTRA], [Activity.RESULT_CANCELED] when the driver
 * closes the sheet, [RESULT_ERROR] when Google Pay is not ready or fails.
 */
class GooglePayActivity : AppCompatActivity() {

    companion object {
        const val TOKEN_EXTRA = "TOKEN_EXTRA"
        /**
         * A custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the
         * caller can tell a failure apart from the driver closing the sheet.
         */
        const val RESULT_ERROR = 1111

        private const val EXTRA_CURRENCY = "com.zalvadex.mobile.android.driver.googlepay.currency"
        private const val EXTRA_COUNTRY_ISO2 = "com.zalvadex.mobile.android.driver.googlepay.countryIso2"
        private const val EXTRA_STATION_OWNER_ID = "com.zalvadex.mobile.android.driver.googlepay.stationOwnerId"

        /**
         * A null station owner id is stored as -1L, so the extra is always present as a Long.
         */
        @JvmStatic
        fun getIntent(context: Context, currency: Currency, countryIso2: String?, stationOwnerId: Long?): Intent =
            Intent(context, GooglePayActivity::class.java)
                .putExtra(EXTRA_CURRENCY, currency)
                .putExtra(EXTRA_COUNTRY_ISO2, countryIso2)
                .putExtra(EXTRA_STATION_OWNER_ID, stationOwnerId ?: -1L)
    }

    /**
     * Assigned only after the checks in onCreate pass, so it stays null when the activity finishes
     * early.
     */
    private var launcher: GooglePayPaymentMethodLauncher? = null
    /**
     * Keeps present from running more than once if the ready callback is delivered again.
     */
    private var presented = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null when the extra is missing or is not a Currency, which leads to
        // the error result below.
        val currency = intent.getSerializableExtra(EXTRA_CURRENCY) as? Currency
        val countryIso2 = intent.getStringExtra(EXTRA_COUNTRY_ISO2)
        val publishableKey = ZalvadexApplication.getConfigModule(this)
            .applicationServiceLocator.configurationManager.clearingHousePaypageId

        // Returning here skips PaymentConfiguration.init and the launcher entirely; an empty
        // country string, for example, gives RESULT_ERROR with no data.
        if (currency == null || countryIso2.isNullOrEmpty() || publishableKey.isNullOrEmpty()) {
            finishWith(RESULT_ERROR, null)
            return
        }

        // This must run before the launcher is created, because the launcher takes the publishable
        // key from this configuration.
        PaymentConfiguration.init(applicationContext, publishableKey)

        // The environment matches the client that OTPCardDialog asks isReadyToPay
        // (PaymentsUtil.createPaymentsClient).
        launcher = GooglePayPaymentMethodLauncher(
            this,
            GooglePayPaymentMethodLauncher.Config(
                environment = GooglePayEnvironment.Test,
                merchantCountryCode = countryIso2,
                merchantName = getString(R.string.app_name),
            ),
            readyCallback = { isReady ->
                if (!isReady) {
                    finishWith(RESULT_ERROR, null)
                } else if (!presented) {
                    presented = true
                    // The sheet is opened with the currency's ISO code, for example EUR.
                    launcher?.present(currency.isoCode)
                }
            },
            resultCallback = { result ->
                when (result) {
                    is GooglePayPaymentMethodLauncher.Result.Completed ->
                        finishWith(Activity.RESULT_OK, result.paymentMethod.id)
                    is GooglePayPaymentMethodLauncher.Result.Canceled ->
                        finishWith(Activity.RESULT_CANCELED, null)
                    is GooglePayPaymentMethodLauncher.Result.Failed ->
                        finishWith(RESULT_ERROR, null)
                }
            },
        )
    }

    /**
     * An Intent carrying TOKEN_EXTRA is attached only when a token exists, so cancelled and failed
     * results reach the caller with null data.
     */
    private fun finishWith(resultCode: Int, token: String?) {
        val data = if (token != null) Intent().putExtra(TOKEN_EXTRA, token) else null
        setResult(resultCode, data)
        finish()
    }
}
