/*
 * Shows a hosted card checkout page inside a web view and turns its results into callbacks for the
 * screen that holds it. start stores the fetch parameters and calls loadFrame, which asks the
 * payment methods API for a token and, on success, loads a local HTML asset. When that page
 * finishes, injected script loads the configured checkout script, waits until it is available and
 * starts checkout with the token. The page reports back through console.log strings, which the
 * chrome client parses into load, cancel, error and receipt events. A global layout listener pads
 * the web view by the height the soft keyboard covers.
 */
package com.zalvadex.mobile.android.driver.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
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
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Response;

public class MonerisPaymentGatewayView extends LinearLayout {
    // Pads the web view by the height covered by the soft keyboard
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();

            Activity activity = ActivityUtil.getActivity(getContext());
            if (activity != null) {
                View rootView = activity.getWindow().getDecorView();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
                // The gap is the screen height minus the bottom of the visible window frame; for
                // example, a 2400 px screen with a frame ending at 1500 gives 900 px of bottom
                // padding, and a frame ending at 2400 gives 0.
                int distanceToBottom = height - r.bottom;

                if (distanceToBottom != 0) {
                    // Padding is written only when it differs from the current value, so repeated
                    // layout passes with the same gap leave the web view untouched.
                    if (monerisPaymentGatewayWebview.getPaddingBottom() != distanceToBottom) {
                        monerisPaymentGatewayWebview.setPadding(0, 0, 0, distanceToBottom);
                    }
                } else {
                    if (monerisPaymentGatewayWebview.getPaddingBottom() != 0) {
                        monerisPaymentGatewayWebview.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }
    };

    /**
     * Assigned by ButterKnife.bind in init, so it is null until init has inflated the layout.
     */
    @BindView(R.id.moneris_payment_gateway_web_view)
    WebView monerisPaymentGatewayWebview;

    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;
    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    boolean isPaused = true;
    /**
     * Turns true on the first loaded=true console message and stays true; until then onPause and
     * onResume do nothing.
     */
    boolean isInited = false;
    /**
     * The last non-empty value returned by the token fetch; onPageFinished embeds it in the
     * startCheckout call.
     */
    String token;

    private OnErrorReceivedCallback onErrorReceivedCallback;
    private OnBillingCardReceivedCallback onBillingCardReceivedCallback;
    private OnCancelCallback onCancelCallback;

    /**
     * Set only by start and sent unchanged with every fetch, so a loadFrame that runs before start
     * sends nulls.
     */
    private Currency currency;
    private String entityType;
    private String countryIso2Code;
    private Long stationOwnerId;

    public MonerisPaymentGatewayView(Context context) {
        super(context);
        init();
    }

    public MonerisPaymentGatewayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonerisPaymentGatewayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shows progress and requests a fresh token; the progress is dismissed on fetch failure, on an
     * empty token, or later when the page logs loaded=true.
     */
    private void loadFrame() {
        systemServiceLocator.getApplicationDisplayFactory().showProgress(getContext());
        systemServiceLocator.getApiService().getPaymentMethodsApi().fetchMonerisPaymentMethods(entityType, currency, countryIso2Code, stationOwnerId, new ZalvadexCallback<String>() {
            @Override
            public void onFailure(Throwable error, Response<String> response) {
                systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                if (onErrorReceivedCallback != null) {
                    // Failures pass the throwable's localized message to the error callback.
                    onErrorReceivedCallback.onReceived(error.getLocalizedMessage());
                }
            }

            @Override
            public void success(String s, Response response) {

                if (ObjUtil.hasText(s)) {
                    token = s;

                    // Loading the asset fires onPageFinished, which starts the checkout; progress
                    // stays visible until the page reports it has loaded.
                    monerisPaymentGatewayWebview.loadUrl("file:android_asset/moneris_pg_checkout.html");
                } else {
                    systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                    if (onErrorReceivedCallback != null) {
                        // An empty or missing token is reported as a null error.
                        onErrorReceivedCallback.onReceived(null);
                    }
                }
            }
        });

    }

    /**
     * Order matters here: layout inflation and binding must come before any use of the web view,
     * and injection before any use of the service locators.
     */
    void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_moneris_payment_gateway, this);
        ButterKnife.bind(this);

        ZalvadexApplication.getApplicationComponent(getContext()).injectMonerisPaymentGatewayView(this);
        Activity activity = ActivityUtil.getActivity(getContext());
        if (activity != null) {
            View rootView = activity.getWindow().getDecorView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // JavaScript must be on because both the checkout and the injected javascript: URLs run as
        // script; file access is needed for the asset page, while file URLs get no cross-origin or
        // file-to-file script access and HTTP content is refused on HTTPS pages.
        WebSettings settings = monerisPaymentGatewayWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        monerisPaymentGatewayWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The checkout page reports its events through console messages
        monerisPaymentGatewayWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                // Receipt messages are logged without their payload.
                Log.e("WEB", "message " + (message != null && message.contains("response=") ? "response=<hidden>" : message));
                // Empty or null messages are ignored; anything matching no prefix falls through to
                // the default handling.
                if (message == null || message.isEmpty()) {
                } else if (message.equalsIgnoreCase("loaded=true")) {
                    systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                    isInited = true;
                } else {
                    if (message.equalsIgnoreCase("cancel=true")) {
                        if (onCancelCallback != null) {
                            onCancelCallback.onCancel();
                        }
                    } else if (message.contains("error=")) {
                        loadFrame();
                        // Everything after the first '=' is the JSON payload; for
                        // error={"response_code":"x"} the data is {"response_code":"x"}.
                        String data = message.substring(message.indexOf("=") + 1);
                        MonerisResponse response = new Gson().fromJson(data, MonerisResponse.class);
                        if (onErrorReceivedCallback != null) {
                            onErrorReceivedCallback.onReceived(response.responseCode);
                        }
                    } else if (message.contains("response=")) {
                        String data = message.substring(message.indexOf("=") + 1);

                        MonerisResponse response = null;
                        try {
                            // A payload that fails to parse leaves response null, and the event is
                            // then dropped without any callback.
                            response = new ObjectMapper().readValue(data, MonerisResponse.class);
                        } catch (JsonProcessingException e) {
                            e.printStackTrace();
                        }
                        if (response != null && ObjUtil.hasText(response.responseCode)) {
                            // Only a code accepted by CommonExtKt.isExcludedCode produces a card;
                            // every other non-empty code reloads the checkout and is reported as
                            // an error.
                            if (CommonExtKt.isExcludedCode(response.responseCode)) {
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                // Calendar.MONTH is zero-based, so in March it returns 2 and the
                                // card gets expiry month 3 of the current year.
                                int month = calendar.get(Calendar.MONTH);

                                BillingCardDto billingCardDto = new BillingCardDto();
                                billingCardDto.setExpiryYear(year);
                                billingCardDto.setExpiryMonth(month + 1);
                                billingCardDto.setCardNumber("XXXX XXXX XXXX XXXX");
                                billingCardDto.setManagedByExternalGateway(true);
                                // The receipt ticket becomes the card token.
                                billingCardDto.setToken(response.ticket);
                                if (onBillingCardReceivedCallback != null) {
                                    onBillingCardReceivedCallback.onReceived(billingCardDto);
                                }
                            } else {
                                loadFrame();
                                if (onErrorReceivedCallback != null) {
                                    onErrorReceivedCallback.onReceived(response.responseCode);
                                }
                            }
                        }
                    }
                }
                // The default WebChromeClient returns false, so the message still goes to the
                // default console handling.
                return super.onConsoleMessage(consoleMessage);
            }
        });
        monerisPaymentGatewayWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("WEB", "page  fisnished " + url);
                // Both values come from configuration each time a page finishes, so a change there
                // applies on the next reload.
                String clearingHouseApiScriptUrl = applicationServiceLocator.getConfigurationManager().getClearingHouseApiScriptUrl();
                Boolean clearingHouseIsSandbox = applicationServiceLocator.getConfigurationManager().getClearingHouseIsSandbox();

                // Adds a script tag for the configured checkout script; it loads asynchronously,
                // so its functions are not usable yet.
                view.loadUrl("javascript:" +
                        "var s=document.createElement(\"script\");" +
                        "s.type=\"text/javascript\";"
                        + "s.src = \"" + clearingHouseApiScriptUrl + "\";"
                        + "document.head.appendChild(s);");

                // Sandbox mode selects qa, otherwise prod; each checkout callback only logs a
                // prefixed string that onConsoleMessage parses.
                String monetisCallback = "var myCheckout = new monerisCheckout();" +
                        "myCheckout.setMode(\"" + (clearingHouseIsSandbox ? "qa" : "prod") + "\");";
                monetisCallback += "myCheckout.setCheckoutDiv(\"monerisCheckoutDiv\");";
                monetisCallback += "myCheckout.setCallback(\"page_loaded\", function(response) { console.log('loaded=true'); });";
                monetisCallback += "myCheckout.setCallback(\"cancel_transaction\", function(response) { console.log('cancel=true'); });";
                monetisCallback += "myCheckout.setCallback(\"error_event\", function(response) { console.log('error=' + response); });";
                monetisCallback += "myCheckout.setCallback(\"payment_receipt\", function(response) { console.log('response=' + response); });";
                monetisCallback += "myCheckout.startCheckout(\"" + token + "\");";

                // mainFunction is only defined here; it runs once the polling below finds the
                // checkout constructor.
                view.loadUrl(String.format("javascript:var mainFunction = function () { %s };", monetisCallback));

                // Polls until the checkout script has loaded, then starts the checkout
                String scriptChecker = "if(typeof monerisCheckout === 'function') { mainFunction(); } else { %s }";
                String waitString = "setTimeout(checkMonerisFunction, 500);";

                // checkMonerisFunction calls mainFunction if monerisCheckout is a function,
                // otherwise schedules itself again in 500 ms; a script ready after 1.2 s is
                // detected on the check at about 1.5 s.
                view.loadUrl(String.format("javascript:var checkMonerisFunction = function () { %s };", String.format(scriptChecker, waitString)));
                view.loadUrl(String.format("javascript:%s", waitString));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("WEB", "ERROR " + errorCode + " " + description + " " + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    public void onPause() {
        if (!isInited) {
            return;
        }

        isPaused = true;
    }

    /**
     * After the first successful load, each resume fetches a new token and reloads the checkout.
     */
    public void onResume() {
        if (!isInited) {
            return;
        }

        loadFrame();
        isPaused = false;
    }

    /**
     * Must be called before anything else fetches, because it supplies the parameters every later
     * loadFrame sends.
     */
    public void start(Currency currency, String entityType, String countryIso2Code, Long stationOwnerId) {
        this.currency = currency;
        this.entityType = entityType;
        this.countryIso2Code = countryIso2Code;
        this.stationOwnerId = stationOwnerId;

        loadFrame();
    }

    public void reload() {
        loadFrame();
    }

    public void setOnBillingCardReceivedCallback(OnBillingCardReceivedCallback onBillingCardReceivedCallback) {
        this.onBillingCardReceivedCallback = onBillingCardReceivedCallback;
    }

    public void setOnCancelCallback(OnCancelCallback onCancelCallback) {
        this.onCancelCallback = onCancelCallback;
    }

    public void setOnErrorReceivedCallback(OnErrorReceivedCallback onErrorReceivedCallback) {
        this.onErrorReceivedCallback = onErrorReceivedCallback;
    }

    /**
     * Receives a localized failure message, null for an empty token, or a checkout response code.
     */
    public interface OnErrorReceivedCallback {
        void onReceived(String error);
    }

    public interface OnBillingCardReceivedCallback {
        void onReceived(BillingCardDto billingCardDto);
    }

    public interface OnCancelCallback {
        void onCancel();
    }

    /**
     * Unknown JSON fields are ignored, so extra receipt fields do not make Jackson fail;
     * response_code maps to responseCode.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MonerisResponse {
        @JsonProperty("ticket")
        String ticket;
        @JsonProperty("response_code")
        String responseCode;

        @Override
        public String toString() {
            return "MonerisResponse{" +
                    "ticket='" + ticket + '\'' +
                    ", responseCode='" + responseCode + '\'' +
                    '}';
        }
    }
}
