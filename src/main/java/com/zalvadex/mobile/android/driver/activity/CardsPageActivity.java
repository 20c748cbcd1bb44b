/*
 * Shows one customer member's cards in a RecyclerView, or an empty-state container when the member
 * has none, and adds action-bar buttons for ordering a card and for opening the cards filter page.
 * onCreate works out the member id, subscribes to the event service and starts the card and
 * billing-account fetches. refreshList sorts and displays whatever card list comes back. Tapping a
 * card or the order button publishes a CardPageEvent rather than opening a screen here. The filter
 * page is started with request code 1, and a RESULT_OK return refreshes both the filter icon and
 * the list.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.view.RecyclerItemClickListener;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.widget.adapter.CardItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.driver.core.event.page.CardPageEvent;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerDetailServiceEvent;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class CardsPageActivity extends ApiAwareActionBarActivity {

    /**
     * Bundle key that carries the member id, both in the launch intent and in the saved instance
     * state.
     */
    private static final String KEY_ID = "com.zalvadex.mobile.android.driver.customerDetailId";

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @BindView(R.id.activity_cards_list)
    public RecyclerView listView;
    @BindView(R.id.activity_cards_list_empty)
    public LinearLayout listEmptyTextContainer;
    @BindView(R.id.activity_cards_list_empty_explain_text)
    public TextView emptyExplainText;

    private FrameLayout addCardMenuItem;
    private FrameLayout filterMenuItem;
    private ImageView filterMenuIcon;
    private ImageView filterMenuBullet;

    private MenuItem cardMenuItem;
    /**
     * Member whose cards are shown; an incoming -1 is replaced by the logged-in customer's id.
     */
    private Long customerDetailId;
    private CustomerDetailDto customerDetailDto;
    private CardItemCellAdapter cardItemCellAdapter;


    @Override
    protected boolean requiresLoggedInAuthentication() {
        return true;
    }

    /**
     * The id is stored with putLong, which takes a primitive long, so customerDetailId must not be
     * null.
     */
    public static Intent getIntent(Context context, Long customerDetailId) {
        Intent intent = new Intent(context.getApplicationContext(), CardsPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ID, customerDetailId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class stops creation, nothing below runs, so the views, the adapter and
        // customerDetailId stay null.
        if (shouldAbortCreation()) {
            return;
        }
        // Injection must come before any use of applicationServiceLocator, and setContentView must
        // come before injectViews so that the views to bind exist.
        component().injectCardsPageActivity(this);
        setContentView(R.layout.activity_cards_page);
        injectViews();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Registers the @Handler methods below for member and billing-plan events.
        systemServiceLocator.getEventService().subscribe(this);

        Long loggedInUserId = systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getId();

        customerDetailId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, KEY_ID);
        // -1 marks a missing id. For example, an intent without KEY_ID and no saved state shows
        // the logged-in customer's own cards.
        if (customerDetailId == -1) {
            customerDetailId = loggedInUserId;
        }

        customerDetailDto = applicationServiceLocator.getCustomerDetailService().getCustomerMemberById(customerDetailId);

        setTitle(R.string.cards_title);

        cardItemCellAdapter = new CardItemCellAdapter();
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        listView.setAdapter(cardItemCellAdapter);
        // A tap publishes a CardPageEvent holding this member's id and the tapped card;
        // subscribers to the event service decide what happens next.
        listView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            CardDto itemByPosition = cardItemCellAdapter.getItemByPosition(position);
            CardPageEvent cardPageEvent = new CardPageEvent(customerDetailId, itemByPosition);
            systemServiceLocator.getEventService().publish(cardPageEvent);
        }));

        // The two fetches run side by side. fetchCards dismisses the progress only once the
        // billing fetch has finished.
        fetchCards();
        fetchAccountData();
    }

    private void fetchAccountData() {
        // No success handler is attached, so the result is not handled here.
        applicationServiceLocator.getCustomerBillingAccountService()
                .fetchCustomerBillingAccountData(new SimpleApiCallback<>(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops repeated calls from adding the menu items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.card_menu, menu);
        cardMenuItem = menu.findItem(R.id.card_menu_item);
        boolean isPayingEntity = systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity();
        boolean widgetShowing = !applicationServiceLocator.getConfigurationManager().isHideBillingCapabilitiesFromDriver();
        boolean disableNoDriverCardOrder = !applicationServiceLocator.getConfigurationManager().isNoDriverCardOrder();
        // assume disable display unless all of the following are true
        int displayMode = isPayingEntity && widgetShowing && disableNoDriverCardOrder ? View.VISIBLE : View.GONE;
        // The order button and the empty-list explanation share one visibility. For example, a
        // paying entity with billing shown but isNoDriverCardOrder true gets GONE for both.
        addCardMenuItem = cardMenuItem.getActionView().findViewById(R.id.add_menu_button);
        addCardMenuItem.setVisibility(displayMode);
        addCardMenuItem.setOnClickListener(v -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.cards_order_button_click);
            // With no active contract, ordering shows an error. Otherwise a CardPageEvent without
            // a card asks for a new card for this member.
            if (applicationServiceLocator.getCustomerBillingAccountService().getActiveCustomerContracts().isEmpty()) {
                systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.activity_card_wrong_plan));
            } else {
                CardPageEvent cardPageEvent = new CardPageEvent(customerDetailId);
                systemServiceLocator.getEventService().publish(cardPageEvent);
            }
        });
        emptyExplainText.setVisibility(displayMode);

        filterMenuItem = cardMenuItem.getActionView().findViewById(R.id.filter_menu_button);
        filterMenuItem.setOnClickListener(v -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.cards_filter_button_click);
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(new Intent(getApplicationContext(),
                    CardsFilterPageActivity.class), 1);
        });
        filterMenuIcon = cardMenuItem.getActionView().findViewById(R.id.menu_filter_icon);
        filterMenuBullet = cardMenuItem.getActionView().findViewById(R.id.menu_filter_bullet);
        // filterMenuItem was null until now, so earlier updateFilterButton calls did nothing; this
        // call gives the new views their first state.
        updateFilterButton();
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action-bar home arrow acts like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // returning from the cards filter page with a changed filter
        if (requestCode == 1 && resultCode == RESULT_OK) {
            updateFilterButton();
            fetchCards();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        // Refetches whenever the activity returns from the stopped state, so card changes made on
        // pages opened from here are shown.
        super.onRestart();
        fetchCards();
    }

    void fetchCards() {
        // The progress text shows while cards load. On completion the progress is dismissed only
        // if the billing account fetch is not still running, so one indicator covers both fetches.
        // The null checks return early when a locator is already null, as
        // applicationServiceLocator is after onDestroy.
        SimpleApiCallback<List<CardDto>> callback = new SimpleApiCallback<List<CardDto>>(this)
                .progress(R.string.cards_refreshing)
                .complete(() -> {
                    if (applicationServiceLocator == null ||
                            systemServiceLocator == null ||
                            applicationServiceLocator.getCustomerBillingAccountService().isFetching()) {
                        return;
                    }
                    ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
                    applicationDisplayFactory.dismissProgress();
                })
                .success((response) -> refreshList(response));
        applicationServiceLocator.getCardService().fetchUserCards(customerDetailId, callback);
    }

    /**
     * AliveObjectFilter on the handler filters the events passed to it. FIND_MEMBERS_BEGIN shows
     * an alert and FIND_MEMBERS_END dismisses the progress.
     */
    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onCustomerDetailServiceEvent(CustomerDetailServiceEvent customerDetailServiceEvent) {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        switch (customerDetailServiceEvent.getType()) {
            case FIND_MEMBERS_BEGIN:
                applicationDisplayFactory.showAlert(this, null, getString(R.string.cards_refreshing));
                break;
            case FIND_MEMBERS_SUCCESS:
                // Reads the member again instead of reusing customerDetailDto, so the list shows
                // the data just fetched. The contract lookup that follows produces the
                // BillingPlanServiceEvent handled below.
                customerDetailDto = applicationServiceLocator.getCustomerDetailService().getCustomerMemberById(customerDetailId);
                refreshList(customerDetailDto.getCards());
                applicationServiceLocator.getBillingPlanService().findBillingCustomerContracts();
                break;
            case FIND_MEMBERS_ERROR:
                // An error event without an error object shows nothing; FIND_MEMBERS_END still
                // dismisses the progress.
                if (customerDetailServiceEvent.getError() != null) {
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, customerDetailServiceEvent.getError().getErrorType()));
                }
                break;
            case FIND_MEMBERS_END:
                applicationDisplayFactory.dismissProgress();
                break;
        }
    }

    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onBillingPlanServiceEvent(BillingPlanServiceEvent billingPlanServiceEvent) {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        // Only the begin and end of the contract lookup are handled; any other type passes through
        // the switch with no effect.
        switch (billingPlanServiceEvent.getType()) {
            case FIND_CUSTOMER_CONTRACTS_BEGIN:
                applicationDisplayFactory.showAlert(this, null, getString(R.string.common_loading));
                break;
            case FIND_CUSTOMER_CONTRACTS_END:
                applicationDisplayFactory.dismissProgress();
                break;
        }
    }

    private void refreshList(List<CardDto> cardsDto) {
        // Returns early once onDestroy has cleared the locator.
        if (applicationServiceLocator == null) {
            return;
        }

        if (cardsDto != null) {
            // Sorts the caller's list in place by the status enum's name, alphabetically rather
            // than by ordinal. For example, a status whose name starts with "A" comes before one
            // that starts with "S".
            Collections.sort(cardsDto, (lhs, rhs) -> lhs.getCardStatus().name().compareTo(rhs.getCardStatus().name()));
        }

        // A null list and an empty list both switch to the empty container.
        if (cardsDto == null || cardsDto.size() <= 0) {
            // The view checks guard against a call after onDestroy has nulled the views.
            if (listView != null && listEmptyTextContainer != null) {
                listView.setVisibility(View.GONE);
                listEmptyTextContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (listView != null && listEmptyTextContainer != null) {
                listView.setVisibility(View.VISIBLE);
                listEmptyTextContainer.setVisibility(View.GONE);
            }
            cardItemCellAdapter.setItems(cardsDto);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity reads the same member id back through getLongExtra.
        outState.putLong(KEY_ID, customerDetailId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the locator is what the null checks in fetchCards and refreshList react to once
        // a late callback arrives.
        applicationServiceLocator = null;
        listView = null;
        listEmptyTextContainer = null;
        customerDetailDto = null;
        addCardMenuItem = null;
        if (cardItemCellAdapter != null) {
            cardItemCellAdapter.destroy();
        }
        cardItemCellAdapter = null;
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiConnected) {
        // The button exists only after onCreateOptionsMenu, so connection changes before that are
        // ignored.
        if (addCardMenuItem != null) {
            addCardMenuItem.setEnabled(isApiConnected);
        }
    }

    @Override
    public void onSocketReconnected() {
        // After a reconnect the members are fetched again, and the result comes back as a
        // CustomerDetailServiceEvent.
        applicationServiceLocator.getCustomerDetailService().findCustomerDetailMembers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the icon follows filter settings changed while the activity was
        // in the background.
        updateFilterButton();
    }

    /**
     * Does nothing before the menu exists. Otherwise it hides the button when the configuration
     * turns the filter off. An outline icon with no bullet means the default filter; a filled icon
     * with a bullet means any other filter.
     */
    void updateFilterButton() {
        if (filterMenuItem == null) {
            return;
        }
        boolean isAvailable = applicationServiceLocator.getConfigurationManager().isShowCardsStatusesFilter();
        int visible = isAvailable ? View.VISIBLE : View.GONE;
        filterMenuItem.setVisibility(visible);
        boolean isDefaultFilter = applicationServiceLocator.getDriverPreferencesService().isCardsFilterDefault();
        filterMenuIcon.setImageResource(isDefaultFilter ?
                R.drawable.ic_filter_outline :
                R.drawable.ic_filter);
        filterMenuBullet.setVisibility(isDefaultFilter ? View.GONE : View.VISIBLE);
    }
}
