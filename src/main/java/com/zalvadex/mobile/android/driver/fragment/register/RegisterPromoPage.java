/*
 * Shows promotional text from the configuration as a wizard step before signup, and the step
 * always passes validation. The locator is injected in onCreate, which the fragment lifecycle runs
 * before onCreateView reads the promo text. Successful validation simply marks the step complete.
 */
package com.zalvadex.mobile.android.driver.fragment.register;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

import javax.inject.Inject;

public class RegisterPromoPage extends ValidationWizardStep
{

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ZalvadexApplication.getApplicationComponent(getContext()).injectRegisterPromoPage(this);
        // The step asks for no input, so it is marked always valid right after injection.
        setAlwaysValid(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is built in code instead of being inflated from a layout.
        TextView view = new com.rey.material.widget.TextView(inflater.getContext());
        // Converts 10 dp into pixels for the current screen. At a density of 2.0 that is 20 px,
        // and at 1.75 it is 17.5, which the int cast truncates to 17.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(inflater.getContext().getResources().getColor(R.color.primary_text));
        // The configured text is read as HTML, so tags in it render as formatting.
        view.setText(Html.fromHtml(applicationServiceLocator.getConfigurationManager().getPromoTextBeforeSignup()));
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsUtil.get().log(DrAnalyticEvent.signup_promotion_page_show);
    }

    /**
     * Nothing to report, since the page has no fields.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors)
    {

    }

    @Override
    public void onValidationSucceeded()
    {
        // Completion is reported before the valid callback is invoked.
        notifyCompleted();
        callIsValidCallbackOnce();
    }
}
