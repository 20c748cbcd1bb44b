/*
 * Shows the app's dialogs, progress indicators and toasts on Android. Dialog and progress methods
 * draw on the caller's context, and each first checks that an Activity context is not finishing.
 * Progress and info dialogs share one slot, so each new one dismisses the one before it. The
 * network-error dialog also has one slot, which stays filled until that dialog is dismissed.
 * Toasts appear one at a time on the application context: while one is visible, or while the app
 * is not in the foreground, new toasts wait in a FIFO queue that advances each time a ToastView
 * reports it has finished.
 */
package com.zalvadex.mobile.android.core.factory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.view.ToastView;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;

import java.util.ArrayDeque;

public class AndroidApplicationDisplayFactory implements ApplicationDisplayFactory {

    /**
     * Holds the dialog last built by showProgress or showInfo. Dismissing it does not null this
     * field, so isDialogShowing also checks isShowing.
     */
    MaterialDialog loadingDialog;
    /**
     * Non-null while a network-error dialog exists, which stops showConfirmation from stacking
     * copies. It is cleared by the dialog's dismiss listener or by hideLoading.
     */
    Dialog networkErrorDialog;
    /**
     * Set when a toast is shown and cleared only in showNextToast, after the current ToastView
     * reports it has finished.
     */
    boolean toastShowing = false;

    /**
     * Pending toasts in arrival order; new ones go to the tail and the head is taken next.
     */
    ArrayDeque<ToastQueue> toastQueue = new ArrayDeque<>();

    /**
     * Used only for toasts and the foreground check; dialogs use the context passed to each call.
     */
    private Context appContext;

    public AndroidApplicationDisplayFactory(Context context) {
        appContext = context;
    }

    /**
     * Clears the busy flag before taking the head, so showToast can show it. If the app is in the
     * background, the head goes to the tail instead: with [A, B] queued, A is taken, fails
     * canShowToast and is re-added, leaving [B, A].
     */
    private void showNextToast() {

        toastShowing = false;
        if (!toastQueue.isEmpty()) {
            ToastQueue toast = toastQueue.pollFirst();
            showToast(toast.view, toast.duration);
        }
    }

    @Override
    public Dialog createDialog(final Context context, String title, String message, final OnConfirmListener confirmListener) {

        if (isActivityUnavailable(context)) return null;

        return new AlertDialog.Builder(context, R.style.ZalvadexAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (confirmListener != null) confirmListener.onConfirm();
                    }

                })
                .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
                    // Empty handler: tapping No only closes the dialog, with no callback to the
                    // listener.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void showConfirmation(final Context context, OnConfirmListener confirmListener) {

        if (isActivityUnavailable(context)) return;
        // Only one network-error dialog exists at a time. Later calls made while it exists are
        // ignored, including their listeners.
        if (networkErrorDialog == null) {

            networkErrorDialog = createConfirmDialog(context, context.getResources().getString(R.string.common_error),
                    context.getResources().getString(R.string.login_page_status_network_error),
                    confirmListener);

            // Null means the activity was finishing or the dialog could not be shown; the field
            // then stays null, so the next call tries again.
            if (networkErrorDialog != null) {
                // Clearing the field on dismiss lets the next showConfirmation build a fresh
                // dialog.
                networkErrorDialog.setOnDismissListener(this::clearNetworkErrorDialog);
            }
        }

    }

    @Override
    @Deprecated
    public void showAlert(Context context, String s, String s1) {
        dismissProgress();
        showProgress(context);
    }

    @Override
    public void dismissDialog() {

        if (!toastQueue.isEmpty()) {
            ToastQueue toast = toastQueue.pollFirst();
            showToast(toast.view, toast.duration);
        }
    }

    @Override
    public void hideLoading() {

        // Acts only on a network-error dialog that is showing and has a window; otherwise the
        // field is left unchanged. The field is nulled even if dismiss throws.
        if (networkErrorDialog != null && networkErrorDialog.isShowing() && networkErrorDialog.getWindow() != null) {
            try {
                networkErrorDialog.dismiss();
            } catch (IllegalArgumentException ignore) {
            }
            networkErrorDialog = null;
        }

    }

    @Override
    public void showProgress(final Context context) {

        if (isActivityUnavailable(context)) return;

        // Keeps a single progress dialog: the previous one is dismissed before the slot is
        // overwritten.
        dismissProgress();

        try {
            // An indeterminate, non-cancelable dialog; neither back nor an outside touch closes
            // it, so only dismissProgress can.
            loadingDialog = new MaterialDialog.Builder(context)
                    .content(R.string.common_loading)
                    .progress(true, 0)
                    .titleColorRes(R.color.primary)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();
        } catch (Exception e) {
        }
    }

    @Override
    public Dialog createConfirmDialog(final Context context, String title, String message, final OnConfirmListener confirmListener) {

        if (isActivityUnavailable(context)) return null;

        try {

            return new AlertDialog.Builder(context, R.style.ZalvadexAlertDialog)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (confirmListener != null) confirmListener.onConfirm();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } catch (Exception e) {
            // the dialog could not be shown
        }

        // Reached only when building or showing the dialog threw; callers get null, just as for a
        // finishing activity.
        return null;
    }

    @Override
    public void showInfo(final Context context, String title, String message) {

        if (isActivityUnavailable(context)) return;

        dismissProgress();

        try {
            // Same blocking indeterminate dialog as showProgress, but with a caller-supplied title
            // and message.
            loadingDialog = new MaterialDialog.Builder(context)
                    .title(title)
                    .content(message)
                    .progress(true, 0)
                    .titleColorRes(R.color.primary)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismissProgress() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException ignore) {
            }
        }
    }

    protected void showToast(ToastView view, int duration) {

        // Shows the toast only when the app is in the foreground and no other toast is visible;
        // otherwise it is queued at the tail.
        if (canShowToast() && !toastShowing) {

            toastShowing = true;

            // The application context keeps the toast independent of any activity's lifetime.
            Toast toast = new Toast(appContext.getApplicationContext());
            toast.setDuration(duration);

            toast.setView(view);

            toast.show();
            // The finished callback chains to showNextToast, which is what drains the queue.
            view.setOnFinishedListener(this::showNextToast);
        } else {
            toastQueue.add(new ToastQueue(view, duration));
        }
    }

    /**
     * Only an Activity can be unavailable, and only once it is finishing; any other context counts
     * as usable.
     */
    private boolean isActivityUnavailable(Context context) {
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            return activity.isFinishing();
        }
        return false;
    }

    private void clearNetworkErrorDialog(DialogInterface dialogInterface) {
        networkErrorDialog = null;
    }

    @Override
    public void showToast(String s) {
        showToast(new ToastView(appContext).showSuccess(s), Toast.LENGTH_SHORT);
    }

    @Override
    public void showMessageRes(int i) {
        showToast(new ToastView(appContext).showSuccessRes(i), Toast.LENGTH_SHORT);
    }

    @Override
    public boolean isDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void showErrorRes(int messageId) {
        showToast(new ToastView(appContext).showErrorRes(messageId), Toast.LENGTH_LONG);
    }

    @Override
    public void showError(String errorRes) {
        showToast(new ToastView(appContext).showError(errorRes), Toast.LENGTH_LONG);
    }

    @Override
    public Dialog createResDialog(Context context, int titleRes, int messageRes, OnConfirmListener confirmListener) {
        // Both strings are resolved on the given context before it is checked. The dialog
        // therefore has an OK button only and returns null on failure.
        return createConfirmDialog(context, context.getString(titleRes), context.getString(messageRes), confirmListener);
    }

    @Override
    public void showSnackbar(String s) {
        // The same success-styled toast as showToast(String), but shown with the long duration.
        showToast(new ToastView(appContext).showSuccess(s), Toast.LENGTH_LONG);
    }

    /**
     * Asks ZalvadexApplication whether the app is in the foreground, using the stored context.
     */
    boolean canShowToast() {
        return ZalvadexApplication.isAppInForeground(appContext);
    }


    /**
     * A pending toast: the view and duration to pass to showToast once it reaches the head of the
     * queue.
     */
    static class ToastQueue {

        final ToastView view;
        final int duration;

        public ToastQueue(ToastView view, int duration) {
            this.view = view;
            this.duration = duration;
        }
    }

}
