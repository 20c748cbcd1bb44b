/*
 * A settings screen, built from a preference XML, that shows the app version, the session cookie
 * and the current API endpoint. It lets the user pick or type an API server address and can share
 * the request log. The injected service locator is filled in onCreate, and onViewCreated then
 * looks up the preferences, wires their listeners and fills their summaries from it. Pressing
 * apply validates the composed URL and probes it off the main thread with CheckServerURLTask. If
 * any HTTP response comes back, it applies the stored endpoint and restarts the app; otherwise it
 * shows an error.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.UrlUtils;
import com.zalvadex.mobile.android.driver.mvvm.feature.splash.SplashActivity;
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.util.DebugRequestLogger;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SettingsPageFragment extends PreferenceFragmentCompat implements PageFragment {
    private static final String TAG = "SettingsPageFragment";
    private Preference versionPreference;
    private PreferenceCategory appPreferences;
    private ListPreference apiServerUrlPreferenceList;
    private CheckBoxPreference apiServerUseCustomUrlPreferenceCheckBox;
    private CheckBoxPreference apiServerSslPreferenceCheckBox;
    private EditTextPreference apiServerCustomUrlPreferenceText;
    private Preference apiServerUrlApplyButton;
    private Preference appUrlPreference;
    private Preference sessionIdPreference;
    private Preference sendRequestLogs;
    private Preference resSyncData;

    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;

    /**
     * Looks up each preference by its key in the inflated settings XML. This must run after
     * onCreatePreferences, or each lookup returns null and the later setup calls fail.
     */
    private void findPreferences() {
        versionPreference = findPreference("app_version_pref");
        sessionIdPreference = findPreference("app_jsessionid");
        appUrlPreference = findPreference("app_url");
        appPreferences = (PreferenceCategory)  findPreference("app_pref");
        apiServerUrlPreferenceList = (ListPreference) findPreference("api_server_url_pref");
        apiServerUseCustomUrlPreferenceCheckBox = (CheckBoxPreference) findPreference("api_server_use_custom_url_pref");
        apiServerSslPreferenceCheckBox = (CheckBoxPreference) findPreference("api_server_ssl");
        apiServerCustomUrlPreferenceText = (EditTextPreference) findPreference("api_server_custom_url_pref");
        apiServerUrlApplyButton =  findPreference("api_server_url_apply");
        sendRequestLogs = findPreference("send_request_logs");
        resSyncData = findPreference("app_res_data");
    }

    /**
     * Builds the list's labels as the brand labels followed by the QA labels.
     * updateApiServersEntryValues joins the value arrays in the same order, so label i pairs with
     * value i. For example, with 2 brand and 3 QA items, index 2 is the first QA server.
     */
    private void updateApiServersEntries() {
        String[] brandsApiUrlLabels = getResources().getStringArray(R.array.brand_api_server_url_labels);
        String[] qaApiUrlLabels = getResources().getStringArray(R.array.qa_api_server_url_labels);

        ArrayList<String> completeApiUrlLabels = new ArrayList<>();
        Collections.addAll(completeApiUrlLabels, brandsApiUrlLabels);
        Collections.addAll(completeApiUrlLabels, qaApiUrlLabels);

        apiServerUrlPreferenceList.setEntries(completeApiUrlLabels.toArray(new String[completeApiUrlLabels.size()]));
    }

    /**
     * Must keep the same brand-then-QA order as updateApiServersEntries, and each value array must
     * match its label array in length, or labels pair with the wrong values.
     */
    private void updateApiServersEntryValues() {
        String[] brandsApiUrlValues = getResources().getStringArray(R.array.brand_api_server_url_values);
        String[] qaApiUrlValues = getResources().getStringArray(R.array.qa_api_server_url_values);

        ArrayList<String> completeApiUrlValues = new ArrayList<>();
        Collections.addAll(completeApiUrlValues, brandsApiUrlValues);
        Collections.addAll(completeApiUrlValues, qaApiUrlValues);

        apiServerUrlPreferenceList.setEntryValues(completeApiUrlValues.toArray(new String[completeApiUrlValues.size()]));
    }

    public String getApiServerUrl() {
        String baseApiServerUrl = getBaseApiServerUrl();
        String completeApiServerUrl = String.format(apiServerSslPreferenceCheckBox.isChecked() ? "https://%s" : "http://%s", baseApiServerUrl);
        return completeApiServerUrl;
    }

    public String getBaseApiServerUrl() {
        String listApiServerUrl = apiServerUrlPreferenceList.getValue();
        // All whitespace is stripped, not just the ends, so " my host :8080 " becomes
        // "myhost:8080".
        String customApiServerUrl = apiServerCustomUrlPreferenceText.getText().trim().replaceAll("\\s+", "");
        // The custom text is used only while its checkbox is checked; otherwise the selected list
        // value is used, even though the list is hidden.
        String baseApiServerUrl = apiServerUseCustomUrlPreferenceCheckBox.isChecked() ? customApiServerUrl : listApiServerUrl;
        return baseApiServerUrl;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getContext() != null) {
            // Applies the settings style over the current theme, with force on so its attributes
            // override existing ones.
            getContext().getTheme().applyStyle(R.style.AppTheme_Settings, true);
        }

        ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
        // Injection fills systemServiceLocator here, and both onViewCreated and the apply handler
        // rely on it.
        ZalvadexApplication.getAppComponent().injectSettingsPageFragment(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the locator lets a pending server-check callback see that the fragment is gone
        // and return early.
        systemServiceLocator = null;

        versionPreference = null;
        appPreferences = null;
        apiServerUrlPreferenceList = null;
        apiServerUseCustomUrlPreferenceCheckBox = null;
        apiServerSslPreferenceCheckBox = null;
        apiServerCustomUrlPreferenceText = null;
        apiServerUrlApplyButton = null;
        sessionIdPreference = null;
        appUrlPreference = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        findPreferences();

        Boolean customUrlChecked = apiServerUseCustomUrlPreferenceCheckBox.isChecked();

        // The text field starts enabled only when the saved custom-URL flag is checked.
        apiServerCustomUrlPreferenceText.setEnabled(customUrlChecked);

        // Choosing a list server switches the source back to the list by unchecking the custom
        // URL; returning true lets the new value be saved.
        apiServerUrlPreferenceList.setOnPreferenceChangeListener((preference, newValue) -> {
            if(apiServerUseCustomUrlPreferenceCheckBox != null) {
                apiServerUseCustomUrlPreferenceCheckBox.setChecked(false);
            }
            return true;
        });

        apiServerUrlPreferenceList.setVisible(false);
        apiServerUseCustomUrlPreferenceCheckBox.setOnPreferenceChangeListener((preference, newValue) -> {
            // The listener runs before the checkbox state is stored, so newValue, not isChecked(),
            // holds the state being set.
            Boolean customUrlChecked2 = (Boolean) newValue;
            apiServerCustomUrlPreferenceText.setEnabled(customUrlChecked2);
            return true;
        });

        apiServerUrlApplyButton.setOnPreferenceClickListener(preference -> {
            ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

            String testApiServerUrl = getApiServerUrl();
            // Checks the base rather than testApiServerUrl, because the scheme prefix means the
            // full string is never empty.
            if (getBaseApiServerUrl().isEmpty()) {
                applicationDisplayFactory.showError(getString(R.string.api_server_url_error_empty));
                return true;
            }

            URI uri = null;
            // URI.create throws IllegalArgumentException on bad syntax; the caught failure leaves
            // uri null, which the next check reports as invalid.
            try {
                uri = URI.create(testApiServerUrl);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            // All three must hold: the URL parsed, it matches the platform's web-URL pattern, and
            // it yields a non-empty host.
            if ((uri == null) || !Patterns.WEB_URL.matcher(testApiServerUrl).matches() || !ObjUtil.hasText(UrlUtils.getHost(uri))) {
                applicationDisplayFactory.showError(getString(R.string.api_server_url_error_invalid, testApiServerUrl));
                return true;
            }

            // The progress alert stays up until one of the two callbacks dismisses it.
            applicationDisplayFactory.showAlert(getActivity(), getString(R.string.api_server_url_checking), "");
            new CheckServerURLTask(getContext(), testApiServerUrl, () -> {
                applicationDisplayFactory.dismissProgress();
                // The fragment may be detached or destroyed while the request runs, and onDestroy
                // nulls the locator, so either null ends the callback here.
                if (getContext() == null || systemServiceLocator == null) {
                    return;
                }
                applicationDisplayFactory.showToast(getString(R.string.api_server_url_success));
                // Applies the endpoint from stored preferences, then shows the URL read back from
                // the API service.
                systemServiceLocator.getApiService().applyApiEndpointFromPreferences();
                appUrlPreference.setSummary(systemServiceLocator.getApiService().getApiServerUrl());

                // restart app at this point
                Intent intent = new Intent(getContext(), SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the splash screen as the only activity
                // in a fresh task; exiting the process next drops all in-memory state so the app
                // starts over.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getContext().startActivity(intent);
                Runtime.getRuntime().exit(0);

            }, () -> {
                applicationDisplayFactory.dismissProgress();
                if (getContext() != null) {
                    applicationDisplayFactory.showError(getString(R.string.api_server_url_error_unreachable, testApiServerUrl));
                }
            }).execute();
            return true;
        });

        sendRequestLogs.setOnPreferenceClickListener(preference -> {
            sendLogs();
            return true;
        });

        String versionName = systemServiceLocator.getPreferencesService().getApplicationVersionName();
        versionPreference.setTitle(versionName);

        // Assumes the default CookieHandler is a JEESessionCookieManager; any other handler makes
        // this cast throw.
        JEESessionCookieManager manager =(JEESessionCookieManager) CookieHandler.getDefault();
        String uuid =manager.getSessionCookie();
        sessionIdPreference.setSummary(uuid);

        apiServerSslPreferenceCheckBox.setChecked(ObjUtil.isTrue(systemServiceLocator.getPreferencesService().getApiServerSsl()));

        appUrlPreference.setSummary(systemServiceLocator.getApiService().getApiServerUrl());

        updateApiServersEntries();
        updateApiServersEntryValues();

        // Date(0L) is the epoch instant, so the date shown is the same on every visit.
        resSyncData.setSummary("Hash - \nDate - " + new Date(0L));
    }


    /**
     * Shares the request log through ACTION_SEND as plain text, attaching the stream URI that
     * DebugRequestLogger returns for this context.
     */
    void sendLogs() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, DebugRequestLogger.getInstance().getLogUri(getContext()));
        intent.setType("text/plain");
        startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_item_settings;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings);
    }

    /**
     * Probes the URL once off the main thread and reports the outcome through the error or the
     * success listener, whichever is set.
     */
    static class CheckServerURLTask extends AsyncTask<String, Void, Void> {
        private final Context context;
        private final String apiUrl;
        SuccessListener successListener;
        ErrorListener errorListener;
        /**
         * Holds the exception caught in doInBackground; onPostExecute treats any non-null value as
         * failure.
         */
        Exception e;

        public interface ErrorListener {
            void onError();
        }

        public interface SuccessListener {
            void onSuccess();
        }

        CheckServerURLTask(Context context, String apiUrl, SuccessListener successListener, ErrorListener errorListener) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.successListener = successListener;
            this.errorListener = errorListener;
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                OkHttpClient httpClient = new OkHttpClient.Builder().build();
                Request.Builder builder = new Request.Builder();
                builder.url(apiUrl);
                final Request request = builder.build();
                // Any HTTP response, even 404 or 500, counts as reachable, because only thrown
                // exceptions such as a connect failure or timeout are recorded. The response is
                // closed at once to free the connection.
                httpClient.newCall(request).execute().close();
            } catch (Exception e) {
                this.e = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // onPostExecute already runs on the main thread; posting through a main-looper Handler
            // defers the callback to a later message, after this method returns.
            Handler handler = new Handler(context.getMainLooper());

            if (e != null) {
                if (errorListener != null) {
                    handler.post(() -> errorListener.onError());
                }
            } else {
                if (successListener != null) {
                    handler.post(() -> successListener.onSuccess());
                }
            }
        }
    }
}
