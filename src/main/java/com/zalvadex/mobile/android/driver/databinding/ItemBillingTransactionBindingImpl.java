/*
 * Creates the billing row binding by scanning an inflated view tree once for thirteen ids. It
 * hands the found views to the base class in that class's argument order. No variables or
 * expressions are bound, so the binding's only state is a dirty flag guarded by synchronized
 * blocks. Construction and invalidateAll set the flag to 1 and request a rebind, executeBindings
 * sets it back to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.view.TitledTextCellView;

public class ItemBillingTransactionBindingImpl
        extends ItemBillingTransactionBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled once by the static block below and shared by every instance. Each id's value is its
     * slot index in the bindings array.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids and their index in the bindings array
    static {
        // Slots run from 1 to 13 in the order the ids are listed. Slot 0 is reserved for the root
        // LinearLayout.
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.id_text_cell_view, 1);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.date_text_cell_view, 2);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.product_text_cell_view, 3);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.provider_text_cell_view, 4);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.plan_text_cell_view, 5);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.amount_text_cell_view, 6);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.balance_text_cell_view, 7);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.invoice_container, 8);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.invoice_title_text_view, 9);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.invoice_icon_image_view, 10);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.invoice_text_button, 11);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.payment_status_text_cell_view, 12);
        viewIdMap.put(com.zalvadex.mobile.android.afcon.driver.R.id.payment_details_button, 13);
    }

    /**
     * Starts at -1 and is then set to 1 by invalidateAll in the constructor. It is 0 only after
     * executeBindings.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemBillingTransactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of size 14 covers the root plus the thirteen mapped ids. The array is created
        // with null entries, so any mapped id not found in the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private ItemBillingTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Translates slots into the base class's alphabetical order. For example, the first
        // argument, amountCell, is slot 6 (amount_text_cell_view), and the fourth, idCell, is slot
        // 1 (id_text_cell_view).
        super(bindingComponent, root, 0, (TitledTextCellView) bindings[6], (TitledTextCellView) bindings[7], (TitledTextCellView) bindings[2], (TitledTextCellView) bindings[1], (RelativeLayout) bindings[8], (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (LinearLayout) bindings[13], (TitledTextCellView) bindings[12], (TitledTextCellView) bindings[5], (TitledTextCellView) bindings[3], (TitledTextCellView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes a rebind pending right away, so the first executeBindings call happens without any
        // variable being set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply. Zeroing the flag is what makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing its value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the 64-bit flag under the same lock that executeBindings and invalidateAll
            // use, so it never sees a half-written long.
            long flags = this.dirtyFlags;
            boolean pending = false;
            if (flags != 0L)
            {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Asks the library to run executeBindings, and does so after the lock above has been
        // released.
        requestRebind();
    }
}
