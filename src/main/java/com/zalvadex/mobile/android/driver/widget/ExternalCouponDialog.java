/*
 * Shows a dialog that loads a coupon page into a WebView and sends any link the page follows to an
 * outside app. The constructor sizes the window, then init injects the two service locators,
 * inflates and binds the layout, configures the WebView and starts the load. The constructor then
 * calls show itself, so creating the object is enough to display it. A loader view stays visible
 * until a page finishes loading, and then the web container replaces it. A load error shows a
 * message and closes the dialog.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;

import javax.inject.Inject;

public class ExternalCouponDialog extends AlertDialog {

    @BindView(R.id.external_coupon_loader) LinearLayout externalCouponLoader;
    @BindView(R.id.external_coupon_web_view_container) LinearLayout webViewContainer;
    @BindView(R.id.external_coupon_web_view) WebView webView;

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;
    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    public ExternalCouponDialog(Context context, String couponURl, Long customerDetailId) {
        super(context, R.style.ExternalCouponDialog);
        // setLayout takes width then height, so the window is 90% of the screen's width wide and
        // 90% of its height tall; for example, 1080x1920 pixels gives 972x1728.
        int dialogHeight = (int)(context.getResources().getDisplayMetrics().widthPixels*0.90);
        int dialogWidth = (int)(context.getResources().getDisplayMetrics().heightPixels*0.90);

        getWindow().setLayout(dialogHeight, dialogWidth);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        getWindow().setAttributes(params);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        init(couponURl, customerDetailId);
        show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(String couponURl, Long customerDetailId) {

        // Injection must run first because the URL built further down reads
        // applicationServiceLocator.
        ZalvadexApplication.getApplicationComponent(getContext()).injectExternalCouponDialog(this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_external_coupon, null, false);
        // setView has to happen before show, which the constructor calls only after init returns.
        setView(view);
        ButterKnife.bind(this, view);

        view.findViewById(R.id.external_coupon_close).setOnClickListener(v -> dismiss());

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Swaps the loader for the page once a load finishes; later loads just set the
                // same visibilities again.
                externalCouponLoader.setVisibility(View.GONE);
                webViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error message and the dismissal happen only when injection supplied the
                // locator; otherwise the error goes only to the superclass.
                if (systemServiceLocator != null) {
                    systemServiceLocator.getApplicationDisplayFactory().showError(description);
                    dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts is handed to whatever app handles the URL, and
                // returning true keeps the WebView from loading it itself. Clearing the component
                // and the selector leaves the choice to intent resolution; if nothing matches,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                getContext().startActivity(intent);
                return true;
            }
        });
        // A null customerDetailId is concatenated as the text "null". For example,
        // customerDetailId 42 and couponURl "DE" give the configured URL followed by
        // ?property=42&country=de, while a null or empty couponURl leaves out the country part.
        String url = applicationServiceLocator.getConfigurationManager().getExternalCouponDataURL()
                        + "?property=" + customerDetailId;
        String country = couponURl;
        if (country != null && !country.isEmpty()) {
            url += "&country=" + country.toLowerCase();
        }
        webView.loadUrl(url);
    }

    @Override
    public void show() {
        // The analytics event is logged after the superclass shows the window, once per show call.
        super.show();
        AnalyticsUtil.get()
                .log(DrAnalyticEvent.external_coupon_page_show);
    }


}
