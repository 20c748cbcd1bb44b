/*
 * Shows a driver's reservations in a list and lets the driver cancel them. onCreate injects
 * services and reads an optional socket id, onCreateView binds the views, onViewCreated builds the
 * adapter, and each onResume asks the reservation service to fetch again. The service replies with
 * ReservationServiceEvents on the event bus, and onReservationEvent turns them into progress,
 * errors, list updates and, for a paid cancel, a second fee-confirmation dialog. Two fields carry
 * state between these steps: pausedOnDialog skips the refetch on the resume after a dialog, and
 * pendingCancelingReservation holds the reservation until the fee dialog is confirmed or
 * dismissed.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.inject.InjectedFragment;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.widget.adapter.ReservationItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.driver.core.event.service.ReservationServiceEvent;

import java.math.BigDecimal;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class ReservationListFragment extends InjectedFragment implements PageFragment {

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    @BindView(R.id.fragment_reservations_recycler)
    RecyclerView reservationsRecycler;
    @BindView(R.id.fragment_reservation_empty)
    TextView reservationsEmptyText;

    /**
     * Created in onViewCreated, not here, so a new adapter is made each time the view is
     * recreated.
     */
    ReservationItemCellAdapter reservationAdapter;

    /**
     * Set whenever a confirmation dialog opens; the next onResume clears it and skips one fetch,
     * so closing the dialog does not reload the list.
     */
    boolean pausedOnDialog = false;

    /**
     * -1 means no socket filter: FETCH_SUCCESS then loads all customer reservations. It is a boxed
     * Long, so the code compares it with equals.
     */
    Long socketId = -1L;
    /**
     * Set when the driver confirms a cancel. The fee dialog reads it to send the cancel again with
     * the fee accepted. It is cleared on success, on an untyped failure, after the fee is
     * confirmed, and when the fee dialog is dismissed.
     */
    StationReservationDto pendingCancelingReservation = null;

    public ReservationListFragment() {
    }

    public static ReservationListFragment makeFragment(Long socketId) {
        Bundle bundle = new Bundle();
        // putLong takes a primitive, so socketId must not be null here; onCreate reads it back
        // under the same key.
        bundle.putLong("socketId", socketId);
        final ReservationListFragment fragment = new ReservationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before any handler or lifecycle method uses the two locators,
        // which stay null until then.
        ZalvadexApplication.getApplicationComponent(getContext()).injectReservationListFragment(this);

        // Without arguments, socketId keeps its -1 default and the list shows every reservation.
        if (getArguments() != null) {
            this.socketId = getArguments().getLong("socketId");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View dashboardFragment = inflater.inflate(R.layout.fragment_reservation_list, container, false);
        ButterKnife.bind(this, dashboardFragment);
        return dashboardFragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.fragment_reservation_title;
    }

    @Override
    public void onSocketReconnected() {

    }

    /**
     * The event bus calls this for each ReservationServiceEvent. Events that arrive while the
     * fragment is not added, or is detached, are dropped, because getContext and getString need an
     * attached fragment.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onReservationEvent(final ReservationServiceEvent reservationEvent) {
        if (!isAdded() || isDetached()) {
            return;
        }

        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        switch (reservationEvent.getType()) {
            case FETCH_BEGIN:
                applicationDisplayFactory.showAlert(getContext(), null, getString(R.string.fragment_reservation_fetch_progress));
                break;
            case FETCH_SUCCESS:
                Iterable<StationReservationDto> reservations;
                // For example, a socketId of 42 lists only the reservations for socket 42; -1
                // lists them all.
                if (!socketId.equals(-1L)) {
                    reservations = applicationServiceLocator.getReservationService().getCustomerReservations(socketId);
                } else {
                    reservations = applicationServiceLocator.getReservationService().getCustomerReservations();
                }
                reservationAdapter.setList(reservations);
                setViewEmpty(reservationAdapter.getItemCount() == 0);
                break;
            case FETCH_FAILURE:
                ErrorMessage fetchError = reservationEvent.getError();
                // Only DRIVER_MUST_APPROVE_CONSENTS gets its own enum label; a null error or any
                // other type shows the generic fetch error.
                applicationDisplayFactory.showError((fetchError != null && fetchError.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) ?
                        EnumUtil.getEnumLabel(getContext(), fetchError.getErrorType()) : getString(R.string.fragment_reservation_fetch_error)
                );
                setViewEmpty(true);
                break;
            case FETCH_END:
                applicationDisplayFactory.dismissProgress();
                break;
            case CANCEL_BEGIN:
                applicationDisplayFactory.showAlert(getContext(), null, getString(R.string.fragment_reservation_cancel_progress));
                break;
            case CANCEL_SUCCESS:
                // Removes the reservation the event carries, which need not be the same object as
                // pendingCancelingReservation.
                reservationAdapter.removeItem(reservationEvent.getReservation());
                applicationDisplayFactory.showToast(getString(R.string.fragment_reservation_cancel_success));
                setViewEmpty(reservationAdapter.getItemCount() == 0);
                pendingCancelingReservation = null;
                break;
            case CANCEL_FALIURE:
                // With no error or no error type, there is nothing to decide on, so the generic
                // message is shown and the pending cancel is dropped.
                if (reservationEvent.getError() == null || reservationEvent.getError().getErrorType() == null) {
                    applicationDisplayFactory.showError(getString(R.string.fragment_reservation_cancel_error));
                    pendingCancelingReservation = null;
                    break;
                }

                // The fee path expects the message key as "amount:ISO code". For example,
                // "2.50:EUR" gives fee 2.50 and the currency looked up by "EUR", which is
                // formatted into the confirmation text. A key without a colon fails at parts[1].
                if (reservationEvent.getError().getErrorType() == ErrorType.REQUIRES_PAYMENT) {
                    // Marks the resume that follows this dialog so that it does not refetch the
                    // list.
                    pausedOnDialog = true;
                    Context context = getContext();
                    Resources resources = getContext().getResources();
                    // message key holds "<fee amount>:<currency ISO code>"
                    String[] parts = reservationEvent.getError().getMessageKey().split(":");
                    BigDecimal fee = new BigDecimal(parts[0]);
                    Currency currency = Currency.getByIsoCode(parts[1]);

                    // On confirm, the pending reservation is cancelled again with true, and the
                    // fee path above handles that second request. Both confirm and dismiss clear
                    // pendingCancelingReservation.
                    systemServiceLocator.getApplicationDisplayFactory().createDialog(context,
                            resources.getString(R.string.fragment_reservation_cancel_title),
                            resources.getString(R.string.fragment_reservation_cancel_confirmation_with_fee,
                                    CurrencyUtils.formatPlainPrice(getContext(), fee, currency)),
                            () -> {
                                //noinspection ConstantConditions
                                applicationServiceLocator.getReservationService()
                                        .cancelCustomerReservation(pendingCancelingReservation, true);
                                pendingCancelingReservation = null;
                            }).setOnDismissListener(dialog -> {
                        pendingCancelingReservation = null;
                    });
                    break;
                }

                // Any other typed error shows that type's enum label; pendingCancelingReservation
                // is left as it is here.
                applicationDisplayFactory.showError(
                        EnumUtil.getEnumLabel(getContext(), reservationEvent.getError().getErrorType())
                );
                break;
            case CANCEL_END:
                applicationDisplayFactory.dismissProgress();
                break;
        }
    }

    /**
     * Only the empty-state text is toggled; the RecyclerView stays visible either way.
     */
    void setViewEmpty(final boolean isEmpty) {
        reservationsEmptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Consumes the flag, so only the first resume after a dialog skips the fetch.
        if (pausedOnDialog) {
            pausedOnDialog = false;
            return;
        }
        // The result comes back as FETCH_BEGIN, SUCCESS or FAILURE, and END events in
        // onReservationEvent, not as a return value.
        applicationServiceLocator.getReservationService().fetchCustomerReservations();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        reservationAdapter = new ReservationItemCellAdapter();

        // A remove click opens a confirmation dialog. On confirm, the reservation is stored as
        // pending and cancelled with false, so that a REQUIRES_PAYMENT reply can reopen the dialog
        // with the fee and cancel again with true.
        reservationAdapter.setOnItemRemoveClick(reservation -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.reservations_cancel_button_click);

            pausedOnDialog = true;
            Context context = getContext();
            Resources resources = getContext().getResources();
            systemServiceLocator.getApplicationDisplayFactory().createDialog(context,
                    resources.getString(R.string.fragment_reservation_cancel_title),
                    resources.getString(R.string.fragment_reservation_cancel_confirmation),
                    () -> {
                        pendingCancelingReservation = reservation;
                        applicationServiceLocator.getReservationService().cancelCustomerReservation(reservation, false);
                    });
        });

        reservationsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        reservationsRecycler.setAdapter(reservationAdapter);
    }
}
