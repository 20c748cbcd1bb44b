/*
 * Shows or hides four views of the find-station list page according to four Integer LiveData
 * values on AbstractFindStationListVM. LiveData changes reach onFieldChange, which sets one dirty
 * bit per field, while setViewModel and invalidateAll set bits that every field's mask includes.
 * executeBindings takes and clears the bits under the lock, re-fetches and re-registers the
 * affected LiveData from the current view model, and then applies the values. The
 * station-list-type label value goes to titleText and the find-station-list value goes to
 * stationList.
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

import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationListVM;

public class FragmentFindStationListPageBindingImpl extends FragmentFindStationListPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;

    public FragmentFindStationListPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, stationList at 1, subtitleText at 2, titleText at 3 and
        // loadingBar at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFindStationListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData fields are observed, under ids 0 to 3.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.stationList.setTag(null);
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
            // 0x20 forces a full rebind, and it is included in each of the masks 0x31, 0x32, 0x34
            // and 0x38.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((AbstractFindStationListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AbstractFindStationListVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every per-field mask, so replacing the view model, even with null, reads
            // all four LiveData again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps field ids to bits: 0 is labelStationListType at 0x1, 1 is findStationList at 0x2, 2
        // is labelSubTitle at 0x4 and 3 is loading at 0x8. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelStationListTypeVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFindStationListVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLabelSubTitleVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabelStationListTypeVisibility(MutableLiveData<Integer> ViewModelLabelStationListTypeVisibility, int fieldId) {
        // Only fieldId 0, the LiveData's own value, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelSubTitleVisibility(MutableLiveData<Integer> ViewModelLabelSubTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(MutableLiveData<Integer> ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFindStationListVisibility(MutableLiveData<Integer> ViewModelFindStationListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            // Taking a snapshot and clearing under the lock keeps changes made during the bind for
            // the next pass.
            mDirtyFlags = 0;
        }
        AbstractFindStationListVM viewModel = this.viewModel;
        int labelStationListTypeVisibility = 0;
        int findStationListVisibility = 0;
        int labelSubTitleVisibility = 0;
        int loadingVisibility = 0;
        LiveData<Integer> viewModelLabelStationListTypeVisibility = null;
        LiveData<Integer> viewModelFindStationListVisibility = null;
        LiveData<Integer> viewModelLabelSubTitleVisibility = null;
        LiveData<Integer> viewModelLoadingVisibility = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a lone loading change leaves 0x8. 0x8 masked with 0x31, 0x32 or 0x34 is
            // zero, and 0x8 & 0x38 is 0x8, so only the loading block runs and only loadingBar
            // changes.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelLabelStationListTypeVisibility = viewModel.getLabelStationListTypeVisibility();
                    }
                    // Registering even a null LiveData moves id 0's observer off any previous view
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewModelLabelStationListTypeVisibility);

                    // A null view model, LiveData or value becomes 0, which equals View.VISIBLE.
                    labelStationListTypeVisibility = ViewDataBinding.safeUnbox(viewModelLabelStationListTypeVisibility != null ? viewModelLabelStationListTypeVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelFindStationListVisibility = viewModel.getFindStationListVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelFindStationListVisibility);

                    findStationListVisibility = ViewDataBinding.safeUnbox(viewModelFindStationListVisibility != null ? viewModelFindStationListVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelLabelSubTitleVisibility = viewModel.getLabelSubTitleVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelLabelSubTitleVisibility);

                    labelSubTitleVisibility = ViewDataBinding.safeUnbox(viewModelLabelSubTitleVisibility != null ? viewModelLabelSubTitleVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelLoadingVisibility);

                    loadingVisibility = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
        }
        // Values are applied with the same masks, so only recomputed views receive setVisibility.
        if ((dirtyFlags & 0x31L) != 0) {

            this.titleText.setVisibility(labelStationListTypeVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.subtitleText.setVisibility(labelSubTitleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.loadingBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.stationList.setVisibility(findStationListVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
