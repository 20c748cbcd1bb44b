/*
 * Collects optional handlers and UI settings through chained setters, each of which stores one
 * value and returns the same instance, then reacts to the ApiCallback lifecycle hooks onStart,
 * onSuccess, onError and onComplete. Visible feedback goes through the optional uiBridge: a
 * progress title on start, a dialog dismissal on completion and an error or message on failure.
 * Configuration must be finished before the request starts, since onStart reads isSilent,
 * overriddenProgress and progressMessage when it runs.
 */
package com.zalvadex.mobile.core.service

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.BaseUIBridge
import com.zalvadex.mobile.core.model.api.error.ErrorType

class VMApiCallback<T> : ApiCallback<T>() {

    var successCallback: ((T?) -> Unit)? = null
    var completeCallback: (() -> Unit)? = null
    var overriddenProgress: (() -> Unit)? = null
    var onErrorCallbackOverride: ((ErrorType?, String?) -> Unit)? = null

    var successMsgOverride: Int? = null
    var errorMsgOverride: Int? = null
    var progressMessage: Int = R.string.common_please_wait
    /**
     * Read only by onStart; onComplete still dismisses the dialog on a silent call unless
     * completeCallback is set.
     */
    var isSilent: Boolean = false
    var uiBridge: BaseUIBridge? = null

    fun progress(message: Int): VMApiCallback<T> {
        progressMessage = message
        return this
    }

    fun noProgress(): VMApiCallback<T> {
        isSilent = true
        return this
    }

    fun progress(callback: () -> Unit): VMApiCallback<T> {
        overriddenProgress = callback
        return this
    }

    fun success(callback: ((T?) -> Unit)?): VMApiCallback<T> {
        successCallback = callback
        return this
    }

    fun error(callback: ((ErrorType?, String?) -> Unit)?): VMApiCallback<T> {
        onErrorCallbackOverride = callback
        return this
    }

    fun success(msg: Int): VMApiCallback<T> {
        successMsgOverride = msg
        return this
    }

    fun error(msg: Int): VMApiCallback<T> {
        errorMsgOverride = msg
        return this
    }

    fun complete(callback: (() -> Unit)?): VMApiCallback<T> {
        completeCallback = callback
        return this
    }

    fun withBridge(bridge: BaseUIBridge?): VMApiCallback<T> {
        uiBridge = bridge
        return this
    }

    override fun onStart(): VMApiCallback<T> {
        if (isSilent) {
            return this
        }
        // A custom progress callback runs in addition to the bridge title below, not instead of
        // it.
        overriddenProgress?.let { it() }
        uiBridge?.showTitle(titleId = progressMessage)
        return this
    }

    override fun onComplete(): VMApiCallback<T> {
        // Setting completeCallback replaces the dialog dismissal, so the bridge dialog is then not
        // dismissed here.
        if (completeCallback != null) completeCallback?.invoke()
        else uiBridge?.dismissDialog()
        return this
    }

    override fun onSuccess(data: T?): VMApiCallback<T> {
        successCallback?.invoke(data)
        return this
    }

    override fun onError(type: ErrorType?, msg: String?): VMApiCallback<T> {
        // Consent errors skip both onErrorCallbackOverride and errorMsgOverride and go straight to
        // showError.
        if (type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS)
            uiBridge?.showError(type, msg)
        else {
            // The override callback, if set, runs first, and a UI message still follows:
            // errorMsgOverride if set, otherwise the generic showError.
            onErrorCallbackOverride?.invoke(type, msg)
            errorMsgOverride?.let {
                uiBridge?.showMessage(it)
                return this
            }
            uiBridge?.showError(type, msg)
        }
        return this
    }
}
