/*
 * Shows one page of content in a WebView, taken from a URL, an HTML string or a raw resource
 * passed as Intent extras by the static Intent builders. onCreate reads the extras, rejects an
 * Intent with none of the three sources, then inflates the layout, shows a loading alert that is
 * dismissed when the page finishes, and loads the first source present: URL, then HTML, then the
 * raw file. The deprecated terms helper instead builds an external ACTION_VIEW Intent and does not
 * open this activity.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.core.utils.FileUtils;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.core.util.ObjUtil;

public class WebInfoPageActivity extends InjectedActivity {

    private static final String TAG = "WebInfoPageActivity";

    public static final String KEY_TITLE_RES = "web_info_title_res";
    public static final String KEY_HTML = "web_info_html";
    public static final String KEY_URL = "web_info_url";
    public static final String KEY_RAW_FILE_ID = "web_info_file_id";
    public static final String KEY_OVERVIEW = "web_info_overview";

    @BindView(R.id.activity_info_web_view)
    public WebView webView;

    /**
     * Uses the application context, so the Intent keeps no reference to the caller; pass -1 for
     * titleKey or rawFileId to mean absent, matching the defaults onCreate reads back.
     */
    public static Intent getIntent(Context context, int titleKey, String url, String html, int rawFileId, boolean overviewMode) {
        return new Intent(context.getApplicationContext(), WebInfoPageActivity.class).putExtra(KEY_TITLE_RES, titleKey)
                .putExtra(KEY_URL, url).putExtra(KEY_HTML, html).putExtra(KEY_RAW_FILE_ID, rawFileId).putExtra(KEY_OVERVIEW, overviewMode);
    }

    @Deprecated
    public static Intent getTermsIntent(Context context, SystemServiceLocator serviceLocator, AndroidDriverApplicationServiceLocator locator) {
        // Falls back to the driver portal URL plus a fixed path when no localized link resolves;
        // returns null when neither gives text, so callers must null-check the result.
        String termsLink = MultiLangUtil.resolveLocalizedStringFromLocators(locator.getConfigurationManager().getDefaultTermsAndConditionsLink(), serviceLocator, locator);

        if (termsLink == null || termsLink.isEmpty()) {
            String absoluteDriverPortalUrl = locator.getConfigurationManager().getAbsoluteDriverPortalUrl();
            if (absoluteDriverPortalUrl != null && !absoluteDriverPortalUrl.isEmpty())
                termsLink = absoluteDriverPortalUrl + "/terms-service";
        }

        if (termsLink != null && !termsLink.isEmpty()) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(termsLink));
            return intent;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before reading extras or touching views when the base class decides to abort.
        if (shouldAbortCreation()) {
            return;
        }

        final int titleKey = getIntent().getIntExtra(KEY_TITLE_RES, -1);
        final int raw_file_id = getIntent().getIntExtra(KEY_RAW_FILE_ID, -1);
        final String url = getIntent().getStringExtra(KEY_URL);
        final String html = getIntent().getStringExtra(KEY_HTML);
        final boolean overviewMode = getIntent().getBooleanExtra(KEY_OVERVIEW, false);

        // With no URL, no HTML and no raw file there is nothing to load, so an error is shown and
        // the activity closes before any view is inflated.
        if (!ObjUtil.hasText(url) && !ObjUtil.hasText(html) && raw_file_id == -1) {
            systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.error_type_UNEXPECTED_ERROR));
            finish();
            return;
        }

        component().injectWebInfoPageActivity(this);
        setContentView(R.layout.activity_web_info_page);
        // Must follow setContentView so the bound webView exists before the settings and loading
        // below use it.
        injectViews();

        if (titleKey != -1) {
            setTitle(getString(titleKey));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        // Stays up until onPageFinished dismisses it through the same factory.
        applicationDisplayFactory.showAlert(this, getString(R.string.common_loading), "");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView root, String s) {
                applicationDisplayFactory.dismissProgress();
            }
        });

        if (overviewMode) {
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }

        // A non-empty URL wins even if HTML was also passed; getPriceMoreDetailsIntent passes an
        // empty URL, so its HTML is used.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            // The raw resource is read only when HTML is null or empty.
            String htmlData = (html == null || html.isEmpty()) ? FileUtils.readRawResource(this, raw_file_id) : html;
            if (ActivityUtil.isRtl(this)) {
                // Wrapping the content in a body with dir="rtl" makes it lay out right-to-left in
                // RTL locales.
                htmlData = String.format("<body dir=\"rtl\"> %s </body>", htmlData);
            }
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the WebView once it is torn down.
        webView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in onCreate behaves like Back.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static Intent getPriceMoreDetailsIntent(Context ctx, String htmlData) {
        return getIntent(ctx, R.string.pricing_details_page_title, "", htmlData, -1, false);
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // Lets this page open without a logged-in user.
        return false;
    }
}
