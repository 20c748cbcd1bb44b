package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.zalvadex.mobile.android.driver.widget.adapter.CustomerDetailItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.MemberRole;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.event.page.MemberPageEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerDetailServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerDetailServiceEventType;

import java.util.Collection;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Handles the activity for an individual page view of members.
 */
public class MembersPageActivity extends ApiAwareActionBarActivity {

    private static final String TAG = MembersPageActivity.class.getSimpleName();

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.activity_members_list)
    public RecyclerView listView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.activity_members_list_empty)
    public LinearLayout listEmptyTextContainer;

    private MenuItem addMenuItem;

    private CustomerDetailItemCellAdapter customerDetailItemCellAdapter;

    /**
     * Instantiates the Members Page activity.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being
     *            shut down, this Bundle contains the data it most recently supplied.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // If the base class aborts creation, this early return skips injection, view binding and
        // all listener setup below.
        if (shouldAbortCreation()) {
            return;
        }

        // Injection has to happen before the adapter setup below, which is given both service
        // locators.
        component().injectMembersPageActivity(this);

        setContentView(R.layout.activity_members_page);
        // Views are bound only after setContentView. Both listeners below need listView and
        // listEmptyTextContainer to be bound.
        injectViews();
        setTitle(R.string.menu_item_members);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        customerDetailItemCellAdapter = new CustomerDetailItemCellAdapter();
        customerDetailItemCellAdapter.setSystemServiceLocator(systemServiceLocator);
        customerDetailItemCellAdapter.setApplicationServiceLocator(applicationServiceLocator);

        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(customerDetailItemCellAdapter);
        listView.addOnItemTouchListener(new RecyclerItemClickListener(MembersPageActivity.this, new RecyclerItemClickListener.OnItemClickListener() {

            /**
             * Determines what to do when an item in the list of Members is clicked on.
             *
             * @param view The view.
             * @param position The index of the Member item in the list that received the click.
             */
            @Override
            public void onItemClick(final View view, final int position) {

                final AuthenticationService authenticationService = systemServiceLocator.getAuthenticationService();
                final PersistentEntityDto loggedInCustomer = authenticationService.getLoggedInCustomer();
                // A null item or no logged-in customer means the click is ignored. A customer who
                // is not the paying entity can open only the entry whose id matches their own.
                final PersistentEntityDto customerDetailItem = customerDetailItemCellAdapter.getItemByPosition(position);


                // only paying entity can open other members
                if (customerDetailItem != null && loggedInCustomer != null
                        && (authenticationService.isLoggedInPayingEntity() || customerDetailItem.getId().equals(loggedInCustomer.getId()))) {

                    systemServiceLocator.getEventService().publish(new MemberPageEvent(customerDetailItem.getId()));
                }
            }
        }));

        // Tapping the empty-state message publishes the same id-less MemberPageEvent as the add
        // button, but only while the API is online.
        listEmptyTextContainer.setOnClickListener(new View.OnClickListener() {

            /**
             * Implementation of the on click listener for the message when the list is empty.
             *
             * @param view The list empty message.
             */
            @Override
            public void onClick(final View view) {

                if (systemServiceLocator != null && systemServiceLocator.getApiService().isApiOnline()) {

                    systemServiceLocator.getEventService().publish(new MemberPageEvent());
                }
            }
        });

    }

    /**
     * Initializes the contents of the Activity's standard options menu. You should place your menu
     * items in to menu.
     *
     * @param menu The options menu in which you place your items.
     *
     * @return You must return true for the menu to be displayed; if you return false it will not be
     *         shown.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // The menu is cleared before inflating, so repeated calls never add the add button twice.
        menu.clear();

        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.add_menu, menu);

        addMenuItem = menu.findItem(R.id.add_menu_button);

        // The add button starts hidden. It is only re-evaluated right away when
        // systemServiceLocator is available.
        addMenuItem.setVisible(false);

        if (systemServiceLocator != null) {

            updateViewWithApiServiceStatus(systemServiceLocator.getApiService().isApiOnline());
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles when one of the option menu items of the app bar is pressed.  They are the "Add Member"
     * button and the "Back (Up)" arrow.
     *
     * @param item The menu item that is being pressed.
     *
     * @return True if this menu option was handled.  False otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            // The add button publishes a MemberPageEvent with no id. This differs from a list
            // click, which passes the member's id.
            case R.id.add_menu_button:

                systemServiceLocator.getEventService().publish(new MemberPageEvent());

                return true;

            case android.R.id.home:

                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Called when the activity is being restored back into the foreground.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Members are reloaded every time the page returns to the foreground. The results arrive
        // through onCustomerDetailServiceEvent.
        applicationServiceLocator.getCustomerDetailService().findCustomerDetailMembers();
    }

    /**
     * Called when the API has reconnected to the server.
     */
    @Override
    public void onSocketReconnected() {

        // Reloads the members after a reconnect, the same way onResume does, so the list catches
        // up on changes missed while disconnected.
        applicationServiceLocator.getCustomerDetailService().findCustomerDetailMembers();
    }

    /**
     * Shows or hides the add member menu option.
     *
     * @param isOnline Whether the service is online.
     */
    @Override
    protected void updateViewWithApiServiceStatus(final boolean isOnline) {

        // Before the menu exists this does nothing. onCreateOptionsMenu calls it again once
        // addMenuItem is set.
        if (addMenuItem != null) {

            if (systemServiceLocator != null) {

                final boolean isLoggedInPayingEntity = systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity();
                final boolean hideMemberInvite = applicationServiceLocator.getConfigurationManager().isHideMemberInvite();
                boolean isFleetManager = false;

                if (isLoggedInPayingEntity) {
                    // The role is read only for the paying entity, so any other customer is never
                    // treated as a fleet manager.
                    isFleetManager = systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getMemberRole() == MemberRole.FLEET_MANAGER;
                }

                // Example: online, paying entity, member invite hidden, role FLEET_MANAGER gives
                // visible; the same with another role gives hidden. Offline always gives hidden.
                addMenuItem.setVisible(isOnline && isLoggedInPayingEntity && (!hideMemberInvite || isFleetManager));
            }
        }
    }

    /**
     * Handles CustomerDetailServiceEvent events.
     *
     * @param customerDetailServiceEvent The CustomerDetailServiceEvent that gets fired.
     */
    @Handler(filters =
    @Filter(value = AliveObjectFilter.class))
    public void onCustomerDetailServiceEvent(final CustomerDetailServiceEvent customerDetailServiceEvent) {

        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        final CustomerDetailServiceEventType customerDetailServiceEventType = customerDetailServiceEvent.getType();

        switch (customerDetailServiceEventType) {
            case FIND_MEMBERS_BEGIN:

                applicationDisplayFactory.showAlert(this, getString(R.string.activity_members_loading_title), getString(R.string.activity_members_loading_message));

                break;

            case FIND_MEMBERS_END:

                applicationDisplayFactory.dismissProgress();

                break;

            case CREATE_MEMBER_SUCCESS:
            // Create, update and delete all re-read the full member collection from the service
            // rather than patching the adapter.
            case UPDATE_MEMBER_SUCCESS:
            case DELETE_MEMBER_SUCCESS:
            case FIND_MEMBERS_SUCCESS:

                final Collection<CustomerDetailDto> customerMembers = applicationServiceLocator.getCustomerDetailService().getCustomerMembers();

                // A null collection and an empty collection are handled the same way: the list is
                // hidden and the empty-state message is shown.
                if (customerMembers != null && customerMembers.size() > 0) {

                    if (listView != null && listEmptyTextContainer != null) {

                        listView.setVisibility(View.VISIBLE);
                        listEmptyTextContainer.setVisibility(View.GONE);
                    }

                    // Items reach the adapter only when the collection is non-empty. Otherwise the
                    // adapter keeps its previous items, hidden.
                    customerDetailItemCellAdapter.setItems(customerMembers);

                } else {

                    if (listView != null && listEmptyTextContainer != null) {

                        listView.setVisibility(View.GONE);
                        listEmptyTextContainer.setVisibility(View.VISIBLE);
                    }
                }

                break;

            case FIND_MEMBERS_ERROR:

                final ErrorMessage errorMessage = customerDetailServiceEvent.getError();
                String errorLabel;

                // Only the consent-approval error gets its own label. Any other type, or a null
                // error message, shows the generic members error text.
                if (errorMessage != null && errorMessage.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                    errorLabel = EnumUtil.getEnumLabel(this, errorMessage.getErrorType());
                } else {
                    errorLabel = getString(R.string.activity_members_error);
                }

                applicationDisplayFactory.showError(errorLabel);

                // After a load error the page closes and the user returns to the previous screen.
                onBackPressed();

                break;

            default:

                break;
        }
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
}
