/*
 * Runs the prepaid top-up step of the registration wizard. It shows a PayAsYouGoView prefilled
 * from the selected billing plan and the global product prices. When validation succeeds, it
 * copies the entered amounts into the shared registration form and announces that the prepaid
 * values are set. Dependencies are injected in onCreate, views are bound in onViewCreated, and
 * onStepEntered refills the view each time the step is shown. When no billing plan is selected,
 * both onViewCreated and onStepEntered publish a wizard-cancel event instead of continuing.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent;
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.PayAsYouGoView;
import com.zalvadex.mobile.core.model.api.billing.BillingSPGlobalProductPricesDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;
import com.mobsandgeeks.saripaar.ValidationError;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class RegisterPrepaidPageFragment extends ValidationWizardStep
{
    /**
     * Gives access to the registration service, the price service and the configuration. It is
     * filled in onCreate, so it is null before then, and the early paths below check for that.
     */
    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject

    AndroidSystemServiceLocator systemServiceLocator;
    /**
     * Bound in onViewCreated. It stays null when that method returns early for a missing plan,
     * which is why onStepEntered must also stop in that case before touching it.
     */
    @BindView(R.id.fragment_prepaid_pay_as_you_go)
    public PayAsYouGoView payAsYouGo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens here so both locators are set before onViewCreated and onStepEntered
        // read them.
        ZalvadexApplication.getApplicationComponent(getContext()).injectRegisterPrepaidPageFragment(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_prepaid_page_show);
    }

    @Override
    public void onStepEntered()
    {
        super.onStepEntered();
        // Without injection nothing can be read, so the step is left unfilled.
        if (applicationServiceLocator == null)
        {
            return;
        }
        if (applicationServiceLocator.getCustomerRegistrationService().getSelectedBillingPlan() == null)
        {
            if(getView() != null)
            {
                // Posting defers the cancel to a later pass of the UI thread's queue instead of
                // publishing from inside this callback. With no view yet, no cancel is sent from
                // here.
                getView().post(() -> {
                    systemServiceLocator.getEventService().publish(new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL));
                });
            }
            return;
        }

        Currency currency = applicationServiceLocator.getCustomerRegistrationService()
                                                     .getSelectedBillingPlan()
                                                     .getCurrency();
        // The currency comes from the selected plan and also keys the price lookup below, so the
        // view and the default prices use the same currency.
        payAsYouGo.setCurrency(currency);
        BillingSPGlobalProductPricesDto billingSPGlobalProductPricesDto =
            applicationServiceLocator.getBillingSPGlobalProductPricesService()
                                     .getBillingSPGlobalProductPricesDto(
                                         currency);

        BigDecimal fixedPrepaid = applicationServiceLocator.getCustomerRegistrationService()
                                                           .getSelectedBillingPlan()
                                                           .getFixedInitialPaymentAmount();
        // With no prices for this currency, no defaults are filled, auto-charge is left as it was
        // and focus is not moved.
        if (billingSPGlobalProductPricesDto != null)
        {
            payAsYouGo.setAutoChargeEnabled(billingSPGlobalProductPricesDto.getAutomaticTopUpRecommended());
            // A plan with a non-zero fixed initial payment takes precedence over any entered
            // amount. Otherwise the initial prepaid sum is used only when the field is null or
            // zero. For example, a user who typed 25 and returns to this step keeps 25, while 0 is
            // replaced by the default.
            if (ObjUtil.hasNonZeroValue(fixedPrepaid))
            {
                payAsYouGo.setFixedInitalamount(fixedPrepaid);
            }
            else if (payAsYouGo.getAmount() == null || payAsYouGo.getAmount()
                                                                 .compareTo(BigDecimal.ZERO) == 0)
            {
                payAsYouGo.setAmount(billingSPGlobalProductPricesDto.getInitialPrePaidSum());
            }
            // The auto top-up amount and threshold follow the same rule: defaults fill only null
            // or zero fields, whether or not auto-charge is enabled.
            if (payAsYouGo.getAutoAmount() == null || payAsYouGo.getAutoAmount()
                                                                .compareTo(BigDecimal.ZERO) == 0)
            {
                payAsYouGo.setAutoAmount(billingSPGlobalProductPricesDto.getAutomaticTopUpSum());
            }
            if (payAsYouGo.getAutoWhenAmount() == null || payAsYouGo.getAutoWhenAmount()
                                                                    .compareTo(BigDecimal.ZERO) == 0)
            {
                payAsYouGo.setAutoWhenAmount(billingSPGlobalProductPricesDto.getAutomaticTopUpThreshold());
            }
            payAsYouGo.focusOnFirstField();
        }

        Double maxTopAmount = applicationServiceLocator.getConfigurationManager()
                                                       .getBillingMaxTopAmount();
        Double minTopAmount = applicationServiceLocator.getConfigurationManager()
                                                       .getBillingMinTopAmount();

        // setRange is called only when both the minimum and maximum are configured. If either is
        // missing, no range is applied here.
        boolean inited = false;
        if (maxTopAmount != null && minTopAmount != null)
        {
            inited = true;
        }
        if (inited)
        {
            payAsYouGo.setRange(minTopAmount, maxTopAmount, currency);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_register_prepaid, container, false);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors)
    {

        // The step is marked incomplete first, then the errors are shown without scrolling to the
        // first faulty field.
        notifyIncomplete();
        ValidatorErrorUtil.showErrorsWithoutScroll(getContext(), systemServiceLocator, errors);
    }

    @Override
    public void onValidationSucceeded()
    {
        // Passing form validation is not enough; the view's own check must also pass. Otherwise
        // the step stays incomplete and nothing is written to the form.
        if (!payAsYouGo.isValid())
        {
            notifyIncomplete();
        }
        else
        {
            CustomerRegistrationFormDto dto =
                applicationServiceLocator.getCustomerRegistrationService()
                                         .getCustomerRegistrationFormDto();
            // The form is filled before the event is published, so listeners of
            // REGISTRATION_PREPAID_SET see the new values.
            dto.setTopUpAmount(payAsYouGo.getAmount());
            WalletDto wallet = dto.getWalletDto();
            wallet.setAutoCharge(payAsYouGo.isAutoChargeEnabled());
            // The auto-charge amount and threshold are copied only when auto-charge is on. When it
            // is off, the wallet's earlier values for them are left unchanged.
            if (wallet.getAutoCharge())
            {
                wallet.setAutoChargeValue(payAsYouGo.getAutoAmount());
                wallet.setAutoChargeThreshold(payAsYouGo.getAutoWhenAmount());
            }
            systemServiceLocator.getEventService()
                                .publish(
                                    new CustomerRegistrationServiceEvent(CustomerRegistrationServiceEventType.REGISTRATION_PREPAID_SET));
            // Completion is reported only after the data is stored and the event is sent.
            notifyCompleted();
            callIsValidCallbackOnce();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // If injection has not happened, the plan check is skipped and the views are bound anyway.
        if (applicationServiceLocator != null)
        {
            if(applicationServiceLocator.getCustomerRegistrationService()
                                 .getSelectedBillingPlan() == null)
            {
                if (view != null)
                {
                    view.post(
                        () -> systemServiceLocator.getEventService().publish(
                            new RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL)));
                }
                return;
            }
        }
        // Reached only with a selected plan or without injection. From here on, payAsYouGo is set
        // for the fragment's use.
        ButterKnife.bind(this, view);
        setAlwaysValid(true);
    }
}
