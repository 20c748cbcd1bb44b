/*
 * Binds the queue success screen's inflated views and writes the cancel string into one text view.
 * The public constructor maps the layout into a nine-slot array: slot 0 is the ScrollView root,
 * slot 1 is the text view and slots 2 to 8 are found by id. The private constructor casts each
 * slot in the parent's parameter order, so bindings[1] lands in the parent's cancelText field.
 * invalidateAll sets the lone dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and writes the text only when that bit was set.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.TextViewBinding;

public class FragmentQueueSuccessBindingImpl extends FragmentQueueSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.success_image, 2);
        viewIndexes.put(R.id.hooray_text, 3);
        viewIndexes.put(R.id.next_line_text, 4);
        viewIndexes.put(R.id.divider, 5);
        viewIndexes.put(R.id.site_socket_queue_item, 6);
        viewIndexes.put(R.id.max_charge_text, 7);
        viewIndexes.put(R.id.accept_btn, 8);
    }

    private final android.widget.ScrollView rootLayout;
    /**
     * Every bit is set at first, so a pending binding is reported until the constructor's
     * invalidateAll sets the flags to 0x1 and a pass clears them.
     */
    private long dirtyFlags = -1L;

    public FragmentQueueSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexes));
    }

    private FragmentQueueSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (android.widget.Button) bindings[8]
                        , (android.view.View) bindings[5]
                        , (android.widget.TextView) bindings[3]
                        , (android.widget.TextView) bindings[7]
                        , (android.widget.TextView) bindings[4]
                        , (android.widget.TextView) bindings[1]
                        , (com.zalvadex.mobile.android.driver.view.stationitem.QueueStationItemView) bindings[6]
                        , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the two views that were not found by id.
        this.cancelText.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers true for any id and keeps nothing, since there is no variable field to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was set, which here means after invalidateAll.
            TextViewBinding.setTextValue(this.cancelText, this.cancelText.getResources().getString(R.string.queue_status_cancel));
        }
    }
}
