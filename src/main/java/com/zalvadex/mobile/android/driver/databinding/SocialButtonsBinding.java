/*
 * Abstract holder for a social button layout. It keeps an AboutPageVM for subclasses to read while
 * binding and exposes the icon, label and container views, set once by the constructor.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SocialButtonsBinding extends ViewDataBinding {

    // region properties
    protected com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM mAboutViewModel;
    public final android.widget.ImageView socialIcon;
    public final android.widget.TextView socialLabel;
    public final android.widget.LinearLayout socialContainer;
    // endregion

    protected SocialButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,android.widget.ImageView socialIcon, android.widget.TextView socialLabel, android.widget.LinearLayout socialContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialIcon = socialIcon;
        this.socialLabel = socialLabel;
        this.socialContainer = socialContainer;
    }
}
