/*
 * Shows one station reservation as a list row: the station and socket name, the address, the
 * period with its fee, and the no-show and cancellation fees. The holder is created with a freshly
 * inflated row and a removal callback and is injected and bound once in init. After that, bind
 * fills it for each item it is reused for. Tapping the row opens the station and socket through
 * the station service, and the delete button passes the current item to the callback.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.driver.factory.ReservationCaptionFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.widget.adapter.ReservationItemCellAdapter;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.ReservationStatus;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.math.BigDecimal;

import javax.inject.Inject;

public class ReservationItem extends RecyclerView.ViewHolder {

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.item_reservation_station)
    TitledTextCellView reservationStation;

    @BindView(R.id.item_reservation_address)
    TitledTextCellView reservationAddress;

    @BindView(R.id.item_reservation_duration)
    TitledTextCellView reservationDuration;

    @BindView(R.id.item_reservation_fees)
    TitledTextCellView reservationFees;

    @BindView(R.id.item_reservation_delete_btn)
    View reservationDeleteBtn;

    /**
     * This may be null, in which case requestDelete does nothing.
     */
    ReservationItemCellAdapter.OnItemRemoveClick onItemRemoveClick;

    /**
     * The last item passed to bind; it is null until the first bind, so a delete tap before then
     * is ignored.
     */
    StationReservationDto currentItem;

    Context getContext() {
        return itemView.getContext();
    }

    public ReservationItem(Context context, ViewGroup parent, ReservationItemCellAdapter.OnItemRemoveClick onItemRemoveClick) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_reservation, parent, false));
        this.onItemRemoveClick = onItemRemoveClick;
        init();
    }

    void init() {
        ZalvadexApplication.getApplicationComponent(getContext()).injectReservationItem(this);
        ButterKnife.bind(this, itemView);

        reservationDeleteBtn.setOnClickListener((v) -> requestDelete());
    }

    void requestDelete() {
        if (currentItem != null && onItemRemoveClick != null) {
            onItemRemoveClick.onItemRemove(currentItem);
        }
    }

    public void bind(StationReservationDto item) {
        // The click listener is replaced on each bind, so it captures the item currently shown.
        itemView.setOnClickListener((view) -> applicationServiceLocator.getStationService().openStationAndSocket(item.getStationId(), item.getStationSocketId()));

        this.currentItem = item;

        // Example: site "Depot", caption "A1" and socket "2" give "Depot (A1 - 2)".
        String stationAndSocketName = item.getStationSiteDisplayName() + " " +
            "(" + item.getStationCaption() + " - " + item.getStationSocketName() + ")";
        reservationStation.setValue(stationAndSocketName);

        String stationAddressUsaStateName = item.getStationAddressUsaStateName();
        // The state and its comma appear only when a state name exists, for example "1 Main St,
        // Springfield, Ohio, United States" versus "1 Main St, Springfield, United States".
        String address1 = item.getStationAddressAddress1() + ", " +
                item.getStationAddressCity() + ", " +
                (stationAddressUsaStateName == null ? "" : stationAddressUsaStateName + ", ") +
                item.getStationAddressCountryName();
        reservationAddress.setValue(address1);

        // The currency is taken from the tariff currency, converted by name, and falls back to the
        // customer billing account currency.
        Currency currency = null;
        if (item.getReservationNowTermBillingTariffCurrency() != null) {
            currency = Currency.valueOf(item.getReservationNowTermBillingTariffCurrency().name());
        }
        if (currency == null) {
            currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();
        }

        BigDecimal noShowFee;
        BigDecimal cancellationFee;
        String durationText;
        // An active reservation that was previously future, and any non-active one, uses the
        // future-reservation fees; any other active reservation uses the now-term history and
        // tariff values.
        if (item.getReservationStatus() == ReservationStatus.ACTIVE) {
            if (item.getPreviousReservationStatus() != null && item.getPreviousReservationStatus() == ReservationStatus.FUTURE) {
                // A missing reservation fee becomes zero before the period text is built.
                BigDecimal reservationFee = item.getFutureReservationFee() == null ? BigDecimal.ZERO : item.getFutureReservationFee();
                noShowFee = item.getFutureReservationNoShowFee();
                cancellationFee = item.getFutureReservationCancellationFee();
                durationText = ReservationCaptionFactory.buildPeriodDescription(getContext(), item.getStartOn(), item.getEndOn(), reservationFee, currency);
            } else {
                BigDecimal reservationFee = item.getReservationNowTermHistoryReservationFee() == null ? BigDecimal.ZERO : item.getReservationNowTermHistoryReservationFee();
                noShowFee = item.getReservationNowTermHistoryNoShowFee();
                cancellationFee = item.getReservationNowTermBillingTariffCancellationFee();
                durationText = ReservationCaptionFactory.buildPeriodDescription(getContext(), item.getStartOn(), item.getEndOn(), reservationFee, currency);
            }
        } else {
            BigDecimal reservationFee = item.getFutureReservationFee() == null ? BigDecimal.ZERO : item.getFutureReservationFee();
            noShowFee = item.getFutureReservationNoShowFee();
            cancellationFee = item.getFutureReservationCancellationFee();
            durationText = ReservationCaptionFactory.buildPeriodDescription(getContext(), item.getStartOn(), item.getEndOn(), reservationFee, currency);
        }
        reservationDuration.setValue(durationText);

        // The no-show line is always present, shown as zero when the fee is null, and ends with a
        // newline.
        String feeDescription = getContext().getString(R.string.item_reservation_no_show_desc,
                CurrencyUtils.formatPrice(getContext(), noShowFee == null ? BigDecimal.ZERO : noShowFee, currency, true)) + "\n";

        // The cancellation line is appended only when ObjUtil.hasNonZeroValue accepts the fee.
        if (ObjUtil.hasNonZeroValue(cancellationFee)) {
            feeDescription = feeDescription + getContext().getString(R.string.item_reservation_cancellation_fee_desc,
                    CurrencyUtils.formatPrice(getContext(), cancellationFee, currency, true));

        }

        // The fee cell is shown on every bind, together with its freshly built text.
        reservationFees.setVisibility(View.VISIBLE);
        reservationFees.setValue(feeDescription);
    }

}
