/*
 * Starts the payment service's drop-in for one action and turns what comes back into an activity
 * result. The result arrives through onNewIntent. Leaving for the drop-in is noted in onPause, and
 * a resume with no result in between counts as a cancel. Whether the drop-in started is saved
 * across recreation, so a recreated page doesn't launch it again.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.adyen.checkout.dropin.DropIn;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.core.model.api.enums.Currency;

/**
 * Runs the Adyen drop-in for one payment action and hands its result back to the caller under
 * "adyen_result" with RESULT_OK. A drop-in that fails to start or is left without a result gives
 * RESULT_CANCELED.
 */
public class AdyenPaymentPageActivity extends InjectedActivity {

    /**
     * The caller matches onActivityResult against this code.
     */
    public static final int REQUEST_CODE = 6310;
    public static final String RESULT_KEY = "adyen_result";

    static final String EXTRA_ACTION = "adyen.action";
    static final String EXTRA_NAME = "adyen.name";
    static final String EXTRA_CURRENCY = "adyen.currency";
    static final String EXTRA_COUNTRY_ISO = "adyen.countryIso";
    static final String EXTRA_ACCOUNT_ID = "adyen.accountId";
    static final String STATE_DROP_IN_STARTED = "adyen.dropInStarted";

    /**
     * Set by the service callback once the drop-in is up. leftForDropIn copies it at each pause,
     * so only a pause after the start counts as leaving for the drop-in.
     */
    boolean dropInStarted = false;
    boolean leftForDropIn = false;

    /**
     * accountId may be null when the customer has no owner company yet.
     */
    public static void startForResult(Activity activity, AdyenGatewayService.Action action, String name,
                                      Currency currency, String countryIso, Long accountId) {
        Intent intent = new Intent(activity, AdyenPaymentPageActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_COUNTRY_ISO, countryIso);
        // Left out when null, so onCreate reads a missing extra back as null, while any stored
        // value, 0 included, comes back as that number.
        if (accountId != null) {
            intent.putExtra(EXTRA_ACCOUNT_ID, accountId.longValue());
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When shouldAbortCreation returns true, no layout is set and no payment starts.
        if (shouldAbortCreation()) return;

        setContentView(R.layout.activity_adyen_payment_page);
        setTitle(R.string.register_step_payment_method);

        // A recreated page does not start a second drop-in.
        if (savedInstanceState != null) {
            // Restored as already gone to the drop-in, so the first resume after recreation
            // finishes with RESULT_CANCELED unless onNewIntent has already finished the page.
            dropInStarted = savedInstanceState.getBoolean(STATE_DROP_IN_STARTED, false);
            leftForDropIn = dropInStarted;
            return;
        }
        Intent intent = getIntent();
        AdyenGatewayService.Action action = (AdyenGatewayService.Action) intent.getSerializableExtra(EXTRA_ACTION);
        Currency currency = (Currency) intent.getSerializableExtra(EXTRA_CURRENCY);
        // The 0L default is never used, because getLongExtra runs only when the extra exists.
        Long accountId = intent.hasExtra(EXTRA_ACCOUNT_ID) ? intent.getLongExtra(EXTRA_ACCOUNT_ID, 0L) : null;

        applicationServiceLocator.getAdyenGatewayService().startPayment(action, this,
                intent.getStringExtra(EXTRA_COUNTRY_ISO), currency, intent.getStringExtra(EXTRA_NAME), accountId,
                new AdyenGatewayService.Callback() {
                    @Override
                    public void onDropInStarted() {
                        dropInStarted = true;
                    }

                    @Override
                    public void onDropInFailed() {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    /**
     * The drop-in comes back here with its result.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String result = intent.getStringExtra(DropIn.RESULT_KEY);
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, result));
        } else {
            setResult(RESULT_CANCELED);
        }
        // onNewIntent runs before onResume, so isFinishing is true there and the result set here
        // is not replaced by a cancel.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        leftForDropIn = dropInStarted;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_DROP_IN_STARTED, dropInStarted);
    }

    /**
     * Back here without a result means the drop-in was closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Example: the drop-in starts and the pause sets leftForDropIn to true. If the user then
        // closes the drop-in without a result, the next resume finishes with RESULT_CANCELED.
        if (leftForDropIn && !isFinishing()) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // Also used for registration and one-time payments without a login.
        return false;
    }
}
