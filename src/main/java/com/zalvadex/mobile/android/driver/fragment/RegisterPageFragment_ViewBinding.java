/*
 * Wires a RegisterPageFragment's view fields to views inside its inflated layout, and clears them
 * again on unbind. The constructor looks up four views by id and casts them; unbind nulls the same
 * four fields. The instance keeps its target only between those two calls.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.wizard.layouts.CustomViewPager;

public class RegisterPageFragment_ViewBinding implements Unbinder {
    private RegisterPageFragment target;

    public RegisterPageFragment_ViewBinding(RegisterPageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name is used in that error message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.step_container, "field 'viewPager'", CustomViewPager.class);
        // This id comes from the wizard library's R class, not the app's, so the button bar must
        // come from that library's layout.
        target.buttonBarContainer = Utils.findRequiredViewAsType(source, org.priratra.wizardroid.R.id.wizard_button_bar, "field 'buttonBarContainer'", RelativeLayout.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.wizard_next_button, "field 'nextButton'", Button.class);
        target.notNowButton = Utils.findRequiredViewAsType(source, R.id.wizard_not_now_button, "field 'notNowButton'", Button.class);
    }

    @Override
    public void unbind() {
        RegisterPageFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so any later unbind call fails at
        // the check above.
        this.target = null;

        target.viewPager = null;
        target.buttonBarContainer = null;
        target.nextButton = null;
        target.notNowButton = null;
    }
}
