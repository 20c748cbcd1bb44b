/*
 * Drives the login screen: it injects its dependencies, adjusts the views of the bound layout, and
 * hands work to LoginPageVM. Email submits from the keyboard go to the view model, and the view
 * model's forgot-password and register events come back here to start navigation intents. Service
 * status changes switch the input controls on or off through both the view model fields and the
 * binding.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.login

import android.graphics.Paint
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder
import com.zalvadex.mobile.android.core.utils.KeyboardUtils
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentLoginPageBinding
import com.zalvadex.mobile.android.driver.fragment.PageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.android.driver.util.FocusUtil
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import javax.inject.Inject

class LoginPageFragment : BindingFragment<FragmentLoginPageBinding, LoginPageVM>(), PageFragment {

    @Inject
    lateinit var applicationDisplayFactory: ApplicationDisplayFactory

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override val viewModel: LoginPageVM by viewModels { viewModelFactory }

    override val layoutId = R.layout.fragment_login_page
    override fun getTitleResId() = R.string.menu_item_login

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the lazy viewModels delegate reads the
        // lateinit viewModelFactory on first access, which would throw if the field were not yet
        // set.
        ApplicationComponentHolder.applicationComponent.injectLoginPageFragment(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FocusUtil.setupFragmentFocus(this, binding.passwordInput, binding.emailInput)

        // The bitwise OR adds the underline flag and keeps whatever paint flags the view already
        // has.
        binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Keep login button enabled
        binding.loginButton.isEnabled = true

        // Shows the password as masked characters whatever input type the layout declares.
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()
        binding.emailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        // LinkMovementMethod makes link spans in the title text clickable.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        //Trigger forgot password
        viewModel.forgotPasswordEvent.observe(
            viewLifecycleOwner,
            Observer { NavigatorUtils.startForgotPasswordIntent(requireActivity()) }
        )

        //Trigger register
        viewModel.registerEvent.observe(
            viewLifecycleOwner,
            Observer { NavigatorUtils.startRegisterIntent(requireActivity()) }
        )

        // The listener accepts IME_NULL, which covers a hardware Enter key, as well as the GO
        // action and the custom sign-in action id, so each of these submits the form.
        binding.emailInput.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_GO, R.id.ime_action_signin -> {
                    KeyboardUtils.hideKeyboard(activity, binding.emailInput)
                    viewModel.submitLogin()
                }
                else -> {
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the submit.
            false
        }
    }

    /**
     * The email and password fields are switched through the view model's LiveData, while the
     * remember switch and the sign-up button are switched directly on the binding; the login
     * button is not changed here.
     */
    override fun updateViewWithApiServiceStatus(status: Boolean) {
        viewModel.emailField.enabledData.value = status
        viewModel.passwordField.enabledData.value = status
        binding.rememberSwitch.isEnabled = status
        binding.signupButton.isEnabled = status
    }

    /**
     * Nothing is done on reconnect.
     */
    override fun onSocketReconnected() {
    }
}
