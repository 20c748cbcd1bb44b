/*
 * Concrete binding for the social button layout, whose views arrive as several root views. It
 * shows the AboutPageVM's twitterHandle text in socialLabel and keeps it current by observing that
 * LiveData. setViewModel and the LiveData change callback set bits in dirtyFlags, and
 * executeBindings clears them and reapplies the label.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

public class SocialButtonsBindingImpl extends SocialButtonsBinding  {

    // region properties
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because all three views are found through binding tags rather than ids.
     */
    private static final android.util.SparseIntArray viewIdsByIndex;
    /**
     * Bits: 0x1 means twitterHandle changed, 0x2 means the view model was replaced and 0x4 means a
     * full refresh. Every bit leads to the same label update.
     */
    private long dirtyFlags = -1L;
    // endregion

    static {
        viewIdsByIndex = null;
    }

    // region constructors
    public SocialButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View [] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includedLayouts, viewIdsByIndex));
    }
    private SocialButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is handed to the base class as the root, while setRootTag(roots) tags every
        // root. The 1 reserves the single observable slot used for twitterHandle.
        super(bindingComponent, roots[0], 1
                , (android.widget.ImageView) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.socialIcon.setTag(null);
        this.socialLabel.setTag(null);
        this.socialContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    // endregion

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM ViewModel) {
        // Sets 0x2, which falls within mask 0x7, so the next pass reads twitterHandle from the new
        // model. A null model makes the pass pass null text to socialLabel.
        this.mAboutViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTwitterHandle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTwitterHandle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTwitterHandle, int fieldId) {
        // Only fieldId 0 marks a value change; it sets 0x1 and returns true so that a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM aboutViewModel = mAboutViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTwitterHandle = null;
        java.lang.String viewModelTwitterHandleGetValue = null;

        // All three bits fall in 0x7, so any pending work re-reads the handle, re-registers slot 0
        // (unregistering it when the model is null) and resets the label text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (aboutViewModel != null) {
                    // read viewModel.twitterHandle
                    viewModelTwitterHandle = aboutViewModel.getTwitterHandle();
                }
                updateLiveDataRegistration(0, viewModelTwitterHandle);

                if (viewModelTwitterHandle != null) {
                    // read viewModel.twitterHandle.getValue()
                    viewModelTwitterHandleGetValue = viewModelTwitterHandle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialLabel, viewModelTwitterHandleGetValue);
        }
    }
}
