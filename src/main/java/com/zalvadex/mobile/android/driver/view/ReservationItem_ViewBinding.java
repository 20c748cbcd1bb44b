/*
 * Connects the sub-views of a ReservationItem layout to its fields and later disconnects them. The
 * constructor looks up each field by id inside the given source view and remembers the target.
 * unbind clears the remembered target and then every field, so it can succeed only once per
 * binding object.
 */
package com.zalvadex.mobile.android.driver.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;

public class ReservationItem_ViewBinding implements Unbinder {
  private ReservationItem target;

  public ReservationItem_ViewBinding(ReservationItem target, View source) {
    this.target = target;

    // findRequiredViewAsType stops with an error when the id is absent or the view has another
    // class, and the quoted field name appears in that error.
    target.reservationStation = Utils.findRequiredViewAsType(source, R.id.item_reservation_station, "field 'reservationStation'", TitledTextCellView.class);
    target.reservationAddress = Utils.findRequiredViewAsType(source, R.id.item_reservation_address, "field 'reservationAddress'", TitledTextCellView.class);
    target.reservationDuration = Utils.findRequiredViewAsType(source, R.id.item_reservation_duration, "field 'reservationDuration'", TitledTextCellView.class);
    target.reservationFees = Utils.findRequiredViewAsType(source, R.id.item_reservation_fees, "field 'reservationFees'", TitledTextCellView.class);
    // The delete button is looked up as a plain View, with no class check.
    target.reservationDeleteBtn = Utils.findRequiredView(source, R.id.item_reservation_delete_btn, "field 'reservationDeleteBtn'");
  }

  @Override
  public void unbind() {
    ReservationItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reservationStation = null;
    target.reservationAddress = null;
    target.reservationDuration = null;
    target.reservationFees = null;
    target.reservationDeleteBtn = null;
  }
}
