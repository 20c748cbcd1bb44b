/*
 * Shows the launch screen that gates startup and then hands off to the tutorial, main or consent
 * screen. onCreate injects dependencies, subscribes to the event service, publishes the
 * services-initialized event and attaches SplashVM with this activity as its UIBridge, then starts
 * the location check. A location-ready callback, or an already available location, moves the view
 * model forward, and it then calls back here to show version or fetch dialogs or to navigate.
 * openApp runs its navigation at most once, unsubscribes from events and finishes the splash so it
 * does not stay on the back stack.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.splash

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.core.utils.LanguageUtil
import com.zalvadex.mobile.android.driver.activity.DriverConsentUpdateActivity
import com.zalvadex.mobile.android.driver.activity.MainActivity
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivitySplashBinding
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.util.EspressoIdlingResource
import com.zalvadex.mobile.android.driver.util.extention.isFalse
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.tutorial.TutorialActivity
import com.zalvadex.mobile.core.event.ApplicationEvent
import com.zalvadex.mobile.core.model.ApplicationEventType
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.util.ObjUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import javax.inject.Inject

/**
 * Answers SplashVM's UIBridge calls and forwards permission and location results back into the
 * view model.
 */
class SplashActivity : BindingActivity<ActivitySplashBinding, SplashVM>(), SplashVM.UIBridge {
    override val layoutId: Int
        get() = R.layout.activity_splash

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    override val viewModel: SplashVM by viewModels { viewModelFactory }

    /**
     * Set once openApp gets past its guards. Any later openApp call from the view model then
     * returns at once, so two target activities are never started.
     */
    private var navigationStarted: Boolean = false
    private var mainHandler: Handler? = null
    private var progressBar: ProgressBar? = null

    /**
     * Finishes only this activity; nothing else in the task is touched.
     */
    override fun exitApp() {
        finish()
    }

    override fun dismissLocationPrompt() {
        systemServiceLocator?.applicationDisplayFactory?.hideLoading()
    }

    /**
     * Logic to decide where to navigate: Tutorial, Main, or Consent activity.
     */
    override fun openApp(ignoreRestoration: Boolean) {
        // If the service locator is missing, the method returns before setting navigationStarted,
        // so a later call can still navigate.
        if (navigationStarted) return
        val sl = systemServiceLocator ?: return
        navigationStarted = true

        val overridingIntent = intent
        // The override path needs both extras. Example: requires-auth is true and the driver is
        // not logged in, so MainActivity is used and the nested intent is dropped.
        val mainActivityIntent: Intent? = if (overridingIntent.hasExtra(OVERRIDING_INTENT)
            && overridingIntent.hasExtra(OVERRIDING_INTENT_REQUIRES_AUTH)) {
            val overrideRequiresAuth = overridingIntent.getBooleanExtra(OVERRIDING_INTENT_REQUIRES_AUTH, false)
            if (overrideRequiresAuth && sl.authenticationService?.isLoggedIn().isFalse) {
                Intent(applicationContext, MainActivity::class.java)
            } else {
                // The nested intent is used only if ownAppIntent accepts it. If it resolves to
                // nothing, or to another package, MainActivity is used instead.
                ownAppIntent(intent?.getParcelableExtra(OVERRIDING_INTENT))
                    ?: Intent(applicationContext, MainActivity::class.java)
            }
        } else {
            // First Time Use check
            if (applicationServiceLocator?.driverPreferencesService?.wasTutorialShown().isTrue) {
                Intent(applicationContext, MainActivity::class.java)
            } else {
                // The tutorial is chosen only when it has not been shown and configuration does
                // not turn it off.
                if (applicationServiceLocator?.configurationManager?.showFTU().isFalse) {
                    Intent(applicationContext, MainActivity::class.java)
                } else {
                    // The flag is stored before the tutorial starts, so the tutorial appears once
                    // even if the driver leaves it early.
                    applicationServiceLocator?.driverPreferencesService?.setTutorialShown(true)
                    Intent(applicationContext, TutorialActivity::class.java)
                }
            }
        }

        // Added to whichever intent was chosen, including the tutorial intent.
        if (ignoreRestoration) {
            mainActivityIntent?.putExtra(IGNORE_RESTORATION, true)
        }
        // Apply Language Preferences
        val loggedInCustomer = systemServiceLocator?.authenticationService?.getLoggedInCustomer()
        // The customer's locale is applied only for a logged-in customer and only when
        // configuration keeps the language selector visible.
        loggedInCustomer?.let { customer ->
            if (applicationServiceLocator?.configurationManager?.isHideLangSelectorFromCustomer().isFalse) {
                LanguageUtil.getInstance().setLanguage(customer.getUserLocale())
            }
        }

        // Handle Consent Re-approval logic
        if (loggedInCustomer != null && !ObjUtil.isNullOrEmpty(loggedInCustomer.needToReApproveConsentTypes)) {
            // Paying entities go through the consent screen, which gets the chosen intent as its
            // next destination. Other customers see an error and continue straight to that intent.
            if (systemServiceLocator?.authenticationService?.isLoggedInPayingEntity().isTrue) {
                DriverConsentUpdateActivity.start(this, loggedInCustomer, mainActivityIntent)
            } else {
                val displayFactory = systemServiceLocator?.applicationDisplayFactory
                val message = EnumUtil.getEnumLabel(this, ErrorType.DRIVER_MUST_APPROVE_CONSENTS)
                displayFactory?.showError(message)
                startActivity(mainActivityIntent)
            }
        } else {
            startActivity(mainActivityIntent)
        }

        // Pairs with the increment in onCreate, so UI tests see the app as idle once navigation
        // has begun.
        if (ZalvadexApplication.isEspressoRunning()) {
            EspressoIdlingResource.decrement()
        }
        systemServiceLocator?.eventService?.unsubscribe(this)
        finish()
    }

    /**
     * Returns the given intent pinned to its resolved activity when that activity belongs to this
     * application, without any URI permission grants; returns null otherwise.
     */
    private fun ownAppIntent(nested: Intent?): Intent? {
        val target = nested ?: return null
        val component = target.resolveActivity(packageManager) ?: return null
        // Rejects any target whose resolved activity lies in a different package than this
        // application.
        if (component.packageName != packageName) return null
        target.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        // Pinning the component means startActivity launches exactly the activity checked above
        // and does not resolve the intent again.
        target.component = component
        return target
    }

    /**
     * Nothing is shown if the locator is missing. Otherwise okCallback runs when the confirmation
     * is accepted.
     */
    override fun showFetchError(okCallback: () -> Unit) {
        val sl = systemServiceLocator ?: return
        sl.applicationDisplayFactory?.showConfirmation(this) { okCallback() }
    }

    // --- Location Logic Orchestration ---

    /**
     * Orchestrates the location request flow via SystemServiceLocator.
     */
    private fun checkLocation() {
        // Continue once the location becomes available
        systemServiceLocator?.locationService?.setLocationReadyCallback {
            // Registered before requestLocation, so a location that arrives while the request is
            // in progress still reaches the view model.
            viewModel.scheduleDelayedStart()
        }

        // A true result means the location is already available, so there is no need to wait for
        // the callback.
        val requestAlreadyValidated = systemServiceLocator?.locationService?.requestLocation(this)

        // The location is already available, proceed immediately.
        if (requestAlreadyValidated.isTrue) {
            viewModel.markLocationOk()
        }
    }

    override fun hasLocationPermission(): Boolean {
        // Despite its name, this is the splash's network check, not a permission check: the
        // permission is asked for in checkLocation, and a driver who refuses it still goes on.
        // Returns true only when the active network has Wi-Fi, cellular or Ethernet transport; any
        // other transport, or no active network, gives false.
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the check uses NetworkCapabilities on the active network. Older versions
        // fall back to NetworkInfo.isConnected.
        val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val nwInfo = connectivityManager.activeNetworkInfo ?: return false
            nwInfo.isConnected
        }
        return isConnected
    }

    override fun updateViewWithApiServiceStatus(apiServiceAvailable: Boolean) {}

    override fun requiresLoggedInAuthentication(): Boolean = false

    /**
     * Despite its name, this checks Google Play services availability. On failure it returns
     * false. A resolvable error also shows the Play services dialog, and dismissing that dialog
     * finishes the splash.
     */
    override fun isLocationEnabled(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                val dialog = googleAPI.getErrorDialog(this, result, GPS_ERROR_REQUEST_CODE)
                if (dialog != null) {
                    // Dismissing the dialog ends the splash, so the driver cannot continue without
                    // resolving the error.
                    dialog.setOnDismissListener { finish() }
                    // Showing a window on a finishing activity fails, so the dialog is skipped in
                    // that case. The same guard is used by every dialog below.
                    if (!isFinishing) dialog.show()
                }
            }
            return false
        }
        // Subscribes only after Play services are confirmed available.
        systemServiceLocator?.eventService?.subscribe(this)
        return true
    }

    /**
     * This dialog cannot be cancelled, so its single button, which runs okCallback, is the only
     * way forward.
     */
    override fun showUpdateAvailable(okCallback: () -> Unit) {
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.splash_version_head_title)
            .setMessage(R.string.splash_version_head_message)
            .setPositiveButton(R.string.splash_version_head_action) { _, _ -> okCallback() }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener {
            // Buttons are recolored in the show listener because AlertDialog.getButton returns
            // null until the dialog has been shown.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.dialog_positive))
        }
        if (!isFinishing) alertDialog.show()
    }

    /**
     * The update button opens the Play Store app and falls back to the store web page when no app
     * handles the market scheme. The finally block finishes the splash either way. The later
     * button hands control back through laterCallback.
     */
    override fun showVersionMismatch(laterCallback: () -> Unit) {
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.splash_version_message_title)
            .setMessage(R.string.splash_version_error_message)
            .setNegativeButton(R.string.splash_version_message_action_update) { _, _ ->
                val appPackageName: String = packageName
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (ex: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                } finally {
                    finish()
                }
            }
            .setPositiveButton(R.string.splash_version_message_action_later) { _, _ -> laterCallback() }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.dialog_positive))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.dialog_negative))
        }
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        if (!isFinishing) alertDialog.show()
    }

    /**
     * Offers only an exit button, so startup cannot go past an invalid version.
     */
    override fun showVersionInvalid() {
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.splash_version_invalid_error_title)
            .setMessage(R.string.splash_version_invalid_error_message)
            .setNegativeButton(R.string.splash_version_error_action_exit) { _, _ -> finish() }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.dialog_negative))
        }
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        if (!isFinishing) alertDialog.show()
    }

    /**
     * The update button opens the store without finishing the splash. Only the exit button
     * finishes it.
     */
    override fun showVersionNotSupported() {
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.splash_version_error_title)
            .setMessage(R.string.splash_version_error_message)
            .setPositiveButton(R.string.splash_version_error_action_update) { _, _ ->
                val appPackageName: String = packageName
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (ex: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
            .setNegativeButton(R.string.splash_version_error_action_exit) { _, _ -> finish() }
        val alertDialog = builder.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.dialog_positive))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.dialog_negative))
        }
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        if (!isFinishing) alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before anything can
        // read viewModel, whose lazy delegate needs it.
        component().injectSplashActivity(this)
        super.onCreate(savedInstanceState)
        mainHandler = Handler(Looper.getMainLooper())

        if (ZalvadexApplication.isEspressoRunning()) {
            // Pairs with the decrement in openApp.
            EspressoIdlingResource.increment()
        }

        systemServiceLocator?.eventService?.subscribe(this)
        progressBar = findViewById(R.id.progressBar)
        systemServiceLocator?.eventService?.subscribe(this)
        // Published after subscribing, so this activity is already registered when the event goes
        // out.
        systemServiceLocator?.eventService?.publish(ApplicationEvent(ApplicationEventType.APPLICATION_SERVICES_INITIALIZED))
        // Hands the view model the app initialization status and this activity as the bridge it
        // calls back through.
        viewModel.attach(systemServiceLocator?.appInitializationStatus, this)

        // Initial entry point for location gate
        checkLocation()
    }

    override fun onDestroy() {
        // Clears the callback so the location service no longer calls into this activity's view
        // model after it is destroyed.
        systemServiceLocator?.locationService?.setLocationReadyCallback(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Subscribes again because onStop removes the subscription.
        systemServiceLocator?.eventService?.subscribe(this)

        // grantResults can be empty when the request is interrupted. Location is requested again
        // only when the first permission was granted.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            systemServiceLocator?.locationService?.requestLocation(this)
        }

        // The view model is told of the result whether or not the permission was granted.
        viewModel.onLocationPermissionResult(grantResults)
    }

    override fun onStop() {
        super.onStop()
        // Stops event delivery while the screen is not visible. isLocationEnabled and
        // onRequestPermissionsResult subscribe again.
        systemServiceLocator?.eventService?.unsubscribe(this)
    }

    /**
     * The first two keys are read from the launching intent. IGNORE_RESTORATION is written to the
     * outgoing intent. The request code is passed to the Play services error dialog.
     */
    companion object {
        private const val OVERRIDING_INTENT = "overriding_intent"
        private const val OVERRIDING_INTENT_REQUIRES_AUTH = "overriding_intent_requires_auth"
        private const val IGNORE_RESTORATION = "ignore_restoration"
        private const val GPS_ERROR_REQUEST_CODE = 1972
    }
}
