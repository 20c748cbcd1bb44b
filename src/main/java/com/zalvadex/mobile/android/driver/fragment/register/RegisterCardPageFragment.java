/*
 * Holds the card-number step of the registration wizard. The user types a visible card number
 * twice, or skips the step with a button that is hidden when the selected billing plan requires a
 * card. On a passing validation, the number goes into the shared registration form and
 * CustomerRegistrationService checks it. The service's CARD_VALIDATION_* events then drive the
 * alert, the progress and the step's completion. The fragment subscribes to the event service on
 * attach or create and unsubscribes on detach, and the view setup in onViewCreated depends on a
 * billing plan chosen on an earlier step.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.filter.PatternInputFilter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.ValidationPattern;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class RegisterCardPageFragment extends ValidationWizardStep {

    @BindView(R.id.reg_card_number)
    @NotEmpty(messageResId = R.string.common_required)
    ZalvadexEditText etCardNumber;

    @BindView(R.id.reg_card_number_confirm)
    @NotEmpty(messageResId = R.string.common_required)
    ZalvadexEditText etConfirmCardNumber;

    @BindView(R.id.reg_card_btn_skip)
    Button skipBtn;


    /**
     * Stays null until the injection in onCreate, which is why onAttach checks it before use.
     */
    @Inject
    protected AndroidSystemServiceLocator systemServiceLocator;

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;


    /**
     * On a first attach the locators are not yet injected, so the subscription here is skipped and
     * made in onCreate instead; a later attach with injected fields subscribes here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (systemServiceLocator != null) {
            systemServiceLocator.getEventService().subscribe(this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the next line, which reads systemServiceLocator.
        ZalvadexApplication.getApplicationComponent(getContext()).injectRegisterCardPageFragment(this);
        systemServiceLocator.getEventService().subscribe(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_card_page, container, false);
    }

    /**
     * Receives the card-check progress that registrationService.validateOemCardNumber() starts in
     * onValidationSucceeded. BEGIN shows the validating alert and END dismisses progress. SUCCESS
     * completes the step. ERROR marks the step incomplete and shows either the label of the
     * response's error type or a generic unknown-error text when the event carries no response.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCustomerRegistrationServiceEvent(CustomerRegistrationServiceEvent event) {
        ApplicationDisplayFactory displayFactory = systemServiceLocator.getApplicationDisplayFactory();
        switch (event.getType()) {
            case CARD_VALIDATION_BEGIN: {
                //show progress
                displayFactory.showAlert(getActivity(),
                        getString(R.string.fragment_register_customer_validating_title),
                        getString(R.string.fragment_register_customer_validating_message));
                break;
            }
            case CARD_VALIDATION_END: {
                //hide progress
                displayFactory.dismissProgress();
                break;
            }
            case CARD_VALIDATION_SUCCESS: {
                // Completion is posted to the activity's UI thread, so notifyCompleted and the
                // callback run there whichever thread delivered the event.
                getActivity().runOnUiThread(() -> {
                    notifyCompleted();
                    callIsValidCallbackOnce();
                });
                break;
            }
            case CARD_VALIDATION_ERROR: {
                notifyIncomplete();
                ControllerResponse response = event.getResponse();
                if (response == null) {
                    displayFactory.showError(getString(R.string.fragment_register_customer_unknown_error));
                } else {
                    displayFactory.showError(EnumUtil.getEnumLabel(getActivity(), response.getErrorType()));
                }
                break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        systemServiceLocator.getEventService().unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_card_page_show);
    }

    /**
     * Has two paths. After a skip, the alwaysValid flag is cleared so a later visit validates
     * normally, and the step completes at once without a service call. Otherwise the confirm field
     * must match: "1234" against "1243" fails and the method returns without notifying. A match
     * stores the number in the form DTO and starts the service check, whose outcome returns
     * through onCustomerRegistrationServiceEvent.
     */
    @Override
    public void onValidationSucceeded() {
        if (isAlwaysValid()) {
            setAlwaysValid(false);
            notifyCompleted();
            callIsValidCallbackOnce();
            return;
        }

        // validate() runs the match validator added in onViewCreated, which shows its error on the
        // confirm field when the texts differ.
        if (!etConfirmCardNumber.validate()) return;
        CustomerRegistrationService registrationService = applicationServiceLocator.getCustomerRegistrationService();
        registrationService.getCustomerRegistrationFormDto().setVisibleCardNumber(etCardNumber.getText().toString());
        registrationService.validateOemCardNumber();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        notifyIncomplete();
        ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
    }

    /**
     * Configures both fields from server configuration, then wires the match validator, the
     * keyboard action and the skip button. Because of the early return, none of this setup happens
     * when no billing plan is selected.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        //no billing plan selected: cancel the wizard
        if (applicationServiceLocator != null && applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan() == null) {
            if (v != null) {
                // The cancel event is posted to the view's message queue, so it is published after
                // onViewCreated has returned rather than during view creation.
                v.post(() -> systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL)));
            }
            return;
        }

        ValidationPostfixUtil.addRequiredMarks(etCardNumber, etConfirmCardNumber);

        List<InputFilter> filterList = new ArrayList<>();

        // A null or non-positive value leaves length unlimited. With 16, both fields show a
        // 16-character limit and a LengthFilter rejects a 17th typed character.
        Integer cardVisibleNumberLength = applicationServiceLocator.getConfigurationManager().getMaxCardVisibleNumberLength();
        if (cardVisibleNumberLength != null && cardVisibleNumberLength > 0) {
            etCardNumber.setMaxCharacters(cardVisibleNumberLength);
            etConfirmCardNumber.setMaxCharacters(cardVisibleNumberLength);
            filterList.add(new InputFilter.LengthFilter(cardVisibleNumberLength));
        }
        ValidationPattern cardVisibleNumberPattern = applicationServiceLocator.getConfigurationManager().getCardVisibleNumberPattern();
        if (cardVisibleNumberPattern != null) {
            // Any pattern other than NUMERIC gets a text keyboard with the visible-password
            // variation. NUMERIC gets a number keyboard that allows a decimal point. The
            // PatternInputFilter built from the pattern string then restricts what characters can
            // be entered.
            int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            if (cardVisibleNumberPattern == ValidationPattern.NUMERIC) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
            filterList.add(new PatternInputFilter(cardVisibleNumberPattern.getPatternAsString()));

            etCardNumber.setInputType(inputType);
            // Setting a password-variation input type makes TextView switch to a monospace
            // typeface, so the default typeface is restored after each setInputType.
            etCardNumber.setTypeface(Typeface.DEFAULT);

            etConfirmCardNumber.setInputType(inputType);
            etConfirmCardNumber.setTypeface(Typeface.DEFAULT);
        }

        // Filters are set only when at least one was built, because setFilters replaces the
        // field's existing filters. Both fields share the same array.
        if (!filterList.isEmpty()) {
            InputFilter[] result = filterList.toArray(new InputFilter[0]);
            etCardNumber.setFilters(result);
            etConfirmCardNumber.setFilters(result);
        }

        // Compares the confirm text with the card-number text at the moment of validation, so
        // editing the first field after confirming is caught on the next attempt.
        METValidator confirmMatchValidator = new METValidator(getString(R.string.validation_card_confirm_not_match)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return text.toString().equals(etCardNumber.getText().toString());
            }
        };
        etConfirmCardNumber.addValidator(confirmMatchValidator);

        etConfirmCardNumber.setOnEditorActionListener((v1, actionId, event) -> {
            // The custom sign-in action, GO and IME_NULL (sent for the Enter key) all hide the
            // keyboard and ask the wizard to move forward. Returning true consumes the action;
            // other actions keep default handling.
            if (actionId == R.id.ime_action_signin
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_NULL) {
                KeyboardUtils.hideKeyboard(
                        getActivity(), etConfirmCardNumber);

                systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));

                return true;
            }
            return false;
        });

        // Clears any stored card number and sets alwaysValid, so the forward request it publishes
        // lands in the early-return branch of onValidationSucceeded.
        skipBtn.setOnClickListener(v1 -> {
            CustomerRegistrationService registrationService = applicationServiceLocator.getCustomerRegistrationService();
            registrationService.getCustomerRegistrationFormDto().setVisibleCardNumber(null);
            setAlwaysValid(true);
            systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD));
        });
        // The billing plan is known to be non-null here because of the check at the top of this
        // method. The skip button is hidden only when isTrue reports that the plan requires an
        // existing card.
        boolean existingCardInputIsRequired = ObjUtil.isTrue(applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan().getExistingCardInputIsRequired());
        skipBtn.setVisibility(existingCardInputIsRequired ? View.GONE : View.VISIBLE);
    }
}
