/*
 * Hosts the registration wizard fragment and chooses the toolbar title from the current
 * registration form and configuration. Activity results are passed to the wizard fragment. Back
 * first pops the fragment back stack, then steps the wizard back, and only leaves the activity
 * from the wizard's first step, unsubscribing from the event bus at that point.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.driver.fragment.RegisterPageFragment;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;

public class RegisterPageActivity extends ApiAwareActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldAbortCreation()) {
            return;
        }
        component().injectRegisterPageActivity(this);
        setContentView(R.layout.activity_register_page);
        injectViews();
        // This toolbar becomes the action bar, and the next two lines set it up for Up navigation.
        final Toolbar myToolbar = (Toolbar) findViewById(com.stripe.android.link.R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Default title, kept when no later branch replaces it or when the locator is null.
        int titleRes = R.string.register_step_plan;
        final AndroidDriverApplicationServiceLocator applicationServiceLocator = this.applicationServiceLocator;
        if (applicationServiceLocator != null) {
            final CustomerDetailDto customerDetailDto = applicationServiceLocator.getCustomerRegistrationService().getCustomerRegistrationFormDto().getCustomerDetailDto();
            final String stationOwnerName = customerDetailDto != null ? customerDetailDto.getStationOwnerName() : null;
            // If a station owner name is set, the plan title stays. Otherwise the promo setting
            // picks home_signup, and failing that, register-by-host picks the company details
            // title.
            if (stationOwnerName != null) {
                // keep the plan title
            } else if (applicationServiceLocator.getConfigurationManager().showPromoTextBeforeSignup()) {
                titleRes = R.string.home_signup;
            } else if (applicationServiceLocator.getConfigurationManager().isRegisterByHost()) {
                titleRes = R.string.register_company_details_title;
            }

            // Checked after the branches above, so it overrides them. For example, a system with
            // more than one currency and no automatic country selection shows
            // fragment_reg_currency even when a station owner name is set.
            if (!applicationServiceLocator.getBillingSPGlobalProductPricesService().isSingleCurrencySystem()
                    && !applicationServiceLocator.getConfigurationManager().isCountryAutoSelection()) {
                titleRes = R.string.fragment_reg_currency;
            }
        }
        setTitle(titleRes);
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return false;
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isConnected) {
        // Overridden method for api service connect/disconnect. if needed.
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // We propagate the activity result to the embedded fragment so that the wizard will receive it.
        final Fragment registerFragment = getSupportFragmentManager().findFragmentById(R.id.form_wizard_fragment);
        // The fragment may not be in the layout, so the result is only forwarded when it is found.
        if (null != registerFragment) {
            registerFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Looked up before the pop so the same fragment is asked about its step below.
        final RegisterPageFragment registerPageFragment = (RegisterPageFragment) getSupportFragmentManager().findFragmentById(R.id.form_wizard_fragment);
        // in case fragment added to back stack
        if(getSupportFragmentManager().popBackStackImmediate()){
            return;
        }


        // Within the wizard, Back moves to the previous step and the activity stays open.
        if (!registerPageFragment.isFirstStep()) {
            // Ask the register fragment to go back instead of us.
            registerPageFragment.goBack();
        } else {
            super.onBackPressed();
            // Since it does not always call onDestroy, it needs other places where an explicit unsubscribe occurs.
            systemServiceLocator.getEventService().unsubscribe(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves exactly like Back, so it also steps through the wizard first.
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
