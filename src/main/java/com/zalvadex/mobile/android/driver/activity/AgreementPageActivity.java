/*
 * Resolves the configured terms link through MultiLangUtil and shows it in a web view. The agree
 * button follows the API status reported to updateViewWithApiServiceStatus, and the up arrow acts
 * like back.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.core.util.ObjUtil;

import javax.inject.Inject;

/**
 * Shows the terms and conditions page and records the driver's agreement when the button is
 * pressed. The caller gets RESULT_OK only after an agreement.
 */
public class AgreementPageActivity extends ApiAwareActionBarActivity {

    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.activity_agreement_page_agree_web_view)
    public WebView agreementView;
    @BindView(R.id.activity_agreement_page_agree_button)
    public Button agreementButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldAbortCreation()) return;

        // Fills the injected locators, so it must come before the link lookup below uses them.
        component().injectAgreementPageActivity(this);
        setContentView(R.layout.activity_agreement_page);
        // Binds the @BindView fields, so it has to follow setContentView.
        injectViews();

        setTitle(R.string.fragment_reg_customer_agree_to_terms);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String termsLink = MultiLangUtil.resolveLocalizedStringFromLocators(
                applicationServiceLocator.getConfigurationManager().getDefaultTermsAndConditionsLink(),
                systemServiceLocator, applicationServiceLocator);
        // A plain WebViewClient keeps links clicked in the page inside this web view instead of
        // handing them to another app.
        agreementView.setWebViewClient(new WebViewClient());
        // With a null or empty link nothing is loaded, but the button still records the agreement.
        if (ObjUtil.hasText(termsLink)) {
            agreementView.loadUrl(termsLink);
        }

        agreementButton.setOnClickListener(v -> {
            applicationServiceLocator.getDriverPreferencesService().setAgreeToTerms(true);
            // Only this path sets RESULT_OK; leaving through back or up keeps the default canceled
            // result.
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return false;
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiOnline) {
        // Null-checked so a status report before injectViews or after onDestroy does nothing.
        if (agreementButton != null) {
            agreementButton.setEnabled(isApiOnline);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agreementView = null;
        agreementButton = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
