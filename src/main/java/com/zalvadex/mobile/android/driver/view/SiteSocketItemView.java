/*
 * Shows one socket type of a site as a row: a status pin, the type's label, a Tesla-adapter
 * marker, an available/total count and an optional price. Every constructor runs init, which
 * inflates the layout, injects the locator and the authentication service, binds the views and
 * reads one configuration flag. setItem stores the socket data and calls bind. bind sets the pin
 * through bindStatus, then fills the text views, and checks configuration flags for both the
 * status and the price.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.factory.SocketViewDataFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.site.SiteMapSocketTypeDataDto;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.util.ObjUtil;

import javax.inject.Inject;

public class SiteSocketItemView extends LinearLayout {
    @BindView(R.id.site_socket_item_status)
    ImageView statusImage;
    @BindView(R.id.site_socket_item_name)
    TextView socketName;
    @BindView(R.id.site_socket_item_tesla)
    TextView teslaMarker;
    @BindView(R.id.site_socket_item_price)
    TextView price;
    @BindView(R.id.site_socket_item_count)
    TextView count;
    /**
     * Holds the data for the current row. bind and bindStatus read it without a check, so setItem
     * needs a non-null value.
     */
    SiteMapSocketTypeDataDto item;
    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject
    AuthenticationService authenticationService;
    boolean showThirdPartyExtraData = false;

    public SiteSocketItemView(Context context) {
        super(context);
        init();
    }

    void bind() {
        bindStatus();
        socketName.setText(EnumUtil.getEnumLabel(getContext(), item.getSocketType()));
        teslaMarker.setVisibility(ObjUtil.isTrue(item.getHasTeslaAdapter()) ? VISIBLE : GONE);
        count.setText(String.valueOf(item.getNumOfSocketTypeInSite()));
        // Builds a text such as "3/5" for 3 available out of 5, coloring only the leading
        // available count. A null available count shows as 0. This spanned text replaces the plain
        // total written just above.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(item.getNumOfAvailableSocketTypeInSite() != null ?
                item.getNumOfAvailableSocketTypeInSite() : 0));
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.socket_status_available)),
                0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("/")
                .append(String.valueOf(item.getNumOfSocketTypeInSite()));
        count.setText(builder);
        // One non-null price component is enough for a price to be considered.
        boolean havePrices = item.getHourlyPrice() != null ||
                item.getMinutePrice() != null ||
                item.getKwhPrice() != null ||
                item.getFixPrice() != null ||
                item.getTransactionFee() != null ||
                item.getFirstPeriodFreeTime() != null;
        boolean showThirdPartyPrices = applicationServiceLocator.getConfigurationManager().showPricesFor3rdPartyChargers();
        // The price is visible only when upper-level prices are enabled, some price component
        // exists, the site has no display description, and the socket is either managed or
        // third-party prices are enabled. In every other case INVISIBLE hides the price but keeps
        // its space in the row.
        if (applicationServiceLocator.getConfigurationManager().showPricesForUpperLevel()) {
            if (havePrices && !ObjUtil.isNotEmpty(item.getDisplayDescription()) &&
                    (item.isManaged() || (!item.isManaged() && showThirdPartyPrices))) {
                price.setText(SocketViewDataFactory.getPriceText(getContext(), item, authenticationService,
                        applicationServiceLocator.getConfigurationManager()));
                price.setVisibility(VISIBLE);
            } else {
                price.setVisibility(INVISIBLE);
            }
        } else {
            price.setVisibility(INVISIBLE);
        }

    }

    /**
     * Chooses the pin image. Any positive available count replaces the reported status with
     * AVAILABLE, whatever that status was. A null status with no available sockets becomes
     * UNKNOWN.
     */
    void bindStatus() {
        SocketStatus socketStatus = item.getSocketStatus();

        if (item.getNumOfAvailableSocketTypeInSite() != null &&
                item.getNumOfAvailableSocketTypeInSite() > 0) {
            socketStatus = SocketStatus.AVAILABLE;
        }
        if (socketStatus == null) {
            socketStatus = SocketStatus.UNKNOWN;
        }

        final SocketType socketType = item.getSocketType();

        // Without a socket type no pin is chosen, and statusImage keeps its previous image.
        if (socketType != null) {
            boolean showStatusFor3rdPartyChargers = applicationServiceLocator.getConfigurationManager().getShowStatusFor3rdPartyStations();
            StationStatus stationStatusDriverSideShowsPreparingAndFinishingAs = applicationServiceLocator.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs();
            // The pin depends on the status and type, on the reserved-now, managed and maintenance
            // values, and on two configuration settings.
            int image = AndroidDriverImageFactory.getSocketPinDrawable(socketStatus, socketType,
                    item.isReservedNow(), item.isManaged(), item.getInMaintenance(), showStatusFor3rdPartyChargers, stationStatusDriverSideShowsPreparingAndFinishingAs);
            statusImage.setImageResource(image);

        }
    }

    void init() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.site_socket_item, this);
        // Injection must come before the last line, because the configuration flag is read from
        // the injected locator. Views are bound here, before any setItem call can reach bind.
        ZalvadexApplication.getApplicationComponent(getContext()).injectSiteSocketItemView(this);
        ButterKnife.bind(this);
        // This is read once per view at construction, so a later configuration change does not
        // reach an existing row.
        showThirdPartyExtraData = applicationServiceLocator.getConfigurationManager().showThirdPartyPriceExtraData();
    }

    public void setItem(SiteMapSocketTypeDataDto item) {
        this.item = item;
        bind();
    }

    public SiteSocketItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SiteSocketItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
