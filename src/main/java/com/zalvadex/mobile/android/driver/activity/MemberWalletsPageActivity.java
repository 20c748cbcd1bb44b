/*
 * Shows the wallets that the customer billing account service holds for the customer's members as
 * a list, and publishes a MemberWalletPageEvent with a wallet's id when its row is tapped.
 * onCreate injects the services, binds the views and builds the adapter with the account currency
 * and the monthly-usage setting. onResume then asks the service to fetch the wallets. The service
 * reports back through CustomerBillingAccountServiceEvent, and onWalletServiceEvent turns each
 * type into a loading alert, its dismissal, an error message or a refresh of the list. On success
 * the wallets are read back from the service rather than from the event, and either the list or
 * the empty-state container is shown.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.view.RecyclerItemClickListener;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.widget.adapter.WalletItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.driver.core.event.page.MemberWalletPageEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerBillingAccountServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerBillingAccountEventType;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Handles the activity for an individual page view of Member Wallets.
 */
public class MemberWalletsPageActivity extends ApiAwareActionBarActivity {

    private static final String TAG = MemberWalletsPageActivity.class.getSimpleName();

    /**
     * Written by the members injector; onCreate reads the billing account and configuration
     * services from it, so injection has to run before the adapter is set up.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * Filled by the view binding inside injectViews and set back to null by its unbind, which is
     * why the event handler checks both views for null.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.activity_member_wallets_list)
    public RecyclerView listView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.activity_member_wallets_empty)
    public LinearLayout listEmptyTextContainer;


    private WalletItemCellAdapter walletItemCellAdapter;

    /**
     * Instantiates the Member Wallets Page activity.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being
     *            shut down, this Bundle contains the data it most recently supplied.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // When the base class says creation should stop, this returns before injection and view
        // binding, leaving the service locator, views and adapter unset.
        if (shouldAbortCreation()) {
            return;
        }

        component().injectMemberWalletsPageActivity(this);

        setContentView(R.layout.activity_member_wallets_page);
        // Must come after setContentView, since the binding looks its ids up in the window's decor
        // view, which holds the layout only once it is set.
        injectViews();
        setTitle(R.string.menu_item_member_wallets);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Read only here, so the adapter keeps this currency until the activity is created again.
        Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();

        walletItemCellAdapter = new WalletItemCellAdapter();
        walletItemCellAdapter.setCurrency(currency);
        walletItemCellAdapter.setHideMonthlyUsage(applicationServiceLocator.getConfigurationManager().isHideMonthlyCreditLimit());

        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(walletItemCellAdapter);
        listView.addOnItemTouchListener(new RecyclerItemClickListener(MemberWalletsPageActivity.this, new RecyclerItemClickListener.OnItemClickListener() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void onItemClick(View view, int position) {

                // Rows with no item at that position are skipped, so the event is never published
                // without a wallet id.
                PersistentEntityDto walletItem = walletItemCellAdapter.getItemByPosition(position);

                if (walletItem != null) {
                    systemServiceLocator.getEventService().publish(new MemberWalletPageEvent(walletItem.getId()));
                }
            }
        }));

    }

    /**
     * No-op; this page has no views that depend on the API service status.
     *
     * @param isOnline Whether the service is online.
     */
    @Override
    protected void updateViewWithApiServiceStatus(boolean isOnline) {

    }

    /**
     * Determines if this activity requires a logged-in user.
     *
     * @return true if this activity requires a logged-in user, otherwise false.
     */
    @Override
    protected boolean requiresLoggedInAuthentication() {

        return true;
    }

    /**
     * Handles when one of the option menu items of the app bar is pressed.  Only the Up
     * arrow is handled here, which goes back.
     *
     * @param item The menu item that is being pressed.
     *
     * @return True if this menu option was handled.  False otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // The Up arrow is mapped to the back action; any other id is left to the
                // superclass, whose return value is passed on.
                onBackPressed();

                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Called when the activity is being restored back into the foreground.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, so coming back to this page refetches the list; results arrive as
        // events in onWalletServiceEvent rather than as a return value.
        applicationServiceLocator.getCustomerBillingAccountService().findCustomerMembersWallets();
    }

    /**
     * Handles CustomerBillingAccountServiceEvent events.
     *
     * @param customerBillingAccountServiceEvent The CustomerBillingAccountServiceEvent that gets fired.
     */
    @Handler(filters =
    @Filter(value = AliveObjectFilter.class))
    public void onWalletServiceEvent(final CustomerBillingAccountServiceEvent customerBillingAccountServiceEvent) {

        // Receives every billing account event type, not just the wallet ones, so unlisted types
        // fall to the default branch and do nothing.
        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        final CustomerBillingAccountEventType customerBillingAccountEventType = customerBillingAccountServiceEvent.getType();

        switch (customerBillingAccountEventType) {
            case FIND_MEMBER_WALLETS_BEGIN:

                applicationDisplayFactory.showAlert(this, getString(R.string.activity_member_wallets_loading_title), getString(R.string.activity_member_wallets_loading_message));

                break;

            case FIND_MEMBER_WALLETS_END:

                applicationDisplayFactory.dismissProgress();

                break;

            case FIND_MEMBER_WALLETS_SUCCESS:
            // An updated wallet also triggers a full re-read of the list, so edits show up without
            // another fetch.
            case UPDATE_MEMBER_WALLET_SUCCESS:

                // The list comes from the service's stored state, not the event, so it reflects
                // whatever the service last loaded.
                final List<WalletDto> membersWallets = applicationServiceLocator.getCustomerBillingAccountService().getMemberWallets();

                // A null list and an empty list both count as empty: for zero wallets the list
                // view is hidden and the empty-state container is shown instead.
                if (membersWallets != null && membersWallets.size() > 0) {

                    // The views may be null after the binding's unbind; the visibility swap is
                    // then skipped, though the adapter still receives the items.
                    if (listView != null && listEmptyTextContainer != null) {

                        listView.setVisibility(View.VISIBLE);
                        listEmptyTextContainer.setVisibility(View.GONE);
                    }

                    walletItemCellAdapter.setItems(membersWallets);

                } else {

                    if (listView != null && listEmptyTextContainer != null) {

                        listView.setVisibility(View.GONE);
                        listEmptyTextContainer.setVisibility(View.VISIBLE);
                    }
                }

                break;

            case FIND_MEMBER_WALLETS_ERROR:

                final ErrorMessage errorMessage = customerBillingAccountServiceEvent.getError();
                String errorLabel;

                // Only the DRIVER_MUST_APPROVE_CONSENTS type gets its own label from EnumUtil; a
                // null error or any other type falls back to the generic wallet error text.
                if (errorMessage != null && errorMessage.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                    errorLabel = EnumUtil.getEnumLabel(this, errorMessage.getErrorType());
                } else {
                    errorLabel = getString(R.string.activity_member_wallets_error);
                }

                // The error is shown but the page stays open, keeping whatever list it last
                // displayed.
                applicationDisplayFactory.showError(errorLabel);

                break;

            default:

                break;
        }
    }
}
