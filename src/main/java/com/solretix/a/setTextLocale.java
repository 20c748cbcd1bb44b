/*
 * Shows an HTML challenge supplied by the ACS in a WebView and turns the page's form submission
 * into the next challenge request. onCreate loads response.acsHtml, intercepts navigation to
 * HTML_SUBMIT and sets up the cancel button. submit builds the request and hands it to
 * setProgressTintBlendMode.b, which posts it off the main thread. A "finish_activity" broadcast
 * from within the app closes the screen.
 */
package com.solretix.a;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.solretix.cardinalmobilesdk.R;
import com.solretix.core.ChallengeResponse;
import com.solretix.shared.userinterfaces.UiCustomization;

/**
 * The challenge screen of UI type "05": the ACS's own HTML. Its form sends to HTML_SUBMIT; the
 * form's data goes to the ACS as the HTML data entry.
 */
public class setTextLocale extends Activity {
    static final String HTML_SUBMIT = "https://emv3ds/challenge";

    private ChallengeResponse response;
    private UiCustomization uiCustomization;
    private WebView webView;
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        response = (ChallengeResponse) getIntent().getSerializableExtra("StepUpData");
        uiCustomization = (UiCustomization) getIntent().getSerializableExtra("UiCustomization");
        setContentView(R.layout.cca_challenge_html);
        ContextCompat.registerReceiver(this, finishReceiver, new IntentFilter("finish_activity"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        webView = findViewById(R.id.cca_challenge_html_web);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is lowercased before the prefix test, so a form target in different case
                // still matches; any other URL returns false and the WebView loads it itself.
                if (!url.toLowerCase().startsWith(HTML_SUBMIT)) {
                    return false;
                }
                // Only the encoded query is sent, with the form fields still percent-encoded; for
                // example ".../challenge?otp=12%2034" yields "otp=12%2034".
                submit(Uri.parse(url).getEncodedQuery());
                return true;
            }
        });
        // The page is loaded from the HTML held in the CRes rather than fetched over the network.
        webView.loadDataWithBaseURL(null, response.acsHtml, "text/html", "UTF-8", null);
        findViewById(R.id.cca_challenge_html_cancel).setOnClickListener(view -> {
            ChallengeLogger.getInstance().log("HTML Challenge Screen", "Cancel pressed", null);
            setProgressTintBlendMode.c(response);
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    private void submit(String formData) {
        ChallengeLogger.getInstance().log("HTML Challenge Screen", "Form submitted", null);
        setCompoundDrawablesWithIntrinsicBounds entry = new setCompoundDrawablesWithIntrinsicBounds();
        // A form with no query sends an empty string, so challengeHTMLDataEntry is always present
        // in this request.
        entry.c = setHorizontallyScrolling.c(formData == null ? "" : formData);
        // The page stays disabled while the request is in flight, and only the failure callback
        // enables it again.
        webView.setEnabled(false);
        setProgressTintBlendMode.b(this, new setTypeface(response, entry), uiCustomization, () -> webView.setEnabled(true));
    }
}
