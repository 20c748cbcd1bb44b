/*
 * Binds OTPCardDialog's name field, card widget and Google Pay button by id from a view tree, and
 * unbind sets them back to null.
 */
package com.zalvadex.mobile.android.driver.widget.otp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.stripe.android.view.CardInputWidget;

public class OTPCardDialog_ViewBinding implements Unbinder {
    private OTPCardDialog target;

    /**
     * Uses the window's decor view, so the content view must already be set, as init does before
     * binding.
     */
    public OTPCardDialog_ViewBinding(OTPCardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public OTPCardDialog_ViewBinding(OTPCardDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.name = Utils.findRequiredViewAsType(source, R.id.dialog_one_pay_name, "field 'name'", ZalvadexEditText.class);
        target.creditCardWidget = Utils.findRequiredViewAsType(source, R.id.dialog_one_pay_card, "field 'creditCardWidget'", CardInputWidget.class);
        target.googlePayButton = Utils.findRequiredViewAsType(source, R.id.google_pay_button, "field 'googlePayButton'", ConstraintLayout.class);
    }

    /**
     * Can run only once; a second call throws because the target has already been cleared.
     */
    @Override
    public void unbind() {
        OTPCardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
        target.creditCardWidget = null;
        target.googlePayButton = null;
    }
}
