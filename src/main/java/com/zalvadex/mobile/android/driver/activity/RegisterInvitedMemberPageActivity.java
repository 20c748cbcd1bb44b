/*
 * Lets an invited member finish registration. onCreate reads an invite token, fetches the member's
 * details by that token and pre-fills the name, email and both password fields; it goes back if
 * there is no token or the lookup fails. Tapping save runs the Saripaar Validator over the
 * annotated fields. If validation passes, the edited details and the token go to
 * CustomerRegistrationService.registerMember. The service reports progress as
 * CustomerRegistrationServiceEvent messages to the bus handler, which shows progress or errors, or
 * opens login and finishes. The token and the fetched CustomerDetailDto are kept in fields shared
 * by the fetch callback, state saving and submission.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.RegexPatternKt;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.driver.core.event.page.LoginPageEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.mobsandgeeks.saripaar.exception.ConversionException;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

import retrofit2.Response;

/**
 * Acts as its own Saripaar ValidationListener, so validate() results come back to
 * onValidationSucceeded or onValidationFailed.
 */
public class RegisterInvitedMemberPageActivity extends ApiAwareActionBarActivity implements Validator.ValidationListener {

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;

    /**
     * Saripaar checks both rules, so a one-letter name such as "A" passes NotEmpty but fails
     * Length(min = 2).
     */
    @BindView(R.id.activity_register_invited_member_first_name_text)
    @NotEmpty(messageResId = R.string.validation_first_name_required)
    @Length(min = 2, messageResId = R.string.validation_first_name_invalid)
    public ZalvadexEditText firstNameText;

    @BindView(R.id.activity_register_invited_member_last_name_text)
    @NotEmpty(messageResId = R.string.validation_last_name_required)
    @Length(min = 2, messageResId = R.string.validation_last_name_invalid)
    public ZalvadexEditText lastNameText;

    /**
     * There is no NotEmpty rule here, but an empty value cannot match this pattern because it
     * needs characters before and after the @. So an empty email is still reported as invalid.
     */
    @BindView(R.id.activity_register_invited_member_email_text)
    @Pattern(regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", messageResId = R.string.validation_email_invalid)
    public ZalvadexEditText emailText;

    @BindView(R.id.activity_register_invited_member_password_text)
    @NotEmpty(messageResId = R.string.validation_password_required)
    @Password(messageResId = R.string.validation_password_invalid_short)
    public ZalvadexEditText passwordText;

    @BindView(R.id.activity_register_invited_member_retype_password_text)
    @NotEmpty(messageResId = R.string.validation_password_confirm_required)
    @ConfirmPassword(messageResId = R.string.validation_password_confirm_not_match)
    public ZalvadexEditText retypePasswordText;

    /**
     * The invite token, read in onCreate, saved in onSaveInstanceState and sent with the
     * registration.
     */
    private String token;
    /**
     * Stays null until the lookup succeeds. onValidationSucceeded edits this object and submits
     * it, so the email and other fetched values that the form does not copy back are sent
     * unchanged.
     */
    private CustomerDetailDto customerDetailDto;
    /**
     * Created at the end of onCreate; the save menu item calls it.
     */
    private Validator validator;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Returns before injection and layout, so none of the fields below are set in that case.
        if (shouldAbortCreation()) {
            return;
        }

        // Must run before systemServiceLocator and applicationServiceLocator are used further
        // down.
        component().injectRegisterInvitedMemberPageActivity(this);

        setContentView(R.layout.activity_register_invited_member_page);
        // Binds the ZalvadexEditText fields, so it must come after setContentView and before any of
        // those fields are used.
        injectViews();

        ValidationPostfixUtil.addRequiredMarks(
                firstNameText,
                lastNameText,
                passwordText,
                retypePasswordText
        );

        setTitle(getString(R.string.activity_register_invited_title));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The loading alert stays up until one of the lookup callbacks calls dismissProgress.
        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        applicationDisplayFactory.showAlert(RegisterInvitedMemberPageActivity.this,
                getString(R.string.common_loading), getString(R.string.activity_register_invited_loading_message));

        // Uses the same key that onSaveInstanceState writes, so the token survives when the
        // activity is recreated.
        token = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, "com.zalvadex.mobile.android.driver.token");
        if (token != null) {

            // The lookup is asynchronous. onCreate continues to set up validators while it runs,
            // and the callbacks fill the fields later.
            systemServiceLocator.getApiService().getCustomerRegistrationApi().findInvitedMemberByToken(token, new ZalvadexCallback<ControllerResponse<CustomerDetailDto>>() {

                @Override
                public void onFailure(Throwable e, Response response) {

                    // On a network or call failure, shows the error, drops the loading alert and
                    // leaves the page.
                    applicationDisplayFactory.showError(getString(R.string.activity_register_invited_find_error));
                    applicationDisplayFactory.dismissProgress();
                    RegisterInvitedMemberPageActivity.this.onBackPressed();
                }

                @Override
                public void success(ControllerResponse<CustomerDetailDto> customerDetailDto, Response response) {

                    applicationDisplayFactory.dismissProgress();

                    // A response that arrives but has no body or reports isSuccess false takes the
                    // same error-and-back path as a failure. Progress was already dismissed just
                    // above.
                    if (customerDetailDto != null && customerDetailDto.isSuccess()) {

                        RegisterInvitedMemberPageActivity.this.customerDetailDto = customerDetailDto.getData();

                        firstNameText.setText(RegisterInvitedMemberPageActivity.this.customerDetailDto.getFirstName());
                        lastNameText.setText(RegisterInvitedMemberPageActivity.this.customerDetailDto.getLastName());
                        emailText.setText(RegisterInvitedMemberPageActivity.this.customerDetailDto.getEmail());
                        // Both password fields get the stored password, so the confirm check
                        // passes unless the user edits one of them.
                        passwordText.setText(RegisterInvitedMemberPageActivity.this.customerDetailDto.getUserPassword());
                        retypePasswordText.setText(RegisterInvitedMemberPageActivity.this.customerDetailDto.getUserPassword());

                    } else {

                        applicationDisplayFactory.showError(getString(R.string.activity_register_invited_find_error));
                        RegisterInvitedMemberPageActivity.this.onBackPressed();
                    }


                }

            });

        } else {
            // With no token there is nothing to look up, so the page is left at once.
            onBackPressed();
        }

        // Uses the same pattern as the @Pattern annotation, but through the MaterialEditText
        // validator that the widget itself shows.
        emailText.addValidator(new RegexpValidator(getString(R.string.validation_rule_email), "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"));
        passwordText.setTransformationMethod(new PasswordTransformationMethod());
        retypePasswordText.setTransformationMethod(new PasswordTransformationMethod());

        // ".{1,}?" needs at least one character, so only an empty name fails this widget-level
        // check.
        firstNameText.addValidator(new RegexpValidator(getString(R.string.common_required), ".{1,}?"));
        lastNameText.addValidator(new RegexpValidator(getString(R.string.common_required), ".{1,}?"));

        // The password regex and its hint are both built from the configured minimum length, so
        // the rule and the helper text always state the same length.
        final int minPasswordLength = applicationServiceLocator.getConfigurationManager().getMinPasswordLength();
        final String validationPasswordHint = RegexPatternKt.makePasswordHint(getString(R.string.validation_password_rule), minPasswordLength);
        passwordText.addValidator(new RegexpValidator(validationPasswordHint, RegexPatternKt.getPasswordRule(minPasswordLength)));
        passwordText.setHelperText(validationPasswordHint);

        // Fails when the text differs from the current password. Because of the !isEmpty check, it
        // also fails when both fields are empty.
        retypePasswordText.addValidator(new METValidator(getString(R.string.validation_password_confirm_equal)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // Add custom validation for the text entered in the widget.
                return text.toString().equals(passwordText.getText().toString()) && !isEmpty;
            }
        });

        // Only the name and password fields get focus listeners; the email field is not given one.
        firstNameText.setOnFocusChangeListener(new ValidateOnFocusListener());
        lastNameText.setOnFocusChangeListener(new ValidateOnFocusListener());
        passwordText.setOnFocusChangeListener(new ValidateOnFocusListener());
        retypePasswordText.setOnFocusChangeListener(new ValidateOnFocusListener());
        retypePasswordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the last field only hides the keyboard and consumes the action. Any
                // other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    KeyboardUtils.hideKeyboard(RegisterInvitedMemberPageActivity.this, retypePasswordText);
                    return true;
                }
                return false;
            }
        });

        // The Validator reads the Saripaar annotations on this activity's fields and reports to
        // the listener set on the next line.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Teaches the Validator to read a ValidatedSpinner as its selected position.
        validator.registerAdapter(ValidatedSpinner.class, new ViewDataAdapter<ValidatedSpinner, Integer>() {
            @Override
            public Integer getData(ValidatedSpinner dateOfBirth) throws ConversionException {
                return dateOfBirth.getSelectedItemPosition();
            }
        });

    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isConnected) {
        // Overridden method for api service connect/disconnect. if needed.
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // The page opens from an invite, so no login is needed.
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first leaves only the items from save_menu in the action bar.
        menu.clear();
        this.getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The filter makes the bus deliver events only while this activity is alive. Each event type
     * maps to one display action.
     */
    @SuppressWarnings("unchecked")
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCustomerRegistrationServiceEvent(final CustomerRegistrationServiceEvent event) {

        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        switch (event.getType()) {
            // Shown when registration starts; MEMBER_REGISTRATION_END dismisses it.
            case MEMBER_REGISTRATION_BEGIN: {
                applicationDisplayFactory.showAlert(RegisterInvitedMemberPageActivity.this, getString(R.string.activity_register_invited_registering),
                        getString(R.string.activity_register_invited_registering_message));
                break;
            }

            case MEMBER_REGISTRATION_END: {
                applicationDisplayFactory.dismissProgress();
                break;
            }

            case MEMBER_REGISTRATION_SUCCESS: {
                applicationDisplayFactory.showToast(getString(R.string.activity_register_invited_register_success));
                // Publishes LoginPageEvent and then finishes, so this page leaves the back stack
                // once registration succeeds.
                systemServiceLocator.getEventService().publish(new LoginPageEvent());
                RegisterInvitedMemberPageActivity.this.finish();
                break;
            }

            case MEMBER_REGISTRATION_ERROR: {
                // When the server sent a response, the error shown is the label of its error type.
                // Without one, a generic toast is shown.
                ControllerResponse controllerResponse = event.getResponse();
                if (controllerResponse != null) {
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(RegisterInvitedMemberPageActivity.this, controllerResponse.getErrorType()));
                } else {
                    applicationDisplayFactory.showToast(getString(R.string.activity_register_invited_register_error));
                }
                break;
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_menu_button:
                final AnalyticsUtil analyticsUtil = AnalyticsUtil.get();
                // The submit is logged before validation, so it is recorded even when validation
                // then fails.
                analyticsUtil.log(DrAnalyticEvent.signup_member_submitted);
                // Results arrive in onValidationSucceeded or onValidationFailed.
                validator.validate();
                return true;
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Any other item goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final AnalyticsUtil analyticsUtil = AnalyticsUtil.get();
        // Logged on every resume, not only the first show.
        analyticsUtil.log(DrAnalyticEvent.signup_member_page_show);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that onCreate reads back through ActivityUtil.getStringExtra.
        outState.putString("com.zalvadex.mobile.android.driver.token", token);
    }

    @Override
    public void onValidationSucceeded() {

        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        final CustomerRegistrationService customerRegistrationService = applicationServiceLocator.getCustomerRegistrationService();

        // check password requirement
        if(!passwordText.validate()){
            applicationDisplayFactory.showError(getString(R.string.validation_password_invalid_short));
            return;
        }

        // Names are trimmed. The password is stored exactly as typed, so spaces at either end
        // count.
        customerDetailDto.setFirstName(firstNameText.getText().toString().trim());
        customerDetailDto.setLastName(lastNameText.getText().toString().trim());
        customerDetailDto.setUserPassword(passwordText.getText().toString());

        // Set true on every submission from this page.
        customerDetailDto.setUserAcceptedTerms(true);

        // the token comes from the intent or from the saved instance state;
        // fall back to the intent extra if it is not set
        String token = this.token;
        // Falls back to the intent extra when the field is null.
        if(token == null){
            token = getIntent().getStringExtra("com.zalvadex.mobile.android.driver.token");
        }

        customerRegistrationService.registerMember(customerDetailDto, token);

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Shows the errors without scrolling to the failing field.
        ValidatorErrorUtil.showErrorsWithoutScroll(this, systemServiceLocator, errors);
    }

}
