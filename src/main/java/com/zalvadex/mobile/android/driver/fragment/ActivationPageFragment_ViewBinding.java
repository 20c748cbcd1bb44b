/*
 * Binds five views of the activation layout to the fragment's fields by ID. The constructor looks
 * each one up in the given view, and the lookup fails when a view is missing or of another type.
 * unbind nulls those fields and may run once per binding.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class ActivationPageFragment_ViewBinding implements Unbinder
{
    private ActivationPageFragment target;


    public ActivationPageFragment_ViewBinding(ActivationPageFragment target, View source)
    {
        this.target = target;

        target.activationCodeExplanation = Utils.findRequiredViewAsType(source, R.id.fragment_activation_activation_code_explanation, "field 'activationCodeExplanation'", TextView.class);
        target.activationCodeText = Utils.findRequiredViewAsType(source, R.id.fragment_activation_activation_code_text, "field 'activationCodeText'", ZalvadexEditText.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.home_logo, "field 'logo'", ImageView.class);
        target.activateButton = Utils.findRequiredViewAsType(source, R.id.fragment_activation_activate_button, "field 'activateButton'", Button.class);
        target.resendActivationButton = Utils.findRequiredViewAsType(source, R.id.fragment_activation_resend_button, "field 'resendActivationButton'", Button.class);
    }


    public void unbind()
    {
        // The target is copied and then cleared first, so a second unbind finds null and throws
        // instead of clearing fields again.
        ActivationPageFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activationCodeExplanation = null;
        target.activationCodeText = null;
        target.logo = null;
        target.activateButton = null;
        target.resendActivationButton = null;
    }
}
