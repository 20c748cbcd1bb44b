/*
 * Declares the view handles and view model slot for a login screen layout: a subclass passes each
 * found view to the constructor, which stores it in a public final field, while the view model
 * stays null until a subclass sets it.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.Switch;

public abstract class FragmentLoginPageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Named vm, not mVm as in the home and map bindings, so subclass code modelled on those must
     * use this name here.
     */
    @Nullable
    protected LoginPageVM vm;

    @NonNull
    public final LinearLayout loginContainer;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final ZalvadexEditText emailInput;
    @NonNull
    public final Button signupButton;
    @NonNull
    public final LinearLayout passwordContainer;
    /**
     * Switch is the imported com.rey.material widget, not android.widget.Switch, so code that sets
     * its state must use that class's methods.
     */
    @NonNull
    public final Switch rememberSwitch;
    @NonNull
    public final ZalvadexEditText passwordInput;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Parameter order must match the subclass call. The two ZalvadexEditText, two Button, two
     * TextView and four LinearLayout parameters can be swapped with no compile error, which would
     * bind the wrong view to a field.
     */
    protected FragmentLoginPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loginContainer
        , LinearLayout headerContainer
        , Button loginButton
        , ZalvadexEditText emailInput
        , Button signupButton
        , LinearLayout passwordContainer
        , Switch rememberSwitch
        , ZalvadexEditText passwordInput
        , ImageView logoImage
        , LinearLayout footerContainer
        , TextView titleText
        , TextView subtitleText
        , RelativeLayout rootLayout
    ) {
        // Must run before the fields are set; the base stores the root view and the observed slot
        // count given by _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContainer = loginContainer;
        this.headerContainer = headerContainer;
        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.signupButton = signupButton;
        this.passwordContainer = passwordContainer;
        this.rememberSwitch = rememberSwitch;
        this.passwordInput = passwordInput;
        this.logoImage = logoImage;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}
