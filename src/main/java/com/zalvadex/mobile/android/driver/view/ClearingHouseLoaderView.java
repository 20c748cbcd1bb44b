/*
 * Shows a server-hosted card-entry page in a WebView and waits for the server to report a saved
 * billing card. When each page finishes loading, injected script can add a hidden e-mail field,
 * submits the payment form, and writes a token id to the console once the inner frame loads. The
 * console handler takes that token and starts a one-second timer that asks the server whether the
 * token has produced a card. A card goes to the registered callback, while a failed or empty
 * answer stops polling and shows the try-again button. Callers construct the view, set the
 * callback, call start, forward onPause/onResume and call destroy when done.
 */
package com.zalvadex.mobile.android.driver.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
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
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.ExternalPaymentGatewayType;
import com.zalvadex.mobile.core.model.api.user.CustomerRegistrationFormDto;
import com.zalvadex.mobile.driver.core.model.ThreeDSData;
import com.rey.material.widget.Button;

import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.inject.Inject;

import retrofit2.Response;

public class ClearingHouseLoaderView extends LinearLayout {

    @BindView(R.id.clearing_house_loader_web_view)
    WebView clearingHouseWebview;
    @BindView(R.id.clearing_house_loader_try_again)
    Button tryAgainButton;

    /**
     * Receives the card from a successful token check; while it is null a received card is
     * dropped.
     */
    private OnBillingCardReceivedCallback onBillingCardReceivedCallback;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;

    /**
     * Last token read from the console; every poll sends it, and a repeated console message with
     * the same value is ignored.
     */
    private String tokenResponseUuid;
    /**
     * Non-null exactly while polling runs, so the success handler also uses it as a "still
     * waiting" flag to deliver a card at most once.
     */
    private Timer elapsedTimer;
    private ExternalPaymentGatewayType paymentGatewayType;
    /**
     * Only assigned when start is given a value containing "|"; otherwise it keeps its earlier
     * value, null at first, and the URL then omits payerRef.
     */
    private String payerRef;
    private ThreeDSData threeDSData;
    private String entityType;
    private String customerDetailEmail;
    private Currency currency;
    /**
     * Timer period in milliseconds between token checks; the first check runs at once with no
     * delay.
     */
    private int TOKEN_CHECK_POLLING_THRESHOLD = 1000;
    /**
     * Becomes true only when the first token arrives, so onPause and onResume do nothing before
     * then.
     */
    boolean isInited = false;

    public ClearingHouseLoaderView(Context context) {
        super(context);
        init();
    }

    public ClearingHouseLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearingHouseLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Keeps the page clear of the soft keyboard by padding the WebView bottom with the part of the
     * screen the visible window frame does not cover.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final Rect r = new Rect();
            Activity activity = ActivityUtil.getActivity(getContext());
            if (activity != null) {
                final View decorView = activity.getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(r);

                // For example, with a screen 1920 pixels high and a visible frame ending at 1200,
                // heightDiff is 720, so the WebView gets 720 pixels of bottom padding.
                final int heightDiff = decorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                if(heightDiff!=0) {
                    //  keyboard shown
                    if( clearingHouseWebview.getPaddingBottom() != heightDiff) {
                        clearingHouseWebview.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    //  keyboard hidden
                    if( clearingHouseWebview.getPaddingBottom() != 0){
                        clearingHouseWebview.setPadding(0,0,0,0);
                    }
                }
            }
        }
    };

    /**
     * Order matters: views must be inflated before binding, and injection must run before
     * applicationServiceLocator is read below.
     */
    void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_clearing_house_loader, this);
        ButterKnife.bind(this);
        ZalvadexApplication.getApplicationComponent(getContext()).injectClearingHouseLoaderView(this);
        Activity activity = ActivityUtil.getActivity(getContext());
        if (activity != null) {
            final View decorView = activity.getWindow().getDecorView();
            // The listener is attached to the activity's decor view rather than this view, so
            // destroy must remove it.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }

        // Read once here and passed with every token check.
        paymentGatewayType = applicationServiceLocator.getConfigurationManager().getInternalBillingPaymentGateway();
        WebSettings webSettings = clearingHouseWebview.getSettings();
        // Needed because onPageFinished drives the page through javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Each load fetches the frame afresh instead of showing a cached copy.
        clearingHouseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        clearingHouseWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                Log.e("WEB", "message " + message);
                if (message != null && !message.isEmpty() && message.contains("tokenUid=")) {
                    // The token is the text after the first "=", so "tokenUid=abc" gives "abc".
                    String tokenUid = message.substring(message.indexOf("=") + 1);
                    if (tokenUid.equals(tokenResponseUuid)) {
                        return super.onConsoleMessage(consoleMessage);
                    }
                    // A new token replaces the old one, hides the retry button, starts polling if
                    // it is not already running and closes the loading dialog opened by loadFrame.
                    tokenResponseUuid = tokenUid;
                    tryAgainButton.setVisibility(GONE);
                    startPollingTokenCheck();
                    systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                    isInited = true;
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        clearingHouseWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("WEB", "page  fisnished " + url);
                view.loadUrl("javascript:var s=document.createElement(\"script\");s.type=\"text/javascript\";s.src = \"https://code.jquery.com/jquery-1.12.4.min.js\";document.head.appendChild(s);");
                String jsCode = "";
                if (customerDetailEmail != null) {
                    // escape the e-mail so it cannot break out of the attribute or the script string
                    String safeEmail = TextUtils.htmlEncode(customerDetailEmail).replace("\\", "\\\\");
                    jsCode += String.format("$('#externalPaymentForm').append(\"<input type='hidden' id='email' name='email' value='%s' />\");", safeEmail);
                }
                // When the inner payment frame loads, its hidden tokenUid value is logged in the
                // form the console handler parses.
                jsCode += "$('#externalPaymentIFrame').load(function() { console.log('tokenUid=' + $('#tokenUid').val()); });";
                // The extra fields are added before the form is submitted.
                String mainFunction = String.format("javascript:var mainFunction = function () { %s };", jsCode + "$('#externalPaymentForm').submit();");
                String checkJQuery = String.format("javascript:var checkJQueryFunction = function () { if(window.jQuery) { mainFunction(); } else {%s} };", "setTimeout(checkJQueryFunction, 500);");
                String typeScript = String.format("javascript:%s", "setTimeout(checkJQueryFunction, 500);");
                view.loadUrl(mainFunction);
                view.loadUrl(checkJQuery);
                view.loadUrl(typeScript);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("WEB", "ERROR " + errorCode + " " + description + " " + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        tryAgainButton.setOnClickListener(view -> {
            // Reloads the frame with a fresh uid.
            loadFrame();
            tryAgainButton.setVisibility(GONE);
        });
    }

    public void onPause() {
        if (!isInited) return;
        stopPollingTokenCheck();
    }

    public void onResume() {
        if (!isInited) return;
        // A visible retry button means the last attempt failed or returned no card, so the frame
        // is loaded again before polling resumes.
        if (tryAgainButton != null && tryAgainButton.getVisibility() == VISIBLE) {
            loadFrame();
        }
        startPollingTokenCheck();
    }

    /**
     * Currency must not be null, because loadFrame calls currency.name().
     */
    public void start(Currency currency, String payerRef, String customerDetailEmail, String entityType, ThreeDSData threeDSData) {
        this.currency = currency;
        this.customerDetailEmail = customerDetailEmail;
        this.entityType = entityType;
        this.threeDSData = threeDSData;
        if (payerRef != null && payerRef.contains("|")) {
            // For example, "P123|abc" is stored as "P123".
            this.payerRef = payerRef.substring(0, payerRef.indexOf("|"));
        }
        loadFrame();
    }

    /**
     * Builds the frame URL with a new random uid on each call, plus any 3DS query, and opens a
     * loading dialog. It copies the app's session and remember-me cookies into the WebView cookie
     * store so the page loads in the same session. The cast assumes the default CookieHandler is a
     * JEESessionCookieManager, otherwise it throws ClassCastException.
     */
    private void loadFrame() {
        String serverUrl = systemServiceLocator.getApiService().getApiServerUrl();
        String url = null;
        if (payerRef != null) {
            url = String.format("%s/apiServer/clearingHouseIFrame?payerRef=%s&uid=%s&currency=%s&entityType=%s", serverUrl, payerRef, UUID.randomUUID(), currency.name(), entityType);
        } else {
            url = String.format("%s/apiServer/clearingHouseIFrame?uid=%s&currency=%s&entityType=%s", serverUrl, UUID.randomUUID(), currency.name(), entityType);
        }
        if (threeDSData != null) {
            url += "&" + threeDSData.buildEncodedQuery();
        }
        // start loader
        systemServiceLocator.getApplicationDisplayFactory().showInfo(getContext(), getResources().getString(R.string.common_loading), getResources().getString(R.string.common_please_wait));
        JEESessionCookieManager cookieHandler = (JEESessionCookieManager) CookieHandler.getDefault();
        String sessionCookie = cookieHandler.getSessionCookie();
        String rememberMeCookie = cookieHandler.getRememberMeCookie();
        List<String> cookies = new ArrayList<>();
        if (sessionCookie != null) {
            cookies.add(sessionCookie);
        }
        if (rememberMeCookie != null) {
            cookies.add(rememberMeCookie);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.acceptCookie();


        if (! cookies.isEmpty()) {
            // Both cookies are joined with "; " and set together for the frame URL, and only when
            // at least one exists.
            cookieManager.setCookie(url, TextUtils.join("; ", cookies));
            cookieManager.setAcceptThirdPartyCookies(clearingHouseWebview, true);
        }

        clearingHouseWebview.loadUrl(url);

    }

    /**
     * Synchronized with stopPollingTokenCheck and the success check, because the Timer runs
     * checkResponseToken on its own background thread.
     */
    private synchronized void startPollingTokenCheck() {
        if (elapsedTimer == null) {
            Log.e("FTS", "START polling");
            elapsedTimer = new Timer();
            elapsedTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    checkResponseToken();
                }
            }, 0, TOKEN_CHECK_POLLING_THRESHOLD);
        }
    }

    /**
     * Once a Timer is cancelled it cannot schedule tasks again, so the field is cleared and the
     * next start creates a new one.
     */
    private synchronized void stopPollingTokenCheck() {
        if (elapsedTimer != null) {
            Log.e("FTS", "polling STOP");
            elapsedTimer.cancel();
            if (elapsedTimer != null) {
                elapsedTimer.purge();
            }
            elapsedTimer = null;
        }
    }

    /**
     * Sends one request per timer tick, so several requests may be outstanding at once.
     */
    private void checkResponseToken() {
        systemServiceLocator.getApiService().getClearingHouseApi().checkResponseToken(paymentGatewayType, tokenResponseUuid, new ZalvadexCallback<ControllerResponse<CustomerRegistrationFormDto>>() {

            @Override
            public void onFailure(Throwable throwable, Response response) {
                // A failed request ends polling and offers a retry.
                stopPollingTokenCheck();
                tryAgainButton.setVisibility(VISIBLE);
            }

            @Override
            public void success(ControllerResponse<CustomerRegistrationFormDto> controllerResponse, Response response) {
                if (controllerResponse != null && controllerResponse.isSuccess()) {
                    // Only the first successful answer received while polling still runs is
                    // handled; later ones find the timer cleared and return.
                    synchronized (ClearingHouseLoaderView.this) {
                        if (elapsedTimer == null) {
                            return;
                        }
                        stopPollingTokenCheck();
                    }
                    if (controllerResponse.getData() != null && controllerResponse.getData().getBillingCardDto() != null) {
                        BillingCardDto billingCardDto = controllerResponse.getData().getBillingCardDto();
                        if (onBillingCardReceivedCallback != null) {
                            onBillingCardReceivedCallback.onReceived(billingCardDto);
                        }
                    } else {
                        // The server answered with success but no card, so polling is already
                        // stopped and the user is offered a retry.
                        tryAgainButton.setVisibility(VISIBLE);
                    }

                }
            }
        });
    }

    /**
     * This stops polling and removes the layout listener. The WebView is left as it is.
     */
    public void destroy() {
        stopPollingTokenCheck();
        Activity activity = ActivityUtil.getActivity(getContext());
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    public void hideTryButton() {
        tryAgainButton.setVisibility(GONE);
    }

    public void setOnBillingCardReceivedCallback(OnBillingCardReceivedCallback onBillingCardReceivedCallback) {
        this.onBillingCardReceivedCallback = onBillingCardReceivedCallback;
    }

    
    /**
     * Implemented by the host to receive the card found by polling.
     */
    public interface OnBillingCardReceivedCallback {
        void onReceived(BillingCardDto billingCardDto);
    }
}
