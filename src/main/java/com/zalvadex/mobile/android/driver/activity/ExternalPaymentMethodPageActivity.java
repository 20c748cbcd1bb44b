/*
 * Hosts a ClearingHouseLoaderView that collects a billing card for a customer. The card is then
 * either handed back to the calling screen or saved through the payment method service. onCreate
 * reads the currency, card token, email, entity type and 3DS data from the intent or saved state,
 * wires the card callback and starts the loader, and waitingForResult picks which card path runs.
 * While subscribed to the event service, onPaymentMethodServiceEvent turns update begin, end,
 * success and error events into loading notices, toasts and error messages, and finishes the page
 * on success. The lifecycle methods forward resume and stop to the loader view and destroy it when
 * the page goes away.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.view.ClearingHouseLoaderView;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent;
import com.zalvadex.mobile.driver.core.model.PaymentMethodServiceEventType;
import com.zalvadex.mobile.driver.core.model.ThreeDSData;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class ExternalPaymentMethodPageActivity extends ApiAwareActionBarActivity {

    /**
     * Intent and saved-state key for the Currency; when no value comes back, onCreate falls back
     * to the billing price service's default currency.
     */
    public static final String CURRENCY_TOKEN_KEY = "com.zalvadex.mobile.android.driver.currency";

    /**
     * Key for the billing card token passed to the loader view; the static getIntent factory does
     * not set it.
     */
    public static final String BILLING_CARD_TOKEN_KEY = "com.zalvadex.mobile.android.driver.billingCardToken";

    /**
     * Boolean extra read only from the intent, defaulting to false; true makes the card callback
     * return the card to the caller instead of saving it, and getIntent does not set it, so pages
     * built by that factory take the saving path.
     */
    public static final String WAITING_FOR_RESULT = "com.zalvadex.mobile.android.driver.isregister";
    public static final String CUSTOMER_DETAIL_EMAIL_KEY = "com.zalvadex.mobile.android.driver.customerDetailEmail";
    public static final String ENTITY_TYPE = "com.zalvadex.mobile.android.driver.entitytype";
    /**
     * Int extra naming a string resource for the title; when it is absent the title is
     * activity_clearing_house_loader_title.
     */
    public static final String HEADER_ID = "com.zalvadex.mobile.android.driver.headerid";
    /**
     * Parcelable ThreeDSData extra; unlike the other values it is not written in
     * onSaveInstanceState, only re-read from the intent.
     */
    public static final String THREEDS = "com.zalvadex.mobile.android.driver.threeds";



    /**
     * Key under which the chosen card is put, as a Serializable, into the RESULT_OK intent sent
     * back to the caller.
     */
    public static final String RESULT_BILLING_CARD_KEY = "paymentmethod.result";

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.clearing_house_loader_view)
    public ClearingHouseLoaderView clearingHouseLoaderView;

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    boolean waitingForResult = false;

    private String entityType;
    private String customerDetailEmail;
    private Currency currency;
    private ThreeDSData threeDSData;
    private String billingCardToken;

    public static final int ACTIVITY_RESULT_CODE = 99;

    /**
     * Builds a launch intent from the customer's email, the currency and a ThreeDSData made from
     * the same CustomerDetailDto, with the entity type fixed to "CUSTOMER"; customerDetailDto must
     * be non-null because getEmail is called on it directly.
     */
    public static Intent getIntent(Context context, CustomerDetailDto customerDetailDto, Currency currency) {
        Bundle extras = new Bundle();
        extras.putString(CUSTOMER_DETAIL_EMAIL_KEY, customerDetailDto.getEmail());
        extras.putSerializable(CURRENCY_TOKEN_KEY, currency);
        extras.putSerializable(ENTITY_TYPE, "CUSTOMER");
        ThreeDSData data = new ThreeDSData(customerDetailDto);
        extras.putParcelable(THREEDS, data);

        Intent intent = new Intent(context, ExternalPaymentMethodPageActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return false;
    }

    /**
     * Left empty: this page's views don't change with the API service status.
     */
    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiServiceEnabled) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldAbortCreation())
            return;
        // Injection must come first, because applicationServiceLocator is needed for the default
        // currency and systemServiceLocator for the subscription later in this method.
        component().injectExternalPaymentMethodPageActivity(this);

        setContentView(R.layout.activity_external_payment_method_page);

        // Binds clearingHouseLoaderView, which must exist before the callback is set and start is
        // called below.
        injectViews();

        setTitle(getString(getIntent().getIntExtra(HEADER_ID, R.string.activity_clearing_house_loader_title)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Each value goes through ActivityUtil with both the intent and savedInstanceState, using
        // the same keys that onSaveInstanceState writes.
        currency = (Currency) ActivityUtil.getSerializableExtra(getIntent(), savedInstanceState, CURRENCY_TOKEN_KEY);
        if(currency == null){
            currency = applicationServiceLocator.getBillingSPGlobalProductPricesService().getDefaultCurrency();
        }

        billingCardToken = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, BILLING_CARD_TOKEN_KEY);
        customerDetailEmail = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, CUSTOMER_DETAIL_EMAIL_KEY);
        entityType = ActivityUtil.getStringExtra(getIntent(), savedInstanceState, ENTITY_TYPE);

        waitingForResult = getIntent().getBooleanExtra(WAITING_FOR_RESULT, false);

        threeDSData = getIntent().getParcelableExtra(THREEDS);

        // In result mode the card is returned with RESULT_OK and the page closes at once;
        // otherwise the card is wrapped in InternalBillingCardDto and sent to updateBillingCard,
        // and the page stays open until an UPDATE_SUCCESS event or navigation finishes it.
        clearingHouseLoaderView.setOnBillingCardReceivedCallback((card -> {

            if(waitingForResult){

                // Creating new bundle to send via intent
                Bundle b = new Bundle();
                b.putSerializable(RESULT_BILLING_CARD_KEY, card);

                Intent intent = new Intent();
                intent.putExtras(b);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                applicationServiceLocator.getPaymentMethodService().updateBillingCard(new InternalBillingCardDto(card));
            }
        }));

        // Started after the callback is registered, so the callback is already in place for any
        // card the loader reports.
        clearingHouseLoaderView.start(currency, billingCardToken, customerDetailEmail, entityType, threeDSData);

        // Subscribing last means event handling begins only after the setup above; onStop removes
        // this subscription.
        systemServiceLocator.getEventService().subscribe(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the loader view and nulls the field, which is why onOptionsItemSelected checks
        // it for null.
        if (clearingHouseLoaderView != null) {
            clearingHouseLoaderView.destroy();
            clearingHouseLoaderView = null;
        }
    }

    @Override
    public void onSocketReconnected() {
        //EMPTY
    }

    @Override

    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home tears down the loader view before the usual back handling, then returns
                // true so the base class does not handle the same item again.
                if (clearingHouseLoaderView != null) {
                    clearingHouseLoaderView.destroy();
                }
                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps payment-method service events to UI feedback; mbassy delivers them only through
     * AliveObjectFilter, and event types not listed here do nothing.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onPaymentMethodServiceEvent(PaymentMethodServiceEvent event) {

        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        switch (event.getType()) {

            // UPDATE_BEGIN shows a loading notice with an empty message, UPDATE_END calls
            // dismissProgress, and UPDATE_SUCCESS shows a toast and closes the page.
            case UPDATE_BEGIN:
                applicationDisplayFactory.showInfo(this, getString(R.string.common_loading), "");
                break;

            case UPDATE_END:
                applicationDisplayFactory.dismissProgress();
                break;

            case UPDATE_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.activity_payment_method_update_success));
                finish();
                break;

            case UPDATE_ERROR:

                // The error text is chosen in this order: a message embedded after "Message:" in
                // an INVALID_REQUEST_DATA error, then the label for the error's type, then its raw
                // message key. Without an error object, the event's own error type label is used,
                // and last a generic failure string.
                if(event.getError() != null) {

                    if(event.getError().getErrorType() != null &&
                            event.getError().getErrorType() == ErrorType.INVALID_REQUEST_DATA &&
                            event.getError().getMessageKey() != null) {
                        // Only the text after the first "Message:" and before any second one is
                        // used: "Bad card Message: Card expired" splits into ["Bad card ", " Card
                        // expired"] and shows " Card expired", leading space included. Without the
                        // marker, or with nothing after it (split drops trailing empty pieces),
                        // errorMsg is empty and the code falls through to the type label.
                        String[] msg = event.getError().getMessageKey().split("Message:");
                        String errorMsg = msg.length > 1 ? msg[1] : "";
                        if(!errorMsg.isEmpty()) {
                            applicationDisplayFactory.showError(errorMsg);
                            return;
                        }
                    }

                    if (event.getError().getErrorType() != null) {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getError().getErrorType()));
                    } else {
                        applicationDisplayFactory.showError(event.getError().getMessageKey());
                    }

                } else if(event.getErrorType() != null){
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getErrorType()));
                } else {
                    applicationDisplayFactory.showError(getString(R.string.activity_payment_method_update_error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forwards resume to the loader view; onStop sends the matching onPause.
        clearingHouseLoaderView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Saves the four values that onCreate reads through ActivityUtil; waitingForResult and
        // threeDSData are not saved and are read from the intent again.
        savedInstanceState.putSerializable(CURRENCY_TOKEN_KEY, currency);
        savedInstanceState.putString(BILLING_CARD_TOKEN_KEY, billingCardToken);
        savedInstanceState.putString(CUSTOMER_DETAIL_EMAIL_KEY, customerDetailEmail);
        savedInstanceState.putString(ENTITY_TYPE, entityType);

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pauses the loader and drops the event subscription made in onCreate, so payment events
        // stop reaching onPaymentMethodServiceEvent after this point.
        clearingHouseLoaderView.onPause();

        systemServiceLocator.getEventService().unsubscribe(this);
    }
}
