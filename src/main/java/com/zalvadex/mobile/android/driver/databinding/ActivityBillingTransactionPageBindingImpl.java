/*
 * Binds a billing-transaction view model to the screen's views. Each observed LiveData source owns
 * one bit in a dirty mask, and each rebind reads only the sources whose bits are set before
 * pushing their values into the details view, list, layout and check box. onFieldChange sets one
 * bit per observed LiveData, while setViewModel and invalidateAll set the two high bits that force
 * every source to be re-read. executeBindings copies and clears the mask under the lock,
 * re-registers observers as it reads, and then updates the views. Two inverse listeners carry user
 * changes from the details view and the check box back into the view model's LiveData.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.BillingTransactionDetailsViewBinding;

public class ActivityBillingTransactionPageBindingImpl extends ActivityBillingTransactionPageBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that have ids but no binding expressions go to slots 5 to 8 of the bindings array;
     * slots 0 to 4 hold the views the layout tags itself.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.from_date_container, 5);
        viewIds.put(R.id.from_date_text_view, 6);
        viewIds.put(R.id.to_date_container, 7);
        viewIds.put(R.id.to_date_text_view, 8);
    }
    /**
     * Attached to detailsView on a full rebind. When the view reports a change, the listener reads
     * the view's visibility value and stores it in viewModel.detailsField.pageSize. If the view
     * model, detailsField or pageSize is null, the value is dropped without an error.
     */
    private InverseBindingListener billingDetailsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.detailsField.pageSize
            //         is viewModel.detailsField.pageSize.setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = BillingTransactionDetailsViewBinding.getViewVisibility(detailsView);
            // localize variables for thread safety
            // viewModel.detailsField.pageSize
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDetailsFieldPageSize = null;
            // viewModel.detailsField
            com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionDetailsField viewModelDetailsField = null;
            // viewModel.detailsField.pageSize != null
            boolean viewModelDetailsFieldPageSizeJavaLangObjectNull = false;
            // viewModel.detailsField != null
            boolean viewModelDetailsFieldJavaLangObjectNull = false;
            // viewModel
            com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // Each link in the chain is null-checked before the next getter, so a missing link
            // stops the write-back instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDetailsField = viewModel.getDetailsField();

                viewModelDetailsFieldJavaLangObjectNull = (viewModelDetailsField) != (null);
                if (viewModelDetailsFieldJavaLangObjectNull) {


                    viewModelDetailsFieldPageSize = viewModelDetailsField.getPageSize();

                    viewModelDetailsFieldPageSizeJavaLangObjectNull = (viewModelDetailsFieldPageSize) != (null);
                    if (viewModelDetailsFieldPageSizeJavaLangObjectNull) {




                        // The int is boxed to Integer for setValue, which LiveData requires to run
                        // on the main thread; a view callback runs there.
                        viewModelDetailsFieldPageSize.setValue(((int) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Attached to checkBox on a full rebind; copies the box's checked state into
     * viewModel.loading, and skips the write when viewModel or loading is null.
     */
    private InverseBindingListener checkedStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loading
            //         is viewModel.loading.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loading
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
            // viewModel.loading != null
            boolean viewModelLoadingJavaLangObjectNull = false;
            // viewModel
            com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoading = viewModel.getLoading();

                viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
                if (viewModelLoadingJavaLangObjectNull) {




                    // Once loading is observed, this setValue returns through onFieldChange as bit
                    // 0x10, so the next bind pushes the value to the check box again.
                    viewModelLoading.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work mask. Bits 0x1 to 0x20 match local fields 0 to 5: transactionDetails, pageSize,
     * emptyViewVisibility, listVisibility, loading and errorMessage. Bit 0x40 means the view model
     * was replaced and 0x80 means a full rebind. The mask starts as -1 (all bits set) until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityBillingTransactionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills 9 slots from the layout tags and viewIds; the
        // private constructor then hands them to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private ActivityBillingTransactionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one observer slot for each case in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.FrameLayout) bindings[0]
                , (com.zalvadex.mobile.android.driver.view.BillingTransactionDetailsView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (com.rey.material.widget.TextView) bindings[6]
                , (com.rey.material.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (com.rey.material.widget.TextView) bindings[8]
        );
        // Clears the tags that mapBindings used to find the bound views.
        this.contentFrame.setTag(null);
        this.detailsView.setTag(null);
        this.detailsLayout.setTag(null);
        this.transactionList.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Sets bit 0x80, so the first executeBindings reads every source and attaches both inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x40 or 0x80 alone, means a rebind is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask rather than ORing into it: 0x80 alone is enough, because every
            // mask tested in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; any other id returns false, telling the caller this
        // layout does not use that variable.
        boolean variableSet = true;
        // 4 is the binding id of the view model variable
        if (4 == variableId) {
            setViewModel((com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and sets 0x40; every read mask in executeBindings includes 0x40, so
     * all sources are re-read from the new instance. A null view model is accepted, and the reads
     * then leave nulls that unbox to 0 or false.
     */
    public void setViewModel(com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observer slot registered in executeBindings to its handler: 0
        // transactionDetails, 1 pageSize, 2 emptyViewVisibility, 3 listVisibility, 4 loading, 5
        // errorMessage. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onDetailsChanged((androidx.lifecycle.MutableLiveData<kotlin.Pair<com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto, java.util.List<com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto>>>) object, fieldId);
            case 1:
                return onFieldIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onSelectedIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onCheckedStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onPageIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onDetailsChanged(androidx.lifecycle.MutableLiveData<kotlin.Pair<com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto, java.util.List<com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto>>> ViewModelDetailsTransactionDetails, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is viewModel.detailsField.pageSize; bit 0x2 drives detailsView's visibility.
     */
    private boolean onFieldIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDetailsFieldIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered with viewModel.emptyViewVisibility, so bit 0x4 drives detailsLayout's
     * visibility.
     */
    private boolean onSelectedIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDetailsPageSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is viewModel.loading; bit 0x10 drives checkBox's checked state.
     */
    private boolean onCheckedStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is viewModel.errorMessage; bit 0x20 drives the text resource set on checkBox.
     */
    private boolean onPageIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is viewModel.listVisibility; bit 0x8 drives transactionList's visibility.
     */
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDetailsFieldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means bits that observers set while this
        // pass runs survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDetailsFieldPageSizeGDetailsViewVisibility = 0;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto, java.util.List<com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto>>> viewModelDetailsFieldTransactionDetails = null;
        com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelListVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSize = null;
        int viewModelErrorMessageGViewVisibility = 0;
        com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction.BillingTransactionDetailsField viewModelDetailsField = null;
        kotlin.Pair<com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto, java.util.List<com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto>> viewModelDetailsFieldTransactionDetailsJavaLangObjectNull = null;
        java.lang.Integer viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSizeJavaLangObjectNull = null;
        java.lang.Integer viewModelErrorMessageGJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyViewVisibility = null;
        int viewModelEmptyViewVisibilityGViewVisibility = 0;
        int viewModelListVisibilityGViewVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGCheckBoxCheckedStateListener = false;
        java.lang.Integer viewModelEmptyViewVisibilityJavaLangObjectNull = null;
        java.lang.Integer viewModelListVisibilityJavaLangObjectNull = null;
        java.lang.Boolean viewModelLoadingJavaLangObjectNull = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // detailsField is read once for both of its children; 0xc3 is 0x80 and 0x40 plus bits
            // 0x1 and 0x2. For example, if only pageSize changed (dirty 0x2), detailsField is
            // read, the 0xc1 block is skipped, and the 0xc2 block re-reads pageSize.
            if ((dirtyFlags & 0xc3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsField
                    viewModelDetailsField = viewModel.getDetailsField();
                }
                if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModelDetailsField != null) {
                        // read viewModel.detailsField.transactionDetails
                        viewModelDetailsFieldTransactionDetails = viewModelDetailsField.getTransactionDetails();
                    }
                    // Re-registers slot 0 with the current LiveData; passing null when the view
                    // model or detailsField is missing drops the old observer.
                    updateLiveDataRegistration(0, viewModelDetailsFieldTransactionDetails);


                    if (viewModelDetailsFieldTransactionDetails != null) {
                        // read viewModel.detailsField.transactionDetails.getValue()
                        viewModelDetailsFieldTransactionDetailsJavaLangObjectNull = viewModelDetailsFieldTransactionDetails.getValue();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelDetailsField != null) {
                        // read viewModel.detailsField.pageSize
                        viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSize = viewModelDetailsField.getPageSize();
                    }
                    updateLiveDataRegistration(1, viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSize);


                    if (viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSize != null) {
                        // read viewModel.detailsField.pageSize.getValue()
                        viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSizeJavaLangObjectNull = viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSize.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, which setVisibility treats as
                    // View.VISIBLE.
                    viewModelDetailsFieldPageSizeGDetailsViewVisibility = ViewDataBinding.safeUnbox(viewModelDetailsFieldPageSizeGDetailsViewVisibilityViewModelDetailsFieldPageSizeJavaLangObjectNull);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyViewVisibility
                    viewModelEmptyViewVisibility = viewModel.getEmptyViewVisibility();
                }
                // Slot 2 follows whichever emptyViewVisibility instance the current view model
                // returns.
                updateLiveDataRegistration(2, viewModelEmptyViewVisibility);


                if (viewModelEmptyViewVisibility != null) {
                    // read viewModel.emptyViewVisibility.getValue()
                    viewModelEmptyViewVisibilityJavaLangObjectNull = viewModelEmptyViewVisibility.getValue();
                }


                viewModelEmptyViewVisibilityGViewVisibility = ViewDataBinding.safeUnbox(viewModelEmptyViewVisibilityJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.listVisibility
                    viewModelListVisibility = viewModel.getListVisibility();
                }
                updateLiveDataRegistration(3, viewModelListVisibility);


                if (viewModelListVisibility != null) {
                    // read viewModel.listVisibility.getValue()
                    viewModelListVisibilityJavaLangObjectNull = viewModelListVisibility.getValue();
                }


                // A null listVisibility value also becomes 0, leaving the list visible.
                viewModelListVisibilityGViewVisibility = ViewDataBinding.safeUnbox(viewModelListVisibilityJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingJavaLangObjectNull = viewModelLoading.getValue();
                }


                // A null loading value becomes false, leaving the box unchecked.
                viewModelLoadingGCheckBoxCheckedStateListener = ViewDataBinding.safeUnbox(viewModelLoadingJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(5, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGJavaLangObjectNull = viewModelErrorMessage.getValue();
                }


                // A null errorMessage value becomes 0 before it reaches setTextResource.
                viewModelErrorMessageGViewVisibility = ViewDataBinding.safeUnbox(viewModelErrorMessageGJavaLangObjectNull);
            }
        }
        // Views are updated only after all reads, each under the same mask that guarded its read,
        // so a view changes only when its source or the view model changed or on a full rebind.
        if ((dirtyFlags & 0xc1L) != 0) {

            // bindLines receives the pair of grid DTO and line items, which is null when no value
            // is set.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.BillingTransactionDetailsViewBinding.bindLines(this.detailsView, viewModelDetailsFieldTransactionDetailsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.detailsView.setVisibility(viewModelDetailsFieldPageSizeGDetailsViewVisibility);
        }
        // Runs only on a full rebind (after construction or invalidateAll). setViewModel does not
        // need to reattach these listeners, because they read mViewModel at the moment they fire.
        if ((dirtyFlags & 0x80L) != 0) {

            com.zalvadex.mobile.android.driver.mvvm.base.binding.BillingTransactionDetailsViewBinding.bindInverseListener(this.detailsView, billingDetailsListener);
            // Passing null as the plain checked-change listener attaches only the inverse
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedStateListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.detailsLayout.setVisibility(viewModelEmptyViewVisibilityGViewVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.transactionList.setVisibility(viewModelListVisibilityGViewVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelLoadingGCheckBoxCheckedStateListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // checkBox's text comes from errorMessage's Integer value, passed as a resource id.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ViewBinding.setTextResource(this.checkBox, viewModelErrorMessageGViewVisibility);
        }
    }
}
