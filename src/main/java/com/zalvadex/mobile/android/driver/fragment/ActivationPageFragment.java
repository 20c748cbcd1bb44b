/*
 * Lets the user enter and submit an activation code or ask for it to be resent, then reacts to the
 * registration service's events. onCreate injects services and retains the instance. onViewCreated
 * wires the buttons, keyboard and focus handlers and picks email or SMS wording from
 * configuration. Submitting validates the field before calling the registration service, whose
 * CustomerRegistrationServiceEvent results become info dialogs, toasts or errors. Once application
 * data is fetched while the user is logged in, the page publishes HomePageEvent to leave.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.driver.core.event.page.HomePageEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class ActivationPageFragment extends ApiAwareFragment implements PageFragment
{
    private static final String TAG = ActivationPageFragment.class.getSimpleName();

    /**
     * Filled by the members injector during onCreate and nulled in onDestroy. The
     * application-event handler checks it for null so that late events are ignored.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.fragment_activation_activation_code_explanation)
    public TextView     activationCodeExplanation;

    @BindView(R.id.fragment_activation_activation_code_text)
    public ZalvadexEditText activationCodeText;

    @BindView(R.id.home_logo)
    public ImageView logo;

    @BindView(R.id.fragment_activation_activate_button)
    public Button       activateButton;

    @BindView(R.id.fragment_activation_resend_button)
    public Button       resendActivationButton;

    /**
     * Stays false until onViewCreated reads the configuration. It chooses the email or SMS wording
     * for the explanation, the hint and the "resent" toast.
     */
    boolean             isEmailActivation = false;


    @Override
    public int getTitleResId()
    {
        return R.string.menu_item_activation;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_activation_page, container, false);
    }


    @Override
    public void onSocketReconnected()
    {

    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // View and service references are dropped here. Handlers that may still fire afterwards
        // must check them first, as onApplicationEvent does for the service locator.
        applicationServiceLocator = null;
        activationCodeText = null;
        activateButton = null;
        resendActivationButton = null;
    }


    @Override
    protected void updateViewWithApiServiceStatus(boolean apiServiceStatus)
    {
        // The input and both buttons follow the API service status, so neither submit nor resend
        // can be triggered while it is false.
        activationCodeText.setEnabled(apiServiceStatus);
        resendActivationButton.setEnabled(apiServiceStatus);
        activateButton.setEnabled(apiServiceStatus);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        // Injection must happen here, before onViewCreated reads applicationServiceLocator.
        // setRetainInstance keeps this instance across configuration changes, so only the view,
        // and with it onViewCreated, is rebuilt.
        ZalvadexApplication.getApplicationComponent(context).injectActivationPageFragment(this);
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        activateButton.setOnClickListener(v -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.activation_submit_button_click);
            onSubmit();
        });
        resendActivationButton.setOnClickListener(v -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.activation_resend_button_click);
            applicationServiceLocator.getCustomerRegistrationService().resendActivation();
        });
        // The keyboard's Done action submits like the button but logs no analytics. Returning
        // false for other actions leaves them to the default handling.
        activationCodeText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmit();
                handled = true;
            }
            return handled;
        });
        // The keyboard is hidden when the field loses focus. The cast requires this fragment to be
        // hosted by MainActivity.
        OnFocusChangeListener hideKeyboardListener = (view1, hasFocus) -> {
            if (!hasFocus) {
                MainActivity activity = (MainActivity) getActivity();
                activity.hideKeyboard(view1);
            }
        };
        activationCodeText.setOnFocusChangeListener(hideKeyboardListener);

        isEmailActivation = applicationServiceLocator.getConfigurationManager().isMobileActivationViaEmailInsteadOfSms();

        activationCodeExplanation.setText(isEmailActivation ? R.string.fragment_activation_message_email : R.string.fragment_activation_message);
        activationCodeText.setHint(isEmailActivation ? R.string.fragment_activation_activation_key : R.string.fragment_activation_activation_code);
        // The floating label copies the hint set just above, so this must follow setHint.
        activationCodeText.setFloatingLabelText(activationCodeText.getHint());

        boolean isDynamicPlan = applicationServiceLocator.getConfigurationManager().isDynamicPlanLogoShowed();

        // INVISIBLE rather than GONE keeps the logo's space, so the layout does not shift between
        // plans.
        logo.setVisibility( isDynamicPlan ? View.INVISIBLE : View.VISIBLE);
    }


    private void onSubmit()
    {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        String activationCode = activationCodeText.getText().toString();
        // An invalid code only shows a format error, and nothing is sent. A valid code starts
        // activation, whose outcome arrives as a registration service event.
        if (activationCodeText.validate()) {
            applicationServiceLocator.getCustomerRegistrationService().activateCustomer(activationCode);
        } else {
            applicationDisplayFactory.showError(getString(R.string.fragment_activation_incorrect_code_format));
        }
    }


    /**
     * Progress is dismissed for every status, but only LOGIN_SUCCESS navigates home by publishing
     * HomePageEvent.
     */
    public void onLogin(LoginEvent eventData) {
        systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
        if(eventData.getStatus() == LoginStatus.LOGIN_SUCCESS){
            systemServiceLocator.getEventService().publish(new HomePageEvent());
        }
    }


    /**
     * The guards run cheapest first: no activity, another event type, app in background, or the
     * fragment destroyed or detached each return early. The login check and publish are posted to
     * the UI thread, so they run after this handler returns.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onApplicationEvent(final ApplicationEvent event) {
        if (getActivity() == null)
            return;

        if (event.getType() != ApplicationEventType.APPLICATION_DATA_FETCHED)
            return;

        if (!ZalvadexApplication.isAppInForeground(getContext()))
            return;

        if (applicationServiceLocator == null || isDetached())
            return;

        getActivity().runOnUiThread(() -> {
            if (systemServiceLocator.getAuthenticationService().isLoggedIn())
                systemServiceLocator.getEventService().publish(new HomePageEvent());
        });
    }


    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCustomerRegistrationServiceEvent(CustomerRegistrationServiceEvent event)
    {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        CustomerRegistrationServiceEventType type = event.getType();
        // BEGIN events show an info dialog. END and ERROR events dismiss progress. Any type not
        // listed falls through the switch without effect.
        switch (type) {
            case RESEND_ACTIVATION_BEGIN: {
                applicationDisplayFactory.showInfo(getActivity(),
                        getString(R.string.fragment_activation_resend_title),
                        getString(R.string.fragment_activation_resend_message));

                break;
            }

            case RESEND_ACTIVATION_END: {
                applicationDisplayFactory.dismissProgress();

                break;
            }

            case ACTIVATION_BEGIN: {
                applicationDisplayFactory.showInfo(getActivity(),
                        getString(R.string.fragment_activation_loading_title),
                        getString(R.string.fragment_activation_loading_message));

                break;
            }

            case ACTIVATION_ERROR: {
                synchronized (this) {
                    ControllerResponse response = event.getResponse();
                    // A server-supplied error type is shown by its enum label. With no response or
                    // no type, the generic send error is shown.
                    if (response != null && response.getErrorType() != null) {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(getContext(), response.getErrorType()));
                        
                    } else {
                        applicationDisplayFactory.showError(getString(R.string.fragment_activation_send_error));
                    }
                }
                applicationDisplayFactory.dismissProgress();
                break;
            }

            case ACTIVATION_SUCCESS: {
                systemServiceLocator.getApplicationDisplayFactory().showToast(getString(R.string.fragment_activation_success));

                break;
            }

            case RESEND_ACTIVATION_ERROR: {
                applicationDisplayFactory.dismissProgress();
                applicationDisplayFactory.showError(getString(R.string.fragment_activation_resend_error));

                break;
            }
            case RESEND_ACTIVATION_SUCCESS: {
                // Uses the flag read in onViewCreated, so the toast matches the email or SMS
                // wording shown on screen.
                applicationDisplayFactory.showToast(getString(isEmailActivation ? R.string.fragment_activation_resent_mail : R.string.fragment_activation_resent));

                break;
            }
        }
    }
}
