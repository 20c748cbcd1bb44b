/*
 * Runs the station-search filter screen: it reads the driver's saved filter preferences, shows
 * them as check boxes and plan radio buttons, and writes them back only when the driver saves or
 * resets. Each control's listener copies its state into a matching field, so the fields hold the
 * pending, unsaved choice. bindPreferencesToView loads preferences into those fields and then into
 * the views, and applyFilters writes the fields back through DriverPreferencesService. Billing
 * plans arrive asynchronously: onResume asks the billing plan service to fetch them, and
 * onBillingPlanServiceEvent builds the radio buttons and rebinds the preferences on success.
 */
package com.zalvadex.mobile.android.driver.activity.findStation;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.HasTeslaAdapterCheckBox;
import com.zalvadex.mobile.android.driver.view.SocketCheckBox;
import com.zalvadex.mobile.android.driver.view.SpeedCheckBox;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderChargingSpeedDto;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderSocketTypeDto;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class FilterPageActivity extends ApiAwareActionBarActivity {

    /**
     * Stays null until the options menu is created, so every use of it checks for null first.
     */
    MenuItem saveBtn;
    
    @BindView(R.id.filter_access_container)
    public ViewGroup accessContainer;
    @BindView(R.id.fragment_find_stations_reset_button)
    public Button resetButton;

    @BindView(R.id.fragment_filter_station_third_party)
    public CheckBox thirdPartyFilter;
    @BindView(R.id.fragment_filter_show_traffic)
    public CheckBox showTrafficCb;

    @BindView(R.id.fragment_filter_available)
    public CheckBox availableFilter;

    @BindView(R.id.filter_programms_container)
    public ViewGroup programmFilterContainer;

    @BindView(R.id.filter_programms)
    public RadioGroup programmFilter;

    @BindView(R.id.filter_socket_types)
    LinearLayout socketTypesFilter;
    
    @BindView(R.id.filter_speed_container)
    public ViewGroup speedContainer;
    @BindView(R.id.filter_speed)
    public LinearLayout speedFilter;
    @BindView(R.id.filter_access)
    public LinearLayout accessFilter;
    
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * Pending filter state, loaded by bindPreferencesToView, changed by the control listeners and
     * persisted only by applyFilters. A null billingPlanId means the "all programs" choice.
     */
    boolean showThirdParty;
    boolean showTraffic;
    boolean isAvailableOnly;
    Long billingPlanId;
    boolean hasTeslaAdapter;
    List<SocketType> socketTypes;
    List<ChargingSpeed> speeds;
    List<StationAccessLevel> accessLevelList;


    /**
     * The last plan list used to build the radio buttons, including the leading null entry, kept
     * so an identical result does not rebuild them.
     */
    List<BillingPlanDto> shownBillingPlans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class can stop creation here, so injection and view setup are skipped and no
        // later step runs.
        if (shouldAbortCreation()) {
            return;
        }
        component().injectFilterPageActivity(this);

        setContentView(R.layout.activity_filter_page);
        injectViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.filter_title);
        // The socket boxes must exist before bindViewToPreferences, because that method attaches
        // listeners to whatever children socketTypesFilter holds at that moment.
        initSocketTypeFilter();
        // This only attaches listeners. The views are filled from preferences later, by
        // hideProgram or by a successful plan fetch.
        bindViewToPreferences();

        resetButton.setOnClickListener(v -> {

            AnalyticsUtil.get()
                .log(DrAnalyticEvent.filter_reset_button_click);

            // Reset writes the default values straight to preferences, so unlike Save it ignores
            // the pending fields.
            DriverPreferencesService driverPreferencesService = applicationServiceLocator.getDriverPreferencesService();
            driverPreferencesService.setFindStationFilterOnlyAvailableChargers(false);
            driverPreferencesService.setFindStationFilterShowThirdParty(false);
            driverPreferencesService.setFindStationFilterBillingPlanId(null);
            driverPreferencesService.setFindStationFilterSocketType(new ArrayList<>());
            driverPreferencesService.setShowTraffic(false);
            driverPreferencesService.setFindStationFilterHasTeslaAdapter(false);
            driverPreferencesService.setChargingSpeeds(null);
            driverPreferencesService.setAccessLevels(null);
            
            // Reloads the fields from the defaults just written, so they and the views match what
            // was persisted.
            bindPreferencesToView();

            // Reset refreshes both the in-bounds results and the favorites, while Save refreshes
            // only the favorites.
            applicationServiceLocator.getInBoundsService().resetAndFetchItemsByLastBounds();
            applicationServiceLocator.getFavoriteService().refresh();
            setResult(RESULT_OK);
            finish();
        });

        if (applicationServiceLocator.getConfigurationManager().isShowDriverPowerFilter()) {
            speedContainer.setVisibility(View.VISIBLE);
            // Speed boxes are created only when the filter is shown, so a hidden speed filter
            // leaves speedFilter empty and speeds unchanged by the views.
            initChargingSpeeds();
        } else {
            speedContainer.setVisibility(View.GONE);
        }

        if (applicationServiceLocator.getConfigurationManager().getShowAccessLevelFilter()) {
            accessContainer.setVisibility(View.VISIBLE);
            initAccessLevels();
        } else {
            accessContainer.setVisibility(View.GONE);
        }
        
        if (applicationServiceLocator.getConfigurationManager().isHide3rdPartyFilterFromDriver()) {
            thirdPartyFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.save_menu, menu);
        saveBtn = menu.findItem(R.id.save_menu_button);
        // Save stays hidden while plans are still being fetched. bindPreferencesToView makes it
        // visible again once the fetched plans are bound.
        if (applicationServiceLocator.getBillingPlanService()
                                     .isFetching()) {
            saveBtn.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.save_menu_button:
                AnalyticsUtil.get()
                    .log(DrAnalyticEvent.filter_save_button_click);
                // Persists the pending fields before the favorites refresh, so the refresh sees
                // the new filter values.
                applyFilters();
                applicationServiceLocator.getFavoriteService().refresh();
                setResult(RESULT_OK);
                finish();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private boolean shouldShowBillingPlan(BillingPlanDto billingPlan) {
        // Because && binds tighter than ||, this reads as null OR (active AND
        // shown-in-filter-list). The null entry is the "all programs" choice and always passes. A
        // Boolean that is null counts as false, so a plan with active == null is hidden.
        return billingPlan == null || (billingPlan.getActive() != null && billingPlan.getActive()) &&
                (billingPlan.getShowInFilterList() != null && billingPlan.getShowInFilterList());
    }

    @SuppressLint("RestrictedApi")
    private void addBillingPlanRadioBtn(int rbIndex,
                                        BillingPlanDto billingPlan,
                                        LinearLayout.LayoutParams params) {
        AppCompatRadioButton rb = new AppCompatRadioButton(this);
        rb.setMaxLines(4);
        // Two-state tint: unchecked buttons are dark gray and checked ones use the
        // checkbox_selected color.
        rb.setSupportButtonTintList(new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                }, new int[]{
                Color.DKGRAY,
                getResources().getColor(R.color.checkbox_selected)
        }));
        rb.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // Autosizing needs API 26 (O). There the text shrinks between 8 and 14 sp in 1 sp steps,
        // and older devices get a fixed 12 sp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rb.setAutoSizeTextTypeUniformWithConfiguration(8, 14, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (billingPlan == null) {
            rb.setText(R.string.activity_filter_all_programs);
        } else {
            String displayCode = billingPlan.getFilterDisplayCode();
            // The filter display code is preferred. An empty or null one falls back to the plan's
            // display code.
            String displayName = (displayCode == null || displayCode.isEmpty()) ? billingPlan.getDisplayCode()
                                                                                 : displayCode;
            rb.setText(displayName);
            // The plan id is stored as the tag, so the checked-change listener and
            // bindPreferencesToView map a button back to its plan. The "all programs" button has
            // no tag, which maps to a null billingPlanId.
            rb.setTag(billingPlan.getId());
        }

        rb.setGravity(Gravity.CENTER_VERTICAL);
        // Ids start at 1, so index 0 gets id 1. Each button needs a distinct id, because the
        // RadioGroup listener finds the checked button by id.
        rb.setId(rbIndex + 1);

        programmFilter.addView(rb, rbIndex, params);
    }

    void initProgramRadioButtons(List<BillingPlanDto> billingPlans) {

        // Clears earlier buttons, so a second successful fetch replaces the list instead of
        // appending to it.
        programmFilter.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = (int) getResources().getDimension(R.dimen.billing_type_padding);
        params.setMargins(0, padding, 0, 0);
        // Counts only the plans that pass shouldShowBillingPlan, so indices and ids stay
        // contiguous. For example, with [null, hidden plan, plan B], B gets index 1 and id 2.
        int rbIndex = 0;
        for (BillingPlanDto billingPlan : billingPlans) {
            if (shouldShowBillingPlan(billingPlan)) {
                addBillingPlanRadioBtn(rbIndex, billingPlan, params);
                rbIndex++;

            }
        }
    }

    private void hideProgram() {
        programmFilterContainer.setVisibility(View.GONE);
        // With the plan filter hidden no plan event will bind the views, so the preferences are
        // bound here instead.
        bindPreferencesToView();
    }

    void loadBillingPlans() {
        // The result is not returned here. It arrives as BillingPlanServiceEvent in
        // onBillingPlanServiceEvent.
        applicationServiceLocator.getBillingPlanService()
                                 .findAnonymousBillingPlans();
    }

    void initSocketTypeFilter() {
        List<ServiceProviderSocketTypeDto> socketTypes = systemServiceLocator.getServiceProviderManager()
                                                                              .getServiceProviderConnectors();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        for (ServiceProviderSocketTypeDto socketDto : socketTypes) {
            SocketCheckBox socketCheckBox = new SocketCheckBox(this);
            // Converts by enum constant name. SocketType.valueOf throws IllegalArgumentException
            // if the provider's name has no matching SocketType constant, and a null provider type
            // gives a box with a null socket type.
            socketCheckBox.setSocketType(socketDto.getSocketType() != null
                    ? SocketType.valueOf(socketDto.getSocketType()
                            .name())
                    : null);
            socketTypesFilter.addView(socketCheckBox, params);
        }

        boolean shouldAddTeslaAdapter = applicationServiceLocator.getConfigurationManager()
                                                                 .isShowHasTeslaAdapterFilter();

        // The Tesla adapter box is added last, after the socket boxes. The socket loops elsewhere
        // skip it by its "tesla_adapter_check_box" tag, and its state goes to hasTeslaAdapter
        // instead.
        if (shouldAddTeslaAdapter) {
            HasTeslaAdapterCheckBox hasTeslaAdapterCheckBox = new HasTeslaAdapterCheckBox(this);
            socketTypesFilter.addView(hasTeslaAdapterCheckBox);
        }
    }

    void initChargingSpeeds() {
        List<ServiceProviderChargingSpeedDto> speedList = systemServiceLocator.getServiceProviderManager()
                                                                               .getServiceProviderChargingSpeeds();
        // A null list adds no speed boxes, so getSelectedCharginSpeeds then returns an empty list.
        if (speedList == null) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = (int) getResources().getDimension(R.dimen.billing_type_padding);
        params.setMargins(0, padding, 0, 0);

        for (ServiceProviderChargingSpeedDto speedDto : speedList) {
            SpeedCheckBox speedCheckBox = new SpeedCheckBox(this);
            speedCheckBox.setChargingSpeed(speedDto);
            // On every change the whole speeds list is rebuilt from all boxes, not just updated
            // for the toggled one.
            speedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> speeds = getSelectedCharginSpeeds());
            speedFilter.addView(speedCheckBox, params);
        }
    }

    void initAccessLevels() {
        List<StationAccessLevel> levelList = systemServiceLocator.getServiceProviderManager()
                                                                 .getStationAccessLevels();
        if (levelList == null) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = (int) getResources().getDimension(R.dimen.billing_type_padding);
        params.setMargins(0, padding, 0, 0);

        for (StationAccessLevel level : levelList) {
            CheckBox cb = new CheckBox(new ContextThemeWrapper(this,
                    R.style.CheckBox));
            cb.setText(EnumUtil.getEnumLabel(this, level));
            // The tag holds the enum, so getSelectedAccessLevels and setSelectedAccessLevels can map
            // a box back to its level.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> accessLevelList = getSelectedAccessLevels());
            cb.setGravity(Gravity.CENTER_VERTICAL);
            cb.setTag(level);
            accessFilter.addView(cb, params);
        }
    }

    private void bindPreferencesToView() {
        DriverPreferencesService preferences = applicationServiceLocator.getDriverPreferencesService();
        showThirdParty = preferences.getFindStationFilterShowThirdParty();
        showTraffic = preferences.getShowTraffic();
        isAvailableOnly = preferences.getFindStationFilterOnlyAvailableChargers();
        billingPlanId = preferences.getFindStationFilterBillingPlanId();
        hasTeslaAdapter = preferences.getFindStationFilterHasTeslaAdapter();
        socketTypes = preferences.getFindStationFilterSocketType();
        speeds = preferences.getChargingSpeeds();
        accessLevelList = preferences.getAccessLevels();

        // The fields are set before the views, and the set-selected helpers return early on null
        // lists, leaving those boxes as they were.
        thirdPartyFilter.setChecked(showThirdParty);
        availableFilter.setChecked(isAvailableOnly);
        showTrafficCb.setChecked(showTraffic);
        setSelectedSocketTypes(socketTypes);
        setSelectedChargingSpeeds(speeds);
        setSelectedAccessLevels(accessLevelList);

        HasTeslaAdapterCheckBox hasTeslaAdapterCheckBox =
                (HasTeslaAdapterCheckBox) socketTypesFilter.findViewWithTag("tesla_adapter_check_box");
        if (hasTeslaAdapterCheckBox != null) {
            hasTeslaAdapterCheckBox.setChecked(hasTeslaAdapter);
        }

        // Checks the first button matching billingPlanId and stops. A null id selects the untagged
        // "all programs" button. A tagged button matches by Long.equals on its tag. If no button
        // matches, none is changed here.
        for (int i = 0; i < programmFilter.getChildCount(); i++) {
            RadioButton rb = (RadioButton) programmFilter.getChildAt(i);
            if (billingPlanId == null && rb.getTag() == null) {
                rb.setChecked(true);
                break;
            } else {
                if (rb.getTag() != null && rb.getTag()
                                             .equals(billingPlanId)) {
                    rb.setChecked(true);
                    break;
                }
            }
        }
        if (saveBtn != null) {
            saveBtn.setVisible(true);
        }
    }

    private void bindViewToPreferences() {
        // Maps the checked button back to its plan id through the tag, so the untagged "all
        // programs" button gives null.
        programmFilter.setOnCheckedChangeListener((group, checkedId) -> {
            View checkedRb = group.findViewById(checkedId);
            billingPlanId = checkedRb.getTag() == null ? null : (Long) checkedRb.getTag();
        });
        thirdPartyFilter.setOnCheckedChangeListener((buttonView, isChecked) -> showThirdParty = isChecked);
        availableFilter.setOnCheckedChangeListener((buttonView, isChecked) -> isAvailableOnly = isChecked);
        showTrafficCb.setOnCheckedChangeListener((buttonView, isChecked) -> showTraffic = isChecked);

        for (int i = 0; i < socketTypesFilter.getChildCount(); i++) {
            SocketCheckBox socketCheckBox = (SocketCheckBox) socketTypesFilter.getChildAt(i);
            // The Tesla adapter box gets its own listener below, which sets a boolean instead of
            // the socket list.
            if (socketCheckBox.getTag()
                              .equals("tesla_adapter_check_box")) {
                continue;
            }
            socketCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> socketTypes =
                    getSelectedSocketTypes());
        }

        HasTeslaAdapterCheckBox hasTeslaAdapterCheckBox =
                (HasTeslaAdapterCheckBox) socketTypesFilter.findViewWithTag("tesla_adapter_check_box");
        if (hasTeslaAdapterCheckBox != null) {
            hasTeslaAdapterCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> hasTeslaAdapter =
                    isChecked);
        }

    }

    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onBillingPlanServiceEvent(BillingPlanServiceEvent event) {
        BillingPlanService billingPlanService = applicationServiceLocator.getBillingPlanService();

        ApplicationDisplayFactory displayFactory = systemServiceLocator.getApplicationDisplayFactory();
        // BEGIN and END events for both anonymous plans and customer contracts share the loading
        // alert and its dismissal.
        switch (event.getType()) {
            case FIND_ANONYMOUS_PLANS_BEGIN:
            case FIND_CUSTOMER_CONTRACTS_BEGIN:
                displayFactory.showAlert(this, getString(R.string.activity_filter_loading_plans), "");
                break;
            case FIND_CUSTOMER_CONTRACTS_END:
            case FIND_ANONYMOUS_PLANS_END:
                displayFactory.dismissProgress();
                break;
            case FIND_CUSTOMER_CONTRACTS_ERROR:
            case FIND_ANONYMOUS_PLANS_ERROR:
                String err = getString(R.string.activity_filter_fetch_plans_error);
                // A consent error shows that error type's label. Every other error, including a
                // null error, shows the generic fetch-failure text.
                if (event.getError() != null &&
                        event.getError()
                             .getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                    err = EnumUtil.getEnumLabel(this,
                            event.getError()
                                 .getErrorType());
                }
                displayFactory.showError(err);
                break;
            case FIND_ANONYMOUS_PLANS_SUCCESS:
                List<BillingPlanDto> billingPlans = billingPlanService.getFilterBillingPlan();
                // A null is put at index 0 so the "all programs" button comes first and
                // shouldShowBillingPlan lets it through.
                billingPlans.add(0, null);
                // List.equals compares element by element in order. An unchanged list skips the
                // rebuild and rebinding, so the driver's current unsaved choice is kept.
                if (billingPlans.equals(shownBillingPlans)) {
                    break;
                }
                initProgramRadioButtons(billingPlans);
                // Rebinding after the rebuild checks the saved plan's button and makes Save
                // visible again.
                bindPreferencesToView();
                shownBillingPlans = billingPlans;
                break;
            default:
                break;
        }
    }

    /**
     * Writes the pending fields as they are, including nulls, which the reset path also writes for
     * speeds and access levels.
     */
    void applyFilters() {
        DriverPreferencesService driverPreferencesService = applicationServiceLocator.getDriverPreferencesService();
        driverPreferencesService.setFindStationFilterShowThirdParty(showThirdParty);
        driverPreferencesService.setFindStationFilterOnlyAvailableChargers(isAvailableOnly);
        driverPreferencesService.setShowTraffic(showTraffic);
        driverPreferencesService.setFindStationFilterSocketType(socketTypes);
        driverPreferencesService.setFindStationFilterHasTeslaAdapter(hasTeslaAdapter);
        driverPreferencesService.setFindStationFilterBillingPlanId(billingPlanId);
        driverPreferencesService.setChargingSpeeds(speeds);
        driverPreferencesService.setAccessLevels(accessLevelList);

    }

    /**
     * Builds a new list from the checked socket boxes, in view order, leaving out the Tesla
     * adapter box.
     */
    List<SocketType> getSelectedSocketTypes() {
        List<SocketType> socketTypes = new ArrayList<>();
        for (int i = 0; i < socketTypesFilter.getChildCount(); i++) {
            SocketCheckBox socketCheckBox = (SocketCheckBox) socketTypesFilter.getChildAt(i);
            if (socketCheckBox.getTag()
                              .equals("tesla_adapter_check_box")) {
                continue;
            }
            if (socketCheckBox.isChecked()) {
                socketTypes.add(socketCheckBox.getSocketType());
            }
        }

        return socketTypes;
    }

    /**
     * Reads the speed enum from each checked box's DTO, in view order.
     */
    List<ChargingSpeed> getSelectedCharginSpeeds() {
        List<ChargingSpeed> chargingSpeeds = new ArrayList<>();

        for (int i = 0; i < speedFilter.getChildCount(); i++) {
            SpeedCheckBox speedCheckBox = (SpeedCheckBox) speedFilter.getChildAt(i);
            if (speedCheckBox.isChecked()) {
                chargingSpeeds.add(speedCheckBox.getChargingSpeedDto()
                                                .getChargingSpeed());
            }
        }

        return chargingSpeeds;
    }

    List<StationAccessLevel> getSelectedAccessLevels() {
        List<StationAccessLevel> levelList = new ArrayList<>();

        // The tag set in initAccessLevels holds the StationAccessLevel, so a checked box maps
        // straight back to its level.
        for (int i = 0; i < accessFilter.getChildCount(); i++) {
            CheckBox cb = (CheckBox) accessFilter.getChildAt(i);
            if (cb.isChecked()) {
                levelList.add((StationAccessLevel) cb.getTag());
            }
        }

        return levelList;
    }

    /**
     * A null list leaves the boxes as they are. Otherwise this checks the listed sockets and
     * unchecks the others.
     */
    void setSelectedSocketTypes(List<SocketType> socketTypes) {
        if (socketTypes == null) {
            return;
        }
        for (int i = 0; i < socketTypesFilter.getChildCount(); i++) {
            SocketCheckBox socketCheckBox = (SocketCheckBox) socketTypesFilter.getChildAt(i);
            if (socketCheckBox.getTag()
                              .equals("tesla_adapter_check_box")) {
                continue;
            }
            socketCheckBox.setChecked(socketTypes.contains(socketCheckBox.getSocketType()));
        }
    }

    /**
     * Follows the socket rule: null leaves the boxes alone, and otherwise a box is checked only
     * when its speed is in the list.
     */
    void setSelectedChargingSpeeds(List<ChargingSpeed> speeds) {
        if (speeds == null) {
            return;
        }
        for (int i = 0; i < speedFilter.getChildCount(); i++) {
            SpeedCheckBox speedCheckBox = (SpeedCheckBox) speedFilter.getChildAt(i);
            speedCheckBox.setChecked(speeds.contains(speedCheckBox.getChargingSpeedDto().getChargingSpeed()));
        }
    }

    /**
     * Uses the same null rule as the sockets and speeds. A box is checked when the list contains
     * the enum stored in its tag.
     */
    void setSelectedAccessLevels(List<StationAccessLevel> levelList) {
        if (levelList == null) {
            return;
        }
        for (int i = 0; i < accessFilter.getChildCount(); i++) {
            CheckBox cb = (CheckBox) accessFilter.getChildAt(i);
            cb.setChecked(levelList.contains(cb.getTag()));
        }
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return false;
    }
    
    @Override
    protected void updateViewWithApiServiceStatus(boolean isOn) {
        //disable control if off
        if (thirdPartyFilter != null) {
            thirdPartyFilter.setEnabled(isOn);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the plans are fetched again each time the screen returns to the
        // foreground, unless the plan filter is configured hidden.
        if (applicationServiceLocator.getConfigurationManager()
                                     .isHidePlanFilterInDpApp()) {
            hideProgram();
        } else {
            loadBillingPlans();
        }
        if (applicationServiceLocator.getConfigurationManager()
                                     .isHide3rdPartyFilterFromDriver()) {
            thirdPartyFilter.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSocketReconnected() {
        // Fetches the plans again after a reconnect. An identical result is then ignored by the
        // equality check in the event handler.
        loadBillingPlans();
    }
}
