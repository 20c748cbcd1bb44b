/*
 * Keeps the visibility of five views of the favourite-stations page in step with five Integer
 * LiveData values exposed by FavouriteStationsVM. Each LiveData is registered under a local field
 * id from 0 to 4. When one changes, onFieldChange sets that field's dirty bit, while setViewModel
 * and invalidateAll set higher bits that force all five to be read again. executeBindings takes a
 * snapshot of the bits and re-fetches and re-registers only the LiveData whose own bit or a global
 * bit is set. It then applies each value with setVisibility.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsVM;

public class FragmentFavoriteStationsPageBindingImpl extends FragmentFavoriteStationsPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map and no includes, views are located only through the binding tags in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;

    public FragmentFavoriteStationsPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root RelativeLayout at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteStationsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable LiveData fields, matching the registration ids 0 to 4 used
        // in executeBindings. The slot order differs from the parameter order: stationsList is
        // slot 1 and stationsContainer is slot 2.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[5]
            );
        // Clears the tags used to locate each view, now that the references are held in fields.
        this.stationsContainer.setTag(null);
        this.titleText.setTag(null);
        this.stationsList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.loadingBar.setTag(null);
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
            // 0x40 is the highest bit, and every mask tested in executeBindings includes it, so a
            // full invalidation reads all five LiveData again.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((FavouriteStationsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FavouriteStationsVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also part of every per-field mask. A new view model, including null,
            // therefore re-fetches all five LiveData and moves the observers onto them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to dirty bits: 0 is emptyText at 0x1, 1 is stationsList at 0x2, 2
        // is emptyList at 0x4, 3 is titleText at 0x8 and 4 is progressBar at 0x10. An unknown id
        // returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyTextVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStationsListVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyListVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleTextVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressBarVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyListVisibility(MutableLiveData<Integer> ViewModelEmptyListVisibility, int fieldId) {
        // Only fieldId 0, the LiveData's own value, counts as a change. Other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationsListVisibility(MutableLiveData<Integer> ViewModelStationsListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyTextVisibility(MutableLiveData<Integer> ViewModelEmptyTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(MutableLiveData<Integer> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextVisibility(MutableLiveData<Integer> ViewModelTitleTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one view model.
        FavouriteStationsVM viewModel = this.viewModel;
        int emptyTextVisibility = 0;
        int stationsListVisibility = 0;
        int emptyListVisibility = 0;
        int titleTextVisibility = 0;
        int progressBarVisibility = 0;
        LiveData<Integer> viewModelEmptyTextVisibility = null;
        LiveData<Integer> viewModelStationsListVisibility = null;
        LiveData<Integer> viewModelEmptyListVisibility = null;
        LiveData<Integer> viewModelTitleTextVisibility = null;
        LiveData<Integer> viewModelProgressBarVisibility = null;

        // 0x7f is the union of all seven bits, so every lookup is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after only the emptyText LiveData changes, dirtyFlags is 0x1. 0x1 & 0x61 is
            // non-zero, so this block runs, while 0x1 masked with 0x62, 0x64, 0x68 or 0x70 is
            // zero. Only emptyText is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelEmptyTextVisibility = viewModel.getEmptyTextVisibility();
                    }
                    // Registration runs even when the LiveData is null, which detaches any
                    // observer left on the previous view model's LiveData under id 0.
                    updateLiveDataRegistration(0, viewModelEmptyTextVisibility);

                    // safeUnbox turns a null view model, a null LiveData or a null value into 0,
                    // which equals View.VISIBLE, so the view is shown by default.
                    emptyTextVisibility = ViewDataBinding.safeUnbox(viewModelEmptyTextVisibility != null ? viewModelEmptyTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelStationsListVisibility = viewModel.getStationsListVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelStationsListVisibility);

                    stationsListVisibility = ViewDataBinding.safeUnbox(viewModelStationsListVisibility != null ? viewModelStationsListVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelEmptyListVisibility = viewModel.getEmptyListVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelEmptyListVisibility);

                    emptyListVisibility = ViewDataBinding.safeUnbox(viewModelEmptyListVisibility != null ? viewModelEmptyListVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleTextVisibility = viewModel.getTitleTextVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelTitleTextVisibility);

                    titleTextVisibility = ViewDataBinding.safeUnbox(viewModelTitleTextVisibility != null ? viewModelTitleTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelProgressBarVisibility);

                    progressBarVisibility = ViewDataBinding.safeUnbox(viewModelProgressBarVisibility != null ? viewModelProgressBarVisibility.getValue() : null);
            }
        }
        // Values are applied in a second pass with the same masks, so a view's setVisibility is
        // called only when its value was recomputed above. stationsContainer takes the emptyList
        // value.
        if ((dirtyFlags & 0x64L) != 0) {

            this.stationsContainer.setVisibility(emptyListVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.stationsList.setVisibility(stationsListVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The progressBar value drives loadingBar.
            this.loadingBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
