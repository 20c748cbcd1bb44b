/*
 * Runs the auto-charge dialogs. The promo dialog leads to the enrol dialog, whose confirm button
 * calls onStartEnroll and then shows a pending dialog with the enrol time. showError closes that
 * pending dialog and reports the error as a dialog with a retry or as a toast. Context and locator
 * are held weakly, and each method that builds a dialog first checks that the context is present
 * and is not a finishing activity.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.error.ErrorType;

import java.lang.ref.WeakReference;

public class AutoChargeDialogs {

    /**
     * Invoked from the enrol dialog's confirm button and from the error dialog's retry button.
     */
    public interface Callback {

        void onStartEnroll();

    }

    /**
     * A cleared reference makes the show methods return without doing anything.
     */
    WeakReference<Context> contextWR;

    WeakReference<AndroidSystemServiceLocator> systemServiceLocatorWR;

    Callback enrollCallback;

    /**
     * The one pending dialog being tracked; showPendingDialog replaces it and dismissPendingDialog
     * clears it.
     */
    MaterialDialog pendingDialog;

    String enrollTime;

    public AutoChargeDialogs(Context context, AndroidSystemServiceLocator systemServiceLocator, Callback enrollCallback) {

        this.contextWR = new WeakReference<>(context);
        this.systemServiceLocatorWR = new WeakReference<>(systemServiceLocator);

        this.enrollCallback = enrollCallback;

    }

    /**
     * Returns true only when a pending dialog exists and is no longer showing. Returns false when
     * there is none or it is still on screen. In every case the dialog is dismissed and the
     * reference dropped.
     */
    public boolean dismissPendingDialog() {

        boolean missedPending;

        if (pendingDialog == null) {

            return false;

        }

        if (pendingDialog.isShowing()) {

            missedPending = true;

        } else {

            missedPending = false;
        }

        pendingDialog.dismiss();

        pendingDialog = null;

        return !missedPending;
    }

    public void showError(ErrorType errorType) {

        // The dismiss runs before the context check, so the pending dialog is closed even when no
        // error can be shown.
        boolean missedPending = dismissPendingDialog();

        if (!isContextOk()) {

            return;
        }

        // If the user had already closed the pending dialog, the error appears as a dialog; if
        // there was none or it was still open, it appears as a toast.
        if (missedPending) {

            MaterialDialog.Builder errorDialogBuilder = new MaterialDialog.Builder(contextWR.get())
                    .content(EnumUtil.getEnumLabel(contextWR.get(), errorType));

            errorDialogBuilder.title(R.string.charger_socket_auto_charge_dialog_error_title);

            errorDialogBuilder.negativeText(R.string.common_try_again);

            errorDialogBuilder.negativeColor(contextWR.get().getResources().getColor(R.color.dialog_negative));

            // Retry starts enrolment again through the callback and shows a new pending dialog.
            errorDialogBuilder.onNegative((dialog, which) -> {

                AutoChargeDialogs.this.enrollCallback.onStartEnroll();

                AutoChargeDialogs.this.showPendingDialog();

            });

            errorDialogBuilder.positiveText(R.string.common_ok);

            errorDialogBuilder.positiveColor(contextWR.get().getResources().getColor(R.color.dialog_positive));

            MaterialDialog errorDialog = errorDialogBuilder.build();

            errorDialog.show();

        } else {

            if (!isSystemServiceLocatorOk()) return;

            systemServiceLocatorWR.get()
                    .getApplicationDisplayFactory()
                    .showToast(EnumUtil.getEnumLabel(contextWR.get(), errorType));

        }

    }

    /**
     * The message ends with enrollTime, so setEnrollTime must run first or the text ends with
     * "null".
     */
    void showPendingDialog() {

        if (!isContextOk()) {

            return;

        }

        pendingDialog = new MaterialDialog.Builder(contextWR.get())
                .customView(R.layout.dialog_autocharge_pending, false)
                .positiveText(R.string.ok)
                .positiveColor(contextWR.get().getResources().getColor(R.color.dialog_positive))
                .build();

        TextView messageView = (TextView) pendingDialog.findViewById(R.id.dialog_autocharge_pending_text);

        messageView.setText(pendingDialog.getContext().getString(R.string.charger_socket_auto_charge_dialog_message) + " " + enrollTime);

        pendingDialog.show();

    }

    public void showPromo() {

        if (!isContextOk()) {

            return;

        }

        MaterialDialog promoDialog = new MaterialDialog.Builder(contextWR.get())
                .customView(R.layout.dialog_autocharge_promo, false)
                .build();

        promoDialog.findViewById(R.id.dialog_autocharge_positive).setOnClickListener(v -> {

            promoDialog.dismiss();

            AutoChargeDialogs.this.start(false);

        });

        promoDialog.findViewById(R.id.dialog_autocharge_negative).setOnClickListener(v -> promoDialog.dismiss());

        promoDialog.show();
    }

    public void start(boolean withCar) {

        if (!isContextOk()) {

            return;

        }

        MaterialDialog enrollDialog = new MaterialDialog.Builder(contextWR.get())
                .customView(R.layout.dialog_autocharge_enroll, false)
                .build();

        // The callback runs first, then this dialog closes and the pending dialog takes its place
        // as the one dismissPendingDialog tracks.
        enrollDialog.findViewById(R.id.dialog_autocharge_positive).setOnClickListener(v -> {

            AutoChargeDialogs.this.enrollCallback.onStartEnroll();

            enrollDialog.dismiss();

            AutoChargeDialogs.this.showPendingDialog();

        });

        enrollDialog.findViewById(R.id.dialog_autocharge_negative).setOnClickListener(v -> enrollDialog.dismiss());

        TextView messageView = (TextView) enrollDialog.findViewById(R.id.dialog_autocharge_enroll_text);

        // withCar only chooses the message text; both variants handle confirm and cancel the same
        // way.
        messageView.setText(withCar ? R.string.charger_socket_auto_charge_dialog_car_message : R.string.charger_socket_auto_charge_dialog_no_car_message);

        enrollDialog.show();

    }

    private boolean contextIsBroken(Context context) {

        // Only an Activity can be finishing, so other contexts are never treated as broken.
        return context instanceof Activity && ((Activity)context).isFinishing();

    }

    boolean isContextOk() {

        return contextWR.get() != null && !contextIsBroken(contextWR.get());

    }

    boolean isSystemServiceLocatorOk() {

        return systemServiceLocatorWR.get() != null;

    }

    public void setEnrollTime(int minutes) {

        // Stores the minute count as text formatted by DateUtil; showPendingDialog appends it to
        // its message.
        enrollTime = DateUtil.formatMinutesSeconds(contextWR.get(), minutes);

    }

}
