/*
 * Drives the visibility of the loading bar, empty text and recent list from three Integer LiveData
 * values on RecentlyVisitedVM. When a registered LiveData changes, onFieldChange sets that field's
 * dirty bit, while setViewModel and invalidateAll set bits that cover all three. executeBindings
 * takes and clears the bits under the lock and re-fetches and re-registers each affected LiveData.
 * It then calls setVisibility on the matching view.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentlyVisitedVM;

public class FragmentFavouriteRecentPageBindingImpl extends FragmentFavouriteRecentPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;

    public FragmentFavouriteRecentPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root RelativeLayout at 0, recentList at 1, emptyText at 2 and loadingBar
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteRecentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable LiveData fields, registered under ids 0 to 2.
        super(bindingComponent, root, 3
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.emptyText.setTag(null);
        this.recentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 forces a full rebind, and it is part of each mask 0x19, 0x1a and 0x1c.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((RecentlyVisitedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RecentlyVisitedVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every per-field mask too, so a new or null view model reads all three
            // LiveData again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps field ids to bits: 0 is loading at 0x1, 1 is emptyText at 0x2 and 2 is content at
        // 0x4. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyTextVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(MutableLiveData<Integer> ViewModelLoadingVisibility, int fieldId) {
        // Only fieldId 0, the LiveData's own value, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyTextVisibility(MutableLiveData<Integer> ViewModelEmptyTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(MutableLiveData<Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock lets changes made during this pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        RecentlyVisitedVM viewModel = this.viewModel;
        int loadingVisibility = 0;
        int emptyTextVisibility = 0;
        int contentVisibility = 0;
        LiveData<Integer> viewModelLoadingVisibility = null;
        LiveData<Integer> viewModelEmptyTextVisibility = null;
        LiveData<Integer> viewModelContentVisibility = null;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: setViewModel leaves 0x8. 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all 0x8,
            // so all three blocks run. A lone content change leaves 0x4, which matches only 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    // Registering a null LiveData when there is no view model detaches the
                    // observer held under id 0.
                    updateLiveDataRegistration(0, viewModelLoadingVisibility);

                    // A null value anywhere on the path becomes 0, which equals View.VISIBLE.
                    loadingVisibility = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelEmptyTextVisibility = viewModel.getEmptyTextVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyTextVisibility);

                    emptyTextVisibility = ViewDataBinding.safeUnbox(viewModelEmptyTextVisibility != null ? viewModelEmptyTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelContentVisibility = viewModel.getContentVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelContentVisibility);

                    contentVisibility = ViewDataBinding.safeUnbox(viewModelContentVisibility != null ? viewModelContentVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loadingBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The content value drives recentList.
            this.recentList.setVisibility(contentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
