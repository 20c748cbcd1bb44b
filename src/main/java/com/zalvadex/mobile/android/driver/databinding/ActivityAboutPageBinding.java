/*
 * Declares typed view handles and a view model slot for the about page layout, leaving the binding
 * logic to a subclass. The constructor receives each view already looked up and stores it in a
 * public final field, so callers reach views without id lookups. It passes the binding component,
 * root and local field count on to ViewDataBinding. The included social buttons layout is exposed
 * as its own binding, not as a plain view.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;

public abstract class ActivityAboutPageBinding extends ViewDataBinding {

    public final Button aboutButton;

    public final TextView aboutTextView;

    public final ImageView logoButton;

    public final Button secondaryButton;

    public final Button feedbackButton;

    public final Button privacyPolicyButton;

    public final SocialButtonsBinding socialButtons;

    public final Button termsButton;

    public final TextView titleTextView;

    public final Button closeButton;

    /**
     * Assigned by the subclass's setViewModel; a null value there yields null texts and visibility
     * 0 in the bound views.
     */
    protected AboutPageVM viewModel;

    protected ActivityAboutPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button aboutButton, TextView aboutTextView, ImageView logoButton, Button secondaryButton, Button feedbackButton, Button privacyPolicyButton, SocialButtonsBinding socialButtons, Button termsButton, TextView titleTextView, Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutButton = aboutButton;
        this.aboutTextView = aboutTextView;
        this.logoButton = logoButton;
        this.secondaryButton = secondaryButton;
        this.feedbackButton = feedbackButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.socialButtons = socialButtons;
        this.termsButton = termsButton;
        this.titleTextView = titleTextView;
        this.closeButton = closeButton;
    }

}
