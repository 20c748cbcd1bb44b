/*
 * Shows the logged-in user's vehicles in a list and lets them add or open a vehicle. onCreate
 * injects the services, binds the views and wires the adapter and click handling. onResume and
 * socket reconnects ask the car service to fetch the cars, and the results arrive later as
 * CustomerCarServiceEvents on onCustomerCarServiceEvent. That handler updates the list, the
 * empty-state view and the logged-in customer's car list. Opening or adding a vehicle is not done
 * here: it publishes a VehiclePageEvent on the event service. The add menu item is shown or hidden
 * according to whether the API is online.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.Menu;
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
import com.zalvadex.mobile.android.driver.widget.adapter.CustomerCarItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.driver.core.event.page.VehiclePageEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerCarServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerCarServiceEventType;

import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class MyVehiclesPageActivity extends ApiAwareActionBarActivity {

    private static final String TAG = MyVehiclesPageActivity.class.getSimpleName();
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.activity_my_vehicles_list)
    public RecyclerView listView;

    @BindView(R.id.activity_my_vehicles_list_empty)
    public LinearLayout listEmptyTextContainer;

    /**
     * Created in onCreate and released in onDestroy; it stays null if creation was aborted.
     */
    private CustomerCarItemCellAdapter customerCarItemCellAdapter;
    /**
     * Set only once the options menu is created, so code that touches it checks for null first.
     */
    private MenuItem addMenuItem;

    /*
     * Activity Lifecycle
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Cancel creation. */
        if (shouldAbortCreation()) {
            // Returning before injection leaves every injected and bound field null, which is why
            // onDestroy guards the adapter.
            return;
        }

        component().injectMyVehiclesPageActivity(this);

        setContentView(R.layout.activity_my_vehicles_page);
        // Runs after setContentView, because the views are looked up in the inflated layout.
        injectViews();

        setTitle(R.string.menu_item_my_vehicles);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        customerCarItemCellAdapter = new CustomerCarItemCellAdapter(systemServiceLocator, applicationServiceLocator);
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(customerCarItemCellAdapter);
        listView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the touch listener and is mapped back to the adapter's
                // current items.
                CustomerCarDto customerCarDto = customerCarItemCellAdapter.getItemByPosition(position);
                boolean loggedInPayingEntity = systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity();
                boolean isMine = customerCarDto.isMine();
                // A paying entity may open any vehicle, and other users only their own. For
                // example, a non-paying user tapping a car whose isMine is false gets the error
                // instead.
                if (loggedInPayingEntity || isMine) {
                    systemServiceLocator.getEventService().publish(new VehiclePageEvent(customerCarDto));
                } else {
                    // user can't edit this vehicle
                    systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.vehicle_edit_error));
                }
            }
        }));
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps the add item from being inflated twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.add_menu, menu);
        addMenuItem = menu.findItem(R.id.add_menu_button);

        // The locator may be unset when creation was aborted, so the initial visibility is applied
        // only when it is present.
        if (systemServiceLocator != null) {
            updateViewWithApiServiceStatus(systemServiceLocator.getApiService().isApiOnline());
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        applicationServiceLocator = null;
        listView = null;
        listEmptyTextContainer = null;
        // The adapter is null if onCreate returned early.
        if (customerCarItemCellAdapter != null) {
            customerCarItemCellAdapter.destroy();
        }
        customerCarItemCellAdapter = null;
        addMenuItem = null;
    }

    /*
     * Event Subscriptions
     */

    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onCustomerCarServiceEvent(CustomerCarServiceEvent customerCarServiceEvent) {

        // Begin and end events drive the loading dialog. Every success type is handled the same
        // way, by re-reading the full list from the service rather than from the event.
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        CustomerCarServiceEventType customerCarServiceEventType = customerCarServiceEvent.getType();

        switch (customerCarServiceEventType) {

            case FIND_BEGIN:
                // Shown with showAlert and closed on FIND_END with dismissProgress, through the
                // same display factory.
                applicationDisplayFactory.showAlert(this, getString(R.string.activity_my_vehicles_loading), getString(R.string.activity_my_vehicles_loading_message));
                break;
            case FIND_END:
                applicationDisplayFactory.dismissProgress();
                break;

            case CREATE_SUCCESS:
            case DELETE_SUCCESS:
            case FIND_SUCCESS:
            case UPDATE_SUCCESS:
                List<CustomerCarDto> customerCarDtos = applicationServiceLocator.getCustomerCarService().getCustomerCarDtos();

                //if there are items in the list, show it, otherwise show 'no items' warning and message
                if (listView != null && listEmptyTextContainer != null) {
                    // A null or empty list shows the empty container. For example, with 0 cars
                    // listView is GONE and listEmptyTextContainer is VISIBLE; with 2 cars it is
                    // the other way round.
                    if (customerCarDtos != null && customerCarDtos.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        listEmptyTextContainer.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        listEmptyTextContainer.setVisibility(View.VISIBLE);
                    }
                }

                customerCarItemCellAdapter.setItems(customerCarDtos);

                // Keeps the logged-in customer's car list in step with what the page shows,
                // including after a create or delete.
                systemServiceLocator.getAuthenticationService().getLoggedInCustomer().setCustomerCars(customerCarDtos);
                break;
            case FIND_ERROR:
                ErrorMessage errorMessage = customerCarServiceEvent.getError();
                // Only the consent error gets its own label from EnumUtil. A null error or any
                // other type falls back to the generic find-error string.
                applicationDisplayFactory.showError(errorMessage != null && errorMessage.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS ?
                        EnumUtil.getEnumLabel(this, errorMessage.getErrorType()) : getString(R.string.activity_my_vehicles_find_error));
                break;

            default:
                break;
        }
    }

    /*
     * Socket Connectivity Callbacks
     */

    @Override
    public void onSocketReconnected() {
        // After a reconnect the list is fetched again; the data arrives later through
        // onCustomerCarServiceEvent.
        applicationServiceLocator.getCustomerCarService().findCustomerCars();
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isAccessible) {
        // The status can arrive before onCreateOptionsMenu has stored the item.
        if (addMenuItem != null) {
            addMenuItem.setVisible(isAccessible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so changes made on the vehicle page appear when the user
        // returns.
        applicationServiceLocator.getCustomerCarService().findCustomerCars();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            case R.id.add_menu_button:
                // A VehiclePageEvent with no car opens a new vehicle, unlike a list tap, which
                // passes the chosen car.
                systemServiceLocator.getEventService().publish(new VehiclePageEvent());
                return true;

            case android.R.id.home:
                // The action-bar home button is enabled in onCreate and acts like the back button.
                this.onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
