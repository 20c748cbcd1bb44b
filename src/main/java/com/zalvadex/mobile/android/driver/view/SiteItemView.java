/*
 * Displays one charging site as a list row: a caption, a formatted address, an optional safety
 * rating, an optional distance with a direction arrow, and a two-column grid of its socket types.
 * Every constructor runs init, which inflates the layout and binds the views. Outside edit mode,
 * init also injects the service locators, subscribes to the event service and wires the socket
 * adapter. setItem stores the site and renders every part, and later location events re-render
 * only the distance from the stored item. Touches are intercepted, so the row acts as one view.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.LanguageUtil;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.extention.CommonExtKt;
import com.zalvadex.mobile.android.driver.widget.adapter.SiteSocketItemAdapter;
import com.zalvadex.mobile.core.event.LocationChangeEvent;
import com.zalvadex.mobile.core.model.CardinalDirection;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.site.SiteMapSocketTypeDataDto;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.util.AddressFormatter;
import com.zalvadex.mobile.core.util.LocationUtil;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.engio.mbassy.listener.Handler;

public class SiteItemView extends LinearLayout {
    @BindView(R.id.site_item_station_caption)
    TextView siteCaption;
    @BindView(R.id.site_item_station_address)
    TextView siteAddress;
    @BindView(R.id.site_item_station_socket_list)
    RecyclerView socketsRecycler;
    /**
     * Holds the site currently shown and stays null until setItem runs. Only the distance paths
     * check it for null; the rating, caption and address steps read it directly.
     */
    SiteListDataDto item;
    @BindView(R.id.site_item_rating_container)
    ConstraintLayout ratingContainer;
    @BindView(R.id.site_item_average_rating)
    TextView averageRating;
    @BindView(R.id.ratingBarCharger)
    MaterialRatingBar ratingBarCharger;
    @BindView(R.id.site_item_safety_vote_count)
    TextView safetyVoteCount;
    @BindView(R.id.site_item_station_distance_container)
    LinearLayout distanceContainer;
    @BindView(R.id.site_item_station_container)
    LinearLayout stationContainer;
    @BindView(R.id.site_item_station_distance)
    TextView distanceTextView;
    @BindView(R.id.site_item_station_distance_unit)
    TextView distanceUnitTextView;
    @BindView(R.id.site_item_station_distance_direction)
    ImageView distanceDirectionImageView;
    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    /**
     * Feeds the socket grid and is created only in init outside edit mode.
     */
    private SiteSocketItemAdapter itemAdapter;
    LocationDto mapBoundsCenter;

    public SiteItemView(Context context) {
        super(context);
        init();
    }

    /**
     * Writes a compact distance from the given location to the item's coordinates, picking the
     * large or small unit from resultDistance. Outside US/UK, d = 1500 passes the 999 test and
     * shows "1" with the km string, d = 250 shows "250" with the m string, and d = 50.37 reaches
     * the last branch and shows "50.4". In US/UK, d = 1500 gives resultDistance = round(932.06) =
     * 932, so the 99 branch shows smallUnitDistance = round(4921.26) = 4921 with the ft string.
     */
    private void renderDistance(final TextView distanceTextView, final TextView distanceUnitTextView,
                                LocationDto location) {

        final double d = LocationUtil.distanceBetween(location,
                new LocationDto(item.getLatitude(), item.getLongitude()));

        String formatterUnit = getResources().getString(R.string.km);

        String unit = getResources().getString(R.string.m);

        double resultDistance = d;
        double smallUnitDistance = d;

        if (LanguageUtil.getInstance().isUsOrUkRegion()) {
            formatterUnit = getResources().getString(R.string.mi);
            unit = getResources().getString(R.string.ft);
            // In US or UK regions the value is scaled by 0.621371 for the large unit and converted
            // to feet for the small unit, both rounded to a whole number.
            // The fraction branch below then never shows decimals.
            resultDistance = Math.round(d * 0.621371);
            smallUnitDistance = Math.round(d * 3.28084);
        }

        // Above 999999 the value is divided by a million and given a k suffix with the large unit,
        // so 2500000 becomes "2k".
        if (resultDistance > 999999) {
            int myRes = (int) (resultDistance / 1000000);
            distanceTextView.setText(String.valueOf(myRes + "k"));
            distanceUnitTextView.setText(formatterUnit);
        } else if (resultDistance > 999) {
            // The cast truncates instead of rounding, so 1999 shows as "1".
            distanceTextView.setText(String.valueOf((int) (resultDistance / 1000)));
            distanceUnitTextView.setText(formatterUnit);
        } else if (resultDistance > 99) {
            // When resultDistance is above 99 and at most 999, the small-unit value is shown
            // truncated to a whole number, so 250.8 shows as "250".
            distanceTextView.setText(String.valueOf((int) smallUnitDistance));
            distanceUnitTextView.setText(unit);
        } else {
            // A new DecimalFormat takes its decimal separator and grouping from the default locale
            // and keeps at most one fraction digit here.
            final DecimalFormat format = new DecimalFormat();
            format.setMaximumFractionDigits(1);

            distanceTextView.setText(format.format(smallUnitDistance));
            distanceUnitTextView.setText(unit);
        }
    }

    /**
     * Requires item to be non-null, because the rating, caption and address steps read it without
     * a check. setItem assigns item before calling this.
     */
    private void renderItem() {
        renderSafetyRating();
        renderDistance();
        siteCaption.setText(item.getDisplayName());
        final String address = AddressFormatter.formatSiteAddress(item);
        siteAddress.setText(address);
        final List<SiteMapSocketTypeDataDto> siteMapSocketTypeDataDtos = item.getSiteMapSocketTypeDataDtos();
        itemAdapter.setItems(siteMapSocketTypeDataDtos);
    }

    /**
     * Shows the rating container only when showRating passes. The average is written as text with
     * one decimal. The star bar appears only for a positive average, set to the value from
     * roundToHalf, and is removed from layout otherwise.
     */
    private void renderSafetyRating() {
        if (showRating()) {
            ratingContainer.setVisibility(VISIBLE);

            final float averageRatingValue;
            Float safetyAverageRating = item.getSafetyAverageRating();
            if (safetyAverageRating == null) {
                averageRatingValue = 0;
            } else {
                averageRatingValue = item.getSafetyAverageRating();
            }

            final int voteCountValue;
            Integer voteCount = item.getSafetyVoteCount();

            if (voteCount == null) {
                voteCountValue = 0;
            } else {
                voteCountValue = item.getSafetyVoteCount();
            }

            averageRating.setText(CommonExtKt.formatOneDecimal(averageRatingValue));

            if (averageRatingValue > 0) {
                final float averageRatingValueHalf = CommonExtKt.roundToHalf(averageRatingValue);
                ratingBarCharger.setRating(averageRatingValueHalf);
                ratingBarCharger.setVisibility(VISIBLE);
            } else {
                ratingBarCharger.setVisibility(GONE);
            }

            // The vote count fills the format argument of the site_item_view_vote string.
            final String voteMessage = getContext().getString(R.string.site_item_view_vote, voteCountValue);
            safetyVoteCount.setText(voteMessage);
        } else {
            ratingContainer.setVisibility(GONE);
        }
    }

    /**
     * Applies the same test that renderDistance makes inline. It is true only when the application
     * is a ZalvadexApplication, the location service returns a location for its current activity,
     * and the item has both coordinates.
     */
    private boolean showDistance() {
        if (!(getContext().getApplicationContext() instanceof ZalvadexApplication)) return false;
        LocationService locationService = systemServiceLocator.getLocationService();
        LocationDto location = locationService.getLocation(((ZalvadexApplication) getContext().getApplicationContext()).getCurrentActivity());
        return location != null && item != null && item.getLatitude() != null && item.getLongitude() != null;
    }

    /**
     * Shows the rating only when the configuration enables it, the site has an average, and the
     * site has at least two votes. A null vote count counts as zero, so an average of 4.2 with 1
     * vote stays hidden.
     */
    private boolean showRating() {
        final boolean showRatingInConfig = applicationServiceLocator.getConfigurationManager().showRatingInMap();
        final Float safetyAverageRating = item.getSafetyAverageRating();
        final Integer safetyVoteCount = item.getSafetyVoteCount();

        int voteCount = 0;

        if (safetyVoteCount != null) {
            voteCount = item.getSafetyVoteCount();
        }

        return showRatingInConfig && safetyAverageRating != null && voteCount >= 2;
    }

    /**
     * inflate must run before ButterKnife.bind so the bound ids exist. Injection must run before
     * subscribe, because the event service comes from the injected locator.
     */
    protected void init() {
        inflate(getContext(), R.layout.site_item, this);
        ButterKnife.bind(this);

        // In the layout editor nothing is injected, subscribed or wired, so itemAdapter and both
        // locators stay null.
        if (!isInEditMode()) {
            ApplicationComponentHolder.INSTANCE.getApplicationComponent().injectSiteItemView(this);
            systemServiceLocator.getEventService().subscribe(this);
            itemAdapter = new SiteSocketItemAdapter();
            // The grid shows two socket types per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(socketsRecycler.getContext(), 2);
            socketsRecycler.setLayoutManager(gridLayoutManager);
            socketsRecycler.setAdapter(itemAdapter);
            // Clicks on the socket grid and on the station block both call this view's own
            // performClick, so one listener set on SiteItemView handles them.
            itemAdapter.setOnClickListener(v -> performClick());
            stationContainer.setOnClickListener(v -> performClick());
        }
    }

    @Handler
    public void onLocationChange(LocationChangeEvent event) {

        if (item != null) {
            renderDistance();
        }
    }

    /**
     * Tells callers whether a non-null site has been set.
     */
    public boolean isDataSet() {
        return item != null;
    }

    /**
     * Expects a non-null site, because renderItem reads it without a check. Each call re-renders
     * every section.
     */
    public void setItem(SiteListDataDto item) {
        this.item = item;
        renderItem();
    }

    public SiteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SiteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The location is read once and checked together with the item coordinates. The direction and
     * the distance both use this location.
     */
    private void renderDistance() {
        // The location service comes from the injected locator, so this needs init to have run
        // outside edit mode.
        LocationService locationService = systemServiceLocator.getLocationService();

        LocationDto location = null;

        // Only a ZalvadexApplication can supply the current activity that the location service is
        // given. Any other application context leaves location null, which hides the distance
        // block.
        if (getContext().getApplicationContext() instanceof ZalvadexApplication) {
            location = locationService.getLocation(((ZalvadexApplication) getContext().getApplicationContext()).getCurrentActivity());
        }

        if (location != null && item != null && item.getLatitude() != null && item.getLongitude() != null) {
            distanceContainer.setVisibility(VISIBLE);
            // The direction and the distance are both measured from the same location to the same
            // item coordinates, so the arrow and the number match.
            final CardinalDirection cardinalDirection = LocationUtil.cardinalDirectionBetween(location,
                    new LocationDto(item.getLatitude(), item.getLongitude()));
            renderDistance(distanceTextView, distanceUnitTextView, location);
            distanceDirectionImageView.setImageResource(AndroidDriverImageFactory.getDirectionArrowRes(cardinalDirection));
        } else {
            // GONE removes the distance block from the layout instead of leaving blank space.
            distanceContainer.setVisibility(GONE);
        }
    }

    public void setMapBoundsCenter(LocationDto mapBoundsCenter) {
        this.mapBoundsCenter = mapBoundsCenter;
    }

    /**
     * This view takes all touches instead of its children.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return true;
    }
}
