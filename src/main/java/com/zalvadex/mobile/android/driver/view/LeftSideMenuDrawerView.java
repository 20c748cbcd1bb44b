/*
 * Builds the app's left navigation drawer, a RecyclerView driven by DrawerItemAdapter whose
 * entries depend on login state, paying status, device features and configuration flags.
 * onFinishInflate creates every menu item once and arranges them into three stored lists:
 * anonymous, logged-in paying and logged-in non-paying. It prunes those lists by setup-time
 * configuration, renders, and only then subscribes to the event bus. Each render goes through
 * getScopeMenuItems, which copies the matching stored list and applies per-render rules, so the
 * stored lists keep their built shape. Bus handlers for login, registration, data fetches and
 * charging-queue updates trigger re-renders. Clicks publish the item's PageEvent, and
 * onNewSelectedFragment maps the fragment on screen back to a highlighted adapter position.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.model.DrawerItem;
import com.zalvadex.mobile.android.core.model.MenuGroup;
import com.zalvadex.mobile.android.core.model.MenuItem;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.fragment.FavoritePageFragment;
import com.zalvadex.mobile.android.driver.fragment.FindStationPageFragment;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.android.driver.fragment.SettingsPageFragment;
import com.zalvadex.mobile.android.driver.fragment.home.HomePageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageFragment;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.MultiLangUtil;
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog;
import com.zalvadex.mobile.android.driver.widget.ScrimInsetsFrameLayout;
import com.zalvadex.mobile.android.driver.widget.adapter.DrawerItemAdapter;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.event.PageEvent;
import com.zalvadex.mobile.core.event.SmartChargingDefaultPageEvent;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.enums.MemberRole;
import com.zalvadex.mobile.core.model.api.message.SiteChargingQueueUpdateMessage;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.driver.core.event.page.AboutPageEvent;
import com.zalvadex.mobile.driver.core.event.page.AccountPageEvent;
import com.zalvadex.mobile.driver.core.event.page.AdHocCouponEvent;
import com.zalvadex.mobile.driver.core.event.page.BillingTransactionPageEvent;
import com.zalvadex.mobile.driver.core.event.page.CardsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.FavoritePageEvent;
import com.zalvadex.mobile.driver.core.event.page.FindStationPageEvent;
import com.zalvadex.mobile.driver.core.event.page.HomePageEvent;
import com.zalvadex.mobile.driver.core.event.page.LoginPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MemberWalletsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.MembersPageEvent;
import com.zalvadex.mobile.driver.core.event.page.NotificationsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ProfilePageEvent;
import com.zalvadex.mobile.driver.core.event.page.QRCodeScanPageEvent;
import com.zalvadex.mobile.driver.core.event.page.QueuePageEvent;
import com.zalvadex.mobile.driver.core.event.page.RegisterPageEvent;
import com.zalvadex.mobile.driver.core.event.page.ReportIssuePageEvent;
import com.zalvadex.mobile.driver.core.event.page.ReservationsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.SettingsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.StatementsPageEvent;
import com.zalvadex.mobile.driver.core.event.page.TutorialPageEvent;
import com.zalvadex.mobile.driver.core.event.page.UsageHistoryPageEvent;
import com.zalvadex.mobile.driver.core.event.page.VehiclesPageEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerRegistrationServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerRegistrationServiceEventType;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;
import net.engio.mbassy.listener.Invoke;

public class LeftSideMenuDrawerView extends ScrimInsetsFrameLayout {
	private RecyclerView drawerOptions;

	/**
	 * The three stored lists are built once in onFinishInflate and never handed to the adapter
	 * directly; getScopeMenuItems picks one per render and copies it before applying per-render
	 * removals.
	 */
	private List<DrawerItem> anonymousMenuItems;
	private List<DrawerItem> loggedInMenuItems;
	private List<DrawerItem> loggedInNonPayingMenuItems;

	/**
	 * Each MenuItem object is created once and the same instance is placed in several lists and
	 * groups, so a setter called on an item, such as the title change on
	 * billingTransactionMenuItem, shows up everywhere that item appears.
	 */
	private MenuItem profileMenuItem;
	private MenuItem cardsMenuItem;
	private MenuItem vehiclesMenuItem;
	private MenuItem paymentMethodsMenuItem;
	private MenuItem statementsMenuItem;
	private MenuItem aboutMenuItem;
	private MenuItem settingsMenuItem;
	private MenuItem accountMenuItem;
	private MenuItem usageHistoryMenuItem;
	private MenuItem membersMenuItem;
	private MenuItem memberWalletsMenuItem;
	private MenuItem notificationsMenuItem;
	private MenuItem queueMenuItem;
	private MenuItem reservationListMenuItem;
	private MenuItem billingTransactionMenuItem;
	private MenuItem reportIssueMenuItem;
	private MenuItem callSupportMenuItem;
	private MenuItem adHocCouponItem;

	/**
	 * Filled by injectLeftSideMenuDrawerView in every constructor, which runs before
	 * onFinishInflate reads the locators to build and prune the menu.
	 */
	@Inject
	public AndroidDriverApplicationServiceLocator applicationServiceLocator;

	@Inject
	public AndroidSystemServiceLocator systemServiceLocator;

	/**
	 * Group templates for the paying and non-paying logged-in menus; both hold the same shared
	 * MenuItem instances, and accountGroup also has the queue item added or removed at runtime.
	 */
	MenuGroup accountGroup;
	MenuGroup accountNonPayGroup;
	private DrawerItemAdapter drawerItemAdapter;

	private MenuItem logoutMenuItem;
	private MenuItem loginMenuItem;
	private MenuItem registerMenuItem;
	private MenuItem homeMenuItem;

	private MenuItem qrCodeScanMenuItem;
	private MenuItem favoriteMenuItem;

	/**
	 * Fragments whose menu item sits at the top level of the scope list; their position is the
	 * plain index in that list.
	 */
	private final Map<Class<? extends Fragment>, MenuItem> fragmentClassToMenuItemMap =
						new HashMap<>();

	/**
	 * Fragments whose menu item sits inside a group; their position is counted in the flattened
	 * list built by setSubGroupSelectedMenuItem.
	 */
	private final Map<Class<? extends Fragment>, MenuItem> fragmentClassToSubMenuItemMap =
						new HashMap<>();

	private MenuItem findStationsMenuItem;
	private MenuItem smartChargingItem;
	private MenuItem tutorialMenuItem;

	/**
	 * A view created in code is not inflated, so the framework does not call onFinishInflate; this
	 * constructor calls it itself after injection so the menu still gets built and subscribed.
	 */
	public LeftSideMenuDrawerView(final Context context) {
		super(context);

		ZalvadexApplication appContext = (ZalvadexApplication) context.getApplicationContext();
		ZalvadexApplication.getAppComponent().injectLeftSideMenuDrawerView(this);

		onFinishInflate();
	}

	/**
	 * Used when inflated from XML; the framework calls onFinishInflate after construction, so
	 * injection here is already done when the menu is built.
	 */
	public LeftSideMenuDrawerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		ZalvadexApplication appContext = (ZalvadexApplication) context.getApplicationContext();
		ZalvadexApplication.getAppComponent().injectLeftSideMenuDrawerView(this);
	}

	public LeftSideMenuDrawerView(final Context context, final AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		ZalvadexApplication appContext = (ZalvadexApplication) context.getApplicationContext();
		ZalvadexApplication.getAppComponent().injectLeftSideMenuDrawerView(this);
	}

	/**
	 * Runs on every getScopeMenuItems call; putting the same keys again just overwrites them, so
	 * the maps stay the same size. Until the first render they are empty and onNewSelectedFragment
	 * finds nothing.
	 */
	private void initMenuMap() {
		fragmentClassToMenuItemMap.put(FindStationPageFragment.class, findStationsMenuItem);
		fragmentClassToMenuItemMap.put(HomePageFragment.class, homeMenuItem);
		fragmentClassToMenuItemMap.put(FavoritePageFragment.class, favoriteMenuItem);
		fragmentClassToMenuItemMap.put(LoginPageFragment.class, loginMenuItem);
		fragmentClassToMenuItemMap.put(SettingsPageFragment.class, settingsMenuItem);
		fragmentClassToSubMenuItemMap.put(ReservationListFragment.class, reservationListMenuItem);
	}

	/**
	 * Click handler set on the adapter; group rows are not MenuItem instances and return at once,
	 * leaving any expand or collapse to the adapter.
	 */
	private void onDrawerMenuSelected(final DrawerItem drawerItem) {
		if (!(drawerItem instanceof MenuItem)) {
			return;
		}

		final MenuItem menuItem = (MenuItem) drawerItem;
		final PageEvent pageEvent = menuItem.getPageEvent();
		// Navigation is published only when there is a page event and the network reports a
		// connection; offline clicks are dropped, though logout and call support still run below
		// because their page event is null.
		if (pageEvent != null && systemServiceLocator.getNetworkService().isConnected()) {
			systemServiceLocator.getEventService().publish(pageEvent);
		}
		// Logout does not navigate; it asks for confirmation, and only the confirm callback shows
		// the progress info and calls logout.
		if (menuItem == logoutMenuItem) {
			AnalyticsUtil.get().log(DrAnalyticEvent.menu_logout_button_click);
			systemServiceLocator.getApplicationDisplayFactory()
							.createConfirmDialog(getContext(),
											null,
											getResources().getString(R.string.dialog_confirm_logout),
											() -> {
												systemServiceLocator.getApplicationDisplayFactory()
																.showInfo(getContext(),
																				getResources().getString(R.string.dialog_logout_progress_title),
																				getResources().getString(R.string.dialog_logout_progress_message));
												// The menu is not re-rendered here; onLogin
												// re-renders when a LOGOUT_SUCCESS LoginEvent
												// arrives.
												systemServiceLocator.getAuthenticationService().logout();
											});
		} else {
			AnalyticsUtil.get().log(DrAnalyticEvent.menu_drawer_button_click);
		}

		// display call dialog for menuItem callSupportMenuItem
		if (menuItem == callSupportMenuItem) {
			new CallSupportDialog(getContext()).show();
		}
	}

	@Override
	protected void onFinishInflate() {
		// Subscribing registers this view's @Handler methods with the event bus. The handlers
		// touch fields set below, so subscribing is done last, once they are all set.
		super.onFinishInflate();
		// The RecyclerView must be a child of this view's layout with id drawer_options;
		// everything below depends on it.
		drawerOptions = (RecyclerView) findViewById(R.id.drawer_options);

		drawerItemAdapter = new DrawerItemAdapter();
		// Clicks come back through onDrawerMenuSelected with the DrawerItem at the clicked row.
		drawerItemAdapter.setOnItemClickListener(this::onDrawerMenuSelected);
		drawerOptions.setHasFixedSize(true);
		drawerOptions.setLayoutManager(new LinearLayoutManager(getContext()));
		drawerOptions.setAdapter(drawerItemAdapter);
		drawerOptions.addItemDecoration(new DividerItemDecoration(
						drawerOptions.getContext(),
						DividerItemDecoration.VERTICAL));

		// A null page event keeps onDrawerMenuSelected from publishing navigation for logout; its
		// click is handled by the logout branch instead.
		logoutMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		logoutMenuItem.setIconResId(R.id.drawer_menu_item_logout);
		logoutMenuItem.setSummaryResId(R.drawable.ic_power_settings_new_black_24dp);
		logoutMenuItem.setColorResId(R.drawable.ic_power_settings_new_white_24dp);
		logoutMenuItem.setPageEvent(null);
		logoutMenuItem.setTitleResId(R.string.menu_item_logout);

		loginMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		loginMenuItem.setIconResId(R.id.drawer_menu_item_login);
		loginMenuItem.setSummaryResId(R.drawable.ic_lock_black_24dp);
		loginMenuItem.setColorResId(R.drawable.ic_lock_white_24dp);
		loginMenuItem.setPageEvent(new LoginPageEvent());
		loginMenuItem.setTitleResId(R.string.menu_item_login);

		registerMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		registerMenuItem.setIconResId(R.id.drawer_menu_item_register);
		registerMenuItem.setSummaryResId(R.drawable.ic_create_black_24dp);
		registerMenuItem.setColorResId(R.drawable.ic_create_white_24dp);
		registerMenuItem.setPageEvent(new RegisterPageEvent());
		registerMenuItem.setTitleResId(R.string.menu_item_register);

		homeMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		homeMenuItem.setIconResId(R.id.drawer_menu_item_home);
		homeMenuItem.setSummaryResId(R.drawable.ic_home_black_24dp);
		homeMenuItem.setColorResId(R.drawable.ic_home_white_24dp);
		homeMenuItem.setPageEvent(new HomePageEvent());
		homeMenuItem.setTitleResId(R.string.menu_item_home);

		findStationsMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		findStationsMenuItem.setIconResId(R.id.drawer_menu_item_findStations);
		findStationsMenuItem.setSummaryResId(R.drawable.ic_search_black);
		findStationsMenuItem.setColorResId(R.drawable.ic_search_white);
		findStationsMenuItem.setPageEvent(new FindStationPageEvent());
		findStationsMenuItem.setTitleResId(R.string.menu_item_find_stations);

		// Present only in the paying logged-in list, and getScopeMenuItems removes it on every
		// render unless enableBoostCharging is true.
		smartChargingItem = new MenuItem(DrawerItem.Type.OPTION);
		smartChargingItem.setIconResId(R.id.drawer_menu_item_findStations);
		smartChargingItem.setSummaryResId(R.drawable.ic_smart_charging);
		smartChargingItem.setColorResId(R.drawable.ic_smart_charging_white);
		smartChargingItem.setPageEvent(new SmartChargingDefaultPageEvent());
		smartChargingItem.setTitleResId(R.string.menu_item_smart_charging);

		settingsMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		settingsMenuItem.setIconResId(R.id.drawer_menu_item_settings);
		settingsMenuItem.setSummaryResId(R.drawable.ic_settings);
		settingsMenuItem.setColorResId(R.drawable.ic_settings);
		settingsMenuItem.setPageEvent(new SettingsPageEvent());
		settingsMenuItem.setTitleResId(R.string.menu_item_settings);

		favoriteMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		favoriteMenuItem.setIconResId(R.id.drawer_menu_item_favorite);
		favoriteMenuItem.setSummaryResId(R.drawable.ic_favorite_black_24dp);
		favoriteMenuItem.setColorResId(R.drawable.ic_favorite_white_24dp);
		favoriteMenuItem.setPageEvent(new FavoritePageEvent());
		favoriteMenuItem.setTitleResId(R.string.menu_item_favorite);

		// SUB_OPTION items are the ones placed inside the account groups rather than at the top
		// level.
		profileMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		profileMenuItem.setIconResId(R.id.drawer_menu_item_profile);
		profileMenuItem.setSummaryResId(R.drawable.ic_account_circle_black_24dp);
		profileMenuItem.setColorResId(R.drawable.ic_account_circle_white_24dp);
		profileMenuItem.setPageEvent(new ProfilePageEvent());
		profileMenuItem.setTitleResId(R.string.menu_item_profile);

		cardsMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		cardsMenuItem.setIconResId(R.id.drawer_menu_item_cards);
		cardsMenuItem.setSummaryResId(R.drawable.ic_credit_card_black_24dp);
		cardsMenuItem.setColorResId(R.drawable.ic_credit_card_white_24dp);
		cardsMenuItem.setPageEvent(new CardsPageEvent());
		cardsMenuItem.setTitleResId(R.string.menu_item_my_cards);

		accountMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		accountMenuItem.setIconResId(R.id.drawer_menu_item_account);
		accountMenuItem.setSummaryResId(R.drawable.ic_account_balance_wallet_black_24dp);
		accountMenuItem.setColorResId(R.drawable.ic_account_balance_wallet_white_24dp);
		accountMenuItem.setPageEvent(new AccountPageEvent());
		accountMenuItem.setTitleResId(R.string.menu_item_account);

		statementsMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		statementsMenuItem.setIconResId(R.id.drawer_menu_item_statements);
		statementsMenuItem.setSummaryResId(R.drawable.ic_receipt_black_24dp);
		statementsMenuItem.setColorResId(R.drawable.ic_receipt_white_24dp);
		statementsMenuItem.setPageEvent(new StatementsPageEvent());
		statementsMenuItem.setTitleResId(R.string.menu_item_my_statements);

		paymentMethodsMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		paymentMethodsMenuItem.setIconResId(R.id.drawer_menu_item_paymentMethods);
		paymentMethodsMenuItem.setSummaryResId(R.drawable.ic_credit_card_black_24dp);
		paymentMethodsMenuItem.setColorResId(R.drawable.ic_credit_card_white_24dp);
		paymentMethodsMenuItem.setPageEvent(new PaymentMethodsPageEvent());
		paymentMethodsMenuItem.setTitleResId(R.string.menu_item_payment_methods);

		vehiclesMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		vehiclesMenuItem.setIconResId(R.id.drawer_menu_item_vehicles);
		vehiclesMenuItem.setSummaryResId(R.drawable.ic_directions_car_black_24dp);
		vehiclesMenuItem.setColorResId(R.drawable.ic_directions_car_white_24dp);
		vehiclesMenuItem.setPageEvent(new VehiclesPageEvent());
		vehiclesMenuItem.setTitleResId(R.string.menu_item_my_vehicles);

		membersMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		membersMenuItem.setIconResId(R.id.drawer_menu_item_members);
		membersMenuItem.setSummaryResId(R.drawable.ic_people_black_24dp);
		membersMenuItem.setColorResId(R.drawable.ic_people_white_24dp);
		membersMenuItem.setPageEvent(new MembersPageEvent());
		membersMenuItem.setTitleResId(R.string.menu_item_members);

		memberWalletsMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		memberWalletsMenuItem.setIconResId(R.id.drawer_menu_item_memberWallets);
		memberWalletsMenuItem.setSummaryResId(R.drawable.ic_folder_shared_black_24dp);
		memberWalletsMenuItem.setColorResId(R.drawable.ic_folder_shared_white_24dp);
		memberWalletsMenuItem.setPageEvent(new MemberWalletsPageEvent());
		memberWalletsMenuItem.setTitleResId(R.string.menu_item_member_wallets);

		billingTransactionMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		billingTransactionMenuItem.setIconResId(R.id.drawer_menu_item_billingTransaction);
		billingTransactionMenuItem.setSummaryResId(R.drawable.currency);
		billingTransactionMenuItem.setColorResId(R.drawable.currency);
		billingTransactionMenuItem.setPageEvent(new BillingTransactionPageEvent());
		billingTransactionMenuItem.setTitleResId(R.string.menu_item_billing_transaction);

		notificationsMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		notificationsMenuItem.setIconResId(R.id.drawer_menu_item_notifications);
		notificationsMenuItem.setSummaryResId(R.drawable.ic_notifications_black_24dp);
		notificationsMenuItem.setColorResId(R.drawable.ic_notifications_white_24dp);
		notificationsMenuItem.setPageEvent(new NotificationsPageEvent());
		notificationsMenuItem.setTitleResId(R.string.menu_item_notifications);

		usageHistoryMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		usageHistoryMenuItem.setIconResId(R.id.drawer_menu_item_usageHistory);
		usageHistoryMenuItem.setSummaryResId(R.drawable.ic_access_time_black_24dp);
		usageHistoryMenuItem.setColorResId(R.drawable.ic_access_time_white_24dp);
		usageHistoryMenuItem.setPageEvent(new UsageHistoryPageEvent());
		usageHistoryMenuItem.setTitleResId(R.string.menu_item_usage_history);

		// Kept unless getShowQrCode returns an explicit false; a null setting leaves it in every
		// list.
		qrCodeScanMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		qrCodeScanMenuItem.setIconResId(R.id.drawer_menu_item_qrCodeScan);
		qrCodeScanMenuItem.setSummaryResId(R.drawable.ic_qrcode_black_24dp);
		qrCodeScanMenuItem.setColorResId(R.drawable.ic_qrcode_white_24dp);
		qrCodeScanMenuItem.setPageEvent(new QRCodeScanPageEvent());
		qrCodeScanMenuItem.setTitleResId(R.string.menu_item_qr_code_scan);

		reportIssueMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		reportIssueMenuItem.setIconResId(R.id.drawer_menu_item_reportIssue);
		reportIssueMenuItem.setSummaryResId(R.drawable.ic_report_problem_black_24dp);
		reportIssueMenuItem.setColorResId(R.drawable.ic_report_problem_white_24dp);
		reportIssueMenuItem.setPageEvent(new ReportIssuePageEvent());
		reportIssueMenuItem.setTitleResId(R.string.menu_item_report_issue);

		// Like logout, a null page event means a click only opens CallSupportDialog.
		callSupportMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		callSupportMenuItem.setIconResId(R.id.drawer_menu_item_callSupport);
		callSupportMenuItem.setSummaryResId(R.drawable.ic_headset_mic_black_24dp);
		callSupportMenuItem.setColorResId(R.drawable.ic_headset_mic_white_24dp);
		callSupportMenuItem.setPageEvent(null);
		callSupportMenuItem.setTitleResId(R.string.menu_item_call_support);

		aboutMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		aboutMenuItem.setIconResId(R.id.drawer_menu_item_about);
		aboutMenuItem.setSummaryResId(R.drawable.ic_info_black_24dp);
		aboutMenuItem.setColorResId(R.drawable.ic_info_black_24dp);
		aboutMenuItem.setPageEvent(new AboutPageEvent());
		aboutMenuItem.setTitleResId(R.string.menu_item_about);

		// Listed in fragmentClassToSubMenuItemMap, so when ReservationListFragment is shown its
		// highlight is computed from the flattened position inside the group.
		reservationListMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		reservationListMenuItem.setIconResId(R.id.drawer_menu_item_reservationList);
		reservationListMenuItem.setSummaryResId(R.drawable.ic_info_black_24dp);
		reservationListMenuItem.setColorResId(R.drawable.ic_info_black_24dp);
		reservationListMenuItem.setPageEvent(new ReservationsPageEvent());
		reservationListMenuItem.setTitleResId(R.string.menu_item_reservations);

		tutorialMenuItem = new MenuItem(DrawerItem.Type.OPTION);
		tutorialMenuItem.setIconResId(R.id.drawer_menu_item_tutorial);
		tutorialMenuItem.setSummaryResId(R.drawable.ic_info_black_24dp);
		tutorialMenuItem.setColorResId(R.drawable.ic_info_black_24dp);
		tutorialMenuItem.setPageEvent(new TutorialPageEvent());
		tutorialMenuItem.setTitleResId(R.string.menu_item_tips_tricks);

		// Not placed in any list here; it joins accountGroup below at setup if the queue service
		// already reports a site charging queue, and handleMessage adds or removes it later.
		queueMenuItem = new MenuItem(DrawerItem.Type.SUB_OPTION);
		queueMenuItem.setIconResId(R.id.drawer_menu_item_queue);
		queueMenuItem.setSummaryResId(R.drawable.ic_queue_join);
		queueMenuItem.setColorResId(R.drawable.ic_queue_join);
		queueMenuItem.setPageEvent(new QueuePageEvent());
		queueMenuItem.setTitleResId(R.string.queue_action_status);

		adHocCouponItem = new MenuItem(DrawerItem.Type.OPTION);
		adHocCouponItem.setIconResId(R.id.drawer_menu_item_ad_hoc_coupon);
		adHocCouponItem.setSummaryResId(R.drawable.card_giftcard);
		adHocCouponItem.setColorResId(R.drawable.card_giftcard);
		adHocCouponItem.setPageEvent(new AdHocCouponEvent());
		adHocCouponItem.setTitleResId(R.string.menu_item_loyalty_coupo);
		// Besides the title resource, a literal title is set from the configured label, resolved
		// for the current language by MultiLangUtil.
		adHocCouponItem
						.setTitle(MultiLangUtil.resolveLocalizedString(applicationServiceLocator.getConfigurationManager()
										.getAdHocCouponMenuLabel()));

		accountGroup = new MenuGroup();
		accountGroup.setSummaryResId(R.drawable.ic_account_circle_black_24dp);
		accountGroup.setColorResId(R.drawable.ic_account_circle_black_24dp);
		accountGroup.setExpandedResId(R.drawable.ic_action_scroll_up);
		accountGroup.setCollapsedResId(R.drawable.ic_action_scroll_down);
		accountGroup.setTitleResId(R.string.menu_item_account_title);

		accountNonPayGroup = new MenuGroup();
		accountNonPayGroup.setSummaryResId(R.drawable.ic_account_circle_black_24dp);
		accountNonPayGroup.setColorResId(R.drawable.ic_account_circle_black_24dp);
		accountNonPayGroup.setExpandedResId(R.drawable.ic_action_scroll_up);
		accountNonPayGroup.setCollapsedResId(R.drawable.ic_action_scroll_down);
		accountNonPayGroup.setTitleResId(R.string.menu_item_account_title);

		// The anonymous list has no MenuGroup, so getScopeMenuItems can copy it with addAll and
		// removals only touch the copy's top level.
		anonymousMenuItems = new ArrayList<>(Arrays.asList(
						homeMenuItem,
						registerMenuItem,
						loginMenuItem,
						findStationsMenuItem,
						qrCodeScanMenuItem,
						reportIssueMenuItem,
						callSupportMenuItem,
						aboutMenuItem,
						settingsMenuItem,
						tutorialMenuItem));
		// The value returned by accountGroup.addItems is what stands for the account group in this
		// list; it holds twelve children, more than the non-paying group.
		loggedInMenuItems = new ArrayList<>(
						Arrays.asList(
										homeMenuItem,
										findStationsMenuItem,
										smartChargingItem,
										favoriteMenuItem,
										qrCodeScanMenuItem,
										adHocCouponItem,
										accountGroup.addItems(profileMenuItem, accountMenuItem, cardsMenuItem, vehiclesMenuItem,
														usageHistoryMenuItem,
														statementsMenuItem, billingTransactionMenuItem, paymentMethodsMenuItem,
														membersMenuItem, memberWalletsMenuItem, notificationsMenuItem, reservationListMenuItem),
										reportIssueMenuItem,
										callSupportMenuItem,
										logoutMenuItem,
										aboutMenuItem,
										settingsMenuItem,
										tutorialMenuItem

						));
		// The non-paying group leaves out statements, billing transactions, payment methods and
		// member wallets, and this list has no smart charging or ad hoc coupon entries.
		loggedInNonPayingMenuItems = new ArrayList<>(
						Arrays.asList(
										homeMenuItem,
										findStationsMenuItem,
										favoriteMenuItem,
										qrCodeScanMenuItem,
										accountNonPayGroup.addItems(
														profileMenuItem, accountMenuItem, cardsMenuItem, vehiclesMenuItem,
														usageHistoryMenuItem,
														membersMenuItem, notificationsMenuItem, reservationListMenuItem
										),
										reportIssueMenuItem,
										callSupportMenuItem,
										logoutMenuItem,
										aboutMenuItem,
										settingsMenuItem,
										tutorialMenuItem

						));
		// On devices without FEATURE_TELEPHONY, call support is removed from all three stored
		// lists once, so no later render brings it back.
		if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			removeItem(anonymousMenuItems, callSupportMenuItem);
			removeItem(loggedInMenuItems, callSupportMenuItem);
			removeItem(loggedInNonPayingMenuItems, callSupportMenuItem);
		}

		ConfigurationManager configurationManager = applicationServiceLocator.getConfigurationManager();

		// Check if Work place application or sign up is hidden
		boolean isAppWorkplaceMode =
										configurationManager.isAppWorkplaceMode()
														|| configurationManager.isHideSignUpButton();
		// The flag is true in workplace mode or when the sign-up button is configured hidden;
		// either way only the anonymous register entry is removed.
		if (isAppWorkplaceMode) {// remove signup button
			removeItem(anonymousMenuItems, registerMenuItem);
		}
		// removeItem finds these three inside the account group, since none sits at the top level
		// of loggedInMenuItems.
		if (applicationServiceLocator.getConfigurationManager().isHideBillingCapabilitiesFromDriver()) {
			removeItem(loggedInMenuItems, paymentMethodsMenuItem);
			removeItem(loggedInMenuItems, statementsMenuItem);
			// remove transactions invoices references
			removeItem(loggedInMenuItems, billingTransactionMenuItem);
		}
		// Workplace mode is checked again on its own because it also hides find stations for
		// anonymous users and members for logged-in users, which hide-sign-up does not.
		if (applicationServiceLocator.getConfigurationManager().isAppWorkplaceMode()) {
			removeItem(anonymousMenuItems, findStationsMenuItem);
			removeItem(loggedInMenuItems, membersMenuItem);
			removeItem(loggedInMenuItems, cardsMenuItem);
			// Cards is first taken out through removeItem and then appended to accountGroup's item
			// list; getScopeMenuItems still decides per render whether it is shown, using
			// isHideCardsInDPApp.
			accountGroup.getItems().add(cardsMenuItem);
		}

		// When showFTU is false the tutorial entry is removed from all three stored lists.
		if (!applicationServiceLocator.getConfigurationManager().showFTU()) {
			removeItem(anonymousMenuItems, tutorialMenuItem);
			removeItem(loggedInMenuItems, tutorialMenuItem);
			removeItem(loggedInNonPayingMenuItems, tutorialMenuItem);
		}

		if (applicationServiceLocator.getQueueService().getHasSiteChargingQueue()) {
			accountGroup.getItems().add(queueMenuItem);
		}

		// The first render must come after all setup removals, or the adapter would briefly show
		// items that the configuration hides.
		renderMenuItems();

		systemServiceLocator.getEventService().subscribe(this);
	}

	/**
	 * Copies the source list into destinationItems, giving each MenuGroup a fresh copy with the
	 * same resource ids so later removals in the scope list cannot alter the stored groups.
	 */
	private void addAllDrawerItems(final List<DrawerItem> destinationItems, final List<DrawerItem> srcItems) {
		for (final DrawerItem srcItem : srcItems) {
			if (srcItem instanceof MenuGroup) {
				final MenuGroup menuGroup = new MenuGroup();
				menuGroup.setSummaryResId(((MenuGroup) srcItem).getSummaryResId());
				menuGroup.setColorResId(((MenuGroup) srcItem).getColorResId());
				menuGroup.setExpandedResId(((MenuGroup) srcItem).getExpandedResId());
				menuGroup.setCollapsedResId(((MenuGroup) srcItem).getCollapsedResId());
				menuGroup.setTitleResId(((MenuGroup) srcItem).getTitleResId());
				// Recursion copies groups nested inside groups as well, to any depth.
				addAllDrawerItems(menuGroup.getItems(), ((MenuGroup) srcItem).getItems());
				destinationItems.add(menuGroup);
			} else {
				// Plain items are shared, not copied, so indexOf on the scope list finds the same
				// instances that the maps and fields hold.
				destinationItems.add(srcItem);
			}
		}
	}

	/**
	 * Only the fragment's exact class is looked up, so a subclass finds no entry; a fragment
	 * absent from both maps leaves the current highlight as it is.
	 */
	public void onNewSelectedFragment(final Fragment fragment) {
		final MenuItem menuItem = fragmentClassToMenuItemMap.get(fragment.getClass());
		if (menuItem != null) {
			setSelectedMenuItem(menuItem);
			// Passing null clears the group selection: no list holds null, so indexOf returns -1
			// and that is what the adapter receives.
			setSubGroupSelectedMenuItem(null);
		} else {
			final MenuItem subGroupMenuItem = fragmentClassToSubMenuItemMap.get(fragment.getClass());
			if (subGroupMenuItem != null) {
				setSelectedMenuItem(null);
				setSubGroupSelectedMenuItem(subGroupMenuItem);
			}
		}
	}

	/**
	 * Flattens one level, each group followed by its children. For a scope of home, find stations
	 * and a group of profile, account and reservations, the flattened list is home 0, find
	 * stations 1, group 2, profile 3, account 4, reservations 5, so reservations gets position 5.
	 */
	private void setSubGroupSelectedMenuItem(final MenuItem menuItem) {
		// flatten groups so sub items get their own positions
		final List<DrawerItem> drawerItemScope = getScopeMenuItems();
		final List<DrawerItem> linearList = new ArrayList<>();
		for (final DrawerItem drawerItem : drawerItemScope) {
			linearList.add(drawerItem);
			if (drawerItem instanceof MenuGroup) {
				linearList.addAll(((MenuGroup) drawerItem).getItems());
			}
		}
		// indexOf returns -1 when the item is not in the current scope, for example when
		// reservations are hidden by configuration.
		final int position = linearList.indexOf(menuItem);
		drawerItemAdapter.setSubGroupSelectedPosition(position);
	}

	/**
	 * Positions are taken from a freshly built scope list, so they match what renderMenuItems
	 * hands to the adapter for the same login state and configuration; an item only inside a group
	 * gives -1 here.
	 */
	private void setSelectedMenuItem(final MenuItem menuItem) {
		final int position = getScopeMenuItems().indexOf(menuItem);
		drawerItemAdapter.setSelectedPosition(position);
	}

	/**
	 * Removes item from the top level if present; otherwise it asks each MenuGroup in turn and
	 * stops at the first group that reports a removal. Missing items are ignored, and groups
	 * nested inside groups are not searched.
	 */
	private void removeItem(final List items, final Object item) {
		if (items.contains(item)) {
			items.remove(item);
		} else if (item instanceof DrawerItem) {
			for (final Object parentItem : items) {
				if ((parentItem instanceof MenuGroup) && ((MenuGroup) parentItem).removeItem((DrawerItem) item)) {
					return;
				}
			}
		}
	}

	/**
	 * Adds drawerItem to every top-level MenuGroup in the list that does not already contain it,
	 * so repeated calls never duplicate it; a list without groups, such as the anonymous scope, is
	 * left unchanged.
	 */
	void addItemInAccountGroup(final List<DrawerItem> drawerItems, final DrawerItem drawerItem) {
		for (final DrawerItem item : drawerItems) {
			if (item instanceof MenuGroup) {
				final MenuGroup menuGroup = (MenuGroup) item;
				if (!menuGroup.containsItem(drawerItem)) {
					menuGroup.addItem(drawerItem);
				}
			}
		}
	}

	/**
	 * The update changes accountGroup and the queue item in place, and the re-render then copies
	 * the updated state into the adapter.
	 */
	@Handler(filters = {@Filter(AliveObjectFilter.class)})
	public void handleMessage(final SiteChargingQueueUpdateMessage message) {
		// Safety check against NullPointerException when not injected
		if (systemServiceLocator == null) {
			return;
		}
		// Delivered on the web socket's thread: the update and the render are posted to the main
		// looper, as in onApplicationEvent.
		new android.os.Handler(Looper.getMainLooper()).post(() -> {
			if (message.getHasSiteChargingQueue()) {
				// The queue page event is rebuilt with the latest queue, so a later click
				// publishes the current queue rather than the one present at setup.
				queueMenuItem.setPageEvent(new QueuePageEvent(message.getSiteChargingQueue()));
				// The containsItem check keeps the queue entry from being added twice when several
				// updates in a row report a queue.
				if (!accountGroup.containsItem(queueMenuItem)) {
					accountGroup.addItem(queueMenuItem);
				}
			} else {
				accountGroup.getItems().remove(queueMenuItem);
			}
			renderMenuItems();
		});
	}

	/**
	 * Runs with mbassy's default synchronous delivery, on the thread that publishes the event.
	 */
	@Handler
	public void onCustomerRegistrationServiceEvent(final CustomerRegistrationServiceEvent event) {
		CustomerRegistrationServiceEventType type = event.getType();

		if (type == CustomerRegistrationServiceEventType.ACTIVATION_SUCCESS ||
						type == CustomerRegistrationServiceEventType.REGISTRATION_SUCCESS) {
			renderMenuItems();
		}
		if (type == CustomerRegistrationServiceEventType.ACTIVATION_SUCCESS) {
			// Home is the first entry of all three stored lists and is never removed, so this
			// highlights position 0.
			setSelectedMenuItem(homeMenuItem);
		}
	}

	/**
	 * Only successful login or logout changes which stored list getScopeMenuItems picks, so other
	 * statuses leave the menu untouched.
	 */
	@Handler
	public void onLogin(final LoginEvent event) {
		final LoginStatus loginStatus = event.getStatus();
		if ((loginStatus == LoginStatus.LOGIN_SUCCESS) || (loginStatus == LoginStatus.LOGOUT_SUCCESS)) {
			renderMenuItems();
		}
	}

	/**
	 * Asynchronous delivery runs this off the main thread, which is why the render is posted to
	 * the main looper.
	 */
	@Handler(delivery = Invoke.Asynchronously)
	public void onApplicationEvent(final ApplicationEvent event) {
		final ApplicationEventType eventType = event.getType();
		if (eventType == ApplicationEventType.APPLICATION_DATA_FETCHED) {
			new android.os.Handler(Looper.getMainLooper()).post(this::renderMenuItems);
		}
	}

	/**
	 * Returns a new list each call; the caller may change it without touching the stored lists or
	 * groups. It also refills the fragment maps as a side effect.
	 */
	public List<DrawerItem> getScopeMenuItems() {
		final List<DrawerItem> drawerItemScope = new ArrayList<>();

		final AuthenticationService authenticationService = systemServiceLocator.getAuthenticationService();
		ConfigurationManager configurationManager = applicationServiceLocator.getConfigurationManager();

		// Logged-in users get a copy of the paying or non-paying list, chosen by
		// isLoggedInPayingEntity.
		if (authenticationService.isLoggedIn()) {
			if (authenticationService.isLoggedInPayingEntity()) {
				addAllDrawerItems(drawerItemScope, loggedInMenuItems);
			} else {
				addAllDrawerItems(drawerItemScope, loggedInNonPayingMenuItems);
			}
		} else {
			// A shallow copy is enough here because the anonymous list contains no groups.
			drawerItemScope.addAll(anonymousMenuItems);
		}

		// Called on every build so the fragment maps are filled by the time the first render
		// happens.
		initMenuMap();

		// remove adHoc coupon
		if (!applicationServiceLocator.getConfigurationManager().isShowAdHocCouponMenu()) {
			removeItem(drawerItemScope, adHocCouponItem);
		}

		// remove Smart Charging menu
		if (!applicationServiceLocator.getConfigurationManager().enableBoostCharging()) {
			removeItem(drawerItemScope, smartChargingItem);
		}
		// A Boolean is used here: null keeps the QR entry and only an explicit false removes it.
		Boolean showQrCode = applicationServiceLocator.getConfigurationManager().getShowQrCode();
		if (showQrCode != null && !showQrCode) {
			removeItem(drawerItemScope, qrCodeScanMenuItem);
		}

		// remove reservation menu if disabled in configuration
		if (!applicationServiceLocator.getConfigurationManager().isShowReservationsMenuItem()) {
			// When shown, reservations are appended to every group in the scope, so they also
			// appear in a copy that lacked them.
			removeItem(drawerItemScope, reservationListMenuItem);
		} else {
			addItemInAccountGroup(drawerItemScope, reservationListMenuItem);
		}

		// remove Cards menu if hidden in configuration
		if (applicationServiceLocator.getConfigurationManager().isHideCardsInDPApp()) {
			// When cards are not hidden, addItemInAccountGroup appends them to any group copy that
			// lacks them, placing them at the end of that group.
			removeItem(drawerItemScope, cardsMenuItem);
		} else {
			addItemInAccountGroup(drawerItemScope, cardsMenuItem);
		}

		// Statements are hidden for immediate plans or when invoices are shown with transactions
		if (!configurationManager.isShowInvoicesWithTransactions() &&
						!applicationServiceLocator.getCustomerBillingAccountService().isImmediatePlan()) {
			// Both conditions must hold to show statements: invoices are not shown with
			// transactions and the billing plan is not immediate; the add reaches the non-paying
			// group copy too, which is built without it.
			addItemInAccountGroup(drawerItemScope, statementsMenuItem);
		} else {
			removeItem(drawerItemScope, statementsMenuItem);
		}

		// Changes the title on the shared item, so both logged-in menus use the
		// transaction-and-invoice title while that setting is on.
		if (applicationServiceLocator.getConfigurationManager().isShowInvoicesWithTransactions()) {
			billingTransactionMenuItem.setTitleResId(R.string.menu_item_billing_transaction_and_invoice);
		} else {
			billingTransactionMenuItem.setTitleResId(R.string.menu_item_billing_transaction);
		}

		// members don't see statements
		if (authenticationService.getLoggedInCustomer() != null &&
						authenticationService.getLoggedInCustomer().getMemberRole() != null && authenticationService.getLoggedInCustomer().getMemberRole() == MemberRole.MEMBER) {
			// This check must come after the statements add above. For a MEMBER customer where
			// statements would otherwise be shown, they are added at the earlier step and then
			// removed here, so the final menu has none.
			removeItem(drawerItemScope, statementsMenuItem);
		}

		// Members of a B2B account lose both the members and the account entries, wherever they
		// sit in the scope.
		if (authenticationService.isMemberB2bAccountType()) {
			removeItem(drawerItemScope, membersMenuItem);
			removeItem(drawerItemScope, accountMenuItem);
		}

		// The result reflects login state and configuration at the moment of the call; a later
		// change to either shows only after the next render.
		return drawerItemScope;
	}

	/**
	 * Rebuilds the entire scope and replaces the adapter's items; every handler above funnels into
	 * this one path.
	 */
	void renderMenuItems() {
		final List<DrawerItem> drawerItemScope = getScopeMenuItems();
		drawerItemAdapter.setDrawerItems(drawerItemScope);
	}
}
