/*
 * Keeps the login form state as LiveData and StateField values that the layout binds to, checks
 * the input, and sends it to AuthenticationService. The LoginStatus it gets back becomes a message
 * id, an error type or a bus event. The first onViewCreated does the one-time setup: it installs
 * the password validator, parses the forgot-password text, restores the last username and
 * subscribes to the event bus. onCleared undoes the subscription. The forgot-password and register
 * actions are sent out as DrEvent values that the fragment observes and turns into navigation.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.login

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.isBannerEnabled
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.DrEvent
import com.zalvadex.mobile.android.driver.mvvm.base.StateField
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ProgressEvent
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM
import com.zalvadex.mobile.android.driver.mvvm.validator.Email
import com.zalvadex.mobile.android.driver.mvvm.validator.Pattern
import com.zalvadex.mobile.android.driver.mvvm.validator.Validator
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.LoginStatus
import com.zalvadex.mobile.core.model.getPasswordRule
import com.zalvadex.mobile.core.model.makePasswordHint
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.SystemPreferencesService
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.event.page.ActivationPageEvent
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import javax.inject.Inject
import net.engio.mbassy.bus.MBassador

/**
 * Built by constructor injection; the fragment gets it through its ViewModelFactory.
 */
class LoginPageVM @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val authService: AuthenticationService,
    private val eventBus: MBassador<Event<*>>,
    private val preferencesService: SystemPreferencesService
) : FragmentVM() {

    // Banner visibility
    val bannerVisibility = KotlinLiveData(if (isBannerEnabled()) View.VISIBLE else View.GONE)

    //Validate Email Address
    val emailField = StateField<String, Int>(Email(R.string.validation_rule_email))

    //Validate Password
    val passwordField = StateField<String, String>()

    //Remember me
    val rememberMeChecked: MutableLiveData<Boolean> = MutableLiveData(true)

    //CCPA visibility
    val ccpaTextVisibility: MutableLiveData<Int> = MutableLiveData(
        if (configurationManager.showCCPATextInLogin() && !configurationManager.ccpaTextInLogin.isNullOrBlank())
            View.VISIBLE else View.GONE
    )

    //Loading state
    val loadingState3 = MutableLiveData<Boolean>()

    //Register Account Visibility
    private val signUpVisibility = KotlinLiveData(
        if (configurationManager.isAppWorkplaceMode || configurationManager.isHideSignUpButton)
            View.GONE else View.VISIBLE
    )

    //Forgot Password Text
    val forgotPasswordText = MutableLiveData<CharSequence>("")

    //CCPA Text
    val ccpaText: MutableLiveData<String> = MutableLiveData(
        if (ccpaTextVisibility.value == View.VISIBLE) configurationManager.ccpaTextInLogin ?: "" else ""
    )

    //Trigger forgot password action.
    val forgotPasswordEvent = DrEvent<Unit>()

    //Trigger register action.
    val registerEvent = DrEvent<Unit>()

    /**
     * Belongs to this instance, which outlives view recreation, so the setup block runs only once
     * even if onViewCreated is called again.
     */
    private var initialized = false

    //Initial Screen Load
    override fun onViewCreated(savedInstanceState: Bundle?, application: Context) {
        // Setup runs only once per view model, so a recreated view neither subscribes to eventBus
        // a second time nor overwrites fields the view model still holds.
        if(!initialized) {
            initialized = true
            //Show loading graphic
            loadingState3.value = true

            // The password field has no validators until this call, so validation before setup
            // would check nothing.
            applyPasswordRule(configurationManager.minPasswordLength, application)

            // Html.fromHtml turns the markup in the string resource into a styled CharSequence for
            // the text view.
            forgotPasswordText.value = Html.fromHtml(application.getString(R.string.login_page_forgot_password))

            //Restore the last username
            preferencesService.getLastUsername()?.let { emailField.valueData.value = it }

            //starting to receive events
            eventBus.subscribe(this)
        }
    }

    //Submit click
    fun submitLogin() {
        // isNullOrBlank treats null, "" and whitespace such as "   " alike, so these inputs get
        // the "empty" message before any validator runs.
        val username: String? = emailField.valueData.value
        val password: String? = passwordField.valueData.value
        // Once this check fails, both values are smart-cast to non-null String in the last branch,
        // which lets them be passed to login.
        if (username.isNullOrBlank() || password.isNullOrBlank()) {
            messageId.value = R.string.login_page_username_pass_empty

        } else if (!emailField.validate() || !passwordField.validate()) {
            // The validate calls are short-circuited, so the password is validated only after the
            // email passes.
            messageId.value = R.string.login_page_username_pass_invalid

        } else {
            //Parameters
            val rememberMe: Boolean = rememberMeChecked.value ?: true

            //Show login progress
            progress.value = ProgressEvent(true, R.string.login_page_loading_title, R.string.login_page_loading_message)

            //Call authentication service to send login request.
            authService.login(username, password, rememberMe, VMApiCallback<LoginStatus>().success { loginStatus ->
                // Clear the credentials after a successful login
                if (loginStatus == LoginStatus.LOGIN_SUCCESS) {
                    // The stored credentials are cleared only on success; a failed attempt keeps
                    // them so the user can correct them.
                    emailField.valueData.value = ""
                    passwordField.valueData.value = ""
                }
                // A null status from the callback is ignored and leaves the progress indicator as
                // it is.
                loginStatus?.let { handleLoginStatus(it) }
            })
        }
    }

    fun handleLoginStatus(status: LoginStatus) {

        // The progress dialog is hidden for every status except success, which leaves it showing.
        if (status != LoginStatus.LOGIN_SUCCESS) {
            progress.value = ProgressEvent(false)
        }

        // Every status without a branch below, including LOGIN_SUCCESS, sets no message.
        when (status) {
            LoginStatus.CREDENTIALS_INCORRECT -> messageId.value = R.string.login_page_status_bad_creds

            LoginStatus.USER_IS_NOT_ACTIVE -> {
                messageId.value = R.string.login_page_status_user_not_active
                // An inactive user gets the message and also an ActivationPageEvent on the bus.
                publishActivationEvent(ActivationPageEvent())
            }

            LoginStatus.USER_IS_NOT_REGISTERED -> messageId.value = R.string.login_page_status_user_unknown
            LoginStatus.USER_IS_DISABLED -> messageId.value = R.string.login_page_status_user_disabled
            LoginStatus.USER_IS_SUSPENDED -> messageId.value = R.string.login_page_status_user_suspended
            // This is the only status reported through error rather than messageId.
            LoginStatus.USER_IS_BLOCKED -> error.value = ErrorType.USER_IS_BLOCKED_AFTER_SEVERAL_FAILED_LOGIN_ATTEMPTS
            LoginStatus.USER_CANNOT_LOGIN -> messageId.value = R.string.login_page_status_user_cannot_login
            LoginStatus.NETWORK_ERROR -> messageId.value = R.string.login_page_status_network_error
            else -> {
            }
        }
    }

    //Trigger Forgot Password Activity
    fun triggerForgotPassword() {
        // The fragment's observer on this event starts the forgot-password intent.
        forgotPasswordEvent.value = Unit
    }

    fun startSignUp() {
        // The fragment's observer on this event starts the register intent.
        registerEvent.value = Unit
    }


    fun publishActivationEvent(event: ActivationPageEvent) {
        // Every subscriber on the shared bus receives the event, not only this screen.
        eventBus.publish(event)
    }

    /**
     * Fills the minimum length into the hint text and into the pattern, then replaces the field's
     * validators with this single Pattern validator, which reports the formatted hint when it
     * fails.
     */
    private fun applyPasswordRule(minimumLength: Int, application: Context){
        val unformattedPasswordHint = application.getString(R.string.validation_password_rule)

        val formattedHint = unformattedPasswordHint.makePasswordHint(minimumLength)

        // Update the password minimum length requirement at runtime
        val passwordPattern = getPasswordRule(minimumLength)

        // Define the required password length on the password field
        passwordField.validators = arrayOf(Pattern(passwordPattern, formattedHint))
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the single subscribe made during setup, so the bus keeps no reference to a
        // cleared view model.
        eventBus.unsubscribe(this)
    }
}
