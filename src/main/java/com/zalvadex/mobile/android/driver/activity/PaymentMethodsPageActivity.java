/*
 * Shows the customer's billing cards in a RecyclerView and turns taps into PaymentMethodPageEvent
 * publications on the event service: a card tap carries that card's id, and the add item carries
 * only the primary flag. The cards are requested from the payment method service on every resume
 * and on socket reconnect. The results arrive as PaymentMethodServiceEvent through the bus
 * handler, which shows or dismisses a progress alert, renders the service's current card list, or
 * shows an error. onDestroy nulls the views, adapter and locator, and renderCards checks its views
 * for null before drawing.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.view.RecyclerItemClickListener;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.widget.adapter.BillingCardItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodPageEvent;
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Lists the customer's payment methods and opens the payment method page to add one or to edit
 * one. The list is refreshed from PaymentMethodServiceEvent results.
 */
public class PaymentMethodsPageActivity extends ApiAwareActionBarActivity {

    /**
     * Set by the component injection in onCreate. It is null before injection and again after
     * onDestroy.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    RecyclerView listView;
    LinearLayout listEmptyTextContainer;

    private BillingCardItemCellAdapter billingCardItemCellAdapter;
    private MenuItem addMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldAbortCreation()) {
            return;
        }

        // Must run before onResume uses applicationServiceLocator. An aborted creation returns
        // before this line.
        component().injectPaymentMethodsPageActivity(this);

        setContentView(R.layout.activity_payment_methods_page);
        listView = findViewById(R.id.activity_payment_methods_list);
        listEmptyTextContainer = findViewById(R.id.activity_payment_methods_list_empty);

        setTitle(R.string.menu_item_payment_methods);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        billingCardItemCellAdapter = new BillingCardItemCellAdapter();
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(billingCardItemCellAdapter);
        // The touched position is mapped back to a card through the adapter. A position with no
        // card publishes nothing.
        listView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            BillingCardDto billingCardDto = billingCardItemCellAdapter.getItemByPosition(position);
            if (billingCardDto != null) {
                systemServiceLocator.getEventService().publish(new PaymentMethodPageEvent(billingCardDto.getId()));
            }
        }));
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so a card added or changed on the payment method page shows.
        applicationServiceLocator.getPaymentMethodService().findBillingCards();
    }

    @Override
    public void onSocketReconnected() {
        // The list may be stale after the socket drops, so it is requested again as on resume.
        applicationServiceLocator.getPaymentMethodService().findBillingCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run, so the base class tear-down still sees the
        // fields.
        applicationServiceLocator = null;
        listView = null;
        listEmptyTextContainer = null;
        // The adapter is null when onCreate returned early, so destroy is called only when it
        // exists.
        if (billingCardItemCellAdapter != null) {
            billingCardItemCellAdapter.destroy();
        }
        billingCardItemCellAdapter = null;
        addMenuItem = null;
    }

    /**
     * The bus may call this handler off the main thread, so all view work is posted with
     * runOnUiThread.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onPaymentMethodServiceEvent(PaymentMethodServiceEvent paymentMethodServiceEvent) {
        runOnUiThread(() -> {
            // By the time the posted code runs, the activity may be torn down. A null locator then
            // means nothing is shown.
            if (systemServiceLocator == null) return;
            ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
            switch (paymentMethodServiceEvent.getType()) {
                case FIND_BEGIN:
                    // The alert stays up until the FIND_END case dismisses it through
                    // dismissProgress.
                    applicationDisplayFactory.showAlert(this, getString(R.string.common_loading), getString(R.string.common_please_wait));
                    break;
                case FIND_END:
                    applicationDisplayFactory.dismissProgress();
                    break;
                // All four success types redraw from the service's stored card list, not from data
                // in the event.
                case FIND_SUCCESS:
                case DELETE_SUCCESS:
                case UPDATE_SUCCESS:
                case SET_DEFAULT_SUCCESS:
                    renderCards(applicationServiceLocator.getPaymentMethodService().getBillingCards());
                    break;
                case FIND_ERROR:
                    ErrorMessage errorMessage = paymentMethodServiceEvent.getError();
                    // Only DRIVER_MUST_APPROVE_CONSENTS gets its own enum label. Any other error
                    // type, or a missing error, shows the generic unexpected-error text.
                    applicationDisplayFactory.showError(errorMessage != null && errorMessage.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS
                            ? EnumUtil.getEnumLabel(this, errorMessage.getErrorType())
                            : getString(R.string.error_type_UNEXPECTED_ERROR));
                    break;
                // Any other event type is ignored by this page.
                default:
                    break;
            }
        });
    }

    /**
     * An empty list shows the empty container instead of the list.
     */
    void renderCards(List<BillingCardDto> billingCards) {
        // Both views are null after onDestroy, so a late call draws nothing.
        if (listView == null || listEmptyTextContainer == null) {
            return;
        }
        // Null and empty both mean no cards. For example, an empty list shows only the empty
        // container and clears the adapter, while a null list also shows the container but leaves
        // the adapter's old items in place.
        boolean hasCards = billingCards != null && !billingCards.isEmpty();
        listView.setVisibility(hasCards ? View.VISIBLE : View.GONE);
        listEmptyTextContainer.setVisibility(hasCards ? View.GONE : View.VISIBLE);
        if (billingCards != null) {
            billingCardItemCellAdapter.setItems(billingCards);
        }
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isAccessible) {
        if (addMenuItem != null) {
            addMenuItem.setVisible(isAccessible);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so that a repeated call does not add a second add item.
        menu.clear();
        getMenuInflater().inflate(R.menu.add_menu, menu);
        // Kept so that API status changes can show or hide it.
        addMenuItem = menu.findItem(R.id.add_menu_button);
        if (systemServiceLocator != null) {
            updateViewWithApiServiceStatus(systemServiceLocator.getApiService().isApiOnline());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_menu_button:
                // A gateway that keeps the cards itself is opened as the primary method; otherwise
                // the payment method page opens empty for a new card.
                systemServiceLocator.getEventService().publish(new PaymentMethodPageEvent()
                        .setPrimary(applicationServiceLocator.getPaymentMethodService().isExternalPayment()));
                return true;
            case android.R.id.home:
                // The up arrow in the action bar acts exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
