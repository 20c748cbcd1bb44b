package com.zalvadex.mobile.android.driver.mvvm.feature.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.model.VersionStatus
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.service.InitialLoadingService
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.model.AppInitializationStatus
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import javax.inject.Inject

/**
 * Splash screen view model. Loads the initial data and opens the application when it is ready.
 */
class SplashVM @Inject constructor(
    private val authenticationService: AuthenticationService,
) : ActivityVM() {

    interface UIBridge {
        fun showUpdateAvailable(releaseNotes: () -> Unit)

        fun showVersionMismatch(signIn: () -> Unit)

        fun showVersionNotSupported()

        fun showVersionInvalid()

        fun showFetchError(retry: () -> Unit)

        fun openApp(fromSignIn: Boolean = false)

        fun exitApp()

        fun dismissLocationPrompt()

        fun isLocationEnabled(): Boolean

        fun hasLocationPermission(): Boolean
    }

    var uiBridge: UIBridge? = null
        private set

    @Inject
    lateinit var driverPreferencesService: DriverPreferencesService

    @Inject
    lateinit var initialLoadingService: InitialLoadingService

    private var appInitializationStatus: AppInitializationStatus? = null

    /**
     * true if the activity went in pause while we were waiting for the location update
     */
    private var resumeScheduled = false

    /**
     * true if there is a task waiting to be executed in the handler
     */
    private var delayedCallbackPending = false

    init {
        // Fills the lateinit services before any method can use them.
        ZalvadexApplication.getAppComponent().injectSplashVM(this)
    }

    /**
     * Schedules the location timeout callback to run after 5 seconds.
     */
    fun scheduleDelayedStart() {
        delayedCallbackPending = true
        // Gives the device 5000 ms to obtain a location before trying to open the app.
        handler.postDelayed(locationTimeoutRunnable, 5000)
    }

    /**
     * Callback executed when the location timeout expires
     */
    private val locationTimeoutRunnable = Runnable {
        delayedCallbackPending = false
        Log.e("DEBUG", "scheduler executed")
        openAppIfReady()
    }

    /**
     * Offers a retry of the whole check when the device has no network connection
     */
    private val permissionRetryRunnable = Runnable {
        uiBridge?.showFetchError { startFlow() }
    }

    /**
     * removes the pending callback from the handler; returns true if one was pending
     */
    private fun cancelDelayedStart(): Boolean {
        if (delayedCallbackPending) {
            handler?.removeCallbacks(locationTimeoutRunnable)
            delayedCallbackPending = false
            return true
        } else {
            return false
        }
    }

    /**
     * verify that the preconditions are met and start loading data if so
     */
    private fun startFlow() {
        // first check - network connection (hasLocationPermission reports connectivity; the
        // location permission is asked for in SplashActivity.checkLocation)
        if (uiBridge?.hasLocationPermission().isTrue) {

            // online - dismiss the network error dialog
            uiBridge?.dismissLocationPrompt()

            if (uiBridge?.isLocationEnabled().isTrue) {
                // all is set!
                loadData()
            }

        } else {
            // offline - offer a retry after a delay
            // Offline nothing is loaded; after 1000 ms the user is offered a retry that runs the
            // whole check again.
            handler.postDelayed(permissionRetryRunnable, 1000L)
        }
    }

    /**
     * open the application immediately if all preliminary status flags are ready
     */
    private fun openAppIfReady() {
        // A null status is treated as not ready, so the app stays on the splash screen.
        if (appInitializationStatus?.isAppReady() == true) {
            uiBridge?.openApp(false)
        }
    }

    ///////////////////////////////////// Lifecycle methods

    override fun onResume() {
        super.onResume()

        // A timeout cancelled by onPause is restarted with the full delay, so the wait is never
        // skipped.
        if (resumeScheduled) {
            resumeScheduled = false
            scheduleDelayedStart()
        }
        startFlow()
    }

    val offlineExitCallback: () -> Unit = {
        uiBridge?.exitApp()
    }

    private fun processVersionError(versionStatus: VersionStatus?) {
        when (versionStatus) {
            // Signing in accepts the version and loads the data again.
            VersionStatus.VERSION_MISSMATCH -> uiBridge?.showVersionMismatch {
                appInitializationStatus?.setAppVersionOk()
                loadData()
            }
            VersionStatus.VERSION_DEPRECATED, VersionStatus.VERSION_NOT_SUPPORTED -> {
                uiBridge?.showVersionNotSupported()
            }
            VersionStatus.VERSION_HEAD -> {
                // Marks the version ok and opens the app directly, without the readiness check.
                uiBridge?.showUpdateAvailable {
                    appInitializationStatus?.versionOk = true
                    uiBridge?.openApp()
                }
            }
            VersionStatus.VERSION_FETCH_ERROR -> {
                uiBridge?.showFetchError(offlineExitCallback)
            }
            VersionStatus.VERSION_INVALID -> {
                uiBridge?.showVersionInvalid()
            }
            else -> {
            }
        }
    }

    @Suppress("unused")
    override fun onCreate(bundle: Bundle?, intent: Intent?) {
        super.onCreate(bundle, intent)
    }

    override fun onDestroy() {
        initialLoadingService?.cancelInitialDataLoading()
    }

    override fun onPause() {
        super.onPause()
        // Remembers whether a timeout was pending, so onResume can restart it.
        resumeScheduled = cancelDelayedStart()
        handler.removeCallbacks(permissionRetryRunnable)
    }

    fun attach(
        appInitializationStatus: AppInitializationStatus?,
        uiBridge: UIBridge?
    ) {
        this.appInitializationStatus = appInitializationStatus
        this.uiBridge = uiBridge
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // mark location confirmation
        appInitializationStatus?.setLocationOk()

        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On success wait for a location fix first; on any other result open right
                    // away if ready.
                    scheduleDelayedStart()
                } else {
                    openAppIfReady()
                }
            }
        }
    }

    fun onLocationPermissionResult(grantResults: IntArray) {
        // mark location confirmation
        appInitializationStatus?.setLocationOk()

        // if we have a positive response - trigger a delayed start to wait for location
        // otherwise open the app if it is ready
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scheduleDelayedStart()
        } else {
            openAppIfReady()
        }

    }

    fun markLocationOk() {
        appInitializationStatus?.setLocationOk()
    }


    /**
     * Loads initial data and redirects to relevant screens
     */
    private fun loadData() {

        initialLoadingService.fetchInitialData(
            appInitializationStatus,
            callback = { result, scheduleVersionResult ->
                when (result) {
                    InitialLoadingService.Result.OK -> {
                        openAppIfReady()
                    }
                    InitialLoadingService.Result.FETCH_ERROR -> {
                        uiBridge?.showFetchError(offlineExitCallback)
                    }
                    InitialLoadingService.Result.VERSION_ERROR -> {
                        processVersionError(scheduleVersionResult)
                    }
                }
            }
        )
    }
}
