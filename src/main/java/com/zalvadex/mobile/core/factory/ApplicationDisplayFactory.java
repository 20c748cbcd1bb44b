package com.zalvadex.mobile.core.factory;

import android.app.Dialog;
import android.content.Context;

/**
 * Contract for user-facing messages, dialogs and progress indicators. The methods whose names
 * contain "Res" take Android string resource ids instead of text.
 */
public interface ApplicationDisplayFactory {

    /**
     * show any message in Res format
     */
    void showMessageRes(int ResString);

    /**
     * show Error Res to use if error is ResString type
     */
    void showErrorRes(int error);

    /**
     * show any message
     */
    void showSnackbar(String pMessage);

    /**
     * show any message
     */
    void showToast(String pMessage);

    /**
     * show any message
     */
    void showError(String pMessage);

    /**
     * show any info
     */
    void showInfo(Context maincontext, String pTitle, String pMessage);


    /**
     * show progress dialog
     */
    void showProgress(Context cx);

    /**
     * show dialog boolean
     *
     * @return show dialog boolean
     */
    boolean isDialogShowing();

    /**
     * dismiss a dialog
     */
    void dismissDialog();

    /**
     * dismiss progress dialog
     */
    void dismissProgress();


    /**
     * show confirmation alert dialog
     */
    void showConfirmation(Context cx, OnConfirmListener listener);

    /**
     * Callback run when the user confirms a dialog built by this factory.
     */
    interface OnConfirmListener {
        /**
         * On confirm action
         */
        void onConfirm();
    }

    /**
     * prepare an alert dialog
     */
    Dialog createDialog(Context cx, String pTitle, String pMessage, OnConfirmListener listener);

    /**
     * prepare an alert dialog
     */
    Dialog createConfirmDialog(Context cx, String pTitle, String pMessage, OnConfirmListener listener);

    /**
     * prepare an alert dialog
     */
    Dialog createResDialog(Context cx, int pTitle, int pMessage, OnConfirmListener listener);

    /**
     * show an alert dialog
     */
    @Deprecated
    void showAlert(Context maincontext, String subject, String messageText);

    /**
     * No contract is documented here; the implementation decides what it hides.
     */
    void hideLoading();

}
