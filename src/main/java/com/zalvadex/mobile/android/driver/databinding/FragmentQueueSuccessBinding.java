package com.zalvadex.mobile.android.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView;

/**
 * Base binding for the queue success layout. It holds the views by field and inflates the layout.
 */
public abstract class FragmentQueueSuccessBinding extends ViewDataBinding {
    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater the layout inflater
     * @return the inflated layout
     */
    public static FragmentQueueSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     *
     * @param inflater is the LayoutInflater used to inflate the View.
     * @param bindingComponent The data binding component instance.
     * @return the inflated layout
     */
    @Deprecated
    public static FragmentQueueSuccessBinding inflate(LayoutInflater inflater,
                                                      Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ((FragmentQueueSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_queue_success, null, false, bindingComponent));
    }
    public final Button acceptBtn;
    public final android.view.View divider;
    public final TextView hoorayText;

    public final TextView maxChargeText;
    public final TextView nextLineText;

    public final TextView cancelText;
    public final QueueStationItemView siteSocketQueueItem;
    public final ImageView successImage;

    /**
     * Parameters must follow the order in which the subclass passes its bindings slots. Two views
     * of the same type swapped here still compile but land in the wrong fields.
     */
    protected FragmentQueueSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button acceptBtn, View divider, TextView hoorayText, TextView maxChargeText, TextView nextLineText, TextView textView1, QueueStationItemView siteSocketQueueItem, ImageView successImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptBtn = acceptBtn;

        this.divider = divider;
        this.hoorayText = hoorayText;

        this.maxChargeText = maxChargeText;

        this.nextLineText = nextLineText;

        // The textView1 parameter is stored as cancelText. Position, not name, decides which view
        // fills which field.
        this.cancelText = textView1;

        this.siteSocketQueueItem = siteSocketQueueItem;

        this.successImage = successImage;
    }
}
