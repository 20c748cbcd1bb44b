/*
 * Binds the station socket screen's views to fields of StationSocketPageActivity and wires one
 * click handler, following ButterKnife's Unbinder contract. The one-argument constructor searches
 * the window's decor view and delegates to the two-argument constructor. That constructor looks up
 * thirty-four views by resource id and assigns them to activity fields. It then finds the
 * support-call button, keeps it in supportCallView and attaches a debouncing listener that
 * forwards clicks to the activity's onSupportCallClick. unbind undoes both steps: it nulls every
 * bound field, detaches that listener and drops the button reference, and it throws if bindings
 * were already cleared.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexButton;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.rey.material.widget.ProgressView;

public class StationSocketPageActivity_ViewBinding implements Unbinder {
  private StationSocketPageActivity target;

  /**
   * The button is kept only so that unbind can remove its click listener. The activity has no
   * field for it.
   */
  private View supportCallView;

  public StationSocketPageActivity_ViewBinding(StationSocketPageActivity target) {
    // Searching the decor view requires the activity's content view to be set before binding.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public StationSocketPageActivity_ViewBinding(final StationSocketPageActivity target,
      View source) {
    this.target = target;

    // This holds the support-call button between its lookup and the attachment of its listener.
    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the class
    // passed. The quoted string is only the description used in that error.
    target.maxPowerText = Utils.findRequiredViewAsType(source, R.id.station_socket_item_max_power, "field 'maxPowerText'", TextView.class);
    target.socketStatusText = Utils.findRequiredViewAsType(source, R.id.station_socket_item_status_text, "field 'socketStatusText'", TextView.class);
    target.tariffText = Utils.findRequiredViewAsType(source, R.id.station_socket_item_hourly_rate, "field 'tariffText'", TextView.class);
    // This field is typed LinearLayout although it acts as a button, so the layout element with
    // this id must be a LinearLayout or a subclass of it.
    target.priceMoreDetailsBtn = Utils.findRequiredViewAsType(source, R.id.pricing_view_btn_details, "field 'priceMoreDetailsBtn'", LinearLayout.class);
    target.priceMoreDetailsBtnText = Utils.findRequiredViewAsType(source, R.id.pricing_view_btn_text, "field 'priceMoreDetailsBtnText'", TextView.class);
    target.socketStatusImageView = Utils.findRequiredViewAsType(source, R.id.station_socket_item_socket_status, "field 'socketStatusImageView'", ImageView.class);
    target.operatorIcon = Utils.findRequiredViewAsType(source, R.id.station_socket_item_operator_icon, "field 'operatorIcon'", ImageView.class);
    // This uses plain findRequiredView without a type check, so any kind of View with this id is
    // accepted.
    target.operatorIconDivider = Utils.findRequiredView(source, R.id.station_socket_item_operator_icon_divider, "field 'operatorIconDivider'");
    target.socketChargingModeImageView = Utils.findRequiredViewAsType(source, R.id.station_socket_item_charging_speed, "field 'socketChargingModeImageView'", ImageView.class);
    target.statusInstructionText = Utils.findRequiredViewAsType(source, R.id.socket_status_instruction_text, "field 'statusInstructionText'", TextView.class);
    target.actionInstructionText = Utils.findRequiredViewAsType(source, R.id.socket_action_instruction_text, "field 'actionInstructionText'", TextView.class);
    target.explainInstructionText = Utils.findRequiredViewAsType(source, R.id.socket_explain_instruction_text, "field 'explainInstructionText'", TextView.class);
    // A TextSwitcher is required here rather than a TextView, so the layout must declare a
    // TextSwitcher or a subclass for this id.
    target.chargeCounterText = Utils.findRequiredViewAsType(source, R.id.socket_charge_counter_text, "field 'chargeCounterText'", TextSwitcher.class);
    target.chargeContainer = Utils.findRequiredViewAsType(source, R.id.socket_charge_container, "field 'chargeContainer'", LinearLayout.class);
    target.estimationContainer = Utils.findRequiredViewAsType(source, R.id.socket_estimation_container, "field 'estimationContainer'", LinearLayout.class);
    target.estimatedCostText = Utils.findRequiredViewAsType(source, R.id.socket_estimated_cost_text, "field 'estimatedCostText'", TextView.class);
    target.estimatedEnergyText = Utils.findRequiredViewAsType(source, R.id.socket_estimated_energy_text, "field 'estimatedEnergyText'", TextView.class);
    target.estimatedCurrentText = Utils.findRequiredViewAsType(source, R.id.socket_estimated_current_text, "field 'estimatedCurrentText'", TextView.class);
    target.statusLoader = Utils.findRequiredViewAsType(source, R.id.socket_status_loader, "field 'statusLoader'", ProgressView.class);
    target.startChargeNowButton = Utils.findRequiredViewAsType(source, R.id.socket_start_charge_now_button, "field 'startChargeNowButton'", Button.class);
    // smartChargingButton is a ConstraintLayout container, not a Button. The cast check needs a
    // ConstraintLayout or a subclass in the layout.
    target.smartChargingButton = Utils.findRequiredViewAsType(source, R.id.smart_charging_container, "field 'smartChargingButton'", ConstraintLayout.class);
    target.smartChargingIcon = Utils.findRequiredViewAsType(source, R.id.ic_smart_charging_mode, "field 'smartChargingIcon'", AppCompatImageView.class);
    target.smartChargingModeText = Utils.findRequiredViewAsType(source, R.id.smart_charging_mode_text, "field 'smartChargingModeText'", AppCompatTextView.class);
    target.smartChargingDepatureTime = Utils.findRequiredViewAsType(source, R.id.smart_charging_departure_time, "field 'smartChargingDepatureTime'", AppCompatTextView.class);
    target.reserveNowButton = Utils.findRequiredViewAsType(source, R.id.reserve_now_button, "field 'reserveNowButton'", Button.class);
    target.cancelReservationButton = Utils.findRequiredViewAsType(source, R.id.cancel_reservation_button, "field 'cancelReservationButton'", Button.class);
    target.autoChargeButton = Utils.findRequiredViewAsType(source, R.id.auto_charge_button, "field 'autoChargeButton'", Button.class);
    target.showReservationsButton = Utils.findRequiredViewAsType(source, R.id.show_reservations_button, "field 'showReservationsButton'", Button.class);
    target.socketSwipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'socketSwipeView'", SocketSwipeView.class);
    target.socketNameView = Utils.findRequiredViewAsType(source, R.id.station_socket_name_text, "field 'socketNameView'", TextView.class);
    target.chargeSessionText = Utils.findRequiredViewAsType(source, R.id.station_socket_charge_session_text, "field 'chargeSessionText'", TextView.class);
    target.hasTeslaAdapterContainer = Utils.findRequiredViewAsType(source, R.id.has_tesla_adapter_container, "field 'hasTeslaAdapterContainer'", LinearLayout.class);
    // Typed as ViewGroup, so any layout container with this id satisfies the check.
    target.autoButtonsContainer = Utils.findRequiredViewAsType(source, R.id.auto_buttons_container, "field 'autoButtonsContainer'", ViewGroup.class);
    target.enrollCard = Utils.findRequiredViewAsType(source, R.id.enroll_card, "field 'enrollCard'", ZalvadexButton.class);
    // The text "method 'onSupportCallClick'" appears only in the error thrown when this id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_call_support, "method 'onSupportCallClick'");
    supportCallView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive in the same frame,
    // so a rapid double tap triggers doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls through the captured target, not through this.target. Nulling this.target in
        // unbind would therefore not stop clicks, which is why unbind also detaches the listener.
        target.onSupportCallClick();
      }
    });
  }

  @Override
  public void unbind() {
    StationSocketPageActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound. Any field added to the constructor
    // needs a matching null assignment here.
    target.maxPowerText = null;
    target.socketStatusText = null;
    target.tariffText = null;
    target.priceMoreDetailsBtn = null;
    target.priceMoreDetailsBtnText = null;
    target.socketStatusImageView = null;
    target.operatorIcon = null;
    target.operatorIconDivider = null;
    target.socketChargingModeImageView = null;
    target.statusInstructionText = null;
    target.actionInstructionText = null;
    target.explainInstructionText = null;
    target.chargeCounterText = null;
    target.chargeContainer = null;
    target.estimationContainer = null;
    target.estimatedCostText = null;
    target.estimatedEnergyText = null;
    target.estimatedCurrentText = null;
    target.statusLoader = null;
    target.startChargeNowButton = null;
    target.smartChargingButton = null;
    target.smartChargingIcon = null;
    target.smartChargingModeText = null;
    target.smartChargingDepatureTime = null;
    target.reserveNowButton = null;
    target.cancelReservationButton = null;
    target.autoChargeButton = null;
    target.showReservationsButton = null;
    target.socketSwipeView = null;
    target.socketNameView = null;
    target.chargeSessionText = null;
    target.hasTeslaAdapterContainer = null;
    target.autoButtonsContainer = null;
    target.enrollCard = null;

    // The listener is removed before the reference is dropped. Otherwise the button would keep the
    // listener, and through it the activity.
    supportCallView.setOnClickListener(null);
    supportCallView = null;
  }
}
