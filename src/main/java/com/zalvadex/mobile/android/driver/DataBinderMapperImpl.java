/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for the
 * 36 layouts of this module, and turns a root-view tag back into a layout resource id.
 * getDataBinder first maps the resource id through layoutIds to a local number from 1 to 36. It
 * then reads the root view's tag and compares it with the expected tag string to choose the
 * binding class, so a layout with a right-to-left variant can resolve to either of two classes.
 * getLayoutId runs the other way through a tag-to-id map held in a nested class, and
 * convertBrIdToString reads variable names from a second nested class; each of these maps is
 * filled on its class's first use. collectDependencies reports the base adapters mapper from the
 * data binding library as the one mapper this one lists beside itself.
 */
package com.zalvadex.mobile.android.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.databinding.ActivityAboutPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityBillingTransactionPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityChargeHistoryPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityChargingTransactionDetailsBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityMemberPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityNotificationsPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityPricingDetailsBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityReportIssuePageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivitySplashBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityStationPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityUsageSegmentedGroupBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityUsageSegmentedGroupBindingLdrtlImpl;
import com.zalvadex.mobile.android.driver.databinding.ActivityVehiclePageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ChargingTransactionLoaderBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ChargingTransactionNoDataBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentFavoriteStationsPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentFavouriteRecentPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentFindStationListPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentFindStationMapPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentHomePageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentLoginPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueErrorBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueJoinBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueStatusBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueSuccessBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentSmartChargingDefaultPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentStationDetailsPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentStationPeakTimePageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.FragmentStationSocketsPageBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ItemBillingTransactionBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ItemChargeTransactionHistoryBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ItemChargeTransactionHistoryHeaderBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.ItemUserRequestedEventBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.MyChargingPageFragmentBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.QueueSiteSocketItemViewBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.SocialButtonsBindingImpl;
import com.zalvadex.mobile.android.driver.databinding.StationSocketItemCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree for every layout: the resource id to local number entry in layoutIds, a
 * case with that number in the switch of getDataBinder (and in the View[] overload when the
 * binding takes a view array), and each tag string of that layout in InnerLayoutIdLookup. A layout
 * present in one table but not the others either falls through to null or throws on a tag
 * mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each key is a layout resource id from the R class of the
     * com.zalvadex.mobile.android.afcon.driver package. Each value is a local number from 1 to 36
     * that must match a case label in the switch of getDataBinder. The capacity of 36 equals the
     * number of entries. Zero must never be used as a value, because it is the "not found" result
     * tested below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(36);

    static {
        // Numbers are handed out one per layout in the order listed, so activity_about_page gets 1
        // and is served by case 1. A new layout needs the next free number and a matching case.
        // Reusing a number would send two layouts to the same case, where the tag check throws for
        // one of them.
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_about_page, 1);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_billing_transaction_page, 2);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_charge_history_page, 3);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_charging_transaction_details, 4);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_member_page, 5);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_notifications_page, 6);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_pricing_details, 7);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_report_issue_page, 8);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_splash, 9);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_station_page, 10);
        // This layout has one local number, 11, but two tag variants ("layout/" and
        // "layout-ldrtl/"), and case 11 tells them apart by the tag.
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_usage_segmented_group, 11);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.activity_vehicle_page, 12);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_loader, 13);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_no_data, 14);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_favorite_stations_page, 15);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_favourite_recent_page, 16);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_find_station_list_page, 17);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_find_station_map_page, 18);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_home_page, 19);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_login_page, 20);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_error, 21);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_join, 22);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_status, 23);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_success, 24);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_smart_charging_default_page, 25);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_station_details_page, 26);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_station_peak_time_page, 27);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_station_sockets_page, 28);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.item_billing_transaction, 29);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.item_charge_transaction_history, 30);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.item_charge_transaction_history_header, 31);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.item_user_requested_event, 32);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.my_charging_page_fragment, 33);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.queue_site_socket_item_view, 34);
        // Number 35 is one of only two numbers that the View[] overload of getDataBinder also
        // handles, because this binding's constructor takes a view array.
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.social_buttons, 35);
        layoutIds.put(com.zalvadex.mobile.android.afcon.driver.R.layout.station_socket_item_cell, 36);
    }

    /**
     * Returns a fresh list on every call, holding one new instance of the base adapters mapper as
     * this mapper's only listed dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 equals the single element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves the binding for a layout whose root is one view. It returns null when the layout id
     * is not one of the 36 in layoutIds. It throws when the id is known but the view's tag is null
     * or is not a tag of that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key. For example, a layout id from another
        // module gives 0, the test below fails, and the method returns null. That is why no layout
        // may be given the number 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view of a binding layout carries a tag naming its resource folder and file,
            // such as "layout/activity_about_page_0". The cases below compare against exactly
            // these strings.
            final Object tag = view.getTag();
            // A known layout id with an untagged root view is treated as an error and does not
            // fall back to null, so the caller learns that the view does not match the layout id.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every number from 1 to 36 has a case here, and each case either returns a binding or
            // throws, so no known layout reaches the final return.
            switch(localizedLayoutId) {
                case  1: {
                    // Calling equals on the literal accepts a tag of any type. A tag that is not a
                    // String simply fails the test and reaches the throw below.
                    if ("layout/activity_about_page_0".equals(tag)) {
                        return new ActivityAboutPageBindingImpl(component, view);
                    }
                    // A tag from a different layout also ends here. For example, a view tagged
                    // "layout/activity_splash_0" passed with the id of activity_about_page throws
                    // with that tag in the message.
                    throw new IllegalArgumentException("The tag for activity_about_page is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_billing_transaction_page_0".equals(tag)) {
                        return new ActivityBillingTransactionPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_billing_transaction_page is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_charge_history_page_0".equals(tag)) {
                        return new ActivityChargeHistoryPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_charge_history_page is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_charging_transaction_details_0".equals(tag)) {
                        return new ActivityChargingTransactionDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_charging_transaction_details is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_member_page_0".equals(tag)) {
                        return new ActivityMemberPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_member_page is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_notifications_page_0".equals(tag)) {
                        return new ActivityNotificationsPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notifications_page is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_pricing_details_0".equals(tag)) {
                        return new ActivityPricingDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pricing_details is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_report_issue_page_0".equals(tag)) {
                        return new ActivityReportIssuePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_report_issue_page is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_station_page_0".equals(tag)) {
                        return new ActivityStationPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_station_page is invalid. Received: " + tag);
                }
                // The two constructors for this layout take a View array, so the single root is
                // wrapped in a one-element array.
                case  11: {
                    if ("layout/activity_usage_segmented_group_0".equals(tag)) {
                        return new ActivityUsageSegmentedGroupBindingImpl(component, new View[]{view});
                    }
                    // The folder prefix of the tag picks the class: "layout-ldrtl/" is the Android
                    // resource folder used for right-to-left layout direction, and it gets the
                    // Ldrtl binding.
                    if ("layout-ldrtl/activity_usage_segmented_group_0".equals(tag)) {
                        return new ActivityUsageSegmentedGroupBindingLdrtlImpl(component, new View[]{view});
                    }
                    // Only the two tag strings above are accepted for number 11; any other tag
                    // throws.
                    throw new IllegalArgumentException("The tag for activity_usage_segmented_group is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_vehicle_page_0".equals(tag)) {
                        return new ActivityVehiclePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_page is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/charging_transaction_loader_0".equals(tag)) {
                        return new ChargingTransactionLoaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for charging_transaction_loader is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/charging_transaction_no_data_0".equals(tag)) {
                        return new ChargingTransactionNoDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for charging_transaction_no_data is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_favorite_stations_page_0".equals(tag)) {
                        return new FragmentFavoriteStationsPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_stations_page is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_favourite_recent_page_0".equals(tag)) {
                        return new FragmentFavouriteRecentPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favourite_recent_page is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_find_station_list_page_0".equals(tag)) {
                        return new FragmentFindStationListPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_find_station_list_page is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_find_station_map_page_0".equals(tag)) {
                        return new FragmentFindStationMapPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_find_station_map_page is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_home_page_0".equals(tag)) {
                        return new FragmentHomePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_login_page_0".equals(tag)) {
                        return new FragmentLoginPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_page is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_queue_error_0".equals(tag)) {
                        return new FragmentQueueErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_queue_error is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_queue_join_0".equals(tag)) {
                        return new FragmentQueueJoinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_queue_join is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_queue_status_0".equals(tag)) {
                        return new FragmentQueueStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_queue_status is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_queue_success_0".equals(tag)) {
                        return new FragmentQueueSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_queue_success is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_smart_charging_default_page_0".equals(tag)) {
                        return new FragmentSmartChargingDefaultPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smart_charging_default_page is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/fragment_station_details_page_0".equals(tag)) {
                        return new FragmentStationDetailsPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_station_details_page is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/fragment_station_peak_time_page_0".equals(tag)) {
                        return new FragmentStationPeakTimePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_station_peak_time_page is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/fragment_station_sockets_page_0".equals(tag)) {
                        return new FragmentStationSocketsPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_station_sockets_page is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/item_billing_transaction_0".equals(tag)) {
                        return new ItemBillingTransactionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_billing_transaction is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/item_charge_transaction_history_0".equals(tag)) {
                        return new ItemChargeTransactionHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_charge_transaction_history is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/item_charge_transaction_history_header_0".equals(tag)) {
                        return new ItemChargeTransactionHistoryHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_charge_transaction_history_header is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/item_user_requested_event_0".equals(tag)) {
                        return new ItemUserRequestedEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_requested_event is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/my_charging_page_fragment_0".equals(tag)) {
                        return new MyChargingPageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_charging_page_fragment is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/queue_site_socket_item_view_0".equals(tag)) {
                        return new QueueSiteSocketItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for queue_site_socket_item_view is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/social_buttons_0".equals(tag)) {
                        // Like number 11, this binding's constructor takes a View array, so the
                        // single root is wrapped in a one-element array.
                        return new SocialButtonsBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for social_buttons is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/station_socket_item_cell_0".equals(tag)) {
                        return new StationSocketItemCellBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for station_socket_item_cell is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is unknown to this mapper, since every known number
        // returns or throws above.
        return null;
    }

    /**
     * Resolves the binding for a layout inflated as several root views. Only numbers 11 and 35
     * have cases here, the two whose constructors take a View array. Any other layout, known or
     * not, returns null. For example, activity_about_page (number 1) passed as an array gives
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array before any lookup, so views[0] always exists
        // below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read and checked; the tags of the remaining views are
            // not examined here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a known layout with an untagged first view
                // throws and does not return null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  11: {
                    if ("layout/activity_usage_segmented_group_0".equals(tag)) {
                        // The array is passed on as given, with all its views, and not only the
                        // first.
                        return new ActivityUsageSegmentedGroupBindingImpl(component, views);
                    }
                    // As for a single view, the "layout-ldrtl/" prefix selects the right-to-left
                    // binding class.
                    if ("layout-ldrtl/activity_usage_segmented_group_0".equals(tag)) {
                        return new ActivityUsageSegmentedGroupBindingLdrtlImpl(component, views);
                    }
                    // Any other tag on the first view throws, even when the layout id itself was
                    // found.
                    throw new IllegalArgumentException("The tag for activity_usage_segmented_group is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/social_buttons_0".equals(tag)) {
                        // The whole array goes to the constructor, the same as for number 11.
                        return new SocialButtonsBindingImpl(component, views);
                    }
                    // Only "layout/social_buttons_0" is accepted for number 35; there is no
                    // right-to-left variant here.
                    throw new IllegalArgumentException("The tag for social_buttons is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown ids and for every known layout other than numbers 11 and 35.
        return null;
    }

    /**
     * The layout id for a root view tag such as "layout/activity_about_page_0"; 0 for a tag of
     * another module.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched. The map also has no null key, so the
        // result is the same either way.
        if (tag == null) {
            return 0;
        }
        // The first access here loads InnerLayoutIdLookup and fills its map, so the 37 tag entries
        // are built only when a tag lookup is first made.
        Integer layoutId = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
        // A missing tag gives a null Integer, which is mapped to 0 so that it is not unboxed. For
        // example, "layout/unknown_0" returns 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The name of a binding variable id, as the bindings' setVariable use them.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key. For example, 5 or any negative id gives
        // null, while 0 gives "_all".
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the variable-name table in its own class, so the table is filled on the first call to
     * convertBrIdToString and not when the mapper itself loads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 5 equals the number of entries put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Id 0 is "_all" and has no variable of that name.
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
            sKeys.put(2, "fragment");
            sKeys.put(3, "loading");
            sKeys.put(4, "viewModel");
        }
    }

    /**
     * Holds the tag-to-id map in its own class, so the map is filled on the first call to
     * getLayoutId and not when the mapper loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the root-view tag strings that getDataBinder compares against; values are the
         * layout resource ids from the same R class that layoutIds uses.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(36);

        static {
        // Each key has to be character for character the literal checked in the matching case of
        // getDataBinder, or the id found here and the binding chosen there will disagree.
        layoutIdsByTag.put("layout/activity_about_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_about_page);
        layoutIdsByTag.put("layout/activity_billing_transaction_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_billing_transaction_page);
        layoutIdsByTag.put("layout/activity_charge_history_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_charge_history_page);
        layoutIdsByTag.put("layout/activity_charging_transaction_details_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_charging_transaction_details);
        layoutIdsByTag.put("layout/activity_member_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_member_page);
        layoutIdsByTag.put("layout/activity_notifications_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_notifications_page);
        layoutIdsByTag.put("layout/activity_pricing_details_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_pricing_details);
        layoutIdsByTag.put("layout/activity_report_issue_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_report_issue_page);
        layoutIdsByTag.put("layout/activity_splash_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_splash);
        layoutIdsByTag.put("layout/activity_station_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_station_page);
        // The two variant tags of activity_usage_segmented_group map to the same resource id.
        // getLayoutId gives one id for both, and getDataBinder then tells them apart by tag when
        // building the binding.
        layoutIdsByTag.put("layout/activity_usage_segmented_group_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_usage_segmented_group);
        // Removing this entry would make getLayoutId return 0 for a right-to-left root, even
        // though getDataBinder still accepts that tag.
        layoutIdsByTag.put("layout-ldrtl/activity_usage_segmented_group_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_usage_segmented_group);
        layoutIdsByTag.put("layout/activity_vehicle_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.activity_vehicle_page);
        layoutIdsByTag.put("layout/charging_transaction_loader_0", com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_loader);
        layoutIdsByTag.put("layout/charging_transaction_no_data_0", com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_no_data);
        layoutIdsByTag.put("layout/fragment_favorite_stations_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_favorite_stations_page);
        layoutIdsByTag.put("layout/fragment_favourite_recent_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_favourite_recent_page);
        layoutIdsByTag.put("layout/fragment_find_station_list_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_find_station_list_page);
        layoutIdsByTag.put("layout/fragment_find_station_map_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_find_station_map_page);
        layoutIdsByTag.put("layout/fragment_home_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_home_page);
        layoutIdsByTag.put("layout/fragment_login_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_login_page);
        layoutIdsByTag.put("layout/fragment_queue_error_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_error);
        layoutIdsByTag.put("layout/fragment_queue_join_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_join);
        layoutIdsByTag.put("layout/fragment_queue_status_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_status);
        layoutIdsByTag.put("layout/fragment_queue_success_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_queue_success);
        layoutIdsByTag.put("layout/fragment_smart_charging_default_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_smart_charging_default_page);
        layoutIdsByTag.put("layout/fragment_station_details_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_station_details_page);
        layoutIdsByTag.put("layout/fragment_station_peak_time_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_station_peak_time_page);
        layoutIdsByTag.put("layout/fragment_station_sockets_page_0", com.zalvadex.mobile.android.afcon.driver.R.layout.fragment_station_sockets_page);
        layoutIdsByTag.put("layout/item_billing_transaction_0", com.zalvadex.mobile.android.afcon.driver.R.layout.item_billing_transaction);
        layoutIdsByTag.put("layout/item_charge_transaction_history_0", com.zalvadex.mobile.android.afcon.driver.R.layout.item_charge_transaction_history);
        layoutIdsByTag.put("layout/item_charge_transaction_history_header_0", com.zalvadex.mobile.android.afcon.driver.R.layout.item_charge_transaction_history_header);
        layoutIdsByTag.put("layout/item_user_requested_event_0", com.zalvadex.mobile.android.afcon.driver.R.layout.item_user_requested_event);
        layoutIdsByTag.put("layout/my_charging_page_fragment_0", com.zalvadex.mobile.android.afcon.driver.R.layout.my_charging_page_fragment);
        layoutIdsByTag.put("layout/queue_site_socket_item_view_0", com.zalvadex.mobile.android.afcon.driver.R.layout.queue_site_socket_item_view);
        // The tag for social_buttons, checked in both overloads of getDataBinder.
        layoutIdsByTag.put("layout/social_buttons_0", com.zalvadex.mobile.android.afcon.driver.R.layout.social_buttons);
        // The last entry; a new layout needs its tag added here as well as its number in layoutIds
        // and its case in the switch.
        layoutIdsByTag.put("layout/station_socket_item_cell_0", com.zalvadex.mobile.android.afcon.driver.R.layout.station_socket_item_cell);
        }
    }
}
