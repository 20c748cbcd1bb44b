/*
 * Lets a user request a password reset email. The address field is checked by Saripaar
 * annotations, and only a valid address is sent to the authentication service. A confirm click
 * logs an analytics event and starts validation, whose listener callbacks either send the request
 * or show the errors. Progress, success and failure come back as RestorePasswordEvent instances on
 * the event service, which the activity subscribes to in onCreate; success shows a confirm dialog
 * that closes the page.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.event.RestorePasswordEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.rey.material.widget.Button;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class ForgotPasswordActivity extends ApiAwareActionBarActivity implements Validator.ValidationListener {

    @BindView(R.id.forgot_password_email)
    @NotEmpty(messageResId = R.string.validation_email_required)
    @Pattern(regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", messageResId = R.string.validation_email_invalid)
    ZalvadexEditText etEmail;

    @BindView(R.id.forgot_password_confirm)
    Button btnConfirm;

    Validator validator;

    @Inject
    protected AndroidSystemServiceLocator systemServiceLocator;

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return false;
    }

    /**
     * Confirm is clickable only while the API service is reported enabled.
     */
    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiServiceEnabled) {
        btnConfirm.setEnabled(isApiServiceEnabled);
    }

    @OnClick(R.id.forgot_password_confirm)
    public void onConfirmClicked() {

        // The click is logged before validation, so it is counted even when the input turns out
        // invalid.
        AnalyticsUtil.get().log(DrAnalyticEvent.forgot_password_send_button_click);

        validator.validate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (shouldAbortCreation())
            return;

        setContentView(R.layout.activity_forgot_password);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The layout must be set before injectViews binds etEmail and btnConfirm, and injection
        // must precede the subscribe call that uses systemServiceLocator.
        component().injectForgotPasswordActivity(this);

        injectViews();

        setTitle(getString(R.string.activity_forgot_password_label));

        // The Validator reads the rule annotations on this activity's fields; the listener routes
        // its results to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        systemServiceLocator.getEventService().subscribe(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home triggers back navigation, and the base class's result is still returned rather
            // than true.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValidationSucceeded() {

        // Sends the text exactly as typed, with no trimming.
        String email = etEmail.getText().toString();

        systemServiceLocator.getAuthenticationService().sendForgotPasswordNotification(email);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        ValidatorErrorUtil.showErrorsWithoutScroll(this, systemServiceLocator, errors);
    }

    /**
     * Handles the lifecycle events of the reset request; delivery passes through
     * AliveObjectFilter, and any other event type does nothing.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onRestorePasswordEvent(RestorePasswordEvent event) {

        switch (event.getType()) {

            case BEGIN:
                systemServiceLocator.getApplicationDisplayFactory().showInfo(this, null, getString(R.string.common_sending));
                break;

            case END:
                systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                break;

            case SUCCESS:
                onPasswordRestored();
                break;

            case ERROR:
                onPasswordRestorationFailed(event.getError());
                break;
        }
    }

    public void onPasswordRestored() {

        // The page stays open until the user confirms the dialog, which finishes it.
        systemServiceLocator.getApplicationDisplayFactory().createConfirmDialog(this, null, getString(R.string.activity_forgot_password_success_message), new ApplicationDisplayFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ForgotPasswordActivity.this.finish();
            }
        });
    }

    public void onPasswordRestorationFailed(ErrorType errorType) {

        // Shows the label that EnumUtil gives for the error type carried by the event.
        systemServiceLocator.getApplicationDisplayFactory().showError(EnumUtil.getEnumLabel(this, errorType));
    }
}
