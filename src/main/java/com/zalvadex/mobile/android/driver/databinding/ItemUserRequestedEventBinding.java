/*
 * Exposes the event text and three icon views of a user-requested event row. inflate passes the
 * library's default component to inflateWithComponent, which inflates item_user_requested_event
 * through ViewDataBinding.inflateInternal and casts the result.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public abstract class ItemUserRequestedEventBinding
        extends ViewDataBinding {
    public final ImageView cellIcon;
    public final ImageView emailIcon;
    public final TextView eventText;
    public final ImageView smsIcon;

    /**
     * Stores the four views as passed. Three are ImageView, so only the caller's ordering
     * separates them.
     */
    protected ItemUserRequestedEventBinding(Object bindingComponent, View root, int localFieldCount, ImageView cellIcon, ImageView emailIcon, TextView eventText, ImageView smsIcon) {
        super(bindingComponent, root, localFieldCount);
        this.cellIcon = cellIcon;
        this.emailIcon = emailIcon;
        this.eventText = eventText;
        this.smsIcon = smsIcon;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component.
     */
    public static ItemUserRequestedEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the new root is added to parent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of inflate; the component goes straight to inflateInternal.
     */
    @Deprecated
    public static ItemUserRequestedEventBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ItemUserRequestedEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_requested_event, parent, attachToParent, component);
    }
}
