package com.zalvadex.mobile.android.driver.widget.otp;

import android.app.Activity;
import android.app.AlertDialog;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.error.ErrorType;

/**
 * Tells the driver that the coupon of a one-time payment was refused, and lets them start without
 * it or try another one. The dialog shows once the callback is set.
 */
public class OTPCouponErrorDialog {

    public interface Callback {
        void continueWithoutCoupon();

        void tryNewCoupon();
    }

    private final Activity activity;
    private String message;

    public OTPCouponErrorDialog(Activity activity) {
        this.activity = activity;
    }

    public OTPCouponErrorDialog withText(ErrorType errorType) {
        this.message = EnumUtil.getEnumLabel(activity, errorType);
        return this;
    }

    public OTPCouponErrorDialog withCallback(final Callback callback) {
        if (activity.isFinishing()) {
            return this;
        }
        new AlertDialog.Builder(activity, R.style.ZalvadexAlertDialog)
                .setTitle(R.string.common_error)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_try_again, (dialog, which) -> callback.tryNewCoupon())
                .setNegativeButton(R.string.common_continue, (dialog, which) -> callback.continueWithoutCoupon())
                .show();
        return this;
    }
}
