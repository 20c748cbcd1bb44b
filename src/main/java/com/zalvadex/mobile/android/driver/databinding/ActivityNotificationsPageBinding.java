/*
 * Base binding for the notifications page. It exposes the notifications RecyclerView, the
 * container used for an empty list and a NotificationsPageVM slot; the constructor only forwards
 * base arguments and stores the two views.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.mvvm.feature.notifications.NotificationsPageVM;

public abstract class ActivityNotificationsPageBinding extends ViewDataBinding {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    protected NotificationsPageVM viewModel;

    public final LinearLayout notificationsListEmptyContainer;
    public final RecyclerView notificationsRv;

    protected ActivityNotificationsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout notificationsListEmptyContainer, RecyclerView notificationsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsListEmptyContainer = notificationsListEmptyContainer;
        this.notificationsRv = notificationsRv;
    }
}
