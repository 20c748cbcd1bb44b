/*
 * Renders one charging station as a list row: caption, address, optional rating, distance with a
 * direction arrow, operator logo, a two-column socket grid or a socket counter, a reservation
 * ribbon and a price line. init inflates the layout, binds the views, injects the service locators
 * and builds the socket adapter. setItem stores the StationDto and calls renderItem, which runs
 * the rating, distance, logo and description renderers. Location events from the event service run
 * renderItem again for the current item. Subclasses change only the caption, through renderName.
 */
package com.zalvadex.mobile.android.driver.view.stationitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.factory.SocketViewDataFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.view.StationSocketCounterView;
import com.zalvadex.mobile.android.driver.widget.ReservationRibbon;
import com.zalvadex.mobile.android.driver.widget.adapter.ItemCellAdapter;
import com.zalvadex.mobile.android.driver.widget.adapter.StationSocketGridAdapter;
import com.zalvadex.mobile.core.event.LocationChangeEvent;
import com.zalvadex.mobile.core.model.CardinalDirection;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.station.BillingStationSocketDailyPricingModelDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.util.AddressFormatter;
import com.zalvadex.mobile.core.util.LocationUtil;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StationUtilKt;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.engio.mbassy.listener.Handler;

public class StationItemView extends LinearLayout {

    /**
     * Created on demand when a station has more sockets than maxSocketsInView, and kept inside
     * listViewContainer. It is null whenever the socket grid is shown.
     */
    StationSocketCounterView counterView;
    @BindView(R.id.station_item_station_caption)
    TextView captionTextView;
    @BindView(R.id.station_item_station_caption_line_2)
    TextView captionTextViewLine2;
    @BindView(R.id.station_item_station_address)
    TextView addressTextView;
    @BindView(R.id.station_item_rating_container)
    ConstraintLayout ratingContainer;
    @BindView(R.id.station_item_average_rating)
    TextView averageRating;
    @BindView(R.id.ratingBarCharger)
    MaterialRatingBar ratingBarCharger;
    @BindView(R.id.station_item_charger_vote_count)
    TextView chargerVoteCount;
    @BindView(R.id.station_item_station_left_container)
    LinearLayout leftContainer;
    @BindView(R.id.station_item_station_distance_container)
    LinearLayout distanceContainer;
    @BindView(R.id.station_item_station_distance)
    TextView distanceTextView;
    @BindView(R.id.station_item_station_distance_unit)
    TextView distanceUnitTextView;
    @BindView(R.id.station_item_station_distance_direction)
    ImageView distanceDirectionImageView;
    @BindView(R.id.station_item_icon)
    ImageView stationIcon;
    @BindView(R.id.station_item_station_socket_list)
    RecyclerView listView;
    @BindView(R.id.station_item_station_container)
    LinearLayout listViewContainer;
    @BindView(R.id.station_item_description)
    TextView stationDescription;
    @BindView(R.id.reservations_ribbon)
    ReservationRibbon reservationRibbon;
    /**
     * Set by injection in init. It stays null in edit mode, where no injection happens.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;
    /**
     * The station being shown. It is null until setItem, and onLocationChange ignores events until
     * then.
     */
    StationDto item;
    /**
     * Built in initSocketAdapter. It is null in edit mode.
     */
    ItemCellAdapter itemAdapter;
    /**
     * The socket count above which the grid is replaced by the counter. With the default of 4, a
     * station with 5 sockets gets the counter.
     */
    private int maxSocketsInView = 4;
    /**
     * This flag and the next are read from the configuration once in init. Later configuration
     * changes do not reach a view that already exists.
     */
    boolean showThirdPartyExtraData = false;
    boolean showOperatorLogo = false;

    public StationItemView(Context context) {
        super(context);
        init();
    }

    public StationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StationItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Writes the distance to the station and its unit into the two text views. The value is split
     * into four ranges, each with its own unit and rounding.
     */
    private void renderDistance(TextView stationDistance, TextView stationDistanceUnit, LocationDto myLocation) {
        // The large unit below divides this by 1000, so the metric branch reads it in meters.
        double distance = LocationUtil.distanceBetween(myLocation, new LocationDto(item.getLatitude(), item.getLongitude()));
        Locale systemLocale = LanguageUtil.getInstance().getSystemLocale();
        String unit = getResources().getString(R.string.km);
        String smallUnit = getResources().getString(R.string.m);
        double smallUnitFactor = 1;
        // Miles and feet are used when the system locale's three-letter country code is that of
        // the US, the UK or mmr.
        if (systemLocale.getISO3Country().equalsIgnoreCase(Locale.US.getISO3Country())
                || systemLocale.getISO3Country().equalsIgnoreCase(Locale.UK.getISO3Country())
                || systemLocale.getISO3Country().equalsIgnoreCase("mmr")) {
            unit = getResources().getString(R.string.mi);
            smallUnit = getResources().getString(R.string.ft);
            // The value below is in thousandths of a mile; one of those is 5.28 feet.
            smallUnitFactor = 5.28;
            // In this branch the value is rounded to a whole number of thousandths of a mile
            // first.
            distance = Math.round(distance * 0.621371);
        }
        // Example in the metric branch: 2500000 gives 2500000 / 1000000 = 2.5, which the int cast
        // truncates to 2, shown as "2k" with the large unit.
        if (distance > 999999) {
            stationDistance.setText(String.valueOf((int) ((distance / 1000000)) + "k"));
            stationDistanceUnit.setText(unit);
        }
        else if (distance > 999) {
            // Example: 1500 shows "1", because the int cast truncates rather than rounds.
            stationDistance.setText(String.valueOf((int) ((distance / 1000))));
            stationDistanceUnit.setText(unit);
        }
        else if (distance > 99) {
            // In the metric branch the factor is 1, so 150 shows "150". In the imperial branch,
            // 1500 first becomes round(932.06) = 932, which shows 932 × 5.28 = 4920.96, truncated
            // to "4920" feet.
            stationDistance.setText(String.valueOf((int) (distance * smallUnitFactor)));
            stationDistanceUnit.setText(smallUnit);
        }
        else {
            // Values up to 99 keep at most one decimal digit, so 42.37 shows "42.4". The
            // separators follow the default locale.
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(1);
            stationDistance.setText(decimalFormat.format(distance * smallUnitFactor));
            stationDistanceUnit.setText(smallUnit);
        }
    }

    private void renderItem() {
        // The left column holds both the distance block and the logo, so it is hidden only when
        // neither will be shown.
        this.leftContainer.setVisibility(this.showDistance() || this.showPartyLogo() ? VISIBLE : GONE);

        renderStationRating();
        renderDistance();
        renderPartyLogo();
        renderStationDescription();
    }

    /**
     * Shows the operator logo, loaded through Picasso, when showPartyLogo allows it. The left
     * column is aligned to the top when a logo is shown and centred when only the distance is
     * shown.
     */
    private void renderPartyLogo() {
        boolean showPartyLogo = this.showPartyLogo();
        this.stationIcon.setVisibility(showPartyLogo ? View.VISIBLE : View.GONE);
        // No image is requested while the application locator is null.
        if (showPartyLogo && this.applicationServiceLocator != null) {
            String picassoUrl = StationUtilKt.getChargerHostLogoUrl(this.item, this.systemServiceLocator);
            this.applicationServiceLocator.getPicasso().load(picassoUrl).into(stationIcon);
        }

        this.leftContainer.setGravity(showPartyLogo ? Gravity.TOP : Gravity.CENTER);
    }

    /**
     * Fills the address, the caption, the socket area, the reservation ribbon and the price line
     * from the current item.
     */
    private void renderStationDescription() {
        String addressText = AddressFormatter.formatStationAddress(item);
        this.addressTextView.setText(addressText);
        // The subclass hook runs after the address is set, so subclasses affect only the caption
        // lines.
        renderName();
        List<StationSocketDto> sockets = item.getStationSockets();

        // The comparison is strictly greater: with the default limit of 4, four sockets still use
        // the grid and five switch to the counter.
        if (sockets.size() > maxSocketsInView) {
            listView.setVisibility(View.GONE);
            // The counter is created and added once, then reused on later renders, so repeated
            // setItem calls do not stack counters.
            if(counterView == null) {
                counterView = new StationSocketCounterView(getContext());
                counterView.setShowStatusFor3rdPartyStations(applicationServiceLocator.getConfigurationManager().getShowStatusFor3rdPartyStations());
                counterView.setPreparingAndFinishingAs(applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs());
                listViewContainer.addView(counterView);
            }
            // The counter receives only the first socket and the total number of sockets.
            counterView.setItem(sockets.get(0), sockets.size());
        }
        else {
            listView.setVisibility(View.VISIBLE);
            // Switching back to the grid removes the counter and clears the field, so the next
            // overflow creates a new one.
            if (counterView != null) {
                listViewContainer.removeView(counterView);
                counterView = null;
            }
            itemAdapter.setItems(sockets);
        }

        // reservation ribbon
        boolean isTodayReservation = hasReservationsToday(item.getStationReservations());
        // The ribbon shows only when a customer is logged in, reservation by date is enabled and
        // at least one reservation starts today.
        reservationRibbon.setVisibility(systemServiceLocator.getAuthenticationService().isLoggedIn() &&
                        applicationServiceLocator.getConfigurationManager().isEnableReservationByDate() && isTodayReservation ?
                VISIBLE : GONE);
        // Reservations are bound whenever one starts today, even when the ribbon stays hidden
        // because of login state or configuration.
        if(isTodayReservation) {
            // When no customer is logged in, a null id is passed to bindReservations.
            Long removeReservationsForCustomerId =
                    (systemServiceLocator.getAuthenticationService().getLoggedInCustomer()) == null ?
                    null : systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getId();
            reservationRibbon.bindReservations(removeReservationsForCustomerId, item.getStationReservations(), sockets.size());
        }

        // The price comes from the first pricing model of the first socket. It is used only when
        // the station has sockets and SocketViewDataFactory.canShowPrices allows it.
        String priceText = null;
        if (!sockets.isEmpty()) {
            if (SocketViewDataFactory.canShowPrices(getContext(), ObjUtil.isTrue(item.isManaged()), systemServiceLocator.getAuthenticationService(), applicationServiceLocator.getConfigurationManager())) {
                List<BillingStationSocketDailyPricingModelDto> socketPrices = sockets.get(0).getSocketPrices();
                if (socketPrices != null && !socketPrices.isEmpty()) {
                    priceText = socketPrices.get(0).getDisplayDescription();
                }
            }
        }
        // The line needs both the third-party extra data setting and non-empty text. Otherwise it
        // is hidden and keeps its previous text.
        boolean showPriceText = this.showThirdPartyExtraData && ObjUtil.hasText(priceText);
        this.stationDescription.setVisibility(showPriceText ? View.VISIBLE : View.GONE);
        if (showPriceText) {
            this.stationDescription.setText(priceText);
        }
    }

    /**
     * Shows the rating block when showRating passes. A null average or a null vote count is read
     * as 0.
     */
    private void renderStationRating() {
        if (this.showRating()) {
            this.ratingContainer.setVisibility(VISIBLE);

            float averageRatingValue = this.item.getChargerAverageRating() == null ? 0 : this.item.getChargerAverageRating();
            int voteCount = this.item.getChargerVoteCount() == null ? 0 : this.item.getChargerVoteCount();
            averageRating.setText(CommonExtKt.formatOneDecimal(averageRatingValue));

            // The stars appear only for a positive average, using the value from
            // CommonExtKt.roundToHalf. A negative average that passed showRating still shows its
            // number, but no stars.
            if (averageRatingValue > 0) {
                float rounded = CommonExtKt.roundToHalf(averageRatingValue);
                ratingBarCharger.setRating(rounded);
                ratingBarCharger.setVisibility(VISIBLE);
            } else {
                ratingBarCharger.setVisibility(GONE);
            }

            String voteCountText = getContext().getString(R.string.site_item_view_vote, voteCount);
            chargerVoteCount.setText(voteCountText);
        } else {
            this.ratingContainer.setVisibility(GONE);
        }
    }

    /**
     * True only inside ZalvadexApplication, when the location service returns a location for the
     * current activity and the item has both coordinates.
     */
    private boolean showDistance() {
        // Outside ZalvadexApplication there is no current activity to ask for a location, so
        // distance is never shown.
        if (!(getContext().getApplicationContext() instanceof ZalvadexApplication))
            return false;
        LocationService locationSystemService = systemServiceLocator.getLocationService();
        LocationDto location = getContext().getApplicationContext() instanceof ZalvadexApplication
                ? locationSystemService.getLocation(((ZalvadexApplication) getContext().getApplicationContext()).getCurrentActivity()) : null;
        return location != null && item != null && item.getLatitude() != null && item.getLongitude() != null;
    }

    /**
     * A rating needs a nonzero average and at least two votes, so an average of 4.0 from a single
     * vote is hidden.
     */
    private boolean showRating() { // Validate Rating is not default value of 0
        float averageRatingValue = this.item.getChargerAverageRating() == null ? 0 : this.item.getChargerAverageRating();
        int voteCount = this.item.getChargerVoteCount() == null ? 0 : this.item.getChargerVoteCount();
        return averageRatingValue != 0 && voteCount >= 2;
    }

    /**
     * Returns true at the first reservation whose start falls on the same day as now, as judged by
     * DateUtil.isSameDay. A null list, an empty list or null start dates give false.
     */
    boolean hasReservationsToday(List<StationReservationDto> stationReservations) {
        Date today = new Date();
        if (stationReservations != null) {
            for (StationReservationDto reservation : stationReservations) {
                if (reservation.getStartOn() != null && DateUtil.isSameDay(reservation.getStartOn(), today)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * In edit mode, such as a layout preview, only inflation and binding run, so the injected
     * fields and itemAdapter stay null.
     */
    protected void init() {
        inflate(getContext(), R.layout.station_item, this); // Needs to be before ButterKnife
        ButterKnife.bind(this);

        if (!isInEditMode()) {
            // Injection must come before the configuration reads below, which go through
            // applicationServiceLocator.
            ApplicationComponentHolder.INSTANCE.getApplicationComponent().injectStationItemView(this);
            this.showThirdPartyExtraData = this.applicationServiceLocator.getConfigurationManager().showThirdPartyPriceExtraData();
            this.showOperatorLogo = this.applicationServiceLocator.getConfigurationManager().showOperatorLogoWithChargers();

            // Subscribing is what lets the event service call onLocationChange.
            systemServiceLocator.getEventService().subscribe(this);

            // 24 Hours
            boolean peakTime24h = this.applicationServiceLocator.getConfigurationManager().getPeakTime24h();
            boolean isSystemLanguageHebrew = LanguageUtil.getInstance().isHebrew();
            // 24-hour times are used for Hebrew, or when the peak-time 24h setting is on.
            boolean use24Format = (isSystemLanguageHebrew || peakTime24h);
            reservationRibbon.set24Hours(use24Format);

            initSocketAdapter();
            // Taps on a socket or on the socket container are forwarded as a click on the whole
            // row.
            itemAdapter.setOnClickListener(view -> performClick());
            listViewContainer.setOnClickListener(view -> performClick());
        }
    }

    /**
     * Builds the grid adapter from three configuration values and lays the sockets out in two
     * columns.
     */
    protected void initSocketAdapter() {
        itemAdapter = new StationSocketGridAdapter(applicationServiceLocator.getConfigurationManager().getShowStatusFor3rdPartyStations(),
                applicationServiceLocator.getConfigurationManager().showPricesForUpperLevel(),
                applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs());

        GridLayoutManager llm = new GridLayoutManager(listView.getContext(), 2);

        // With an odd number of sockets the last one spans both columns
        llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int positionInner) {
                // Example: with 3 sockets, position 2 spans both columns; with 4 sockets, every
                // position spans one column.
                boolean oddNumber = (itemAdapter.getItemCount() % 2) != 0;
                if (oddNumber && (itemAdapter.getItemCount() - 1 == positionInner)) {
                    return 2;
                } else {
                    return 1;
                }

            }
        });

        listView.setLayoutManager(llm);
        listView.setAdapter(itemAdapter);
    }

    /**
     * Runs for each LocationChangeEvent published through the event service. It renders the whole
     * row again so the distance and arrow follow the user, and ignores events that arrive before
     * setItem.
     */
    @Handler
    public void onLocationChange(final LocationChangeEvent event) {
        if (item != null) {
            renderItem();
        }
    }

    /**
     * Returning true sends every touch to this view's own onTouchEvent, so child views never
     * receive touches and the row reacts as one item.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return true;
    }

    /**
     * Call this only after init has completed outside edit mode, because rendering uses the
     * adapter and both locators.
     */
    public void setItem(final StationDto item) {
        this.item = item;
        this.renderItem();
    }

    /**
     * By default the caption is the station caption. FavoriteStationItemView and
     * NearestStationItemView override this method.
     */
    void renderName() {
        captionTextView.setText(item.getCaption());
    }

    @Deprecated
    public void setMapBoundsCenter(final LocationDto mapBoundsCenter) {
    }

    /**
     * Shows the distance and arrow only when showDistance holds and a location is available. The
     * arrow resource comes from the cardinal direction from the user's location to the station.
     */
    private void renderDistance() {
        LocationService locationSystemService = this.systemServiceLocator.getLocationService();
        LocationDto location = getContext().getApplicationContext() instanceof ZalvadexApplication
                ? locationSystemService.getLocation(((ZalvadexApplication) getContext().getApplicationContext()).getCurrentActivity()) : null;
        if (this.showDistance() && location != null) {

            this.distanceContainer.setVisibility(VISIBLE);
            renderDistance(this.distanceTextView, this.distanceUnitTextView, location);

            // bearing
            CardinalDirection cardinalHeading = LocationUtil.cardinalDirectionBetween(location,
                    new LocationDto(this.item.getLatitude(), this.item.getLongitude()));
            this.distanceDirectionImageView.setImageResource(AndroidDriverImageFactory.getDirectionArrowRes(cardinalHeading));
        } else {
            this.distanceContainer.setVisibility(GONE);
        }
    }

    /**
     * A logo needs the operator logo setting and a non-empty URL from
     * StationUtilKt.getChargerHostLogoUrl.
     */
    private boolean showPartyLogo() {
        return this.showOperatorLogo && ObjUtil.hasText(StationUtilKt.getChargerHostLogoUrl(this.item, this.systemServiceLocator));
    }

    /**
     * The new limit takes effect on the next render, not immediately.
     */
    public void setMaxSocketsInView(final int maxSocketsInView) {
        this.maxSocketsInView = maxSocketsInView;
    }
}
