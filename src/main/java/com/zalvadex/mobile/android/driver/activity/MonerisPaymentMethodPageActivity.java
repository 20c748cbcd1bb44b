/*
 * Hosts a payment gateway view that collects a billing card, then either hands the card back to
 * the calling activity or sends it to the payment method service. The static getIntent builders
 * pack currency, entity type, country code, an optional station owner id and, in the longer form,
 * a title resource and a waiting-for-result flag into the extras. onCreate reads these back, wires
 * the view's card, error and cancel callbacks, starts the view, and subscribes to the event
 * service. PaymentMethodServiceEvent results from the service then drive progress, success and
 * error display, and onStop pauses the view and unsubscribes.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent;
import com.zalvadex.mobile.driver.core.model.PaymentMethodServiceEventType;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class MonerisPaymentMethodPageActivity extends ApiAwareActionBarActivity {

    public static final String CURRENCY_KEY = "currency";
    public static final int ACTIVITY_RESULT_CODE = 89;
    /**
     * Key under which the result intent carries the received card as a Serializable when the
     * activity was opened to wait for a result.
     */
    public static final String RESULT_BILLING_CARD_KEY = "paymentmethod.result";
    public static final String STATION_OWNER_ID_KEY = "stationownerid";
    public static final String ENTITY_TYPE = "entitytype";
    public static final String COUNTRY_ISO2_CODE_KEY = "countryiso2code";
    /**
     * Extra holding a string resource id for the title; when it is absent, onCreate falls back to
     * the clearing house loader title.
     */
    public static final String HEADER_ID = "headerid";
    /**
     * Extra for the flag that decides whether a received card goes back to the caller or to the
     * payment method service; it is read only from the intent and never written to saved state.
     */
    public static final String WAITING_FOR_RESULT = "isregister";

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject
    AndroidSystemServiceLocator systemServiceLocator;
    @BindView(R.id.payment_view) public MonerisPaymentGatewayView monerisPaymentGatewayView;

    private Currency currency;
    private Long stationOwnerId;
    private String entityType;
    private String countryIso2Code;
    boolean waitingForResult = false;

    /**
     * Short form: the entity type is fixed to "CUSTOMER" and no header or waiting flag is set, so
     * the page uses the default title and sends the card to the service. The station owner id is
     * put only when non-null, because Bundle.putLong takes a primitive and unboxing null would
     * throw NullPointerException.
     */
    public static Intent getIntent(Context context, Currency currency, String countryIso2Code, Long stationOwnerId) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(CURRENCY_KEY, currency);
        bundle.putSerializable(ENTITY_TYPE, "CUSTOMER");
        bundle.putString(COUNTRY_ISO2_CODE_KEY, countryIso2Code);
        if (stationOwnerId != null)
            bundle.putLong(STATION_OWNER_ID_KEY, stationOwnerId);

        Intent intent = new Intent(context, MonerisPaymentMethodPageActivity.class);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Full form used when the caller chooses the entity type, the title resource and whether it
     * waits for the card in onActivityResult.
     */
    public static Intent getIntent(Context context, Currency currency, String countryIso2Code, Long stationOwnerId, String entityType, boolean waitingForResult, int headerId) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(CURRENCY_KEY, currency);
        bundle.putSerializable(ENTITY_TYPE, entityType);
        bundle.putBoolean(WAITING_FOR_RESULT, waitingForResult);
        bundle.putString(COUNTRY_ISO2_CODE_KEY, countryIso2Code);
        bundle.putInt(HEADER_ID, headerId);
        if (stationOwnerId != null)
            bundle.putLong(STATION_OWNER_ID_KEY, stationOwnerId);

        Intent intent = new Intent(context, MonerisPaymentMethodPageActivity.class);
        intent.putExtras(bundle);

        return intent;
    }


    @Override
    protected boolean requiresLoggedInAuthentication() {
        return false;
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isEnabled) {

    }

    @Override
    public void onSocketReconnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class asks to abort, nothing below runs, including injection and the event
        // subscription.
        if (shouldAbortCreation())
            return;

        // Injection has to happen here, before applicationServiceLocator and systemServiceLocator
        // are used further down.
        component().injectMonerisPaymentMethodPageActivity(this);

        setContentView(R.layout.activity_moneris_payment);
        injectViews();

        setTitle(getString(getIntent().getIntExtra(HEADER_ID, R.string.activity_clearing_house_loader_title)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        currency = (Currency) ActivityUtil.getSerializableExtra(getIntent(), savedInstanceState, CURRENCY_KEY);
        // With no currency in the intent or saved state, the billing price service's default
        // currency is used so the view always starts with a value.
        if (currency == null)
            currency = applicationServiceLocator.getBillingSPGlobalProductPricesService().getDefaultCurrency();

        countryIso2Code = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, COUNTRY_ISO2_CODE_KEY);
        // stationOwnerId stays a nullable Long; onSaveInstanceState writes it only when it is
        // non-null, matching getIntent.
        stationOwnerId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, STATION_OWNER_ID_KEY);
        entityType = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, ENTITY_TYPE);

        waitingForResult = getIntent().getBooleanExtra(WAITING_FOR_RESULT, false);

        // In waiting mode the card is shown as a success and, after 1500 ms, returned with
        // RESULT_OK before finishing; otherwise it is wrapped in an InternalBillingCardDto and
        // sent to updateBillingCard, whose outcome arrives later through
        // onPaymentMethodServiceEvent.
        monerisPaymentGatewayView.setOnBillingCardReceivedCallback(dto -> {
            if (waitingForResult) {
                systemServiceLocator.getApplicationDisplayFactory().showMessageRes(R.string.activity_payment_method_update_success);

                // Return the received card to the caller after a short delay
                monerisPaymentGatewayView.postDelayed(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(RESULT_BILLING_CARD_KEY, dto);

                    Intent resultIntent = new Intent();
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);

                    systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                    finish();
                }, 1500L);

            }
            else {
                applicationServiceLocator.getPaymentMethodService().updateBillingCard(new InternalBillingCardDto(dto));
            }
        });
        // A non-empty error key from the view is shown as is; a null or empty key falls back to
        // the resubmit-transaction message.
        monerisPaymentGatewayView.setOnErrorReceivedCallback(errorKey -> {
            if (errorKey != null && !errorKey.isEmpty()) {
                systemServiceLocator.getApplicationDisplayFactory().showError(errorKey);
            }
            else {
                systemServiceLocator.getApplicationDisplayFactory().showErrorRes(R.string.error_type_BILLING_GATEWAY_RESUBMIT_TRANSACTION);
            }
        });

        // Cancelling finishes without calling setResult, so a caller waiting for a result receives
        // RESULT_CANCELED.
        monerisPaymentGatewayView.setOnCancelCallback(this::finish);
        // All three callbacks are set before start, so they are in place before the view can
        // report anything.
        monerisPaymentGatewayView.start(currency, entityType, countryIso2Code, stationOwnerId);


        systemServiceLocator.getEventService().subscribe(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The field is cleared here, which is why the reload posted from the error handler checks
        // it for null.
        if (monerisPaymentGatewayView != null)
            monerisPaymentGatewayView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onPaymentMethodServiceEvent(PaymentMethodServiceEvent event) {

        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        PaymentMethodServiceEventType type = event.getType();
        switch (type) {
            case UPDATE_BEGIN:
                applicationDisplayFactory.showAlert(this, getString(R.string.common_loading), "");
                break;
            case UPDATE_END:
                applicationDisplayFactory.dismissProgress();
                break;
            case UPDATE_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.activity_payment_method_update_success));

                finish();
                break;
            case UPDATE_ERROR:
                // The label lets the INVALID_REQUEST_DATA branch skip the generic messages with
                // break reportError; that break leaves only this if block, so the reload below
                // still runs.
                reportError:
                if (event.getError() != null) {
                    if (event.getError().getErrorType() != null && event.getError().getErrorType() == ErrorType.INVALID_REQUEST_DATA && event.getError().getMessageKey() != null) {
                        // Only the text after "Message:" is shown: for the key "Invalid field
                        // Message: Card expired", parts[1] is " Card expired". A key with no
                        // "Message:" gives one part, an empty string, and the code falls through
                        // to the error type label.
                        String[] invalidParts = event.getError().getMessageKey().split("Message:");
                        String invalidMessage = invalidParts.length > 1 ? invalidParts[1] : "";
                        if (!invalidMessage.isEmpty()) {
                            applicationDisplayFactory.showError(invalidMessage);
                            break reportError;
                        }
                    }
                    // The error type's label is preferred; the raw message key is used only when
                    // the error has no type.
                    if (event.getError().getErrorType() != null) {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getError().getErrorType()));
                    } else {
                        applicationDisplayFactory.showError(event.getError().getMessageKey());
                    }
                } else if (event.getErrorType() != null) {
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getErrorType()));
                } else {
                    applicationDisplayFactory.showError(getString(R.string.activity_payment_method_update_error));
                }

                // The reload is posted to the main looper, so it runs after this handler returns,
                // and it is skipped if onDestroy has already cleared the view.
                android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (monerisPaymentGatewayView != null)
                        monerisPaymentGatewayView.reload();
                });

                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        monerisPaymentGatewayView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the values that are read through ActivityUtil are saved; the waiting flag and the
        // header id come from the intent again on recreation.
        outState.putSerializable(CURRENCY_KEY, currency);
        outState.putString(ENTITY_TYPE, entityType);
        outState.putString(COUNTRY_ISO2_CODE_KEY, countryIso2Code);
        if (stationOwnerId != null)
            outState.putLong(STATION_OWNER_ID_KEY, stationOwnerId);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The view is paused in onStop, not in onPause, and event delivery stops at the same
        // point.
        monerisPaymentGatewayView.onPause();

        systemServiceLocator.getEventService().unsubscribe(this);
    }
}
