/*
 * Lets a user who holds a password-reset token choose a new password. makeIntent puts the token in
 * the launching intent, and onCreate reads it from the intent or the saved state, sets up the
 * Saripaar validator and adds a regex rule built from the configured minimum length to the
 * password field. Tapping reset, or the GO action on the confirm field, runs validation, and
 * onValidationSucceeded rechecks the regex rule before handing the token and password to the
 * authentication service. Progress, success and errors then arrive as ResetPasswordEvent messages
 * in onResetPasswordEvent, which finishes with RESULT_OK on success.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.event.ResetPasswordEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.RegexPatternKt;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.rey.material.widget.Button;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class ResetPasswordActivity extends ApiAwareActionBarActivity implements Validator.ValidationListener {

    private static final String KEY_TOKEN = "token";

    /**
     * Stores the token under KEY_TOKEN, the same key onCreate reads and onSaveInstanceState
     * writes, so the token survives the activity being recreated.
     */
    public static Intent makeIntent(final Context context, final String token) {
        final Intent intent = new Intent(context.getApplicationContext(), ResetPasswordActivity.class);
        intent.putExtra(KEY_TOKEN, token);
        return intent;
    }

    @BindView(R.id.activity_reset_password_password) @Password(messageResId = R.string.validation_password_invalid_short)
    ZalvadexEditText etPassword;

    @BindView(R.id.activity_reset_password_password_confirm) @ConfirmPassword(messageResId = R.string.validation_password_confirm_not_match)
    ZalvadexEditText etPasswordConfirm;

    @BindView(R.id.activity_reset_password_btn_reset)
    Button btnConfirm;

    /**
     * Reset token taken from the intent or restored state; it is sent with the new password and
     * saved again in onSaveInstanceState.
     */
    String token;
    Validator validator;

    @Inject
    protected AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject
    protected AndroidSystemServiceLocator systemServiceLocator;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class says creation must stop, nothing below runs, so the views, injected
        // services and validator stay unset.
        if (shouldAbortCreation()) {
            return;
        }

        // Injection has to come before the uses of applicationServiceLocator and
        // systemServiceLocator further down.
        component().injectResetPasswordActivity(this);
        setContentView(R.layout.activity_reset_password);
        // Views are looked up in the inflated layout, so binding must follow setContentView.
        injectViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.activity_reset_password));

        // The validator reads the @Password and @ConfirmPassword annotations on this activity and
        // reports back through onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // The error is shown and the screen finishes only when neither the intent nor the saved
        // state carries a token; otherwise ActivityUtil takes the token from one of them.
        if ((getIntent() == null || !getIntent().hasExtra(KEY_TOKEN)) && (savedInstanceState == null || !savedInstanceState.containsKey(KEY_TOKEN))) {
            final String message = EnumUtil.getEnumLabel(this, ErrorType.UNEXPECTED_ERROR);
            systemServiceLocator.getApplicationDisplayFactory().showError(message);
            finish();
        } else {
            token = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, KEY_TOKEN);
        }

        // The hint and the regex both take the same minimum length, so the helper text under the
        // field describes the rule the RegexpValidator enforces; the hint also serves as that
        // validator's error message.
        final int minPasswordLength = applicationServiceLocator.getConfigurationManager().getMinPasswordLength();
        final String password_rule_helper_text = RegexPatternKt.makePasswordHint(getString(R.string.validation_password_rule), minPasswordLength);
        etPassword.addValidator(new RegexpValidator(password_rule_helper_text, RegexPatternKt.getPasswordRule(minPasswordLength)));
        etPassword.setHelperText(password_rule_helper_text);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.activity_reset_password_btn_reset)
    public void onResetClick() {
        // Logging happens before validation, so the click is recorded whether or not the input
        // passes.
        AnalyticsUtil.get().log(DrAnalyticEvent.reset_password_reset_button_click);
        validator.validate();
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // Returns false, the flag the base class reads to decide whether a logged-in session is
        // required for this screen.
        return false;
    }

    @Override
    protected void updateViewWithApiServiceStatus(final boolean shouldBeEnable) {
        // Keeps the reset button in step with the API service status the base class reports.
        btnConfirm.setEnabled(shouldBeEnable);
    }

    /**
     * Receives each ResetPasswordEvent that passes AliveObjectFilter. BEGIN shows a sending
     * indicator and END dismisses it. SUCCESS shows a toast, sets RESULT_OK and finishes. ERROR
     * turns the ErrorType into its label and shows it.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onResetPasswordEvent(final ResetPasswordEvent event) {
        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        switch (event.getType()) {
            case BEGIN:
                applicationDisplayFactory.showInfo(this, null, getString(R.string.loader_sending));
                break;
            case END:
                applicationDisplayFactory.dismissProgress();
                break;
            case SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.activity_reset_password_success_message));
                setResult(RESULT_OK);
                finish();
                break;
            case ERROR:
                final ErrorType errorType = event.getError();
                final String message = EnumUtil.getEnumLabel(this, errorType);
                applicationDisplayFactory.showError(message);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TOKEN, token);
    }

    @Override
    public void onValidationSucceeded() {
        // Saripaar only checks its annotations, so this second check runs the RegexpValidator
        // added in onCreate; if it fails, nothing is sent.
        if (!etPassword.validate()) {
            return;
        }

        final String password = etPassword.getText().toString();
        // The call returns nothing here; the screen reacts to the outcome in onResetPasswordEvent.
        systemServiceLocator.getAuthenticationService().setPasswordForUserWhichForgotPassword(token, password);
    }

    @OnEditorAction(R.id.activity_reset_password_password_confirm)
    public boolean onEditorAction(final int actionId) {
        // Only the GO action on the confirm field submits. Returning true consumes that action,
        // and false leaves any other action to the keyboard.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onResetClick();
            return true;
        }
        return false;
    }

    @Override
    public void onValidationFailed(final List<ValidationError> errors) {
        // Shows the Saripaar errors without scrolling to the first failing field.
        ValidatorErrorUtil.showErrorsWithoutScroll(this, systemServiceLocator, errors);
    }
}
