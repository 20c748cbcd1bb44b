/*
 * Builds the consent screen: a terms text with localized links and a required mark, plus a
 * profiling check box that is shown only when profiling must be re-approved. start decides
 * profiling from the customer it is given and carries the next screen as extras, while startEmpty
 * puts no extras, so onCreate falls back to the logged-in customer. Tapping the save menu item
 * runs approveConsents, which checks the boxes and sends them to the authentication service. The
 * save item is visible only while the API is online.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.core.model.api.enums.ConsentType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.StringUtil;

/**
 * Asks a paying driver to approve the terms again, and the profiling consent when that is one of
 * the consents to re-approve. Once the server has taken the consents, the screen the app was
 * heading to opens, if there is one.
 */
public class DriverConsentUpdateActivity extends ApiAwareActionBarActivity {

    /**
     * Boolean extra. Whether it is present, not its value, tells onCreate to use it rather than
     * look up the logged-in customer.
     */
    static final String EXTRA_PROFILING = "consent.profiling";
    /**
     * Intent extra. It is absent after startEmpty and may be null after start, and in both cases
     * approval only finishes this screen.
     */
    static final String EXTRA_NEXT_INTENT = "consent.next";

    CheckBox termsCheckBox;
    TextView termsText;
    ViewGroup profilingContainer;
    CheckBox profilingCheckBox;
    private MenuItem saveMenuItem;

    /**
     * The consents to re-approve are read from the given customer; nextIntent opens after the
     * approval.
     */
    public static void start(Activity activity, CustomerDetailDto customer, Intent nextIntent) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DriverConsentUpdateActivity.class);
        // Worked out now from the customer passed in, so later changes to that customer do not
        // affect what this screen shows.
        intent.putExtra(EXTRA_PROFILING, needsProfiling(customer));
        intent.putExtra(EXTRA_NEXT_INTENT, nextIntent);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for the logged-in customer, with nothing to open afterwards.
     */
    public static void startEmpty(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, DriverConsentUpdateActivity.class));
    }

    /**
     * A null customer or a null list gives false. A list without PROFILING (for example, only the
     * terms) also gives false, and the profiling box stays hidden.
     */
    static boolean needsProfiling(CustomerDetailDto customer) {
        return customer != null && customer.getNeedToReApproveConsentTypes() != null
                && customer.getNeedToReApproveConsentTypes().contains(ConsentType.PROFILING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class asks to abort, none of the views are looked up and the view fields
        // stay null.
        if (shouldAbortCreation()) return;

        setContentView(R.layout.activity_driver_consent_update);
        termsCheckBox = findViewById(R.id.activity_driver_consent_terms);
        termsText = findViewById(R.id.activity_driver_consent_terms_text);
        profilingContainer = findViewById(R.id.activity_driver_consent_profiling_container);
        profilingCheckBox = findViewById(R.id.activity_driver_consent_profiling);

        setTitle(R.string.fragment_reg_customer_agree_to_terms);

        // Fills the terms resource with the terms-and-conditions link and the privacy-policy link,
        // each resolved for the current language from the configured defaults.
        String terms = StringUtil.linkifyTermsLinks(
                getString(R.string.dialog_otp_terms_of_service_and_privacy),
                MultiLangUtil.resolveLocalizedStringFromLocators(
                        applicationServiceLocator.getConfigurationManager().getDefaultTermsAndConditionsLink(),
                        systemServiceLocator, applicationServiceLocator),
                MultiLangUtil.resolveLocalizedStringFromLocators(
                        applicationServiceLocator.getConfigurationManager().getDefaultPrivacyPolicyMobileLink(),
                        systemServiceLocator, applicationServiceLocator));
        termsText.setText(Html.fromHtml(ValidationPostfixUtil.addRequiredMark(terms)));
        // Without a link movement method, the links in the HTML text would not respond to taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // hasExtra separates a start call, which always puts this extra, from startEmpty, which
        // never does.
        boolean profiling = getIntent().hasExtra(EXTRA_PROFILING)
                ? getIntent().getBooleanExtra(EXTRA_PROFILING, false)
                : needsProfiling(systemServiceLocator.getAuthenticationService().getLoggedInCustomer());
        // approveConsents reads this visibility later as the record of whether profiling was
        // asked.
        profilingContainer.setVisibility(profiling ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return true;
    }

    /**
     * The terms must be ticked; profiling only when the service provider requires it.
     */
    void approveConsents() {
        // True only when onCreate decided profiling must be re-approved.
        boolean profilingShown = profilingContainer.getVisibility() == View.VISIBLE;
        if (!termsCheckBox.isChecked()) {
            systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.validation_agree_required,
                    systemServiceLocator.getServiceProviderManager().getServiceProvider().getName()));
            return;
        }
        // An unticked profiling box blocks saving only when it is shown and the registration
        // service requires profiling. In every other case it is sent as false.
        if (profilingShown && !profilingCheckBox.isChecked()
                && applicationServiceLocator.getCustomerRegistrationService().isProfilingRequired()) {
            systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.validation_agree_profiling));
            return;
        }
        // The first argument is true only when the box is both shown and ticked. The second is
        // always true because the terms check above has passed.
        systemServiceLocator.getAuthenticationService().updatePendingConsent(profilingShown && profilingCheckBox.isChecked(), true,
                new SimpleApiCallback<Void>(this).success(result -> {
                    // Reached only in the success handler, so the next screen opens only after the
                    // server has accepted the consents.
                    Intent nextIntent = getIntent().getParcelableExtra(EXTRA_NEXT_INTENT);
                    if (nextIntent != null) {
                        startActivity(nextIntent);
                    }
                    // Finishes after startActivity, so this screen leaves the back stack and back
                    // does not return to it.
                    finish();
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Kept so that later API status changes can show or hide it.
        saveMenuItem = menu.findItem(R.id.save_menu_button);
        // Skipped when the locator is null. The item then keeps its visibility from the menu
        // resource.
        if (systemServiceLocator != null) {
            updateViewWithApiServiceStatus(systemServiceLocator.getApiService().isApiOnline());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_menu_button) {
            // approveConsents may stop early and show a validation error, but the tap still counts
            // as handled.
            approveConsents();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiOnline) {
        // Status updates can arrive before the menu exists, and then there is nothing to change.
        if (saveMenuItem != null) {
            saveMenuItem.setVisible(isApiOnline);
        }
    }
}
