package com.zalvadex.mobile.android.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zalvadex.mobile.android.driver.activity.CouponActivity;
import com.zalvadex.mobile.core.model.api.enums.CouponType;

/**
 * A check box for a coupon. Checking it opens the coupon page and it stays checked only when a code
 * comes back; unchecking it drops the code. The host forwards its activity results through
 * processActivityResult.
 */
public class CouponCheckBox extends AppCompatCheckBox {

    public static final int REQUEST_ID = 7301;

    public interface OnCouponChangeListener {
        void onCouponChange(String couponCode);
    }

    private Activity activity;
    private CouponType couponType;
    private Long billingSpCurrencyId;
    private String coupon;
    private CharSequence label;
    private OnCouponChangeListener onCouponChangeListener;

    public CouponCheckBox(Context context) {
        super(context);
    }

    public CouponCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public void setBillingSpCurrencyId(Long billingSpCurrencyId) {
        this.billingSpCurrencyId = billingSpCurrencyId;
    }

    public void setOnCouponChangeListener(OnCouponChangeListener onCouponChangeListener) {
        this.onCouponChangeListener = onCouponChangeListener;
    }

    public String getCoupon() {
        return coupon;
    }

    /**
     * Checked exactly when there is a code; the code is shown after the box's own text.
     */
    public void setCoupon(String coupon) {
        if (label == null) {
            label = getText();
        }
        this.coupon = (coupon == null || coupon.isEmpty()) ? null : coupon;
        super.setChecked(this.coupon != null);
        setText(this.coupon == null ? label : label + " (" + this.coupon + ")");
    }

    /**
     * A tap does not check the box by itself: with no code it opens the coupon page, with a code it
     * drops the code.
     */
    @Override
    public void toggle() {
        if (coupon == null) {
            if (activity != null) {
                activity.startActivityForResult(CouponActivity.getIntent(activity, couponType, billingSpCurrencyId), REQUEST_ID);
            }
        } else {
            changeCoupon(null);
        }
    }

    public void processActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ID) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            changeCoupon(CouponActivity.getCoupon(data));
        }
    }

    void changeCoupon(String couponCode) {
        setCoupon(couponCode);
        if (onCouponChangeListener != null) {
            onCouponChangeListener.onCouponChange(coupon);
        }
    }
}
