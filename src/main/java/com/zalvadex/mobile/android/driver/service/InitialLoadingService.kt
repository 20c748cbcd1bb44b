/*
 * Loads the app's startup data from the server and hands it to the driver services, either
 * asynchronously with initialization events or by a blocking call made from LoaderTask on a
 * background thread. LoaderTask chains that blocking fetch with minimum-version and latest-version
 * checks, then reports a Result and VersionStatus to the caller's callback on the main thread. Two
 * pieces of shared state govern reentry: loaderTask allows one loader at a time and is cleared
 * when the task finishes or is cancelled, and fetching lets the event handlers skip a reload while
 * a request is in flight. Login, logout, an API_ONLINE event and a server-URL preference change
 * all trigger a fresh asynchronous load.
 */
package com.zalvadex.mobile.android.driver.service

import android.annotation.SuppressLint
import android.os.AsyncTask
import com.zalvadex.mobile.android.core.model.VersionStatus
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.core.utils.LanguageUtil
import com.zalvadex.mobile.android.core.utils.VersionUtil
import com.zalvadex.mobile.android.driver.util.extention.isFalse
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.event.ApplicationEvent
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.event.InitializationEvent
import com.zalvadex.mobile.core.event.LoginEvent
import com.zalvadex.mobile.core.event.PreferenceChangeEvent
import com.zalvadex.mobile.core.event.service.ApiServiceEvent
import com.zalvadex.mobile.core.model.ApiServiceEventType
import com.zalvadex.mobile.core.model.AppInitializationStatus
import com.zalvadex.mobile.core.model.ApplicationEventType
import com.zalvadex.mobile.core.model.LoginStatus
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.InitialServerDataDto
import com.zalvadex.mobile.core.model.api.config.ConfigurationPropertiesDto
import com.zalvadex.mobile.core.model.api.config.ConfigurationPropertyDto
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.core.service.TokenService
import com.zalvadex.mobile.core.util.DebugRequestLogger
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import com.zalvadex.mobile.driver.core.service.FavouriteStationsService
import com.zalvadex.mobile.driver.core.service.PaymentMethodService
import com.zalvadex.mobile.driver.core.service.ReservationService
import com.zalvadex.mobile.driver.core.service.StateService
import com.jaredrummler.android.device.DeviceName
import java.util.Arrays
import javax.inject.Inject
import javax.inject.Singleton
import net.engio.mbassy.bus.MBassador
import net.engio.mbassy.listener.Handler
import retrofit2.Response

@Singleton
class InitialLoadingService @Inject constructor(
    val tokenService: TokenService,
    val driverPreferencesService: DriverPreferencesService,
    val eventService: MBassador<Event<*>>,
    val apiService: ApiService,
    val authenticationService: AuthenticationService,
    val serviceProviderManager: ServiceProviderManager,
    val reservationService: ReservationService,
    val paymentMethodService: PaymentMethodService,
    val favoriteService: FavouriteStationsService,
    val customerBillingAccountService: CustomerBillingAccountService,
    val billingSPGlobalProductPricesService: BillingSPGlobalProductPricesService,
    val configurationManager: ConfigurationManager,
    val customerRegistrationService: CustomerRegistrationService,
    val stateService: StateService
) {
    /**
     * Outcome handed to the fetchInitialData callback: FETCH_ERROR when the blocking fetch fails,
     * and VERSION_ERROR when a version check fails or no token could be obtained.
     */
    enum class Result { OK, FETCH_ERROR, VERSION_ERROR }

    @Suppress("PropertyName")
    val isFetching: Boolean
        /**
         * The event handlers below read the backing field directly rather than going through this
         * getter.
         */
        @Synchronized get() = fetching

    /**
     * Set true before each request and reset on every success, failure and exception path, so a
     * stuck true value would stop the API_ONLINE and preference handlers from reloading.
     */
    private var fetching = false

    var serverVersion: String? = null

    /**
     * Set by every completed LoaderTask and never reset here.
     */
    var loaderExecuted = false
    /**
     * Non-null only while a loader is running; it acts as the single-loader guard for
     * fetchInitialData.
     */
    var loaderTask: LoaderTask? = null

    init {
        // Subscribing in init means the @Handler methods receive login, API and preference events
        // from the moment the singleton is created.
        eventService.subscribe(this)
    }

    /**
     * Returns without invoking the callback when a loader already exists; if no token can be
     * obtained, the callback gets VERSION_ERROR with VERSION_FETCH_ERROR.
     */
    fun fetchInitialData(status: AppInitializationStatus?, callback: (Result, VersionStatus?) -> Unit) {
        if (loaderTask != null) {
            return
        }
        tokenService.runWithToken({ token: String ->
            if (loaderTask != null) {
                return@runWithToken
            }
            val task = LoaderTask(token, status, callback)
            loaderTask = task
            task.execute()
        }, { e ->
            callback(Result.VERSION_ERROR, VersionStatus.VERSION_FETCH_ERROR)
        })
    }

    /**
     * A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the callback never
     * fires; clearing the field here is what lets a later fetch start.
     */
    fun cancelInitialDataLoading() {
        loaderTask?.cancel(true)
        loaderTask = null
    }

    /**
     * Copies the DTO into the shared services; user-specific services are written only when
     * loggedInUser is present, so an anonymous response leaves them as they were.
     */
    private fun passInitialData(initialServerDataDto: InitialServerDataDto) {
        serviceProviderManager.serviceProvider = initialServerDataDto.serviceProviderDto
        serviceProviderManager.serviceProviderConnectors = initialServerDataDto.serviceProviderSocketTypeDtos
        serviceProviderManager.b2bTaxCountries = initialServerDataDto.b2bTaxCountries
        serviceProviderManager.serviceProviderChargingSpeeds = initialServerDataDto.serviceProviderChargingSpeedDtos
        serviceProviderManager.stationAccessLevels = initialServerDataDto.stationAccessLevels
        billingSPGlobalProductPricesService.setBillingSPGlobalProductPricesDto(initialServerDataDto.billingSPGlobalProductPricesList)
        if (initialServerDataDto.loggedInUser != null) {
            authenticationService.loggedInUser = initialServerDataDto.loggedInUser
            authenticationService.loggedInUser.businessModelDto = initialServerDataDto.customerDetail
            reservationService.setCustomerReservations(initialServerDataDto.reservationDtos)
            paymentMethodService.setHasValidPaymentMethod(initialServerDataDto.hasValidPaymentMethod)
            paymentMethodService.setRequiredPaymentMethodOnLogin(initialServerDataDto.isRequiredPaymentMethodOnLogin)
            favoriteService.setInitialFavStation(initialServerDataDto.favoriteStations ?: emptyList())
            customerBillingAccountService.setInitialWalletDto(initialServerDataDto.walletDto)
            if (authenticationService.isLoggedInPayingEntity) {
                // A logged-in paying entity gets a null override label for
                // DRIVER_MUST_APPROVE_CONSENTS; for any other logged-in user, the override is
                // removed.
                EnumUtil.putOverrideLabel(ErrorType.DRIVER_MUST_APPROVE_CONSENTS, null)
            } else {
                EnumUtil.removeOverrideLabel(ErrorType.DRIVER_MUST_APPROVE_CONSENTS)
            }
        }
        customerRegistrationService.setServiceProviderLegalConsentDateDtos(initialServerDataDto.serviceProviderLegalConsentDateDtos)
        // Server configuration takes precedence, and the anonymous one is stored only when it is
        // absent; validateInitialData guarantees that at least one is present.
        if (initialServerDataDto.serverConfiguration != null) {
            configurationManager.serverConfigurationPropertiesDto = prepareConfiguration("SERVER", initialServerDataDto.serverConfiguration)
        } else if (initialServerDataDto.anonymousConfiguration != null) {
            configurationManager.anonymousConfigurationPropertiesDto = prepareConfiguration("Anonymous", initialServerDataDto.anonymousConfiguration)
        }
    }

    /**
     * Returns the same object it received after the key clean-up has mutated it in place.
     */
    fun prepareConfiguration(
        name: String,
        properties: ConfigurationPropertiesDto?
    ): ConfigurationPropertiesDto? {
        logConfigProperties(name, properties)
        fixConfigProperties(properties)
        return properties
    }

    fun logConfigProperties(name: String, properties: ConfigurationPropertiesDto?) {
        // Intentionally left empty.
    }

    /**
     * Strips double quotes from every inner key, e.g. a key "\"mapZoom\"" becomes "mapZoom". The
     * rebuilt map is swapped in with clear and putAll because renaming keys while iterating would
     * throw ConcurrentModificationException. If two keys are equal once unquoted, the one iterated
     * later wins. Null properties throw via !!, and each inner map must be mutable.
     */
    fun fixConfigProperties(properties: ConfigurationPropertiesDto?) {
        val mapOfMaps = properties!!.properties
        for (key in mapOfMaps.keys) {
            val map = mapOfMaps[key]!!
            val newMap: MutableMap<String, ConfigurationPropertyDto> = HashMap()
            for (subKey in map.keys) {
                val value = map[subKey]!!
                val newKey = subKey.replace("\"", "")
                newMap[newKey] = value
            }
            map.clear()
            map.putAll(newMap)
        }
    }

    /**
     * A null first argument yields VERSION_FETCH_ERROR; otherwise VersionUtil compares the two
     * strings, honouring strict.
     */
    fun checkVersion(installedVersion: String?, currentVersion: String, strict: Boolean): VersionStatus {
        return if (installedVersion == null) {
            VersionStatus.VERSION_FETCH_ERROR
        } else VersionUtil.checkVersionStrict(installedVersion, currentVersion, strict)
    }

    /**
     * Both overloads obtain a token first; this one marks the load as not following a logout.
     */
    fun loadInitialData() {
        tokenService.runWithToken { s: String? -> loadInitialData(s, false) }
    }
    fun loadInitialData(isAfterLogout: Boolean) {
        tokenService.runWithToken { s: String? -> loadInitialData(s, isAfterLogout) }
    }
    /**
     * On valid data, publishes FETCH_BEGIN, then FETCH_SUCCESS (loaded = isAfterLogOut), FETCH_END
     * and APPLICATION_DATA_FETCHED. Invalid data yields FETCH_ERROR, FETCH_END and
     * APPLICATION_DATA_FETCHED, while a transport failure sends only FETCH_ERROR and FETCH_END.
     */
    fun loadInitialData(token: String?, isAfterLogOut: Boolean) {
        fetching = true
        eventService.publish(InitializationEvent(InitializationEvent.EventType.FETCH_BEGIN))
        var device = DeviceName.getDeviceName()
        // Names over 50 characters are cut to their first word, e.g. a 58-character "Acme Phone
        // Ultra ..." becomes "Acme". A long name with no space is kept whole, because
        // substringBefore returns the full string when the delimiter is missing.
        if (device.length > 50) {
            device = device.substringBefore(" ")
        }
        // The value named date holds findStationFilterBillingPlanId and is sent as the third
        // request argument.
        val date = driverPreferencesService.findStationFilterBillingPlanId
        apiService.initialLoadingApi.loadInitialData(token, device, date, object : ZalvadexCallback<ControllerResponse<InitialServerDataDto?>?>() {
            override fun success(data: ControllerResponse<InitialServerDataDto?>?, response: Response<*>?) {
                fetching = false
                // Data is applied only when the response reports success, carries a body and
                // passes validateInitialData.
                if (data != null && data.isSuccess && data.data != null && validateInitialData(data.data)) {
                    passInitialData(data.data!!)
                    eventService.publish(
                        InitializationEvent(InitializationEvent.EventType.FETCH_SUCCESS).setLoaded(isAfterLogOut)
                    )
                    eventService.publish(InitializationEvent(InitializationEvent.EventType.FETCH_END))
                    eventService.publish(ApplicationEvent(ApplicationEventType.APPLICATION_DATA_FETCHED))
                } else {
                    eventService.publish(InitializationEvent(InitializationEvent.EventType.FETCH_ERROR))
                    eventService.publish(InitializationEvent(InitializationEvent.EventType.FETCH_END))
                    eventService.publish(ApplicationEvent(ApplicationEventType.APPLICATION_DATA_FETCHED))
                }
            }

            // Unlike the invalid-data branch, this path does not publish APPLICATION_DATA_FETCHED.
            override fun onFailure(t: Throwable?, response: Response<ControllerResponse<InitialServerDataDto?>?>?) {
                fetching = false
                eventService.publish(InitializationEvent(InitializationEvent.EventType.FETCH_ERROR))
                eventService.publish(InitializationEvent(InitializationEvent.EventType.FETCH_END))
            }
        })
    }

    /**
     * Blocking variant run on the LoaderTask thread. It returns true only when valid data was
     * applied, publishes only APPLICATION_DATA_FETCHED and no InitializationEvents, and turns any
     * thrown error into a logged false.
     */
    fun syncInitialData(token: String?): Boolean {
        var device = DeviceName.getDeviceName()
        if (device.length > 50) {
            device = device.substringBefore(" ")
        }
        val date = driverPreferencesService.findStationFilterBillingPlanId
        return try {
            // Set inside the try so that the catch can reset it when the request throws.
            fetching = true
            val response = apiService.initialLoadingApi.loadInitialDataSync(token, device, date)
            fetching = false
            if (response != null && response.isSuccess && response.data != null && validateInitialData(response.data)) {
                passInitialData(response.data!!)
                eventService.publish(ApplicationEvent(ApplicationEventType.APPLICATION_DATA_FETCHED))
                true
            } else {
                false
            }
        } catch (throwable: Throwable) {
            fetching = false
            DebugRequestLogger.getInstance().logDebug(throwable.localizedMessage)
            DebugRequestLogger.getInstance().logDebug(Arrays.toString(throwable.stackTrace))
            throwable.printStackTrace()
            false
        }
    }

    /**
     * Both login and logout reload the data, with isAfterLogout true only for logout.
     */
    @Handler
    fun onLogin(loginEvent: LoginEvent) {
        if (loginEvent.status === LoginStatus.LOGIN_SUCCESS || loginEvent.status === LoginStatus.LOGOUT_SUCCESS) {
            loadInitialData(loginEvent.status === LoginStatus.LOGOUT_SUCCESS)
        }
    }

    @Handler
    fun onApiServiceEvent(event: ApiServiceEvent) {
        // Reloads when the API comes back online unless a fetch is already running.
        if (event.eventType === ApiServiceEventType.API_ONLINE && !fetching) {
            loadInitialData()
        }
    }

    @Handler
    fun onPreferenceChange(event: PreferenceChangeEvent) {
        // Reloads after the preference key api_server_url_apply changes, again skipping while
        // fetching.
        if (event.preferenceKey == "api_server_url_apply" && !fetching) {
            loadInitialData()
        }
    }

    /**
     * Requires non-null input because of the !!; both callers check data before calling.
     */
    protected fun validateInitialData(initialServerDataDto: InitialServerDataDto?): Boolean {
        return (initialServerDataDto!!.serverApiVersion != null
                && initialServerDataDto.serviceProviderDto != null
                && initialServerDataDto.serviceProviderSocketTypeDtos != null
                && initialServerDataDto.billingSPGlobalProductPricesList != null
                && (initialServerDataDto.serverConfiguration != null
                || initialServerDataDto.anonymousConfiguration != null))
    }

    /**
     * Inner class so the background work can use the outer services and clear loaderTask;
     * doInBackground runs off the main thread and onPostExecute runs on it.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoaderTask(
        val token: String,
        private val preparationsStatus: AppInitializationStatus?,
        val callback: (Result, VersionStatus?) -> Unit
    ) : AsyncTask<Void?, Void?, Result>() {
        private var appVersionOk: Boolean = false
        private var serverVersionStatus: VersionStatus? = null

        /**
         * Order matters: data must be fetched and applied first, because the version checks read
         * configurationManager values that passInitialData just set.
         */
        override fun doInBackground(vararg voids: Void?): Result {
            serverVersionStatus = VersionStatus.VERSION_OK
            val applicationVersionName = driverPreferencesService.applicationVersionName
            // fetch initial data from the server
            if (isFalse(syncInitialData(token))) {
                return Result.FETCH_ERROR
            }
            // preselect 3rd party filter
            driverPreferencesService.setThirdPartyPrechecked(isTrue(configurationManager.isPreCheck3rdPartyFilter))
            // Marks data as ready only after a successful fetch, before any version check can
            // fail.
            if (preparationsStatus != null) preparationsStatus.setDataReady()
            stateService.refreshRegionsIfUnavailable()

            // version requirements
            if (VersionUtil.isHeadVersion(applicationVersionName)) {
                if (preparationsStatus != null) preparationsStatus.setVersionOk(true)
                serverVersionStatus = VersionStatus.VERSION_OK
            } else {
                if (!configurationManager.getMinimumAndroidAppVersionRequired().isNullOrBlank()) {
                    // Non-strict comparison; any status other than VERSION_OK is kept for the
                    // callback and ends the task with VERSION_ERROR.
                    serverVersionStatus = checkVersion(
                        configurationManager.getMinimumAndroidAppVersionRequired(),
                        applicationVersionName,
                        false
                    )
                    if (serverVersionStatus != VersionStatus.VERSION_OK) {
                        return Result.VERSION_ERROR
                    }
                }
            }

            // setVersionOk(true) is called before the latest-version result is inspected, so it is
            // set even on a mismatch.
            if (isFalse(preparationsStatus?.isAppVersionOk)) {
                appVersionOk = checkLatestAppVersion()
                if (preparationsStatus != null) preparationsStatus.setVersionOk(true)
                if (!appVersionOk) {
                    // A mismatch is reported as VERSION_MISSMATCH alongside VERSION_ERROR.
                    serverVersionStatus = VersionStatus.VERSION_MISSMATCH
                    return Result.VERSION_ERROR
                }
            }
            return Result.OK
        }

        /**
         * loaderTask is cleared after the callback, so a fetchInitialData call made from inside
         * the callback returns early.
         */
        override fun onPostExecute(result: Result) {
            super.onPostExecute(result)
            loaderExecuted = true
            callback(result, serverVersionStatus)
            loaderTask = null
        }

        /**
         * An empty or null latest version counts as acceptable and marks the app version OK.
         * Otherwise only VERSION_OK passes, which applies the region override and the customer's
         * locale unless the language selector is hidden. A mismatch returns false without calling
         * setAppVersionOk.
         */
        private fun checkLatestAppVersion(): Boolean {
            val latestAndroidAppVersion = configurationManager.getLatestAndroidAppVersion()

            // check only when the latest app version is not empty.
            if (!latestAndroidAppVersion.isNullOrEmpty()) {
                val appVersionCheck = VersionUtil.checkVersion(latestAndroidAppVersion, driverPreferencesService.applicationVersionName)
                return if (appVersionCheck == VersionStatus.VERSION_OK) {
                    if (!isTrue(configurationManager.isHideLangSelectorFromCustomer)) {
                        LanguageUtil.getInstance().setOverrideRegion(isTrue(configurationManager.isOverrideRegion))
                        if (authenticationService.loggedInCustomer != null) {
                            val loggedInCustomer = authenticationService.loggedInCustomer
                            LanguageUtil.getInstance().setLanguage(loggedInCustomer?.userLocale)
                        }
                    }
                    preparationsStatus?.setAppVersionOk()
                    true
                } else {
                    false
                }
            }
            preparationsStatus?.setAppVersionOk()
            return true
        }
    }
}
